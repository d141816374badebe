package com.zendaro.android.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One offer with mostly optional fields. Boxed fields (mature, bidded, productId) can be null to
 * mean absent. The primitive ids (merchantId, id, categoryId) read as 0 when never set. Every
 * setter stores the value as given, with no validation or derivation.
 */
public class OfferType {

	protected String type;
	protected String title;
	/**
	 * This is a Boolean, not a boolean. isMature can return null, and writing if
	 * (offer.isMature()) then throws NullPointerException; Boolean.TRUE.equals(offer.isMature())
	 * avoids that.
	 */
	protected Boolean mature;
	protected String description;
	protected String manufacturer;
	/**
	 * url and rawUrl are held separately and set independently; neither is derived from the other
	 * here.
	 */
	protected Url url;
	protected String rawUrl;
	/**
	 * images (a list wrapper) and image (a single entry) coexist. Nothing keeps the single image
	 * among, or consistent with, the list.
	 */
	protected Images images;
	protected ImageType image;
	/**
	 * skus (a list wrapper) and sku (a single string) are independent fields with no link enforced
	 * between them.
	 */
	protected Skus skus;
	protected String sku;
	protected String longDescription;
	protected Url detailUrl;
	protected PriceType price;
	protected PriceType originalPrice;
	/**
	 * Stored as received, not computed from price and originalPrice. With BigDecimal, equals also
	 * compares scale, so 10.0 and 10.00 are unequal; compareTo returns 0 for them.
	 */
	protected BigDecimal markdownPercent;
	protected PriceType shipCost;
	protected PriceType tax;
	/**
	 * Not computed here from price, shipCost and tax. The value stays whatever the setter was
	 * given, even if the parts change later.
	 */
	protected PriceType totalPrice;
	protected Boolean bidded;
	protected String merchantProductId;
	protected String merchantName;
	protected RatingType merchantRating;
	protected String merchantLogoUrl;
	protected String condition;
	protected String stock;
	protected String originPostalCode;
	protected PriceType shipAmount;
	protected String shipType;
	protected BigDecimal shipWeight;
	protected String promotion;
	/**
	 * A BigDecimal that may be null. Sorting offers by relevancy needs a null check and compareTo,
	 * not equals.
	 */
	protected BigDecimal relevancy;
	protected long merchantId;
	/**
	 * Unlike merchantId, id and categoryId, this id is boxed, so "no product" is null rather than
	 * 0.
	 */
	protected Long productId;
	protected long id;
	protected long categoryId;

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets the value of the title property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the value of the title property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setTitle(String value) {
		this.title = value;
	}

	/**
	 * Gets the value of the mature property.
	 *
	 * @return possible object is
	 *         {@link Boolean }
	 */
	public Boolean isMature() {
		// Returns the boxed value unchanged, which may be null; see the note on the field.
		return mature;
	}

	/**
	 * Sets the value of the mature property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Boolean }
	 */
	public void setMature(Boolean value) {
		this.mature = value;
	}

	/**
	 * Gets the value of the description property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the manufacturer property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * Sets the value of the manufacturer property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	/**
	 * Gets the value of the url property.
	 *
	 * @return possible object is
	 *         {@link Url }
	 */
	public Url getUrl() {
		return url;
	}

	/**
	 * Sets the value of the url property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Url }
	 */
	public void setUrl(Url value) {
		this.url = value;
	}

	/**
	 * Gets the value of the rawUrl property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getRawUrl() {
		return rawUrl;
	}

	/**
	 * Sets the value of the rawUrl property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setRawUrl(String value) {
		this.rawUrl = value;
	}

	/**
	 * Gets the value of the images property.
	 *
	 * @return possible object is
	 *         {@link Images }
	 */
	public Images getImages() {
		return images;
	}

	/**
	 * Sets the value of the images property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Images }
	 */
	public void setImages(Images value) {
		this.images = value;
	}

	/**
	 * Gets the value of the image property.
	 *
	 * @return possible object is
	 *         {@link ImageType }
	 */
	public ImageType getImage() {
		return image;
	}

	/**
	 * Sets the value of the image property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link ImageType }
	 */
	public void setImage(ImageType value) {
		this.image = value;
	}

	/**
	 * Gets the value of the skus property.
	 *
	 * @return possible object is
	 *         {@link Skus }
	 */
	public Skus getSkus() {
		return skus;
	}

	/**
	 * Sets the value of the skus property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Skus }
	 */
	public void setSkus(Skus value) {
		this.skus = value;
	}

	/**
	 * Gets the value of the sku property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getSku() {
		return sku;
	}

	/**
	 * Sets the value of the sku property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setSku(String value) {
		this.sku = value;
	}

	/**
	 * Gets the value of the longDescription property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getLongDescription() {
		return longDescription;
	}

	/**
	 * Sets the value of the longDescription property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setLongDescription(String value) {
		this.longDescription = value;
	}

	/**
	 * Gets the value of the detailUrl property.
	 *
	 * @return possible object is
	 *         {@link Url }
	 */
	public Url getDetailUrl() {
		return detailUrl;
	}

