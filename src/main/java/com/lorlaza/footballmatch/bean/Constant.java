/*
 * Shared constants: message type strings, a separator, int request codes, WeChat app key fields
 * and an image-processing query prefix.
 */
package com.lorlaza.footballmatch.bean;

public class Constant {
    /**
     * These strings and the int codes below are static but not final, so any code can reassign
     * them at run time.
     */
    public static String _ALL_MSG = "allmsg";
    public static String _CHAT_MSG = "chatmsg";
    public static String _SYS_PROMPT = "sysprompt";
    public static String _BAR_MSG = "barmsg";
    public static String _MATCH_MSG = "matchmsg";
    public static String _SEPARATOR = "::";

    public static int Match_to_Select = 101;
    public static int Match_to_Odds = 102;
    public static int To_Login = 103;
    public static int Login_back_Main = 104;
    public static int Login_back_Mine = 105;
    public static int Game_to_opinion = 106;
    public static int opinion_back_game = 107;
    public static int Opinion_To_Login = 108;
    public static int AD_to_Main = 109;

    public static int post_succesed = 110;

    public static int to_post = 111;


    public final static String APP_ID_WX = "YOUR_WECHAT_APP_ID";// 微信开放平台申请到的app_id;
    public final static String APP_SECRET_WX = "YOUR_WECHAT_APP_SECRET";// 微信开放平台申请到的app_secret;
    /**
     * Ends with a comma, so text appended after it continues the same resize parameter list.
     */
    public static final String APP_PICTURE_COMPRESS = "?x-oss-process=image/resize,m_fill,";
}
