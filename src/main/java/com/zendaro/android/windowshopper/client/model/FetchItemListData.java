/*
 * Pairs a success or error code with an item list, as a plain holder with no checks.
 */
package com.zendaro.android.windowshopper.client.model;

public class FetchItemListData {

	private static final long serialVersionUID = 1L;

	public enum ResultCode {
		ERROR, SUCCESS;
	}

	private ResultCode resultCode;
	private ItemList itemList;

	public ResultCode getResultCode() {
		return resultCode;
	}

	public void setResultCode(ResultCode resultCode) {
		this.resultCode = resultCode;
	}

	public ItemList getItemList() {
		return itemList;
	}

	public void setItemList(ItemList itemList) {
		this.itemList = itemList;
	}

	/**
	 * Starts from Object.toString, which gives the class name and hash code, then appends both
	 * fields; a null field prints as null.
	 */
	public String toString() {
		return new StringBuilder(super.toString()).append(", resultCode: ").append(resultCode)
				.append(", itemList: ").append(itemList).toString();
	}

}
