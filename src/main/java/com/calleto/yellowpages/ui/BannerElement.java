/*
 * Full-width clickable image that opens a stored URL with a VIEW intent when tapped. The bitmap
 * and the URL are set separately, so a click before setURLBanner does nothing.
 */
package com.calleto.yellowpages.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BannerElement extends LinearLayout implements View.OnClickListener {
	private ImageView imgBanner;
	private String urlBanner;
	private Context context;
	
	public BannerElement(Context context){
		super(context);
		this.context = context;
		
		imgBanner = new ImageView(context);
		imgBanner.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		imgBanner.setOnClickListener(this);
		
		this.setPadding(0, -6, 0, -6);
		this.addView(imgBanner);
	}
	
	public void setBanner(Bitmap bm){
		imgBanner.setImageBitmap(bm);
	}
	
	public void setURLBanner(String urlBanner){
		this.urlBanner = urlBanner;
	}
	
	public void onClick(View v) {
		// The row itself is not registered as a click target, so this only matches taps on the
		// image.
		if(v.equals(imgBanner)){
			// A null or empty URL makes the click a no-op; surrounding whitespace is trimmed
			// before parsing.
			if(urlBanner != null && !urlBanner.equals("")){
				Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(urlBanner.trim()));
				context.startActivity(browserIntent);
			}
		}
	}

}
