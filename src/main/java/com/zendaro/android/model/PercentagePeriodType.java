package com.zendaro.android.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of percentages together with a period. period is a primitive int, so an unset period
 * reads as 0, and no unit for it is defined in this class.
 */
public class PercentagePeriodType {

	protected List<Percentage> percentage;
	protected int period;

	/**
	 * Gets the value of the percentage property.
	 *
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * This is why there is not a <CODE>set</CODE> method for the percentage property.
	 *
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getPercentage().add(newItem);
	 * </pre>
	 *
	 *
	 */
	public List<Percentage> getPercentage() {
		// Created on first access, so this never returns null; the list is live, and adding to it
		// changes this object.
		if (percentage == null) {
			percentage = new ArrayList<Percentage>();
		}
		return this.percentage;
	}

	/**
	 * Gets the value of the period property.
	 *
	 */
	public int getPeriod() {
		return period;
	}

	/**
	 * Sets the value of the period property.
	 *
	 */
	public void setPeriod(int value) {
		this.period = value;
	}

	/**
	 * One typed percentage. percentType is a free string with no checking, and percent is a
	 * BigDecimal that may be null.
	 */
	public static class Percentage {

		protected String percentType;
		protected BigDecimal percent;

		/**
		 * Gets the value of the percentType property.
		 *
		 * @return possible object is
		 *         {@link String }
		 */
		public String getPercentType() {
			return percentType;
		}

		/**
		 * Sets the value of the percentType property.
		 *
		 * @param value
		 *            allowed object is
		 *            {@link String }
		 */
		public void setPercentType(String value) {
			this.percentType = value;
		}

		/**
		 * Gets the value of the percent property.
		 *
		 * @return possible object is
		 *         {@link BigDecimal }
		 */
		public BigDecimal getPercent() {
			return percent;
		}

		/**
		 * Sets the value of the percent property.
		 *
		 * @param value
		 *            allowed object is
		 *            {@link BigDecimal }
		 */
		public void setPercent(BigDecimal value) {
			this.percent = value;
		}

	}

}
