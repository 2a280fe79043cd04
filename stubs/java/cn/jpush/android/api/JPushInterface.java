/*
 * Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush), which no registry serves. JPush is a
 * push service, a device/host service: plain stand-in. Nothing registers with a push server, so
 * there is no registration id. Only the members the app calls.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Would start the push service; there is none to start. */
    public static void init(Context context) {
    }

    /** The push registration id; empty, as before a device has registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
