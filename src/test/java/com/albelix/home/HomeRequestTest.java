/*
 * Feeds JSON straight into HomeRequest.handleSuccessResponse, without firing any network call, and
 * checks how the home layout and its tiles are parsed. It covers sizes, position, border, hex
 * colours with a separate alpha, corner radius, image URL and the top and bottom labels, plus what
 * a three-digit colour turns into.
 */
package com.albelix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeRequestTest {

    /**
     * A one-element array lets the anonymous listener hand the parsed request back. It stays null
     * if handleSuccessResponse returns without calling onSuccessResponse, and the URL is never
     * contacted because fire is not called.
     */
    private static HomeRequest answer(JSONObject response) {
        final HomeRequest[] done = new HomeRequest[1];
        new HomeRequest("http://127.0.0.1/", new BaseApiClient.Listener<HomeRequest>() {
            public void onSuccessResponse(BaseApiClient request, HomeRequest response) { done[0] = response; }
            public void onErrorResponse(BaseApiClient request, MFResponseError error) { }
        }).handleSuccessResponse(response);
        return done[0];
    }

    @Test
    public void homeScreenTilesAndLayoutParse() throws Exception {
        // The second tile has only x and a JSON null imgURL, so every other value must fall back
        // to its default.
        JSONObject response = new JSONObject("{\"layoutAttr\":{},\"tiles\":["
                + "{\"x\":10,\"y\":20,\"width\":150,\"height\":100,\"border\":2,\"bgColor\":\"FF0000\",\"bgColorA\":0.5,"
                + "\"borderColor\":\"00FF00\",\"cornerRadius\":4.5,\"imgURL\":\"/img/t1.png\","
                + "\"labelTop\":{\"lblShow\":true,\"lblText\":\"Classes\",\"lblHeight\":30}},"
                + "{\"x\":170,\"imgURL\":null}]}");

        HomeRequest done = answer(response);
        assertNotNull(done.homeLayout);
        HomeTile first = done.homeTiles.get(0);
        HomeTile second = done.homeTiles.get(1);

        assertEquals(10, first.x);
        assertEquals(20, first.y);
        assertEquals(150, first.getWidth());
        assertEquals(100, first.getHeight());
        assertEquals(2, first.getBorder());
        // "FF0000" is expected to give Color.RED, while the 0.5 alpha is kept apart in
        // getBgColorAlpha instead of being folded into the colour int.
        assertEquals(Color.RED, first.bgColor);
        assertEquals(0.5f, first.getBgColorAlpha(), 0f);
        assertEquals(Color.GREEN, first.borderColor);
        assertEquals(4.5f, first.cornerRadius, 0f);
        assertEquals("/img/t1.png", first.imgURL);
        assertTrue(first.getLabelTop().isShow());
        assertEquals("Classes", first.getLabelTop().getText());
        assertEquals(30, first.getLabelTop().getHeight());
        // A tile with no labelBottom still returns a label object, with show false, so callers
        // need no null check.
        assertFalse(first.getLabelBottom().isShow());

        assertEquals(170, second.x);
        // A JSON null is expected to read as a Java null, not as the text "null".
        assertNull(second.imgURL);
        assertFalse(second.getLabelTop().isShow());
    }

    @Test
    public void aColourInShortFormFallsBackToTheDefault() throws Exception {
        // Both colours use the three-digit form: "F00" for the tile and "FFF" for the label
        // background.
        JSONObject response = new JSONObject("{\"tiles\":[{\"x\":10,\"bgColor\":\"F00\","
                + "\"labelTop\":{\"lblShow\":true,\"lblText\":\"Classes\",\"lblBgColor\":\"FFF\",\"lblHeight\":30}}]}");

        HomeRequest done = answer(response);
        HomeTile tile = done.homeTiles.get(0);

        assertEquals(10, tile.x);
        // The short-form colour gives 0 instead of failing the parse, and the tile's other values
        // and its label are still read.
        assertEquals(0, tile.bgColor);
        assertEquals("Classes", tile.getLabelTop().getText());
        assertEquals(30, tile.getLabelTop().getHeight());
    }
}
