/*
 * Holds the string constants shared across the application: the tag names ModelManager looks up
 * when parsing XML and JSON responses, the message for null input, map language values, and keys
 * for passing screen and POI data. Most fields are final, but MAP_KEY, MAP_LANG and DOMAIN_URL are
 * non-final statics that stay null until assigned at runtime.
 */
package com.syritro.util;

/**
 * This class holds all Strings, colors and Integers used in the Application.
 * 
 */
public final class ResManager {

	public static final class Strings {

		public static final String TEXT_DATA_IS_NULL = "Data is null";
		public static String MAP_KEY;
		/**
		 * The language values defined here are MAP_ENG_LANG and MAP_THAI_LANG.
		 */
		public static String MAP_LANG;
		public static final String MAP_ENG_LANG = "english";
		public static final String MAP_THAI_LANG = "thai";

		//Domain URl
		public static String DOMAIN_URL;

		//Json Response donstants
		public static final String TAG_ADDRESS_LIST = "addrlist";
		/**
		 * Each TAG_ value is matched exactly as a key, so renaming one breaks parsing of any
		 * response that still uses the old name.
		 */
		public static final String TAG_FULL_ADDRESS = "fulladdr";
		/**
		 * TAG_LAT and TAG_LON are read as single strings in POI and address lists, but as arrays
		 * of doubles in route instructions.
		 */
		public static final String TAG_LAT = "lat";
		public static final String TAG_LON = "lon";
		public static final String TAG_DIRECTION = "direction";
		public static final String TAG_INSTRUC_LIST = "instlist";
		public static final String TAG_TURN_POINTS = "turnPoints";
		public static final String TAG_RESPONSE = "response";
		public static final String TAG_ADDRESS = "address";
		public static final String TAG_STATE = "state";
		public static final String TAG_STREET = "street";
		public static final String TAG_SUBURB = "suburb";
		public static final String TAG_LOCALITY = "locality";
		public static final String TAG_CITY = "city";
		public static final String TAG_COUNTRY = "country";
		public static final String TAG_POI_LIST = "poilist";
		/**
		 * Sizes the POI array in createPois and createPoisJSON; the JSON path clamps it to the
		 * list length.
		 */
		public static final String TAG_COUNT = "count";
		public static final String TAG_POI = "poi";
		public static final String TAG_NAME = "name";
		public static final String TAG_ADDR = "addr";
		public static final String TAG_DIST = "dist";
		public static final String TAG_PH = "ph";
		public static final String TAG_STATUS = "status";
		public static final String TAG_MESSAGE = "message";
		public static final String TAG_CODE = "code";

		//Data content keys
		public static final String DETAILS_POI_ADDRESS = "POI_ADDRESS";
		public static final String DETAILS_POI_NAME = "POI_NAME";
		public static final String DETAILS_POI_ID = "POI_ID";

		//Get view from last data content screen
		public static final String HOST_VIEW_ID = "HOST_VIEW_ID";
		public static final String POI_CONTROL_ID = "POI_CONTROL_ID";
		public static final String POI_BUBBLE_INLINE_ID = "POI_BUBBLE_INLINE_ID";
		public static final String POI_BUBBLE_CUSTOM_ID = "POI_BUBBLE_CUSTOM_ID";
		public static final String ZOOM_CONTROL_ID = "ZOOM_CONTROL_ID";
	}

	/**
	 * Holds no members yet.
	 */
	public static final class Integers {
	}
}
