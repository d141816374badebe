package com.zendaro.android.model;

/**
 * Two levels of wrapping around the categories. getTaxonomy() and getCategories() can each return
 * null, so a chained call needs both checks.
 */
public class TaxonomyResponse {

	protected Taxonomy taxonomy;

	/**
	 * Gets the value of the taxonomy property.
	 *
	 * @return possible object is
	 *         {@link Taxonomy }
	 */
	public Taxonomy getTaxonomy() {
		return taxonomy;
	}

	/**
	 * Sets the value of the taxonomy property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Taxonomy }
	 */
	public void setTaxonomy(Taxonomy value) {
		this.taxonomy = value;
	}

	public static class Taxonomy {

		protected CategoriesType categories;

		/**
		 * Gets the value of the categories property.
		 *
		 * @return possible object is
		 *         {@link CategoriesType }
		 */
		public CategoriesType getCategories() {
			return categories;
		}

		/**
		 * Sets the value of the categories property.
		 *
		 * @param value
		 *            allowed object is
		 *            {@link CategoriesType }
		 */
		public void setCategories(CategoriesType value) {
			this.categories = value;
		}

	}

}
