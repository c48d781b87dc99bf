package com.eltevan.component;

import android.view.View;

import com.eltevan.model.Rectangle;

/**
 * Lets layers add views to the map window at given bounds, and remove them.
 */
public interface MapWindowViewManager
{
	
	/**
	 * 
	 * To add the view to the MapWindow 
	 * @param view View to be added
	 * @param bounds Bounds of the view
	 */
	public void addViewToMapWindow(View view, Rectangle bounds);
	
	/**
	 * To remove the view from the MAapwindow
	 * @param view View to be removed
	 */
	public void removeViewFromMapWindow(View view);
}
