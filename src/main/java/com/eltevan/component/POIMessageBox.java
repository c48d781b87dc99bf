/*
 * Builds a rounded, focusable bubble view for one map point: an optional image on the left, then a
 * bold name line with an address line beneath it, both taken from the point's details map. All
 * child views are created in the constructor, and getPoiView returns the root RelativeLayout, so
 * each instance yields its own view tree.
 */
package com.eltevan.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltevan.model.Point;

public class POIMessageBox
{
	/**
	 * These fixed child ids serve only as RelativeLayout anchors inside this one layout, so they
	 * must differ from each other; 3 is the image anchor that both text views refer to.
	 */
	private int nameViewId = 1;

	protected int addressViewId = 2;

	private int poiImageViewId = 3;

	private RelativeLayout layout;

	private TextView nameView;

	private TextView addressView;

	private ImageView poiImageView;

	private Point point;
	
	public POIMessageBox( Context context, Point point )
	{

		// All eight radii are 12, so every corner is rounded; with no inset rectangle the second
		// radius array shapes no inner cut-out.
		float[] rayons = new float[]
		{ 12, 12, 12, 12, 12, 12, 12, 12 }; // top-left, top-right,
											// bottom-right, bottom-left

		RoundRectShape rr = new RoundRectShape( rayons, null, new float[]
				{ 12, 12, 0, 0, 12, 12, 0, 0 } );
		ShapeDrawable sd = new ShapeDrawable( rr );
		sd.getPaint().setColor( Color.WHITE );
		sd.getPaint().setStyle( Paint.Style.FILL_AND_STROKE );
		sd.getPaint().setStrokeCap( Paint.Cap.ROUND );
		sd.getPaint().setStrokeWidth( 2 );

		float[] rayons2 = new float[]
		{ 12, 12, 12, 12, 12, 12, 12, 12 }; // top-left, top-right,
											// bottom-right, bottom-left

		RoundRectShape rr2 = new RoundRectShape( rayons2, null, new float[]
				{ 12, 12, 0, 0, 12, 12, 0, 0 } );
		ShapeDrawable sd2 = new ShapeDrawable( rr2 );
		sd2.getPaint().setColor( Color.LTGRAY );
		sd2.getPaint().setStyle( Paint.Style.FILL_AND_STROKE );
		sd2.getPaint().setStrokeCap( Paint.Cap.ROUND );
		sd2.getPaint().setStrokeWidth( 2 );

		// The first matching state set wins: focused but not pressed shows white, any pressed
		// state shows light grey, and the last entry matches any unchecked view and falls back to
		// white.
		StateListDrawable border = new StateListDrawable();
		border.addState( new int[]
		{ android.R.attr.state_focused, -android.R.attr.state_pressed }, sd );
		border.addState( new int[]
		{ android.R.attr.state_focused, android.R.attr.state_pressed }, sd2 );
		border.addState( new int[]
		{ -android.R.attr.state_focused, android.R.attr.state_pressed }, sd2 );
		border.addState( new int[]
		{ -android.R.attr.state_checked }, sd );

		layout = new RelativeLayout( context );

		layout.setBackgroundDrawable( border );

		layout.setFocusable( true );
		layout.setClickable( true );
                
                // An ImageView is created only when the point carries an image or an image URL;
                // otherwise no child of the layout has the image id.
                if(point.getPoiImage()!=null)
                {
                    poiImageView = new ImageView( context );
                    poiImageView.setImageBitmap(point.getPoiImage());
                }
                else if(point.getPoiImageUrl()!=null)
                {
                    poiImageView = new ImageView( context );
                    poiImageView.setImageBitmap(point.getPoiImage());
                }

		if( poiImageView != null )
		{
			// With an image the bubble is 180 pixels wide (60 * 3) and the image takes 55 by 48 at
			// the left, centred vertically; without an image the width is 160.
			layout.setLayoutParams( new ViewGroup.LayoutParams( 60 * 3, ViewGroup.LayoutParams.WRAP_CONTENT ) );

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( 
					55,
					48 );
			layoutParams.addRule( RelativeLayout.CENTER_VERTICAL );
			poiImageView.setLayoutParams( layoutParams );
			poiImageView.setId( poiImageViewId );

			layout.addView( poiImageView );
		}
		else
		{
			layout.setLayoutParams( new ViewGroup.LayoutParams( 160, ViewGroup.LayoutParams.WRAP_CONTENT ) );
		}

		nameView = new TextView( context );
		nameView.setTypeface( Typeface.DEFAULT_BOLD );
		nameView.setTextSize( 12 );
		nameView.setTextColor( Color.BLACK );
		nameView.setPadding( 5, 5, 5, 5 );
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT );
		// When no child has the image id, RelativeLayout finds no anchor for this rule, so the
		// text starts at the left edge.
		layoutParams.addRule( RelativeLayout.RIGHT_OF, poiImageViewId );

		nameView.setLayoutParams( layoutParams );
		nameView.setId( nameViewId );
		layout.addView( nameView );

		addressView = new TextView( context );
		addressView.setTypeface( Typeface.DEFAULT_BOLD );
		addressView.setTextSize( 10 );
		addressView.setTextColor( Color.BLACK );
		addressView.setPadding( 5, 5, 5, 5 );
		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT );
		layoutParams1.addRule( RelativeLayout.RIGHT_OF, poiImageViewId );

		layoutParams1.addRule( RelativeLayout.BELOW, nameViewId );
		addressView.setLayoutParams( layoutParams1 );
		addressView.setId( addressViewId );
		layout.addView( addressView );

		this.point = point;
		
		layout.setTag("POI_BUBBLE_INLINE_ID");
		
		// Values are cast to CharSequence, so a details entry of another type throws
		// ClassCastException; a missing key leaves that text view empty.
		if (this.point.getDetails().containsKey("POI_NAME"))
		{
			this.nameView.setText((CharSequence) this.point.getDetails().get("POI_NAME"));
		}

		if (this.point.getDetails().containsKey("POI_ADDRESS"))
		{
			this.addressView.setText((CharSequence) this.point.getDetails().get("POI_ADDRESS"));
		}
	}

	public View getPoiView()
	{
		return layout;
	}

}
