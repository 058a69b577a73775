/*
 * Checks that GlobalInfoSerializer turns the GS keyboard type strings into Android InputType flags
 * and passes the user label and the self-registration flag through unchanged.
 */
package com.albelix.gsActivity.serializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import com.albelix.myfitapplib.model.gs.GSGlobalInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalInfoSerializerTest {

    @Test
    public void loginKeyboardTypesAreValidInputTypes() throws Exception {
        GSGlobalInfo info = new GlobalInfoSerializer().jsonDeserialize(new JSONObject(
                "{\"authUserKbType\":\"email\",\"authPassKbType\":\"num\",\"authUserLabel\":\"E-mail\",\"allowsSelfRegistration\":true}")).globalInfo;

        // "email" becomes the text class ORed with the email-address variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, info.getAuthUserKbType());
        // "num" becomes the plain number class with no variation bits.
        assertEquals(InputType.TYPE_CLASS_NUMBER, info.getAuthPassKbType());
        assertEquals("E-mail", info.getAuthUserLabel());
        assertTrue(info.isAllowsSelfRegistration());
    }
}
