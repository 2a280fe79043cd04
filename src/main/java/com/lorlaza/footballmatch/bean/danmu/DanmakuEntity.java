package com.lorlaza.footballmatch.bean.danmu;

import java.util.List;

/**
 * 一条弹幕; type 1 为带头像和昵称的用户弹幕, 其余显示 richText (为空时显示 text)
 */
public class DanmakuEntity {
    private int type;
    private String avatar;
    private String name;
    private String text;
    private List<RichMessage> richText;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<RichMessage> getRichText() {
        return richText;
    }

    /**
     * 富文本的一段: type "text" 显示 content (color 为 #RRGGBB, 可空); type "icon" 显示名为 content 的 drawable
     */
    public static class RichMessage {
        public String type;
        public String content;
        public String color;
    }
}
