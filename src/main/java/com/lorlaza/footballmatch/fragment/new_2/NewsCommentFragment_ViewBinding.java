/*
 * Finds the recycler view, refresh layout, empty-state text and floating button of
 * NewsCommentFragment's layout by id and stores them in its fields; unbind clears those fields
 * again.
 */
package com.lorlaza.footballmatch.fragment.new_2;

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

public class NewsCommentFragment_ViewBinding implements Unbinder {
    private NewsCommentFragment target;

    @UiThread
    public NewsCommentFragment_ViewBinding(NewsCommentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from source or the view is not of the
        // given type, so the layout must contain all four views.
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'",
                RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.normalNull = Utils.findRequiredViewAsType(source, R.id.normal_null, "field 'normalNull'",
                TextView.class);
        target.circle_fab = Utils.findRequiredViewAsType(source, R.id.circle_fab, "field 'circle_fab'",
                FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsCommentFragment target = this.target;
        // target is cleared before the fields are, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.refreshLayout = null;
        target.normalNull = null;
        target.circle_fab = null;
    }
}
