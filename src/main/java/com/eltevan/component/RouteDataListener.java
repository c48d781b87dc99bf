package com.eltevan.component;

import com.eltevan.model.Point;

/**
 * A listener for receiving route coordinates from the server. 
 */
public interface RouteDataListener
{
	/**
	 * it is being used to pass the coordinates of route from server to client class.
	 * @param mPoints Holds the route coordinates.
	 */
	public void routeDataAvailable(Point[] mPoints);
}
