/*
 * Permission entry with content text, a permission name, an image link, a 0/1 hasPermission flag
 * and postion.
 */
package com.lorlaza.footballmatch.bean;

public class ClassBean{




        private String content;

        private String permissionName;

        private String imgUrl;
        /**
         * 0 : 没有, 1: 有
         */
        private int hasPermission;

        /**
         * Plain int stored and returned unchanged; nothing here checks its range.
         */
        private int postion;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPermissionName() {
            return permissionName;
        }

        public void setPermissionName(String permissionName) {
            this.permissionName = permissionName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getHasPermission() {
            return hasPermission;
        }

        public void setHasPermission(int hasPermission) {
            this.hasPermission = hasPermission;
        }

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }


}
