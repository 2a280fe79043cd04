/*
 * Carries one permission entry with its id, name, text, image address and an int telling whether
 * it is held, kept in private fields behind getters and setters that only copy values.
 */
package com.lorlaza.footballmatch.bean;

public class FindPermissionBean {
	private String imgUrl;
	private int permissionId;
	/**
	 * Kept as an int rather than a boolean, so any value that arrives is stored unchanged; no
	 * setter checks it.
	 */
	private int hasPermission;
	private String content;
	private String permissionName;
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public int getPermissionId() {
		return permissionId;
	}
	public void setPermissionId(int permissionId) {
		this.permissionId = permissionId;
	}
	public int getHasPermission() {
		return hasPermission;
	}
	public void setHasPermission(int hasPermission) {
		this.hasPermission = hasPermission;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getPermissionName() {
		return permissionName;
	}
	public void setPermissionName(String permissionName) {
		this.permissionName = permissionName;
	}
	
}
