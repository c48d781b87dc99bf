/*
 * Shows a paged list of search results and turns row and bottom-menu taps into navigation or
 * member requests. onCreate builds the request url either from two URL-encoded keywords with the
 * page number as its last parameter, or from a url passed in the intent. It hands that url to the
 * application-wide DataConnector. setViewComing, addSearchResultHeader and the banner setters are
 * public entry points that take results in. The "More" button raises currentPage and rewrites the
 * page number at the end of url. setViewComing then records loadedPage and appends the new rows.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calleto.yellowpages.customui.ListContainer;
import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.OnElemementListener;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.BackTitleElement;
import com.calleto.yellowpages.ui.BannerElement;
import com.calleto.yellowpages.ui.MenuBottomElement;
import com.calleto.yellowpages.ui.SearchContentElement;
import com.calleto.yellowpages.ui.SearchHeadElement;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Vector;

public class SearchResultActivity extends Activity implements ReturnDataListener, OnElemementListener, OnClickListener{
	/**
	 * The application object cast to DataConnector, shared with the other activities; that is why
	 * onCreate and onResume both register this activity with it.
	 */
	private DataConnector dtConnect;
	/**
	 * allPanel is the vertical root, and index 1 holds either the list or a header inserted by
	 * addSearchResultHeader; nextPagePanel wraps the More button and is kept as the list's last
	 * row while more pages exist.
	 */
	private LinearLayout allPanel, nextPagePanel;
	private ListContainer mListContain;
	/**
	 * Backing rows for the ListContainer; rows of every loaded page accumulate here and are never
	 * cleared.
	 */
	private Vector<View> mSResultView;
	private BannerElement bannerE;
	private Button mNextPage;
	/**
	 * currentPage is the page last requested, loadedPage the last page whose rows arrived,
	 * totalPage the count from the last response; currentPage greater than loadedPage means a
	 * request is still outstanding.
	 */
	private int currentPage = 1;
	private int loadedPage = 1;
	private int totalPage = 1;
	/**
	 * onClick and onStop both rely on url ending in the decimal page number, because they swap
	 * pages by cutting off as many characters as the old number has.
	 */
	private String url;
	/**
	 * search_word_id selects the keyword-built url and wins when both are set; with neither set,
	 * no search request is sent at all.
	 */
	private String search_url_id,search_word_id;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		search_word_id = getIntent().getExtras().getString("extrasearchword");
		search_url_id = getIntent().getExtras().getString("extrasearchmostword");
		mSResultView = new Vector<View>();
		
		nextPagePanel = new LinearLayout(getBaseContext());
		nextPagePanel.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		nextPagePanel.setPadding(5, 5, 5, 5);
		
		mNextPage = new Button(getBaseContext());
		mNextPage.setText("More");
		mNextPage.setOnClickListener(this);
		
		nextPagePanel.addView(mNextPage);
		mListContain = new ListContainer(SearchResultActivity.this, mSResultView);
		mListContain.setOnElementListener(this);
		
		// The cast only works because the application class is a DataConnector; any other
		// application class fails here with ClassCastException.
		dtConnect = (DataConnector) getApplicationContext();
		dtConnect.setCurrentContextAct( this );
		dtConnect.connectTo( "ads0002" );
		
		dtConnect.connectTo( "pr40014" );
		MemberData.stillLogin(this, "pr4008", dtConnect);
		// The dialog is kept in the shared static field rather than locally; it is cancelable, so
		// the user can dismiss it while waiting.
		DataResources.mLoading = ProgressDialog.show(this, "", "กำลังค้นหา…", true,true);
		if ( search_word_id != null){
			String keyWord1;
			// UTF-8 is a charset every Java runtime must support, so the fallback to the raw text
			// is not reached in practice; encoding turns "a b" into "a+b" so the words fit in a
			// query string.
			try {
				keyWord1 = URLEncoder.encode(getIntent().getExtras().getString("extrasearchword1"),"UTF-8");
			} catch (UnsupportedEncodingException e) {
				keyWord1 = getIntent().getExtras().getString("extrasearchword1");
			}
			String keyWord2;
			try {
				keyWord2 = URLEncoder.encode(getIntent().getExtras().getString("extrasearchword2"),"UTF-8");
			} catch (UnsupportedEncodingException e) {
				keyWord2 = getIntent().getExtras().getString("extrasearchword2");
			}
			// page comes last on purpose so it can be replaced by trimming; with currentPage 1 the
			// url ends "page=1".
			url = "http://searchapi.listings.example/api.jsp?txtWhat="+keyWord1+"&txtWhere="+keyWord2+"&id=&navs=&language=th&enableCatSearch=true&enableNav=false&hits=10&page="+currentPage;
			dtConnect.connectToUrl(search_word_id, url);
		} else if (search_url_id != null){
			// The url from the intent is used unchanged, including for later More requests.
			url = getIntent().getExtras().getString("extrasearchmostwordurl");
			dtConnect.connectToUrl(search_url_id, url);
		}
		
		BackTitleElement backPanel = new BackTitleElement(SearchResultActivity.this, "ผลการค้นหา");
		
		MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(), DataResources.ON_PAGE_SEARCH);
		menuElement.setReturnDataListener(this);
		
		bannerE = new BannerElement(this);
		
		allPanel = new LinearLayout(getBaseContext());
		allPanel.setOrientation(LinearLayout.VERTICAL);
		
		allPanel.setBackgroundColor(Color.WHITE);
		allPanel.addView(backPanel);
		// The list sits at index 1 until a header is inserted ahead of it.
		allPanel.addView(mListContain);
		allPanel.addView(bannerE);
		allPanel.addView(menuElement);
		
		setContentView(allPanel);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Other activities register themselves with the same connector, so this one must
		// re-register each time it returns to the foreground.
		dtConnect.setCurrentContextAct( this );
	}
	
	@Override
	public void onStop(){
		super.onStop();
		dtConnect.abortConnHttpConnection();
		dtConnect.abortContentHttpConnection();
		// A page that had not arrived is requested again by the next More tap.
		if (currentPage > loadedPage){
			// Example: url ends "page=3" with currentPage 3 and loadedPage 2; one character is cut
			// and 2 appended, giving "page=2".
			url = url.substring(0, url.length()-(currentPage+"").length()) + loadedPage;
			currentPage = loadedPage;
		}
	}
	
	public void addSearchResultHeader(View v){
		// A previous header is dropped first so at most one header sits at index 1; on the first
		// call index 1 holds the list, which moves down to index 2.
		if (allPanel.getChildAt(1) instanceof SearchHeadElement){
			allPanel.removeViewAt(1);
		}
		allPanel.addView(v,1);
	}
	
	/**
	 * The parameter shadows the field, so the first line is what stores the new total; setting
	 * loadedPage to currentPage marks the outstanding request as arrived.
	 */
	public void setViewComing( Vector<View> vView, int totalPage ){
		this.totalPage = totalPage;
		loadedPage = currentPage;
		for (int i=0;i<vView.size();i++){
			mSResultView.add(vView.elementAt(i));
		}
		// Every row is given the listener again, including rows from earlier pages, so only the
		// new rows really need it.
		for (int i=0;i<mSResultView.size();i++){
			if (mSResultView.elementAt(i) instanceof SearchContentElement)
				((SearchContentElement)mSResultView.elementAt(i)).setReturnDataListener(this);
		}
		// nextPagePanel is removed before it is re-added so it appears once and stays last.
		// Example: totalPage 3 and currentPage 3 only removes it, so the More row disappears on
		// the final page.
		if (totalPage > 1 && currentPage < totalPage){
			mSResultView.remove(nextPagePanel);
			mSResultView.add(nextPagePanel);
		}else{
			mSResultView.remove(nextPagePanel);
		}
		mListContain.setAllData( mSResultView );
		mListContain.notifyDataSetChanged();
	}
	
	public void setViewFavourite(boolean isFav) {
		// Acts on the row stored by the favourite branch of onReturnData; it fails with
		// NullPointerException if no row was stored there yet.
		DataResources.scElementFav.setIsFavourite(isFav);
	}
	
	public void setBanner( Bitmap contentImg ){
		bannerE.setBanner( contentImg );
	}
	
	public void setURLBanner (String urlBanner){
		bannerE.setURLBanner(urlBanner);
	}
	
	@Override
	public void OnElementClick(View v, int position) {
		System.out.println(v + " " + position);
	}

	@Override
	public void onReturnData(View mainPanel, View v, Object[] data) {
		// For menu events data[0] is a boxed page id that is unboxed for the comparison.
		if (mainPanel instanceof MenuBottomElement){
			if( (Integer) data[0] ==  DataResources.ON_PAGE_HIGHTLIGHT ){
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(this,HightLightActivity.class);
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
				// When stillLogin reports a login, this activity is not finished, even though the
				// activity stack was already cleared.
				boolean isLogin = MemberData.stillLogin( this, "pr4003" , dtConnect );
				if (!isLogin){
					Intent intent = new Intent(this, LogInActivity.class);
					startActivity(intent);
					finish();
				}
			}
		}else if( mainPanel instanceof SearchContentElement ){
			if( data[0].equals("extralivechatcontentname") ){
				// For a live-chat tap, data[1] is the name and data[3] the tag.
				MemberData.liveChatName = (String) data[1];
				MemberData.liveChatTag = (String) data[3];
				boolean isLogin = MemberData.stillLogin( this, "pr40010", dtConnect );
				if (!isLogin){
					Intent intent = new Intent(this, LogInActivity.class);
					startActivity(intent);
					finish();
				}
			}
			else if (data[0].equals("extrafavouritebid")){
				// A null or empty uid counts as logged out: a toast is shown and login is opened
				// without finishing, so the user comes back to these results.
				if( MemberData.uid != null && !MemberData.uid.equals("")){
					// The tapped row is remembered so that setViewFavourite can later update that
					// row's favourite mark.
					DataResources.scElementFav = (SearchContentElement) mainPanel;
					MemberData.favBusinessId = (String) data[1];
					MemberData.favPlaceName =  DataResources.scElementFav.getContentText();
					MemberData.favLat = DataResources.scElementFav.getLatitude();
					MemberData.favLng = DataResources.scElementFav.getLongitude();
					MemberData.favMessage = "";
					MemberData.favTip = "";
					// data[2] is the row's favourite state before the click: a favourite is
					// removed, any other business added.
					if (!(Boolean) data[2]){
						MemberData.stillLogin( this, "pr4004", dtConnect);
					}
					else{
						MemberData.stillLogin( this, "pr40011", dtConnect);
					}
				}
				else{
					Toast.makeText(this, " กรุณา Login ก่อนใช้งาน Favourite ", Toast.LENGTH_LONG).show();
					Intent intent = new Intent(this, LogInActivity.class);
					startActivity(intent);
				}
			}
			else if (data[0].equals("extrasearchdetailbusiness")){
				// data is read as 43 key/value pairs, all Strings except the Boolean at index 23;
				// an array shorter than 86 items throws ArrayIndexOutOfBoundsException here.
				DataResources.scElementFav = (SearchContentElement) mainPanel;
				Intent intent = new Intent(this, SearchDetailActivity.class);
				intent.putExtra("extrasearchwordfromwhatpage", DataResources.ON_PAGE_SEARCH);
	    		intent.putExtra((String) data[0], (String) data[1]);
	    		intent.putExtra((String) data[2], (String) data[3]);
				intent.putExtra((String) data[4], (String) data[5]);
				intent.putExtra((String) data[6], (String) data[7]);
				intent.putExtra((String) data[8], (String) data[9]);
				intent.putExtra((String) data[10], (String) data[11]);
				intent.putExtra((String) data[12], (String) data[13]);
				intent.putExtra((String) data[14], (String) data[15]);
				intent.putExtra((String) data[16], (String) data[17]);
				intent.putExtra((String) data[18], (String) data[19]);
				intent.putExtra((String) data[20], (String) data[21]);
				intent.putExtra((String) data[22], (Boolean) data[23]);
				intent.putExtra((String) data[24], (String) data[25]);
				intent.putExtra((String) data[26], (String) data[27]);
				intent.putExtra((String) data[28], (String) data[29]);
				intent.putExtra((String) data[30], (String) data[31]);
				intent.putExtra((String) data[32], (String) data[33]);
				intent.putExtra((String) data[34], (String) data[35]);
				intent.putExtra((String) data[36], (String) data[37]);
				intent.putExtra((String) data[38], (String) data[39]);
				intent.putExtra((String) data[40], (String) data[41]);
				intent.putExtra((String) data[42], (String) data[43]);
				intent.putExtra((String) data[44], (String) data[45]);
				intent.putExtra((String) data[46], (String) data[47]);
				intent.putExtra((String) data[48], (String) data[49]);
				intent.putExtra((String) data[50], (String) data[51]);
				intent.putExtra((String) data[52], (String) data[53]);
				intent.putExtra((String) data[54], (String) data[55]);
				intent.putExtra((String) data[56], (String) data[57]);
				intent.putExtra((String) data[58], (String) data[59]);
				intent.putExtra((String) data[60], (String) data[61]);
				intent.putExtra((String) data[62], (String) data[63]);
				intent.putExtra((String) data[64], (String) data[65]);
				intent.putExtra((String) data[66], (String) data[67]);
				intent.putExtra((String) data[68], (String) data[69]);
				intent.putExtra((String) data[70], (String) data[71]);
				intent.putExtra((String) data[72], (String) data[73]);
				intent.putExtra((String) data[74], (String) data[75]);
				intent.putExtra((String) data[76], (String) data[77]);
				intent.putExtra((String) data[78], (String) data[79]);
				intent.putExtra((String) data[80], (String) data[81]);
				intent.putExtra((String) data[82], (String) data[83]);
				intent.putExtra((String) data[84], (String) data[85]);
				
				// The activity is put on the shared stack and not finished, so going back from the
				// detail screen returns here.
				DataResources.addActivityStack(this);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Taps on the last page do nothing. currPageDel is captured before the increment, so the
		// old number's length is cut: "page=9" becomes "page=10".
		if (v.equals(mNextPage) && totalPage > currentPage){
			String currPageDel = currentPage+"";
			currentPage += 1;
			// replace the trailing page number of the url with the next one
			url = url.substring(0, url.length()-currPageDel.length());
			url+=currentPage;
			// The loading dialog is shown only when one of the ids lets a request actually be
			// sent.
			if ( search_word_id != null){
				DataResources.mLoading = ProgressDialog.show(this, "", "Loading...", true,true);
				dtConnect.connectToUrl(search_word_id, url);
			} else if (search_url_id != null){
				DataResources.mLoading = ProgressDialog.show(this, "", "Loading...", true,true);
				dtConnect.connectToUrl(search_url_id, url);
			}
		}
	}
}
