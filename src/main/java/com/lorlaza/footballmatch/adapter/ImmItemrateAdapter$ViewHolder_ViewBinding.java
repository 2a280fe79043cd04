/*
 * Binds the single rate-number text view of an ImmItemrateAdapter.ViewHolder by id with a type
 * check, and unbind releases it again; unbinding twice throws IllegalStateException.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class ImmItemrateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ImmItemrateAdapter.ViewHolder target;

    @UiThread
    public ImmItemrateAdapter$ViewHolder_ViewBinding(ImmItemrateAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming the field if tv_rate_num is missing or is not a TextView.
        target.num = Utils.findRequiredViewAsType(source, R.id.tv_rate_num, "field 'num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImmItemrateAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.num = null;
    }
}
