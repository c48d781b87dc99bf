/*
 * Shows a back bar above the ForgetPwElement form in one vertical panel. When the form reports
 * back, a loading dialog is shown and the XML the form built is posted as pr40013 through the
 * shared DataConnector.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.BackTitleElement;
import com.calleto.yellowpages.ui.ForgetPwElement;

/**
 * Forgotten password: username and email go to the server, which answers with a message. The
 * connector closes this screen when the request succeeds.
 */
public class ForgetPwActivity extends Activity implements ReturnDataListener{

	private DataConnector dtConnect;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // The application object is the connector; handing it this activity here and again in
        // onResume lets its answer reach this screen.
        dtConnect = (DataConnector)getApplicationContext();
        dtConnect.setCurrentContextAct(this);
        dtConnect.connectTo("pr40014");
        
        BackTitleElement backPanel = new BackTitleElement(this, DataResources.FORGET_PW_BAR);
        ForgetPwElement forgetPwE = new ForgetPwElement(this);
        forgetPwE.setReturnDataListener(this);
        
        LinearLayout allPanel = new LinearLayout(getBaseContext());
        allPanel.setOrientation(LinearLayout.VERTICAL);
        allPanel.setBackgroundColor(Color.WHITE);
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        allPanel.addView(backPanel);
        allPanel.addView(forgetPwE);
        setContentView(allPanel);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		dtConnect.setCurrentContextAct(this);
	}

	/**
	 * data[0] is the request XML ForgetPwElement built.
	 */
	public void onReturnData(View mainPanel, View v, Object[] data) {
		if(mainPanel instanceof ForgetPwElement)
		{
			// The dialog is cancelable and is stored in the static DataResources.mLoading, where
			// code outside this activity can dismiss it.
			DataResources.mLoading = ProgressDialog.show(this, "", "Loading...", true ,true);
			// The XML string is sent as bytes in the platform's default charset.
			dtConnect.postToUrl("pr40013", ((String)data[0]).getBytes());
		}
	}
}
