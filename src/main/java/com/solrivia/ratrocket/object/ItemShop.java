/*
 * Holds one shop entry's text attributes as plain strings, filled through setters and read through
 * getters; turning the price values into numbers is left to whoever reads them.
 */
package com.solrivia.ratrocket.object;

/**
 * Shop entry as read from data/items.xml; every attribute is kept as its string.
 */
public class ItemShop {
	private String id;
	private String name;
	private String description;
	private String icon;
	/**
	 * Both price fields stay strings; an attribute never set reads back as null.
	 */
	private String price;
	private String iprice;

	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getIprice() {
		return iprice;
	}
	public void setIprice(String iprice) {
		this.iprice = iprice;
	}
}
