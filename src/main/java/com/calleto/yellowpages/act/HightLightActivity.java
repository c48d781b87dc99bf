/*
 * Builds the highlights screen and routes taps on it. Top to bottom it stacks an ad header, a row
 * of tab views, a list, a banner and a bottom menu. onCreate registers this activity with the
 * shared DataConnector, which is the application object, and then fires several requests.
 * setMenuViewComing, setViewComing, setBanner and setURLBanner take in the loaded tabs, list rows
 * and banner. Picking a tab marks it active and requests that tab's link. Picking a list row opens
 * HightLightResultActivity, and picking a bottom-menu entry clears the activity stack and replaces
 * this screen.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;

import com.calleto.yellowpages.customui.ListContainer;
import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.OnElemementListener;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.AdsElement;
import com.calleto.yellowpages.ui.BannerElement;
import com.calleto.yellowpages.ui.ContentElement;
import com.calleto.yellowpages.ui.HightLightTabElement;
import com.calleto.yellowpages.ui.MenuBottomElement;

import java.util.Vector;

/**
 * Acts as the listener for list-row clicks (OnElementClick) and for tab and bottom-menu selections
 * (onReturnData).
 */
public class HightLightActivity extends Activity
implements OnElemementListener, ReturnDataListener
{
	
	/**
	 * The container and the Vector it shows start out empty; setViewComing later swaps in the
	 * loaded rows.
	 */
	private ListContainer mListContain;
	private Vector<View> mHightLightView;
	
	private BannerElement bannerE;
	private AdsElement adsE;
    /**
     * menuPanel holds only HightLightTabElement children, because setMenuViewComing adds nothing
     * else; onReturnData relies on this when it casts every child.
     */
    private LinearLayout menuPanel,allPanel;

	/**
	 * Taken from the application context, so the app's Application class must be a DataConnector
	 * or the cast in onCreate fails.
	 */
	private DataConnector dtConnect;

	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//hide title
		dtConnect= (DataConnector) getApplicationContext();
		// The activity is registered before any request is issued; onResume registers it again so
		// the connector targets this screen after another activity has been on top.
		dtConnect.setCurrentContextAct(this);
	    dtConnect.connectTo("poi6001");
	    dtConnect.connectTo("ads0002");
		dtConnect.connectTo("h1001");
		dtConnect.connectTo("pr40014");
		// The dialog is stored in the static DataResources.mLoading so other code can dismiss it;
		// it is indeterminate and cancelable (the last two true arguments).
		DataResources.mLoading=ProgressDialog.show(this, "", "Loading...", true,true);
		
	    mHightLightView= new Vector<View>();
		mListContain = new ListContainer(this, mHightLightView);
		mListContain.setOnElementListener(this);
		
		// ON_PAGE_HIGHTLIGHT tells the bottom menu which page is current.
		MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(),DataResources.ON_PAGE_HIGHTLIGHT);
		menuElement.setReturnDataListener(this); //set Interface extend ReturnDataListener to communicate between MenuBottomElement and child Class
		
		adsE= new AdsElement(this);
		adsE.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		adsE.setAdsImageResource(R.drawable.header);
		adsE.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				
			}
			
		});

		// Stays empty until setMenuViewComing adds the tab views.
		menuPanel = new LinearLayout(getBaseContext());
		menuPanel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		menuPanel.setBackgroundResource(R.drawable.bg_menu);
		menuPanel.setPadding(5, 5, 5, 5);
		
		bannerE = new BannerElement(this);
		
		allPanel = new LinearLayout(getBaseContext());
		allPanel.setOrientation(LinearLayout.VERTICAL);
		allPanel.setBackgroundColor(Color.WHITE);
		// The order of these addView calls is the on-screen order from top to bottom.
		allPanel.addView(adsE);
		allPanel.addView(menuPanel);
		allPanel.addView(mListContain);
		allPanel.addView(bannerE);
		allPanel.addView(menuElement);
		setContentView(allPanel);
		
    }
	@Override
	public void onResume() {
		super.onResume();
		dtConnect.setCurrentContextAct(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is intercepted to ask for confirmation. Returning true consumes the key, so the
		// activity finishes only when Yes is chosen.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) 
		{	

			new AlertDialog.Builder(this).setMessage("คุณต้องการจะปิดโปรแกรมหรือไม่?")
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					finish();
				}
			}).setNegativeButton("No", new DialogInterface.OnClickListener() {
				// No just dismisses the dialog and leaves the screen as it is.
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Replaces the rows wholesale and gives the new Vector to the container; notifyDataSetChanged
	 * makes it redraw from that Vector.
	 */
	public void setViewComing(Vector<View> vView){
	   mHightLightView=vView;
	   mListContain.setAllData(mHightLightView);
	   mListContain.notifyDataSetChanged();
	}
	public void setMenuViewComing(Vector<View> vView){
	   // Only HightLightTabElement entries are added as tabs, and each one gets this activity as
	   // its listener so its taps arrive in onReturnData.
	   for(int i=0;i<vView.size();i++){
		   if(vView.get(i) instanceof HightLightTabElement){
		   	HightLightTabElement hltE = (HightLightTabElement) vView.get(i);
	   		hltE.setReturnDataListener(this);
	   		menuPanel.addView(hltE);
		   }
	   }
	   // The first entry becomes the default tab, so vView must be non-empty and start with a
	   // HightLightTabElement. Its type is stored in the static DataConnector.type before its link
	   // is requested.
	   HightLightTabElement hltE = (HightLightTabElement) vView.get(0);
	   hltE.setOnPage(true);
	   DataConnector.type=hltE.getSType();
	   dtConnect.connectToUrl("h1002", hltE.getLink());
	}
	public void setBanner(Bitmap contentImg) {
		
		bannerE.setBanner(contentImg);
	}
	public void setURLBanner(String urlBanner) {
		bannerE.setURLBanner(urlBanner);
		
	}
	/**
	 * Only ContentElement rows react; the row's type and link are passed on to the result screen.
	 */
	public void OnElementClick(View v, int position) {
		if(v instanceof ContentElement){
			ContentElement ctElement= (ContentElement)v;
			DataConnector.type=ctElement.getSType();
			
			Intent intent= new Intent(HightLightActivity.this, HightLightResultActivity.class);
		    intent.putExtra("extrahightlightresultlink", ctElement.getLink());
		    intent.putExtra("extrasearchwordfromwhatpage", DataResources.ON_PAGE_HIGHTLIGHT);
			startActivity(intent);
			// This activity is pushed onto the shared stack after starting the result screen; the
			// bottom-menu branches clear that stack.
			DataResources.addActivityStack(HightLightActivity.this);
		}
	
	}

	public void onReturnData(View mainPanel, View v, Object[] data) {
		// A tab was chosen: every tab is first set inactive, then only the tapped one v is marked
		// active, so exactly one tab is highlighted.
		if(mainPanel instanceof HightLightTabElement){
			for(int i=0;i<menuPanel.getChildCount();i++){
				HightLightTabElement hltE = (HightLightTabElement) menuPanel.getChildAt(i);
				hltE.setOnPage(false);
			}
			HightLightTabElement hltE = (HightLightTabElement) v;
			hltE.setOnPage(true);
			DataConnector.type=hltE.getSType();
			// Pending connections are aborted before the new tab's link is requested, and a fresh
			// loading dialog replaces the stored one.
			dtConnect.abortAllHttpConnection();
			dtConnect.connectToUrl("h1002", hltE.getLink());	
			DataResources.mLoading=ProgressDialog.show(HightLightActivity.this, "", "Loading...", true,true);
			
		}else if(mainPanel instanceof MenuBottomElement){
			// data[0] carries the page id chosen in the bottom menu. Each branch clears the stack,
			// aborts connections, starts the target activity and finishes this one.
			if((Integer)data[0]==DataResources.ON_PAGE_SEARCH){
			    DataResources.clearActivityStack();
			    dtConnect.abortAllHttpConnection();
				Intent intent= new Intent(HightLightActivity.this, SearchActivity.class);
				startActivity(intent);
				finish();
			}else if((Integer)data[0]==DataResources.ON_PAGE_MAP){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent= new Intent(HightLightActivity.this, TYPLMapActivity.class);
				startActivity(intent);
				finish();
			}else if((Integer)data[0]==DataResources.ON_PAGE_CONTENT){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent= new Intent(HightLightActivity.this, ContentActivity.class);
				
				startActivity(intent);
				finish();
			}else if((Integer)data[0]==DataResources.ON_PAGE_MEMBER){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				// If stillLogin returns true, no intent is started here and this activity stays
				// open.
				boolean isLogin= MemberData.stillLogin(HightLightActivity.this, "pr4003",dtConnect);
				if(!isLogin){
					Intent intent= new Intent(HightLightActivity.this, LogInActivity.class);
					startActivity(intent);
					finish();
				}		
			}
			
		}
		
	}


	
}
