/*
 * Binds WagerActivity's views and its one click handler. back_iv is stored in backIv and also
 * given a listener that calls onViewClicked. backView keeps that view so unbind can remove the
 * listener.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

/**
 * 竞彩
 */

public class WagerActivity_ViewBinding implements Unbinder {
    private WagerActivity activity;
    private View backView;

    @UiThread
    public WagerActivity_ViewBinding(final WagerActivity activity, View source) {
        this.activity = activity;

        View backIvView = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        activity.backIv = Utils.castView(backIvView, R.id.back_iv, "field 'backIv'", ImageView.class);
        backView = backIvView;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
        // reset runs, so a quick double tap finishes the activity once.
        backIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });

        activity.wagerTb = Utils.findRequiredViewAsType(source, R.id.wager_tb, "field 'wagerTb'", TabLayout.class);
        activity.wagerViewpager = Utils.findRequiredViewAsType(source, R.id.wager_viewpager, "field 'wagerViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WagerActivity target = activity;
        // A repeated unbind throws, because activity is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.backIv = null;
        target.wagerTb = null;
        target.wagerViewpager = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
