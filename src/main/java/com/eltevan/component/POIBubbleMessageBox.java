/*
 * Builds a map bubble for a Poi. The Poi's image, name and address are packed into a Point's image
 * and detail map for the parent box. The caller's view is then placed under the address view, and
 * the bubble's root gets a fixed tag so it can be found among the map widget's views.
 */
package com.eltevan.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eltevan.model.Point;
import com.syritro.model.Poi;

import java.util.HashMap;

/**
 * The POIMessageBox bubble for a Poi: its image, name and address, with the given view below them.
 */
public class POIBubbleMessageBox extends POIMessageBox
{
	public POIBubbleMessageBox( View view, Context context, Poi poi )
	{
		// pointOf is static because the Point must exist before the superclass constructor runs.
		super( context, pointOf( poi ) );
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT );
		layoutParams.addRule( RelativeLayout.BELOW, addressViewId );
		view.setLayoutParams( layoutParams );
		( (ViewGroup) getPoiView() ).addView( view );
		getPoiView().setTag( "POI_BUBBLE_CUSTOM_ID" );
	}

	private static Point pointOf( Poi poi )
	{
		Point point = new Point();
		point.setPoiImage( poi.getPoiImage() );
		HashMap<String, String> details = new HashMap<String, String>();
		details.put( "POI_NAME", poi.getPoiName() );
		details.put( "POI_ADDRESS", poi.getAddress().getAddress() );
		point.setDetails( details );
		return point;
	}
}
