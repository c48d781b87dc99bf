package com.syritro.model;

import android.util.Log;

import com.eltevan.model.Point;
import com.raldenex.util.XMLParser;
import com.syritro.util.ResManager;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class acts as a medium for managing and processing various data type used in the application.
 * 
 */
public class ModelManager {

	/**
	 * defaultLocation is built from these at construction, so reassigning them later leaves
	 * defaultLocation unchanged.
	 */
	public String lattitude = "28.6329";
	public String longitude = "77.2196";
	/**
	 * Hold the POI coordinate which is selected POI in the POI content page
	 */
	public Point point;
	public Address userLocation = null;
	public Address slectedAddress = null;
	public Address defaultLocation = new Address(lattitude, longitude, null);

	public Address origin = null;
	public Address destination = null;

	private Vector<RoutePoint> routePoints;
	private Vector<Poi> routePoiPoints;
    public int currentDirection=0;

	public String[] searchKey = new String[4];

	public int selectedCategory;

	public int selectedIndex;
	public int selectedPoiIndex;
	public String selectedPoiName = null;
	/**
	 * This function parses the string using the delimiter passed and returns a string array representing the token
	 * objects created.
	 * 
	 * @param str
	 *            String to be tokenized
	 * @param aDelimiter
	 *            character used for tokenization
	 * @return Array of string after tokenization
	 */
	public String[] parse(String str, char aDelimiter) {
		// Null input yields null rather than an empty array.
		if (str == null) {
			return null;
		}
		int idx = str.indexOf(aDelimiter);
		int left = 0;
		// if aDelimeter is not present in line then its only one String
		if (idx == -1) {
			String[] val = new String[1];
			val[0] = str;
			return val;
		}

		// Empty tokens are kept: "a,,b," split on ',' gives "a", "", "b", "". The loop ends after
		// adding the text past the last delimiter.
		Vector<String> stringVector = new Vector<String>();
		int right = 0;
		do {
			right = str.indexOf(aDelimiter, left);

			if (right != -1) {
				stringVector.addElement(str.substring(left, right));
				left = right + 1;
			} else {
				stringVector.addElement(str.substring(left));
			}
		} while (right != -1);

		String[] token = new String[stringVector.size()];

		stringVector.copyInto(token);

		return token;
	}

	/*
	 * POIs from the last POI search.
	 */
	private Poi[] pois;

	/**
	 * Parses the XML POI response into pois. Throws on null data, on a missing or non-numeric
	 * count, or on a count outside 0 to the data length.
	 */
	public void createPois(byte[] poiData) {

		if (poiData == null) {
			throw new NullPointerException(ResManager.Strings.TEXT_DATA_IS_NULL);
		}

		String poiDataString = new String(poiData);

		XMLParser xmlParserObject = new XMLParser(poiDataString);

		int count = Integer.parseInt(xmlParserObject.parseXML(ResManager.Strings.TAG_COUNT, 0));
		// Each POI takes at least one character, so a larger count cannot be real; the check keeps
		// it from sizing a huge array.
		if (count < 0 || count > poiDataString.length()) {
			throw new IllegalArgumentException("Invalid count: " + count);
		}
		this.pois = new Poi[count];

		// From here the parser sees only the poilist body, so poi indexes count within that list.
		xmlParserObject.setXMLData(xmlParserObject.parseXML(ResManager.Strings.TAG_POI_LIST, 0));

		String poiString = "";
		XMLParser poiParser = null;
		Address address = null;

		for (int i = 0; i < count; i++) {
			poiString = xmlParserObject.parseXML(ResManager.Strings.TAG_POI, i);
			poiParser = new XMLParser(poiString);

			String name = poiParser.parseXML(ResManager.Strings.TAG_NAME, 0);
			String addr = poiParser.parseXML(ResManager.Strings.TAG_ADDR, 0);
			String dist = poiParser.parseXML(ResManager.Strings.TAG_DIST, 0);
			String ph = poiParser.parseXML(ResManager.Strings.TAG_PH, 0);

			String lat = poiParser.parseXML(ResManager.Strings.TAG_LAT, 0);
			String lon = poiParser.parseXML(ResManager.Strings.TAG_LON, 0);

			address = new Address(lat, lon, addr);

			this.pois[i] = new Poi(name, dist, ph, address);
		}

		System.gc();
	}


