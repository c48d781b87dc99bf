// Stands in for com.google.android.gms.location.LocationServices (play-services-location, a device's
// location service): the clients read the platform's LocationManager, which a run or a test sets
// (Robolectric's ShadowLocationManager) on the application's one.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(manager(activity));
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity, manager(activity));
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
