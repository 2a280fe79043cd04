/*
 * Binds seven views of IntegralWallActivity: the constructor finds each by id in the source view
 * and assigns it to the matching activity field, and unbind clears those fields again. The binder
 * holds the activity only between those two calls.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralWallActivity_ViewBinding implements Unbinder {
  private IntegralWallActivity activity;

  @UiThread
  public IntegralWallActivity_ViewBinding(IntegralWallActivity activity, View source) {
    this.activity = activity;
    activity.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    activity.name = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'name'", TextView.class);
    activity.integralListing = Utils.findRequiredViewAsType(source, R.id.rv_integral_list_ing, "field 'integralListing'", RecyclerView.class);
    activity.integralListall = Utils.findRequiredViewAsType(source, R.id.rv_integral_list_all, "field 'integralListall'", RecyclerView.class);
    activity.tvall = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvall'", TextView.class);
    activity.tving = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tving'", TextView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralWallActivity target = activity;
    // unbind works once; after it sets activity to null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling the fields drops the activity's references to these views.
    target.back = null;
    target.name = null;
    target.integralListing = null;
    target.integralListall = null;
    target.tvall = null;
    target.tving = null;
    target.refreshLayout = null;
  }
}
