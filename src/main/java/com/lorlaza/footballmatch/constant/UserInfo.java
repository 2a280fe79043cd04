/*
 * Singleton that reads and clears signed-in user data kept in preferences through PreferenceUtils,
 * always under the Context given to the first getInstance call. Getters return stored strings and
 * fall back to an empty string, and setNull resets the login fields on logout.
 */
package com.lorlaza.footballmatch.constant;

import android.content.Context;

import com.lorlaza.footballmatch.utils.PreferenceUtils;

public class UserInfo {
    private Context context;
    private static UserInfo INSTANCE;
    private UserInfo(Context context){
        this.context = context;
    }
    /**
     * Only the first call creates the instance, and later calls ignore their context argument.
     */
    public static UserInfo getInstance(Context context){
        if (INSTANCE==null){
            synchronized (UserInfo.class){
                if (INSTANCE==null){
                    INSTANCE = new UserInfo(context);
                }
            }
        }
        return INSTANCE;
    }
    /**
     *  获取userId
     */
    public String getUserId() {
        // A stored id of 0 means no user and yields an empty string. Otherwise the id is read
        // again and turned into text, so 42 becomes "42".
        int userId = (int)PreferenceUtils.getPreference(context,"Userid",0);
        String name = userId==0?"":""+(int)PreferenceUtils.getPreference(context,"Userid",0);
        return name;
    }
    /**
     *  获取userToken
     */
    public String getUserToken() {
        return (String) PreferenceUtils.getPreference(context,"token","");
    }

    public String getdishStr(){
        return (String) PreferenceUtils.getPreference(context,"dishStr","");
    }
    public String getcompanyId(){
        return (String) PreferenceUtils.getPreference(context,"companyId","");
    }
    public String geteventIdStr(){
        return (String) PreferenceUtils.getPreference(context,"eventIdStr","");
    }
    /**
     * 退出登录时清除存储数据
     */
    public void setNull(){
        // Only token, STATUS, level, the profile fields and isBindingWechat are reset. Userid,
        // dishStr, companyId and eventIdStr keep their stored values.
        PreferenceUtils.putPreference(context,"token","");
        PreferenceUtils.putPreference(context,"STATUS",false);
        PreferenceUtils.putPreference(context,"level",0);
        PreferenceUtils.putPreference(context,"userSign","");
        PreferenceUtils.putPreference(context,"username","");
        PreferenceUtils.putPreference(context,"headerPic","");
        PreferenceUtils.putPreference(context,"sex","");
        PreferenceUtils.putPreference(context,"telephone","");
        PreferenceUtils.putPreference(context,"isBindingWechat",0);
    }
}
