/*
 * Shows one directory entry as a horizontal row: a column with title, description and phone number
 * that takes the spare width, followed by a call icon. setPhoneText fills in the number and, when
 * it is null or empty, swaps in a disabled icon. Tapping the icon while a number is shown opens a
 * Yes/No dialog. Yes places the call through ACTION_CALL after checking that the device has
 * telephony.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calleto.yellowpages.data.DataResources;

import org.doubango.ngn.R;

public class TelephoneElement extends LinearLayout implements View.OnClickListener{
	
	private Context context;
	private TextView mTitle;
	private TextView mDesc;
	private TextView mPhoneNumber;
	private ImageView mPhoneCall;
	
	public TelephoneElement(Context context, String title, String desc) {
		super(context);
		this.context = context;
		
		// Centers the text column and the call icon on each other vertically within the row.
		this.setVerticalGravity(Gravity.CENTER_VERTICAL);

		final int appType = DataResources.FONT_MEDIUM_SIZE;
		final int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		final int screenHeight = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
		final int size[] = DataResources.getInt(appType, screenWidth, screenHeight);
		
		mTitle = new TextView(context);
		mTitle.setTextSize(size[0]);
		mTitle.setTextColor(0xff000000);
		mTitle.setText(title);
		
		mDesc = new TextView(context);
		mDesc.setTextSize(size[0]);
		mDesc.setTextColor(0xff000000);
		mDesc.setText(desc);
		
		// Starts empty. The number appears only after setPhoneText, and onClick reads it back from
		// this view.
		mPhoneNumber = new TextView(context);
		mPhoneNumber.setTextSize(size[0]);
		mPhoneNumber.setTextColor(0xff000000);
		
		mPhoneCall = new ImageView(context);
		mPhoneCall.setImageResource(R.layout.call_button);
		mPhoneCall.setFocusable(true);
		mPhoneCall.setClickable(true);
		mPhoneCall.setOnClickListener(this);
		
		final LinearLayout leftLayout = new LinearLayout(context);
		leftLayout.setOrientation(LinearLayout.VERTICAL);
		// Weight 1.0 lets the text column take all the width the icon leaves, which keeps the icon
		// at the right edge.
		leftLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,1.0f));
		
		leftLayout.addView(mTitle);
		leftLayout.addView(mDesc);
		leftLayout.addView(mPhoneNumber);
		
		
		this.setPadding(5, 5, 5, 5);
		this.addView(leftLayout);
		this.addView(mPhoneCall);
	}
	
	/**
	 * Meant to be called after construction. A null or empty value disables the icon so it no
	 * longer reacts to taps. A non-empty value keeps the icon as the constructor set it.
	 */
	public void setPhoneText(String phoneText)
	{
		if(phoneText == null || phoneText.equals(""))
		{
			mPhoneCall.setImageResource(R.drawable.call_disable);
			mPhoneCall.setEnabled(false);
			mPhoneCall.setFocusable(false);
		}
		mPhoneNumber.setText(phoneText);
	}

	@Override
	public void onClick(View v) {
		
		// The number is read back from the view's text rather than kept in a field.
		if(mPhoneNumber.getText() != null && !mPhoneNumber.getText().equals("")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);

	        builder.setMessage(mTitle.getText()+"\n"+"call: "+mPhoneNumber.getText())
	               .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	                   @Override
	                   public void onClick(DialogInterface dialog, int id) {
	                	   
	                	   // Surrounding spaces are trimmed, so a number set as " 021234567 "
	                	   // becomes the URI tel:021234567.
	                	   String uri = "tel:" + mPhoneNumber.getText().toString().trim() ;

		     			   String canstartphone = "android.hardware.telephony";
		     			   // Devices without the telephony feature get a toast and no call intent.
		     			   boolean isphone = context.getPackageManager().hasSystemFeature(canstartphone);
		     			   if(!isphone){
		     				  Toast.makeText(context, "This device not support phone call function", Toast.LENGTH_LONG).show();
		     				  return;
		     			   }
		     			   
		     			   // ACTION_CALL dials straight away rather than opening the dialer, and
		     			   // it requires the CALL_PHONE permission.
		     			   Intent intent = new Intent(Intent.ACTION_CALL , Uri.parse(uri));
		     			   context.startActivity(intent);
	                   }
	               })
	               .setNegativeButton("No", new DialogInterface.OnClickListener() {
	                   @Override
	                   public void onClick(DialogInterface dialog, int id) {
	                       
	                   }
	               }).show();
		}
		
	}

}
