// Stands in for com.google.android.gms.maps.OnMapReadyCallback (see SupportMapFragment).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
