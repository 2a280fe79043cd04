/*
 * Fills the eight view fields of a VideoViewHolder from its row: container, title, player, the two
 * counts, time and the two count icons. unbind nulls all of them again. The constructor must run
 * on the UI thread, and unbind can be called once per binding because it clears target before the
 * fields.
 */
package com.lorlaza.footballmatch.adapter.news_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.view.SampleCoverVideo;

public class NewsOfficialAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private NewsOfficialAdapter.VideoViewHolder target;

  @UiThread
  public NewsOfficialAdapter$VideoViewHolder_ViewBinding(NewsOfficialAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws here. The
    // item_home_official_video layout inflated for video rows must therefore hold all eight ids
    // with matching view types.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'linearLayout'", LinearLayout.class);
    target.videotitle = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'videotitle'", TextView.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.list_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
    target.videoSupportNum = Utils.findRequiredViewAsType(source, R.id.podted_zhannum, "field 'videoSupportNum'", TextView.class);
    target.videoCommentNum = Utils.findRequiredViewAsType(source, R.id.posted_jifen, "field 'videoCommentNum'", TextView.class);
    target.videotime = Utils.findRequiredViewAsType(source, R.id.posted_time, "field 'videotime'", TextView.class);
    target.podtedZhannunig = Utils.findRequiredViewAsType(source, R.id.podted_zhannunig, "field 'podtedZhannunig'", ImageView.class);
    target.postedJifenig = Utils.findRequiredViewAsType(source, R.id.posted_jifenig, "field 'postedJifenig'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsOfficialAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps the row's views reachable, the video
    // player among them.
    target.linearLayout = null;
    target.videotitle = null;
    target.gsyVideoPlayer = null;
    target.videoSupportNum = null;
    target.videoCommentNum = null;
    target.videotime = null;
    target.podtedZhannunig = null;
    target.postedJifenig = null;
  }
}
