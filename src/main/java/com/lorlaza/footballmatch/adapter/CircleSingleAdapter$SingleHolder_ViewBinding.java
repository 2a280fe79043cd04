/*
 * Connects the four views of CircleSingleAdapter.SingleHolder to its layout and later releases
 * them. The constructor looks up the image, title, description and row container by id in the row
 * view and stores each one in the holder. It fails if any of these views is missing or has another
 * type, and unbind sets all four fields back to null.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;

public class CircleSingleAdapter$SingleHolder_ViewBinding implements Unbinder {
    private CircleSingleAdapter.SingleHolder target;

    @UiThread
    public CircleSingleAdapter$SingleHolder_ViewBinding(CircleSingleAdapter.SingleHolder target, View source) {
        this.target = target;

        target.circleSingleRoundiv = Utils.findRequiredViewAsType(source, R.id.circle_single_roundiv, "field 'circleSingleRoundiv'", RoundedImageView.class);
        target.cicleSingleTitle = Utils.findRequiredViewAsType(source, R.id.cicle_single_title, "field 'cicleSingleTitle'", TextView.class);
        target.cicleDescTv = Utils.findRequiredViewAsType(source, R.id.cicle_desc_tv, "field 'cicleDescTv'", TextView.class);
        target.circleSingleRel = Utils.findRequiredViewAsType(source, R.id.circle_single_rel, "field 'circleSingleRel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleSingleAdapter.SingleHolder target = this.target;
        // Guards against a second unbind; the target is set to null before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circleSingleRoundiv = null;
        target.cicleSingleTitle = null;
        target.cicleDescTv = null;
        target.circleSingleRel = null;
    }
}
