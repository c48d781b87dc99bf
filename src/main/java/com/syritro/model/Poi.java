package com.syritro.model;

import android.graphics.Bitmap;

/**
 * A point of interest: its name, distance and phone as received, its Address, and the id and image
 * a caller may give it.
 */
public class Poi {
	private String poiName, dist, ph, poiId;
	private Address address;
	private Bitmap poiImage;

	public Poi(String poiName, String dist, String ph, Address address) {
		this.poiName = poiName;
		this.dist = dist;
		this.ph = ph;
		this.address = address;
	}

	public String getPoiName() {
		return poiName;
	}

	public Address getAddress() {
		return address;
	}

	public String getPoiId() {
		return poiId;
	}

	public void setPoiId(String poiId) {
		this.poiId = poiId;
	}

	public Bitmap getPoiImage() {
		return poiImage;
	}

	public void setPoiImage(Bitmap poiImage) {
		this.poiImage = poiImage;
	}
}
