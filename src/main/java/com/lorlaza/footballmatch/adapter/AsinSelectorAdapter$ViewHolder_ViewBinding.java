/*
 * Links the name, type and background views of an AsinSelectorAdapter row to the holder, then
 * releases them. The constructor fills the three fields from the row; unbind nulls them and throws
 * if called a second time.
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

public class AsinSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AsinSelectorAdapter.ViewHolder target;

    @UiThread
    public AsinSelectorAdapter$ViewHolder_ViewBinding(AsinSelectorAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw with the quoted field
        // name; rlBg must be a RelativeLayout.
        target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
        target.tvMatchType = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'tvMatchType'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AsinSelectorAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMatchName = null;
        target.tvMatchType = null;
        target.rlBg = null;
    }
}
