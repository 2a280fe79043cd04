/*
 * Describes one task-wall entry: task and app details, score values, timing values and a received
 * flag.
 */
package com.lorlaza.footballmatch.bean;

public class TaskWall {

    /**
     * taskScore : 5
     * hasReceived : 0
     * appName : ddsh
     * allScore : 5
     * createTime : 1526386389000
     * taskName : dd
     * id : 2
     * appDownloadUrl : https://pt.3g.qq.com/category/tool/mobile/id/909025289?office_id=50&pid=2
     * appSize : 1个G
     */
    public int taskScore;
    public int hasReceived;
    public String appName;
    public int allScore;
    /**
     * createTime is a String even though the sample value is a number, so any time arithmetic must
     * parse it first.
     */
    public String createTime;
    public String taskName;
    public int id;
    public int overTime;
    public String appDownloadUrl;
    public String appSize;
    public int taskState = 0;
    public String receiveTime;

    public String appIcon;
    public int restScore;
    public int taskTime;
}
