/*
 * Fills a VideoViewHolder's six view fields from its row view and releases them again. The
 * constructor resolves each field by resource id with a type check, so the video layout must
 * contain all six ids. unbind first drops the binder's own reference and then nulls every field,
 * and a second unbind call throws IllegalStateException.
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

public class HomeOfficialAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private HomeOfficialAdapter.VideoViewHolder target;

    @UiThread
    public HomeOfficialAdapter$VideoViewHolder_ViewBinding(HomeOfficialAdapter.VideoViewHolder target,
                                                           View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view is
        // of another class, so a broken layout shows up when the row is created rather than later
        // when it is bound.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'linearLayout'", LinearLayout.class);
        target.videotitle = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'videotitle'", TextView.class);
        target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.list_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
        target.videoSupportNum = Utils.findRequiredViewAsType(source, R.id.podted_zhannum, "field 'videoSupportNum'", TextView.class);
        target.videoCommentNum = Utils.findRequiredViewAsType(source, R.id.posted_jifen, "field 'videoCommentNum'", TextView.class);
        target.videotime = Utils.findRequiredViewAsType(source, R.id.posted_time, "field 'videotime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeOfficialAdapter.VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.videotitle = null;
        target.gsyVideoPlayer = null;
        target.videoSupportNum = null;
        target.videoCommentNum = null;
        target.videotime = null;
    }
}
