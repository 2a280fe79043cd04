/*
 * Links NewsVideoDetailActivity's annotated view fields to the views with matching ids under a
 * root view, and clears them again. The constructor looks up each view and checks its type, and
 * unbind sets every field it filled back to null.
 */
package com.lorlaza.footballmatch.activity.new_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.view.SampleCoverVideo;

public class NewsVideoDetailActivity_ViewBinding implements Unbinder {
  private NewsVideoDetailActivity target;

  @UiThread
  public NewsVideoDetailActivity_ViewBinding(NewsVideoDetailActivity target, View source) {
    this.target = target;

    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.list_player, "field 'detailPlayer'", SampleCoverVideo.class);
    target.vedioTabs = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'vedioTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'viewPager'", ViewPager.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", EditText.class);
    target.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_send, "field 'commentSend'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tvtitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.llsend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llsend'", LinearLayout.class);
    // line is declared as a plain View, so this lookup needs no type check or cast.
    target.line = Utils.findRequiredView(source, R.id.line_send, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works only once: target is cleared first, so a second call finds null and throws
    // IllegalStateException. After this the activity's view fields are null.
    NewsVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.vedioTabs = null;
    target.viewPager = null;
    target.commentCount = null;
    target.commentSend = null;
    target.back = null;
    target.tvtitle = null;
    target.appBarLayout = null;
    target.llsend = null;
    target.line = null;
  }
}
