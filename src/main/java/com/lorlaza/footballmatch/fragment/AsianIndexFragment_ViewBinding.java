/*
 * Binds the five views of AsianIndexFragment's layout to its annotated fields and clears them
 * again. The constructor looks up each view by id inside the inflated source view. unbind nulls
 * the same fields and works once per binding.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class AsianIndexFragment_ViewBinding implements Unbinder {
    private AsianIndexFragment target;

    @UiThread
    public AsianIndexFragment_ViewBinding(AsianIndexFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class; the quoted field text only appears in that error message.
        target.rv_indexs = Utils.findRequiredViewAsType(source, R.id.rv_asian_indexs, "field 'rv_indexs'", RecyclerView.class);
        target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
        target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AsianIndexFragment target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding on to views of a layout that is gone.
        target.rv_indexs = null;
        target.tvTryAgain = null;
        target.rlNetFail = null;
        target.llTitle = null;
        target.tvNoData = null;
    }
}
