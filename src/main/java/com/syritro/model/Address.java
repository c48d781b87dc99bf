package com.syritro.model;

/**
 * Represents a class for storing Address information of a specified point.
 * 
 */
public class Address {
	/**
	 * Coordinates, accuracies and timestamp are kept as text exactly as received, not parsed as
	 * numbers.
	 */
	private String suburb, street, state, locality, country, city;
	private String latitude;
	private String longitude;
	private String address;
	private String timeStamp;
	private String horizontalAccuracy;
	private String verticalAccuracy;
	private String title;

	/**
	 * Leaves every field null; callers fill them through setters.
	 */
	public Address() {

	}

	/**
	 * @param latitude
	 *            Latitude of the point
	 * @param longitude
	 *            Longitude of the point
	 * @param address
	 *            Alphanumeric address of the point
	 */
	public Address(String latitude, String longitude, String address) {
		super();
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
	}

	/**
	 * Same as the three-argument form, with the display title placed first.
	 */
	public Address(String title, String latitude, String longitude, String address) {
		super();
		this.title = title;
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
	}

	/**
	 * This method sets the Latitude value for the point.
	 * @param latitude
	 *            Latitude of the point
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * This method sets the Longitude value for the point.
	 * @param longitude
	 *            Longitude of the point
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * This method returns the Latitude value of the point.
	 * @return Latitude of the point
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * This method returns the Longitude value of the point.
	 * @return Longitude of the point
	 */
	public String getLongitude() {
		return longitude;
	}

	/**
	 * This method sets the address for the point.
	 * @param address
	 *            Alphanumeric address of the point
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * This method returns the Alphanumeric address of the point.
	 * @return Alphanumeric address of the point
	 */
	public String getAddress() {
		return address;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getHorizontalAccuracy() {
		return horizontalAccuracy;
	}

	public void setHorizontalAccuracy(String horizontalAccuracy) {
		this.horizontalAccuracy = horizontalAccuracy;
	}

	public String getVerticalAccuracy() {
		return verticalAccuracy;
	}

	public void setVerticalAccuracy(String verticalAccuracy) {
		this.verticalAccuracy = verticalAccuracy;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSuburb() {
		return suburb;
	}

	public String getStreet() {
		return street;
	}

	public String getState() {
		return state;
	}

	public String getLocality() {
		return locality;
	}

	public String getCountry() {
		return country;
	}

	public String getCity() {
		return city;
	}

	public void setSuburb(String suburb) {
		this.suburb = suburb;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returns the parameters for the Address object as String
	 */
	@Override
	public String toString() {
		// Reports only coordinates and address; getReverseGeoCodeString also gives the component
		// fields.
		return "Lat = " + latitude + "Lon = " + longitude + " address= " + address;
	}

	/**
	 * Returns the parameters for the Address object as String
	 */
	public String getReverseGeoCodeString() {

		// Fields never set print as "null". The key names match the reverse geocode response tags,
		// such as fulladdr.
		return "fulladdr= " + address + " " + "lon= " + longitude + " " + "lat= " + latitude + " " + "suburb= "
				+ suburb + " " + "street= " + street + " " + "state= " + state + " " + "locality= " + locality + " "
				+ "country= " + country + " " + "city= " + city;

	}

	/**
	 * This function compares one address object to the other, in terms of Latitude and Longitude. Returns true if
	 * both have same Latitude and Longitude values else  false.
	 */
	public boolean equals(Address obj) {
		// This overloads rather than overrides Object.equals, so Object-typed calls and
		// collections do not use it.
		if (obj != null) {
			// Only coordinates are compared, as trimmed text, so "1.0" and "1.00" are unequal.
			// Latitude and longitude must be non-null on both sides.
			if (latitude.trim().equals(obj.getLatitude().trim()) && longitude.trim().equals(obj.getLongitude().trim())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
