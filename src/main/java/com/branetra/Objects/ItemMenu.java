/*
 * Describes one menu category with five string fields: id, name, image link, total clip count and
 * thumbnail. MyJson.getMenuItemList uses the empty constructor and sets only id, name and image
 * link, so totalClips and thumb keep the "" they start with.
 */
package com.branetra.Objects;

public class ItemMenu {

	private String id;
	private String name;
	private String imageLink;
	private String totalClips;
	private String thumb;
	
	public ItemMenu(String id, String name, String imageLink, String totalClips, String thumb) {
		super();
		this.id = id;
		this.name = name;
		this.imageLink = imageLink;
		this.totalClips = totalClips;
		this.thumb = thumb;
	}
	
	/**
	 * Starts every field as "" rather than null, so getters on a partly filled item return empty
	 * text instead of null.
	 */
	public ItemMenu() {
		super();
		this.id = "";
		this.name = "";
		this.imageLink = "";
		this.totalClips = "";
		this.thumb = "";
	}
	
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getThumb() {
		return thumb;
	}
	
	/**
	 * The setter is singular while the getter is getTotalClips; both act on the same totalClips
	 * field.
	 */
	public void setTotalClip(String totalClips) {
		this.totalClips = totalClips;
	}
	public String getTotalClips() {
		return totalClips;
	}
	
	public void setMenuId(String id) {
		this.id = id;
	}
	public String getMenuId() {
		return id;
	}
	
	public void setMenuName(String name) {
		this.name = name;
	}
	public String getMenuName() {
		return name;
	}
	
	public void setImageLink(String imageLink) {
		this.imageLink = imageLink;
	}
	public String getImageLink() {
		return imageLink;
	}
}
