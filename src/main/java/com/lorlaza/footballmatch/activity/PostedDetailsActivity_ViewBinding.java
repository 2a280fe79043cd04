/*
 * Binds PostedDetailsActivity's views by id from the source view into the activity's fields. Five
 * of them are wired to the activity's onViewClicked, which tells them apart by view id. The
 * clickable views are also kept in private fields so unbind can detach their listeners; the other
 * views are only assigned. unbind nulls every field it set, then removes the listeners, and may be
 * called only once.
 */
package com.lorlaza.footballmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;

public class PostedDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings are gone.
   */
  private PostedDetailsActivity target;

  /**
   * These are the five clickable views. They are kept so unbind can remove listeners that capture
   * target; the other views need no such handle.
   */
  private View headView;
  private View nameView;
  private View backView;
  private View igView;
  private View headnameView;

  @UiThread
  public PostedDetailsActivity_ViewBinding(final PostedDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once as a plain View, cast for the field,
    // remembered, and given a listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and this text, naming
    // the field and the method, goes into the message.
    view = Utils.findRequiredView(source, R.id.posted_head, "field 'postedHead' and method 'onViewClicked'");
    // castView throws if the found view is not a RoundedImageView, so the id and the declared type
    // must match.
    target.postedHead = Utils.castView(view, R.id.posted_head, "field 'postedHead'", RoundedImageView.class);
    headView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current click's post
    // to the main thread runs, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view, and the activity picks
        // the action from v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.posted_name, "field 'postedName' and method 'onViewClicked'");
    target.postedName = Utils.castView(view, R.id.posted_name, "field 'postedName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.postedHeadline = Utils.findRequiredViewAsType(source, R.id.posted_headline, "field 'postedHeadline'", TextView.class);
    target.postedComeTitle = Utils.findRequiredViewAsType(source, R.id.posted_come_title, "field 'postedComeTitle'", TextView.class);
    target.postedYc = Utils.findRequiredViewAsType(source, R.id.posted_yc, "field 'postedYc'", TextView.class);
    target.postedZhan = Utils.findRequiredViewAsType(source, R.id.posted_zhan, "field 'postedZhan'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.postedTab = Utils.findRequiredViewAsType(source, R.id.posted_tab, "field 'postedTab'", TabLayout.class);
    target.postedVp = Utils.findRequiredViewAsType(source, R.id.posted_vp, "field 'postedVp'", ViewPager.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // back, tooblarIg and postedHeadname follow the same find, cast, store and listen steps as
    // postedHead.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tooblar_ig, "field 'tooblarIg' and method 'onViewClicked'");
    target.tooblarIg = Utils.castView(view, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    igView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.postedJifen = Utils.findRequiredViewAsType(source, R.id.posted_jifen, "field 'postedJifen'", TextView.class);
    target.postedVip = Utils.findRequiredViewAsType(source, R.id.posted_vip, "field 'postedVip'", TextView.class);
    target.postedFensi = Utils.findRequiredViewAsType(source, R.id.posted_fensi, "field 'postedFensi'", TextView.class);
    target.postedAttention = Utils.findRequiredViewAsType(source, R.id.posted_attention, "field 'postedAttention'", ImageView.class);
    target.postedReadnum = Utils.findRequiredViewAsType(source, R.id.posted_readnum, "field 'postedReadnum'", TextView.class);
    target.postedWebview = Utils.findRequiredViewAsType(source, R.id.posted_webview, "field 'postedWebview'", WebView.class);
    target.postedLltwo = Utils.findRequiredViewAsType(source, R.id.posted_lltwo, "field 'postedLltwo'", LinearLayout.class);
    target.statementTv = Utils.findRequiredViewAsType(source, R.id.statement_tv, "field 'statementTv'", TextView.class);
    target.couentTwo = Utils.findRequiredViewAsType(source, R.id.couent_two, "field 'couentTwo'", TextView.class);
    // couentIg is bound as a RecyclerView, so the element under couent_ig in the layout must be
    // one.
    target.couentIg = Utils.findRequiredViewAsType(source, R.id.couent_ig, "field 'couentIg'", RecyclerView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", EditText.class);
    target.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_send, "field 'commentSend'", Button.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    // Here the id and the field name differ: the id is posted_rl_infomation and the field is
    // rlInfomation.
    target.rlInfomation = Utils.findRequiredViewAsType(source, R.id.posted_rl_infomation, "field 'rlInfomation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.posted_headname, "field 'postedHeadname' and method 'onViewClicked'");
    target.postedHeadname = Utils.castView(view, R.id.posted_headname, "field 'postedHeadname'", TextView.class);
    headnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvhotComments = Utils.findRequiredViewAsType(source, R.id.rv_hot_comments, "field 'rvhotComments'", RecyclerView.class);
    target.hmtitle = Utils.findRequiredViewAsType(source, R.id.ll_hot_comment_title, "field 'hmtitle'", LinearLayout.class);
    // hcview and view2 are taken as plain Views with no cast, so any view type under these ids is
    // accepted.
    target.hcview = Utils.findRequiredView(source, R.id.view_hc, "field 'hcview'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PostedDetailsActivity target = this.target;
    // The check runs before anything is cleared, so a second unbind throws and leaves no partial
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first. The local copy is used for the field resets below.
    this.target = null;

    target.postedHead = null;
    target.postedName = null;
    target.postedHeadline = null;
    target.postedComeTitle = null;
    target.postedYc = null;
    target.postedZhan = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.postedTab = null;
    target.postedVp = null;
    target.content = null;
    target.back = null;
    target.tooblarTitle = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.toolbarRight = null;
    target.postedJifen = null;
    target.postedVip = null;
    target.postedFensi = null;
    target.postedAttention = null;
    target.postedReadnum = null;
    target.postedWebview = null;
    target.postedLltwo = null;
    target.statementTv = null;
    target.couentTwo = null;
    target.couentIg = null;
    target.commentCount = null;
    target.commentSend = null;
    target.banner = null;
    target.rlInfomation = null;
    target.postedHeadname = null;
    target.rvhotComments = null;
    target.hmtitle = null;
    target.hcview = null;
    target.view2 = null;

    // Listeners are removed after the fields are nulled. Each anonymous listener holds target, so
    // detaching them drops that reference even if these views live on.
    headView.setOnClickListener(null);
    headView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    backView.setOnClickListener(null);
    backView = null;
    igView.setOnClickListener(null);
    igView = null;
    headnameView.setOnClickListener(null);
    headnameView = null;
  }
}
