/*
 * Binds the seventeen views that NewsVideoFragment uses into its fields by id and clears them
 * again in unbind. The constructor performs every lookup at once and must receive the inflated
 * root view. unbind nulls the same fields and may run only once per binding, so the field sets in
 * the two methods must match.
 */
package com.lorlaza.footballmatch.fragment.new_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.view.MyScrollview;

public class NewsVideoFragment_ViewBinding implements Unbinder {
  private NewsVideoFragment target;

  /**
   * Each typed lookup throws if the id is missing from the layout or the view has another class,
   * and the quoted field name appears in the message. Any layout mismatch therefore shows up when
   * binding rather than at first use.
   */
  @UiThread
  public NewsVideoFragment_ViewBinding(NewsVideoFragment target, View source) {
    this.target = target;

    target.videoContent = Utils.findRequiredViewAsType(source, R.id.tv_video_content, "field 'videoContent'", TextView.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.tv_video_read_num, "field 'readNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.tv_video_comment_num, "field 'commentNum'", TextView.class);
    target.videoDate = Utils.findRequiredViewAsType(source, R.id.tv_video_date, "field 'videoDate'", TextView.class);
    target.videoCollect = Utils.findRequiredViewAsType(source, R.id.iv_video_collect, "field 'videoCollect'", ImageView.class);
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.tv_video_collect_num, "field 'collectNum'", TextView.class);
    target.postedTab = Utils.findRequiredViewAsType(source, R.id.posted_tab, "field 'postedTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.posted_vp, "field 'viewPager'", ViewPager.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollView'", MyScrollview.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'head'", LinearLayout.class);
    target.videoRead = Utils.findRequiredViewAsType(source, R.id.iv_video_read, "field 'videoRead'", ImageView.class);
    target.videoComment = Utils.findRequiredViewAsType(source, R.id.iv_video_comment, "field 'videoComment'", ImageView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.iv_video_time, "field 'videoTime'", ImageView.class);
    target.rltubaio = Utils.findRequiredViewAsType(source, R.id.rl_tubiao, "field 'rltubaio'", RelativeLayout.class);
    // line is declared as a plain View, so only the view's presence is checked, not its class.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.llHotCommentTitle = Utils.findRequiredViewAsType(source, R.id.ll_hot_comment_title, "field 'llHotCommentTitle'", LinearLayout.class);
    target.rvHotComments = Utils.findRequiredViewAsType(source, R.id.rv_hot_comments, "field 'rvHotComments'", RecyclerView.class);
  }

  /**
   * Clears the stored target first, so a second call throws "Bindings already cleared." It then
   * nulls every bound field so the fragment keeps no references to the discarded view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here; a field added there needs a matching
    // line here.
    target.videoContent = null;
    target.readNum = null;
    target.commentNum = null;
    target.videoDate = null;
    target.videoCollect = null;
    target.collectNum = null;
    target.postedTab = null;
    target.viewPager = null;
    target.nestedScrollView = null;
    target.head = null;
    target.videoRead = null;
    target.videoComment = null;
    target.videoTime = null;
    target.rltubaio = null;
    target.line = null;
    target.llHotCommentTitle = null;
    target.rvHotComments = null;
  }
}
