/*
 * Connects the two views of an AccessListAdapter row holder to its img and title fields, then
 * releases them. The constructor fills both fields from the inflated row, and unbind may run only
 * once.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class AccessListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AccessListAdapter.ViewHolder target;

    @UiThread
    public AccessListAdapter$ViewHolder_ViewBinding(AccessListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // row or the view has another type.
        target.img = Utils.findRequiredViewAsType(source, R.id.iv_homeitem_img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_homeitem_title, "field 'title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AccessListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.title = null;
    }
}
