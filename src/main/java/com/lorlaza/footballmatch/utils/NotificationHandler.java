/*
 * Routes a tapped push notification to a screen: openNotification parses the JSON payload and
 * goActivity picks the target. When ActivityStack reports no registered activities, MainActivity
 * is started instead and receives the payload fields as extras; otherwise the action code opens
 * the post detail, match or web page screen directly. Every start sets FLAG_ACTIVITY_NEW_TASK,
 * which Android requires when the Context is not an Activity.
 */
package com.lorlaza.footballmatch.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHandler {

    public NotificationHandler(){

    }

    public void handleNotification(final Context context, String msg){

    }

    public void openNotification(Context context,String msg) {
        Log.d("NotificationBarEvent", "openNotification: " + msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // An object with at least one key is treated as a routable payload; "action" is
            // required, so a missing one throws JSONException, which is printed, and nothing
            // opens.
            if(jsonObject.keys().hasNext()){
                String action = jsonObject.getString("action");
                 String id = jsonObject.has("id")?jsonObject.getString("id"):"";
                 String URL = jsonObject.has("targetUrl")?jsonObject.getString("targetUrl"):"";
                 // interactFlg arrives as a string and is parsed to an int, defaulting to 0 when
                 // absent.
                 int interactFlg = jsonObject.has("interactFlg")?Integer.valueOf(jsonObject.getString("interactFlg")):0;
                 String titleWeb = jsonObject.has("title")?jsonObject.getString("title"):"";
                goActivity(context,action,id,interactFlg,URL,titleWeb);
            }else {
                // An empty payload only starts MainActivity when no activity is registered;
                // otherwise the tap does nothing.
                if (ActivityStack.getActivityCount() == 0) {
                    Log.d("NotificationBarEvent", "checkActivity: 没有activity");
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                }
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void goActivity(Context context,String action,String id,int interactFlg,String URL,String titleWeb){
        Log.i("NotificationBarEvent", "goActivity--------------action = = " + action);
        // With no activity registered, every parsed field is passed on as an extra to MainActivity
        // rather than opening the target screen.
        if (ActivityStack.getActivityCount() == 0) {
            Log.d("NotificationBarEvent", "checkActivity: 没有activity");
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.putExtra("action", action);
            mainIntent.putExtra("id", id);
            mainIntent.putExtra("interactFlg", interactFlg);
            mainIntent.putExtra("URL", URL);
            mainIntent.putExtra("title",titleWeb);
            context.startActivity(mainIntent);
        }else {
            // Action "1" opens a post by id, "2" a match by id, "3" a web page; any other code
            // starts nothing. Actions 1 and 2 need id to be a decimal integer for Integer.valueOf.
            switch (action) {
                case "1":    //帖子详情页
                    Intent intent = new Intent(context, PostedDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("newsId", Integer.valueOf(id));
                    intent.putExtra("fromWhere", 1);
                    context.startActivity(intent);
                    break;
                case "2":    //赛事详情页
                    Intent intent1 = new Intent(context, GameActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("matchId", Integer.valueOf(id));
                    context.startActivity(intent1);
                    break;
                case "3":    //网页
                    Intent intent2 = new Intent(context, WebViewActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("interactFlg", interactFlg);
                    intent2.putExtra("URL", URL);
                    intent2.putExtra("title",titleWeb);
                    context.startActivity(intent2);
                    break;
            }
        }
    }

}
