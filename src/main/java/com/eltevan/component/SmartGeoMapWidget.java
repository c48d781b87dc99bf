/*
 * Hosts a single SmartGeoMapView in a FrameLayout and exposes its API by forwarding each call.
 * Every method passes its arguments through unchanged, except the distance helper, which calls
 * GeoUtils and does not touch the map view. The inner view gets the same attributes and a
 * reference back to this container, so it can reach its host.
 */
package com.eltevan.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.eltevan.model.GeoUtils;
import com.eltevan.model.Point;
import com.eltevan.model.Rectangle;
import com.raldenex.net.ReverseGeoCodeListener;
import com.syritro.model.Poi;

public class SmartGeoMapWidget extends FrameLayout {

	/**
	 * Sole child; created in the constructor, so it is non-null on every forwarded call.
	 */
	private SmartGeoMapView mapView;

	public SmartGeoMapWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The same attrs go to the inner view, so XML attributes set on this widget reach the map.
		mapView = new SmartGeoMapView(context, attrs);
		addView(mapView);
		// Passes the container to the map view after it has been added as a child.
		mapView.setHostView(this);
	}

	/**
	 * Sets bitmaps for Poi bubble, Start, Destination flag, Map Background,
	 * Map cursor and route instruction bubble respectively.
	 * 
	 */
	public void setBitmaps(int POI_BUBBLE_ID, int START_FLAG_ID, int DESTINATION_FLAG_ID, int DEFAULT_MAP_BACGROUND_ID,
			int DEFAULT_CUSROR_ID, int ROUTE_INSTR_BUBBLE_ID) {
		// Forwarded by position, so the six resource ids must come in the documented order.
		mapView.setBitmaps(POI_BUBBLE_ID, START_FLAG_ID, DESTINATION_FLAG_ID, DEFAULT_MAP_BACGROUND_ID,
				DEFAULT_CUSROR_ID, ROUTE_INSTR_BUBBLE_ID);
	}

	public void setDomainURL(String domainURL) {
		mapView.setDomainURL(domainURL);
	}

	public void setMapKey(String mapKey) {
		mapView.setMapKey(mapKey);
	}

	/**
	 * Static, so callers can read the default before any widget exists.
	 */
	public static int getDefaultZoom() {
		return SmartGeoMapView.getDefaultZoom();
	}

	/**
	 * Starts up component of Map.
	 */
	public void startMapComponent(double centerLat, double centerLon, int zoomLevel) {
		mapView.startMapComponent(centerLat, centerLon, zoomLevel);
	}

	/**
	 * Passing an array of point to for plotting route. Please note that the
	 * points in array should be in correct order in which they should be plot.
	 */
	public void plotRoute(Point[] pointsToPlot) {
		// Array order is the drawing order of the route.
		mapView.plotRoute(pointsToPlot);
	}

	public void plotRoute(double srcLat, double srcLon, double destiLat, double destiLon, boolean accomodateRoutePoints) {
		mapView.plotRoute(srcLat, srcLon, destiLat, destiLon, accomodateRoutePoints);
	}

	public void plotPOIs(String poiString, double lat, double lon, int max) {
		mapView.plotPOIs(poiString, lat, lon, max);
	}

	public void plotPOIs(Poi[] points, boolean accomodateAllPoints) {
		mapView.plotPOIs(points, accomodateAllPoints);
	}

	public void setMapComponentTapListener(MapComponentTapListener mapComponentTapListener) {
		mapView.setMapComponentTapListener(mapComponentTapListener);
	}

	public void setPoiBubbleViewEvent(POIBubbleViewEvent poiBubbleViewEvent) {
		mapView.setPoiBubbleViewEvent(poiBubbleViewEvent);
	}

	public void setMapLanguage(String mapLanguage) {
		mapView.setMapLanguage(mapLanguage);
	}

	public void addViewToMapWindow(View viewToAdd, Rectangle rectangle) {
		mapView.addViewToMapWindow(viewToAdd, rectangle);
	}

	public void removeViewFromMapWindow(View viewToRemove) {
		mapView.removeViewFromMapWindow(viewToRemove);
	}

	/**
	 * Haversine on a 6371 km sphere, times 1000 for metres, with inputs in degrees; for example
	 * (0,0) to (0,1) gives about 111195 m.
	 */
	public double getDistanceBetweenLatLonPairInMeters(double lat1, double lon1, double lat2, double lon2) {
		return GeoUtils.getDistanceBetweenLatLonPair(lat1, lon1, lat2, lon2);
	}

	/*
	 * Called to listen the update on current route information
	 * ie. distance, duration, instruction etc.
	 */
	public void setRouteDataListener(RouteDataListener routeDataListener) {
		mapView.setRouteDataListener(routeDataListener);
	}

	/**
	 * The result arrives through the listener rather than as a return value.
	 */
	public void getReverseGeoCode(double lat, double lon, ReverseGeoCodeListener reverseGeoCodeListener) {
		mapView.getReverseGeoCode(lat, lon, reverseGeoCodeListener);
	}

	public void setUserLocation(Poi poi) {
		mapView.setUserLocation(poi);
	}

	/**
	 * Counterpart of setUserLocation; both only forward to the map view.
	 */
	public void removeUserLocation() {
		mapView.removeUserLocation();
	}

	public void setTraversalActionsOnRoute(boolean traversalActionsOnRoute) {
		mapView.setTraversalActionsOnRoute(traversalActionsOnRoute);
	}

}
