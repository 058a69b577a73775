/*
 * Fetches the device location once through the fused location client and passes latitude and
 * longitude to a GeoLocationCallback. When neither fine nor coarse permission is granted, it asks
 * for both and installs a listener on the activity that reruns the whole request once the
 * permission result arrives. When permission exists but the GPS provider is off, it shows a dialog
 * leading to location settings instead of fetching. Every outcome is recorded through the
 * activity's Kinesis event logger via sendLog. The context passed in must be a BaseActivity,
 * because both the request and sendLog cast it.
 */
package com.albelix.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.albelix.locationFinder.BaseLocationListFragment;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

/**
 * Get a user's current location once
 */
public class SingleShotLocationProvider {

    /**
     * Request code given to requestPermissions so the activity can match the permission result.
     */
    public static final int PERMISSION_LOCATION_REQUEST_CODE = 1524;
    /**
     * Created on the first getInstance call and then shared, so the fields below carry over from
     * one request to the next.
     */
    private static SingleShotLocationProvider instance;

    /**
     * Callback built by the most recent request; kept so a later request can detach it from the
     * old client before creating a new one.
     */
    private LocationCallback mCallback;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    static public SingleShotLocationProvider getInstance() {
        if(instance==null){

            instance = new SingleShotLocationProvider();
        }
        return instance;
    }


