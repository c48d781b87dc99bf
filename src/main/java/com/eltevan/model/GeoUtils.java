package com.eltevan.model;

/**
 * Converts between WSG degrees and MMI coordinates, and between MMI coordinates and screen pixels.
 */
public class GeoUtils {

	// Method to get MMI Latitude from WSG84 latitude
	public static double getMMILat(double latitude) {
		int Y_DIVISION_FACTOR = 1000;
		
		double MMI_SCOPE_TOP_RIGHT_LAT = 6.99999998E6;
		double MMI_SCOPE_BOTTOM_LEFT_LAT = 4.521E6;

		double MID_MMI_SIZE_Y=1000;
		
		double WSG84_SCOPE_TOP_RIGHT_LAT=62.9525;
		double SCOPE_BLY_THIS = 4096;
		// Adding and subtracting 4096, and dividing then multiplying by 1000, cancel apart from
		// rounding. The result is about 6.99999998E6 * latitude / 62.9525 + 3E6, so latitude 0
		// gives 3E6.
		return MMI_SCOPE_BOTTOM_LEFT_LAT - ((((MMI_SCOPE_BOTTOM_LEFT_LAT - MMI_SCOPE_TOP_RIGHT_LAT * latitude / WSG84_SCOPE_TOP_RIGHT_LAT) / MID_MMI_SIZE_Y)+SCOPE_BLY_THIS) - SCOPE_BLY_THIS) * Y_DIVISION_FACTOR + 3E6;
	}

	// Method to get MMI Longitude from WSG84 longitude
	public static double getMMILon(double longitude) {
		int X_DIVISION_FACTOR = 1000;
		
		double MMI_SCOPE_TOP_RIGHT_LON = 6999999;

		double MID_MMI_SIZE_X= 1000;
		
		final double WSG84_SCOPE_TOP_RIGHT_LON = 3.82212;
		double SCOPE_BLX_THIS = 4096;
		// The 4096 and 1000 steps cancel as in getMMILat. The net result is 425000.04 * longitude
		// / 3.82212 - 1E7, so longitude 0 gives -1E7.
		double tempLonInMMI=((((425000.04 * longitude / WSG84_SCOPE_TOP_RIGHT_LON - MMI_SCOPE_TOP_RIGHT_LON)/ MID_MMI_SIZE_X)+SCOPE_BLX_THIS - SCOPE_BLX_THIS) * X_DIVISION_FACTOR)+MMI_SCOPE_TOP_RIGHT_LON;
		return tempLonInMMI-10000000;
	}

	// Method to get WSG84 Latitude from MMI latitude
	public static double getWSGFromMMILat(double latitude) {
		double Y_DIVISION_FACTOR = 1000;
		double WSG84_SCOPE_TOP_RIGHT_LAT = 62.9525;
		double ONLINE_MAP_SCOPE_TOP_RIGHT_LAT = 7.521E6;
		double MMI_SCOPE_TOP_RIGHT_LAT = 6.99999998E6;
		double NEW_CORD_SYSTEM_Y_FACTOR = 4.096E6;
		double latitudeInOldCordinate = ONLINE_MAP_SCOPE_TOP_RIGHT_LAT - latitude + NEW_CORD_SYSTEM_Y_FACTOR;
		double latitudeDividedByYDivisionFactor = latitudeInOldCordinate
				/ Y_DIVISION_FACTOR;
		double TOPRIGHT_BLY = (8.617E6 - (latitudeDividedByYDivisionFactor * 1000));
		latitudeInOldCordinate = TOPRIGHT_BLY;
		// Net effect is (latitude - 3E6) * 62.9525 / 6.99999998E6, the inverse of getMMILat; an
		// input of 3E6 gives 0.
		return (latitudeInOldCordinate * WSG84_SCOPE_TOP_RIGHT_LAT)/ MMI_SCOPE_TOP_RIGHT_LAT;
	}

