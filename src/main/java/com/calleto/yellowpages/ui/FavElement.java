/*
 * Builds a non-interactive row, vertically centred, showing the favourite drawable followed by a
 * black label. Its text size comes from the medium font entry of DataResources for the current
 * screen width and height. Unlike the other rows, it has no fields or setters, so it cannot change
 * after it is built.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

import org.doubango.ngn.R;

/**
 * Fixed "My Favourite" row with its icon.
 */
public class FavElement extends LinearLayout {

		/**
		 * The context must be an Activity, or the cast throws ClassCastException.
		 */
		public FavElement(Context context){
			super(context);
			this.setVerticalGravity(Gravity.CENTER_VERTICAL);
			Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			
			// Only the first element of the returned array is read, as the label size.
			int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
			
			ImageView imgView = new ImageView(context);
			imgView.setImageResource(R.drawable.my_favorite);
			
			TextView textView = new TextView(context);
			textView.setTextSize(textSizeM[0]);
			textView.setTextColor(Color.BLACK);
			textView.setText("My Favourite");
			
			// The icon's right padding of 5 is the only gap between icon and label.
			imgView.setPadding(0, 0, 5, 0);
			
			this.setPadding(5, 5, 5, 5);
			// The order of these calls puts the icon to the left of the label.
			this.addView(imgView);
			this.addView(textView);
		}

}
