/*
 * Connects the eight annotated view fields of HomeListAdapter.ViewHolder2 to views found in an
 * inflated row, and clears them again on unbind. The holder's constructor triggers creation
 * through ButterKnife.bind, so all fields are set before the holder is used. The target reference
 * doubles as the bound or unbound flag that unbind checks.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class HomeListAdapter$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second unbind throws.
   */
  private HomeListAdapter.ViewHolder2 target;

  @UiThread
  public HomeListAdapter$ViewHolder2_ViewBinding(HomeListAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // A missing or mistyped view makes Utils throw, naming the field in the quoted text, so layout
    // and holder must agree on every id listed here.
    target.tvRecommend1 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_1, "field 'tvRecommend1'", TextView.class);
    target.ivHostLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_host_logo1, "field 'ivHostLogo1'", ImageView.class);
    target.tvHostName1 = Utils.findRequiredViewAsType(source, R.id.tv_host_name1, "field 'tvHostName1'", TextView.class);
    target.tvEventName1 = Utils.findRequiredViewAsType(source, R.id.tv_event_name1, "field 'tvEventName1'", TextView.class);
    target.tvMatchTime1 = Utils.findRequiredViewAsType(source, R.id.tv_match_time1, "field 'tvMatchTime1'", TextView.class);
    target.ivMatchStatus0 = Utils.findRequiredViewAsType(source, R.id.iv_match_status0, "field 'ivMatchStatus0'", ImageView.class);
    target.ivAwayLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_away_logo1, "field 'ivAwayLogo1'", ImageView.class);
    target.tvAwayName1 = Utils.findRequiredViewAsType(source, R.id.tv_away_name1, "field 'tvAwayName1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the single-use check above holds even for later calls.
    this.target = null;

    // Releasing each view reference keeps a holder that outlives its row from pinning the view
    // tree.
    target.tvRecommend1 = null;
    target.ivHostLogo1 = null;
    target.tvHostName1 = null;
    target.tvEventName1 = null;
    target.tvMatchTime1 = null;
    target.ivMatchStatus0 = null;
    target.ivAwayLogo1 = null;
    target.tvAwayName1 = null;
  }
}
