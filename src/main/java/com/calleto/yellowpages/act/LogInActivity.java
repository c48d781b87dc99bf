/*
 * Shows the login form between an ad banner and the bottom navigation menu, and handles both
 * through onReturnData. Submitting the form stores the credentials in MemberData, builds a login
 * XML request and posts it through the shared DataConnector while a loading dialog is shown. A
 * menu tap clears the activity stack, aborts pending HTTP requests, starts the chosen page and
 * finishes this screen.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.data.XmlBuilders;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.AdsElement;
import com.calleto.yellowpages.ui.MenuBottomElement;
import com.calleto.yellowpages.ui.SignUpElement;

public class LogInActivity extends Activity implements ReturnDataListener{
	
	
	private DataConnector dtConnect;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // Gives the shared DataConnector this activity; onResume repeats the call whenever the
        // screen comes back to the front.
        dtConnect=(DataConnector)getApplicationContext();
        dtConnect.setCurrentContextAct(this);
        dtConnect.connectTo("pr40014");

        // Part 2 login container
        SignUpElement sElement = new SignUpElement(this,MemberData.username,MemberData.password);
        sElement.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,1));
        sElement.setReturnDataListener(this);
        
        // Part 3 Menu bottom
        MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(),DataResources.ON_PAGE_MEMBER);
        menuElement.setReturnDataListener(this);
    	
        // Part 1 ads
    	AdsElement adsE = new AdsElement(this);
    	adsE.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT ));
    	adsE.setAdsImageResource(R.drawable.header); // set the ad image
    	adsE.setOnClickListener(new OnClickListener (){
			public void onClick(View v) {
				// no action on ad click
			}
    	});
    	
        
		/**
		 * root layout [LinearLayout]
		 * 		Part 1
		 * 		Part 2
		 * 		Part 3
		 * 
		 * */
		
		// root layout: ads, login container, menu bottom
    	LinearLayout allPanel = new LinearLayout(getBaseContext());
        allPanel.setOrientation(LinearLayout.VERTICAL);
        allPanel.setBackgroundColor(Color.WHITE);
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
        allPanel.addView(adsE);
        allPanel.addView(sElement);
        allPanel.addView(menuElement);
        
        
        // set content view
        setContentView(allPanel);
	}


	@Override
	public void onResume(){
		super.onResume();
		dtConnect.setCurrentContextAct(this);
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent ev){
    	// Only when the app's activity stack is empty does back ask for confirmation: Yes finishes
    	// this screen and No leaves it open. Returning true consumes the key so the default back
    	// handling does not also run.
    	if(ev.getKeyCode()==KeyEvent.KEYCODE_BACK && DataResources.getActivityStack().size()==0){
    		AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("คุณต้องการจะปิดโปรแกรมหรือไม่?")
    				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							LogInActivity.this.finish();
						}}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {}
							})
    				.show();
    		return true;
    	}
    	return super.onKeyDown(keyCode, ev);
    }
	@Override
	public void onReturnData(View mainPanel, View v, Object[] data) {
		
		// MENU BOTTOM ELEMENT
		if(mainPanel instanceof MenuBottomElement)
		{
			if(mainPanel instanceof MenuBottomElement )
			{
				// Each page choice clears the stack and aborts HTTP work before starting the new
				// screen, and finishing this one removes the login from the back stack.
				if(((Integer)data[0]).intValue()==DataResources.ON_PAGE_HIGHTLIGHT){
					DataResources.clearActivityStack();
					dtConnect.abortAllHttpConnection();
					Intent intent = new Intent(this,HightLightActivity.class);
					startActivity(intent);
					finish();
				}else if(((Integer)data[0]).intValue()==DataResources.ON_PAGE_SEARCH){
					DataResources.clearActivityStack();
					dtConnect.abortAllHttpConnection();
					Intent intent = new Intent(this,SearchActivity.class);
					startActivity(intent);
					finish();
				}else if(((Integer)data[0]).intValue()==DataResources.ON_PAGE_MAP){
					DataResources.clearActivityStack();
					dtConnect.abortAllHttpConnection();
					Intent intent = new Intent(this,TYPLMapActivity.class);
					startActivity(intent);
					finish();
				}else if(((Integer)data[0]).intValue()==DataResources.ON_PAGE_CONTENT){
					DataResources.clearActivityStack();
					dtConnect.abortAllHttpConnection();
					Intent intent = new Intent(this,ContentActivity.class);
					startActivity(intent);
					finish();
				}
				
			}
		}
		// SIGN UP ELEMENT
		else if(mainPanel instanceof SignUpElement)
		{
			// data[0] username
			// data[1] password
			MemberData.username = (String)data[0];
			
			// save the credentials
			MemberData.assignSaveUsername((String)data[0]);
			// Both values are saved, while only the username is also kept in the
			// MemberData.username field above.
			MemberData.assignSavePassword((String)data[1]);
			
			// ### Connect to server ###
			// This part we use for u check password
			String loginXML = XmlBuilders.processLoginXML((String)data[0],(String)data[1],"","0","","");
			// The request body is the login XML encoded in the platform's default charset.
			byte[] loginData = loginXML.getBytes();
			
			// show loading dialog
			DataResources.mLoading = ProgressDialog.show(this, "","Loading...", true,true);
			// postToUrl is given no callback here; the dialog sits in the shared
			// DataResources.mLoading field, where it can be dismissed from elsewhere.
			dtConnect.postToUrl("pr4002", loginData);
			
		}
		
	}
	
	
	
	

	
	
}
