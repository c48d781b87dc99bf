/*
 * Row pairing a category icon with a line of text that fills the remaining width. Either
 * constructor fixes one piece of caller data: the boolean one sets the expand flag and leaves
 * linkText null, and the String one sets linkText and leaves the flag false. Both then share init
 * to build the views, and the icon is supplied later through setCategoryIcon.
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

public class CategoryElement extends LinearLayout { 
	private ImageView mPic;
	private TextView mContent;
	private boolean isExpand;
	private String linkText;
	
	public CategoryElement(Context context, String categoryText, boolean isExpand){
		super(context);
		this.isExpand = isExpand;
		init(context, categoryText);
	}
	
	public CategoryElement(Context context, String categoryText, String linkText){
		super(context);
		this.linkText = linkText;
		init(context, categoryText);
	}
	
	private void init(Context context, String categoryText){
		// Needs an Activity context to read the screen size for the font lookup.
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		this.setVerticalGravity(Gravity.CENTER_VERTICAL);
		
		mContent = new TextView(context);
		mContent.setTextColor(Color.BLACK);
		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
		
		LayoutParams textParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);
		
		mContent.setLayoutParams(textParam);
		mContent.setTextSize(textSizeM[0]);
		mContent.setText(categoryText);
		mPic = new ImageView(context);
		
		mContent.setPadding(5, 0, 0, 0);
		
		this.setPadding(5, 5, 5, 5);
		// The icon is added first, so it sits left of the text.
		this.addView(mPic);
		this.addView(mContent);

	}
	
	public boolean isExpand(){
		return isExpand;
	}
	
	public String getContentText(){
		return mContent.getText().toString();
	}
	
	public String getLinkText(){
		return linkText;
	}
	
	public void setCategoryIcon(Bitmap img){
		mPic.setImageBitmap(img);
	}
}
