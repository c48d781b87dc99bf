/*
 * Row showing one route step: an image on the left and its text to the right in the medium font
 * size for the screen. Both the text and the image are empty until setDirectionText and
 * setDirectionImg are called, and the context must be an Activity for the display lookup.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

public class DirectionContentElement extends LinearLayout {

		private ImageView mImg;
		private TextView mDirection;
		
		public DirectionContentElement(Context context){
			super(context);
			this.setVerticalGravity(Gravity.CENTER_VERTICAL);
			Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			
			int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
					
			mDirection = new TextView(context);
			mDirection.setTextColor(Color.BLACK);
			mDirection.setTextSize(textSizeM[0]);
			mImg = new ImageView(context);
			
			this.setPadding(5, 5, 5, 5);
			
			// Left padding separates the text from the image added before it.
			mDirection.setPadding(5, 0, 0, 0);
			
			this.addView(mImg);
			this.addView(mDirection);
			
		}
		public void setDirectionText(String directionText){
			mDirection.setText(directionText);
		}
		
		public void setDirectionImg(Bitmap img){
			mImg.setImageBitmap(img);
		}

}
