// Stand-in for the entry point of com.google.android.gms:play-services-location (LocationServices), whose fused
// provider is served by the Google Play services app, absent here (on a JVM / under Robolectric). Only the call the
// code makes: getFusedLocationProviderClient(Context). The client answers getCurrentLocation from the device's own
// LocationManager (GPS for high accuracy, else the network provider); removeLocationUpdates just completes. The other
// real classes of the library (LocationRequest, LocationCallback, Task...) are used as they are.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(final Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getCurrentLocation") && args[0] instanceof Integer) {
                        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        String provider = (Integer) args[0] == Priority.PRIORITY_HIGH_ACCURACY
                                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
                        final TaskCompletionSource<Location> result = new TaskCompletionSource<>();
                        locationManager.getCurrentLocation(provider, null, context.getMainExecutor(), result::trySetResult);
                        return result.getTask();
                    }
                    if (method.getName().equals("removeLocationUpdates")) {
                        return Tasks.forResult(null);
                    }
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "FusedLocationProviderClient";
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
