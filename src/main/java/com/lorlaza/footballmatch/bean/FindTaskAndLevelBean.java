/*
 * Describes one scoring rule or task with its id, text, image, points, finished flag and an
 * optional cap, flagged by isSetUpper with its amount in scoreUpperValue. Getters and setters only
 * copy fields.
 */
package com.lorlaza.footballmatch.bean;

public class FindTaskAndLevelBean {
	private String imgUrl;
	/**
	 * Paired with scoreUpperValue, but nothing here links the two; each setter writes its own
	 * field alone, so the values can disagree.
	 */
	private int isSetUpper;
	private int scoreUpperValue;
	private String scoreRuleContent;
	private int ruleId;
	private int isFinished;
	private int scoreValue;
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public int getIsSetUpper() {
		return isSetUpper;
	}
	public void setIsSetUpper(int isSetUpper) {
		this.isSetUpper = isSetUpper;
	}
	public int getScoreUpperValue() {
		return scoreUpperValue;
	}
	public void setScoreUpperValue(int scoreUpperValue) {
		this.scoreUpperValue = scoreUpperValue;
	}
	public String getScoreRuleContent() {
		return scoreRuleContent;
	}
	public void setScoreRuleContent(String scoreRuleContent) {
		this.scoreRuleContent = scoreRuleContent;
	}
	public int getRuleId() {
		return ruleId;
	}
	public void setRuleId(int ruleId) {
		this.ruleId = ruleId;
	}
	public int getIsFinished() {
		return isFinished;
	}
	public void setIsFinished(int isFinished) {
		this.isFinished = isFinished;
	}
	public int getScoreValue() {
		return scoreValue;
	}
	public void setScoreValue(int scoreValue) {
		this.scoreValue = scoreValue;
	}
	
}