	/**
	 * Sets the value of the detailUrl property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Url }
	 */
	public void setDetailUrl(Url value) {
		this.detailUrl = value;
	}

	/**
	 * Gets the value of the price property.
	 *
	 * @return possible object is
	 *         {@link PriceType }
	 */
	public PriceType getPrice() {
		return price;
	}

	/**
	 * Sets the value of the price property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link PriceType }
	 */
	public void setPrice(PriceType value) {
		this.price = value;
	}

	/**
	 * Gets the value of the originalPrice property.
	 *
	 * @return possible object is
	 *         {@link PriceType }
	 */
	public PriceType getOriginalPrice() {
		return originalPrice;
	}

	/**
	 * Sets the value of the originalPrice property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link PriceType }
	 */
	public void setOriginalPrice(PriceType value) {
		this.originalPrice = value;
	}

	/**
	 * Gets the value of the markdownPercent property.
	 *
	 * @return possible object is
	 *         {@link BigDecimal }
	 */
	public BigDecimal getMarkdownPercent() {
		return markdownPercent;
	}

	/**
	 * Sets the value of the markdownPercent property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link BigDecimal }
	 */
	public void setMarkdownPercent(BigDecimal value) {
		this.markdownPercent = value;
	}

	/**
	 * Gets the value of the shipCost property.
	 *
	 * @return possible object is
	 *         {@link PriceType }
	 */
	public PriceType getShipCost() {
		return shipCost;
	}

	/**
	 * Sets the value of the shipCost property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link PriceType }
	 */
	public void setShipCost(PriceType value) {
		this.shipCost = value;
	}

	/**
	 * Gets the value of the tax property.
	 *
	 * @return possible object is
	 *         {@link PriceType }
	 */
	public PriceType getTax() {
		return tax;
	}

	/**
	 * Sets the value of the tax property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link PriceType }
	 */
	public void setTax(PriceType value) {
		this.tax = value;
	}

	/**
	 * Gets the value of the totalPrice property.
	 *
	 * @return possible object is
	 *         {@link PriceType }
	 */
	public PriceType getTotalPrice() {
		return totalPrice;
	}

	/**
	 * Sets the value of the totalPrice property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link PriceType }
	 */
	public void setTotalPrice(PriceType value) {
		this.totalPrice = value;
	}

	/**
	 * Gets the value of the bidded property.
	 *
	 * @return possible object is
	 *         {@link Boolean }
	 */
	public Boolean isBidded() {
		// May return null. Auto-unboxing in a condition throws NullPointerException when bidded
		// was never set.
		return bidded;
	}

	/**
	 * Sets the value of the bidded property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Boolean }
	 */
	public void setBidded(Boolean value) {
		this.bidded = value;
	}

	/**
	 * Gets the value of the merchantProductId property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getMerchantProductId() {
		return merchantProductId;
	}

	/**
	 * Sets the value of the merchantProductId property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setMerchantProductId(String value) {
		this.merchantProductId = value;
	}

	/**
	 * Gets the value of the merchantName property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * Sets the value of the merchantName property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setMerchantName(String value) {
		this.merchantName = value;
	}

	/**
	 * Gets the value of the merchantRating property.
	 *
	 * @return possible object is
	 *         {@link RatingType }
	 */
	public RatingType getMerchantRating() {
		return merchantRating;
	}

	/**
	 * Sets the value of the merchantRating property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link RatingType }
	 */
	public void setMerchantRating(RatingType value) {
		this.merchantRating = value;
	}

	/**
	 * Gets the value of the merchantLogoUrl property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getMerchantLogoUrl() {
		return merchantLogoUrl;
	}

	/**
	 * Sets the value of the merchantLogoUrl property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setMerchantLogoUrl(String value) {
		this.merchantLogoUrl = value;
	}

	/**
	 * Gets the value of the condition property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getCondition() {
		return condition;
	}

	/**
	 * Sets the value of the condition property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setCondition(String value) {
		this.condition = value;
	}

	/**
	 * Gets the value of the stock property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getStock() {
		return stock;
	}

	/**
	 * Sets the value of the stock property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setStock(String value) {
		this.stock = value;
	}

	/**
	 * Gets the value of the originPostalCode property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getOriginPostalCode() {
		return originPostalCode;
	}

	/**
	 * Sets the value of the originPostalCode property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setOriginPostalCode(String value) {
		this.originPostalCode = value;
	}

	/**
	 * Gets the value of the shipAmount property.
	 *
	 * @return possible object is
	 *         {@link PriceType }
	 */
	public PriceType getShipAmount() {
		return shipAmount;
	}

	/**
	 * Sets the value of the shipAmount property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link PriceType }
	 */
	public void setShipAmount(PriceType value) {
		this.shipAmount = value;
	}

