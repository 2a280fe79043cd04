/*
 * Describes one step of a path for HtmlParser.findByPath: a tag name plus either one zero-based
 * position among siblings with that tag or an inclusive range start to end. index carries the
 * single position and is -1 when the step spans more than one position; isRange is true only when
 * end is greater than start. toString renders the step as JSON-like text.
 */
package com.tordarel.seed.model.html;

import com.alibaba.fastjson.JSONObject;
import com.tordarel.seed.utils.StringUtil;

/**
 * 元素搜索路径
 */
public class ElementFindPath {
    /**
     * 标签名称
     */
    private String tag;

    /**
     * 索引位置, 从0开始
     */
    private int index;

    /**
     * <p> 开始位置, 用于两个序号之间元素
     */
    private int start;

    /**
     * <p> 结束位置, 用于两个序号之间元素
     */
    private int end;

    /**
     * start, end and index are all 0 here, so this step matches the first sibling with the tag.
     */
    public ElementFindPath(String tag){
        this.tag = tag;
        this.index = 0;
        this.start = 0;
        this.end = 0;
    }
    public ElementFindPath(String tag, int index){
        this.tag = tag;
        this.index = index;
        this.start = index;
        this.end = index;
    }
    /**
     * ("LI",0,6) gives index -1 and isRange true, matching LI positions 0 to 6; ("LI",2,2) gives
     * index 2, and a negative start leaves index at -1.
     */
    public ElementFindPath(String tag, int start, int end){
        this.tag = tag;
        this.start = start;
        this.end = end;
        this.index = -1;
        if(this.start>=0)   if(this.start==this.end) this.index = this.start;
    }
    public ElementFindPath(JSONObject json){
        if(json!=null){
            String tag = json.getString("tag");
            // A missing or empty "tag" leaves tag null, and such a step then matches no element.
            if(StringUtil.notEmptyOrNull(tag)) this.tag = tag;

            // All three keys must be present, because a missing key yields a null Integer and
            // unboxing it into int throws NullPointerException.
            this.index = json.getInteger("index");
            this.start = json.getInteger("start");
            this.end = json.getInteger("end");
            // The else binds to the inner if: with start at least 0 and start unequal to end,
            // index becomes -1, while a negative start keeps the index read from JSON.
            if(this.start>=0)   if(this.start==this.end) this.index = this.start; else this.index = -1;
        }
    }

    /**
     * 返回是否有范围
     */
    public boolean isRange(){
        return this.getEnd() > this.getStart();
    }

    public int getStart(){
        return this.start;
    }
    public int getEnd(){
        return this.end;
    }

    public String getTag() {
        return tag;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("tag:\"").append(this.getTag()).append("\",");
        builder.append("index:").append(this.getIndex()).append(",");
        builder.append("start:").append(this.getStart()).append(",");
        builder.append("end:").append(this.getEnd());
        builder.append("}");
        return builder.toString();
    }
}
