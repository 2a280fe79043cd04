/*
 * Builds a tree of nodes from HTML text in one pass: a container node (the root or a TAG pair)
 * keeps children in subElements, and a CONTENT, COMMENT or ALONE node is a leaf. continueParse
 * scans characters, cuts out each "<...>" span and hands it to parseTag, which classifies it with
 * TagElement. While the last child is an open tag pair, new text and tags go into that child, and
 * opening tags recurse into it with the scan position shared. A closing tag either closes a
 * matching open child or becomes this node's own endTag, which ends this node's scan and returns
 * control to its parent. findByPath then selects nodes by tag name and position among same-named
 * siblings.
 */
package com.tordarel.seed.model.html;

import com.tordarel.seed.utils.ArrayUtils;
import com.tordarel.seed.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Html解析器
 */
public class HtmlParser implements Serializable {
    /**
     * 开始标签
     */
    private TagElement beginTag;
    /**
     * 结束标签
     */
    private TagElement endTag;
    /**
     * 标签名称
     */
    private String tag;
    /**
     * 标签属性
     */
    private Map<String, String> properties;
    /**
     * 内容
     */
    private String content;

    /**
     * 元素类型
     */
    private ElementType type;
    /**
     * 子节点
     */
    private List<HtmlParser> subElements;

    public HtmlParser(){
        this.initData();
    }
    public HtmlParser(String source){
        // 初始化数据
        this.initData();
        // 解析元素
        this.parseElement(source);
    }
    /**
     * tag starts as the empty string, so content and comment nodes carry tag "" and never match a
     * non-empty tag name in findByPath.
     */
    private void initData(){
        // 初始化数据
        this.subElements = new ArrayList<>();
        this.beginTag = null;
        this.endTag = null;
        this.properties = new HashMap<>();
        this.content = "";
        this.tag = "";
    }

    /**
     * 解析元素
     * @return [int]  返回解析到第几个字符串位置
     */
    public int parseElement(String source){
        // The root scan starts at position 0 with no parent tag.
        return this.parseElement(source.toCharArray(), 0, null);
    }
    public int parseElement(char [] chars, int pos, TagElement parentTag){
        // An empty array with pos 0 returns 0 at once.
        if(ArrayUtils.isEmpty(chars)&&pos==chars.length) return pos;
        if(parentTag!=null){
            if(TagType.COMMENT == parentTag.getType()){
                this.appendCommentElement(parentTag, this.isSub());
            }else if(TagType.ALONE == parentTag.getType()){
                this.appendAloneElement(parentTag, this.isSub());
            }else{
                // A child created for an opening tag first adds that tag as its own child, then
                // keeps scanning from pos.
                if(TagType.HEAD == parentTag.getType()){
                    this.appendElementBegin(parentTag);
                    pos = this.continueParse(chars, pos);
                }else if(TagType.TAIL == parentTag.getType()){
                    if(this.isSubEndTag(parentTag)){
                        this.appendElementEnd(parentTag);
                    }else{
                        pos = this.continueParse(chars, pos);
                    }
                }
            }
        }else{
            pos = this.continueParse(chars, pos);
        }
        return pos;
    }
    private int continueParse(char [] chars, int pos){
        // isBeginTag makes a second "<" inside an open tag count as ordinary text, and a ">"
        // outside a tag count as text too.
        Boolean isBeginTag = false;
        StringBuffer sb = new StringBuffer();
        int i = pos;
        for (; i < chars.length; i++) {
            char c = chars[i];
            if(Content.TAG_PREFIX==c&&!isBeginTag){ // 匹配到“<”
                isBeginTag = true;
                // 如果缓存有数据, 则直接添加内容对象
                if(sb.length()>0){
                    // Text collected before a "<" is flushed first, into the open last child if
                    // there is one.
                    this.appendContentElement(sb.toString(), this.isSub());
                    sb = new StringBuffer();
                }
                sb.append(c);
            }else if(Content.TAG_SUFFIX==c&&isBeginTag){// 匹配到“>”
                sb.append(c);
                // parseTag may return a later position when the tag recursed into a child; the
                // loop then resumes just after it.
                i = this.parseTag(sb.toString(), chars, i);

                sb = new StringBuffer();
                isBeginTag = false;
                // A set endTag means the closing tag belongs to this node, so scanning stops and
                // the caller resumes after its ">".
                if(endTag!=null) return i;
            }else{
                sb.append(c);
            }
        }
        // 如果缓存有数据, 则直接添加内容对象
        if(sb.length()>0&&StringUtil.isVisible(sb.toString())) this.appendContentElement(sb.toString(), this.isSub());
        // When the input runs out, this returns chars.length.
        return i;
    }
    /**
     * 添加内容对象
     */
    private void appendContentElement(String source, boolean isSub){
        // Only text that StringUtil.isVisible accepts becomes a node, so text it rejects adds
        // nothing.
        if(StringUtil.isVisible(source)){
            HtmlParser content = new HtmlParser();
            content.beginTag = null;
            content.endTag = null;
            content.type = ElementType.CONTENT;
            content.content = source;

            // When the last child is an open tag pair, the text goes inside that child instead of
            // becoming this node's sibling.
            if(isSub){
                ArrayUtils.safeAdd(this.getLastSubElement().subElements, content);
            }else {
                // 将当前内容对象添加到集合中
                ArrayUtils.safeAdd(this.subElements, content);
            }
        }
    }
    /**
     * 添加注释
     */
    private void appendCommentElement(TagElement commentTag, boolean isSub){
        HtmlParser content = new HtmlParser();
        content.type = ElementType.COMMENT;
        if(StringUtil.isVisible(commentTag.getSource())){
            // The stored text is the whole comment source, including its "<!--" and "-->" markers.
            content.content = commentTag.getSource();
        }else {
            content.content = "";
        }

        if(isSub){
            ArrayUtils.safeAdd(this.getLastSubElement().subElements, content);
        }else {
            // 将当前内容对象添加到集合中
            ArrayUtils.safeAdd(this.subElements, content);
        }
    }

