/*
 * Process-wide accessor for login data kept in preferences: user id, token, per-flag filter
 * strings and a company id, all read through PreferenceUtils. getInstance creates the single
 * instance on first call and holds only the application context, so passing an Activity does not
 * keep it alive. clearLoginInfo resets the token and profile values to empty or zero.
 */
package com.lorlaza.footballmatch.network;

import android.content.Context;

import com.lorlaza.footballmatch.utils.PreferenceUtils;

public class SessionManager {
    /**
     * volatile so the double-checked locking in getInstance sees a fully built instance from any
     * thread.
     */
    private static volatile SessionManager instance;
    private Context context;

    private SessionManager(Context context){
        this.context = context.getApplicationContext();
    }

    public static SessionManager getInstance(Context context) {
        if(instance == null) {
            synchronized (SessionManager.class) {
                if(instance == null) {
                    // The context argument matters only on this first creation; later calls ignore
                    // whatever context they pass.
                    instance = new SessionManager(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public String getUserId() {
        if(context == null){
            return "" ;
        }
        // A stored 0 is treated as no logged-in user; for example a stored 42 makes this method
        // return "42".
        int userId = (int) PreferenceUtils.getPreference(context, "Userid", 0);
        if (userId == 0){
            return "";
        }else {
            return PreferenceUtils.getPreference(context,"Userid",0)+"";
        }
    }

    public String getToken() {
        return context == null ? "":(String) PreferenceUtils.getPreference(context, "token", "");
    }
    /**
     * Flags 0 to 3 each select their own preference key; any other flag returns the empty string.
     */
    public String getDishStr(int flag) {
        String dishstr = "";
        switch (flag) {
            case 0:
                dishstr =  (String) PreferenceUtils.getPreference(context, "dishStrjs", "");
                break;
            case 1:
                dishstr =  (String) PreferenceUtils.getPreference(context, "dishStrwc", "");
                break;
            case 2:
                dishstr =  (String) PreferenceUtils.getPreference(context, "dishStrjb", "");
                break;
            case 3:
                dishstr =  (String) PreferenceUtils.getPreference(context, "dishStrsc", "");
                break;
            default:
                break;
        }
        return dishstr;
    }

    public String getCompanyId() {
        return (String) PreferenceUtils.getPreference(context, "companyId", "");
    }

    /**
     * Same flag scheme as getDishStr but over the eventIdStr keys; unknown flags give "".
     */
    public String getEventIdStr(int flag) {
        String eventIdStr = "";
        switch (flag) {
            case 0:
                eventIdStr =  (String) PreferenceUtils.getPreference(context, "eventIdStrjs", "");
                break;
            case 1:
                eventIdStr =  (String) PreferenceUtils.getPreference(context, "eventIdStrwc", "");
                break;
            case 2:
                eventIdStr =  (String) PreferenceUtils.getPreference(context, "eventIdStrsjb", "");
                break;
            case 3:
                eventIdStr =  (String) PreferenceUtils.getPreference(context, "eventIdStrsc", "");
                break;
            default:
                break;
        }
        return eventIdStr;
    }

    /**
     * Token and the profile strings become "", STATUS false, and level and isBindingWechat 0, so
     * getToken returns "" afterwards.
     */
    public void clearLoginInfo(){
        PreferenceUtils.putPreference(context, "token", "");
        PreferenceUtils.putPreference(context, "STATUS", false);
        PreferenceUtils.putPreference(context, "level",0);
        PreferenceUtils.putPreference(context,"userSign","");
        PreferenceUtils.putPreference(context,"username","");
        PreferenceUtils.putPreference(context,"headerPic","");
        PreferenceUtils.putPreference(context,"sex","");
        PreferenceUtils.putPreference(context,"telephone","");
        PreferenceUtils.putPreference(context,"isBindingWechat",0);
    }
}
