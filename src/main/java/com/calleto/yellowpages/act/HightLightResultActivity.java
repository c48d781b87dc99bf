/*
 * Shows the detail page of one highlighted entry. It reads the entry link and the originating page
 * id from the intent extras that HightLightActivity.OnElementClick fills in. It requests that link
 * when it is non-empty, along with two fixed requests, and the resulting view is placed in a
 * scroll view by setViewComing. The bottom menu leads to the same pages as on the highlights
 * screen, plus back to highlights, each time after clearing the activity stack.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;

import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.BannerElement;
import com.calleto.yellowpages.ui.MenuBottomElement;

public class HightLightResultActivity extends Activity
implements ReturnDataListener
{
	private BannerElement bannerE;
	private ScrollView scPanel;
	
	private DataConnector dtConnect;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//hide title
		String link= getIntent().getStringExtra("extrahightlightresultlink");
		// getExtras() must be non-null here. The page id decides which entry the bottom menu shows
		// as current.
		int on_page=getIntent().getExtras().getInt("extrasearchwordfromwhatpage");
		dtConnect= (DataConnector) getApplicationContext();
		dtConnect.setCurrentContextAct(this);
		dtConnect.connectTo("pr40014");
		dtConnect.connectTo("ads0002");
		// A null or empty link skips the content request, but the loading dialog below is still
		// shown.
		if(link!=null&&!link.equals("")){
		  dtConnect.connectToUrl("h1004", link);
		}
		DataResources.mLoading=ProgressDialog.show(HightLightResultActivity.this, "", "Loading...", true,true);
		
		scPanel= new ScrollView(getBaseContext());
		// Weight 1.0 lets the scroll view take all remaining height, so the banner and menu keep
		// their natural size at the bottom.
		scPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,1.0f));
		
		MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(),on_page);
		menuElement.setReturnDataListener(this);
		
		bannerE = new BannerElement(this);
		
        LinearLayout allPanel= new LinearLayout(getBaseContext());
        allPanel.setBackgroundColor(Color.WHITE);
        allPanel.setOrientation(LinearLayout.VERTICAL);
        allPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,1.0f));
        allPanel.addView(scPanel);
        allPanel.addView(bannerE);
        allPanel.addView(menuElement);
		setContentView(allPanel);
	}
	@Override
	public void onStop(){
		super.onStop();
		// Only the content connection is aborted when the screen is no longer visible; the other
		// requests are left running.
		dtConnect.abortContentHttpConnection();
	}
	public void setViewComing(View v){
		// A ScrollView accepts a single direct child, so this may be called only once per activity
		// instance; a second call throws IllegalStateException.
		scPanel.addView(v);
	}

	
	public void setBanner(Bitmap contentImg) {
		bannerE.setBanner(contentImg);
		
	}
	public void setURLBanner(String urlBanner) {
		bannerE.setURLBanner(urlBanner);
		
	}
	public void onReturnData(View mainPanel, View v, Object[] data) {
		if(mainPanel instanceof MenuBottomElement){
			// Because the stack is cleared, choosing highlights starts a fresh HightLightActivity
			// rather than returning to the earlier one.
			if((Integer)data[0]==DataResources.ON_PAGE_HIGHTLIGHT){
			    DataResources.clearActivityStack();
			    dtConnect.abortAllHttpConnection();
				Intent intent= new Intent(HightLightResultActivity.this, HightLightActivity.class);
				startActivity(intent);
				finish();
			}else  if((Integer)data[0]==DataResources.ON_PAGE_SEARCH){
    			DataResources.clearActivityStack();
    			dtConnect.abortAllHttpConnection();
				Intent intent= new Intent(HightLightResultActivity.this, SearchActivity.class);
				startActivity(intent);
				finish();
			}else if((Integer)data[0]==DataResources.ON_PAGE_MAP){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent= new Intent(HightLightResultActivity.this, TYPLMapActivity.class);
				startActivity(intent);
				finish();
			}else if((Integer)data[0]==DataResources.ON_PAGE_CONTENT){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent= new Intent(HightLightResultActivity.this, ContentActivity.class);
				startActivity(intent);
				finish();
			}else if((Integer)data[0]==DataResources.ON_PAGE_MEMBER){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				// If stillLogin returns true, no intent is started and this screen stays open.
				boolean isLogin= MemberData.stillLogin(HightLightResultActivity.this, "pr4003",dtConnect);
				if(!isLogin){
					Intent intent= new Intent(HightLightResultActivity.this, LogInActivity.class);
					startActivity(intent);
					finish();
				}
		
			}
			
		}
		
	}


}
