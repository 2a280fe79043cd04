/*
 * Connects a CircleDetailsActivity to its layout. The constructor looks up every required view by
 * id, casts it to the field's type and stores it on the activity. Clicks on the back view and on
 * the no-data text go to the activity's onViewClicked, which tells them apart by view id. unbind,
 * which may run only once, clears each of those fields and detaches the two click listeners it
 * added.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;

/**
 * 圈子详情页面
 */

public class CircleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks a repeated unbind.
   */
  private CircleDetailsActivity target;

  /**
   * Kept only so unbind can remove its listener; detailsNoDadaView is kept for the same reason.
   */
  private View backView;

  private View detailsNoDadaView;

  /**
   * Runs on the UI thread; a missing id or a view of the wrong class makes the lookup throw,
   * leaving the fields bound before it already set.
   */
  @UiThread
  public CircleDetailsActivity_ViewBinding(final CircleDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debouncing drops a quick repeat tap, so the back view cannot call finish through
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.circleDetailsHead = Utils.findRequiredViewAsType(source, R.id.circle_details_head, "field 'circleDetailsHead'", RoundedImageView.class);
    target.circleDetailsTitle = Utils.findRequiredViewAsType(source, R.id.circle_details_title, "field 'circleDetailsTitle'", TextView.class);
    target.circleExplain = Utils.findRequiredViewAsType(source, R.id.circle_explain, "field 'circleExplain'", TextView.class);
    target.levelChannelDetailsTv = Utils.findRequiredViewAsType(source, R.id.level_channel_details_tv, "field 'levelChannelDetailsTv'", TextView.class);
    target.contentChannelTv = Utils.findRequiredViewAsType(source, R.id.content_channel_tv, "field 'contentChannelTv'", TextView.class);
    target.postCountTv = Utils.findRequiredViewAsType(source, R.id.post_count_tv, "field 'postCountTv'", TextView.class);
    target.postedDetailsWebview = Utils.findRequiredViewAsType(source, R.id.posted_details_webview, "field 'postedDetailsWebview'", WebView.class);
    target.postScroll = Utils.findRequiredViewAsType(source, R.id.post_scroll, "field 'postScroll'", ScrollView.class);
    // The no-data text is both a field and a click target, because tapping it makes the activity
    // request the details again.
    view = Utils.findRequiredView(source, R.id.details_no_dada_tv, "field 'detailsNoDadaTv' and method 'onViewClicked'");
    target.detailsNoDadaTv = Utils.castView(view, R.id.details_no_dada_tv, "field 'detailsNoDadaTv'", TextView.class);
    detailsNoDadaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailsActivity target = this.target;
    // Calling unbind twice throws instead of reaching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.toolbarRight = null;
    target.circleDetailsHead = null;
    target.circleDetailsTitle = null;
    target.circleExplain = null;
    target.levelChannelDetailsTv = null;
    target.contentChannelTv = null;
    target.postCountTv = null;
    target.postedDetailsWebview = null;
    target.postScroll = null;
    target.detailsNoDadaTv = null;

    // The listeners reference the activity, so they are removed as well as the fields being
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
    detailsNoDadaView.setOnClickListener(null);
    detailsNoDadaView = null;
  }
}
