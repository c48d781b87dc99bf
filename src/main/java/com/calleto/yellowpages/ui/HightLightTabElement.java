/*
 * Clickable tab label that reports its link to a ReturnDataListener when tapped. Text is yellow by
 * default, and setOnPage switches it to white for the current tab and back. Each tab also carries
 * an stype and link given at construction.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.listener.ReturnDataListener;

import org.doubango.ngn.R;

public class HightLightTabElement extends LinearLayout implements View.OnClickListener{
	private String stype;
	private String link;
	private ReturnDataListener listener;
	private TextView mMenu;
	private int[] textSizeM;
	
	public HightLightTabElement(Context context, String menuText, String stype, String link) {
		super(context);
		this.stype = stype;
		this.link = link;
		
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
		
		mMenu = new TextView(context);
		mMenu.setSingleLine();
		mMenu.setTextSize(textSizeM[0]);
		mMenu.setTextColor(0xFFFFFF00); 
		// menuText must not be null, since trim is called on it; leading and trailing spaces are
		// dropped.
		mMenu.setText(menuText.trim());
		
		// Weight 1 shares the parent's spare width equally among tabs placed side by side.
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		this.setBackgroundResource(R.layout.hightlight_tab);
		this.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		
		this.setFocusable(true);
		this.setOnClickListener(this);
		this.addView(mMenu);
	}
	
	public void setReturnDataListener(ReturnDataListener listener){
		this.listener = listener;
	}
	
	public void setOnPage(boolean isOnPage){
		if(isOnPage){
			mMenu.setTextColor(0xFFFFFFFF); 
		}else{
			mMenu.setTextColor(0xFFFFFF00);
		}
	}
	
	public String getSType(){
		return stype;
	}
	
	public String getLink(){
		return link;
	}
	
	public void onClick(View v) {
		// Without a listener the click is ignored; otherwise the tab itself is the source and the
		// data array holds just the link.
		if(listener != null)
				listener.onReturnData(this, v, new Object[]{link});
	}
}
