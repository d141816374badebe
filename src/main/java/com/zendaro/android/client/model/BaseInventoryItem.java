package com.zendaro.android.client.model;

import java.io.Serializable;

/**
 * Fields shared by the catalog's products and offers.
 */
public class BaseInventoryItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Integer categoryId;
	private String title;
	private String description;
	private String url;
	private String imageUrl;
	private Integer imageSize;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public Integer getImageSize() {
		return imageSize;
	}

	public void setImageSize(Integer imageSize) {
		this.imageSize = imageSize;
	}

	/**
	 * The image URL for the asked size. The stored URL was made at imageSize, and the image
	 * service carries the size as a path segment, e.g. ".../images/60/1001.png" at 400 gives
	 * ".../images/400/1001.png".
	 */
	public String getImageUrl(int size) {
		if (imageUrl == null || imageSize == null) {
			return imageUrl;
		}
		return imageUrl.replace("/" + imageSize + "/", "/" + size + "/");
	}

	@Override
	public String toString() {
		return "id=" + id +
			", categoryId=" + categoryId +
			", title='" + title + '\'' +
			", url='" + url + '\'' +
			", imageUrl='" + imageUrl + '\'';
	}
}
