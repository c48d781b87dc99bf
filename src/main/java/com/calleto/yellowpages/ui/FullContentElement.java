/*
 * Detail block stacking a centred bold title, an image area and the description text. The image
 * area first shows a "Loading..." placeholder; a caller later hands a ready ImageView to
 * setFullImage, which swaps it in and sizes it against the screen width saved at construction.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

public class FullContentElement extends LinearLayout {
	private TextView textHeader, textDetail;
	private LinearLayout imgPanel;
	/**
	 * Screen size saved for setFullImage, which scales images against the width.
	 */
	private int width, height;
	
	public FullContentElement(Context context, String title, String description){
		super(context);
		this.setOrientation(VERTICAL);
		
		Display display = (((Activity) context).getWindowManager()).getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		
		textHeader = new TextView(context);
		textHeader.setTextColor(0xFFEC6102);
		textHeader.setText(title);
		int[] textSizeL = DataResources.getInt(DataResources.FONT_LARGE_SIZE, width, height);
		textHeader.setTextSize(textSizeL[0]);
		textHeader.setTypeface(Typeface.DEFAULT_BOLD);
		
		textDetail = new TextView(context);
		textDetail.setTextColor(Color.BLACK);
		textDetail.setText(description);
		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
		textDetail.setTextSize(textSizeM[0]);
		
		LinearLayout headTextPanel = new LinearLayout(context);
		headTextPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		headTextPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		headTextPanel.addView(textHeader);
		
		imgPanel = new LinearLayout(context);
		imgPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		imgPanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		TextView loadingText = new TextView(context);
		loadingText.setText("Loading...");
		loadingText.setPadding(0, 20, 0, 20);
		
		imgPanel.setPadding(0, 5, 0, 5);
		
		// The 10 px left and right padding here is the 10 + 10 subtracted in setFullImage.
		this.setPadding(10, 5, 10, 5);
		
		imgPanel.addView(loadingText);
		this.addView(headTextPanel);
		this.addView(imgPanel);
		this.addView(textDetail);
	}
	
	public void setFullImage(ImageView imgView, int imgWidth, int imgHeight){
		// Clears the placeholder or any image set earlier, so only the newest image is shown.
		imgPanel.removeAllViews();
		
		// scale wide images down to the screen width minus the side padding, keeping the aspect ratio
		if(imgWidth > (width - 10 - 10)){
			// On a 480-wide screen the limit is 460; a 920x600 image becomes 460 wide and
			// 460*600/920 = 300 high, with integer division rounding down.
			int imgHeightReplace = ((width - 10 - 10) * imgHeight) / imgWidth;
			imgView.setLayoutParams(new LayoutParams((width - 10 - 10), imgHeightReplace));
		}else{
			// Images that already fit keep their own size and are not enlarged.
			imgView.setLayoutParams(new LayoutParams(imgWidth, imgHeight));
		}
		
		imgPanel.addView(imgView);
	}

}
