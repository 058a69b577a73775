package com.albelix.shopFront.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.shopFront.modal.PlayListLayoutAdapterType;
import com.albelix.shopFront.modal.PlayListSection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetPlayListApiTest {

    private final List<Object> results = new ArrayList<>();

    private final SLApiClient.ResultListener listener = new SLApiClient.ResultListener() {
        @Override
        public void onSuccessResponse(SLApiClient client, Object result) {
            results.add(result);
        }

        @Override
        public void onErrorResponse(SLApiClient client, MFResponseError error) {
            results.add(error);
        }
    };

    @Test
    public void shopFrontWidgetsBecomeHeaderRowAndStripSections() throws Exception {
        new GetPlayListApi("sf1", listener).handleSuccessResponse(new JSONObject("{\"widgets\":["
                + "{\"type\":\"video_grid_large\",\"title\":\"New\",\"items\":["
                + "{\"streamId\":\"s1\",\"title\":\"One\",\"duration\":60000},{\"streamId\":\"s2\",\"title\":\"Two\"}]},"
                + "{\"type\":\"tag_strip_list_text\",\"title\":\"Tags\",\"items\":[{\"title\":\"Yoga\"},{\"title\":\"HIIT\"}]},"
                + "{\"type\":\"unknown_widget\",\"items\":[{\"title\":\"x\"}]}]}"));

        ArrayList<PlayListSection> sections = (ArrayList<PlayListSection>) results.get(0);
        assertEquals(4, sections.size());
        assertTrue(sections.get(0).isHeaderSection);
        assertEquals("New", sections.get(0).header.title);
        assertEquals("One", sections.get(1).rows.get(0).items.get(0).title);
        assertEquals("01:00", sections.get(1).rows.get(0).items.get(0).duration);
        assertFalse(sections.get(1).isLastRowInGridSection);
        assertEquals("Two", sections.get(2).rows.get(0).items.get(0).title);
        assertTrue(sections.get(2).isLastRowInGridSection);
        assertEquals(PlayListLayoutAdapterType.tag_strip_list_text, sections.get(3).type);
        assertEquals(2, sections.get(3).rows.get(0).items.size());
    }
}
