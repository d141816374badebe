package com.zendaro.android.windowshopper.client.model;

/**
 * The content of a list entry: the item it holds.
 */
public class ContentType {

	private Item item;

	public Item getItem() {
		return item;
	}

	public void setItem(Item item) {
		this.item = item;
	}
}
