/*
 * Pairs a name with an image reference as two public strings.
 */
package com.lorlaza.footballmatch.bean;

public class FootballTechDes {
	
	public String name;
	public String imgRes;
	
	public FootballTechDes(){
		
	}

}
