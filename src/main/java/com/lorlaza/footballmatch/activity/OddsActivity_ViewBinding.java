/*
 * Connects five required views from the odds layout to the fields of an OddsActivity, each cast to
 * its declared type. No listeners are attached here, so unbind only clears the target reference
 * and then nulls each field.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class OddsActivity_ViewBinding implements Unbinder {
    private OddsActivity target;

    @UiThread
    public OddsActivity_ViewBinding(OddsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_odds_company, "field 'mRecyclerView'", RecyclerView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'mTitle'", TextView.class);
        target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
        target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OddsActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind finds null and throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBack = null;
        target.mTitle = null;
        target.tvTryAgain = null;
        target.rlNetFail = null;
    }
}
