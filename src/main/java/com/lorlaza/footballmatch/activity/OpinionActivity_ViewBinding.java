/*
 * Fills the view fields of an OpinionActivity from an inflated view hierarchy, and clears them
 * again later. The constructor looks up each field's view by resource id with Butter Knife's Utils
 * helper, which also checks its type. unbind() sets every one of those fields back to null. The
 * constructor must run before unbind(), and unbind() can run only once per instance, because the
 * target reference serves as the bound-or-cleared flag.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

/**
 * Holds the single activity whose fields it fills; the Unbinder interface lets callers release the
 * views without knowing the concrete binding class.
 */
public class OpinionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards, which is how a second unbind() is
   * detected.
   */
  private OpinionActivity target;

  /**
   * Each lookup throws if source has no view with that id or the view is not the requested class,
   * so a layout change that drops or retypes a view fails here at bind time rather than later in
   * activity code. The quoted field name only appears in that error message.
   */
  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
    this.target = target;

    target.ivGameBack = Utils.findRequiredViewAsType(source, R.id.iv_game_back, "field 'ivGameBack'", ImageView.class);
    target.opinionToolbar = Utils.findRequiredViewAsType(source, R.id.opinion_toolbar, "field 'opinionToolbar'", Toolbar.class);
    target.rivOpinionUserHead = Utils.findRequiredViewAsType(source, R.id.riv_opinion_user_head, "field 'rivOpinionUserHead'", ImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.ivCommentSupport = Utils.findRequiredViewAsType(source, R.id.iv_comment_support, "field 'ivCommentSupport'", ImageView.class);
    target.tvOpinionTitle = Utils.findRequiredViewAsType(source, R.id.tv_opinion_title, "field 'tvOpinionTitle'", TextView.class);
    target.tvCommentReadnum = Utils.findRequiredViewAsType(source, R.id.tv_comment_readnum, "field 'tvCommentReadnum'", TextView.class);
    target.ivOpinionVsScorea = Utils.findRequiredViewAsType(source, R.id.iv_opinion_vs_scorea, "field 'ivOpinionVsScorea'", ImageView.class);
    target.tvOpinionVsTeama = Utils.findRequiredViewAsType(source, R.id.tv_opinion_vs_teama, "field 'tvOpinionVsTeama'", TextView.class);
    target.tvOpinionVsTime = Utils.findRequiredViewAsType(source, R.id.tv_opinion_vs_time, "field 'tvOpinionVsTime'", TextView.class);
    target.tvOpinionVsProgress = Utils.findRequiredViewAsType(source, R.id.tv_opinion_vs_progress, "field 'tvOpinionVsProgress'", TextView.class);
    target.ivOpinionVsScoreb = Utils.findRequiredViewAsType(source, R.id.iv_opinion_vs_scoreb, "field 'ivOpinionVsScoreb'", ImageView.class);
    target.tvOpinionVsTeamb = Utils.findRequiredViewAsType(source, R.id.tv_opinion_vs_teamb, "field 'tvOpinionVsTeamb'", TextView.class);
    // The view with id rl_one must be a LinearLayout, since the type check uses
    // LinearLayout.class.
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", LinearLayout.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommentLocked = Utils.findRequiredViewAsType(source, R.id.tv_comment_locked, "field 'tvCommentLocked'", TextView.class);
    target.rlOpinionLock = Utils.findRequiredViewAsType(source, R.id.rl_opinion_lock, "field 'rlOpinionLock'", RelativeLayout.class);
    // The tv0 and tv1 groups bind parallel sets of text views, each with its own host-win, draw
    // and away-win views, plus blend1Ll and blend2Ll containers; all must exist in the layout.
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.tv0HostWin = Utils.findRequiredViewAsType(source, R.id.tv_0_host_win, "field 'tv0HostWin'", TextView.class);
    target.tv0Draw = Utils.findRequiredViewAsType(source, R.id.tv_0_draw, "field 'tv0Draw'", TextView.class);
    target.tv0AwayWin = Utils.findRequiredViewAsType(source, R.id.tv_0_away_win, "field 'tv0AwayWin'", TextView.class);
    target.blend1Ll = Utils.findRequiredViewAsType(source, R.id.blend_1_ll, "field 'blend1Ll'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv1HostWin = Utils.findRequiredViewAsType(source, R.id.tv_1_host_win, "field 'tv1HostWin'", TextView.class);
    target.tv1Draw = Utils.findRequiredViewAsType(source, R.id.tv_1_draw, "field 'tv1Draw'", TextView.class);
    target.tv1AwayWin = Utils.findRequiredViewAsType(source, R.id.tv_1_away_win, "field 'tv1AwayWin'", TextView.class);
    target.blend2Ll = Utils.findRequiredViewAsType(source, R.id.blend_2_ll, "field 'blend2Ll'", LinearLayout.class);
    // The field name rvheads differs from the id rv_support_heads, so renaming either one means
    // editing this line, the message string and the matching line in unbind().
    target.rvheads = Utils.findRequiredViewAsType(source, R.id.rv_support_heads, "field 'rvheads'", RecyclerView.class);
    target.winLeft = Utils.findRequiredViewAsType(source, R.id.iv_win_left, "field 'winLeft'", ImageView.class);
    target.winRight = Utils.findRequiredViewAsType(source, R.id.iv_win_right, "field 'winRight'", ImageView.class);
    // The views bound from here to the end of the constructor also need matching null assignments
    // in unbind(), or the activity keeps them after teardown.
    target.resultMiddle = Utils.findRequiredViewAsType(source, R.id.rl_result_middle, "field 'resultMiddle'", RelativeLayout.class);
    target.matchScore = Utils.findRequiredViewAsType(source, R.id.tv_match_score, "field 'matchScore'", TextView.class);
    target.acumulatePoint = Utils.findRequiredViewAsType(source, R.id.ll_acumulate_point, "field 'acumulatePoint'", LinearLayout.class);
    target.originPoint = Utils.findRequiredViewAsType(source, R.id.tv_origin_point, "field 'originPoint'", TextView.class);
    target.winPoint = Utils.findRequiredViewAsType(source, R.id.tv_win_point, "field 'winPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local and the field is cleared before any views are touched, so
    // the guard below sees null on a second call and throws IllegalStateException instead of
    // clearing twice.
    OpinionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads any of these fields gets null, so it must not run
    // after unbind().
    target.ivGameBack = null;
    target.opinionToolbar = null;
    target.rivOpinionUserHead = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.ivCommentSupport = null;
    target.tvOpinionTitle = null;
    target.tvCommentReadnum = null;
    target.ivOpinionVsScorea = null;
    target.tvOpinionVsTeama = null;
    target.tvOpinionVsTime = null;
    target.tvOpinionVsProgress = null;
    target.ivOpinionVsScoreb = null;
    target.tvOpinionVsTeamb = null;
    target.rlOne = null;
    target.tvCommentContent = null;
    target.tvCommentLocked = null;
    target.rlOpinionLock = null;
    target.tv0 = null;
    target.tv0HostWin = null;
    target.tv0Draw = null;
    target.tv0AwayWin = null;
    target.blend1Ll = null;
    target.tv1 = null;
    target.tv1HostWin = null;
    target.tv1Draw = null;
    target.tv1AwayWin = null;
    target.blend2Ll = null;
    target.rvheads = null;
    target.winLeft = null;
    target.winRight = null;
    target.resultMiddle = null;
    target.matchScore = null;
    target.acumulatePoint = null;
    target.originPoint = null;
    // This is the last field bound in the constructor, so every view set there has been released
    // once this line runs.
    target.winPoint = null;
  }
}
