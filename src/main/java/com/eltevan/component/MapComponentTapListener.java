package com.eltevan.component;

import android.view.MotionEvent;

import com.eltevan.model.Point;

/**
 * A listener for receiving logical map coordinates on the map for tap event on components. 
 *
 */
public interface MapComponentTapListener{
	
	
	/**
	 * it is being used to pass the tap event coordinates to client class.
	 * @param event  Holds the tap image coordinates with respect to device screen.
	 * @param logicalCoordinates Holds the logical coordinates .
	 */
	
	public void OnMapComopnentTap(MotionEvent event, Point logicalCoordinates);
}
