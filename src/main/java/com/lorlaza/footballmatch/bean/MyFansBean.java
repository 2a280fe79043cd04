/*
 * Describes one fan entry: the fan's id, name, avatar, signature and level name, plus two int
 * flags, isAttention and isEach. State sits in private fields, reached only through getters and
 * setters that copy values as given.
 */
package com.lorlaza.footballmatch.bean;

public class MyFansBean {

	private String levelName;

	private int fansId;
	private String headerPic;
	private String userSign;
	private String username;
	private int isAttention;
	/**
	 * An int flag like isAttention; no method here derives one from the other.
	 */
	private int isEach;

	public int getIsEach() {
		return isEach;
	}

	public void setIsEach(int isEach) {
		this.isEach = isEach;
	}

	public int getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(int isAttention) {
		this.isAttention = isAttention;
	}

	public int getFansId() {
		return fansId;
	}

	public void setFansId(int fansId) {
		this.fansId = fansId;
	}

	public String getHeaderPic() {
		return headerPic;
	}

	public void setHeaderPic(String headerPic) {
		this.headerPic = headerPic;
	}

	public String getUserSign() {
		return userSign;
	}

	public void setUserSign(String userSign) {
		this.userSign = userSign;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
