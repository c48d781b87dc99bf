/*
 * Wraps a single 80x80 ImageView in a focusable, horizontally centred layout. setImageBitmap
 * stores the bitmap as well as showing it, so getImageBitmap returns the last bitmap set, or null
 * before any call. The hint is a plain stored string.
 */
package com.calleto.yellowpages.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.doubango.ngn.R;

public class PreviewImage extends LinearLayout {
	
	private Bitmap bmp;
	private ImageView imgView;
	private String hint;
		
	public PreviewImage(Context context) {
		 super(context);

		this.setFocusable(true);
		this.setBackgroundResource(R.layout.preview_image);
		this.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

		imgView = new ImageView(context);
		// LayoutParams sizes are in pixels, so the image box stays 80 by 80 pixels on every screen
		// density.
		imgView.setLayoutParams(new LayoutParams(80, 80));
		
		this.addView(imgView);
	}
	
    public Bitmap getImageBitmap(){
    	return this.bmp;
	}
	
	public void setImageBitmap(Bitmap bmp){
		this.bmp = bmp;
		this.imgView.setImageBitmap(bmp);
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
}
