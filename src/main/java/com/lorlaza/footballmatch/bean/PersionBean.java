/*
 * Holds a user's profile counters: attention, fan and article counts, level, signIn, totalScore,
 * restScore and nextMinScore. Private fields are reached through getters and setters that only
 * copy values, and nothing is derived.
 */
package com.lorlaza.footballmatch.bean;

public class PersionBean {
	private int attentionNum;
	private int restScore;
	private int fansNum;
	private int articleNum;
	private int level;
	/**
	 * signIn is an int, not a boolean, so any value is stored unchanged.
	 */
	private int signIn;
	private int totalScore;
	private int nextMinScore;
	public int getAttentionNum() {
		return attentionNum;
	}
	public void setAttentionNum(int attentionNum) {
		this.attentionNum = attentionNum;
	}
	public int getRestScore() {
		return restScore;
	}
	public void setRestScore(int restScore) {
		this.restScore = restScore;
	}
	public int getFansNum() {
		return fansNum;
	}
	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}
	public int getArticleNum() {
		return articleNum;
	}
	public void setArticleNum(int articleNum) {
		this.articleNum = articleNum;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getSignIn() {
		return signIn;
	}
	public void setSignIn(int signIn) {
		this.signIn = signIn;
	}
	public int getTotalScore() {
		return totalScore;
	}
	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}
	public int getNextMinScore() {
		return nextMinScore;
	}
	public void setNextMinScore(int nextMinScore) {
		this.nextMinScore = nextMinScore;
	}
	
}
