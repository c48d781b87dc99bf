// Stands in for com.google.android.gms.maps.model.BitmapDescriptor (see SupportMapFragment): the
// placeholder draws no icons.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
