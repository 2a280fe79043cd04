/*
 * Connects the three view fields of PostedMyEventViewsFragment to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostedMyEventViewsFragment_ViewBinding implements Unbinder {
    private PostedMyEventViewsFragment target;

    @UiThread
    public PostedMyEventViewsFragment_ViewBinding(PostedMyEventViewsFragment target, View source) {
        this.target = target;

        target.normalRecycle = Utils.findRequiredViewAsType(source, R.id.normal_recycle, "field 'normalRecycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.normalNull = Utils.findRequiredViewAsType(source, R.id.normal_null, "field 'normalNull'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PostedMyEventViewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.normalRecycle = null;
        target.refreshLayout = null;
        target.normalNull = null;
    }
}
