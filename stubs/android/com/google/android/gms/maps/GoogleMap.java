// Stands in for com.google.android.gms.maps.GoogleMap (see SupportMapFragment): it keeps what the
// app puts on it and shows it as text in the fragment's placeholder.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private int ids;
    private TextView view;

    void show(TextView view) {
        this.view = view;
        render();
    }

    void render() {
        if (view == null) return;
        StringBuilder s = new StringBuilder(String.format("Map %.4f, %.4f zoom %.0f", camera.target.latitude, camera.target.longitude, camera.zoom));
        for (Marker m : markers) s.append("\n• ").append(m.getTitle());
        view.setText(s);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
        render();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, "m" + ids++, options);
        markers.add(m);
        render();
        return m;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options);
        circles.add(c);
        return c;
    }

    /** The markers on the map (the stand-in's own accessor). */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** The circles on the map (the stand-in's own accessor). */
    public List<Circle> getCircles() {
        return circles;
    }

    public void remove(Marker marker) {
        markers.remove(marker);
        render();
    }

    public void clear() {
        markers.clear();
        circles.clear();
        render();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stores the flag with no permission check, unlike Google Maps, which throws
     * SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * The listener is dropped, so it is never called, unlike Google Maps, which calls it when the
     * my-location button is tapped.
     */
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    }
}
