/*
 * Fires MFPartnerProfileRequest against a StubServer whose sl data holds one partner member for
 * provider 21 and a partnerProfileFrequency of 30, then waits on a latch for either callback. With
 * the stored password, the response carries that frequency and a Membercard, and every barcode
 * type of that card decodes back to the card id. With any other password, the error callback gets
 * code 1013 and membercard stays null.
 */
package com.albelix.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.home.RunApp;
import com.albelix.membership.model.Membercard;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/** The card screen's granted branch: the partner profile (as loadDataFRomServer asks for it) and its member card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MFPartnerProfileRequestTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        // The credentials anna and secret must match what load sends for the success case. cardId
        // is lower-case here, but the decoded barcode is expected in upper case, AB12345.
        server.data.getJSONObject("sl").put("partnerProfileFrequency", 30).append("partnerMembers", new JSONObject()
                .put("providerId", "21").put("username", "anna").put("password", "secret").put("fName", "Anna")
                .put("lName", "Berg").put("memberId", "M-77").put("cardId", "ab12345").put("cardName", "Gold"));
        RunApp.pointAppAt(server, 12);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the request with the same body fields for each call, fires it, and blocks up to ten
     * seconds for a callback. An error is handed back through the one-element array, because the
     * anonymous listener can only write through a final reference.
     */
    private MFPartnerProfileRequest load(String password, final MFResponseError[] error) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        MFPartnerProfileRequest request = new MFPartnerProfileRequest("21", Config.getInstance().getDefaultClubId(),
                new SLApiClient.ResultListener<MFPartnerProfileRequest>() {
                    public void onSuccessResponse(SLApiClient request, MFPartnerProfileRequest response) {
                        done.countDown();
                    }

                    public void onErrorResponse(SLApiClient request, MFResponseError e) {
                        error[0] = e;
                        done.countDown();
                    }
                });
        request.addBodyParam("username", "anna");
        request.addBodyParam("password", password);
        request.addBodyParam("providerId", "21");
        request.addBodyParam("clubId", String.valueOf(Config.getInstance().getDefaultClubId()));
        request.fire();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return request;
    }

    @Test
    public void memberCardIsReadFromTheProfileAndItsBarcodeReadsBackAsTheCardNumber() throws Exception {
        MFPartnerProfileRequest response = load("secret", new MFResponseError[1]);

        Membercard card = response.membercard;
        assertEquals(30, response.updateApiFrequency);
        assertEquals("Anna Berg", card.fullName());
        assertEquals("No: M-77", card.memberNo());
        assertEquals("Gold", card.cardName());
        for (Membercard.BarCodeType type : Membercard.BarCodeType.values()) {
            // renderView: the module's codeDisplayType picks the code
            card.setCodetype(type);
            // QR codes are drawn square at 200 by 200, and every other type is drawn at 600 by
            // 200.
            Bitmap bitmap = card.barCode(type == Membercard.BarCodeType.QRCODE ? 200 : 600, 200);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // ZXing reads the drawn pixels back. GraphicsMode NATIVE on the class makes the Bitmap
            // hold real pixels to decode.
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
            // The type name is the assertion message, so a failure names the code type that did
            // not read back.
            assertEquals(type.name(), "AB12345", new MultiFormatReader().decode(binary).getText());
        }
    }

    @Test
    public void aStoredUserThePartnerNoLongerAcceptsIsError1013() throws Exception {
        MFResponseError[] error = new MFResponseError[1];
        MFPartnerProfileRequest response = load("old-password", error);

        assertEquals(1013, error[0].getCode());
        assertEquals(null, response.membercard);
    }
}
