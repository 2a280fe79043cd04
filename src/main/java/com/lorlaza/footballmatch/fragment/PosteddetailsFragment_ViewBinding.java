/*
 * Connects the four view fields of PosteddetailsFragment to views found by id in the given root
 * view, and sets them back to null on unbind.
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

public class PosteddetailsFragment_ViewBinding implements Unbinder {
    private PosteddetailsFragment target;

    @UiThread
    public PosteddetailsFragment_ViewBinding(PosteddetailsFragment target, View source) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.postedDeNoDadaTv = Utils.findRequiredViewAsType(source, R.id.posted_de_no_dada_tv, "field 'postedDeNoDadaTv'", TextView.class);
        target.circleFab = Utils.findRequiredViewAsType(source, R.id.circle_fab, "field 'circleFab'", FloatingActionButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PosteddetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.refreshLayout = null;
        target.postedDeNoDadaTv = null;
        target.circleFab = null;
    }
}
