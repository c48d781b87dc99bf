// Stands in for com.google.android.gms.maps.UiSettings (see SupportMapFragment): the switches are
// only kept.
package com.google.android.gms.maps;

public class UiSettings {
    /**
     * All start false here; Google Maps starts with the toolbar and my-location button on.
     */
    private boolean mapToolbar, zoomControls, myLocationButton;

    public boolean isMapToolbarEnabled() {
        return mapToolbar;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
