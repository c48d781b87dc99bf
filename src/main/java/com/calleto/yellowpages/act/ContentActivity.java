/*
 * Builds a vertical screen and asks the shared DataConnector to load content. The screen is, top
 * to bottom, a header image, a list, a banner and a bottom menu. The connector is the application
 * object, and this activity registers itself with it before requesting three resources by id. The
 * list and banner are filled only through setViewComing, setBanner and setURLBanner, which nothing
 * in this activity calls. Bottom-menu taps arrive in onReturnData and list taps in OnElementClick,
 * and both leave by starting another activity.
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
import android.view.ViewGroup;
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
import com.calleto.yellowpages.ui.MenuBottomElement;
import com.calleto.yellowpages.ui.MenuElement;

import java.util.Vector;

public class ContentActivity extends Activity implements ReturnDataListener, OnElemementListener{

	/**
	 * The application context cast to DataConnector; this throws ClassCastException unless the
	 * app's Application class is a DataConnector.
	 */
	private DataConnector dtConnect;
	private BannerElement bannerE;
	
	private ListContainer mListContain;
	/**
	 * Backing vector first handed to mListContain, then replaced wholesale by setViewComing.
	 */
	private Vector<View> mCCatView;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must run before setContentView, or Android throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        dtConnect = (DataConnector)getApplicationContext();
        // Registered before the three connectTo requests below are started.
        dtConnect.setCurrentContextAct(this);
        
        dtConnect.connectTo("ads0002");
        dtConnect.connectTo("c3001");
        dtConnect.connectTo("pr40014");
        
        // Indeterminate and cancelable (both true), and kept in a static field so code outside
        // this activity can dismiss it.
        DataResources.mLoading = ProgressDialog.show(this, "", "Loading...", true ,true);
        
        mCCatView = new Vector<View>();
        // Starts empty; rows appear only after setViewComing supplies them.
        mListContain = new ListContainer(this,mCCatView);
        mListContain.setOnElementListener(this);
        
        MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(),DataResources.ON_PAGE_CONTENT);
        menuElement.setReturnDataListener(this);
        
        AdsElement adsE = new AdsElement(this);
        adsE.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        adsE.setAdsImageResource(R.drawable.header);
        adsE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
			}
		});
        
        bannerE = new BannerElement(this);
        
        // Children stack in the order added: header image, list, banner, menu.
        LinearLayout allPanel = new LinearLayout(getBaseContext());
        allPanel.setOrientation(LinearLayout.VERTICAL);
        allPanel.setBackgroundColor(Color.WHITE);
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        allPanel.addView(adsE);
        allPanel.addView(mListContain);
        allPanel.addView(bannerE);
        allPanel.addView(menuElement);
        
        setContentView(allPanel);
        
	}
	
	public void setBanner(Bitmap contentImg)
	{
		bannerE.setBanner(contentImg);
	}
	
	public void setURLBanner(String urlBanner)
	{
		bannerE.setURLBanner(urlBanner);
	}
	
	/**
	 * Tests event.getKeyCode() rather than the keyCode argument. Returning true consumes Back so
	 * the system does not close the screen, and the dialog decides instead. Other keys go to the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK)
    	{
    		new AlertDialog.Builder(this)
        	.setMessage("คุณต้องการจะปิดโปรแกรมหรือไม่?")
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int whichButton) {
        			// Closes only this activity, not others kept in DataResources' activity stack.
        			finish();
        		}
             })
             .setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
             })
    		 .show();
    		return true;
    	}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Replaces the whole list rather than appending, then tells the container to redraw with the
	 * new rows.
	 */
	public void setViewComing(Vector<View> vView)
	{
		mCCatView = vView;
		mListContain.setAllData(mCCatView);
		mListContain.notifyDataSetChanged();
	}

	/**
	 * data[0] must be an Integer page code: another type throws ClassCastException, and null
	 * throws NullPointerException on unboxing. Each page branch clears the activity stack and
	 * aborts pending HTTP requests before starting the target and finishing this screen.
	 */
	public void onReturnData(View mainPanel, View v, Object[] data) {
		if(mainPanel instanceof MenuBottomElement)
		{
			// Integer compared with a primitive constant is unboxed, so this compares values, not
			// references.
			if(((Integer)data[0]) == DataResources.ON_PAGE_HIGHTLIGHT)
			{
				
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(ContentActivity.this,HightLightActivity.class);
				startActivity(intent);
				
				this.finish();
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_SEARCH)
			{
				
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(ContentActivity.this,SearchActivity.class);
				startActivity(intent);
				
				this.finish();
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_MAP)
			{
				
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(ContentActivity.this,TYPLMapActivity.class);
				startActivity(intent);
				
				this.finish();
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_MEMBER)
			{
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				// When stillLogin returns true, nothing more happens here and this activity stays
				// open.
				boolean isLogin = MemberData.stillLogin(this,"pr4003",dtConnect);
				
				if(!isLogin)
				{
					Intent intentBck = new Intent(ContentActivity.this,LogInActivity.class);
					startActivity(intentBck);
					
					this.finish();
				}
			}
		}
	}

	/**
	 * Only MenuElement rows react. The item's type is stored in the static DataConnector.type, and
	 * its header text and link travel as the extras ContentResultActivity reads in onCreate. This
	 * activity stays open and is pushed onto DataResources' activity stack, which the bottom-menu
	 * branches clear.
	 */
	public void OnElementClick(View v, int position) {
		if(v instanceof MenuElement)
		{
			MenuElement menuE = (MenuElement)v;
			DataConnector.type = menuE.getSType();
			Intent intentLink = new Intent(ContentActivity.this,ContentResultActivity.class);
			intentLink.putExtra("extracontentid", "c3002");
			intentLink.putExtra("extracontentheader", menuE.getMenuText());
			intentLink.putExtra("extracontentlink", menuE.getLink());
			startActivity(intentLink);
			
			DataResources.addActivityStack(this);
		}
	}
}
