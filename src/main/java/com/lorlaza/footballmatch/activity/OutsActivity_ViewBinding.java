/*
 * Binds the activity's views for Butter Knife. The constructor finds each view by id inside the
 * source view and stores it in the matching activity field, and unbind clears those fields again.
 * Both methods cover the same fifteen fields.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.view.X5WebView;

public class OutsActivity_ViewBinding implements Unbinder {
  private OutsActivity target;

  /**
   * findRequiredViewAsType throws when an id is missing or the view has the wrong type. The field
   * description in each call is used in that error message.
   */
  @UiThread
  public OutsActivity_ViewBinding(OutsActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_game_back, "field 'mBack'", ImageView.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danmaku_container_broadcast, "field 'danMuView'", DanMuView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.game_outs_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_game_outs, "field 'viewPager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_outs_zhibo, "field 'mRecyclerView'", RecyclerView.class);
    target.mFrameLayoutZhibo = Utils.findRequiredViewAsType(source, R.id.fl_outs_zhibo, "field 'mFrameLayoutZhibo'", FrameLayout.class);
    target.mWebViewAnimation = Utils.findRequiredViewAsType(source, R.id.game_outs_webview, "field 'mWebViewAnimation'", X5WebView.class);
    target.mImageViewBackground = Utils.findRequiredViewAsType(source, R.id.iv_outs_background, "field 'mImageViewBackground'", ImageView.class);
    target.mFrameLayoutParent = Utils.findRequiredViewAsType(source, R.id.fl_outs_parent, "field 'mFrameLayoutParent'", FrameLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.mliveAnimation = Utils.findRequiredViewAsType(source, R.id.tv_game_live_animation, "field 'mliveAnimation'", TextView.class);
    target.mtextAnimation = Utils.findRequiredViewAsType(source, R.id.tv_game_text_broadcast, "field 'mtextAnimation'", TextView.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", RelativeLayout.class);
    target.ivAdClose = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'ivAdClose'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_outs_empty, "field 'tvEmpty'", TextView.class);
  }

  /**
   * This can run only once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OutsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call fails at once.
    this.target = null;

    target.mBack = null;
    target.danMuView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mRecyclerView = null;
    target.mFrameLayoutZhibo = null;
    target.mWebViewAnimation = null;
    target.mImageViewBackground = null;
    target.mFrameLayoutParent = null;
    target.ivAd = null;
    target.mliveAnimation = null;
    target.mtextAnimation = null;
    target.llAd = null;
    target.ivAdClose = null;
    target.tvEmpty = null;
  }
}
