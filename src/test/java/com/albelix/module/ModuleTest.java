/*
 * Checks that Module.getModule picks a subclass from each JSON object's type and that the modules
 * keep their fields through a Parceler round trip. It also checks that layout or expand values the
 * app does not know are dropped or replaced, and that a WebModule without an SSO template reports
 * null.
 */
package com.albelix.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.albelix.eventTypeList.EventTypeLayoutOptions;
import com.albelix.home.LocationFinderModule;
import com.albelix.info.InfoLayoutOptions;
import com.albelix.news.NewsLayoutOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleTest {

    /**
     * Writes the wrapped module into a Parcel, rewinds to 0, and unwraps a new object, so every
     * checked field must pass through the Parcelable.
     */
    private static <T> T roundTrip(T module) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(module), 0);
        parcel.setDataPosition(0);
        return Parcels.unwrap(parcel.readParcelable(ModuleTest.class.getClassLoader()));
    }

    @Test
    public void moduleListParsesAndSurvivesParcel() throws Exception {
        JSONArray list = new JSONArray("["
                + "{\"id\":1,\"type\":17,\"name\":\"Scan\"},"
                + "{\"id\":2,\"type\":13,\"name\":\"Clubs\",\"clubId\":5,\"templates\":[{\"name\":\"x\"},{\"name\":\"Share\",\"type\":1}]},"
                + "{\"id\":3,\"type\":40},{\"id\":4,\"type\":42},{\"id\":5,\"type\":53},{\"id\":6,\"type\":51},"
                + "{\"id\":7,\"type\":3,\"layouts\":[\"LIST\",\"GRID\"],\"defaultLayout\":\"GRID\"}]");
        List<Module> modules = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            modules.add(Module.getModule(list.getJSONObject(i)));
        }

        List<Class<?>> types = new ArrayList<>();
        for (Module m : modules) {
            types.add(m.getClass());
        }
        // The seven classes must come out in list order, so the Clubs entry at index 1 becomes a
        // LocationFinderModule.
        assertEquals(Arrays.asList(QRCodeScanner.class, LocationFinderModule.class, CustomerCleverModule.class,
                RewardsModule.class, ClubSwitchModule.class, ScreenModule.class, InfoModule.class), types);
        // The Clubs module's facebookTemplate is expected to be its template named Share. The Scan
        // module, which has no templates, gets the name Share on facebook.
        assertEquals("Share", modules.get(1).facebookTemplate.name);
        assertEquals("Share on facebook", modules.get(0).facebookTemplate.name);

        // The flag is changed before the round trip, so the assertion shows that false survives
        // the parcel rather than being a default.
        modules.get(1).setModulePartOfApp(false);
        LocationFinderModule finder = roundTrip((LocationFinderModule) modules.get(1));
        assertEquals(Module.ModuleType.LOCATION_FINDER, finder.getType());
        assertEquals(Integer.valueOf(5), finder.getClubId());
        assertEquals("Share", finder.facebookTemplate.name);
        assertFalse(finder.isModulePartOfApp());

        InfoModule info = roundTrip((InfoModule) modules.get(6));
        assertEquals(Arrays.asList(InfoLayoutOptions.LIST, InfoLayoutOptions.GRID), info.supportedLayoutOptions);
        assertEquals(InfoLayoutOptions.GRID, info.defaultLayout);

        // The first six modules only need to keep their type, since InfoModule's layouts are
        // checked above.
        for (Module m : modules.subList(0, 6)) {
            assertEquals(m.getType(), roundTrip(m).getType());
        }
    }

    @Test
    public void aLayoutOrExpandModeTheAppDoesNotKnowIsPassedOver() throws Exception {
        // CAROUSEL is in neither supported list, so it is dropped from layouts and the default
        // becomes null, which leaves only GRID.
        String layouts = "\"layouts\":[\"CAROUSEL\",\"GRID\"],\"defaultLayout\":\"CAROUSEL\"";
        InfoModule info = (InfoModule) Module.getModule(new JSONObject("{\"type\":3," + layouts + "}"));
        NewsModule news = (NewsModule) Module.getModule(new JSONObject("{\"type\":2," + layouts + "}"));
        EventTypeModule events = (EventTypeModule) Module.getModule(new JSONObject("{\"type\":36," + layouts + "}"));
        GSActivityModule classes = (GSActivityModule) Module.getModule(new JSONObject("{\"type\":10,\"expandMode\":\"EXPAND_FIRST\"}"));

        assertEquals(Arrays.asList(InfoLayoutOptions.GRID), info.supportedLayoutOptions);
        assertNull(info.defaultLayout);
        assertEquals(Arrays.asList(NewsLayoutOptions.GRID), news.supportedLayoutOptions);
        assertEquals(Arrays.asList(EventTypeLayoutOptions.GRID), events.supportedLayoutOptions);
        // The unknown EXPAND_FIRST is expected to fall back to EXPAND_ALL.
        assertEquals(GSActivityModule.ExpandMode.EXPAND_ALL, classes.getExpandMode());
    }

    @Test
    public void aWebModuleWithoutAnSsoTemplateHasNone() throws Exception {
        WebModule web = (WebModule) Module.getModule(new JSONObject("{\"type\":5,\"webViewUrl\":\"https://club.example/\"}"));
        assertNull(web.getSSOTemplate());
    }
}
