/*
 * Looks up the detail page's twelve views by id in the inflated layout and assigns them to the
 * fragment's package-private fields. unbind nulls the same fields and allows itself to run only
 * once. The fragment's code reads these fields, so it must only touch them between binding and
 * unbinding.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.view.MyScrollview;

/**
 * Holds the bound fragment until unbind, which also acts as the marker for whether bindings are
 * still live.
 */
public class NewVideoTwoFragment_ViewBinding implements Unbinder {
    private NewVideoTwoFragment target;

    @UiThread
    public NewVideoTwoFragment_ViewBinding(NewVideoTwoFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of the wrong class fails
        // here with the field name in the error instead of later as a null or cast error.
        target.commentTitle = Utils.findRequiredViewAsType(source, R.id.ll_hot_comment_title, "field 'commentTitle'", LinearLayout.class);
        target.videoContent = Utils.findRequiredViewAsType(source, R.id.tv_video_content, "field 'videoContent'", TextView.class);
        target.readNum = Utils.findRequiredViewAsType(source, R.id.tv_video_read_num, "field 'readNum'", TextView.class);
        target.commentNum = Utils.findRequiredViewAsType(source, R.id.tv_video_comment_num, "field 'commentNum'", TextView.class);
        target.videoDate = Utils.findRequiredViewAsType(source, R.id.tv_video_date, "field 'videoDate'", TextView.class);
        target.videoCollect = Utils.findRequiredViewAsType(source, R.id.iv_video_collect, "field 'videoCollect'", ImageView.class);
        target.collectNum = Utils.findRequiredViewAsType(source, R.id.tv_video_collect_num, "field 'collectNum'", TextView.class);
        target.hotComments = Utils.findRequiredViewAsType(source, R.id.rv_hot_comments, "field 'hotComments'", RecyclerView.class);
        target.postedTab = Utils.findRequiredViewAsType(source, R.id.posted_tab, "field 'postedTab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.posted_vp, "field 'viewPager'", ViewPager.class);
        // The scroll view is bound as MyScrollview, because initData and showDetail call its
        // head-view and top-height setters.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollView'", MyScrollview.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'head'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewVideoTwoFragment target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind throw
        // instead of clearing an already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound view means the fragment no longer holds references to views from a
        // destroyed layout.
        target.commentTitle = null;
        target.videoContent = null;
        target.readNum = null;
        target.commentNum = null;
        target.videoDate = null;
        target.videoCollect = null;
        target.collectNum = null;
        target.hotComments = null;
        target.postedTab = null;
        target.viewPager = null;
        target.nestedScrollView = null;
        target.head = null;
    }
}
