/*
 * Binds the four views PostedCommentFragment uses, found by id, when ButterKnife.bind runs, and
 * fails if a view is missing or has another type. unbind nulls those fields again and clears
 * target.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostedCommentFragment_ViewBinding implements Unbinder {
    private PostedCommentFragment target;

    @UiThread
    public PostedCommentFragment_ViewBinding(PostedCommentFragment target, View source) {
        this.target = target;

        // The quoted field name in each message identifies the view in the error raised when it
        // cannot be found.
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.normalNull = Utils.findRequiredViewAsType(source, R.id.normal_null, "field 'normalNull'", TextView.class);
        target.circle_fab = Utils.findRequiredViewAsType(source, R.id.circle_fab, "field 'circle_fab'", FloatingActionButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PostedCommentFragment target = this.target;
        // target doubles as the bound marker: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.refreshLayout = null;
        target.normalNull = null;
        target.circle_fab = null;
    }
}
