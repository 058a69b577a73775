/*
 * Monitors the iBeacon regions stored in Realm and turns region entry and exit into notifications
 * configured on the server. Entering a monitored region starts ranging; the first non-empty
 * ranging result stops ranging and posts the seen beacons to GetBeaconConfig, whose reply fires
 * ENTER events. Exiting stops ranging, looks up an earlier ENTER log for the region, fetches that
 * beacon's config again and fires its LEAVE events. triggerEvent throttles repeats per
 * refireAfterScope using BeaconEventLog rows, notifies only when allowed, and logs each call to
 * the server and Kinesis. init must run first, because the region callbacks use the beaconManager
 * it assigns.
 */
package com.albelix.beacon;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.albelix.api.BaseApiClient;
import com.albelix.api.MFResponseError;
import com.albelix.checkin.api.GetBeaconConfig;
import com.albelix.fcm.NotificationManager;
import com.albelix.myfitapplib.App;
import com.albelix.utils.EventSourceType;
import com.albelix.utils.KinesisEventLog;
import com.albelix.utils.LogManager;
import com.albelix.utils.ServerLogRequest;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MFBeaconManager implements BootstrapNotifier
{
    private static MFBeaconManager instance;
    private static final String TAG = MFBeaconManager.class.getName();
    private HashMap<String, BeaconRegion> monitoredRegions = new HashMap<String, BeaconRegion>();

    private boolean isWaifingForResponse=false;
    private boolean beaconProcessed=false;

    BeaconManager beaconManager;


    /**
     * The instance is created on the first call and reused afterwards, so the beaconManager and
     * bootstrap set up by init live on this one object.
     */
    public static MFBeaconManager getInstance()
    {
        if (instance==null)
        {
            instance = new MFBeaconManager();
        }
        return instance;
    }


    /**
     * Counts the BeaconRegion rows stored in Realm; until startMonitoring runs, this can differ
     * from the regions registered with the bootstrap.
     */
    public int getRegionCount()
    {
        Realm realm = App.getRealmInstance();
        RealmQuery<BeaconRegion> query = realm.where(BeaconRegion.class);
        RealmResults<BeaconRegion> regions = query.findAll();
        return regions.size();
    }

    /**
     * startMonitoring creates this with the first region and this object as notifier, then extends
     * it with addRegion; removeAllMonitoring resets it to null.
     */
    public RegionBootstrap regionBootstrap;


    private void processRegionLeave(Region region)
    {
        Realm realm = App.getRealmInstance();

        try
        {

            Log.d(TAG, "Going to stop ranging");
            // Ranging stops first, so ranging results for this region no longer reach
            // getBeaconConfig after exit.
            this.beaconManager.stopRangingBeaconsInRegion(region);


            String uuid = region.getId1().toString();

            RealmQuery<BeaconEventLog> query = realm.where(BeaconEventLog.class);
            // The lookup compares against the lowercased uuid. The major filter is added only when
            // the region has a major, so a region with only a uuid matches ENTER logs of any major
            // and minor.
            query.equalTo("uuid", uuid.toLowerCase());
            query.equalTo("event", BeaconEvent.Event.ENTER.toString());

            if (region.getId2() != null)
            {
                query.equalTo("major", region.getId2().toInt());
            }



            RealmResults<BeaconEventLog> logs = query.findAll();

            Log.d(TAG, "Found "+logs.size()+" events for beacon");
            // Without a matching ENTER log nothing is fired; with several, only the first one's
            // uuid, major and minor are used for the config request.
            if (logs.size()>0)
            {
                // Looks like this user triggered enter event

                BeaconEventLog log = logs.get(0);

                BaseApiClient.Listener beaconConfigListener = new BaseApiClient.Listener<BeaconConfig>() {
                    @Override
                    public void onSuccessResponse(BaseApiClient r, BeaconConfig config)
                    {
                        List<BeaconEvent> events = config.getEvents();
                        Log.d(TAG, "Found "+events.size()+" events assigned to beacon");
                        for (BeaconEvent e : events)
                        {

                            if (e.getEvent() == BeaconEvent.Event.LEAVE)
                            {
                                // Only LEAVE events fire here, throttled in the same way as ENTER
                                // events, keyed by each event's refireAfterScope.
                                triggerEvent(config,e);

                            }
                        }

                    }

                    @Override
                    public void onErrorResponse(BaseApiClient r, MFResponseError err) {

                    }
                };

                BeaconConfigRequest beaconConfigRequest = new BeaconConfigRequest(beaconConfigListener, log.getUuid(), log.getMajor(),log.getMinor());
                beaconConfigRequest.fire();
            }



        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    private void triggerEvent(BeaconConfig config, BeaconEvent event)
    {
        Realm realm = App.getRealmInstance();

        RealmQuery<BeaconEventLog> query = realm.where(BeaconEventLog.class);
        // Logs are matched by refireAfterScope alone, so events of any type or beacon that share a
        // scope throttle each other.
        query.equalTo("refireAfterScope", event.getRefireAfterScope());
        RealmResults<BeaconEventLog> logs = query.findAll();

        Log.d(TAG, "Total "+logs.size()+" events logs found for refireAfterScope: "+event.getRefireAfterScope());

        boolean shouldTriggerEvent = true;


        Calendar cal = Calendar.getInstance();


        if (event.getRefireAfter()!=null)
        {
            Log.d(TAG, "Refire after is set to: "+event.getRefireAfter()+" seconds");
            // The cutoff is now minus refireAfter seconds. For example, with refireAfter 3600, a
            // log stamped 30 minutes ago is at or after the cutoff and suppresses the
            // notification, while a log two hours old lets it fire. With refireAfter null, the
            // cutoff stays at now.
            cal.add(Calendar.SECOND, -event.getRefireAfter());

        }

        for (BeaconEventLog e : logs)
        {
            if (e.getDatetime().getTime() >= cal.getTimeInMillis())
            {

                // Weve seen the event already
                Log.d(TAG, "Event "+event.getEvent().toString()+" not going to fire as refire timeout is not hit: "+config.getUuid() + "|"+config.getMajor() + "|" + config.getMinor());
                shouldTriggerEvent = false;
            }
        }
        if (shouldTriggerEvent)
        {
            realm.beginTransaction();

            // Old logs for the scope are deleted in the same transaction that writes the new one,
            // leaving only this firing for the next refire check to measure from.
            logs.deleteAllFromRealm();

            BeaconEventLog log = new BeaconEventLog();

            log.setRefireAfterScope(event.getRefireAfterScope());

            log.setBeaconId(config.getId());
            log.setLocationId(config.getLocationId());
            log.setUuid(config.getUuid());
            log.setMajor(config.getMajor());
            log.setMinor(config.getMinor());
            log.setEvent(event.getEvent());
            log.setDatetime(new Date());
            realm.copyToRealm(log);
            realm.commitTransaction();
            Log.d(TAG, "Going to fire "+event.getEvent().toString()+" event: "+config.getUuid() + "|"+config.getMajor() + "|" + config.getMinor());
            NotificationManager.sendNotification(event.getTitle(), event.getMessage(), event.getUrl(), EventSourceType.BEACON, String.valueOf(config.getId()), null, String.valueOf(config.getLocationId()));
        }


        // Any event that is not ENTER, including LEAVE, is reported as an exit.
        ServerLogRequest.EventType serverLogEvent = ( event.getEvent() == BeaconEvent.Event.ENTER ? ServerLogRequest.EventType.BEACON_ENTER : ServerLogRequest.EventType.BEACON_EXIT );
        KinesisEventLog.ServerLogEventType analyticsLog = ( event.getEvent() == BeaconEvent.Event.ENTER ? KinesisEventLog.ServerLogEventType.BEACON_ENTER : KinesisEventLog.ServerLogEventType.BEACON_EXIT );
        String notificationScope = null;


        if (!shouldTriggerEvent)
        {
            // A suppressed firing is still logged to the server, marked by this scope instead of
            // null.
            notificationScope = "SUPRESS";
        }



        LogManager.logEvent(serverLogEvent, null, null, EventSourceType.BEACON, String.valueOf(config.getId()), notificationScope, String.valueOf(config.getLocationId()));


        KinesisEventLog kinesisEventLog = new KinesisEventLog();
        kinesisEventLog.addHeaderParam("eventType", analyticsLog.getValue());
        kinesisEventLog.addHeaderParam("sourceTypeId", new Integer(EventSourceType.BEACON.getValue()));
        kinesisEventLog.addHeaderParam("sourceId", null);
        kinesisEventLog.addBodyParam("locationId", String.valueOf(config.getLocationId()));
        kinesisEventLog.save();
        kinesisEventLog.submit();
    }

    public void init()
    {

        beaconManager = BeaconManager.getInstanceForApplication(App.instance());

        // Parsers and both kinds of notifier are cleared so repeated init calls do not pile up
        // duplicates. Then every region the BeaconManager still monitors is stopped before
        // startMonitoring registers the stored ones again.
        beaconManager.getBeaconParsers().clear();
        // iBeacon layout
        this.beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));

        this.beaconManager.removeAllMonitorNotifiers();

        this.beaconManager.removeAllRangeNotifiers();


        for (Region r : this.beaconManager.getMonitoredRegions())
        {

            Log.d("MFBeaconManager ---", r.toString());
            try {
                // A RemoteException for one region is printed, and the loop goes on with the rest.
                this.beaconManager.stopMonitoringBeaconsInRegion(r);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }



        BeaconManager.setDebug(false);

        this.startMonitoring();
    }



    public void startMonitoring()
    {
        Collection<RangeNotifier> rangeNotifiers = this.beaconManager.getRangingNotifiers();

        // Existing range notifiers are removed so that only the one added below reacts to ranging
        // results.
        for (RangeNotifier n : rangeNotifiers)
        {
            beaconManager.removeRangeNotifier(n);
        }
        beaconManager.addRangeNotifier(new RangeNotifier()
        {
            @Override
            public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region)
            {
                if (beacons.size() > 0) {
                    Log.i(TAG, "The first beacon I see is about " + beacons.iterator().next().getDistance() + " meters away.");


                    try
                    {
                        // Ranging stops after the first non-empty result, so each region entry
                        // leads to one GetBeaconConfig request until didEnterRegion starts ranging
                        // again.
                        beaconManager.stopRangingBeaconsInRegion(region);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                    getBeaconConfig(beacons);
                }
            }

        });


        Realm realm = App.getRealmInstance();
        RealmQuery<BeaconRegion> query = realm.where(BeaconRegion.class);
        RealmResults<BeaconRegion> regions = query.findAll();

        // A NullPointerException or IllegalStateException ends the loop, and the remaining stored
        // regions are not registered.
        try
        {
            for (BeaconRegion beaconRegion : regions)
            {


                Identifier major = null;


                // A stored region without a major leaves it null, so the Region matches any major;
                // the minor is always left open.
                if (beaconRegion.getMajor() != null)
                {
                    major = Identifier.fromInt(beaconRegion.getMajor());
                }


                Log.d(TAG, "assigning beacons");

                // The unique id is built from the uuid alone, so stored rows that share a uuid but
                // differ in major get the same id.
                Region r = new Region("com.albelix.myfitapp." + beaconRegion.getUuid(), Identifier.parse(beaconRegion.getUuid()), major, null);


                // The bootstrap is created once, with the first region and this object as
                // notifier. Later regions, including those from repeated calls, are added to it.
                if (this.regionBootstrap == null)
                {

                    this.regionBootstrap = new RegionBootstrap(this, r);

                } else {
                    this.regionBootstrap.addRegion(r);
                }


            }
        }
        catch (NullPointerException | IllegalStateException e)
        {

        }





    }


    public void removeAllMonitoring()
    {
        // Disabling the bootstrap and setting it to null makes the next startMonitoring build a
        // new one.
        if (this.regionBootstrap != null) {
            this.regionBootstrap.disable();
            this.regionBootstrap = null;
        }
    }

    BaseApiClient.Listener<ArrayList<BeaconConfig>> beaconConfigsListener = new BaseApiClient.Listener<ArrayList<BeaconConfig>>() {
        @Override
        public void onSuccessResponse(BaseApiClient r, ArrayList<BeaconConfig> configs)
        {
            if (configs!=null && !configs.isEmpty())
            {
                // Only the first returned config is used. Its ENTER events are fired, and its
                // other events are skipped.
                BeaconConfig config = configs.get(0);


                for(BeaconEvent e : config.getEvents())
                {
                    beaconProcessed=true;
                    if (e.getEvent() == BeaconEvent.Event.ENTER)
                    {
                        Log.d(TAG, "Going to trigger enter event");
                        triggerEvent(config,e);
                    }





                }
            }


        }

        @Override
        public void onErrorResponse(BaseApiClient r, MFResponseError err)
        {

        }
    };

    private void getBeaconConfig(Collection<Beacon> beacons)
    {
        GetBeaconConfig api = new GetBeaconConfig(beaconConfigsListener);

        JSONArray beaconArr = new JSONArray();

         for (Beacon b : beacons)
         {
             try
             {
                 JSONObject beaconJson = new JSONObject();
                 beaconJson.put("uuid", b.getId1());
                 // A beacon without a major or minor throws NullPointerException here and is left
                 // out of the request.
                 beaconJson.put("major",b.getId2().toInt());
                 beaconJson.put("minor",b.getId3().toInt());


                 beaconArr.put(beaconJson);
             } catch (JSONException e)
             {
                 e.printStackTrace();
             }
             catch (NullPointerException e)
             {

             }

         }
         // If no beacon could be turned into JSON, no request is sent.
         if (beaconArr.length()>0)
         {

             api.addParam("beacons", beaconArr);
             api.addParam("sourceType", "checkIn");
             api.fire();

             isWaifingForResponse=true;
         }
    }



    @Override
    public void didEnterRegion(Region region)
    {
        Log.d(TAG, "didEnterRegion");

        Log.d(TAG, region.toString());
        try {
            // Entering a region only starts ranging; ENTER events fire later, once the ranging
            // notifier sees beacons and the config reply arrives.
            this.beaconManager.startRangingBeaconsInRegion(region);

        } catch (RemoteException e) {
            Log.d(TAG, "Can't start ranging");

        }



    }

    @Override
    public void didExitRegion(Region region)
    {
        Log.d(TAG, "didExitRegion");
        processRegionLeave(region);
    }

    @Override
    public void didDetermineStateForRegion(int i, Region region)
    {


    }

    @Override
    public Context getApplicationContext()
    {
        return App.instance();
    }
}
