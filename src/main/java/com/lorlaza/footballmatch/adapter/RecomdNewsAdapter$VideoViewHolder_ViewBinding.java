/*
 * Wires the views of one RecomdNewsAdapter video row into the fields of its VideoViewHolder, and
 * clears them again. The constructor runs when the holder calls ButterKnife.bind, finding each
 * view by id in the inflated row. unbind drops the references so the holder no longer holds the
 * row's views.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.view.SampleCoverVideo;

public class RecomdNewsAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private RecomdNewsAdapter.VideoViewHolder target;

  @UiThread
  public RecomdNewsAdapter$VideoViewHolder_ViewBinding(RecomdNewsAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in source and the view to be of the given class, or
    // ButterKnife throws with the quoted field name in the message.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'linearLayout'", LinearLayout.class);
    target.videotitle = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'videotitle'", TextView.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.list_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
    target.videoSupportNum = Utils.findRequiredViewAsType(source, R.id.podted_zhannum, "field 'videoSupportNum'", TextView.class);
    target.videoCommentNum = Utils.findRequiredViewAsType(source, R.id.posted_jifen, "field 'videoCommentNum'", TextView.class);
    target.videotime = Utils.findRequiredViewAsType(source, R.id.posted_time, "field 'videotime'", TextView.class);
    // Typed only as View, so no class check is made; the adapter attaches a click listener to it
    // that opens the detail page.
    target.view = Utils.findRequiredView(source, R.id.video_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomdNewsAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.videotitle = null;
    target.gsyVideoPlayer = null;
    target.videoSupportNum = null;
    target.videoCommentNum = null;
    target.videotime = null;
    target.view = null;
  }
}
