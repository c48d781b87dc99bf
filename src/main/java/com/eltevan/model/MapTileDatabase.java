/*
 * Keeps decoded map tiles in memory as one shared instance, grouped in mTileConsignment by zoom
 * level. HTTPCommunicator threads add tiles through storeTile, which tells tilesListener about a
 * tile at the view's current zoom level and, when free memory falls below a quarter of total
 * memory, schedules a CacheCleanupTask on a Timer thread. That task drops whole levels other than
 * the current one and trims tiles of the current level lying far outside the view, stopping once
 * more than a quarter of memory is free. The view state from setComponentSpecifications decides
 * which level is current and which tiles count as visible.
 */
package com.eltevan.model;

import com.eltevan.component.MapComponentTilesListener;
import com.eltevan.component.SmartGeoMapView;
import com.eltevan.component.Tile;
import com.raldenex.ui_components.Bounds;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class MapTileDatabase {
	private static MapTileDatabase instance;
	public Hashtable<Double, Vector<Tile>> mTileConsignment;	
	private Timer releaseTimer;
	private TimerTask releaseTask;
	private long memoryThreshold = (25 * Runtime.getRuntime().totalMemory()) / 100;
	
	private MapComponentTilesListener tilesListener;	
	private double centerLat;
	private double centerLon;
	private double zoomLevel;
	private Point cursorPoint;
	private Bounds bounds;
	
	
	private MapTileDatabase() 
	{
		super();
	}

	public static MapTileDatabase getInstance() {
		if (instance == null) {
			instance = new MapTileDatabase();
		}
		return instance;
	}	
	
	/**
	 * Stores a tile under its zoom level and starts a cleanup when memory is low.
	 * @param tile
	 */
	public void storeTile(Tile tile) 
	{
		// A null tile or one without an image is not stored, but the memory check below still
		// runs.
		if(tile!=null && tile.tileImage!=null)
		{
			// Double keys compare by value, so tiles of the same zoomlevel share one Vector; the
			// current zoom level is 0.0 until set, and tilesListener must be set before a tile at
			// the current level is stored.
			Double tileLevel = new Double(tile.zoomlevel);
			if(mTileConsignment==null)
				mTileConsignment = new Hashtable<Double, Vector<Tile>>();
			// The Vector is updated in place and put back under the same level; duplicates are not
			// checked, so storing a tile twice keeps both.
			if(mTileConsignment.containsKey(tileLevel))
			{
				Vector<Tile> currentTiles = mTileConsignment.get(tileLevel);
				currentTiles.addElement(tile);			
				mTileConsignment.remove(tileLevel);			
				mTileConsignment.put(tileLevel, currentTiles);
			}
			else
			{
				Vector<Tile> currentTiles = new Vector<Tile>();
				currentTiles.addElement(tile);			
				mTileConsignment.put(tileLevel, currentTiles);
			}		
			//getting the refresh on the map
			if( getCompCurrentZoomLevel() == tile.zoomlevel)
				tilesListener.onTileDataBaseUpdate(tile);
		}
		
		// With a 64 MB total heap the limit is 16 MB, so 10 MB free starts a cleanup; the null
		// checks keep at most one cleanup pending, and the task clears both fields when it
		// finishes.
		long availableMemory = Runtime.getRuntime().freeMemory();

		// call the timer when less than a quarter of the total memory is free
		if (availableMemory < 25L * Runtime.getRuntime().totalMemory() / 100L && releaseTimer == null && releaseTask == null) {
			releaseTimer = new Timer();
			releaseTask = new CacheCleanupTask();
			releaseTimer.schedule(releaseTask,0);
		}
	}
	
	public int getTotalTilesPresent(double tileLevel)
	{
		Double level = new Double(tileLevel);
		if(mTileConsignment!=null && mTileConsignment.containsKey(level))
			return  mTileConsignment.get(level).size();
		return 0;
	}
	
	/**
	 * Returns the first tile at the same zoomlevel for which Tile.equals holds, or null; the scan
	 * locks the level's Vector, the same lock eviction holds while removing tiles.
	 */
	public Tile getTile(Tile requestedTile)
	{
		Tile matchingTile = null;
		if(getTotalTilesPresent(requestedTile .zoomlevel)>0)
		{
			Double level = new Double(requestedTile .zoomlevel);
			Vector<Tile> currentTiles = mTileConsignment.get(level);
			if(currentTiles!=null) synchronized (currentTiles) {
			for (Tile currentTile : currentTiles)
			{
				if(currentTile.equals(requestedTile))
				{
					matchingTile = currentTile;
					break;
				}

			}
			}
		}
		return matchingTile;
	}
	
	/**
	 * Levels are taken in the Hashtable's enumeration order, which is unsorted, into a snapshot so
	 * levels can be removed during the loop; an empty table makes elementAt(0) throw, and that,
	 * like any failure here, is swallowed.
	 */
	public void realeaseMapTilesFromDataBase() {
		
		try {
			Enumeration enumer = mTileConsignment.keys();
			Vector<Double> cacheSortedByLevel = new Vector<Double>();
			Double curValue;

			while (enumer.hasMoreElements()) {
				curValue = (Double) (enumer.nextElement());
				cacheSortedByLevel.addElement(curValue);
			}
			double curLevel = cacheSortedByLevel.elementAt(0);
			int totalCachedLevels = cacheSortedByLevel.size();
			//Special Case Code for  first Eviction
			if (cacheSortedByLevel.size() == 1 && curLevel == getCompCurrentZoomLevel()) 
			{
				evictTilesOutOfView();
				return;
			}
			// The outer loop repeats the pass over the same snapshot up to SCALE.length times;
			// both loops stop once more than 25% of total memory is free.
			int scalesSupported = SmartGeoMapView.SCALE.length;
			for (int curCacheLevelIndex = 0; curCacheLevelIndex < scalesSupported; curCacheLevelIndex++) 
			{
				for (int i = 0; i < totalCachedLevels; i++) 
				{
					curLevel = cacheSortedByLevel.elementAt(i);
					if (curLevel == getCompCurrentZoomLevel())	//special case when the level is equal to the current level
					{
						evictTilesOutOfView();
					} 
					else
					{
						mTileConsignment.remove(new Double(curLevel));
					}
					if ((Runtime.getRuntime().freeMemory()) > (Runtime.getRuntime()
							.totalMemory()) * 25 / 100) 
					{
						break;
					}
				}
				if ((Runtime.getRuntime().freeMemory()) > (Runtime.getRuntime()
						.totalMemory()) * 25 / 100)
						break;
			}

		} catch (Exception ex) {			
		}
	}
	
	/**
	 * Compares each tile's top-left corner, converted to pixels for the current center, zoom and
	 * view size, with the cursor point on each axis. In a 320-pixel-wide view a tile 740 pixels
	 * from the cursor is dropped whenever TILE_WIDTH is below 420; removal goes through the
	 * iterator, and the loop stops once memory is above the quarter mark.
	 */
	private void evictTilesOutOfView()
	{
		Double level = new Double(getCompCurrentZoomLevel());
		Vector<Tile> currentTiles = mTileConsignment.get(level);
		synchronized (currentTiles) {
		Iterator <Tile> tilesIterator = currentTiles.iterator();
		Bounds localBounds = getCompBounds();
		while(tilesIterator.hasNext())
		{
			Tile eachTile = tilesIterator.next();
			Point mCursorPoint = getCompMCursorPoint();
			int[] xyCoordinates = GeoUtils.doPointToPixelInWSG(eachTile.topLeftLat, eachTile.topLeftLon,getCompCenterLat(), getCompCenterLon(),getCompCurrentZoomLevel(),localBounds.width,localBounds.height);
			int actual_X_Diff = (xyCoordinates[0]> mCursorPoint.getX())?(xyCoordinates[0]- mCursorPoint.getX()):(mCursorPoint.getX()-xyCoordinates[0]);
			int actual_Y_Diff = (xyCoordinates[1]>mCursorPoint.getY())?(xyCoordinates[1]-  mCursorPoint.getY()):(mCursorPoint.getY()-xyCoordinates[1]);
			// tiles further than one tile outside the view are dropped
			if((actual_X_Diff > localBounds.width+SmartGeoMapView.TILE_WIDTH) || (actual_Y_Diff > localBounds.height+SmartGeoMapView.TILE_HEIGHT))
			{
				tilesIterator.remove();
				if ((Runtime.getRuntime().freeMemory()) > (Runtime.getRuntime()
						.totalMemory()) * 25 / 100)
						break;
			}			
		}
		}
		mTileConsignment.put(level,currentTiles);
	}
	
	/**
	 * Runs on the Timer's own thread, so it can remove tiles while communicators are still storing
	 * them; clearing releaseTimer and releaseTask lets a later storeTile schedule a new cleanup.
	 */
	final class CacheCleanupTask extends TimerTask {

		@Override
		public final void run() {
			realeaseMapTilesFromDataBase();
			try {
				releaseTimer.cancel();
				releaseTask.cancel();
				releaseTask = null;
				releaseTimer = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}// end of run method

	}// end of CacheCleanupTask
	
	/**
	 * Lists tiles level by level in SCALE order, labelling each level by its index in SCALE rather
	 * than its scale value.
	 */
	@Override
	public String toString(){
		StringBuffer returnValue = new StringBuffer("");
		for(int i=0;i<SmartGeoMapView.SCALE.length;i++){
			Double tileLevel = new Double(SmartGeoMapView.SCALE[i]);
			 Vector<Tile> currentTiles = new Vector<Tile>();
			 if(mTileConsignment.containsKey(tileLevel)){
				 returnValue.append("Zoom = "+i);
				 returnValue.append("\n");
				 currentTiles = mTileConsignment.get(tileLevel);

				 for (Tile currentTile : currentTiles){

					 returnValue.append("CLat = "+currentTile.centerLat+" CLon = "+currentTile.centerLon+" TLlat = "+currentTile.topLeftLat+
							 " TLlon = "+currentTile.topLeftLon+" BRlat = "+
							 currentTile.bottomRightLat+" BRlon ="+currentTile.bottomRightLon+" xCord="+currentTile.xCoordinate+" yCord="+currentTile.yCoordinate);
					 returnValue.append("\n");
				 }
			 }
		}
		return returnValue.toString();
	}
		/**
		 * method for adding the MapComponenetTilesListener listener.
		 * 
		 * @param mapComponentTilesListener
		 */
		public void setMapComponentTilesListener(
				MapComponentTilesListener mapComponentTilesListener) {
			this.tilesListener = mapComponentTilesListener;
		}
		
		/**
		 * Method to Set the default specifications of the component on the map.
		 */
		public void setComponentSpecifications(double centerLat, double centerLon, double zoomLevel,
				Point mCursorPoint, Bounds Size){
			/*  Setting the component specifications */
			setCompCenterLat(centerLat);
			setCompCenterLon(centerLon);
			setCompCurrentZoomLevel(zoomLevel);
			setCompMCursorPoint(mCursorPoint);
			setCompBounds(Size);
		}

		public double getCompCenterLat() {
			return centerLat;
		}

		public double getCompCenterLon() {
			return centerLon;
		}

		public double getCompCurrentZoomLevel() {
			return zoomLevel;
		}

		public Point getCompMCursorPoint() {
			return cursorPoint;
		}

		public Bounds getCompBounds() {
			return bounds;
		}

		public void setCompCenterLat(double compCenterLat) {
			centerLat = compCenterLat;
		}

		public void setCompCenterLon(double compCenterLon) {
			centerLon = compCenterLon;
		}

		public void setCompCurrentZoomLevel(double compCurrentZoomLevel) {
			zoomLevel = compCurrentZoomLevel;
		}

		public void setCompMCursorPoint(Point compMCursorPoint) {
			cursorPoint = compMCursorPoint;
		}

		public void setCompBounds(Bounds compBounds) {
			bounds = compBounds;
		}

}
