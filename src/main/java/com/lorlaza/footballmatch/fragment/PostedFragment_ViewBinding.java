/*
 * Binds the recycler, refresh layout and empty-state text of PostedFragment by id when
 * ButterKnife.bind runs, failing on a missing or mistyped view; unbind nulls those fields and
 * clears target.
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

public class PostedFragment_ViewBinding implements Unbinder {
    private PostedFragment target;

    @UiThread
    public PostedFragment_ViewBinding(PostedFragment target, View source) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.normalNull = Utils.findRequiredViewAsType(source, R.id.normal_null, "field 'normalNull'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PostedFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.refreshLayout = null;
        target.normalNull = null;
    }
}
