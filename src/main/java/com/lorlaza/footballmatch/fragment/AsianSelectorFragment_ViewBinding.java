/*
 * Binds the five views of AsianSelectorFragment's layout (grid, two buttons, retry label and
 * failure panel) to its annotated fields, and clears them again in unbind, which works once per
 * binding.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class AsianSelectorFragment_ViewBinding implements Unbinder {
    private AsianSelectorFragment target;

    @UiThread
    public AsianSelectorFragment_ViewBinding(AsianSelectorFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from source or the view has another class; the
        // quoted field text only appears in that error.
        target.rvAsianIndex = Utils.findRequiredViewAsType(source, R.id.rv_asian_index, "field 'rvAsianIndex'", RecyclerView.class);
        target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", Button.class);
        target.btnCancelAll = Utils.findRequiredViewAsType(source, R.id.btn_cancel_all, "field 'btnCancelAll'", Button.class);
        target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
        target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AsianSelectorFragment target = this.target;
        // After the first unbind target is null, so a second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so the fragment no longer refers to views of a destroyed layout.
        target.rvAsianIndex = null;
        target.btnSelectAll = null;
        target.btnCancelAll = null;
        target.tvTryAgain = null;
        target.rlNetFail = null;
    }
}
