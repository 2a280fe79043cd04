/*
 * Binds BlendFragment's view fields to views found by id in a given root view and sends clicks on
 * eight of them to the fragment's single onViewClicked(View), then undoes all of this in unbind.
 * The constructor looks up each view and casts it to the field's widget type. For the clickable
 * views it also keeps the plain View in a private field, so unbind can still clear its listener
 * after the fragment's fields are nulled. unbind works only once: it clears target first, so a
 * second call throws IllegalStateException.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class BlendFragment_ViewBinding implements Unbinder {
  private BlendFragment target;

  /**
   * Kept apart from the fragment's typed field so unbind can detach this view's click listener
   * after target.tv0HostWin has been set to null; the other *View fields below follow the same
   * pattern.
   */
  private View tv0HostWinView;

  private View tv0DrawView;

  private View tv0AwayWinView;

  private View tv1HostWinView;

  private View tv1DrawView;

  private View tv1AwayWinView;

  private View blendPublishBtnView;

  private View tvTryAgainView;

  @UiThread
  public BlendFragment_ViewBinding(final BlendFragment target, View source) {
    this.target = target;

    View view;
    target.tvWeekday = Utils.findRequiredViewAsType(source, R.id.tv_weekday, "field 'tvWeekday'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvVsTime = Utils.findRequiredViewAsType(source, R.id.tv_vs_time, "field 'tvVsTime'", TextView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    // For a clickable view, the uncast View is found first and then checked with castView. The
    // same object then serves both as the typed field and as the view that receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_0_host_win, "field 'tv0HostWin' and method 'onViewClicked'");
    target.tv0HostWin = Utils.castView(view, R.id.tv_0_host_win, "field 'tv0HostWin'", TextView.class);
    tv0HostWinView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a fast double tap reaches onViewClicked once. All six option views and
    // both buttons share this one handler, so onViewClicked must branch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_0_draw, "field 'tv0Draw' and method 'onViewClicked'");
    target.tv0Draw = Utils.castView(view, R.id.tv_0_draw, "field 'tv0Draw'", TextView.class);
    tv0DrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_0_away_win, "field 'tv0AwayWin' and method 'onViewClicked'");
    target.tv0AwayWin = Utils.castView(view, R.id.tv_0_away_win, "field 'tv0AwayWin'", TextView.class);
    tv0AwayWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv1 is a plain label with no listener, so it needs no kept View field.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_1_host_win, "field 'tv1HostWin' and method 'onViewClicked'");
    target.tv1HostWin = Utils.castView(view, R.id.tv_1_host_win, "field 'tv1HostWin'", TextView.class);
    tv1HostWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1_draw, "field 'tv1Draw' and method 'onViewClicked'");
    target.tv1Draw = Utils.castView(view, R.id.tv_1_draw, "field 'tv1Draw'", TextView.class);
    tv1DrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1_away_win, "field 'tv1AwayWin' and method 'onViewClicked'");
    target.tv1AwayWin = Utils.castView(view, R.id.tv_1_away_win, "field 'tv1AwayWin'", TextView.class);
    tv1AwayWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rvPostValue = Utils.findRequiredViewAsType(source, R.id.rv_post_value, "field 'rvPostValue'", RecyclerView.class);
    // The publish button uses the same required-lookup, cast and listener steps as the option
    // views, with Button as the expected type.
    view = Utils.findRequiredView(source, R.id.blend_publish_btn, "field 'blendPublishBtn' and method 'onViewClicked'");
    target.blendPublishBtn = Utils.castView(view, R.id.blend_publish_btn, "field 'blendPublishBtn'", Button.class);
    blendPublishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tvTryAgain' and method 'onViewClicked'");
    target.tvTryAgain = Utils.castView(view, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    tvTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
    target.noContentTv = Utils.findRequiredViewAsType(source, R.id.no_content_tv, "field 'noContentTv'", TextView.class);
    target.blendScroll = Utils.findRequiredViewAsType(source, R.id.blend_scroll, "field 'blendScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlendFragment target = this.target;
    // target is nulled before any clearing, so this check turns a repeated unbind into an
    // immediate IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the old view hierarchy be collected once the
    // fragment's view is gone, even though the fragment object lives on.
    target.tvWeekday = null;
    target.tvHostName = null;
    target.tvVsTime = null;
    target.tvAwayName = null;
    target.tv0 = null;
    target.tv0HostWin = null;
    target.tv0Draw = null;
    target.tv0AwayWin = null;
    target.tv1 = null;
    target.tv1HostWin = null;
    target.tv1Draw = null;
    target.tv1AwayWin = null;
    target.etReason = null;
    target.etTitle = null;
    target.rvPostValue = null;
    target.blendPublishBtn = null;
    target.tvTryAgain = null;
    target.rlNetFail = null;
    target.noContentTv = null;
    target.blendScroll = null;

    // The anonymous listeners capture target, so each one is removed from its kept view before
    // that reference is dropped.
    tv0HostWinView.setOnClickListener(null);
    tv0HostWinView = null;
    tv0DrawView.setOnClickListener(null);
    tv0DrawView = null;
    tv0AwayWinView.setOnClickListener(null);
    tv0AwayWinView = null;
    tv1HostWinView.setOnClickListener(null);
    tv1HostWinView = null;
    tv1DrawView.setOnClickListener(null);
    tv1DrawView = null;
    tv1AwayWinView.setOnClickListener(null);
    tv1AwayWinView = null;
    blendPublishBtnView.setOnClickListener(null);
    blendPublishBtnView = null;
    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
  }
}
