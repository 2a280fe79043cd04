/*
 * Fills a GameOpinionFragment's opinion-screen view fields from a root view, one lookup per
 * resource id, and empties them again in unbind. Every id must be present with the declared type
 * or construction fails. unbind may be called only once, after which the fragment holds no
 * references to these views.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameOpinionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its being null is how a second unbind is detected.
   */
  private GameOpinionFragment target;

  @UiThread
  public GameOpinionFragment_ViewBinding(GameOpinionFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view is of another class, so a layout change shows up here rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_game_comments, "field 'recyclerView'", RecyclerView.class);
    target.ivOpinionLock = Utils.findRequiredViewAsType(source, R.id.iv_opinion_lock, "field 'ivOpinionLock'", ImageView.class);
    target.tvLockedOpinions = Utils.findRequiredViewAsType(source, R.id.tv_locked_opinions, "field 'tvLockedOpinions'", TextView.class);
    target.llOpinionNull = Utils.findRequiredViewAsType(source, R.id.ll_opinion_null, "field 'llOpinionNull'", LinearLayout.class);
    target.rlOpinionTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_opinion_titlebar, "field 'rlOpinionTitlebar'", RelativeLayout.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.myComments = Utils.findRequiredViewAsType(source, R.id.rv_game_mycomments, "field 'myComments'", RecyclerView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.iv_send_opinion, "field 'send'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOpinionFragment target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivOpinionLock = null;
    target.tvLockedOpinions = null;
    target.llOpinionNull = null;
    target.rlOpinionTitlebar = null;
    target.tvTryAgain = null;
    target.refreshLayout = null;
    target.myComments = null;
    target.send = null;
  }
}
