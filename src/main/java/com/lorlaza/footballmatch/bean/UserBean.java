/*
 * Gives BaseEntity a concrete DataBean, so the data part parses into a session token plus profile
 * fields that are read through getters only.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 登录/注册响应: {code, msg, data:用户信息}
 */
public class UserBean extends BaseEntity<UserBean.DataBean> {

    public static class DataBean {
        private String token;
        private int userId;
        private String username;
        private String headerPic;
        private String userSign;
        /**
         * sex is a String here, the same type ModifyUSexBean returns.
         */
        private String sex;
        private int level;
        private String telephone;
        /**
         * isBindingWechat is an int, not a boolean, so callers compare its numeric value.
         */
        private int isBindingWechat;

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getHeaderPic() {
            return headerPic;
        }

        public String getUserSign() {
            return userSign;
        }

        public String getSex() {
            return sex;
        }

        public int getLevel() {
            return level;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getIsBindingWechat() {
            return isBindingWechat;
        }
    }
}
