/*
 * Yellow banner row holding one image that opens AboutActivity when tapped. The caller supplies
 * the picture through setAdsImageResource after construction; until then the image view is empty.
 */
package com.calleto.yellowpages.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calleto.yellowpages.act.AboutActivity;

public class AdsElement extends LinearLayout { 
	private ImageView adsImg;
	
	public AdsElement(final Context context){
		super(context);
		setBackgroundColor(0xFFFFE900);
		setVerticalGravity(Gravity.CENTER_VERTICAL);
		
		LayoutParams elemParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(elemParam);
		
		LinearLayout adsImgPanel = new LinearLayout(context);
		// Weight 1 lets the inner panel take the row's leftover width.
		LayoutParams adsImgParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);
		adsImgPanel.setLayoutParams(adsImgParam);
		
		adsImg = new ImageView(context);
		
		// Only the image, not the padded yellow row around it, reacts to taps, and the click uses
		// the context captured by the constructor.
		adsImg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent =  new Intent(context, AboutActivity.class);
				context.startActivity(intent);
			}
		});
		
		this.setPadding(5, 5, 5, 5);
		adsImgPanel.addView(adsImg);
		this.addView(adsImgPanel);
	}
	
	public void setAdsImageResource(int resid){
		adsImg.setImageResource(resid);
	}
}
