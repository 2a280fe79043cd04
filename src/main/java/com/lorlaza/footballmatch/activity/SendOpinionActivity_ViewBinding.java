/*
 * Connects each @BindView field of SendOpinionActivity to its view. The constructor looks up every
 * id under the given root view and assigns the result to the matching field, and unbind clears
 * those fields again. One instance holds the target between the two calls, and target is set to
 * null on unbind so that a second unbind fails instead of passing silently.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class SendOpinionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run.
   */
  private SendOpinionActivity target;

  @UiThread
  public SendOpinionActivity_ViewBinding(SendOpinionActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_game_back, "field 'mBack'", ImageView.class);
    target.rvPostValue = Utils.findRequiredViewAsType(source, R.id.rv_post_value, "field 'rvPostValue'", RecyclerView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.tv_send_opinion, "field 'send'", TextView.class);
    target.gameToolbar = Utils.findRequiredViewAsType(source, R.id.game_toolbar, "field 'gameToolbar'", Toolbar.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rvLookValue = Utils.findRequiredViewAsType(source, R.id.rv_look_value, "field 'rvLookValue'", RecyclerView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.tv0HostWin = Utils.findRequiredViewAsType(source, R.id.tv_0_host_win, "field 'tv0HostWin'", TextView.class);
    target.tv0Draw = Utils.findRequiredViewAsType(source, R.id.tv_0_draw, "field 'tv0Draw'", TextView.class);
    target.tv0AwayWin = Utils.findRequiredViewAsType(source, R.id.tv_0_away_win, "field 'tv0AwayWin'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv1HostWin = Utils.findRequiredViewAsType(source, R.id.tv_1_host_win, "field 'tv1HostWin'", TextView.class);
    target.tv1Draw = Utils.findRequiredViewAsType(source, R.id.tv_1_draw, "field 'tv1Draw'", TextView.class);
    target.tv1AwayWin = Utils.findRequiredViewAsType(source, R.id.tv_1_away_win, "field 'tv1AwayWin'", TextView.class);
    target.tvWeekday = Utils.findRequiredViewAsType(source, R.id.tv_weekday, "field 'tvWeekday'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvVsTime = Utils.findRequiredViewAsType(source, R.id.tv_vs_time, "field 'tvVsTime'", TextView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendOpinionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.rvPostValue = null;
    target.send = null;
    target.gameToolbar = null;
    target.etReason = null;
    target.etTitle = null;
    target.rvLookValue = null;
    target.tv0 = null;
    target.tv0HostWin = null;
    target.tv0Draw = null;
    target.tv0AwayWin = null;
    target.tv1 = null;
    target.tv1HostWin = null;
    target.tv1Draw = null;
    target.tv1AwayWin = null;
    target.tvWeekday = null;
    target.tvHostName = null;
    target.tvVsTime = null;
    target.tvAwayName = null;
    target.tvTryAgain = null;
    target.rlNetFail = null;
  }
}
