/*
 * Connects the eleven text views of an AsianIndexAdapter row to the holder's fields and clears
 * them again. The constructor looks up every view in the inflated row by id. Unbind drops the
 * views by nulling those same fields and may run only once per binding.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class AsianIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. Unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private AsianIndexAdapter.ViewHolder target;

    @UiThread
    public AsianIndexAdapter$ViewHolder_ViewBinding(AsianIndexAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup throws with the quoted field name if the id is missing from the row or the
        // view is not a TextView, so the layout must contain all eleven ids.
        target.tvCompanyNm = Utils.findRequiredViewAsType(source, R.id.tv_companyNm, "field 'tvCompanyNm'", TextView.class);
        target.tvInitalHomeodds = Utils.findRequiredViewAsType(source, R.id.tv_inital_homeodds, "field 'tvInitalHomeodds'", TextView.class);
        target.tvImmeHomeodds = Utils.findRequiredViewAsType(source, R.id.tv_imme_homeodds, "field 'tvImmeHomeodds'", TextView.class);
        target.tvInitalGiveball = Utils.findRequiredViewAsType(source, R.id.tv_inital_giveball, "field 'tvInitalGiveball'", TextView.class);
        target.tvInitalGiveballStatus = Utils.findRequiredViewAsType(source, R.id.tv_inital_giveball_status, "field 'tvInitalGiveballStatus'", TextView.class);
        target.tvImmeGiveball = Utils.findRequiredViewAsType(source, R.id.tv_imme_giveball, "field 'tvImmeGiveball'", TextView.class);
        target.tvImmeGiveballStatus = Utils.findRequiredViewAsType(source, R.id.tv_imme_giveball_status, "field 'tvImmeGiveballStatus'", TextView.class);
        target.tvInitalAwayodds = Utils.findRequiredViewAsType(source, R.id.tv_inital_awayodds, "field 'tvInitalAwayodds'", TextView.class);
        target.tvImmeAwayodds = Utils.findRequiredViewAsType(source, R.id.tv_imme_awayodds, "field 'tvImmeAwayodds'", TextView.class);
        target.tvInitalRtnRt = Utils.findRequiredViewAsType(source, R.id.tv_inital_rtnRt, "field 'tvInitalRtnRt'", TextView.class);
        target.tvImmeRtnRt = Utils.findRequiredViewAsType(source, R.id.tv_imme_rtnRt, "field 'tvImmeRtnRt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AsianIndexAdapter.ViewHolder target = this.target;
        // this.target is cleared before the fields, so a second call reaches this check and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.tvCompanyNm = null;
        target.tvInitalHomeodds = null;
        target.tvImmeHomeodds = null;
        target.tvInitalGiveball = null;
        target.tvInitalGiveballStatus = null;
        target.tvImmeGiveball = null;
        target.tvImmeGiveballStatus = null;
        target.tvInitalAwayodds = null;
        target.tvImmeAwayodds = null;
        target.tvInitalRtnRt = null;
        target.tvImmeRtnRt = null;
    }
}
