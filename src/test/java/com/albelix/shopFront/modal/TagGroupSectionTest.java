/*
 * Builds a TagGroupSection from JSON where only the group carries a style, round-trips it through
 * a Parcel with Parceler, and checks that each item carries the group's style and colour mode. It
 * also checks the thumbnail image, the colour the second item takes from multiColorList, and that
 * copy() keeps the colour mode.
 */
package com.albelix.shopFront.modal;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagGroupSectionTest {

    @Test
    public void tagGroupParsesItemsWithGroupStyleAndSurvivesParcel() throws Exception {
        // The second item has no style of its own, so its style and colour mode can only come from
        // the group.
        TagGroupSection section = new TagGroupSection(new JSONObject("{\"tagGroupId\":\"g1\",\"title\":\"Focus\","
                + "\"style\":{\"type\":\"image\",\"colorMode\":\"multi\"},\"items\":["
                + "{\"id\":\"t1\",\"name\":\"Yoga\",\"thumbnail\":{\"high\":\"http://127.0.0.1/y.png\"}},"
                + "{\"id\":\"t2\",\"name\":\"HIIT\"}]}"), true, false);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(section), 0);
        parcel.setDataPosition(0);
        TagGroupSection back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));

        assertEquals(2, back.items.size());
        TagGroupListItem second = back.items.get(1);
        assertEquals("HIIT", second.name);
        assertEquals(TagColorMode.MULTI, second.colorMode);
        assertEquals(TagStyle.IMAGE, second.tagStyle);
        // The second item takes entry 2 of TagGroupSection.multiColorList.
        assertEquals(TagGroupSection.multiColorList[2], second.multiColor);
        // The first item's image is read from thumbnail.high.
        assertEquals("http://127.0.0.1/y.png", back.items.get(0).image);
        // copy() keeps each item's colour mode.
        assertEquals(TagColorMode.MULTI, back.copy().items.get(0).colorMode);
    }
}
