/*
 * Looks up the list, refresh layout and empty-state label by id in the inflated view and assigns
 * them to the fragment's package-private fields. unbind later nulls those fields and allows itself
 * to run only once.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewVideoListFragment_ViewBinding implements Unbinder {
    private NewVideoListFragment target;

    @UiThread
    public NewVideoListFragment_ViewBinding(NewVideoListFragment target, View source) {
        this.target = target;

        // A required lookup, so a layout that lacks one of these ids fails at bind time rather
        // than later.
        target.videoList = Utils.findRequiredViewAsType(source, R.id.rv_videolist, "field 'videoList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewVideoListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoList = null;
        target.refreshLayout = null;
        target.nodata = null;
    }
}
