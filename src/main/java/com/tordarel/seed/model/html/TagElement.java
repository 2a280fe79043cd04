/*
 * Parses one "<...>" span into a tag name, a TagType and a map of attributes. A span that starts
 * with "<!--" and ends with "-->" becomes COMMENT without further parsing. Otherwise parse walks
 * the characters once, tracking quotes and backslashes, takes the first word as the tag name and
 * stores each name=value pair with surrounding quotes removed. "</" marks it TAIL, "/" before ">"
 * after the name marks it ALONE, and a HEAD whose name starts with "!" or is LINK or META also
 * becomes ALONE.
 */
package com.tordarel.seed.model.html;

import com.tordarel.seed.utils.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 标签元素
 */
public class TagElement implements Serializable {
    /**
     * 标签名称
     */
    private String tag;

    /**
     * 标签类型
     */
    private TagType type;

    /**
     * 原文
     */
    private String source;

    /**
     * 标签属性
     */
    private Map<String, String> properties;

    public String getTag() {
        return tag;
    }

    public TagType getType() {
        return type;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public String getSource() {
        return source;
    }

    public TagElement(String source) {
        this.source = source;
        this.properties = new HashMap<>();
        // Null or empty source skips parsing, leaving tag and type null.
        if(StringUtil.notEmptyOrNull(source)) this.parse();
    }

    /**
     * 解析标签
     */
    private void parse(){
        // For a comment, tag stays null and the comment text lives only in source.
        if(this.isComment()) return;

        char[] chars = source.trim().toCharArray();

        Boolean beginParse = false;
        StringBuffer sb = new StringBuffer();
        Boolean inStringFrame = false;
        Boolean isSpecialChar = false;
        char prevChar = ' ';
        // 元素类型, 默认为头标签
        this.type = TagType.HEAD;
        // 属性的名称, 当读取到"="的时候, 此item视为属性的名称
        String propName = "";
        char c;
        int specialIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            c = chars[i];
            // 跳过标签开始符"<"
            if(Content.TAG_PREFIX==c) {
                prevChar = c;
                continue;
            }
            // 连续两个字符 "\\", 则不是字符串边框(针对JSON格式)
            if('\\'==c&&!isSpecialChar) {
                isSpecialChar = true;
                specialIndex = 0;
            }
            // 1. 判断"\"或"'"是否是字符串边框
            if((c=='"'||c=='\'')&&!isSpecialChar) inStringFrame = !inStringFrame;

            // 匹配到 "\\\"", 重置标记
            if(isSpecialChar) if(++specialIndex>1) isSpecialChar = false;

            // 2. 获取内容begin
            if((StringUtil.isVisible(c)&&Content.TAG_SUFFIX!=c&&(('/'!=c&&'='!=c)||inStringFrame))
                    ||(!StringUtil.isVisible(c)&&inStringFrame)){
                // Quotes themselves are kept here and removed later by delQuotes; "/", "=" and ">"
                // outside quotes are never collected.
                sb.append(c);
            }
            // 3. 判断元素类型
            if(c=='/'&&StringUtil.emptyOrNull(this.tag)&&prevChar==Content.TAG_PREFIX){
                this.type = TagType.TAIL;
            }else if(c==Content.TAG_SUFFIX&&prevChar=='/'&&StringUtil.notEmptyOrNull(this.tag)){
                // ALONE needs the name already set, which happens at a separator that isVisible
                // rejects; in "<br/>" the name is set only at ">", so the type stays HEAD.
                this.type = TagType.ALONE;
            }
            // 4. begin开关
            else if(StringUtil.emptyOrNull(this.tag)&&StringUtil.isVisible(c)&&!beginParse){
                beginParse = true;
            }
            // 5. end开关
            else if(StringUtil.emptyOrNull(this.tag)&&!StringUtil.isVisible(c)&&beginParse){
                this.tag = sb.toString();
                sb = new StringBuffer();
            }
            // 6. 属性名称
            else if(StringUtil.notEmptyOrNull(this.tag)
                    &&(StringUtil.isVisible(c)||(!StringUtil.isVisible(c)&&inStringFrame))
                        &&StringUtil.emptyOrNull(propName)&&c=='='){
                // "=" closes the attribute name only when no name is pending.
                propName = sb.toString();
                // 重置
                sb = new StringBuffer();
            }
            // 7. 属性值
            else if(StringUtil.notEmptyOrNull(this.tag)
                    &&((!StringUtil.isVisible(c)&&!inStringFrame)||isEndTag(i, chars))){
                // For "<a href=\"x\">", the ">" ends the value "\"x\"" with href pending, storing
                // href=x; a value with no pending name, such as a bare "disabled", is dropped.
                String propValue = sb.toString();
                // 重置
                sb = new StringBuffer();
                // 添加属性
                if(StringUtil.notEmptyOrNull(propName)){
                    this.appendProp(propName, propValue);
                    propName = "";
                }
            }
            // 8. 如果是最后一个标签, 则获取内容end
            if(this.isEndTag(i, chars)&&sb.length()>0){
                if(StringUtil.emptyOrNull(this.tag)){
                    this.tag = sb.toString();
                }else{
                    String propValue = sb.toString();
                    // 添加属性
                    if(StringUtil.notEmptyOrNull(propName)) this.appendProp(propName, propValue);
                }
                sb = new StringBuffer();
            }
            prevChar = c;
        }
        // For example "<!DOCTYPE html>" and "<meta charset=utf-8>" both end as ALONE.
        if(StringUtil.notEmptyOrNull(this.tag)&&this.type==TagType.HEAD&&this.isWhiteTag(this.tag)){
            this.type = TagType.ALONE;
        }
    }

    /**
     * <p> 当前标签是否是需要单独闭合的标签
     */
    private Boolean isWhiteTag(String tag){
        if(StringUtil.notEmptyOrNull(tag)){
            if(tag.startsWith("!")) return true;
            if(ArrayUtils.contains(Content.WHITES, tag.toUpperCase())) return true;
        }
        return false;
    }

    /**
     * 标识解析是否为注释: <!-- ? -->
     */
    private Boolean isComment(){
        // At least 7 characters are needed, so "<!---->" is a comment but "<!-->" is not.
        if(source.length()>=Content.COMMENT_BEGIN.length()+Content.COMMENT_END.length()){
            if(source.startsWith(Content.COMMENT_BEGIN)&&source.endsWith(Content.COMMENT_END)){
                this.type = TagType.COMMENT;
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为最后的结束标识('>')
     */
    private Boolean isEndTag(int i, char [] chars){
        // 如果超出长度, 视为结束
        if(i>=chars.length) return true;

        char current = chars[i];
        // 引号会提前结束, 忽略所有值, 直到找到">"
        // 连续两个字符 "\\", 则不是字符串边框(针对JSON格式)
        if(current=='\\'){
            for (int j = i+1; j < chars.length; j++) {
                char c = chars[i];
                if(StringUtil.isVisible(current)&&c=='>') return true;
            }
        }else{
            if(current=='>') return true;
        }
        return false;
    }

    /**
     * 添加属性
     */
    private void appendProp(String name, String value){
        properties.put(this.delQuotes(name), this.delQuotes(value));
    }

    /**
     * 去掉字符串的双引号
     */
    private String delQuotes(String value){
        if(StringUtil.notEmptyOrNull(value)&&value.length()>1
                &&(value.startsWith("\"")||value.startsWith("'"))){
            // The first character and the last character are removed whenever the value starts
            // with a quote; for example "'a'" becomes "a".
            value = value.substring(1);
            if(value.length()>0){
                value = value.substring(0, value.length()-1);
            }
        }
        return value;
    }

}