	/**
	 * JSON counterpart of createPois. On failure the error is logged and pois is left as an
	 * empty array.
	 */
	public void createPoisJSON(byte[] poiData) {

		try {
			if (poiData == null) {
				throw new NullPointerException(ResManager.Strings.TEXT_DATA_IS_NULL);
			}
			String poiDataString_JSON = new String(poiData);
			String name, addr, dist, ph, lat, lon;
			JSONObject poiJsonObject = new JSONObject(poiDataString_JSON);

			JSONObject response = poiJsonObject.getJSONObject(ResManager.Strings.TAG_RESPONSE);
			JSONArray poiJsonArray = response.getJSONArray(ResManager.Strings.TAG_POI_LIST);
			int poiCount = response.getInt(ResManager.Strings.TAG_COUNT);
			// Clamped to 0..array length, so a count of 5 with 3 entries reads 3, and a negative
			// count reads none.
			poiCount = Math.max(0, Math.min(poiCount, poiJsonArray.length()));
			this.pois = new Poi[poiCount];

			for (int i = 0; i < poiCount; i++) {
				JSONObject poiObj = poiJsonArray.getJSONObject(i);

				name = poiObj.getString(ResManager.Strings.TAG_NAME);
				addr = poiObj.getString(ResManager.Strings.TAG_ADDR);
				dist = poiObj.getString(ResManager.Strings.TAG_DIST);
				ph = poiObj.getString(ResManager.Strings.TAG_PH);
				lat = poiObj.getString(ResManager.Strings.TAG_LAT);
				lon = poiObj.getString(ResManager.Strings.TAG_LON);

				Address location = new Address(lat, lon, addr);

				this.pois[i] = new Poi(name, dist, ph, location);

			}
			System.gc();
		} catch (Exception e) {
			Log.e("ModelManager", "POI parse failed", e);
			this.pois = new Poi[0];
		}
	}

	/*
	 * This routine returns the POI at the given index, or null if the index is out of range.
	 */
	public Poi getPoi(int index) {

		Poi poi = null;
		// pois is null until a search has been parsed, so calling this earlier throws.
		if (index >= 0 && index < pois.length) {
			poi = pois[index];
		}
		return poi;
	}

	/*
	 * This routine return the all the POIs search buffered
	 */
	public Poi[] getPois() {

		return pois;
	}
	
	/* Contains Addresses searched so that after search 
	 * user can get location of the results*/
	public Address[] searchedAddresses;

	/**
	 * Parses an address search response into searchedAddresses. On error it is logged and
	 * searchedAddresses is left as an empty array.
	 */
	public void setSearchedLocations(byte[] inputData) {

		try {
			if (inputData == null) {
				throw new NullPointerException(ResManager.Strings.TEXT_DATA_IS_NULL);
			}
			JSONObject jObj;

			String inputDataString = new String(inputData);

			JSONObject addressJsonObject = new JSONObject(inputDataString);

			JSONObject response = addressJsonObject.getJSONObject(ResManager.Strings.TAG_RESPONSE);

			int size = response.getInt(ResManager.Strings.TAG_COUNT);

			JSONArray jsonArray = response.getJSONArray(ResManager.Strings.TAG_ADDRESS_LIST);
			size = Math.max(0, Math.min(size, jsonArray.length()));

			if(this.searchedAddresses != null){
				this.searchedAddresses = null;
			}		
			this.searchedAddresses = new Address[size];

			for (int i = 0; i < size; i++) {

				jObj = jsonArray.getJSONObject(i);

				searchedAddresses[i] = new Address();
				searchedAddresses[i].setAddress(jObj.getString(ResManager.Strings.TAG_FULL_ADDRESS));

				String latt = jObj.getString(ResManager.Strings.TAG_LAT);
				// Only the exact text "0" is rewritten; every other value is stored as received.
				if (latt.equals("0")) {
					latt = "0.0";
				}
				searchedAddresses[i].setLatitude(latt);

				String lon = jObj.getString(ResManager.Strings.TAG_LON);
				if (lon.equals("0")) {
					lon = "0.0";
				}
				searchedAddresses[i].setLongitude(lon);
			}
			return;
		} catch (Exception e) {
			Log.e("ModelManager", "Address parse failed", e);
			this.searchedAddresses = new Address[0];
		}
		return;
	}

	/*
	 * This routine returns the addresses from the last address search.
	 */
	public Address[] getSearchedLocations() {
		return this.searchedAddresses;
	}
	/*
	 * This routine return the Address List added when user choose save Location
	 */
	public Address[] savedLocations;

	public Address[] getSavedLocations() {
		return this.savedLocations;
	}
	
	/*
	 * Parses reverse geocode data into an Address; returns null if the data cannot be parsed.
	 */

