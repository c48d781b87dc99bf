// Stands in for com.google.android.gms.location.LocationSettingsRequest (see SettingsClient): the
// stand-in's check needs no more than the platform's location switch.
package com.google.android.gms.location;

public class LocationSettingsRequest {
    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
