// Stands in for com.google.android.gms.location.LocationSettingsStates (see SettingsClient).
package com.google.android.gms.location;

public class LocationSettingsStates {
    private final boolean locationPresent;

    LocationSettingsStates(boolean locationPresent) {
        this.locationPresent = locationPresent;
    }

    public boolean isLocationPresent() {
        return locationPresent;
    }
}