	public Address parseResverseGeoCodeData(byte[] inputData) {
		// inputData must be non-null: the String is built outside the try, so a null throws
		// instead of returning null.
		Address temp = null;

		String inputDataString = new String(inputData);
		try {

			JSONObject JsonObject = new JSONObject(inputDataString);
			JSONObject response = JsonObject.getJSONObject(ResManager.Strings.TAG_RESPONSE);

			JSONObject defaultObject = response.getJSONObject(ResManager.Strings.TAG_ADDRESS);

			String addr = defaultObject.getString(ResManager.Strings.TAG_FULL_ADDRESS);

			String lon = defaultObject.getString(ResManager.Strings.TAG_LON);
			String lat = defaultObject.getString(ResManager.Strings.TAG_LAT);

			temp = new Address(lat, lon, addr);

			// All six component keys are required; a missing one makes getString throw, and the
			// whole result is null.
			temp.setState(defaultObject.getString(ResManager.Strings.TAG_STATE));
			temp.setStreet(defaultObject.getString(ResManager.Strings.TAG_STREET));
			temp.setSuburb(defaultObject.getString(ResManager.Strings.TAG_SUBURB));
			temp.setLocality(defaultObject.getString(ResManager.Strings.TAG_LOCALITY));
			temp.setCity(defaultObject.getString(ResManager.Strings.TAG_CITY));
			temp.setCountry(defaultObject.getString(ResManager.Strings.TAG_COUNTRY));
			System.gc();
		} catch (JSONException e) {
			e.printStackTrace();
			temp = null;
		}

		return temp;
	}
	/*
	 * Meant to sort the places by distance from the given point; currently returns the array unchanged.
	 */
	public Address[] sort(Address[] addressarr, double lat1, double lon1) {

		return addressarr;
	}

	/*
	 * This routine parses JSON data, containing navigations instructions and creates array of 
	 * RoutePoints objects. FORMAT Of data (JSON) : = { "response":{ "code":100,
	 * "message":"Success", "instlist":[ { "turnPoints":2, "direction":"RIGHT",
	 * "lat":[10.77646, 10.77641], "lon":[106.70898, 106.71009] },
	 * 
	 * }
	 * 
	 * ] } }
	 */
	public void createRouteJSON(byte[] routePoiData) {

		// Both vectors are replaced before parsing, and after an error both are left empty.
		try {
			if (routePoiData == null) {
				throw new NullPointerException(ResManager.Strings.TEXT_DATA_IS_NULL);
			}

			if (this.routePoints == null) {
				routePoints = new Vector<RoutePoint>();
				routePoiPoints = new Vector<Poi>();
			} else {

				routePoints = null;
				routePoiPoints = null;

				routePoints = new Vector<RoutePoint>();
				routePoiPoints = new Vector<Poi>();

			}

			String routeDataString = new String(routePoiData);

			
			double lat, lon;

			JSONObject routeJsonObject = new JSONObject(routeDataString);

			JSONObject response = routeJsonObject.getJSONObject(ResManager.Strings.TAG_RESPONSE);

			JSONArray instJsonArray = response.getJSONArray(ResManager.Strings.TAG_INSTRUC_LIST);

			Log.v("TURN POINTS", "INSTRUCTION LIST COUNT :: " + instJsonArray.length());

			for (int i = 0; i < instJsonArray.length(); i++) {
				JSONObject routeInstObj = instJsonArray.getJSONObject(i);

				int turnPoints = routeInstObj.getInt(ResManager.Strings.TAG_TURN_POINTS);

				JSONArray latJsonArray = routeInstObj.getJSONArray(ResManager.Strings.TAG_LAT);
				JSONArray lonJsonArray = routeInstObj.getJSONArray(ResManager.Strings.TAG_LON);

				// turnPoints must not exceed the lat and lon array lengths, or getDouble throws
				// and parsing stops. With the header example, turnPoints 2 adds two RoutePoints
				// and one Poi.
				for (int j = 0; j < turnPoints; j++) {

					// Only the first point of each instruction becomes a Poi, named by its
					// direction, such as "RIGHT" at 10.77646, 106.70898.
					if (j == 0) {

						Poi poiTemp = new Poi(
								routeInstObj.getString(ResManager.Strings.TAG_DIRECTION), null, null, new Address(
										String.valueOf(latJsonArray.getDouble(j)), String.valueOf(lonJsonArray
												.getDouble(j)), null));

						routePoiPoints.addElement(poiTemp);
					}

					lat = latJsonArray.getDouble(j);
					lon = lonJsonArray.getDouble(j);
					RoutePoint routePoint = new RoutePoint(lat, lon);

					routePoints.addElement(routePoint);

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			routePoints = new Vector<RoutePoint>();
			routePoiPoints = new Vector<Poi>();
		}

	}

	/**
	 * Throws before createRouteJSON has run, and for an index outside 0..size-1.
	 */
	public RoutePoint getRoutePoint(int index) {
		return routePoints.get(index);
	}

	public int getRoutePointsSize() {
		return routePoints.size();
	}

	public Vector<Poi> getRoutePoiPoints() {
		return routePoiPoints;
	}

	public int getRoutePoiPointsSize() {
		return routePoiPoints.size();
	}

	public boolean isUpdatedManually = false;

	public Address homeAddress = null, officeAddress = null;
	
	public boolean isSearchingHomeAddress = false;
	public Address tempAddress;
	public Address locationToSave = null;
	public String shareAddresss;
	public String[] phoneNumbers;
	public String keywordSearchPlaceByName = null;
}
