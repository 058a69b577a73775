/*
 * Shows the classes found at the event-type link passed in the intent as a list, each row with a
 * name line and a day-and-time line in the club's timezone. onCreate reads the extras and starts
 * loadSchedule. loadSchedule fires a MYBookingsApi request whose path is rebuilt from that link.
 * On success the items go to showSchedule, which formats them into a SimpleAdapter; on error the
 * flash message shows the error's title and description. The home button closes the screen.
 */
package com.albelix.mfClass;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.config.Config;
import com.albelix.mfClass.api.MYBookingsApi;
import com.albelix.mfClass.model.MFScheduleItem;
import com.albelix.myfitapplib.R;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.FlashMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/*
 * the MF class schedule of one event type (its "events" link, eventTypeUrl), read as MYBookingsApi reads
 * the member's bookings: one row per class with its name and its day and times in the club's timezone
 */
public class MFActivityScheduleList extends BaseActivity {

    private ListView listView;
    private FlashMessage flashMessage;
    /**
     * Timezone id from the intent; it may be null, in which case showSchedule keeps the device
     * default.
     */
    private String timezone;
    /**
     * Link to the events; getPath strips the SL API base from it.
     */
    private String eventTypeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mf_activity_schedule_list);
        updateActionBar();
        ActionBarUtils.setActionBar(this, true);

        timezone = getIntent().getStringExtra("timezone");
        eventTypeUrl = getIntent().getStringExtra("eventTypeUrl");
        String title = getString(R.string.mf_times_button_title);
        // Puts the title in sentence case: "CLASS TIMES" becomes "Class times".
        getActiveActionBar().setTitle(title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase());

        listView = findViewById(R.id.schedule_list);
        flashMessage = findViewById(R.id.flash_message);
        // Called last, because the callbacks use listView and flashMessage, which must already be
        // found.
        loadSchedule();
    }

    private void loadSchedule() {
        showProgressWheel();
        MYBookingsApi request = new MYBookingsApi(new SLApiClient.ResultListener<ArrayList<MFScheduleItem>>() {
            @Override
            public void onSuccessResponse(SLApiClient request, final ArrayList<MFScheduleItem> response) {
                // runOnUiThread puts the view work on the UI thread, whatever thread delivers the
                // callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressWheel(true);
                        showSchedule(response);
                    }
                });
            }

            @Override
            public void onErrorResponse(SLApiClient request, final MFResponseError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressWheel(true);
                        flashMessage.setTitleText(error.getTitle());
                        flashMessage.setSubTitleText(error.getDescription());
                        flashMessage.present();
                    }
                });
            }
        }) {
            @Override
            public String getPath() {
                // the event type's link is a full url on the SL API
                String slApiUrl = Config.getInstance().getSlApiUrl() + "/";
                // With base "B", the link "B/eventTypes/7/events" gives the path
                // "eventTypes/7/events". A link from anywhere else, or null, is returned
                // unchanged.
                if (eventTypeUrl != null && eventTypeUrl.startsWith(slApiUrl)) {
                    return eventTypeUrl.substring(slApiUrl.length());
                }
                return eventTypeUrl;
            }
        };
        request.fire();
    }

    private void showSchedule(ArrayList<MFScheduleItem> items) {
        DateTimeZone zone = DateTimeZone.getDefault();
        try {
            if (timezone != null) {
                // DateTimeZone.forID throws IllegalArgumentException for an unknown id, and the
                // catch then keeps the default zone.
                zone = DateTimeZone.forID(timezone);
            }
        } catch (IllegalArgumentException e) {
        }
        // Both formatters print in the chosen zone: a class from 18:00 to 19:00 shows as weekday,
        // day and month, then "18:00 - 19:00".
        DateTimeFormatter dayFormat = DateTimeFormat.forPattern("EEE d MMM, HH:mm").withZone(zone);
        DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm").withZone(zone);

        ArrayList<Map<String, String>> rows = new ArrayList<>();
        for (MFScheduleItem item : items) {
            Map<String, String> row = new HashMap<>();
            row.put("name", item.getName());
            String when = "";
            try {
                // If converting the start fails, when stays empty; if only the end fails, the day
                // part alone is kept.
                when = dayFormat.print(new DateTime(item.getStartDate()));
                if (item.getEndDate() != null) {
                    when += " - " + timeFormat.print(new DateTime(item.getEndDate()));
                }
            } catch (IllegalArgumentException e) {
            }
            row.put("when", when);
            rows.add(row);
        }
        // Maps each row's "name" and "when" keys to text1 and text2 of the two-line list layout.
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "when"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
