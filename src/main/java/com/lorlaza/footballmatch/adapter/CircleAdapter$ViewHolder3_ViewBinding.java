/*
 * Connects the ad image view of CircleAdapter.ViewHolder3 to its layout and later releases it. The
 * constructor looks up iv_ad in the row view and stores it in the holder's ivAd field, and it
 * fails if that view is missing or has another type.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class CircleAdapter$ViewHolder3_ViewBinding implements Unbinder {
    private CircleAdapter.ViewHolder3 target;

    @UiThread
    public CircleAdapter$ViewHolder3_ViewBinding(CircleAdapter.ViewHolder3 target, View source) {
        this.target = target;

        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleAdapter.ViewHolder3 target = this.target;
        // A second unbind call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
    }
}
