/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:gsyVideoPlayer-java), which no
 * registry serves. GSYVideoPlayer is a video renderer, a device/host service: plain stand-in.
 * The app only declares fields of this type and hands them to
 * GSYBaseVideoPlayer.onConfigurationChanged, so it has no members.
 */
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
}
