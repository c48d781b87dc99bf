/*
 * Builds one horizontal row with a label followed by two price texts, each price centred inside
 * its own panel. All three texts come only from the constructor, and there are no setters, so a
 * row shows the same values for as long as it exists. The label and both prices use the same
 * medium text size, worked out from the screen width and height.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

/**
 * Row with a label and two prices in centred columns.
 */
public class GoldExcElement extends LinearLayout {
	private TextView mGoldExc, mPrice1, mPrice2;
	
	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public GoldExcElement(Context context, String goldExcText, String price1, String price2){
		super(context);
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();		
		
		// The first array element serves as the size for all three texts.
		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
		
		mGoldExc = new TextView(context);
		mGoldExc.setTextColor(Color.BLACK);
		mGoldExc.setTextSize(textSizeM[0]);
		// The label and both price panels all have weight 1, so they share the row width evenly.
		mGoldExc.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		mGoldExc.setText(goldExcText);
		
		LinearLayout price1Panel = new LinearLayout(context);
		price1Panel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		// Centre gravity places each price in the middle of its share of the row, not at its left
		// edge.
		price1Panel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		
		LinearLayout price2Panel = new LinearLayout(context);
		price2Panel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		price2Panel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		
		mPrice1 = new TextView(context);
		mPrice1.setTextSize(textSizeM[0]);
		mPrice1.setTextColor(Color.BLACK);
		mPrice1.setText(price1);
		
		mPrice2 = new TextView(context);
		mPrice2.setTextSize(textSizeM[0]);
		mPrice2.setTextColor(Color.BLACK);
		mPrice2.setText(price2);
		
		price1Panel.addView(mPrice1);
		price2Panel.addView(mPrice2);
		
		mGoldExc.setPadding(0, 0, 5, 0);
		// The first price gets a right padding of 10, against 5 for the others, which keeps the
		// two price columns further apart.
		mPrice1.setPadding(0, 0, 10, 0);
		mPrice2.setPadding(0, 0, 5, 0);
		
		this.setPadding(5, 5, 5, 5);
		this.addView(mGoldExc);
		this.addView(price1Panel);
		this.addView(price2Panel);
	}
}
