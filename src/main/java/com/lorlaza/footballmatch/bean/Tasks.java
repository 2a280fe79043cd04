/*
 * A daily task's name paired with an int progress value.
 */
package com.lorlaza.footballmatch.bean;

/**
 * 每日任务
 */
public class Tasks {
    public String taskName;
    public int progress;
}
