/*
 * Builds a horizontal pill of two small tap targets: a left-pointing previous button and a
 * right-pointing next button, split by a one-pixel divider. Each button is a plain View that
 * paints its own black triangle. Each also gets a state-based rounded background whose rounded
 * corners face away from the divider. The two setters hand the caller's click listener straight to
 * the matching button.
 */
package com.eltevan.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class PoiControls extends LinearLayout
{

	private OnClickListener onNextClickListener;
	private OnClickListener onPreviousClickListener;
	NextButton nextButton;
	PreviousButton previousButton;
	
	public PoiControls( Context context, AttributeSet attributeSet )
	{
		super( context );
		setOrientation(LinearLayout.HORIZONTAL);
		
		// Setting 24 on the first and last pairs rounds only the left side, the outer edge of the
		// previous button; the inner radius array shapes nothing because no inset rectangle is
		// given.
		float[] rayons = new float[]
		{ 24, 24, 0, 0, 0, 0, 24, 24 }; // top-left, top-right, bottom-right,
										// bottom-left

		RoundRectShape rr = new RoundRectShape( rayons, null, new float[]
				{ 12, 12, 0, 0, 12, 12, 0, 0 } );
		ShapeDrawable sd = new ShapeDrawable( rr );
		sd.getPaint().setColor( Color.GRAY );
		sd.getPaint().setStyle( Paint.Style.FILL_AND_STROKE );
		sd.getPaint().setStrokeCap( Paint.Cap.ROUND );
		sd.getPaint().setStrokeWidth( 2 );

		float[] rayons2 = new float[]
		{ 24, 24, 0, 0, 0, 0, 24, 24 }; // top-left, top-right, bottom-right,
										// bottom-left

		RoundRectShape rr2 = new RoundRectShape( rayons2, null, new float[]
				{ 12, 12, 0, 0, 12, 12, 0, 0 } );
		ShapeDrawable sd2 = new ShapeDrawable( rr2 );
		sd2.getPaint().setColor( Color.LTGRAY );
		sd2.getPaint().setStyle( Paint.Style.FILL_AND_STROKE );
		sd2.getPaint().setStrokeCap( Paint.Cap.ROUND );
		sd2.getPaint().setStrokeWidth( 2 );

		// State sets are matched in order: focused and not pressed shows grey, any pressed state
		// shows light grey, and the final unchecked entry catches every remaining unchecked state
		// with grey.
		StateListDrawable leftButtonBackground = new StateListDrawable();
		leftButtonBackground.addState( new int[]
		{ android.R.attr.state_focused, -android.R.attr.state_pressed }, sd );
		leftButtonBackground.addState( new int[]
		{ android.R.attr.state_focused, android.R.attr.state_pressed }, sd2 );
		leftButtonBackground.addState( new int[]
		{ -android.R.attr.state_focused, android.R.attr.state_pressed }, sd2 );
		leftButtonBackground.addState( new int[]
		{ -android.R.attr.state_checked }, sd );

		// for Next button
		float[] rayons3 = new float[]
		{ 0, 0, 24, 24, 24, 24, 0, 0 }; // top-left, top-right, bottom-right,
										// bottom-left

		RoundRectShape rr3 = new RoundRectShape( rayons3, null, new float[]
				{ 12, 12, 0, 0, 12, 12, 0, 0 } );
		// This mirrors the left background: only the right corners, the outer edge of the next
		// button, are rounded.
		ShapeDrawable sd3 = new ShapeDrawable( rr3 );
		sd3.getPaint().setColor( Color.GRAY );
		sd3.getPaint().setStyle( Paint.Style.FILL_AND_STROKE );
		sd3.getPaint().setStrokeCap( Paint.Cap.ROUND );
		sd3.getPaint().setStrokeWidth( 2 );

		float[] rayons4 = new float[]
		{ 0, 0, 24, 24, 24, 24, 0, 0 }; // top-left, top-right, bottom-right,
										// bottom-left

		RoundRectShape rr4 = new RoundRectShape( rayons4, null, new float[]
				{ 12, 12, 0, 0, 12, 12, 0, 0 } );
		ShapeDrawable sd4 = new ShapeDrawable( rr4 );
		sd4.getPaint().setColor( Color.LTGRAY );
		sd4.getPaint().setStyle( Paint.Style.FILL_AND_STROKE );
		sd4.getPaint().setStrokeCap( Paint.Cap.ROUND );
		sd4.getPaint().setStrokeWidth( 2 );

		StateListDrawable rightButtonBackground = new StateListDrawable();
		rightButtonBackground.addState( new int[]
		{ android.R.attr.state_focused, -android.R.attr.state_pressed }, sd3 );
		rightButtonBackground
				.addState( new int[]
				{ android.R.attr.state_focused, android.R.attr.state_pressed }, sd4 );
		rightButtonBackground.addState( new int[]
		{ -android.R.attr.state_focused, android.R.attr.state_pressed }, sd4 );
		rightButtonBackground.addState( new int[]
		{ -android.R.attr.state_checked }, sd3 );

		// to create next and previousbuttons
		nextButton = new NextButton(context);	
		previousButton = new PreviousButton(context);

		previousButton.setBackgroundDrawable( leftButtonBackground );
		nextButton.setBackgroundDrawable( rightButtonBackground );

		// Clickable lets the pressed state be reached and focusable lets the focused state be
		// reached, so the background entries above can match.
		previousButton.setClickable( true );
		nextButton.setClickable( true );
		previousButton.setFocusable( true );
		nextButton.setFocusable( true );
		// to create next and previousbuttons ends

		addView( previousButton, new LinearLayout.LayoutParams(40, 30) );
		// Each button is 40 by 30 pixels, the box its triangle coordinates are drawn in, with a
		// 1-pixel divider between them; previous is added first, so it sits on the left.
		addView( new Divider( context ), new LinearLayout.LayoutParams(1, 30) );
		addView( nextButton, new LinearLayout.LayoutParams(40, 30) );

	}

	/**
	 * The listener is attached directly to the inner next button, so onClick receives that view,
	 * and a later call replaces the earlier listener.
	 */
	public void setOnNextClickListener( final OnClickListener onNextClickListener )
	{
		this.onNextClickListener = onNextClickListener;
		this.nextButton.setOnClickListener( onNextClickListener );
	}

	/**
	 * Same as the next setter, but for the previous button.
	 */
	public void setOnPreviousClickListener( final OnClickListener onPreviousClickListener )
	{
		this.onPreviousClickListener = onPreviousClickListener;
		this.previousButton.setOnClickListener( onPreviousClickListener );
	}

	// to draw right pointing triangle
		final class NextButton extends View {
		public NextButton(Context context) {
			super(context);
		}
		@Override
		protected final void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The triangle has its tip at (30, 15) and its base at x = 10 from y = 5 to 25, so it
			// points right and fits inside the 40 by 30 button.
			Path path = new Path();
			path.moveTo(30, 15);
			path.lineTo(10, 5);
			path.lineTo(10,25);
			path.lineTo(30, 15);
			path.close();
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			canvas.drawPath(path, paint);
		}
	}
	final class PreviousButton extends View {
		public PreviousButton(Context context) {
			super(context);
		}
		@Override
		protected final void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// This mirrors the next arrow: tip at (10, 15) and base at x = 30, so it points left.
			Path path = new Path();
			path.moveTo(10, 15);
			path.lineTo(30, 5);
			path.lineTo(30,25);
			path.lineTo(10,15);
			path.close();
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			canvas.drawPath(path, paint);
		}
	}
	
	final class Divider extends View {
		public Divider(Context context) {
			super(context);
		}
		@Override
		protected final void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The line runs 40 pixels down, longer than the 30-pixel view height, so the view
			// bounds cut it off; a width-2 stroke centred on x = 0 also falls partly outside the
			// 1-pixel view.
			Paint dividerPaint = new Paint();
			dividerPaint.setColor(Color.BLACK);
			dividerPaint.setStrokeWidth(2);
			canvas.drawLine(0, 0, 0, 40, dividerPaint);
		}
	}


}
