/*
 * Stand-in for GSYVideoPlayer's NormalGSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which no
 * registry serves. GSYVideoPlayer is a video renderer, a device/host service: plain stand-in.
 * The player the app's cover player extends; all its work is in GSYBaseVideoPlayer, and its look
 * is the subclass's layout.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class NormalGSYVideoPlayer extends GSYBaseVideoPlayer {

    public NormalGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NormalGSYVideoPlayer(Context context) {
        super(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
