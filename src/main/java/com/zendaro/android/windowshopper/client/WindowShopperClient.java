/*
 * Declares the operations a caller uses against the remote shopping-list service: obtaining a user
 * id, creating an account, logging in, requesting a password reset, and reading, adding or
 * deleting items in a named list. setBaseUrl must be called before the other methods, because the
 * shown implementation builds every request URL from it.
 */
package com.zendaro.android.windowshopper.client;

import com.zendaro.android.windowshopper.client.model.AccountCreationResponse;
import com.zendaro.android.windowshopper.client.model.AuthenticationResponse;
import com.zendaro.android.windowshopper.client.model.Feed;
import com.zendaro.android.windowshopper.client.model.ForgotPasswordResponse;
import com.zendaro.android.windowshopper.client.model.Item;
import com.zendaro.android.windowshopper.client.model.ListAliasEnum;

public interface WindowShopperClient {

    String generateUserId(String trackingUId);

    AccountCreationResponse createAccount(String emailAddress, String password, Boolean newsLetterOptIn,
            String nickname, String requestIp, String userId, String sourceType, String hashedId,
            String clientId, String sessionId);

    AuthenticationResponse createAuthenticationSession(String emailAddress, String password, String trackingUId);

    ForgotPasswordResponse forgotPassword(String emailAddress);

    /**
     * A null start, size or cacheSeconds is left out of the request.
     */
    Feed fetchItemList(String userId, ListAliasEnum listName, String trackingUId, Long cacheSeconds,
            Integer start, Integer size);

    boolean addItem(String userId, ListAliasEnum listName, String requestIp, String trackingUId, String partnerId, Item item);

    boolean deleteItem(String userId, ListAliasEnum listName, String itemId, String trackingUId);

	void setBaseUrl(String apiBaseUrl);
	
}
