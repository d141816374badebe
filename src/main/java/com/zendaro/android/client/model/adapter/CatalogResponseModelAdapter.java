/*
 * Turns a catalog search response into the client's ProductSearchResponse. fromCatalogAPI copies
 * the relevancy score, rebuilds related attributes as Attribute objects, and walks the raw product
 * and offer lists, which arrive as untyped HashMaps. Each raw entry is routed by its "type" field:
 * convertOffers keeps "OFFER" entries and convertProducts keeps "PRODUCT" entries, both built
 * through extractOffer and the small safe* helpers that read nested maps. Missing keys mostly
 * yield null fields or empty objects rather than skipped items.
 */
package com.zendaro.android.client.model.adapter;

import com.zendaro.android.client.model.Attribute;
import com.zendaro.android.client.model.AttributeValue;
import com.zendaro.android.client.model.BaseInventoryItem;
import com.zendaro.android.client.model.Merchant;
import com.zendaro.android.client.model.Offer;
import com.zendaro.android.client.model.Price;
import com.zendaro.android.client.model.PriceSet;
import com.zendaro.android.client.model.Product;
import com.zendaro.android.client.model.response.ProductSearchResponse;
import com.zendaro.android.model.AttributeType;
import com.zendaro.android.model.AttributeValueType;
import com.zendaro.android.model.ProductResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogResponseModelAdapter {
	
	protected CatalogResponseModelAdapter(){
		
	}
	
	/**
	 * Always returns a response object; for a null input nothing on it is set.
	 */
	public static ProductSearchResponse fromCatalogAPI(ProductResponse response){
		ProductSearchResponse searchResponse = new ProductSearchResponse();
		if (null != response){
			ProductResponse.Classification classification = response.getClassification();
			
			if(null != classification){
				searchResponse.setRelevancyScore(classification.getRelevancyScore());
			}
			ProductResponse.RelatedAttributes relatedAttrs = response.getRelatedAttributes();
			// Attributes are keyed by name, so two attributes sharing a name leave only the later
			// one in the map; the value list stays unset when an attribute has no values.
			if (null != relatedAttrs
					&& !relatedAttrs.getAttribute().isEmpty()) {
				Map<String, Attribute> attributes = new HashMap<String, Attribute>();
				
				for (AttributeType oldAttr : relatedAttrs.getAttribute()) {
					Attribute iAttr = new Attribute();
					iAttr.setId(oldAttr.getId());
					iAttr.setLabel(oldAttr.getName());
					
					AttributeType.AttributeValues iVals = oldAttr.getAttributeValues();
					if (null != iVals && !iVals.getAttributeValue().isEmpty()) {
						List<AttributeValue> nVals = new ArrayList<AttributeValue>(
								iVals.getAttributeValue().size());
						for (AttributeValueType aval : iVals.getAttributeValue()) {
							AttributeValue nVal = new AttributeValue();
							nVal.setLabel(aval.getName());
							nVal.setValue(aval.getId());
							nVals.add(nVal);
						}
						iAttr.setValues(nVals);
					}
					attributes.put(oldAttr.getName(), iAttr);
				}
				searchResponse.setRelatedAttributes(attributes);
			}
			// Offers are gathered from both lists, since the product list can also carry "OFFER"
			// entries, which convertOffers picks out by type.
			List<Offer> offers = new ArrayList<Offer>();
			if (null != response.getProducts()
					&& !response.getProducts().getProduct().isEmpty()) {
				// Total results is written up to three times: with both lists non-empty the
				// products' total from the later block is the one kept, and with only offers
				// present the offers' total is kept.
				searchResponse.setTotalResults((int) response.getProducts()
						.getTotalResults());
				offers.addAll(
						convertOffers(response.getProducts().getProduct()));
			}
			if (null != response.getOffers()
					&& !response.getOffers().getOffer().isEmpty()) {
				searchResponse.setTotalResults((int) response.getOffers()
						.getTotalResults());
				offers.addAll(
						convertOffers(response.getOffers().getOffer()));
			}
			searchResponse.setOffers(offers);
			// Products come only from the product list; offer entries there are filtered out by
			// convertProducts.
			List<Product> products = new ArrayList<Product>();
			if (null != response.getProducts()
					&& !response.getProducts().getProduct().isEmpty()) {
				searchResponse.setTotalResults((int) response.getProducts()
						.getTotalResults());
				products.addAll(
						convertProducts(response.getProducts().getProduct()));
			}
			searchResponse.setProducts(products);
		}
		return searchResponse;
	}
	
	/**
	 * Converts the raw map entries of type "OFFER" into offers.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static List<Offer> convertOffers( List<?> rawProducts ){
		List<Offer> response = new ArrayList<Offer>();
		// Entries that are not HashMaps, or whose type is anything other than "OFFER", are
		// skipped.
		for ( Object rawProduct : rawProducts ) {
			if (rawProduct instanceof HashMap){
				if(((HashMap)rawProduct).get("type").equals("OFFER")){
					HashMap<String, Object> prodMap = (HashMap<String, Object>) rawProduct;
					response.add(extractOffer(prodMap));
				}
			}
		}
		return response;
	}
	
	@SuppressWarnings("unchecked")
	private static Offer extractOffer(HashMap<String, Object> rawOffer){
		Offer offer = new Offer();
		offer.setId(safeConvertToLong(rawOffer));
		offer.setCategoryId((Integer)rawOffer.get("categoryId"));
		// The offer's mid and its Merchant's id both come from the same "merchantId" key.
		offer.setMid((Integer)rawOffer.get("merchantId"));
		offer.setTitle((String)rawOffer.get("title"));
		offer.setDescription((String)rawOffer.get("description"));
		// Each price field always gets a Price object, empty when its key is absent, so these are
		// never null.
		offer.setPrice(extractPriceFromMap(rawOffer, "price"));
		offer.setShipCost(extractPriceFromMap(rawOffer, "shipCost"));
		offer.setTax(extractPriceFromMap(rawOffer, "tax"));
		offer.setTotalPrice(extractPriceFromMap(rawOffer, "totalPrice"));
		offer.setUrl(safeExtractUrlFromHashMap(rawOffer, "url"));
		offer.setDetailUrl(safeExtractUrlFromHashMap(rawOffer, "detailUrl"));
		Merchant merchant = new Merchant();
		merchant.setId((Integer)rawOffer.get("merchantId"));
		merchant.setName((String)rawOffer.get("merchantName"));
		merchant.setMerchantLogoImageUrl((String)rawOffer.get("merchantLogoUrl"));
		// Only the first rating image's value is used.
		HashMap<String, Object> ratingMap = (HashMap<String, Object>) rawOffer.get("merchantRating");
		if(null != ratingMap){
			List<HashMap<String, Object>> images = (List<HashMap<String, Object>>)ratingMap.get("image");
			if(null != images && !images.isEmpty() && null != images.get(0)){
				merchant.setMerchantRatingImageUrl((String) images.get(0).get("value"));
			}
		}
		offer.setMerchant(merchant);
		safeExtractImageParams(rawOffer, offer);
		return offer;
	}
	
	/**
	 * Returns a new Price in every case; for example, a map without "tax" gives a Price whose
	 * integral and price are both null. The "integral" entry becomes the numeric amount and
	 * "value" its display string.
	 */
	private static Price extractPriceFromMap(HashMap<String, Object> map, String key){
		Price price = new Price();
		if(map.get(key) != null){
			@SuppressWarnings("unchecked")
			HashMap<String, Object> priceMap = (HashMap<String, Object>) map.get(key);
			if(null != priceMap) {
				price.setIntegral((Integer)priceMap.get("integral"));
				price.setPrice((String)priceMap.get("value"));
			}
		}
		return price;
	}
	
	/**
	 * Keeps a Long id as is and widens an Integer, so 42 becomes 42L; a missing id or one of any
	 * other type yields 0.
	 */
	private static Long safeConvertToLong(HashMap<String, Object> rawOffer) {
		if(rawOffer.get("id") instanceof Long){
			return (Long)rawOffer.get("id");
		} else if(rawOffer.get("id") instanceof Integer){
			return Long.valueOf(((Integer)rawOffer.get("id")).longValue());
		} else {
			return Long.valueOf(0);
		}
	}

	/**
	 * Converts the raw map entries of type "PRODUCT" into products.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static List<Product> convertProducts( List<?> rawProducts ){
		List<Product> response = new ArrayList<Product>();
		for ( Object rawProduct : rawProducts ) {
			// Only "PRODUCT" entries pass, so offer entries in the same list reach the result only
			// through convertOffers.
			if (rawProduct instanceof HashMap && ((HashMap)rawProduct).get("type").equals("PRODUCT")){
				
					HashMap<String, Object> prodMap = (HashMap<String, Object>) rawProduct;
					Product product = new Product();

					product.setId(safeConvertToLong(prodMap));
					product.setCategoryId((Integer)prodMap.get("categoryId"));
					product.setTitle((String)prodMap.get("title"));
					product.setDescription((String)prodMap.get("description"));
					product.setUrl(safeExtractUrlFromHashMap(prodMap, "url"));
					safeExtractImageParams(prodMap, product);
					List<Offer> offers = new ArrayList<Offer>();
					// Nested offers sit under offers.offer and go straight to extractOffer with no
					// type check; without an offers map the product gets an empty, mutable list.
					HashMap<String, Object> offersMap = (HashMap<String, Object>) prodMap.get("offers");
					if(null != offersMap){
						ArrayList<HashMap<String, Object>> rawOffers = (ArrayList<HashMap<String, Object>>)offersMap.get("offer");
						if(null != rawOffers){
							for(HashMap<String, Object> rawOffer : rawOffers){
								offers.add(extractOffer(rawOffer));
							}
						}
					}
					product.setOffers(offers);
					HashMap<String, Object> priceSetMap = (HashMap<String, Object>) prodMap.get("priceSet");
					// A PriceSet is always attached; without a "priceSet" entry all its fields
					// stay unset, while a present map lacking a price key gives an empty Price.
					PriceSet priceSet = new PriceSet();
					if(null != priceSetMap){
						priceSet.setNumStores((Integer) priceSetMap.get("stores"));
						priceSet.setMinPrice(extractPriceFromMap(priceSetMap, "minPrice"));
						priceSet.setMaxPrice(extractPriceFromMap(priceSetMap, "maxPrice"));
					}
					product.setPriceSet(priceSet);
					response.add(product);
				}
		}
		return response;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static String safeExtractUrlFromHashMap(HashMap rawMap, String key){
		HashMap<String, Object> mapValue = (HashMap<String, Object>) rawMap.get(key);
		if(mapValue != null) {
			return (String)mapValue.get("value");
		}
		return null;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void safeExtractImageParams(HashMap rawItem, BaseInventoryItem item) {
		HashMap<String, Object> nestItem = (HashMap<String, Object>) rawItem.get("images");
		if(null != nestItem){
				ArrayList<HashMap<String, Object>> imageArr = (ArrayList<HashMap<String, Object>>) nestItem.get("image");
				if(null != imageArr && imageArr.size() > 0){
					HashMap<String, Object> image = imageArr.get(0);
					if(null != image){
						item.setImageSize((Integer) image.get("ysize"));
						item.setImageUrl((String)image.get("value"));
					}
				}
			}
	}
}
