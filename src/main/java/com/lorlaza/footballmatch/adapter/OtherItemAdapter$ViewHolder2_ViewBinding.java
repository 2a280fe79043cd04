/*
 * Connects the eight view fields of OtherItemAdapter.ViewHolder2 to views in one upcoming-match
 * row by id, and nulls them again on unbind. Most ids share a trailing 1 with their field names,
 * but ivMatchFollow is found through iv_match_follow and tvFlashFlag through tv_flash_flag1. The
 * XML ids, not the field names, decide which view each field gets.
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

public class OtherItemAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private OtherItemAdapter.ViewHolder2 target;

  @UiThread
  public OtherItemAdapter$ViewHolder2_ViewBinding(OtherItemAdapter.ViewHolder2 target, View source
  ) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the inflated row has no view with that id.
    target.ivHostLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_host_logo1, "field 'ivHostLogo1'", ImageView.class);
    target.tvHostName1 = Utils.findRequiredViewAsType(source, R.id.tv_host_name1, "field 'tvHostName1'", TextView.class);
    target.tvEventName1 = Utils.findRequiredViewAsType(source, R.id.tv_event_name1, "field 'tvEventName1'", TextView.class);
    target.tvMatchTime1 = Utils.findRequiredViewAsType(source, R.id.tv_match_time1, "field 'tvMatchTime1'", TextView.class);
    target.ivMatchFollow = Utils.findRequiredViewAsType(source, R.id.iv_match_follow, "field 'ivMatchFollow'", ImageView.class);
    target.ivAwayLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_away_logo1, "field 'ivAwayLogo1'", ImageView.class);
    target.tvAwayName1 = Utils.findRequiredViewAsType(source, R.id.tv_away_name1, "field 'tvAwayName1'", TextView.class);
    target.tvFlashFlag = Utils.findRequiredViewAsType(source, R.id.tv_flash_flag1, "field 'tvFlashFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherItemAdapter.ViewHolder2 target = this.target;
    // Throws on a repeated call, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHostLogo1 = null;
    target.tvHostName1 = null;
    target.tvEventName1 = null;
    target.tvMatchTime1 = null;
    target.ivMatchFollow = null;
    target.ivAwayLogo1 = null;
    target.tvAwayName1 = null;
    target.tvFlashFlag = null;
  }
}
