/*
 * Binds ViewpointActivity's seven annotated fields to views found by id under the source view, and
 * unbind sets them back to null. Each lookup throws if its id is missing or the view has another
 * type, and the error message names the field.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

/**
 * 观点列表
 */

public class ViewpointActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so calling unbind twice throws instead of clearing fields that are
     * already null.
     */
    private ViewpointActivity activity;

    @UiThread
    public ViewpointActivity_ViewBinding(ViewpointActivity activity, View source) {
        this.activity = activity;

        activity.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        activity.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
        activity.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
        activity.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
        activity.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
        activity.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
        activity.normalviewpager = Utils.findRequiredViewAsType(source, R.id.normalviewpager, "field 'normalviewpager'", ViewPager.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ViewpointActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // From here on the activity's view fields are null, so the activity must not use them once
        // unbound.
        target.back = null;
        target.tooblarTitle = null;
        target.tooblarRight = null;
        target.tooblarIg = null;
        target.toolbarRight = null;
        target.tabTitle = null;
        target.normalviewpager = null;
    }
}
