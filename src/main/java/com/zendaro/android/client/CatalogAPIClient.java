/*
 * Calls the catalog service's product, taxonomy and attributes endpoints with blocking GET
 * requests and maps the JSON answers into the app's search response types. Each public method
 * turns a request object into a query URI through uri, which sends only the request's non-null
 * fields, then lets the shared RestTemplate decode the body. No exceptions are caught here, so
 * RestTemplate errors reach the caller, and the blocking calls must run off the UI thread.
 */
package com.zendaro.android.client;

import android.net.Uri;

import com.zendaro.android.client.model.Category;
import com.zendaro.android.client.model.adapter.CatalogResponseModelAdapter;
import com.zendaro.android.client.model.adapter.CategoryModelAdapter;
import com.zendaro.android.client.model.request.AttributeSearchRequest;
import com.zendaro.android.client.model.request.CategorySearchRequest;
import com.zendaro.android.client.model.request.ProductSearchRequest;
import com.zendaro.android.client.model.response.AttributeSearchResponse;
import com.zendaro.android.client.model.response.CategorySearchResponse;
import com.zendaro.android.client.model.response.ProductSearchResponse;
import com.zendaro.android.model.ProductResponse;
import com.zendaro.android.model.TaxonomyResponse;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Client for the catalog API. Each call makes one blocking GET, its query made of the request's
 * non-null fields, and converts the JSON answer into the app's model.
 */
public class CatalogAPIClient {

    private static final String ENDPOINT_PRODUCT = "product";
    private static final String ENDPOINT_TAXONOMY = "taxonomy";
    private static final String ENDPOINT_ATTRIBUTES = "attributes";

    /**
     * Built once in the constructor and reused by every call.
     */
    private final RestTemplate restTemplate;
    /**
     * Concatenated directly with the endpoint name, so it must end with "/": a base ending in
     * "/v1/" gives ".../v1/product".
     */
    private final String baseUrl;

    public CatalogAPIClient(String baseUrl) {
        this.baseUrl = baseUrl;
        restTemplate = new RestTemplate();

        // Unknown JSON properties are skipped, as in WindowShopperClientImpl.
        ObjectMapper jsonMapper = new ObjectMapper();
        jsonMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // The template gets only this converter, so a response whose content type isn't
        // application/json can't be read and the call throws.
        MappingJacksonHttpMessageConverter jsonConverter = new MappingJacksonHttpMessageConverter();
        jsonConverter.setObjectMapper(jsonMapper);
        List<MediaType> jsonSupportedMedia = new ArrayList<MediaType>();
        jsonSupportedMedia.add(new MediaType("application", "json"));
        jsonConverter.setSupportedMediaTypes(jsonSupportedMedia);

        List<HttpMessageConverter<?>> converters = new ArrayList<HttpMessageConverter<?>>();
        converters.add(jsonConverter);
        restTemplate.setMessageConverters(converters);
    }

    public ProductSearchResponse performSearch(ProductSearchRequest request) {
        // The whole product response is handed to CatalogResponseModelAdapter for conversion.
        ProductResponse response = restTemplate.getForObject(uri(ENDPOINT_PRODUCT, request), ProductResponse.class);
        return CatalogResponseModelAdapter.fromCatalogAPI(response);
    }

    public CategorySearchResponse performCategorySearch(CategorySearchRequest request) {
        // The CategorySearchRequest is passed to uri as a ProductSearchRequest, so it carries the
        // same query fields.
        TaxonomyResponse response = restTemplate.getForObject(uri(ENDPOINT_TAXONOMY, request), TaxonomyResponse.class);
        List<Category> categories = CategoryModelAdapter.fromCatalogAPI(response);

        CategorySearchResponse searchResponse = new CategorySearchResponse();
        searchResponse.setCategories(categories);
        // The count is the size of the list the adapter returned, or null when it returned null;
        // three top-level categories give 3, whatever their children.
        searchResponse.setTotalResults(categories == null ? null : categories.size());
        return searchResponse;
    }

    public AttributeSearchResponse performAttributeSearch(AttributeSearchRequest request) {
        // The attributes endpoint answers in the product response format, and only its related
        // attributes are kept.
        ProductResponse response = restTemplate.getForObject(uri(ENDPOINT_ATTRIBUTES, request), ProductResponse.class);

        AttributeSearchResponse searchResponse = new AttributeSearchResponse();
        // With no response or no related attributes, both fields stay null rather than a count of
        // zero.
        if (response != null && response.getRelatedAttributes() != null) {
            searchResponse.setAttributes(response.getRelatedAttributes());
            searchResponse.setTotalResults(response.getRelatedAttributes().getAttribute().size());
        }
        return searchResponse;
    }

    private URI uri(String endpoint, ProductSearchRequest request) {
        // Parameters are appended in this fixed order, each value percent-encoded by Uri.Builder.
        // For example, keyword "red shoes" with start 0 gives
        // "product?keyword=red%20shoes&start=0" after the base.
        Uri.Builder builder = Uri.parse(baseUrl + endpoint).buildUpon();
        add(builder, "apiKey", request.getApiKey());
        add(builder, "publisherId", request.getPublisherId());
        add(builder, "placementId", request.getPlacementId());
        add(builder, "keyword", request.getKeyword());
        // Query names differ from field names for numResults, sent as results, and productType,
        // sent as productIdType.
        add(builder, "start", request.getStart());
        add(builder, "results", request.getNumResults());
        add(builder, "zipCode", request.getZipCode());
        add(builder, "categoryId", request.getCategoryId());
        add(builder, "brandId", request.getBrandId());
        add(builder, "merchantId", request.getMerchantId());
        add(builder, "attFilter", request.getAttFilter());
        add(builder, "productId", request.getProductId());
        add(builder, "productIdType", request.getProductType());
        add(builder, "resultsOffers", request.getResultsOffers());
        // attributeId exists only on the attribute request, so it is added only for that type.
        if (request instanceof AttributeSearchRequest) {
            add(builder, "attributeId", ((AttributeSearchRequest) request).getAttributeId());
        }
        // Converted to java.net.URI so RestTemplate uses the already-encoded address as is,
        // instead of expanding and encoding it again.
        return URI.create(builder.build().toString());
    }

    private static void add(Uri.Builder builder, String name, Object value) {
        // Only null is skipped: an empty string is sent as an empty value and zero as "0". Enums
        // are sent by constant name, e.g. SZPID.
        if (value != null) {
            builder.appendQueryParameter(name, value.toString());
        }
    }
}
