/*
 * Builds the search home page: a header image, a read-only search box, a list slot that starts as
 * a Loading panel, a banner and the bottom menu, stacked in allPanel. Three requests are started
 * in onCreate. Results are passed in through setViewComing and setSubViewComing, which swap the
 * loading panel for the ListContainer, and through setBanner and setURLBanner. isMenu records
 * whether the top menu or a submenu is showing, and isContainLoadingPanel records which view fills
 * the list slot. A list tap opens a result page, loads a submenu or returns to the top menu; the
 * back key leaves a submenu or asks before closing.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.customui.ListContainer;
import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.OnElemementListener;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.AdsElement;
import com.calleto.yellowpages.ui.BannerElement;
import com.calleto.yellowpages.ui.ContentElement;
import com.calleto.yellowpages.ui.MenuBottomElement;
import com.calleto.yellowpages.ui.MenuElement;

import java.util.Vector;

public class SearchActivity extends Activity implements ReturnDataListener, View.OnClickListener, OnElemementListener{
	/**
	 * Starts true for the top category menu and becomes false once a non-head menu entry is
	 * tapped; the back key reads it to choose between returning to the top menu and asking to
	 * close.
	 */
	private boolean isMenu = true;
	private ListContainer mListContain;
	/**
	 * Starts empty and is replaced by each setViewComing call.
	 */
	private Vector<View> mSCatView;
	/**
	 * True while loadingPanel, not mListContain, fills the list slot; it starts true because
	 * onCreate adds the loading panel.
	 */
	private boolean isContainLoadingPanel = true;
	private DataConnector dtConnect;
	private BannerElement bannerE; 
	private LinearLayout loadingPanel;
	private LinearLayout allPanel;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		dtConnect = (DataConnector)getApplicationContext();
		dtConnect.setCurrentContextAct(this);
		dtConnect.connectTo("ads0002");
		dtConnect.connectTo("sb2001");
		dtConnect.connectTo("pr40014");

		LinearLayout fakeEditPanel = new LinearLayout(getBaseContext());
		fakeEditPanel.setOrientation(LinearLayout.VERTICAL);
		fakeEditPanel.setBackgroundColor(Color.BLACK);
		fakeEditPanel.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		fakeEditPanel.setGravity(Gravity.BOTTOM);
		fakeEditPanel.setPadding(5, 0, 5, 5);
		
		ImageView imgBar = new ImageView(getBaseContext());
		imgBar.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		imgBar.setImageResource(R.drawable.search_business_thailand_tab);
		
		// any key other than back or the d-pad opens the search word screen
		EditText fakeEdit = new EditText(this){
			@Override
			public boolean onKeyPreIme(int keyCode, KeyEvent event) {
				// onKeyPreIme sees keys before the input method. Back and d-pad keys pass through
				// untouched, and each key-down of any other key opens SearchWordActivity and adds
				// this activity to the tracked stack; returning false lets normal key handling
				// continue.
				if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
						keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
					
				} else if (event.getAction() == KeyEvent.ACTION_DOWN) {
					clearComposingText();
					Intent intent = new Intent(SearchActivity.this, SearchWordActivity.class);
					intent.putExtra("extrasearchwordfromwhatpage", DataResources.ON_PAGE_SEARCH);
					startActivity(intent);
					DataResources.addActivityStack(SearchActivity.this);
				}
				return false;
			};
		};
        fakeEdit.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
        
        fakeEdit.setHint(" หาอะไร, ที่ไหน...");
        // TYPE_NULL stops the box from being edited, so it only serves as a launcher; onClick
        // below opens the search word screen when the box is touched.
        fakeEdit.setInputType(InputType.TYPE_NULL);
        fakeEdit.setOnClickListener(this);
        
        fakeEditPanel.addView(imgBar);
        fakeEditPanel.addView(fakeEdit);
		
        MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(), DataResources.ON_PAGE_SEARCH);
		menuElement.setReturnDataListener(this);
		
		mSCatView = new Vector<View>();
		
		mListContain = new ListContainer(this, mSCatView);
		mListContain.setOnElementListener(this);
		
		AdsElement adsE = new AdsElement(this);
		adsE.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		adsE.setAdsImageResource(R.drawable.header);
		adsE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		
		bannerE = new BannerElement(this);
		
		loadingPanel = new LinearLayout(getBaseContext());
		// Weight 1.0 makes the loading panel, and the list later placed in the same slot, take the
		// height left between the search box and the banner.
		loadingPanel.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
		loadingPanel.setGravity(Gravity.CENTER);
		TextView loadingText = new TextView(getBaseContext());
		loadingText.setText("Loading...");
		loadingPanel.addView(loadingText);
		
		allPanel = new LinearLayout(getBaseContext());
		allPanel.setOrientation(LinearLayout.VERTICAL);
		allPanel.setBackgroundColor(Color.WHITE);
		allPanel.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		
		// Child order fixes the swap index. With adsE, fakeEditPanel, the list slot, bannerE and
		// menuElement, removing the slot's view leaves four children, and getChildCount() - 2 = 2
		// puts the replacement back between the search box and the banner.
		allPanel.addView(adsE);
		allPanel.addView(fakeEditPanel);
		allPanel.addView(loadingPanel);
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
		// From a submenu, back reloads the top menu and shows the loading panel. The loading panel
		// is removed before it is added, so it cannot appear twice if it is already showing.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			if(!isMenu){
				isMenu = true;

				dtConnect.connectTo("sb2001");				
				allPanel.removeView(mListContain);
				allPanel.removeView(loadingPanel);
				allPanel.addView(loadingPanel, allPanel.getChildCount() - 2);
				isContainLoadingPanel = true;
				return false;
			} else{
				// At the top menu, the activity finishes only if Yes is chosen; returning true
				// consumes the key so the activity does not close at once.
				new AlertDialog.Builder(this).setMessage("คุณต้องการจะปิดโปรแกรมหรือไม่?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Sets new list data. Only when the loading panel is showing is it swapped for the list; later
	 * calls just refresh the list that is already shown.
	 */
	public void setViewComing(Vector<View> vView){
		mSCatView = vView;	
		mListContain.setAllData(mSCatView);
		mListContain.notifyDataSetChanged();
		if(isContainLoadingPanel){
			allPanel.removeView(loadingPanel);
			allPanel.addView(mListContain, allPanel.getChildCount() - 2);
			isContainLoadingPanel = false;
		}
	}
	
	public void setSubViewComing(Vector<View> vView, String headWord){
		// Builds a head entry titled with DataConnector.subHeadMenu, which OnElementClick sets
		// before requesting the submenu. Its icon comes from the first entry, which must be a
		// MenuElement, or is a right arrow when vView is empty.
		MenuElement menuE = new MenuElement(SearchActivity.this, DataConnector.subHeadMenu, true);
		if(vView.size() >= 1){
			MenuElement mGetIcon = (MenuElement)vView.elementAt(0);
			menuE.setIcon(mGetIcon.getIcon());	
		} else {
			menuE.setIcon(BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right));
		}
		// The head entry is inserted into the caller's vector itself, at index 0. mSCatView is
		// left unchanged.
		vView.insertElementAt(menuE, 0);

		mListContain.setAllData(vView);
		mListContain.notifyDataSetChanged();
		if(isContainLoadingPanel){
			allPanel.removeView(loadingPanel);
			allPanel.addView(mListContain, allPanel.getChildCount() - 2);
			isContainLoadingPanel = false;
		}
	}
	
	public void setBanner(Bitmap contentImg) {
		bannerE.setBanner(contentImg);
	}
	
	public void setURLBanner(String urlBanner) {
		bannerE.setURLBanner(urlBanner);
	}
	
	/**
	 * Every menu branch clears the tracked stack and aborts running HTTP requests before leaving;
	 * there is no branch for the search code, which is this page's own.
	 */
	public void onReturnData(View mainPanel, View v, Object[] data){
		if (mainPanel instanceof MenuBottomElement) {
			if ((Integer)data[0] == DataResources.ON_PAGE_HIGHTLIGHT) {
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(SearchActivity.this, HightLightActivity.class);
				startActivity(intent);
				finish();
			} else if ((Integer)data[0] == DataResources.ON_PAGE_MAP) {
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(SearchActivity.this, TYPLMapActivity.class);
				startActivity(intent);
				finish();
			} else if ((Integer)data[0] == DataResources.ON_PAGE_CONTENT) {
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(SearchActivity.this, ContentActivity.class);
				startActivity(intent);
				finish();
			} else if ((Integer)data[0] == DataResources.ON_PAGE_MEMBER) {
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				// The login page opens and this activity finishes only when stillLogin returns
				// false.
				boolean isLogin = MemberData.stillLogin(this, "pr4003", dtConnect);
				if (!isLogin) {
					Intent intent = new Intent(SearchActivity.this, LogInActivity.class);
					startActivity(intent);
					finish();
				}
			} 
		} 
	}
	
	/**
	 * Touching the search box opens SearchWordActivity with this page's code. This activity stays
	 * open and is added to the tracked stack rather than finished.
	 */
	public void onClick(View v) {
		if(v instanceof EditText){
			Intent intent = new Intent(this, SearchWordActivity.class);
			intent.putExtra("extrasearchwordfromwhatpage", DataResources.ON_PAGE_SEARCH);
			startActivity(intent);
			DataResources.addActivityStack(this);
		}
	}

	public void OnElementClick(final View v, int position) {
		if(v instanceof MenuElement){
			MenuElement menuE = (MenuElement)v;
			// A non-head entry's type decides the step: a null or empty type is a final link, and
			// any other type leads to a deeper submenu.
			if(!menuE.isHead()){
				isMenu = false;
				if (menuE.getSType() == null || menuE.getSType().equals("")) {
					// replaceFirst treats its first argument as a regular expression, so each dot
					// in the address matches any character; the short API prefix is swapped for
					// the full one before SearchResultActivity opens.
					String link = menuE.getLink().replaceFirst("http://searchapi.listings.example/api_short.jsp",
							"http://devapi.listings.example/api.jsp");
					Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
					intent.putExtra("extrasearchmostword", "sb2004");
					intent.putExtra("extrasearchmostwordurl", link);
					startActivity(intent);
					DataResources.addActivityStack(SearchActivity.this);
				} else {
					// The type and title are kept in static DataConnector fields, and
					// setSubViewComing reads subHeadMenu for its head entry; the loading panel
					// replaces the list until the submenu arrives.
					DataConnector.type = menuE.getSType();
					DataConnector.subHeadMenu = menuE.getMenuText();
					dtConnect.connectToUrl("sb2002", menuE.getLink());
					allPanel.removeView(mListContain);
					allPanel.addView(loadingPanel, allPanel.getChildCount() - 2);
					isContainLoadingPanel = true;
				}
			} else {
				// Tapping the head entry goes back to the top menu, in the same way as the back
				// key does from a submenu.
				isMenu = true;
				
				dtConnect.connectTo("sb2001");				
				allPanel.removeView(mListContain);
				allPanel.addView(loadingPanel, allPanel.getChildCount() - 2);
				isContainLoadingPanel = true;
			}
		} else if(v instanceof ContentElement){
			ContentElement ctElement = (ContentElement)v;
			// A content entry sets the shared type and opens HightLightResultActivity with its
			// link; this activity is neither finished nor added to the tracked stack.
			DataConnector.type = ctElement.getSType();
			Intent intent = new Intent(this, HightLightResultActivity.class);
			intent.putExtra("extrahightlightresultlink", ctElement.getLink());
			intent.putExtra("extrasearchwordfromwhatpage", DataResources.ON_PAGE_SEARCH);
			startActivity(intent);
		} 
	}
}
