/*
 * Holds one entry of a level number, a title and a link string.
 */
package com.dranerel.transtax.vo;

public class LinkVo {
	public int level = 0;
	public String title = "";
	public String link = "";
	
	public LinkVo (int level, String title, String link) {
		this.level = level;
		this.title = title;
		this.link = link;
	}
}
