/*
 * Receives JPush broadcasts and branches on the intent action. A registration logs the
 * registration id. A received notification passes its alert text to
 * NotificationHandler.handleNotification, and an opened notification passes its extra data to
 * openNotification. Custom messages, click actions and unknown actions are only logged.
 */
package com.lorlaza.footballmatch.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.lorlaza.footballmatch.utils.NotificationHandler;

/**
 * 极光推送广播
 */

public class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("MessageReceiver", "onReceive: ");
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo aNet = conn.getActiveNetworkInfo();
        // A fresh handler is made for each broadcast, so it keeps no state between notifications.
        NotificationHandler notificationHandler = new NotificationHandler();
        // Each comparison puts the constant first, so a null action falls through to the final log
        // branch rather than throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d("MessageReceiver", "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d("MessageReceiver", "onReceive: 接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("MessageReceiver", "onReceive: 接受到推送下来的通知");
            notificationHandler.handleNotification(context, bundle.getString("cn.jpush.android.ALERT"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("MessageReceiver", "onReceive: 用户点击打开了通知");
            notificationHandler.openNotification(context, bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION".equals(intent.getAction())) {
            Log.d("MessageReceiver", "onReceive: 用户点击了通知");
        }else {
            Log.d("MessageReceiver", "Unhandled intent - " + intent.getAction());
        }


    }

}
