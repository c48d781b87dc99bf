/*
 * Shows the sign-up form, a RegisterElement, between a back title and the bottom menu, and handles
 * both through onReturnData. A menu choice clears the tracked activity stack, opens the chosen
 * page and finishes this one. When the form reports its data, the seventeen values are built into
 * registration XML, a loading dialog is shown, and the bytes are posted through the shared
 * DataConnector.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.XmlBuilders;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.BackTitleElement;
import com.calleto.yellowpages.ui.MenuBottomElement;
import com.calleto.yellowpages.ui.RegisterElement;

public class RegisterActivity extends Activity implements ReturnDataListener {
	
	private DataConnector dtConnect;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// This cast assumes the Application object is the DataConnector; the activity is
		// registered as the current context before the request is started.
		dtConnect = (DataConnector)getApplicationContext();
		dtConnect.setCurrentContextAct(this);
		dtConnect.connectTo("pr40014");
		
		RegisterElement rElement = new RegisterElement(this);
		rElement.setBackgroundColor(Color.WHITE);
		rElement.setReturnDataListener(this);
		
		// The menu is created with ON_PAGE_MEMBER as its page, and onReturnData has no branch for
		// that code, so choosing member from here changes nothing.
		MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(), DataResources.ON_PAGE_MEMBER);
		menuElement.setReturnDataListener(this);
		
		BackTitleElement backPanel = new BackTitleElement(this, "Sign Up"); // title
		
		LinearLayout allPanel = new LinearLayout(getBaseContext());
		allPanel.setOrientation(LinearLayout.VERTICAL);
		// Fill-parent in both directions lets the form take the whole screen below the title, with
		// the menu added last at the bottom.
		allPanel.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		
		allPanel.setBackgroundColor(Color.WHITE);
		allPanel.addView(backPanel);
		allPanel.addView(rElement);
		allPanel.addView(menuElement);
		
		setContentView(allPanel);
	}
	
	public void onReturnData(View mainPanel, View v, Object[] data) {
		if (mainPanel instanceof MenuBottomElement) {
			if (mainPanel instanceof MenuBottomElement) {
				if ((Integer) data[0] == DataResources.ON_PAGE_HIGHTLIGHT) {
					DataResources.clearActivityStack();
					Intent intent = new Intent(this, HightLightActivity.class);
					startActivity(intent);
					finish();
				} else if ((Integer) data[0] == DataResources.ON_PAGE_SEARCH) {
					DataResources.clearActivityStack();
					Intent intent = new Intent(this, SearchActivity.class);
					startActivity(intent);
					finish();
				} else if ((Integer) data[0] == DataResources.ON_PAGE_MAP) {
					DataResources.clearActivityStack();
					Intent intent = new Intent(this, TYPLMapActivity.class);
					startActivity(intent);
					finish();
				} else if ((Integer) data[0] == DataResources.ON_PAGE_CONTENT) {
					DataResources.clearActivityStack();
					Intent intent = new Intent(this, ContentActivity.class);
					startActivity(intent);
					finish();
				}
			}
		} else if (mainPanel instanceof RegisterElement){
			try{			
				// data must hold seventeen Strings in the order processRegisterXML takes them. A
				// shorter array or a non-String element throws here, before the dialog is shown or
				// anything is posted, and the catch only prints the exception.
				String registerXML = XmlBuilders.processRegisterXML((String) data[0], (String) data[1], 
						(String) data[2], (String) data[3], (String) data[4], (String) data[5],
						(String) data[6], (String) data[7], (String) data[8], (String) data[9],
						(String) data[10], (String) data[11], (String) data[12], (String) data[13],
						(String) data[14], (String) data[15], (String) data[16]);
				
				// getBytes with no argument encodes with the platform's default charset.
				byte[] registerData = registerXML.getBytes();
				// The dialog is indeterminate and, through the last true, cancelable with back; it
				// is stored in the shared DataResources.mLoading field, where code outside this
				// method can reach it.
				DataResources.mLoading = ProgressDialog.show(this, "", "Loading...", true, true);
				dtConnect.postToUrl("pr4001", registerData);
			}catch(Exception e){
				System.out.println(e.toString());
			}
		} 
	}
}
