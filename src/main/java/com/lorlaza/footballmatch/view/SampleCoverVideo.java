/*
 * Video player built on NormalGSYVideoPlayer that shows a cover image until the first frame is
 * drawn, swaps in its own start button icon, and keeps the playback controls hidden while
 * preparing and playing unless the user has touched the UI. The uiToggled flag is the shared
 * state: onClickUiToggle and onStartTrackingTouch set it, changeUiToNormal clears it, and the
 * playing and buffering overrides read it. loadCover remembers its arguments so
 * startWindowFullscreen can load the same cover into the fullscreen copy.
 */
package com.lorlaza.footballmatch.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 带封面的播放
 */

public class SampleCoverVideo extends NormalGSYVideoPlayer {

    ImageView thumbImage;
    private LinearLayout noWifiLayout;
    private LinearLayout playLayout;
    private TextView flowText;
    /**
     * Kept so startWindowFullscreen can repeat the cover load on the new player instance.
     */
    String coverUrl;
    int placeholderRes;
    /**
     * While true, the playing and buffering states leave the controls as the base class set them.
     */
    protected boolean uiToggled;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi);
        playLayout = (LinearLayout) findViewById(R.id.ll_play);
        flowText = (TextView) findViewById(R.id.tv_flow);
        // Looked up from this layout after super.init, replacing whatever the base class bound to
        // mStartButton.
        mStartButton = findViewById(R.id.start);
        // The cover stays visible while nothing has played yet or playback failed; state -1 counts
        // as not started.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        updateStartImage();

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    public void loadCover(String url, int res) {
        this.coverUrl = url;
        this.placeholderRes = res;
        // Uses the thumbnail's current width and height, which are 0 until the view has been laid
        // out, plus a 10% thumbnail request.
        GlideUtils.withContext(getContext().getApplicationContext()).load(url).overrideSize(thumbImage.getWidth(), thumbImage.getHeight()).thumbnail(0.1f).placeholder(res).into(thumbImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class builds a separate player for fullscreen, so the cover is loaded into it
        // again; the cast assumes that player is of this class.
        GSYBaseVideoPlayer sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar);
        ((SampleCoverVideo) sampleCoverVideo).loadCover(coverUrl,placeholderRes);
        return sampleCoverVideo;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        SampleCoverVideo sampleVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // Nulling the field also makes updateStartImage skip this instance, since null fails the
        // instanceof test.
        sampleVideo.mStartButton.setVisibility(GONE);
        sampleVideo.mStartButton = null;
        return sampleVideo;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the cover once the surface is updated, so the first video frame replaces it.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Requests from the base class to hide the cover are ignored; only onSurfaceUpdated hides
        // it, so it stays until a frame is drawn.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void showWifiDialog() {
        // When NetworkUtils reports no network, playback starts at once; otherwise the ll_nowifi
        // overlay is shown and playback waits for a tap on ll_play.
        if (!NetworkUtils.isAvailable(mContext)) {
            noWifiLayout.setVisibility(GONE);
            startPlayLogic();
            return;
        }
        noWifiLayout.setVisibility(VISIBLE);
        playLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                noWifiLayout.setVisibility(GONE);
                startPlayLogic();
            }
        });
    }

    public void setFlow(String s) {
        if (flowText != null) flowText.setText(s);
    }

    @Override
    protected void onClickUiToggle() {
        // In fullscreen with the screen locked, a tap only reveals the lock button and nothing
        // else is toggled.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Set before super so the UI change methods it triggers already see the toggle.
        uiToggled = true;
        super.onClickUiToggle();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Cleared after super, so the next playing or buffering state hides the controls again.
        uiToggled = false;
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Hidden while preparing regardless of uiToggled.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!uiToggled) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!uiToggled) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as a toggle so the controls stay visible while seeking.
        uiToggled = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Only the playing state gets a different icon; the error state and every other state
            // use the same drawable.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.shiping_zanting);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.luntan_shiping_bofanganniu);
            } else {
                imageView.setImageResource(R.drawable.luntan_shiping_bofanganniu);
            }
        }
    }


}