    /**
     * 添加独立标签
     */
    private void appendAloneElement(TagElement aloneTag, boolean isSub){
        HtmlParser tagElement = new HtmlParser();
        tagElement.beginTag = aloneTag;
        tagElement.tag = aloneTag.getTag();
        // The node takes the TagElement's own properties map by reference.
        tagElement.properties = aloneTag.getProperties();
        tagElement.type = ElementType.ALONE;

        if(isSub){
            ArrayUtils.safeAdd(this.getLastSubElement().subElements, tagElement);
        }else {
            // 将元素对象添加到集合中
            ArrayUtils.safeAdd(this.subElements, tagElement);
        }
    }
    /**
     * 添加标签开始
     */
    private void appendElementBegin(TagElement beginTag){
        // Unlike the other append methods, this always adds to this node's own subElements;
        // callers pick the node that should own the new pair.
        HtmlParser tagElement = new HtmlParser();
        tagElement.beginTag = beginTag;
        tagElement.tag = beginTag.getTag();
        tagElement.properties = beginTag.getProperties();
        tagElement.content = "";
        tagElement.type = ElementType.TAG;
        // 将元素对象添加到集合中
        ArrayUtils.safeAdd(this.subElements, tagElement);
    }
    /**
     * 添加标签结束
     */
    private void appendElementEnd(TagElement endTag){
        if(subElements!=null&&subElements.size()>0){
            // Searching from the end sets endTag on the latest child whose name matches, ignoring
            // case.
            for (int i = subElements.size()-1; i >= 0; i--) {
                HtmlParser sub = subElements.get(i);
                if(sub!=null&&sub.getTag().equalsIgnoreCase(endTag.getTag())){
                    sub.endTag = endTag;
                    return;
                }
            }
        }
    }

    /**
     * 解析标签
     */
    private int parseTag(String source, char [] chars, int pos){
        // 解析出标签原素对象
        TagElement tagElement = new TagElement(source);
        if(TagType.COMMENT == tagElement.getType()){
            this.appendCommentElement(tagElement, this.isSub());
        }else if(TagType.ALONE == tagElement.getType()) {
            // 添加独立标签
            this.appendAloneElement(tagElement, this.isSub());
        }else if(TagType.HEAD == tagElement.getType()){
            if(this.isSubTag(tagElement)){
                HtmlParser subTag = this.getLastSubElement();
                if(subTag==null) subTag = new HtmlParser();

                // pos+1 skips the ">" just read; the last child adds this tag inside itself, scans
                // on and returns where it stopped.
                pos = subTag.parseElement(chars, pos+1, tagElement);
            }else{
                this.appendElementBegin(tagElement);
            }
        }else if(TagType.TAIL == tagElement.getType()){
            if(this.isSubEndTag(tagElement)){
                this.appendElementEnd(tagElement);
            }else{
                // A closing tag that matches no open child is taken as this node's own close, and
                // continueParse then returns.
                this.endTag = tagElement;
            }
        }
        return pos;
    }

