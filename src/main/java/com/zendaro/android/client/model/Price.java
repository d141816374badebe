package com.zendaro.android.client.model;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The Price is a stringy JavaBean representation of a price.
 */

public class Price implements Serializable {
	
	/**
	 * Serial version of this class.
	 */
	private static final long serialVersionUID = 7526472295622776147L;
	
	/**
	 * Integral value of the price.
	 */
	private Integer integral;
	
	/**
	 * Price string.
	 */
	private String price;
	
	
	/**
	 * Equality looks only at the integral value. Two prices with different price strings but the
	 * same integral are equal, and so are two with a null integral.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if ((obj == null) || !(obj instanceof Price)) {
			return false;
		}

		Price b = (Price) obj;
		return new EqualsBuilder().append(this.integral, b.integral).isEquals();
	}

    /**
     * Hash uses only the integral, to stay consistent with equals.
     */
    @Override
	public int hashCode() {
		return new HashCodeBuilder().append(this.integral).toHashCode();
	}


	/**
	 * @return the integral
	 */
	public Integer getIntegral() {
		return integral;
	}

	/**
	 * @param integral the integral to set
	 */
	public void setIntegral(Integer integral) {
		this.integral = integral;
	}

	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}

	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return "Price{" +
			"integral=" + integral +
			", price='" + price + '\'' +
			'}';
	}
}
