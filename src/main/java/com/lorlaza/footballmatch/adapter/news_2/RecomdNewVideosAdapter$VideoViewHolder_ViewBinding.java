/*
 * Fills VideoViewHolder's view fields from its inflated item view by resource id, and sets them
 * back to null on unbind. Every lookup is required, so a layout missing one of these ids fails
 * during binding, not later when a field is used.
 */
package com.lorlaza.footballmatch.adapter.news_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.view.SampleCoverVideo;

public class RecomdNewVideosAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private RecomdNewVideosAdapter.VideoViewHolder target;

  @UiThread
  public RecomdNewVideosAdapter$VideoViewHolder_ViewBinding(RecomdNewVideosAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view is missing or has another
    // type.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'linearLayout'", LinearLayout.class);
    target.videotitle = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'videotitle'", TextView.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.list_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
    target.videoSupportNum = Utils.findRequiredViewAsType(source, R.id.podted_zhannum, "field 'videoSupportNum'", TextView.class);
    target.videoCommentNum = Utils.findRequiredViewAsType(source, R.id.posted_jifen, "field 'videoCommentNum'", TextView.class);
    target.videotime = Utils.findRequiredViewAsType(source, R.id.posted_time, "field 'videotime'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.video_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomdNewVideosAdapter.VideoViewHolder target = this.target;
    // A second unbind throws, because target is set to null by the first.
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
