/*
 * Plain mutable holder for three strings, an id, a name and a link, which are set by the
 * constructor or the setters and read back unchanged by the getters.
 */
package com.branetra.Objects;

public class ItemImage {

	private String id;
	private String name;
	private String link;
	
	public ItemImage(String id, String name, String link) {
		super();
		this.id = id;
		this.name = name;
		this.link = link;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	public String getLink() {
		return link;
	}
}
