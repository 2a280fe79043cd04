/*
 * Wraps one userSign string in a public field plus a getter and setter.
 */
package com.lorlaza.footballmatch.bean;

public class ModifyUSignBean {
	public String userSign;

	public String getUserSign() {
		return userSign;
	}

	public void setUserSign(String userSign) {
		this.userSign = userSign;
	}
}
