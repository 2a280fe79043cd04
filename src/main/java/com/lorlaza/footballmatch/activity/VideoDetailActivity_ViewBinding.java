/*
 * Connects VideoDetailActivity's bound fields to their views by id and clears them again on
 * unbind. The constructor looks each id up under the source view and casts the view to the field's
 * type. unbind nulls the same fields so the activity no longer holds the views.
 */
package com.lorlaza.footballmatch.activity;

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

/**
 * 视频详情
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; it becomes null after unbind, and that is how a repeated unbind is
     * detected.
     */
    private VideoDetailActivity activity;

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity activity, View source) {
        this.activity = activity;

        // ButterKnife's required lookups throw if the id is absent or the view has another type,
        // so a layout missing any of these views fails here rather than later at use. The
        // description string names the field in that error.
        activity.detailPlayer = Utils.findRequiredViewAsType(source, R.id.list_player, "field 'detailPlayer'", SampleCoverVideo.class);
        activity.vedioTabs = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'vedioTabs'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'viewPager'", ViewPager.class);
        activity.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", EditText.class);
        activity.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_send, "field 'commentSend'", Button.class);
        activity.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        activity.tvtitle = Utils.findRequiredViewAsType(source, R.id.tooblar_title, "field 'tvtitle'", TextView.class);
        activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        activity.llsend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llsend'", LinearLayout.class);
        // line is a plain View, so this lookup needs no cast.
        activity.line = Utils.findRequiredView(source, R.id.line_send, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailActivity target = activity;
        // A second unbind throws here, because activity is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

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
