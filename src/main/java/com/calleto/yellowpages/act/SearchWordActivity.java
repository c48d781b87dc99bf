/*
 * Collects a what/where search and handles it according to the page id in the intent. When opened
 * from the map, it also shows a note about the current location, returns the two texts to the
 * caller with setResult, and finishes. From anywhere else, it starts SearchResultActivity with the
 * keywords and stays on the activity stack. Bottom-menu taps replace it with other top-level
 * screens.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.AdsElement;
import com.calleto.yellowpages.ui.MenuBottomElement;
import com.calleto.yellowpages.ui.SearchElement;

public class SearchWordActivity extends Activity implements ReturnDataListener{
	private DataConnector dtConnect;
	/**
	 * Page id the screen was opened from; it decides whether the location note is shown, how a
	 * submitted search is handled, and which menu tab is marked.
	 */
	private int from_map_or_search;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		dtConnect = (DataConnector) getApplicationContext();
		dtConnect.setCurrentContextAct( this );
		
		dtConnect.connectTo( "pr40014" );
		
		// Bundle.getInt returns 0 when the key is absent, so a caller that sends no page id lands
		// in the non-map branches.
		from_map_or_search = getIntent().getExtras().getInt("extrasearchwordfromwhatpage");
		String currentWhereTxt = getIntent().getExtras().getString("extracurrentwhere");
		// A missing location becomes an empty string, so the note shows empty quotes instead of
		// "null".
		if (currentWhereTxt == null) currentWhereTxt = "";
		
		SearchElement sElement = new SearchElement( this );
		sElement.setBackgroundColor(Color.BLACK);
		// Weight 1 makes the search element take the height left between the ad and the menu.
		sElement.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 
                        1f));
		sElement.setReturnDataListener(this);
		
		MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(), from_map_or_search);
		menuElement.setReturnDataListener(this);
		
		AdsElement adsE = new AdsElement(this);
		adsE.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		adsE.setAdsImageResource(R.drawable.header);
		adsE.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		LinearLayout suggestPanel = new LinearLayout( getBaseContext() );
		suggestPanel.setLayoutParams( new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT) );
		suggestPanel.setPadding(5, 10, 5, 10);
		
		SpannableString content = new SpannableString("หมายเหตุ");
		   content.setSpan(new UnderlineSpan(), 0, "หมายเหตุ".length(), 0);
		TextView suggestTxt1 = new TextView(getBaseContext());
		suggestTxt1.setTextColor( Color.WHITE );
		suggestTxt1.setText(content, TextView.BufferType.SPANNABLE);
		suggestTxt1.setPadding(0, 0, 5, 0);
		TextView suggestTxt2 = new TextView(getBaseContext());
		suggestTxt2.setTextColor( Color.WHITE );
		suggestTxt2.setText("ถ้าไม่ระบุค่า where จะเป็นตำแหน่งที่ผู้ใช้อยู่ ณ ปัจจุบัน\nตำแหน่งปัจจุบันคือ \""+currentWhereTxt+"\"");
		
		suggestPanel.addView(suggestTxt1);
		suggestPanel.addView(suggestTxt2);
		
		LinearLayout allPanel = new LinearLayout( getBaseContext() );
		allPanel.setOrientation(LinearLayout.VERTICAL);
		allPanel.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		allPanel.addView(adsE);
		allPanel.addView(sElement);
		// The location note is inserted between the search element and the menu only for the map
		// caller.
		if (from_map_or_search == DataResources.ON_PAGE_MAP) allPanel.addView( suggestPanel );
		allPanel.addView(menuElement);
		
		setContentView( allPanel );
	}

	@Override
	public void onReturnData(View mainPanel, View v, Object[] data) {
		if (mainPanel instanceof MenuBottomElement){
			if( (Integer) data[0] ==  DataResources.ON_PAGE_HIGHTLIGHT ){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(this,HightLightActivity.class);
				startActivity(intent);
				finish();
			}
			else if( (Integer) data[0] ==  DataResources.ON_PAGE_SEARCH ){
				DataResources.clearActivityStack();
				Intent intent = new Intent(this,SearchActivity.class);
				startActivity(intent);
				finish();
			}
			else if( (Integer) data[0] ==  DataResources.ON_PAGE_MAP ){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(this,TYPLMapActivity.class);
				startActivity(intent);
				finish();
			}
			else if( (Integer) data[0] ==  DataResources.ON_PAGE_CONTENT ){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(this,ContentActivity.class);
				startActivity(intent);
				finish();
			}
			else if( (Integer) data[0] ==  DataResources.ON_PAGE_MEMBER ){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				boolean isLogin = MemberData.stillLogin( this, "pr4003" , dtConnect );
				if (!isLogin){
					Intent intent = new Intent(this, LogInActivity.class);
					startActivity(intent);
					finish();
				}
			}
		}else if( mainPanel instanceof SearchElement ){
			// data[0] is the what text and data[1] the where text.
			if (from_map_or_search == DataResources.ON_PAGE_MAP){
				// The launching intent itself becomes the result, so the page extra that came in
				// as an int is replaced by a String.
				getIntent().putExtra("extrasearchwordfromwhatpage", "SearchWordActivity");
				getIntent().putExtra("extramapsearchtextwhat", (String)data[0] );
				getIntent().putExtra("extramapsearchtextwhere", (String)data[1] );
				this.setResult(RESULT_OK,getIntent());
				finish();
			}
			else{
				Intent intent = new Intent(this,SearchResultActivity.class);
				// Setting extrasearchword makes SearchResultActivity build its keyword url from
				// extrasearchword1 and extrasearchword2, which it encodes itself.
				intent.putExtra("extrasearchword", "sb2004");
				intent.putExtra("extrasearchword1", (String) data[0] );
				intent.putExtra("extrasearchword2", (String) data[1] );
				startActivity(intent);
				// The activity is put on the shared stack only after the result screen is started,
				// and is not finished.
				DataResources.addActivityStack(this);
			}
		}
	}
}
