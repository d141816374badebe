package com.zendaro.android.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A rating value with its images. value may be null when unset, and the image list is created
 * lazily.
 */
public class RatingType {

	protected List<ImageType> image;
	protected BigDecimal value;

	/**
	 * Gets the value of the image property.
	 *
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * This is why there is not a <CODE>set</CODE> method for the image property.
	 *
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getImage().add(newItem);
	 * </pre>
	 *
	 *
	 * Objects of the following type(s) are allowed in the list
	 * {@link ImageType }
	 *
	 * @return List
	 */
	public List<ImageType> getImage() {
		// Created on first access, so this never returns null; the field can still be null.
		if (image == null) {
			image = new ArrayList<ImageType>();
		}
		return this.image;
	}

	/**
	 * Gets the value of the value property.
	 *
	 * @return possible object is
	 *         {@link BigDecimal }
	 */
	public BigDecimal getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link BigDecimal }
	 */
	public void setValue(BigDecimal value) {
		this.value = value;
	}

}
