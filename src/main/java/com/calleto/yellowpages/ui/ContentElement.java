/*
 * List row for a search result: a fixed-size picture on the left, a name and short detail in the
 * middle, and a more_button marker on the right. Besides what it shows, each row carries data for
 * whoever handles it: stype fixed at construction, plus a link and result image URL that stay null
 * until set. Text and picture are filled through setters after construction, and the text getters
 * read back from the views.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

import org.doubango.ngn.R;

public class ContentElement extends LinearLayout { 
	private String stype;
	private String resultImgUrl;
	private String link;
	private ImageView mPic, mToken;
	private TextView mName, mDetail;

	public ContentElement(Context context, String stype){
		super(context);
		this.stype = stype;
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		this.setOrientation(HORIZONTAL);
		this.setVerticalGravity(Gravity.CENTER_VERTICAL);
		this.setBackgroundColor(Color.TRANSPARENT);
		
		LinearLayout rightPanel = new LinearLayout(context);
		rightPanel.setOrientation(VERTICAL);
		// Weight 1 lets the middle panel take all width left by the picture and marker, keeping
		// the marker at the right edge.
		rightPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		
		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
		int[] textSizeL = DataResources.getInt(DataResources.FONT_LARGE_SIZE, width, height);

		mName = new TextView(context);
		mName.setTextColor(0xFFEC6102);
		// Names longer than one line are cut with an ellipsis at the end, while details may wrap
		// to two lines.
		mName.setSingleLine(true);
		mName.setEllipsize(TextUtils.TruncateAt.END);
		mName.setTextSize(textSizeL[0]);
		mName.setTypeface(Typeface.DEFAULT_BOLD);
		
		mDetail = new TextView(context);
		mDetail.setTextColor(Color.BLACK);
		mDetail.setMaxLines(2);
		mDetail.setTextSize(textSizeM[0]);
		
		mPic = new ImageView(context);
		// Index 0 of the returned array is used as width and index 1 as height.
		int[] img_size = DataResources.getInt(DataResources.CONTENT_IMG_SIZE, width, height);
		mPic.setLayoutParams(new LayoutParams(img_size[0], img_size[1]));
		
		mToken = new ImageView(context);
		mToken.setImageResource(R.drawable.more_button);
	
		rightPanel.addView(mName);
		rightPanel.addView(mDetail);
		
		mDetail.setPadding(0, 5, 0, 0);
		rightPanel.setPadding(5, 0, 5, 0);
		
		this.setPadding(5, 5, 5, 5);
		this.addView(mPic);
		this.addView(rightPanel);
		this.addView(mToken);
		
	}
	
	public String getSType(){
		return stype;
	}
	
	public String getResultImgUrl(){
		return resultImgUrl;
	}
	
	public void setResultImgUrl(String resultImgUrl){
		this.resultImgUrl = resultImgUrl;
	}
	
	public String getNameText(){
		return mName.getText().toString();
	}
	
	public void setNameText(String nameText){
		mName.setText(nameText);
	}
	
	public String getDetailText(){
		return mDetail.getText().toString();
	}
	
	public void setDetailText(String detailText){
		mDetail.setText(detailText);
	}
	
	public String getLink(){
		return link;
	}
	
	public void setLink(String link){
		this.link = link;
	}
	
	public void setImage(Bitmap img){
		mPic.setImageBitmap(img);
	}
}
