/*
 * Binds the views of VictoryOrDefeatFragment to its fields and sends clicks on five of them to its
 * onViewClicked. The constructor looks up each view by id in the inflated layout, casts it to the
 * field's type, and for clickable views keeps a reference so the listener can be removed later.
 * unbind reverses this once: it nulls the fragment's fields, detaches the listeners and drops the
 * stored views.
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

public class VictoryOrDefeatFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses a null value here to reject a second call.
   */
  private VictoryOrDefeatFragment target;

  /**
   * Kept only so unbind can detach the click listeners from these five views.
   */
  private View victoryPublishView;
  private View tv0HostWinView;
  private View tv0DrawView;
  private View tv0AwayWinView;
  private View tvTryAgainView;

  /**
   * Must run on the UI thread; the source view has to contain every id below, since
   * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field when
   * an id is missing or has the wrong type.
   */
  @UiThread
  public VictoryOrDefeatFragment_ViewBinding(final VictoryOrDefeatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.victory_publish_btn, "field 'victoryPublishBtn' and method 'onViewClicked'");
    target.victoryPublishBtn = Utils.castView(view, R.id.victory_publish_btn, "field 'victoryPublishBtn'", Button.class);
    victoryPublishView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click from the same
    // app is still pending, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvVsTime = Utils.findRequiredViewAsType(source, R.id.tv_vs_time, "field 'tvVsTime'", TextView.class);
    target.tvAwayName = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tvAwayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_0_host_win, "field 'tv0HostWin' and method 'onViewClicked'");
    target.tv0HostWin = Utils.castView(view, R.id.tv_0_host_win, "field 'tv0HostWin'", TextView.class);
    tv0HostWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_0_draw, "field 'tv0Draw' and method 'onViewClicked'");
    target.tv0Draw = Utils.castView(view, R.id.tv_0_draw, "field 'tv0Draw'", TextView.class);
    tv0DrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_0_away_win, "field 'tv0AwayWin' and method 'onViewClicked'");
    target.tv0AwayWin = Utils.castView(view, R.id.tv_0_away_win, "field 'tv0AwayWin'", TextView.class);
    tv0AwayWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rvPostValue = Utils.findRequiredViewAsType(source, R.id.rv_post_value, "field 'rvPostValue'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tvTryAgain' and method 'onViewClicked'");
    target.tvTryAgain = Utils.castView(view, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    tvTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNetFail = Utils.findRequiredViewAsType(source, R.id.rl_net_fail, "field 'rlNetFail'", RelativeLayout.class);
    target.contentScroll = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'contentScroll'", NestedScrollView.class);
    target.noContentTv = Utils.findRequiredViewAsType(source, R.id.no_content_tv, "field 'noContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VictoryOrDefeatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a second call fails at the check above.
    this.target = null;

    target.victoryPublishBtn = null;
    target.tvHostName = null;
    target.tvVsTime = null;
    target.tvAwayName = null;
    target.tv0HostWin = null;
    target.tv0Draw = null;
    target.tv0AwayWin = null;
    target.etReason = null;
    target.etTitle = null;
    target.rvPostValue = null;
    target.tvTryAgain = null;
    target.rlNetFail = null;
    target.contentScroll = null;
    target.noContentTv = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // fragment.
    victoryPublishView.setOnClickListener(null);
    victoryPublishView = null;
    tv0HostWinView.setOnClickListener(null);
    tv0HostWinView = null;
    tv0DrawView.setOnClickListener(null);
    tv0DrawView = null;
    tv0AwayWinView.setOnClickListener(null);
    tv0AwayWinView = null;
    tvTryAgainView.setOnClickListener(null);
    tvTryAgainView = null;
  }
}
