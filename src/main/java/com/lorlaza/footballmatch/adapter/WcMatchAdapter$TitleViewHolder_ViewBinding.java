/*
 * Connects a WcMatchAdapter.TitleViewHolder to views inside a source view. The constructor looks
 * up the title text, the analysis text and a nested RecyclerView by id and stores them in the
 * holder. unbind() later sets those same three fields back to null, and it may run only once per
 * binding.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;

public class WcMatchAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private WcMatchAdapter.TitleViewHolder target;

    @UiThread
    public WcMatchAdapter$TitleViewHolder_ViewBinding(WcMatchAdapter.TitleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from source
        // or the view found is not of the requested class.
        target.tvWcmatchTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_wcmatch_title, "field 'tvWcmatchTitle'", TextView.class);
        target.tvWcmatchAnalysis = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_wcmatch_analysis, "field 'tvWcmatchAnalysis'", TextView.class);
        target.rvWcitems = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_wcitems, "field 'rvWcitems'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WcMatchAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWcmatchTitle = null;
        target.tvWcmatchAnalysis = null;
        target.rvWcitems = null;
    }
}