    /**
     * Requests location permission if missing, otherwise fetches the current location
     * and passes it to the callback.
     */
    public void requestSingleUpdate(final Context context, final GeoLocationCallback callback) {
        // The cast throws ClassCastException when the context is not a BaseActivity.
        final BaseActivity activity = ((BaseActivity)context);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Either permission is enough to proceed; only when both are missing is the user asked.
        if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            // Detaches the previous request's callback so a repeated call does not leave it
            // attached to the old client.
            if(mFusedLocationClient!=null && mCallback!=null){
                mFusedLocationClient.removeLocationUpdates(mCallback);
            }
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            mLocationRequest = LocationRequest.create();

            // Start time shared by both callbacks so each logged duration covers the whole
            // request.
            final long startTime= System.currentTimeMillis();
            this.mCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {

                    // A null result is logged as a failure and the caller's callback is not
                    // invoked.
                    if (locationResult == null) {
                        sendLog(context,KinesisEventLog.ServerLogEventType.MF_GET_LOCATION_FAILURE.getValue(),0,0,null,null,System.currentTimeMillis()-startTime);
                        return;
                    }
                    if (locationResult.getLastLocation() != null) {
                        Log.d("Location requestLocationUpdates Duration", Long.toString(System.currentTimeMillis()-startTime));
                        Log.d("Location requestLocationUpdates", Double.toString(locationResult.getLastLocation().getLatitude()));
                        Log.d("Location requestLocationUpdates", Double.toString(locationResult.getLastLocation().getLongitude()));
                        // Removes itself after the first usable location, so the caller is
                        // notified once per registration.
                        mFusedLocationClient.removeLocationUpdates(mCallback);

                        sendLog(context,KinesisEventLog.ServerLogEventType.MF_GET_LOCATION_SUCCESS.getValue(),locationResult.getLastLocation().getLatitude(),locationResult.getLastLocation().getLongitude(),null,null,System.currentTimeMillis()-startTime);

                        callback.onNewLocationAvailable(new GPSCoordinates(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude()));
                    }
                }

                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                    super.onLocationAvailability(locationAvailability);
                }

            };

            // getting GPS status
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            // With GPS off, only the dialog is shown; no location is fetched and the callback is
            // not called on this path.
            if (!isGPSEnabled) {
                showGPSDisabledAlertToUser(context,callback);
            }else {

                // Asks for one fresh high-accuracy fix with no cancellation token; only the
                // success listener is attached.
                mFusedLocationClient.getCurrentLocation(
                        LocationRequest.PRIORITY_HIGH_ACCURACY,
                        null).addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location myLocation) {

                        if (myLocation != null) {
                            Log.d("Location getAccuracy", Double.toString(myLocation.getAccuracy()));
                            Log.d("Location getCurrentLocation Duration", Long.toString(System.currentTimeMillis()-startTime));
                            Log.d("Location getCurrentLocation", Double.toString(myLocation.getLatitude()));
                            Log.d("Location getCurrentLocation", Double.toString(myLocation.getLongitude()));

                            // Accuracy is boxed into a Float so sendLog attaches it; every other
                            // call passes null and omits it.
                            sendLog(context,KinesisEventLog.ServerLogEventType.MF_GET_LOCATION_SUCCESS.getValue(),myLocation.getLatitude(),myLocation.getLongitude(),null,new Float(myLocation.getAccuracy()),System.currentTimeMillis()-startTime);
                            callback.onNewLocationAvailable(new GPSCoordinates(myLocation.getLatitude(), myLocation.getLongitude()));


                        }else {
                            // A successful task can still yield a null location; that is logged as
                            // a failure and the caller hears nothing.
                            sendLog(context,KinesisEventLog.ServerLogEventType.MF_GET_LOCATION_FAILURE.getValue(),0,0,null,null,System.currentTimeMillis()-startTime);
                        }

                    }
                });
            }

            return ;

        }else{

            // Asks for both permissions at once; the result goes to the activity, not to this
            // method.
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.ACCESS_FINE_LOCATION
                    }, PERMISSION_LOCATION_REQUEST_CODE);


            // Replaces any earlier listener, so only the latest pending request is retried. When
            // invoked it rechecks permission; if granted, the recursive call now takes the granted
            // branch, otherwise the denial is logged and the callback is never called.
            activity.locationPermissionChangeListener = () -> {
                if (BaseLocationListFragment.checkPermission(activity)) {
                    requestSingleUpdate(context,callback);

                    sendLog(context,KinesisEventLog.ServerLogEventType.MF_GET_LOCATION_PERMISSION_GRANTED.getValue(),0,0,null,null,0);

                } else {
                    sendLog(context,KinesisEventLog.ServerLogEventType.MF_GET_LOCATION_PERMISSION_DENIED.getValue(),0,0,null,null,0);


                }


            };

            return ;
        }
    }

    /**
     * Both constructors assign both fields, so the -1 defaults are always overwritten. Arguments
     * come latitude first, then longitude.
     */
    public static class GPSCoordinates {
        public float longitude = -1;
        public float latitude = -1;

        public GPSCoordinates(double theLatitude, double theLongitude) {
            // Narrowing to float keeps about seven significant digits, so 51.5074123 may be stored
            // as 51.50741.
            longitude = (float)theLongitude;
            latitude = (float)theLatitude;
        }

        public GPSCoordinates(float theLatitude, float theLongitude) {
            longitude = theLongitude;
            latitude = theLatitude;
        }
    };

    /**
     * Invoked only when a location is found; failures, denials and disabled GPS produce no call.
     */
    public interface GeoLocationCallback {

        /**
         * When new current location is found
         * @param  gpsLocation
         */
        public void onNewLocationAvailable(GPSCoordinates gpsLocation);
    }

    /**
     * Shows a dialog asking the user to enable location services;
     * pressing OK opens the location settings.
     * */
    private void showGPSDisabledAlertToUser(final Context context,final GeoLocationCallback callback){
        // Logged with duration 0, so sendLog omits the duration field for this event.
        sendLog(context,KinesisEventLog.ServerLogEventType.MF_GET_LOCATION_FAILURE.getValue(),0,0,null,null,0);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(App.instance().getString(R.string.please_enable_your_location_service))
                .setCancelable(false)
                .setPositiveButton(R.string.alert_dialog_ok,
                        new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int id){
                                // Only opens the settings screen; nothing here retries the request
                                // afterwards, so the caller must call requestSingleUpdate again.
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                context.startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(R.string.alert_dialog_cancel,
                new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id){
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Builds one event on the activity's shared logger: eventType and a null sourceId go in the
     * header, the other values in the body, each only when it carries information.
     */
    private static void sendLog(Context context, String eventType, double latitude, double longitude, String error, Float accuracy, long duration){
        KinesisEventLog logEvent = ((BaseActivity) context).getEventLogger();
        logEvent.addHeaderParam("eventType", eventType);
        logEvent.addHeaderParam("sourceId", null);
        if (eventType == KinesisEventLog.ServerLogEventType.MF_GET_LOCATION_SUCCESS.getValue()) {
            logEvent.addBodyParam("latitude", latitude);
            logEvent.addBodyParam("longitude", longitude);
        }

        // Every call in this class passes a null error, so this field is never added from here.
        if (error != null && error.length() > 0)
            logEvent.addBodyParam("error", error);
        // Permission and GPS-disabled events pass 0, so their payload carries no duration.
        if (duration != 0)
            logEvent.addBodyParam("duration", duration);
        if (accuracy != null)
            logEvent.addBodyParam("accuracy", accuracy);



        // The event is saved before it is submitted.
        logEvent.save();
        logEvent.submit();

    }
}
