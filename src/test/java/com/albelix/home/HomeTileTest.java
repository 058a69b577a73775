package com.albelix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTileTest {

    @Test
    public void tilesParseAsHomeRequestReadsThem() throws Exception {
        JSONObject response = new JSONObject("{\"layoutAttr\":{},\"tiles\":["
                + "{\"x\":10,\"y\":20,\"width\":150,\"height\":100,\"border\":2,\"bgColor\":\"FF0000\",\"bgColorA\":0.5,"
                + "\"borderColor\":\"00FF00\",\"cornerRadius\":4.5,\"imgURL\":\"/img/t1.png\","
                + "\"labelTop\":{\"lblShow\":true,\"lblText\":\"Classes\",\"lblHeight\":30}},"
                + "{\"x\":170,\"imgURL\":null}]}");

        new HomeLayout(response.getJSONObject("layoutAttr"));
        JSONArray tiles = response.getJSONArray("tiles");
        HomeTile first = new HomeTile(tiles.getJSONObject(0));
        HomeTile second = new HomeTile(tiles.getJSONObject(1));

        assertEquals(10, first.x);
        assertEquals(20, first.y);
        assertEquals(150, first.getWidth());
        assertEquals(100, first.getHeight());
        assertEquals(2, first.getBorder());
        assertEquals(Color.RED, first.bgColor);
        assertEquals(0.5f, first.getBgColorAlpha(), 0f);
        assertEquals(Color.GREEN, first.borderColor);
        assertEquals(4.5f, first.cornerRadius, 0f);
        assertEquals("/img/t1.png", first.imgURL);
        assertTrue(first.getLabelTop().isShow());
        assertEquals("Classes", first.getLabelTop().getText());
        assertEquals(30, first.getLabelTop().getHeight());
        assertFalse(first.getLabelBottom().isShow());

        assertEquals(170, second.x);
        assertNull(second.imgURL);
        assertFalse(second.getLabelTop().isShow());
    }
}
