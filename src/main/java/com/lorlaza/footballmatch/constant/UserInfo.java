package com.lorlaza.footballmatch.constant;

import android.content.Context;

import com.lorlaza.footballmatch.utils.SPUtils;

/**
 * Process-wide singleton. The context from the first getInstance call is kept, and later calls
 * ignore their argument.
 */
public class UserInfo {
    private Context context;
    private static UserInfo INSTANCE;
    private UserInfo(Context context){
        this.context = context;
    }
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
        // 0 is the stored default meaning no user. It yields "" rather than "0".
        int userId = (int)SPUtils.get(context,"Userid",0);
        String name = userId==0?"":""+(int)SPUtils.get(context,"Userid",0);
        return name;
    }
    /**
     *  获取userToken
     */
    public String getUserToken() {
        // The stored value must be a String, or this cast throws ClassCastException.
        return (String) SPUtils.get(context,"token","");
    }

    public String getdishStr(){
        return (String) SPUtils.get(context,"dishStr","");
    }
    public String getcompanyId(){
        return (String) SPUtils.get(context,"companyId","");
    }
    public String geteventIdStr(){
        return (String) SPUtils.get(context,"eventIdStr","");
    }
    /**
     * 退出登录时清除存储数据
     */
    public void setNull(){
        SPUtils.put(context,"token","");
        SPUtils.put(context,"STATUS",false);
        SPUtils.put(context,"level",0);
        SPUtils.put(context,"userSign","");
        SPUtils.put(context,"username","");
        SPUtils.put(context,"headerPic","");
        SPUtils.put(context,"sex","");
        SPUtils.put(context,"telephone","");
        SPUtils.put(context,"isBindingWechat",0);
    }
}
