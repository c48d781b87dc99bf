/*
 * Shows one horizontal row with an image slot on the left and black text filling the rest. The
 * text and image sizes come from DataResources for the screen width and height, read from an
 * Activity context. The picture is supplied later through setContentImg. The link text and
 * description are stored only for callers to read back and are never displayed.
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

public class NewsActProElement extends LinearLayout{
	
	private TextView mContent;
	private String linkText;
	private String desc;
    private ImageView mPic;

    public NewsActProElement(Context context, String text) {
        super(context);
        
		Display dm = ((Activity)context).getWindowManager().getDefaultDisplay();
		int RET_WIDTH = dm.getWidth();
		int RET_HEIGHT = dm.getHeight();
		
        this.setVerticalGravity(Gravity.CENTER_VERTICAL);
        
        mContent = new TextView(context);
        mContent.setTextColor(Color.BLACK);
        
        int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, RET_WIDTH, RET_HEIGHT);
        
        // Weight 1 lets the text take whatever width is left after the fixed-size image in the
        // default horizontal row.
        mContent.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
        mContent.setTextSize(textSizeM[0]);
        mContent.setText(text);

        mPic = new ImageView(context);
        
        // Element 0 is used as the image width and element 1 as its height.
        int[] img_size = DataResources.getInt(DataResources.CONTENT_IMG_SIZE,RET_WIDTH, RET_HEIGHT);
        mPic.setLayoutParams(new LayoutParams(img_size[0], img_size[1]));
        
        mContent.setPadding(5, 0, 0, 0);

        this.setPadding(5, 5, 5, 5);
      
        // The image is added before the text, so it sits at the left of the row.
        this.addView(mPic);
        this.addView(mContent);
   }

    public void setContentImg(Bitmap img) {
        mPic.setImageBitmap(img);
    }
    
    public void setLinkText(String linkText){
    	this.linkText = linkText;
    }
    
    public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLinkText(){
    	return linkText;
    }

}
