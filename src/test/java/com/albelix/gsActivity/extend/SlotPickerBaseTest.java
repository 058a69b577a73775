/*
 * Robolectric tests of SlotPickerBase opened with a GS module of id 7 and identity provider 43.
 * Its options menu is prepared into a RoboMenu to see whether the login item is offered. The tests
 * check that clicking the item closes the picker with the login result code, and that the item is
 * gone once a GS account is saved and a login success result is handled.
 */
package com.albelix.gsActivity.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.albelix.gsActivity.GSLoginActivity;
import com.albelix.modal.AppUser;
import com.albelix.module.GSActivityModule;
import com.albelix.module.Module;
import com.albelix.myfitapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** The slot picker asks a member without a GS login to log in, and drops the request once the login succeeded. */
@RunWith(RobolectricTestRunner.class)
public class SlotPickerBaseTest {

    private SlotPickerBase openSlotPicker() {
        GSActivityModule module = new GSActivityModule();
        module.setId(7L);
        module.setIdentityProviderId(43);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlotPickerBase.class);
        intent.putExtra(Module.PARCEL_KEY, Parcels.wrap(GSActivityModule.class, module));
        // setup() runs the lifecycle to visible, so the menu can be prepared and clicked straight
        // away.
        return Robolectric.buildActivity(SlotPickerBase.class, intent).setup().get();
    }

    private Menu menuOf(SlotPickerBase picker) {
        // A fresh RoboMenu on each call, so no items are left from an earlier prepare.
        Menu menu = new RoboMenu(picker);
        picker.onPrepareOptionsMenu(menu);
        return menu;
    }

    @Test
    public void memberWithoutGSLoginIsAskedToLogIn() {
        SlotPickerBase picker = openSlotPicker();

        // Clicking the login item closes the picker with the login result code; it does not open
        // the login screen itself.
        assertTrue(shadowOf(picker).clickMenuItem(R.id.login));

        assertEquals(SlotPickerBase.GS_SLOT_PICKER_RESULT_LOGIN, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void afterASuccessfulGSLoginThePickerNoLongerAsks() {
        SlotPickerBase picker = openSlotPicker();
        // Before any GS account is saved, the menu offers the login item.
        assertNotNull(menuOf(picker).findItem(R.id.login));
        // Saved with account id "7" and provider "43", the same values the picker's module was
        // given.
        AppUser user = new AppUser();
        user.setAccountId("7");
        user.setProviderId("43");
        user.setProviderType("gs");
        user.save();

        // Passes the login screen's success result back to the picker, with a null data intent.
        picker.onActivityResult(GSLoginActivity.GS_LOGIN_REQUEST_FLAG, GSLoginActivity.GS_LOGIN_RESULT_SUCCESS, null);

        // With the account saved and the success result handled, the login item is no longer
        // offered.
        assertNull(menuOf(picker).findItem(R.id.login));
        // Unlike the click in the first test, handling this result leaves the picker open.
        assertEquals(false, picker.isFinishing());
    }
}
