/*
 * Robolectric tests of the event type detail screen as reached through an app link. A HomeActivity
 * opens the link, and the intent it starts is run into EventTypeDetailActivity. The test then
 * polls until the screen shows a title or an error. club.json supplies event type e1 and has no
 * type "nope", so one test sees the full detail and its schedule and the other the error flash.
 */
package com.albelix.eventTypeList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.albelix.home.HomeActivity;
import com.albelix.home.RunApp;
import com.albelix.mfClass.MFActivityScheduleList;
import com.albelix.myfitapplib.R;
import com.albelix.utils.FlashMessage;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EventTypeDetailActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, "stubs/server/club.json");
        RunApp.pointAppAt(server, 12);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The event type screen as the app link "myfitapp://eventType/<id>" opens it, once its request has answered. */
    private EventTypeDetailActivity openLink(String id) throws InterruptedException {
        // HomeActivity is built only to turn the link into an intent; the activity it starts is
        // never run from here.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openDeepLink("myfitapp://eventType/" + id);
        // Robolectric only records a started activity, so the intent is taken and built by hand.
        Intent opened = shadowOf(home).getNextStartedActivity();
        EventTypeDetailActivity screen = Robolectric.buildActivity(EventTypeDetailActivity.class, opened).setup().get();
        TextView title = screen.findViewById(R.id.title);
        View flash = screen.findViewById(R.id.flash_message);
        // Stops on the first of a filled title, a visible flash or about 10 seconds, idling the
        // main looper each round so the answer is handled; it returns without asserting and leaves
        // the checks to the caller.
        for (int i = 0; i < 200 && title.getText().length() == 0 && flash.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void anEventTypeOpenedByItsIdShowsItsImageNameAndDescriptionAndSeeTimesOpensItsSchedule() throws Exception {
        EventTypeDetailActivity screen = openLink("e1");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.featured_image).getVisibility());
        assertEquals("Yoga", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // The description reaches the WebView through loadDataWithBaseURL, and the last such load
        // holds the HTML page that was built.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) screen.findViewById(R.id.content)).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("<body>\n<p>A calm <b>flow</b> for all levels.</p>\n</body>"));
        // The page links a stylesheet under the server's /sl/events path.
        assertTrue(page.data.contains("href=\"" + server.getUrl() + "/sl/events/default.css\""));

        View seeTimes = screen.findViewById(R.id.seeScheduleButton);
        assertEquals(View.VISIBLE, seeTimes.getVisibility());
        seeTimes.performClick();
        // The See times click only records a started intent; its URL for e1 is checked and then
        // the intent is run by hand.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(server.getUrl() + "/sl/eventTypes/e1/events", opened.getStringExtra("eventTypeUrl"));
        // A fixed UTC zone keeps the formatted times below the same on any machine.
        opened.putExtra("timezone", "UTC");
        MFActivityScheduleList schedule = Robolectric.buildActivity(MFActivityScheduleList.class, opened).setup().get();
        ListView list = schedule.findViewById(R.id.schedule_list);
        // Polls until the list has an adapter, the sign that the schedule request answered.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());
        Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(0);
        assertEquals("Yoga", row.get("name"));
        // One event is listed; its row map carries the name and the formatted day and time range.
        assertEquals("Thu 10 Jan, 09:00 - 10:00", row.get("when"));
    }

    @Test
    public void aMissingIdShowsTheError() throws Exception {
        EventTypeDetailActivity screen = openLink("nope");

        FlashMessage flash = screen.findViewById(R.id.flash_message);
        assertEquals(View.VISIBLE, flash.getVisibility());
        assertEquals("Not found", ((TextView) flash.findViewById(R.id.flash_message_title)).getText().toString());
        // The title stays empty on failure, which is why openLink had to stop on the flash
        // instead.
        assertEquals(0, ((TextView) screen.findViewById(R.id.title)).getText().length());
    }
}
