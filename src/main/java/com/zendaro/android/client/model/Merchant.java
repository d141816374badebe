package com.zendaro.android.client.model;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The Merchant holds information about the merchant for an {@link Offer}.
 *
 */
public class Merchant implements Serializable {

	/**
	 * Serial version of the class
	 */
	private static final long serialVersionUID = 7526472295622776147L;

	private String name;
	private Integer id;
	
	/**
	 * The merchant rating image url
	 */
	private String merchantRatingImageUrl;
	
	/**
	 * The merchant logo image url
	 */
	private String merchantLogoImageUrl;



	/**
	 * Hash is built from the id alone, matching equals, so merchants that share an id hash alike
	 * whatever their other fields.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(this.id).toHashCode();
	}

	/**
	 * Two merchants are equal when their ids match. The name and image URLs are ignored. Two
	 * merchants with a null id compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if ((obj == null) || !(obj instanceof Merchant)) {
			return false;
		}

		Merchant b = (Merchant) obj;
		return new EqualsBuilder().append(this.id, b.id).isEquals();
	}
	
	@Override
	public String toString() {
		return "Merchant{" +
			"name='" + name + '\'' +
			", id=" + id +
			", merchantRatingImageUrl='" + merchantRatingImageUrl + '\'' +
			", merchantLogoImageUrl='" + merchantLogoImageUrl + '\'' +
			'}';
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param name
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public String getMerchantRatingImageUrl() {
		return merchantRatingImageUrl;
	}

	public void setMerchantRatingImageUrl(String merchantRatingImageUrl) {
		this.merchantRatingImageUrl = merchantRatingImageUrl;
	}

	public String getMerchantLogoImageUrl() {
		return merchantLogoImageUrl;
	}

	public void setMerchantLogoImageUrl(String merchantLogoImageUrl) {
		this.merchantLogoImageUrl = merchantLogoImageUrl;
	}

}
