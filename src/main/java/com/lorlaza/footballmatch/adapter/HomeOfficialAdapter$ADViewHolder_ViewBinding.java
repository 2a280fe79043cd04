/*
 * Connects an ADViewHolder to its row view: the constructor looks up the ad image by id and stores
 * it in the holder's ivAd field, and unbind clears that field so the holder no longer references
 * the view. Each binding may be unbound only once.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class HomeOfficialAdapter$ADViewHolder_ViewBinding implements Unbinder {
    private HomeOfficialAdapter.ADViewHolder target;

    @UiThread
    public HomeOfficialAdapter$ADViewHolder_ViewBinding(HomeOfficialAdapter.ADViewHolder target, View source) {
        this.target = target;

        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeOfficialAdapter.ADViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
    }
}
