/*
 * Two int results of a share action: a level and a total score.
 */
package com.lorlaza.footballmatch.bean;

public class ShareResult {
    public int level;
    public int totalScore;
}
