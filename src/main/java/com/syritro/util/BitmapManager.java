package com.syritro.util;

import android.graphics.Bitmap;

/**
 * This class acts as a place holder of all the bitmaps used in application.
 * 
 */
public class BitmapManager {
	/**
	 * Fields start null until some caller assigns them.
	 */
	private BitmapManager() {
		POI_BUBBLE = null;
		START_FLAG = null;
		DESTINATION_FLAG = null;
		DEFAULT_MAP_BACGROUND = null;
		CURSOR = null;
		ROUTE_INSTR = null;
	}

	private static BitmapManager instance = null;

	/**
	 * This method returns the instance of Bitmap Manager.
	 * @return the instance of the bitmap manager.
	 */
	public static BitmapManager getInstance() {
		// Created on the first call; the static reference is never cleared, so all callers share
		// one set of bitmap fields.
		if (instance == null) {
			instance = new BitmapManager();
		}
		return instance;
	}

	public Bitmap POI_BUBBLE = null;

	public Bitmap ROUTE_INSTR = null;

	public Bitmap START_FLAG = null;

	public Bitmap DESTINATION_FLAG = null;
	
	public Bitmap DEFAULT_MAP_BACGROUND = null;
	
	public Bitmap CURSOR = null;
}
