package com.eltevan.component;

/**
 * A listener for warnings and errors during tile downloading. 
 *
 */
public interface MapComponentTilesListener
{
	/**
	 * it is being used to pass the exception during tile downloading to client class.
	 * @param exception  Name of exception as string.
	 * @param x Holds the row value when exception occurred.
	 * @param y Holds the colum value when exception occurred.
	 */
	public void onException(String exception,int x,int y);
	
	/**
	 * it is being used to pass the errors during tile downloading occurs to client class.
	 * @param error  Name of error as string.
	 * @param x Holds the row value when error occurred.
	 * @param y Holds the colum value when error occurred.
	 */
	public void onError(String error,int x,int y);
	
	/**
	 * it is being used to pass the notification to client class when tiles are downloaded.
	 * @param mTile  Tile data object.
	 */
	public void onTileDataBaseUpdate(Tile mTile);
}
