/*
 * Creates empty model objects through their no-argument constructors. It keeps no state, and each
 * call returns a new instance with every field unset.
 */
package com.zendaro.android.windowshopper.client.model;

public class ObjectFactory {

    public ForgotPasswordRequest createForgotPasswordRequest() {
        return new ForgotPasswordRequest();
    }

    public LinkType createLinkType() {
        return new LinkType();
    }

    public ForgotPasswordResponse createForgotPasswordResponse() {
        return new ForgotPasswordResponse();
    }

    public ContentType createContentType() {
        return new ContentType();
    }

    /**
     * The returned Feed has no entries or links yet; getEntries and getLinks create empty lists on
     * their first call, so they never return null.
     */
    public Feed createFeed() {
        return new Feed();
    }

    public AuthenticationResponse createAuthenticationResponse() {
        return new AuthenticationResponse();
    }

    public UserIdentityResponse createUserIdentityResponse() {
        return new UserIdentityResponse();
    }

    public AccountCreationResponse createAccountCreationResponse() {
        return new AccountCreationResponse();
    }

    public AccountCreationRequest createAccountCreationRequest() {
        return new AccountCreationRequest();
    }

    public TextType createTextType() {
        return new TextType();
    }

    public AuthenticationRequest createAuthenticationRequest() {
        return new AuthenticationRequest();
    }

    public IdType createIdType() {
        return new IdType();
    }

    public Item createItem() {
        return new Item();
    }

    /**
     * Like Feed, the new Entry creates its links list on the first getLinks call.
     */
    public Entry createEntry() {
        return new Entry();
    }

    public DateTimeType createDateTimeType() {
        return new DateTimeType();
    }

    public GeneratorType createGeneratorType() {
        return new GeneratorType();
    }

    public ItemList createItemList() {
        return new ItemList();
    }


}