	/**
	 * Gets the value of the shipType property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getShipType() {
		return shipType;
	}

	/**
	 * Sets the value of the shipType property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setShipType(String value) {
		this.shipType = value;
	}

	/**
	 * Gets the value of the shipWeight property.
	 *
	 * @return possible object is
	 *         {@link BigDecimal }
	 */
	public BigDecimal getShipWeight() {
		return shipWeight;
	}

	/**
	 * Sets the value of the shipWeight property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link BigDecimal }
	 */
	public void setShipWeight(BigDecimal value) {
		this.shipWeight = value;
	}

	/**
	 * Gets the value of the promotion property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getPromotion() {
		return promotion;
	}

	/**
	 * Sets the value of the promotion property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setPromotion(String value) {
		this.promotion = value;
	}

	/**
	 * Gets the value of the relevancy property.
	 *
	 * @return possible object is
	 *         {@link BigDecimal }
	 */
	public BigDecimal getRelevancy() {
		return relevancy;
	}

	/**
	 * Sets the value of the relevancy property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link BigDecimal }
	 */
	public void setRelevancy(BigDecimal value) {
		this.relevancy = value;
	}

	/**
	 * Gets the value of the merchantId property.
	 *
	 */
	public long getMerchantId() {
		return merchantId;
	}

	/**
	 * Sets the value of the merchantId property.
	 *
	 */
	public void setMerchantId(long value) {
		this.merchantId = value;
	}

	/**
	 * Gets the value of the productId property.
	 *
	 * @return possible object is
	 *         {@link Long }
	 */
	public Long getProductId() {
		// May return null, and assigning the result to a long unboxes it and throws in that case.
		return productId;
	}

	/**
	 * Sets the value of the productId property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Long }
	 */
	public void setProductId(Long value) {
		this.productId = value;
	}

	/**
	 * Gets the value of the id property.
	 *
	 */
	public long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 */
	public void setId(long value) {
		this.id = value;
	}

	/**
	 * Gets the value of the categoryId property.
	 *
	 */
	public long getCategoryId() {
		return categoryId;
	}

	/**
	 * Sets the value of the categoryId property.
	 *
	 */
	public void setCategoryId(long value) {
		this.categoryId = value;
	}

	@Override
	public String toString() {
		// Lists every field, and nested objects print through their own toString. String fields
		// are wrapped in quotes, so a null title prints as title='null' and cannot be told apart
		// from the text "null". The long description is included in full, so the output can be
		// large.
		return "OfferType{" +
				"type='" + type + '\'' +
				", title='" + title + '\'' +
				", mature=" + mature +
				", description='" + description + '\'' +
				", manufacturer='" + manufacturer + '\'' +
				", url=" + url +
				", rawUrl='" + rawUrl + '\'' +
				", images=" + images +
				", image=" + image +
				", skus=" + skus +
				", sku='" + sku + '\'' +
				", longDescription='" + longDescription + '\'' +
				", detailUrl=" + detailUrl +
				", price=" + price +
				", originalPrice=" + originalPrice +
				", markdownPercent=" + markdownPercent +
				", shipCost=" + shipCost +
				", tax=" + tax +
				", totalPrice=" + totalPrice +
				", bidded=" + bidded +
				", merchantProductId='" + merchantProductId + '\'' +
				", merchantName='" + merchantName + '\'' +
				", merchantRating=" + merchantRating +
				", merchantLogoUrl='" + merchantLogoUrl + '\'' +
				", condition='" + condition + '\'' +
				", stock='" + stock + '\'' +
				", originPostalCode='" + originPostalCode + '\'' +
				", shipAmount=" + shipAmount +
				", shipType='" + shipType + '\'' +
				", shipWeight=" + shipWeight +
				", promotion='" + promotion + '\'' +
				", relevancy=" + relevancy +
				", merchantId=" + merchantId +
				", productId=" + productId +
				", id=" + id +
				", categoryId=" + categoryId +
				'}';
	}

	/**
	 * Wrapper for the image list; the list has no setter and is filled through getImage.
	 */
	public static class Images {

		protected List<ImageType> image;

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
			// Created on first access, so this never returns null; changes to the returned list
			// change this object.
			if (image == null) {
				image = new ArrayList<ImageType>();
			}
			return this.image;
		}

	}

	/**
	 * Wrapper for the list of sku strings; filled through the live list from getSku.
	 */
	public static class Skus {

		protected List<String> sku;

		/**
		 * Gets the value of the sku property.
		 *
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside this object.
		 * This is why there is not a <CODE>set</CODE> method for the sku property.
		 *
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getSku().add(newItem);
		 * </pre>
		 *
		 *
		 * Objects of the following type(s) are allowed in the list
		 * {@link String }
		 *
		 * @return List
		 */
		public List<String> getSku() {
			// Created on first access, so the getter never returns null; the field itself can
			// still be null.
			if (sku == null) {
				sku = new ArrayList<String>();
			}
			return this.sku;
		}

	}
}
