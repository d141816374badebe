/*
 * Calls the remote list service over HTTP with a Spring RestTemplate whose only message converter
 * is a Jackson JSON converter, so every request body is written as JSON and every response body is
 * read as JSON. Each public method builds a URL by appending a relative path to baseUrl, sends one
 * exchange with a prebuilt header set, and maps the response body to a model object. setBaseUrl
 * must be called before any request method, since URLs are plain string concatenation and no
 * default base is set. Exceptions thrown by RestTemplate are not caught here and reach the caller.
 */
package com.zendaro.android.windowshopper.client.http;

import com.zendaro.android.windowshopper.client.WindowShopperClient;
import com.zendaro.android.windowshopper.client.model.AccountCreationRequest;
import com.zendaro.android.windowshopper.client.model.AccountCreationResponse;
import com.zendaro.android.windowshopper.client.model.AuthenticationRequest;
import com.zendaro.android.windowshopper.client.model.AuthenticationResponse;
import com.zendaro.android.windowshopper.client.model.Entry;
import com.zendaro.android.windowshopper.client.model.Feed;
import com.zendaro.android.windowshopper.client.model.ForgotPasswordRequest;
import com.zendaro.android.windowshopper.client.model.ForgotPasswordResponse;
import com.zendaro.android.windowshopper.client.model.Item;
import com.zendaro.android.windowshopper.client.model.ListAliasEnum;
import com.zendaro.android.windowshopper.client.model.UserIdentityResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class WindowShopperClientImpl implements WindowShopperClient {

    /**
     * Shared by all calls; it is configured once in the constructor and never replaced.
     */
    private final RestTemplate restTemplate;
    /**
     * Prefix for every URL, set only through setBaseUrl. Paths are appended with no separator, so
     * a base of "api/" and ENDPOINT_ID give "api/id".
     */
    private String baseUrl;
    private HttpHeaders requestHeadersJson;
    /**
     * Both header sets carry Content-Type application/json; this one is used by the three list
     * calls.
     */
    private HttpHeaders requestHeadersAtom;

    private static final Log LOG = LogFactory.getLog(WindowShopperClientImpl.class);

    /**
     * Relative paths appended to baseUrl; the list path is placed after the user id rather than
     * directly after the base.
     */
    private static final String ENDPOINT_ID = "id";
    private static final String ENDPOINT_LOGIN = "account/login";
    private static final String ENDPOINT_LOGOUT = "account/logout";
    private static final String ENDPOINT_CREATE_ACCOUNT = "account/createAccount";
    private static final String ENDPOINT_FORGOT_PASSWORD = "account/forgotPassword";
    private static final String ENDPOINT_LISTS = "lists";
    private static final String ENDPOINT_RECENTLY_VIEWED = "recentlyViewed";

    public WindowShopperClientImpl() {
    	requestHeadersJson = new HttpHeaders();
        requestHeadersJson.setContentType(new MediaType("application", "json"));
        
        requestHeadersAtom = new HttpHeaders();
        requestHeadersAtom.setContentType(new MediaType("application", "json"));

        restTemplate = new RestTemplate();
        List<HttpMessageConverter<?>> converters = restTemplate.getMessageConverters();
        MappingJacksonHttpMessageConverter jsonConverter = new MappingJacksonHttpMessageConverter();

        ObjectMapper jsonMapper = new ObjectMapper();
        // Response fields that the model classes lack are ignored instead of failing the whole
        // call.
        jsonMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        jsonConverter.setObjectMapper(jsonMapper);
        List<MediaType> jsonSupportedMedia = new ArrayList<MediaType>();
        jsonSupportedMedia.add(new MediaType("application", "json"));
        jsonConverter.setSupportedMediaTypes(jsonSupportedMedia);
        // Dropping the default converters leaves JSON as the only format the template can write or
        // read, so a body of any other media type has no converter.
        converters.clear();
        converters.add(jsonConverter);
        restTemplate.setMessageConverters(converters);
    }

    @Override
    public String generateUserId(String trackingUId) {

        // POST with no body; only the headers are sent.
        HttpEntity requestEntity = new HttpEntity(null, requestHeadersJson);
        ResponseEntity<UserIdentityResponse> responseEntity = restTemplate.exchange(baseUrl + ENDPOINT_ID,
                HttpMethod.POST, requestEntity, UserIdentityResponse.class);

        UserIdentityResponse response = responseEntity.getBody();
        // Returns the uid field of the server's reply.
        return response.getUid();
    }

    @Override
    public AccountCreationResponse createAccount(String emailAddress, String password, Boolean newsLetterOptIn,
            String nickname, String requestIp, String userId, String sourceType, String hashedId,
            String clientId, String sessionId) {
        // Each argument is copied into the request unchanged, and nothing is validated here.
        AccountCreationRequest request = new AccountCreationRequest();
        request.setEmailAddress(emailAddress);
        request.setPassword(password);
        request.setNewsLetterOptIn(newsLetterOptIn);
        request.setNickname(nickname);
        request.setRequestIp(requestIp);
        request.setUserId(userId);
        request.setSourceType(sourceType);
        request.setHashedId(hashedId);
        request.setClientId(clientId);
        request.setSessionId(sessionId);

        HttpEntity requestEntity = new HttpEntity(request, requestHeadersJson);
        ResponseEntity<AccountCreationResponse> response = restTemplate.exchange(baseUrl + ENDPOINT_CREATE_ACCOUNT, HttpMethod.POST, requestEntity,
                AccountCreationResponse.class);

        // Returns the deserialized body as it arrived, so callers read the outcome from its
        // fields.
        return response.getBody();
    }

    @Override
    public ForgotPasswordResponse forgotPassword(String emailAddress) {

        ForgotPasswordRequest request = new ForgotPasswordRequest();
        request.setEmailAddress(emailAddress);

        HttpEntity requestEntity = new HttpEntity(request, requestHeadersJson);
        ResponseEntity<ForgotPasswordResponse> responseEntity = restTemplate.exchange(baseUrl + ENDPOINT_FORGOT_PASSWORD,
                HttpMethod.POST, requestEntity, ForgotPasswordResponse.class);

        return responseEntity.getBody();

    }

    @Override
    public AuthenticationResponse createAuthenticationSession(String emailAddress, String password, String trackingUId) {

        AuthenticationRequest request = new AuthenticationRequest();
        request.setEmailAddress(emailAddress);
        request.setPassword(password);
        // The tracking id is sent as the current user id of the login request.
        request.setCurrentUserId(trackingUId);

        HttpEntity requestEntity = new HttpEntity(request, requestHeadersJson);
        ResponseEntity<AuthenticationResponse> responseEntity = restTemplate.exchange(baseUrl + ENDPOINT_LOGIN,
                HttpMethod.POST, requestEntity, AuthenticationResponse.class);

        return responseEntity.getBody();

    }

    @Override
    public Feed fetchItemList(String userId, ListAliasEnum listName, String trackingUId, Long cacheSeconds,
            Integer start, Integer size) {

    	// listName contributes its enum constant name, so user u1 and favorites give baseUrl +
    	// "u1/lists/favorites".
    	String url = baseUrl + userId + "/" + ENDPOINT_LISTS + "/" + listName;
    	// The page (start, size) and the cache time go as query parameters, each only when given.
    	String query = (start != null ? "&start=" + start : "") + (size != null ? "&size=" + size : "")
    			+ (cacheSeconds != null ? "&cacheSeconds=" + cacheSeconds : "");
    	// Each present parameter starts with "&", and dropping the first character yields a valid
    	// query: start 0 and size 20 give "?start=0&size=20". With no parameters given, no "?" is
    	// added.
    	if (query.length() > 0) {
    		url += "?" + query.substring(1);
    	}
    	// Logs the full URL, including the user id, at info level.
    	LOG.info(url);
        HttpEntity requestEntity = new HttpEntity(null, requestHeadersAtom);
        ResponseEntity<Feed> responseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity,
                Feed.class);

        return responseEntity.getBody();
    }

    @Override
    public boolean addItem(String userId, ListAliasEnum listName, String requestIp, String trackingUId, String partnerId,
            Item item) {
    	// Same list URL as fetchItemList but without query parameters; the item is POSTed as the
    	// JSON body.
    	String url = baseUrl + userId + "/" + ENDPOINT_LISTS + "/" + listName;
    	LOG.info(url);
        HttpEntity requestEntity = new HttpEntity(item, requestHeadersAtom);
        ResponseEntity<Entry> responseEntity = restTemplate.exchange(url,
                HttpMethod.POST, requestEntity, Entry.class);

        // Success means the server returned an entry with content; an entry without content gives
        // false.
        return responseEntity.getBody().getContent() != null;
    }

    @Override
    public boolean deleteItem(String userId, ListAliasEnum listName, String itemId, String trackingUId) {

    	// Item URLs have the fixed segment OFFER between the list name and the item id, as in
    	// "u1/lists/favorites/OFFER/42".
    	String url = baseUrl + userId + "/" + ENDPOINT_LISTS + "/" + listName + "/" + "OFFER" + "/" + itemId ;
    	LOG.info(url);
        HttpEntity requestEntity = new HttpEntity(null, requestHeadersAtom);
        // A null response type means no response body is read.
        restTemplate.exchange(url, HttpMethod.DELETE, requestEntity, null);

        // Returns true once the exchange completes; an error status reported by RestTemplate
        // surfaces as an exception instead of false.
        return true;
    }

	@Override
	public void setBaseUrl(String baseUrl) {
		// Must run before any request method; the new base applies to every later call.
		this.baseUrl = baseUrl;
	}

}
