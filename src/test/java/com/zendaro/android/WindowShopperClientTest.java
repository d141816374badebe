/*
 * Calls the list-server client directly against the stub server. It covers user ids, account
 * creation, login, password reminders, and adding, paging and deleting list entries. Each test
 * generates its own user id, so entries written by other tests cannot show up in its lists.
 */
package com.zendaro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zendaro.android.service.WindowShopperServiceLocator;
import com.zendaro.android.windowshopper.client.WindowShopperClient;
import com.zendaro.android.windowshopper.client.model.AccountCreationResultEnumType;
import com.zendaro.android.windowshopper.client.model.AuthenticationResponse;
import com.zendaro.android.windowshopper.client.model.AuthenticationStateEnumType;
import com.zendaro.android.windowshopper.client.model.Entry;
import com.zendaro.android.windowshopper.client.model.ForgotPasswordEnumType;
import com.zendaro.android.windowshopper.client.model.ListAliasEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every list-server call of the client, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WindowShopperClientTest extends AppTestSupport {

    /**
     * The client comes from the service locator the app itself uses, so these calls reach the same
     * stub server as the activity tests.
     */
    final WindowShopperClient client = WindowShopperServiceLocator.getWindowShopperClient();

    @Test
    public void accountsLogInAndPasswordReminders() {
        String userId = client.generateUserId("tracking");
        assertNotNull(userId);
        // Two calls with the same tracking value must still produce distinct user ids.
        assertNotEquals(userId, client.generateUserId("tracking"));

        String email = "shopper-" + userId + "@example.com";
        assertEquals(AccountCreationResultEnumType.ACCOUNT_CREATED_AND_ACTIVATED, client.createAccount(email, "secret",
                false, "shopper", null, userId, "android", null, null, null).getResultCode());
        // A second account with the same email is refused, even with a different password and name
        // and no user id.
        assertEquals(AccountCreationResultEnumType.EMAIL_ADDRESS_ALREADY_IN_USE, client.createAccount(email, "other",
                false, "other", null, null, "android", null, null, null).getResultCode());

        AuthenticationResponse login = client.createAuthenticationSession(email, "secret", "tracking");
        assertEquals(AuthenticationStateEnumType.VERIFIED, login.getStatus());
        // A login with the right password returns the user id given when the account was created.
        assertEquals(userId, login.getUserId());
        assertEquals(AuthenticationStateEnumType.INVALID_PASSWORD,
                client.createAuthenticationSession(email, "wrong", "tracking").getStatus());

        assertEquals(ForgotPasswordEnumType.SUCCESS, client.forgotPassword(email).getResultCode());
        // A reminder for an email with no account is reported as invalid.
        assertEquals(ForgotPasswordEnumType.INVALID_EMAIL_ADDRESS,
                client.forgotPassword("nobody@example.com").getResultCode());
    }

    @Test
    public void listItemsAreAddedFetchedAndDeleted() {
        String userId = client.generateUserId("tracking");
        assertTrue(client.addItem(userId, ListAliasEnum.favorites, null, "tracking", null, TabsTest.item("6001", "OFFER")));
        assertTrue(client.addItem(userId, ListAliasEnum.favorites, null, "tracking", null, TabsTest.item("6002", "OFFER")));
        assertEquals(List.of("6001", "6002"), ids(userId));
        // The paging arguments 1 and 1 yield exactly one entry, the second one added (6002).
        List<Entry> page = client.fetchItemList(userId, ListAliasEnum.favorites, "tracking", null, 1, 1).getEntries();
        assertEquals(1, page.size());
        assertEquals("6002", page.get(0).getContent().getItem().getId());

        // Items are deleted by their item id. The remaining list keeps its order.
        assertTrue(client.deleteItem(userId, ListAliasEnum.favorites, "6001", "tracking"));
        assertEquals(List.of("6002"), ids(userId));
        // The viewedItems list is separate from favorites and stays empty for this user.
        assertEquals(0, client.fetchItemList(userId, ListAliasEnum.viewedItems, "tracking", null, null, null)
                .getEntries().size());
    }

    /**
     * Collects the favorites' item ids in the order the server returns them. The null paging
     * arguments fetch the whole list.
     */
    List<String> ids(String userId) {
        List<String> ids = new ArrayList<String>();
        for (Entry entry : client.fetchItemList(userId, ListAliasEnum.favorites, "tracking", null, null, null).getEntries()) {
            ids.add(entry.getContent().getItem().getId());
        }
        return ids;
    }
}
