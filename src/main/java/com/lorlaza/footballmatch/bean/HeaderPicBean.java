/*
 * Wraps a single headerPic string, reachable as a public field or through its getter and setter.
 */
package com.lorlaza.footballmatch.bean;

public class HeaderPicBean {
	public String headerPic;

	public String getHeaderPic() {
		return headerPic;
	}

	public void setHeaderPic(String headerPic) {
		this.headerPic = headerPic;
	}
}