	// Method to get WSG84 Longitude from MMI longitude
	public static double getWSGFromMMILon(double longitude) {
		double X_DIVISION_FACTOR = 1000;
		double WSG84_SCOPE_TOP_RIGHT_LON = 3.82212;
		double MMI_SCOPE_TOP_RIGHT_LON = 6999999;
		double NEW_CORD_SYSTEM_X_FACTOR = 4.096E6;
		double longitudeInOldCordinate = 1.0E7 + longitude - MMI_SCOPE_TOP_RIGHT_LON + NEW_CORD_SYSTEM_X_FACTOR;
		double longitudeDividedByXDivisionFactor = longitudeInOldCordinate/ X_DIVISION_FACTOR;
		longitudeInOldCordinate = (longitudeDividedByXDivisionFactor * X_DIVISION_FACTOR) - NEW_CORD_SYSTEM_X_FACTOR;
		longitudeInOldCordinate = longitudeInOldCordinate+ MMI_SCOPE_TOP_RIGHT_LON;
		// Net effect is (longitude + 1E7) * 3.82212 / 425000.04, the inverse of getMMILon.
		return (longitudeInOldCordinate * WSG84_SCOPE_TOP_RIGHT_LON)/ 425000.04;
	}

	/**
	 * Returns pixel of passed latitude longitude on Map bitmap
	 * 
	 * @param lat
	 *            MMI Latitude
	 * @param lon
	 *            MMI Longitude
	 * @param centerLat
	 *            Center Latitude of Map
	 * @param centerLon
	 *            Center Longitude of Map
	 * @param zoomLevel
	 *            Zoom level of Map
	 * @param MAP_HEIGHT
	 *            Height of Map
	 * @param MAP_WIDTH
	 *            Width of Map
	 * @return pixel of MMI latitude longitude on Map int[]{x-coordinate,
	 *         y-coordinate}
	 */
	public static int[] doPointToPixel(double lat, double lon, double centerLat, double centerLon, double zoomLevel, int MAP_WIDTH,
			int MAP_HEIGHT) {
		// zoomLevel is MMI units per pixel. x grows with longitude and y grows as latitude falls.
		// Example: width 480, zoom 10, a point 500 units east of center gives x = 240 + 50 = 290.
		return new int[] { (int) (round((MAP_WIDTH / 2.0) - ((centerLon - lon) / zoomLevel))), (int) (round((MAP_HEIGHT / 2.0)
				+ ((centerLat - lat) / zoomLevel))) };
	}

	public static double round(double val) {
		// Rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
		return Math.floor(0.5 + val);
	}

	/**
	 * Returns MMI Latitude, Longitude of passed pixels on Map bitmap
	 * 
	 * @param x
	 *            X-coordinate of pixel on map
	 * @param y
	 *            Y-coordinate of pixel on map
	 * @param centerLat
	 *            Center Latitude of Map
	 * @param centerLon
	 *            Center Longitude of Map
	 * @param zoomLevel
	 *            Zoom level of Map
	 * @param MAP_HEIGHT
	 *            Height of Map
	 * @param MAP_WIDTH
	 *            Width of Map
	 * @return MMI Latitude, Longitude of pixels on Map double[]{latitude,
	 *         longitude}
	 */
	public static double[] doPixelToPoint(int x, int y, double centerLat, double centerLon, double zoomLevel, int MAP_WIDTH, int MAP_HEIGHT) {
		// Inverse of doPointToPixel apart from its rounding; returns {latitude, longitude}.
		return new double[] { ((MAP_HEIGHT / 2.0) - y) * zoomLevel + centerLat, centerLon - (((MAP_WIDTH / 2.0) - x) * zoomLevel) };
	}

