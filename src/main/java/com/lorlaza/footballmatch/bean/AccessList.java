/*
 * Result wrapper pairing a code and message with a list of name-and-image items.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

public class AccessList {
    public int code;
    public String msg;
    public List<AccessItem> data;

    /**
     * AccessItem is an inner (non-static) class, so building one in code needs an enclosing
     * AccessList instance.
     */
    public class AccessItem {
        public String nameZh;
        public String imgUrl;
    }
}
