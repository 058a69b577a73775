/*
 * Shows the detail screen of one event type: an image, its name, a button to its schedule, and its
 * long description rendered as HTML in a WebView. The Event arrives either wrapped in the intent
 * under Event.PARCEL_KEY or, when only an id extra is given, is fetched with an
 * EventTypeDetailRequest and shown once the reply returns on the UI thread. Each successful or
 * failed display is logged as an event together with the event id. myWebView stays null until
 * updateView reaches the content view, so the lifecycle methods that forward to it catch
 * NullPointerException.
 */
package com.albelix.eventTypeList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import com.albelix.myfitapplib.MFWebViewClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.albelix.api.MFResponseError;
import com.albelix.aws.SLApiClient;
import com.albelix.mfClass.MFActivityScheduleList;
import com.albelix.module.EventTypeModule;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.Preferences;
import com.albelix.myfitapplib.R;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.FlashMessage;
import com.albelix.utils.KinesisEventLog;
import com.albelix.utils.ServerLogRequest;
import com.albelix.utils.SourceInfo;
import com.albelix.utils.Utils;

import org.parceler.Parcels;

public class EventTypeDetailActivity extends EventTypeBaseActivity {

    private FlashMessage flashMessage;
    private Event eventOb = null;
    private String eventId;
    private EventTypeModule module;
    /**
     * Receives the forwarded pause, resume and destroy calls, so it must be the same WebView that
     * updateView configures.
     */
    WebView myWebView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_type_detail_activity);
        updateActionBar();
        ActionBarUtils.setActionBar(this, true);
        getActiveActionBar().setTitle("");

        setLogEventType(ServerLogRequest.EventType.NEWS_ARTICLE_VIEW);

        eventOb = Parcels.unwrap(getIntent().getParcelableExtra(Event.PARCEL_KEY));
        // The module supplies the timezone that the schedule button passes on to the schedule
        // screen.
        module = Parcels.unwrap(getIntent().getParcelableExtra("Module_PARCEL_KEY"));
        try {
            eventId = getIntent().getStringExtra("detail_view_article_id");
        } catch (NullPointerException e) {

        }
        SourceInfo sourceInfo = getSourceInfo();
        // When eventOb is null and no id extra was given, String.valueOf turns the null into the
        // text "null".
        sourceInfo.setMeta1(String.valueOf(eventOb == null ? eventId : eventOb.getId()));

        // A wrapped Event takes priority over an id; with neither one, nothing is loaded and the
        // screen stays empty.
        if (eventOb == null && eventId != null) {
            loadFromServer();
        } else if (eventOb != null) {
            updateView();
            sendEventDetailOpenEvent(null);
        }
        isSubscribedClub();
        getMFModule();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.news_detail_menu, menu);
        // With no event yet the share item is hidden; loadFromServer calls invalidateOptionsMenu
        // once the event arrives, so the menu is rebuilt.
        if (eventOb == null) {
            menu.findItem(R.id.share_button).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Hides share once an event is present, so together with onCreateOptionsMenu the share
        // item stays hidden in both states.
        if (null != eventOb) {
            menu.findItem(R.id.share_button).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        // The share item is consumed here with no further action.
        if (menuItemId == R.id.share_button) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void updateView() {
        ImageView imageView = (ImageView) findViewById(R.id.featured_image);
        // Reached after a successful fetch whose response held no event; the no-data flash message
        // is shown and the image is hidden.
        if (eventOb == null) {
            showErrorMessage(getString(R.string.default_error_title_no_data), null);
            imageView.setVisibility(View.GONE);
            return;
        }
        if (imageView != null) {
            if (eventOb.getImage() != null) {
                imageView.setVisibility(View.VISIBLE);
                Uri imgUri = Uri.parse(eventOb.getImage());

                // Glide refuses a destroyed activity, and this method can run from a network
                // callback after the user has left the screen.
                if (!isFinishing() && !isDestroyed()) {
                    Glide.with(this)
                            .load(imgUri)
                            .into(imageView);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        try {
            ((TextView) findViewById(R.id.title)).setText(eventOb.getName());
            myWebView = findViewById(R.id.content);
            
            Button btn = findViewById(R.id.seeScheduleButton);
            String mfTimesButtonTitle = getString(R.string.mf_times_button_title);
            // Turns the resource text into sentence case, so "SEE TIMES" becomes "See times"; this
            // replaces the raw text set on the next line.
            String timesButtonTitle = mfTimesButtonTitle.substring(0, 1).toUpperCase() + mfTimesButtonTitle.substring(1).toLowerCase();
            btn.setText(R.string.mf_times_button_title);
            if(timesButtonTitle != null) {
                btn.setText(timesButtonTitle);
            }
            // The schedule button appears only for events whose source is set and is not the
            // literal "NONE".
            if(eventOb.getEventSource() != null && !eventOb.getEventSource().equals("NONE")){
                btn.setVisibility(View.VISIBLE);
            }else{
                btn.setVisibility(View.GONE);
            }
            // The schedule screen receives the event's timezone when the module has one, plus the
            // favourite flag and the events URL to list.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent nextIntent = new Intent(v.getContext(), MFActivityScheduleList.class);
                    nextIntent.putExtra("isFromEventTypeDetail",true);
                    if(module != null && module.timezone != null) {
                        nextIntent.putExtra("timezone",module.timezone);
                    }
                    nextIntent.putExtra("isShowFavourite",eventOb.getShowFavourite());
                    nextIntent.putExtra("eventTypeUrl",eventOb.getEventTypeUrl());
                    startActivity(nextIntent);
                }
            });

            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.setWebViewClient(new MFWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Deep-link URLs inside the description open inside the app instead of
                    // navigating the WebView.
                    if (Utils.isADeepLink(url)) {
                        openDeepLink(url);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });

            final String baseUrl = Preferences.getActiveHost(App.instance());
            // The raw template holds the placeholders [CSS_FILE] and [BODY], which are filled in
            // below.
            String template = Utils.convertStreamToString(getResources().openRawResource(R.raw.news_detal));

            // Fill the HTML template placeholders with the stylesheet and the event body
            String cssUrl = eventOb.getCssPath();
            if (cssUrl != null) {
                template = template.replace("[CSS_FILE]", cssUrl);
            } else {
                template = template.replace("[CSS_FILE]", "");
            }

            String body;

            // A JSON null read through getString arrives as the text "null", so that text is
            // treated like a missing description.
            if (eventOb.getLongDescription() != null && !eventOb.getLongDescription().equals("null")) {
                body = template.replace("[BODY]", eventOb.getLongDescription());
            } else {
                body = template.replace("[BODY]", "");
            }

            // The active host is used as the base URL, so relative links and images in the body
            // resolve against it.
            myWebView.loadDataWithBaseURL(baseUrl, body, "text/html", "utf8", null);
        }catch (NullPointerException i) {

        }
    }

    /**
     * Logs the detail-success event. The id comes from eventOb when it has one, otherwise from the
     * id extra. request is null when the event came from the intent, so no API details are
     * attached in that case; save is called before submit.
     */
    private void sendEventDetailOpenEvent(SLApiClient request) {
        KinesisEventLog kinesisEventLog = getEventLogger();
        kinesisEventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_SCHEDULE_EVENT_DETAIL_SUCESS.getValue());
        if (eventOb != null && eventOb.getId() != null) {
            kinesisEventLog.addHeaderParam("sourceId", eventOb.getId());
            addDetail(eventOb, kinesisEventLog, null, null);
        } else {
            kinesisEventLog.addHeaderParam("sourceId", eventId);
        }

        if(request != null) {
            kinesisEventLog.setSLApiDetails(request,true);
        }
        kinesisEventLog.save();
        kinesisEventLog.submit();
    }

    private  void loadFromServer () {
        showProgressWheel();
        // Both callbacks switch to the UI thread before touching views; on success the fetched
        // event replaces eventOb before updateView runs and the menu is refreshed.
        EventTypeDetailRequest request = new EventTypeDetailRequest(new SLApiClient.ResultListener<EventTypeDetailRequest>() {
            @Override
            public void onSuccessResponse(final SLApiClient request, final EventTypeDetailRequest response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressWheel(true);
                        eventOb = response.event;
                        updateView();
                        invalidateOptionsMenu();
                        sendEventDetailOpenEvent(request);
                    }
                });

            }

            @Override
            public void onErrorResponse(final SLApiClient request, final MFResponseError errorObject) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressWheel(true);
                        showErrorMessage(errorObject.getTitle(), errorObject.getDescription());
                        // Failures are logged with the API error and the request details under the
                        // failure event type, using the same id choice as on success.
                        KinesisEventLog kinesisEventLog = getEventLogger();
                        kinesisEventLog.setApiError(errorObject);
                        kinesisEventLog.setSLApiDetails(request,false);
                        kinesisEventLog.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.MF_SCHEDULE_DETAIL_FAILURE.getValue());
                        if (eventOb != null && eventOb.getId() != null) {
                            kinesisEventLog.addHeaderParam("sourceId", eventOb.getId());
                            addDetail(eventOb, kinesisEventLog, null, null);
                        } else {
                            kinesisEventLog.addHeaderParam("sourceId", eventId);
                        }

                        kinesisEventLog.save();
                        kinesisEventLog.submit();
                    }
                });

            }
        }, eventId);
        request.fire();
    }

    private void showErrorMessage(String title, String message) {
        flashMessage = (FlashMessage) findViewById(R.id.flash_message);
        flashMessage.setTitleText(title);
        // Without a message, the subtitle is left as it was.
        if (message != null) {
            flashMessage.setSubTitleText(message);
        }
        flashMessage.present();
    }


    @Override
    protected void onDestroy() {
        try {
            myWebView.destroy();
        } catch (NullPointerException ne) {

        }
        super.onDestroy();
    }


    @Override
    public  void onResume() {
        super.onResume();
        try {
            myWebView.onResume();
        } catch (NullPointerException n) {

        }
    }

    @Override
    public  void onPause() {
        super.onPause();
        try {
            myWebView.onPause();
        } catch (NullPointerException n) {

        }
    }
}
