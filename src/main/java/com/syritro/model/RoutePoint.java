package com.syritro.model;

/**
 * Provides the transparent facility to store the LatLong value of each point
 * present inside RoutePoiPoints. This class acts as an helper to ModelManager
 * class. OBJECT OF THIS CLASS ARE STORED IN A VECTOR.
 * 
 */
public class RoutePoint {

	/**
	 * Stored as doubles, unlike Address, which keeps coordinates as text; ModelManager reads them
	 * with getDouble from the route JSON.
	 */
	private double latitude;
	private double longitude;

	public RoutePoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * @return the latitude of the point
	 */
	public double getLatitude() {
		return latitude;
	}

	/**
	 * @return the longitude of the point
	 */
	public double getLongitude() {
		return longitude;
	}

}
