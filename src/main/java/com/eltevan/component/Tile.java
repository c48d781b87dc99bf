/*
 * Holds one map tile: its centre and corner coordinates, image, zoom, file path and grid position.
 * A value of -1 marks the grid and pixel fields as unset, and equals compares tiles only by grid
 * position.
 */
package com.eltevan.component;

import android.graphics.Bitmap;

import com.eltevan.model.GeoUtils;

public class Tile {

	/**
	 * Starts at -1; nothing in this class reads it.
	 */
	public int PROCESS_UID = -1;
	public double  centerLat, centerLon;	
	public Bitmap tileImage = null;
	public double zoomlevel;
	public String filePath;
	public double  topLeftLat,topLeftLon ;	
	public double  bottomRightLat, bottomRightLon;
	/**
	 * Leaves every coordinate at 0.0 and every index at -1.
	 */
	public Tile(){}
	public int xCoordinate=-1;
	public int yCoordinate=-1;
	public int rowIndex=-1;
	public int columnIndex=-1;
	/**
	 * Grid indices are not set here, so equals returns false until rowIndex and columnIndex are
	 * assigned.
	 */
	public Tile(double centerLat,double centerLon,double topLeftLat,double topLeftLon,double bottomRightLat,double bottomRightLon)
	{
		this.centerLat=centerLat;
		this.centerLon=centerLon;
		this.topLeftLat=topLeftLat;
		this.topLeftLon=topLeftLon;
		this.bottomRightLat=bottomRightLat;
		this.bottomRightLon=bottomRightLon;
	}
	
	public String toString()
	{
		// Only the centre is converted with getWSGFromMMILat/Lon; the four corner values print as
		// stored.
		return GeoUtils.getWSGFromMMILat(centerLat)+","+GeoUtils.getWSGFromMMILon(centerLon)+","+topLeftLat+","+topLeftLon+","+bottomRightLat+","+bottomRightLon;
	}
	
	public String toStringMMI()
	{
		// The reverse mix: the centre prints as stored, and the corners pass through getMMILat and
		// getMMILon.
		return "CLat = "+centerLat+" CLon = "+centerLon+" TLlat = "+GeoUtils.getMMILat(topLeftLat)+" TLlon = "+GeoUtils.getMMILon(topLeftLon) +" BRlat = "+GeoUtils.getMMILat(bottomRightLat)+" BRlon ="+GeoUtils.getMMILon(bottomRightLon);			
	}
	/**
	 * True only when both indices match and neither is -1: two tiles at row 2, column 3 match, but
	 * two unplaced tiles at (-1,-1) do not.
	 */
	public boolean equals(Tile tileObj)
	{
		if(this.rowIndex==tileObj.rowIndex && this.columnIndex==tileObj.columnIndex && rowIndex!=-1 && columnIndex!=-1)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
