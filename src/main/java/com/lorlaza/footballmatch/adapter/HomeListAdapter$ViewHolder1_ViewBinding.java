/*
 * Connects each annotated view field of HomeListAdapter.ViewHolder1 to the matching view inside an
 * inflated row, and later disconnects them. ButterKnife.bind, called from the holder's
 * constructor, creates this object, and the constructor fills all nine fields. The holder stays in
 * target between the constructor and unbind, and unbind can succeed only once.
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

public class HomeListAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Once unbind sets this to null, a repeated unbind is detected.
   */
  private HomeListAdapter.ViewHolder1 target;

  @UiThread
  public HomeListAdapter$ViewHolder1_ViewBinding(HomeListAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. If the view is
    // absent or of the wrong type, Utils throws with the quoted field name in the message, so a
    // layout that lacks any of these views fails when the row is created.
    target.ivHostLogo0 = Utils.findRequiredViewAsType(source, R.id.iv_host_logo0, "field 'ivHostLogo0'", ImageView.class);
    target.ivHostName0 = Utils.findRequiredViewAsType(source, R.id.iv_host_name0, "field 'ivHostName0'", TextView.class);
    target.tvEventName0 = Utils.findRequiredViewAsType(source, R.id.tv_event_name0, "field 'tvEventName0'", TextView.class);
    target.tvMatchTime0 = Utils.findRequiredViewAsType(source, R.id.tv_match_time0, "field 'tvMatchTime0'", TextView.class);
    target.tvHostScore = Utils.findRequiredViewAsType(source, R.id.tv_host_score, "field 'tvHostScore'", TextView.class);
    target.tvAwayScore = Utils.findRequiredViewAsType(source, R.id.tv_away_score, "field 'tvAwayScore'", TextView.class);
    target.ivMatchStatus0 = Utils.findRequiredViewAsType(source, R.id.iv_match_status0, "field 'ivMatchStatus0'", ImageView.class);
    target.ivAwayLogo0 = Utils.findRequiredViewAsType(source, R.id.iv_away_logo0, "field 'ivAwayLogo0'", ImageView.class);
    target.tvAwayName0 = Utils.findRequiredViewAsType(source, R.id.tv_away_name0, "field 'tvAwayName0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind fail the check
    // above.
    this.target = null;

    // Nulling every field lets the row's views be collected even while the holder object is still
    // referenced.
    target.ivHostLogo0 = null;
    target.ivHostName0 = null;
    target.tvEventName0 = null;
    target.tvMatchTime0 = null;
    target.tvHostScore = null;
    target.tvAwayScore = null;
    target.ivMatchStatus0 = null;
    target.ivAwayLogo0 = null;
    target.tvAwayName0 = null;
  }
}
