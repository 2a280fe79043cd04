/*
 * Connects a wholeSelectorItemAdapter.ViewHolder to the background layout and two text views of
 * its item layout, found by id in the source view. unbind drops the stored holder and sets all
 * three view fields to null. A later call then throws, because the stored holder is already gone.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class wholeSelectorItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private wholeSelectorItemAdapter.ViewHolder holder;

    @UiThread
    public wholeSelectorItemAdapter$ViewHolder_ViewBinding(wholeSelectorItemAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup fails with a message naming the field when the id is missing or holds a
        // different view type.
        holder.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
        holder.tvMatchType = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'tvMatchType'", TextView.class);
        holder.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wholeSelectorItemAdapter.ViewHolder holder = this.holder;
        //要是解除全局引用的持有 就报错
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvMatchName = null;
        holder.tvMatchType = null;
        holder.rlBg = null;
    }
}
