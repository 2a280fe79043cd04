/*
 * Wires a wholeSelectorAdapter.ViewHolder to its views. The constructor looks up the heading text
 * and the nested list by id in the source view and stores both in the holder. unbind clears those
 * two fields and the stored holder reference, so it can succeed only once.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class wholeSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private wholeSelectorAdapter.ViewHolder holder;

    @UiThread
    public wholeSelectorAdapter$ViewHolder_ViewBinding(wholeSelectorAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType fails with a message naming the field when the id is absent or
        // holds a view of another type.
        holder.tvWsSelector = Utils.findRequiredViewAsType(source, R.id.tv_ws_selector, "field 'tvWsSelector'", TextView.class);
        holder.rvWsMatches = Utils.findRequiredViewAsType(source, R.id.rv_ws_matches, "field 'rvWsMatches'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wholeSelectorAdapter.ViewHolder holder = this.holder;
        //要是解除全局引用的持有 就报错
        if (holder == null) {
            // A second unbind finds the holder already null and ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvWsSelector = null;
        holder.rvWsMatches = null;
    }
}
