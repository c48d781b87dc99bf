// Stands in for com.google.android.gms.location.LocationSettingsResponse and its
// LocationSettingsStates (see SettingsClient).
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsStates states;

    LocationSettingsResponse(boolean locationPresent) {
        states = new LocationSettingsStates(locationPresent);
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
