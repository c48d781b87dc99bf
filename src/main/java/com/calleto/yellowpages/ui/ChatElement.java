/*
 * Single chat line built once in its constructor from the message, the sender's picture and a time
 * stamp. The isMyself flag decides both the text format and the side on which the picture and text
 * sit; nothing can be changed after construction.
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

public class ChatElement extends LinearLayout { 
	private ImageView mPic;
	private TextView mChat, mTime;

	public ChatElement(Context context, String chatText, Bitmap userImg, String time, boolean isMyself){
		super(context);
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		this.setOrientation(VERTICAL);
		
		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
		
		// Own messages put the time after the text, others before it: chatText "hi" with time
		// "10:02" gives "hi [10:02]" for own messages or "[10:02] hi" otherwise.
		String previewText = "";
		if(isMyself){
			previewText = chatText + " [" + time + "]";
		}else{
			previewText = "[" + time + "] " + chatText;
		}

		mChat = new TextView(context);
		mChat.setText(previewText);
		mChat.setTextSize(textSizeM[0]);
		mChat.setTextColor(Color.BLACK);
		mTime = new TextView(context);
		mTime.setText(time);
		mTime.setTextSize(textSizeM[0]);
		mTime.setTextColor(Color.BLACK);
		
		mPic = new ImageView(context);
		mPic.setImageBitmap(userImg);
		
		LinearLayout chatTextPanel = new LinearLayout(context);
		// Weight 1 makes the text panel absorb the row's spare width, pushing the picture to one
		// edge.
		LayoutParams chatTextParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);
		chatTextPanel.setLayoutParams(chatTextParam);
		
		chatTextPanel.addView(mChat);
		
		LinearLayout timeTextPanel = new LinearLayout(context);
		LayoutParams timeTextParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		timeTextPanel.setLayoutParams(timeTextParam);
		
		timeTextPanel.addView(mTime);
		
		LinearLayout chatPanel = new LinearLayout(context);
		chatPanel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		
		// For own messages the picture comes first and the text is right-aligned, with padding on
		// the picture's right side facing the text; for others the order, alignment and padding
		// side are mirrored.
		if(isMyself){
			mPic.setPadding(0, 0, 5, 0);
			
			timeTextPanel.setGravity(Gravity.RIGHT);
			chatTextPanel.setGravity(Gravity.RIGHT);
			chatPanel.addView(mPic);
			chatPanel.addView(chatTextPanel);
		}else{
			mPic.setPadding(5, 0, 0, 0);
			timeTextPanel.setGravity(Gravity.LEFT);
			chatTextPanel.setGravity(Gravity.LEFT);
			chatPanel.addView(chatTextPanel);
			chatPanel.addView(mPic);
		}
		
		this.setPadding(5, 5, 5, 5);
		this.addView(chatPanel);
		
	}
}
