/*
 * Builds a scrollable page of POI settings, one SettingElement per row of MemberData.vPoiData,
 * under a back title and above the bottom menu, and handles events from both in onReturnData. The
 * activity registers itself with the application-wide DataConnector and starts a request before
 * building any views. A menu tap clears the tracked activity stack, aborts running HTTP requests
 * and moves to another page. A setting change writes the new value back into the shared vPoiData
 * rows; when the POI search check then differs from MemberData.poiSearch, the setting is saved and
 * the result is set to OK for the caller.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.BackTitleElement;
import com.calleto.yellowpages.ui.MenuBottomElement;
import com.calleto.yellowpages.ui.SettingElement;

public class POIsSettingActivity extends Activity implements ReturnDataListener{

	private DataConnector dtConnect;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The application object is cast to DataConnector, so this throws a ClassCastException
		// unless the app's Application class is a DataConnector; the current activity is set
		// before the request is started.
		dtConnect = (DataConnector)getApplicationContext();
		dtConnect.setCurrentContextAct(this);
		dtConnect.connectTo("pr40014");
		
		BackTitleElement backPanel = new BackTitleElement(this, "POI Setting");
		
		// The menu is created with ON_PAGE_MAP as its page, and onReturnData handles only the
		// highlight, search, content and member codes.
		MenuBottomElement menuElement = new MenuBottomElement(getBaseContext() , DataResources.ON_PAGE_MAP);
		menuElement.setReturnDataListener(this);
		
		LinearLayout settingPanel = new LinearLayout(getBaseContext());
		settingPanel.setOrientation(LinearLayout.VERTICAL);
		
		ScrollView scrollPanel = new ScrollView(getBaseContext());
		// Weight 1.0 gives the scroll area the height left after the bottom menu, which keeps the
		// menu on screen however many settings there are.
		scrollPanel.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
		
		settingPanel.addView(backPanel);
		// Index 0 of each row is the key that onReturnData matches again, and index 1 is a number
		// stored as text; a non-numeric index 1 makes parseInt throw and stops onCreate.
		for(int i = 0; i < MemberData.vPoiData.size(); i++){
			String[] poiData = MemberData.vPoiData.get(i);
			SettingElement settingE = new SettingElement(this, poiData[0], Integer.parseInt(poiData[1]));
			settingE.setReturnDataListener(this);
			settingPanel.addView(settingE);
		}
		scrollPanel.addView(settingPanel);
		
		LinearLayout allPanel = new LinearLayout(getBaseContext());
		allPanel.setOrientation(LinearLayout.VERTICAL);
		allPanel.setBackgroundColor(Color.WHITE);
		
		allPanel.addView(scrollPanel);
		allPanel.addView(menuElement);
		
		setContentView(allPanel);
	}

	/**
	 * For the menu, data[0] is an Integer page code; for a SettingElement, data[0] is the POI key
	 * and data[1] its new value.
	 */
	public void onReturnData(View mainPanel, View v, Object[] data) {
		if (mainPanel instanceof MenuBottomElement) {
			if ((Integer) data[0] == DataResources.ON_PAGE_HIGHTLIGHT) {
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(POIsSettingActivity.this, HightLightActivity.class);
				startActivity(intent);
				finish();
			} else if ((Integer) data[0] == DataResources.ON_PAGE_SEARCH) {
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(POIsSettingActivity.this, SearchActivity.class);
				startActivity(intent);
				finish();
			} else if ((Integer) data[0] == DataResources.ON_PAGE_CONTENT) {
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(POIsSettingActivity.this, ContentActivity.class);
				startActivity(intent);
				finish();
			} else if ((Integer) data[0] == DataResources.ON_PAGE_MEMBER) {
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				// LogInActivity opens and this page finishes only when stillLogin returns false;
				// otherwise this activity stays in place.
				boolean isLogin = MemberData.stillLogin(this, "pr4003", dtConnect);
				if (!isLogin) {
					Intent intent = new Intent(POIsSettingActivity.this, LogInActivity.class);
					startActivity(intent);
					finish();
				}
			}
		} else if (mainPanel instanceof SettingElement){
			// update the stored value of the changed POI setting
			for(int i = 0; i < MemberData.vPoiData.size(); i++){
				String[] poiData = MemberData.vPoiData.get(i);
				// Rows are changed in place, so the shared vPoiData list sees the new value, and
				// every row with a matching key is updated, not only the first; concatenating with
				// "" turns an Integer 1 into "1".
				if(poiData[0].equals(((String)data[0])))
					poiData[1] = "" + data[1];
			}
			
			// Saving, refreshing poiSearch and setting RESULT_OK happen only when the newly
			// computed check differs from the stored poiSearch; the extra names this page as the
			// source for the activity that started it.
			if (!(MemberData.getCheckPoiSearch().equals(MemberData.poiSearch))) {
				MemberData.assignSavePOISetting((String) data[0], ""+ data[1]);
				MemberData.assignPoiSearch();
				getIntent().putExtra("extrasearchwordfromwhatpage", "POIsSettingActivity");
				setResult(Activity.RESULT_OK, getIntent());
			} 
		}
	}
}
