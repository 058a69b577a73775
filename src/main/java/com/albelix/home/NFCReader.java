/*
 * Full-screen NFC scan activity that waits for a tag while in the foreground and opens the URI it
 * carries as a deep link. onCreate builds the screen, takes its title from the "moduleName" extra
 * and fetches the NFC adapter. onResume starts the pulse animation and enables foreground
 * dispatch, and onPause disables it. Tag intents come back to this same instance through
 * onNewIntent and go to readFromIntent. Each delivered intent submits one log event, marked as a
 * failure unless a URI was found.
 */
package com.albelix.home;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.devspark.robototextview.widget.RobotoButton;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.albelix.myfitapplib.R;
import com.albelix.utils.ActionBarUtils;
import com.albelix.utils.BaseActivity;
import com.albelix.utils.KinesisEventLog;

public class NFCReader extends BaseActivity implements NfcAdapter.CreateNdefMessageCallback {

    RipplePulseLayout mRipplePulseLayout;
    public RobotoButton scanButton;
    public static final int REQUEST_NFC = 1;
    public static final int NEED_TO_UPDATE = 24;
    NfcAdapter nfcAdapter;
    protected NFCReaderCallBack nfcReaderCallback;

    String moduleName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.nfc_scanning_layout);

        ActionBarUtils.setActionBar(this, true);

        updateActionBar();

        super.onCreate(savedInstanceState);

        try {
            // getStringExtra gives null when the extra is absent; any exception here is only
            // logged, so the screen still opens.
            moduleName = getIntent().getStringExtra("moduleName");
            this.getActiveActionBar().setTitle(moduleName);
        } catch (Exception e) {
            e.printStackTrace();
        }


        scanButton = (RobotoButton) findViewById(R.id.scan_button);
        mRipplePulseLayout = (RipplePulseLayout) findViewById(R.id.layout_ripplepulse);

        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only closes the screen; scanning needs no tap.
                finish();
            }
        });

        // Called before onResume runs, so the adapter is known by the time foreground dispatch is
        // enabled.
        scanNfc();

    }


    public void scanNfc(){
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // On devices without NFC the adapter stays null, and the dispatch calls in onResume and
        // onPause are skipped.
        if (nfcAdapter == null) {
            Log.d("TESTNFC", "NFC is not available");
        } else {
            nfcAdapter.setNdefPushMessageCallback(this, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRipplePulseLayout.startRippleAnimation();
        enableNfcForegroundDispatch();
    }

    private void enableNfcForegroundDispatch() {

        if (nfcAdapter == null) {
            return;
        }
        // Relaunching this class with SINGLE_TOP delivers tag intents to the existing instance via
        // onNewIntent. FLAG_MUTABLE lets the system add the tag extras to the intent.
        PendingIntent intent = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE
        );
        // Null filters and tech lists route every discovered tag to this activity while it is
        // resumed.
        nfcAdapter.enableForegroundDispatch(this, intent, null, null);

    }

    public void readFromIntent(Intent intent) {

        String action = intent.getAction();

        KinesisEventLog log = new KinesisEventLog();
        // The log starts as a failure and is only replaced when a URI is read.
        log.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.NFC_SCAN_FAILURE.getValue());

        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) ||
                NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) ||
                NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {


            Parcelable[] rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            // tags without NDEF content carry no messages
            if (rawMessages != null && rawMessages.length > 0) {
                NdefMessage message = (NdefMessage) rawMessages[0]; // only the first message is read
                // Only the first record of the first message is used; its URI decides the deep
                // link.
                NdefRecord record = message.getRecords()[0];
                // toUri returns null for records that hold no URI, which counts as a failure.
                Uri uri = record.toUri();
                String url = uri != null ? uri.toString() : null;
                if(url!=null){

                    openDeepLink(url);

                    log = new KinesisEventLog();
                    log.addHeaderParam("eventType", KinesisEventLog.ServerLogEventType.NFC_SCAN_SUCCESS.getValue());
                    if (url != null) {
                        log.addBodyParam("url", url);
                    }

                }
            }

        }

        // Runs for every intent, whatever its action, so each intent sends exactly one event.
        log.saveAndSubmit();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Foreground dispatch may only stay enabled while resumed, so it is released here to
            // pair with onResume.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readFromIntent(intent);
    }

    /**
     * Implementation for the CreateNdefMessageCallback interface
     */
    @Override
    public NdefMessage createNdefMessage(NfcEvent event) {
        // Returning null means nothing is pushed to other devices.
        return null;
    }


    /**
     * Reports the result of a read, either success with a flag or an error message.
     */
    public interface NFCReaderCallBack {

        void didCompleteNFCRead(Boolean activitiesAdded);

        void didCompleteWithError(String message);

    }
}
