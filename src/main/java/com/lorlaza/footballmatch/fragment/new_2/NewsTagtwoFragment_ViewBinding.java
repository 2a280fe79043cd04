/*
 * Connects NewsTagtwoFragment's six view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each view by id in source and assigns it to the fragment's
 * field; unbind nulls every field and may run only once.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsTagtwoFragment_ViewBinding implements Unbinder {
  private NewsTagtwoFragment target;

  @UiThread
  public NewsTagtwoFragment_ViewBinding(NewsTagtwoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type, and the error names the field.
    target.officialRvcycler = Utils.findRequiredViewAsType(source, R.id.official_rvcycler, "field 'officialRvcycler'", RecyclerView.class);
    target.officialFab = Utils.findRequiredViewAsType(source, R.id.official_fab, "field 'officialFab'", FloatingActionButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.officialNoDadaTv = Utils.findRequiredViewAsType(source, R.id.official_no_dada_tv, "field 'officialNoDadaTv'", TextView.class);
    target.net_fail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'net_fail'", RelativeLayout.class);
    target.tryagain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tryagain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTagtwoFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officialRvcycler = null;
    target.officialFab = null;
    target.refreshLayout = null;
    target.officialNoDadaTv = null;
    target.net_fail = null;
    target.tryagain = null;
  }
}
