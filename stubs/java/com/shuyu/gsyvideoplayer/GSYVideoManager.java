/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer-java), which no registry
 * serves. GSYVideoPlayer is a video renderer, a device/host service: plain stand-in. It keeps track
 * of the one player that is "playing" (the stand-in decodes nothing) with its list position, and pauses, resumes, releases it and leaves its full-screen window. Only the members
 * the app calls, plus what the stand-in player registers itself with.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    /** View id of the full-screen window a player opens in its activity. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static final int NO_POSITION = -22;
    private static GSYVideoManager instance;

    private GSYBaseVideoPlayer currentPlayer;
    private int playPosition = NO_POSITION;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** The list position of the player that plays now, set by the player when it starts. */
    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** The player that plays now, or null. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        currentPlayer = player;
    }

    /** Leaves the full-screen window of the activity (the app passes one), if one is open; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        View content = ((Activity) context).findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    /** Stops the playing player and returns it to its cover; forgets its position. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer player = manager.currentPlayer;
        manager.currentPlayer = null;
        manager.playPosition = NO_POSITION;
        if (player != null) {
            player.release();
        }
    }

    public static void onPause() {
        GSYBaseVideoPlayer player = instance().currentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        GSYBaseVideoPlayer player = instance().currentPlayer;
        if (player != null) {
            player.onVideoResume();
        }
    }
}
