/*
 * Looks up the single advert ImageView, iv_ad, of a WcMatchAdapter.ViewHolder3 when the holder
 * binds, and clears it on unbind().
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;

public class WcMatchAdapter$ViewHolder3_ViewBinding implements Unbinder {
    private WcMatchAdapter.ViewHolder3 target;

    @UiThread
    public WcMatchAdapter$ViewHolder3_ViewBinding(WcMatchAdapter.ViewHolder3 target, View source) {
        this.target = target;

        // Throws if iv_ad is missing from the row or is not an ImageView.
        target.ivAd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WcMatchAdapter.ViewHolder3 target = this.target;
        // Clearing target first makes any later unbind() throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
    }
}