    /**
     * <p> 判断是否为子标签的结尾标签
     */
    private Boolean isSubEndTag(TagElement endTag){
        if(TagType.TAIL == endTag.getType()){
            for (int i = subElements.size()-1; i >= 0; i--) {
                HtmlParser sub = subElements.get(i);
                // 匹配到前一组标签
                if(sub.type!=ElementType.CONTENT && ElementType.TAG==sub.type && sub.endTag==null){
                    if(sub.getTag().equalsIgnoreCase(endTag.getTag())) return true;
                }
            }
        }
        return false;
    }

    /**
     * <p> 判断是否为子标签
     */
    private Boolean isSubTag(TagElement tagElement){
        if(TagType.HEAD == tagElement.getType()){
            return this.isSub();
        }else{
            return false;
        }
    }

    /**
     * 判断将要添加的标签是否为子标签
     */
    private Boolean isSub(){
        HtmlParser subTag = this.getLastSubElement();
        // 判断构成子标签的条件
        if(subTag!=null&&ElementType.TAG == subTag.type
                && subTag.beginTag!=null&&subTag.endTag==null){
            return true;
        }
        return false;
    }

    /**
     * 返回最后一个元素
     */
    private HtmlParser getLastSubElement(){
        // Returns null for a node with no children.
        if(subElements!=null&&subElements.size()>0){
            return subElements.get(subElements.size()-1);
        }
        return null;
    }

    /**
     * 按路径搜索子元素(允许多节点)
     * culRoot.findByPath([new ElementFindPath("INPUT",1)]);
     * culRoot.findByPath([new ElementFindPath("LI",0,6),new ElementFindPath("a")]);
     * culRoot.findByPath([new ElementFindPath("LI",1),new ElementFindPath("a")]);
     */
    public List<HtmlParser> findByPath(List<ElementFindPath> findPath){
        // Removes the head of the caller's list, so the list is consumed. Each recursive call
        // gets its own copy of the remaining steps, but pass a fresh list on each call.
        if(findPath==null||findPath.size()==0) return null;

        ElementFindPath crtFindPath = findPath.get(0);
        findPath.remove(0);

        if(subElements==null||subElements.size()==0) return null;

        List<HtmlParser> result = new ArrayList<>();

        // sameTagIndex counts only children whose tag matches, so positions are among same-named
        // siblings; with children [LI, A, LI, LI], ("LI",1) picks the third child.
        int sameTagIndex = 0;
        for (int i = 0; i < subElements.size(); i++) {
            HtmlParser crtElement = subElements.get(i);
            if(crtElement.tag.equalsIgnoreCase(crtFindPath.getTag())){
                // A single step needs an exact position match, while a range step accepts any
                // position from start to end inclusive.
                if((!crtFindPath.isRange() && crtFindPath.getIndex()==sameTagIndex)
                        ||((crtFindPath.isRange() && crtFindPath.getStart()<=sameTagIndex
                        && crtFindPath.getEnd()>=sameTagIndex))){
                    // Only the last step adds matches; earlier steps collect what deeper calls
                    // find below each matching child.
                    if(findPath.size()>0){
                        List<HtmlParser> culElements = crtElement.findByPath(new ArrayList<>(findPath));
                        if(culElements!=null) result.addAll(culElements);
                    }else{
                        result.add(crtElement);
                    }
                }
                sameTagIndex ++;
            }
        }
        // An empty match gives null rather than an empty list.
        return result.size()>0?result:null;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public List<HtmlParser> getSubElements() {
        return subElements;
    }

    @Override
    public boolean equals(Object o) {
        // Equality falls back to Object identity, so two separately parsed trees are never equal.
        return super.equals(o);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static void main(String[] args) {
    }

}
