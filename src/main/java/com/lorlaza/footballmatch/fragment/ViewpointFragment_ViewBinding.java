/*
 * Binds and releases the views of ViewpointFragment. The constructor looks up five views by id in
 * the inflated layout and stores them in the fragment's fields, and unbind sets those same fields
 * to null. findRequiredViewAsType fails when a view is missing or has another type, and its
 * message uses the quoted field name.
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

public class ViewpointFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, so a second unbind finds it null and throws.
     */
    private ViewpointFragment target;

    @UiThread
    public ViewpointFragment_ViewBinding(ViewpointFragment target, View source) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.normalNull = Utils.findRequiredViewAsType(source, R.id.normal_null, "field 'normalNull'", TextView.class);
        target.circleFab = Utils.findRequiredViewAsType(source, R.id.circle_fab, "field 'circleFab'", FloatingActionButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.postedDeNoDadaTv = Utils.findRequiredViewAsType(source, R.id.posted_de_no_dada_tv, "field 'postedDeNoDadaTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewpointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.normalNull = null;
        target.circleFab = null;
        target.refreshLayout = null;
        target.postedDeNoDadaTv = null;
    }
}
