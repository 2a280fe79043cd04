/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu:gsyVideoPlayer-java), which no
 * registry serves. GSYVideoPlayer is a video renderer, a device/host service: plain stand-in.
 * A view that inflates the subclass's layout (getLayoutId()) and finds its parts by the id names
 * the library's layouts use (thumb, start, layout_top, title, back, layout_bottom, fullscreen,
 * progress, surface_container). It decodes nothing: the start button walks the play
 * states (normal, preparing, playing, paused) with the cover left in place, registers the player
 * with GSYVideoManager, and the player opens and leaves a full-screen window in its
 * activity. Only the members the app calls or overrides, and what GSYVideoManager calls back.
 * Nothing asks for the lock button (mNeedLockFull stays false) or a small window.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    /** -1 until the player has been set up. */
    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;

    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTextureViewContainer;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected SeekBar mProgressBar;

    protected String mUrl;
    protected String mTitle;
    protected int mPlayPosition = -22;

    /** The player this full-screen window was opened from. */
    private GSYBaseVideoPlayer mSourcePlayer;
    private boolean mHideActionBar;
    private boolean mHideStatusBar;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The player's layout. */
    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        inflate(context, getLayoutId(), this);
        mStartButton = findByName("start");
        mThumbImageViewLayout = findByName("thumb");
        mTopContainer = findByName("layout_top");
        mBottomContainer = findByName("layout_bottom");
        mTextureViewContainer = findByName("surface_container");
        mTitleTextView = findByName("title");
        mBackButton = findByName("back");
        mFullscreenButton = findByName("fullscreen");
        mProgressBar = findByName("progress");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(this);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mIfCurrentIsFullscreen) {
            if (mFullscreenButton != null) {
                mFullscreenButton.setOnClickListener(this);
            }
            if (mBackButton != null) {
                mBackButton.setOnClickListener(this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /** Sets the video without starting it. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The list position GSYVideoManager reports while this player plays. */
    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    // Settings of the real renderer (the player's tag in a list, full screen by the video's
    // size, audio focus, animation, touch gestures) that a player without video cannot use.

    public void setPlayTag(String playTag) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    // ---- playing ----

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout || v == mTextureViewContainer) {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                onClickUiToggle();
            }
        } else if (mIfCurrentIsFullscreen && (v == mFullscreenButton || v == mBackButton)) {
            onBackFullscreen();
        }
    }

    private void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                if (TextUtils.isEmpty(mUrl)) {
                    setStateAndUi(CURRENT_STATE_ERROR);
                } else if (mUrl.startsWith("http") && !isWifiConnected()) {
                    showWifiDialog();
                } else {
                    startPlayLogic();
                }
                break;
        }
    }

    private boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Asked before playing over a mobile network; the plain player just plays. */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    /** Makes this the manager's playing player, releasing the one before it. */
    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getCurrentPlayer() != null && manager.getCurrentPlayer() != this) {
            GSYVideoManager.releaseAllVideos();
        }
        manager.setCurrentPlayer(this);
        manager.setPlayPosition(mPlayPosition);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // Nothing is prepared or decoded: one main-loop pass later the state simply moves to
        // playing. The library instead prepares the video through its media player and reaches
        // playing only once that is done. A pause or release before that pass moves the state off
        // preparing, so the posted step then does nothing.
        post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentState == CURRENT_STATE_PREPAREING) {
                    startAfterPrepared();
                }
            }
        });
    }

    public void startAfterPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Called when a video surface is ready; there is none here. */
    public void onSurfaceUpdated(Surface surface) {
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Back to the cover. */
    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                setViewShowState(mTopContainer, VISIBLE);
                setViewShowState(mBottomContainer, VISIBLE);
                setViewShowState(mStartButton, VISIBLE);
                updateStartImage();
                break;
            case CURRENT_STATE_ERROR:
                setViewShowState(mThumbImageViewLayout, VISIBLE);
                setViewShowState(mStartButton, VISIBLE);
                updateStartImage();
                break;
            default:
                break;
        }
    }

    // ---- controls ----

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** The app's player draws its own start button. */
    protected void updateStartImage() {
    }

    protected void onClickUiToggle() {
        boolean show = mBottomContainer == null || mBottomContainer.getVisibility() != VISIBLE;
        int visibility = show ? VISIBLE : INVISIBLE;
        setViewShowState(mTopContainer, visibility);
        setViewShowState(mBottomContainer, visibility);
        setViewShowState(mStartButton, visibility);
        updateStartImage();
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    /** Never called: without decoding there is no buffering. */
    protected void changeUiToPlayingBufferingShow() {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Letting go of the bar seeks nothing in this stub, whereas the library seeks the video to the
     * bar's position when the drag ends.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    // ---- full screen ----

    /** Opens a copy of this player over the whole activity; back or its full-screen button closes it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View old = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full = newPlayer(activity, true);
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        full.setBackgroundColor(Color.BLACK);
        full.mHideActionBar = actionBar;
        full.mHideStatusBar = statusBar;
        content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        takeOver(full);
        return full;
    }

    /** Nothing opens a small window. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The library opens a small floating player in the activity and returns it; this stub
        // throws UnsupportedOperationException on every call.
        throw new UnsupportedOperationException("the stand-in player has no small window");
    }

    /** Leaves the full-screen window: the player it came from takes the state back. */
    public void onBackFullscreen() {
        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            if (mHideStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mHideActionBar && activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getCurrentPlayer() == this) {
            manager.setCurrentPlayer(mSourcePlayer);
        }
        mSourcePlayer.setStateAndUi(mCurrentState);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /** Turns to full screen in landscape and back in portrait. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        View content = activity.findViewById(android.R.id.content);
        boolean fullOpen = content != null && content.findViewById(GSYVideoManager.FULLSCREEN_ID) != null;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && !fullOpen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullOpen) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }

    private GSYBaseVideoPlayer newPlayer(Context context, boolean fullFlag) {
        try {
            return getClass().getConstructor(Context.class, Boolean.class).newInstance(context, fullFlag);
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
    }

    /** The copy gets this player's video and state, and the manager's place if this one had it. */
    private void takeOver(GSYBaseVideoPlayer copy) {
        copy.mSourcePlayer = this;
        copy.mUrl = mUrl;
        copy.mTitle = mTitle;
        copy.mPlayPosition = mPlayPosition;
        if (copy.mTitleTextView != null) {
            copy.mTitleTextView.setText(mTitle);
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getCurrentPlayer() == this) {
            manager.setCurrentPlayer(copy);
        }
        copy.setStateAndUi(mCurrentState < 0 ? CURRENT_STATE_NORMAL : mCurrentState);
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
