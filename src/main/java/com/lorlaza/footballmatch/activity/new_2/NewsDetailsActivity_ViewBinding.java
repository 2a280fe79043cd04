/*
 * Looks up each view field of NewsDetailsActivity under a layout root and assigns it, then clears
 * every one of them on unbind. Every lookup is required: a missing id, or a view that is not of
 * the requested class, makes the constructor throw with a message naming the field. No listeners
 * are attached here, so unbind only drops view references, and it refuses to run a second time.
 */
package com.lorlaza.footballmatch.activity.new_2;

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
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which is how a repeated unbind is detected.
   */
  private NewsDetailsActivity target;

  /**
   * Must run on the UI thread, and source must already hold the inflated layout, because every id
   * below is looked up at once and any one missing aborts the whole binding.
   */
  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.tooblarTitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tooblarTitle'", TextView.class);
    target.tooblarRight = Utils.findRequiredViewAsType(source, R.id.tooblar_right, "field 'tooblarRight'", TextView.class);
    target.tooblarIg = Utils.findRequiredViewAsType(source, R.id.tooblar_ig, "field 'tooblarIg'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    target.postedHeadline = Utils.findRequiredViewAsType(source, R.id.posted_headline, "field 'postedHeadline'", TextView.class);
    target.postedHeadname = Utils.findRequiredViewAsType(source, R.id.posted_headname, "field 'postedHeadname'", TextView.class);
    target.postedComeTitle = Utils.findRequiredViewAsType(source, R.id.posted_come_title, "field 'postedComeTitle'", TextView.class);
    target.postedReadnum = Utils.findRequiredViewAsType(source, R.id.posted_readnum, "field 'postedReadnum'", TextView.class);
    // This field is the platform android.webkit.WebView, not the X5 view that WebViewActivity
    // uses, so the layout must declare that class or a subclass.
    target.postedWebview = Utils.findRequiredViewAsType(source, R.id.posted_webview, "field 'postedWebview'", WebView.class);
    target.couentTwo = Utils.findRequiredViewAsType(source, R.id.couent_two, "field 'couentTwo'", TextView.class);
    // couentIg is bound as a RecyclerView despite its name, so the layout view with this id must
    // be a RecyclerView.
    target.couentIg = Utils.findRequiredViewAsType(source, R.id.couent_ig, "field 'couentIg'", RecyclerView.class);
    target.postedLltwo = Utils.findRequiredViewAsType(source, R.id.posted_lltwo, "field 'postedLltwo'", LinearLayout.class);
    target.postedYc = Utils.findRequiredViewAsType(source, R.id.posted_yc, "field 'postedYc'", TextView.class);
    target.statementTv = Utils.findRequiredViewAsType(source, R.id.statement_tv, "field 'statementTv'", TextView.class);
    target.postedZhan = Utils.findRequiredViewAsType(source, R.id.posted_zhan, "field 'postedZhan'", TextView.class);
    target.postedJifen = Utils.findRequiredViewAsType(source, R.id.posted_jifen, "field 'postedJifen'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    // view2 and viewHc are looked up as plain View with no type check, so any view class with
    // these ids is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.llHotCommentTitle = Utils.findRequiredViewAsType(source, R.id.ll_hot_comment_title, "field 'llHotCommentTitle'", LinearLayout.class);
    target.viewHc = Utils.findRequiredView(source, R.id.view_hc, "field 'viewHc'");
    target.rvHotComments = Utils.findRequiredViewAsType(source, R.id.rv_hot_comments, "field 'rvHotComments'", RecyclerView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.postedTab = Utils.findRequiredViewAsType(source, R.id.posted_tab, "field 'postedTab'", TabLayout.class);
    target.postedVp = Utils.findRequiredViewAsType(source, R.id.posted_vp, "field 'postedVp'", ViewPager.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // The cast fails unless the view with this id is an EditText or a subclass, even though the
    // field is named like a counter.
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", EditText.class);
    target.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_send, "field 'commentSend'", Button.class);
  }

  /**
   * After this, every field listed reads null, so code in the activity that touches them after
   * unbinding must check first.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // Thrown when unbind has already run for this binding, since target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tooblarTitle = null;
    target.tooblarRight = null;
    target.tooblarIg = null;
    target.toolbarRight = null;
    target.postedHeadline = null;
    target.postedHeadname = null;
    target.postedComeTitle = null;
    target.postedReadnum = null;
    target.postedWebview = null;
    target.couentTwo = null;
    target.couentIg = null;
    target.postedLltwo = null;
    target.postedYc = null;
    target.statementTv = null;
    target.postedZhan = null;
    target.postedJifen = null;
    target.banner = null;
    target.view2 = null;
    target.llHotCommentTitle = null;
    target.viewHc = null;
    target.rvHotComments = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.postedTab = null;
    target.postedVp = null;
    target.content = null;
    target.commentCount = null;
    target.commentSend = null;
  }
}
