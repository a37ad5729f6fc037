/*
 * Plain holder for one promoted-app record. Every field starts null and is filled through its
 * setter. Only the name, image and package name can be read back, through the three getters.
 */
package com.garretia.photobackgroundchanger.json;

/**
 * One entry of the promoted-apps feed.
 */
public class AppInfo {

	private String name;
	private String banner;
	private String category;
	private String app;
	private String desc;
	private String downloads;
	private String id;
	private String image;
	/**
	 * These are boxed types, so isWeb and order stay null, not false or zero, when a record never
	 * sets them.
	 */
	private Boolean isWeb;
	private Integer order;
	private String packageName;
	private String rating;
	private String trackingUrl;
	/**
	 * Values are stored exactly as passed in; no setter trims, validates or rejects null.
	 */
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDownloads(String downloads) {
		this.downloads = downloads;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIsWeb(Boolean isWeb) {
		this.isWeb = isWeb;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setTrackingUrl(String trackingUrl) {
		this.trackingUrl = trackingUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