	/**
	 * Returns pixel of passed latitude longitude on Map bitmap
	 * 
	 * @param lat
	 *            WSG Latitude
	 * @param lon
	 *            WSG Longitude
	 * @param centerLat
	 *            MMI Center Latitude of Map
	 * @param centerLon
	 *            MMI Center Longitude of Map
	 * @param zoomLevel
	 *            Zoom level of Map
	 * @param MAP_HEIGHT
	 *            Height of Map
	 * @param MAP_WIDTH
	 *            Width of Map
	 * @return pixel of WSG latitude longitude on Map int[]{x-coordinate,
	 *         y-coordinate}
	 */
	public static int[] doPointToPixelInWSG(double lat, double lon, double centerLat, double centerLon, double zoomLevel, int MAP_WIDTH,
			int MAP_HEIGHT) {
		double mmiLat = GeoUtils.getMMILat(lat);
		double mmiLon = GeoUtils.getMMILon(lon);
		return doPointToPixel(mmiLat, mmiLon, centerLat, centerLon, zoomLevel, MAP_WIDTH, MAP_HEIGHT);
	}

	/**
	 * Returns WSG latitude, longitude of passed pixels on Map bitmap
	 * 
	 * @param x
	 *            X-coordinate of pixel on map
	 * @param y
	 *            Y-coordinate of pixel on map
	 * @param centerLat
	 *            MMI Center Latitude of Map
	 * @param centerLon
	 *            MMI Center Longitude of Map
	 * @param zoomLevel
	 *            Zoom level of Map
	 * @param MAP_HEIGHT
	 *            Height of Map
	 * @param MAP_WIDTH
	 *            Width of Map
	 * @return WSG Latitude, Longitude of pixels on Map double[]{latitude,
	 *         longitude}
	 */
	public static double[] doPixelToPointInWSG(int x, int y, double centerLat, double centerLon, double zoomLevel, int MAP_WIDTH,
			int MAP_HEIGHT) {
		// The returned array is the one from doPixelToPoint, overwritten in place.
		double[] latLon = doPixelToPoint(x, y, centerLat, centerLon, zoomLevel, MAP_WIDTH, MAP_HEIGHT);
		double WSGLat = GeoUtils.getWSGFromMMILat(latLon[0]);
		double WSGLon = GeoUtils.getWSGFromMMILon(latLon[1]);
		latLon[0] = WSGLat;
		latLon[1] = WSGLon;
		return latLon;
	}

