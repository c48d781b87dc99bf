/*
 * Callback that receives a bubble view, its Poi and an x,y pair.
 */
package com.eltevan.component;

import android.view.View;

import com.syritro.model.Poi;

public interface POIBubbleViewEvent {
	
	public void setPOIBubbleView(View view, Poi mPoi, int[] xy);
}
