/*
 * Yellow title bar showing one bold, black, horizontally centred caption, sized from the large
 * font entry of DataResources for the current screen. The caption can be replaced later through
 * setTextTitle.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

public class BackTitleElement extends LinearLayout {	
	private TextView mTitle;
	
	public BackTitleElement(Context context, String title){
		super(context);
		// The context must be an Activity, since the cast is needed to read the display size; any
		// other context throws ClassCastException.
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		this.setOrientation(VERTICAL);
		this.setVerticalGravity(Gravity.CENTER_VERTICAL);
		this.setBackgroundColor(0xFFFFE900);
		
		// Only the first element of the returned array is used, as the text size.
		int[] textSizeL = DataResources.getInt(DataResources.FONT_LARGE_SIZE, width, height);
		
		LinearLayout titlePanel = new LinearLayout(context);
		LayoutParams titleParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);
		titlePanel.setLayoutParams(titleParam);
		titlePanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		mTitle = new TextView(context);
		mTitle.setTypeface(Typeface.DEFAULT_BOLD);
		mTitle.setTextColor(Color.BLACK);
		mTitle.setTextSize(textSizeL[0]);
		mTitle.setText(title);
		mTitle.setPadding(5, 0, 5, 0);
		
		this.setPadding(5, 0, 5, 0);
		
		titlePanel.addView(mTitle);
		this.addView(titlePanel);
	}
	
	public void setTextTitle(String title){
		mTitle.setText(title);
	}
}
