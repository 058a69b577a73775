/*
 * Walks AppUser records through the sign-in, token, refresh and logout steps named in the
 * comments, then checks that removing the BL ApiUser replaces the BLConfig instance. Before each
 * test, setUp clears the current user and sets account 7, so getCurrentAccountId and
 * getMFUserForCurrentAccount work on that account.
 */
package com.albelix.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.albelix.blClass.model.BLConfig;
import com.albelix.config.Config;

import io.realm.Realm;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUserTest {

    @Before
    public void setUp() {
        Config.getInstance().clearUser();
        Config.getInstance().setAccountId(7);
    }

    @Test
    public void userSignedInUnderAProviderIsStoredFoundAndRemoved() throws Exception {
        // CreateUserApi stores the myfitapp user of the account
        AppUser mf = new AppUser();
        mf.setAccountId(Config.getCurrentAccountId());
        // The provider id is mf- followed by the account id, which gives mf-7 here.
        mf.setProviderId("mf-" + Config.getCurrentAccountId());
        mf.setMemberId("m-1");
        mf.setProviderType("mf");
        mf.save();

        // BL login: the provider's user is saved, then linked to the myfitapp user (BLLoginActivity.slLogin)
        AppUser bl = new AppUser();
        bl.setProviderId("12");
        bl.setProviderType("bl");
        bl.setAccountId("7");
        bl.setMemberId("bl-55");
        bl.setUserName("anna");
        bl.setPassword("secret");
        bl.save();
        // The second save stores the link, with mfUserId taken from the account's mf user, m-1.
        bl.setMfUserId(AppUser.getMFUserForCurrentAccount().getMemberId());
        bl.save();

        // GSGetToken writes the token on the stored user inside a transaction
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                AppUser.getUserByProviderId("12").setAccessToken("jwt");
            }
        });

        // BLRefreshAndProfileRequest refreshes a copy from the BL answer and saves it over the stored user
        AppUser refreshed = Realm.getDefaultInstance().copyFromRealm(AppUser.getUserByProviderId("12"));
        refreshed.readFromBlApi(new JSONObject("{\"Token\":\"bl-token\",\"UserId\":\"bl-55\",\"Identity\":{\"FirstName\":\"Anna\",\"LastName\":\"Berg\"}}"));
        refreshed.save();

        // The stored user is expected to keep the username, password, link and access token set
        // earlier while also holding the refreshed token and last name, so the refresh did not
        // wipe them.
        AppUser found = AppUser.getUserByProviderId("12");
        assertEquals("anna", found.getUserName());
        assertEquals("secret", found.getPassword());
        assertEquals("m-1", found.getMfUserId());
        assertEquals("jwt", found.getAccessToken());
        assertEquals("bl-token", found.getToken());
        assertEquals("Berg", found.getLastName());
        assertEquals("bl-55", AppUser.getFirstExternalUserForCurrentAccount().getMemberId());

        // LogoutManager.removeAllUserForAccount: the account's external users go, the myfitapp user stays
        for (AppUser user : AppUser.getAllExternalUsersAccounts("7")) {
            AppUser.removeUserByProvider(user.getProviderId());
        }
        assertNull(AppUser.getUserByProviderId("12"));
        assertEquals(0, AppUser.getAllExternalUsersAccounts("7").size());
        assertEquals("m-1", Config.getInstance().getCurrentUser().getMemberId());
    }

    @Test
    public void removingTheBLApiUserResetsTheBLConfig() {
        ApiUser bl = new ApiUser();
        bl.setMemberId("bl-55");
        bl.setProviderId(41);
        bl.setApiUserProvider(ApiUser.ApiUserProvider.BL);
        bl.save();
        BLConfig config = BLConfig.getInstance();

        ApiUser.removeUserByProvider(41);

        assertNull(ApiUser.getUserByProvider(41));
        // assertNotSame shows getInstance builds a new BLConfig once the BL user is removed.
        assertNotSame(config, BLConfig.getInstance());
    }
}
