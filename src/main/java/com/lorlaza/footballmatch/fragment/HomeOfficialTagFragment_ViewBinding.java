/*
 * Connects the four view fields of HomeOfficialTagFragment to views in the given layout by id, and
 * clears them again. The constructor fills the fields at once, and unbind sets them back to null;
 * it may run once per binding.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeOfficialTagFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private HomeOfficialTagFragment target;

  @UiThread
  public HomeOfficialTagFragment_ViewBinding(HomeOfficialTagFragment target, View source) {
    this.target = target;

    // Each lookup needs the id to be present with the stated type; the quoted field name is used
    // in the error when it is not.
    target.officialRvcycler = Utils.findRequiredViewAsType(source, R.id.official_rvcycler, "field 'officialRvcycler'", RecyclerView.class);
    target.officialFab = Utils.findRequiredViewAsType(source, R.id.official_fab, "field 'officialFab'", FloatingActionButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.officialNoDadaTv = Utils.findRequiredViewAsType(source, R.id.official_no_dada_tv, "field 'officialNoDadaTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOfficialTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officialRvcycler = null;
    target.officialFab = null;
    target.refreshLayout = null;
    target.officialNoDadaTv = null;
  }
}
