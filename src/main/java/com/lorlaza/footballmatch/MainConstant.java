/*
 * Package-private holder for a non-final static app-id string in a nested class.
 */
package com.lorlaza.footballmatch;

class MainConstant {

    public static class WX{
        public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";//app_id
    }


}
