/*
 * Finds the list, scroll-to-top button, refresh layout, empty text, failure panel and retry text
 * of NewsTagFragment's layout by id and stores them in its fields; unbind clears them again.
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

public class NewsTagFragment_ViewBinding implements Unbinder {
  private NewsTagFragment target;

  @UiThread
  public NewsTagFragment_ViewBinding(NewsTagFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or the view has another
    // type, so all six views must be in the layout.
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
    NewsTagFragment target = this.target;
    // target is set to null before the fields are cleared, so calling unbind a second time throws
    // IllegalStateException.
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
