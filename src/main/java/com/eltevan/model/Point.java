/*
 * Holds one map point in two coordinate spaces at once: geographic latitude and longitude with an
 * error margin, and integer screen pixels. It also carries display flags, an optional image or its
 * URL, and a map of string details. Each constructor fills only one of the spaces. The other space
 * keeps the Java defaults (0, 0.0, false, null) until its setters are called.
 */
package com.eltevan.model;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Point {
	private double latitude;
	private double longitude;
	private double errorMargin;
	private int pixelX;
	private int pixelY;
	/**
	 * Starts false explicitly; plotErrorMargin gets the same default implicitly.
	 */
	private boolean imageBlinkable = false;
	private boolean plotErrorMargin;
	private Bitmap poiImage;
	private String poiImageUrl;
	private HashMap<String,String> details;

	public Point() {

	}

	/**
	 * Pixel coordinates stay 0 until setX and setY are called.
	 */
	public Point(double lat, double lon) {
		this.latitude = lat;
		this.longitude = lon;
	}

	public Point(double lat, double lon, double errorMargin) {
		setLattitude(lat);
		setLongitude(lon);
		this.errorMargin = errorMargin;
	}

	/**
	 * Latitude, longitude and error margin stay 0.0 here.
	 */
	public Point(int px, int py) {
		this.pixelX = px;
		this.pixelY = py;
	}
	
	/**
	 * Copies only latitude, longitude and the two pixel values from p. The error margin, flags,
	 * image, URL and details of this point keep their current values.
	 */
	public void updataPoint(Point p) {
		setLattitude(p.latitude);
		setLongitude(p.longitude);
		setX(p.getX());
		setY(p.getY());
	}

	public double getLattitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getErrorMargin() {
		return errorMargin;
	}
	
	public boolean isImageBlinkable() {
		return imageBlinkable;
	}
	
	public boolean isPlotErrorMargin() {
		return plotErrorMargin;
	}

	public int getX() {
		return pixelX;
	}

	public int getY() {
		return pixelY;
	}
	
	public HashMap<String,String> getDetails() {
		return details;
	}

	public void setLattitude(double lat) {
		this.latitude = lat;
	}

	public void setLongitude(double lon) {
		this.longitude = lon;
	}

	public void setErrorMargin(double errorMargin) {
		this.errorMargin = errorMargin;
	}

	public void setImageBlinkable(boolean imageBlinkable) {
		this.imageBlinkable = imageBlinkable;
	}
	
	public void setPlotErrorMargin(boolean plotErrorMargin) {
		this.plotErrorMargin = plotErrorMargin;
	}

	public void setX(int x) {
		this.pixelX = x;
	}

	public void setY(int y) {
		this.pixelY = y;
	}
	
	/**
	 * Stores the given map itself, so later changes the caller makes to it show through
	 * getDetails.
	 */
	public void setDetails(HashMap<String,String> actions) {
		details = actions;
	}

	/**
	 * @return the poiImage
	 */
	public Bitmap getPoiImage() {
		return poiImage;
	}

	/**
	 * @return the poiImageUrl
	 */
	public String getPoiImageUrl() {
		return poiImageUrl;
	}

	/**
	 * @param poiImage the poiImage to set
	 */
	public void setPoiImage(Bitmap poiImage) {
		this.poiImage = poiImage;
	}

	/**
	 * @param poiImageUrl the poiImageUrl to set
	 */
	public void setPoiImageUrl(String poiImageUrl) {
		this.poiImageUrl = poiImageUrl;
	}
}