	/**
	 * Returns distance between two points in pixels on the map
	 * 
	 * @param lat1
	 *            MMI latitude of point 1
	 * @param lon1
	 *            MMI longitude of point 1
	 * @param lat2
	 *            MMI latitude of point 2
	 * @param lon2
	 *            MMI longitude of point 2
	 * @param centerLat
	 *            MMI latitude of center of map
	 * @param centerLon
	 *            MMI longitude of center of map
	 * @param zoomLevel
	 *            zoom level of map
	 * @param MAPWIDTH
	 *            width of map
	 * @param MAP_HEIGHT
	 *            height of map
	 * @return distance between two points in pixels
	 */
	public static double getDistanceBetweenLatLonPairMMI(double centerLat, double centerLon, double lat1, double lon1, double lat2,
			double lon2, double zoomLevel, int MAPWIDTH, int MAP_HEIGHT) {
		// get pixel from MMI lat lon points
		int[] pixel1 = GeoUtils.doPointToPixel(lat1, lon1, centerLat, centerLon, zoomLevel, MAPWIDTH, MAP_HEIGHT);
		int[] pixel2 = GeoUtils.doPointToPixel(lat2, lon2, centerLat, centerLon, zoomLevel, MAPWIDTH, MAP_HEIGHT);

		// Both points are rounded to whole pixels first, so the distance can differ by about a
		// pixel from the unrounded value.
		double deltaX = pixel2[0] - pixel1[0];
		double deltaY = pixel2[1] - pixel1[1];

		return Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));

	}

	/**
	 * Only the two points are converted from WSG; centerLat and centerLon must already be MMI.
	 */
	public static double getDistanceBetweenLatLonPairWSG(double centerLat, double centerLon, double lat1, double lon1, double lat2,
			double lon2, double zoomLevel, int MAPWIDTH, int MAP_HEIGHT) {
		double mmiLat1 = GeoUtils.getMMILat(lat1);
		double mmiLon1 = GeoUtils.getMMILon(lon1);
		double mmiLat2 = GeoUtils.getMMILat(lat2);
		double mmiLon2 = GeoUtils.getMMILon(lon2);
		return getDistanceBetweenLatLonPairMMI(centerLat, centerLon, mmiLat1, mmiLon1, mmiLat2, mmiLon2, zoomLevel, MAPWIDTH, MAP_HEIGHT);
	}

	
	/**
	 * Maps a WSG point linearly into a pxWidth x pxHeight box spanned by two corners, given in
	 * either order.
	 */
	public static int[] pointToPixel(double pxHeight, double pxWidth,double latitude, double longitude, double latitude2, double longitude2, double latToPlot, double lonToPlot) {
		latitude = getMMILat(latitude);
		longitude = getMMILon(longitude);
		latitude2 = getMMILat(latitude2);
		longitude2 = getMMILon(longitude2);
		latToPlot = getMMILat(latToPlot);
		lonToPlot = getMMILon(lonToPlot);
		
		double minLatitude = latitude < latitude2 ? latitude : latitude2;
		double minLongitude = longitude < longitude2 ? longitude : longitude2;
		double maxLatitude = latitude > latitude2 ? latitude : latitude2;
		double maxLongitude = longitude > longitude2 ? longitude : longitude2;

		// Y is flipped. With pxHeight 100, minLatitude maps to 100 and maxLatitude to 0. Equal
		// corner values make the divisor zero; the int cast then turns NaN into 0 and infinity
		// into Integer.MAX_VALUE or MIN_VALUE.
		int pixelY = (int)(pxHeight - (latToPlot - minLatitude)/(maxLatitude - minLatitude) * pxHeight);
		int pixelX = (int)((lonToPlot - minLongitude)/(maxLongitude - minLongitude) * pxWidth);
		
		return new int[] {pixelX,pixelY};
	}
	

	/*
	 * Returns distance in meter from WSGLat, WSGLon input using formula
	 * ((R)(@)) where R= Radius of earth and @ is angle between points
	 */
	public static double getDistanceBetweenLatLonPair(double lat1, double lon1, double lat2, double lon2) {
		// Inputs are WSG degrees. R is in km, and the final * 1000 gives meters.
		int R = 6371; // km
		double dLat = Math.toRadians(lat2 - lat1);

		double dLon = Math.toRadians(lon2 - lon1);

		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * Math.PI / 180) * Math.cos(lat2 * Math.PI / 180)
				* Math.sin(dLon / 2) * Math.sin(dLon / 2);

		// Central angle in radians between the points.
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

		double d = R * c * 1000;
		return d;
	}

	// Method for finding the distance between two points in terms of meter.
	public static double getDistanceBetweenLatLonPairMMI(double lat1, double lon1, double lat2, double lon2) {

		// Converting MMI latlon to WSG84 latlon.
		lat1 = getWSGFromMMILat(lat1);
		lon1 = getWSGFromMMILon(lon1);
		lat2 = getWSGFromMMILat(lat2);
		lon2 = getWSGFromMMILon(lon2);

		// Same great-circle formula as getDistanceBetweenLatLonPair, applied after converting the
		// MMI inputs to WSG.
		int R = 6371; // km
		double dLat = (lat2 - lat1) * Math.PI / 180;

		double dLon = (lon2 - lon1) * Math.PI / 180;

		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * Math.PI / 180) * Math.cos(lat2 * Math.PI / 180)
				* Math.sin(dLon / 2) * Math.sin(dLon / 2);

		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

		double d = R * c * 1000; // converting it into meter

		return d;
	}
}
