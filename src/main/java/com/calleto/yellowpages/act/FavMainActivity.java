/*
 * Builds the member page in code as one vertical panel and asks the shared DataConnector for the
 * banner, a pr40014 request and the member's favourites, whose answers come back through
 * setViewComing, setBanner and setURLBanner. Taps from the bottom menu and from the favourite rows
 * arrive at onReturnData: the menu replaces this screen with another page, and a row either starts
 * a live chat or opens the business's detail page. The connector is handed this activity in
 * onCreate and again in onResume, so answers reach it whenever it returns to the front.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calleto.yellowpages.customui.ListContainer;
import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.data.XmlBuilders;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.BannerElement;
import com.calleto.yellowpages.ui.FavElement;
import com.calleto.yellowpages.ui.MemberElement;
import com.calleto.yellowpages.ui.MenuBottomElement;
import com.calleto.yellowpages.ui.SearchContentElement;

import java.util.Vector;

/**
 * Member page (1005 when logged in): the member's welcome, Log out, the "My Favourite" list, the
 * banner and the bottom menu.
 */
public class FavMainActivity extends Activity implements ReturnDataListener{

	private DataConnector dtConnect;
	private BannerElement bannerE;
	private ListContainer mListContain;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // The application object is cast to DataConnector, which holds only when the manifest
        // names that class as the application.
        dtConnect = (DataConnector)getApplicationContext();
        dtConnect.setCurrentContextAct(this);
        dtConnect.connectTo("ads0002");
        dtConnect.connectTo("pr40014");
        // The favourites come back in the search-result format.
        dtConnect.postToUrl("pr4009", XmlBuilders.processAllMyFav(MemberData.uid).getBytes());
        // The dialog goes into the static DataResources.mLoading so code outside this activity can
        // reach it; the last argument makes it cancelable.
        DataResources.mLoading = ProgressDialog.show(this, "", "Loading...", true ,true);
        
        MemberElement memberE = new MemberElement(this, getIntent().getStringExtra("extramembername"));
        // The connector opens the login screen once the server has ended the session.
        Button logout = new Button(this);
        logout.setText("Log out");
        logout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Logout sends the member's token and uid from MemberData, so both must still be
				// set when the button is pressed.
				dtConnect.postToUrl("pr4006", XmlBuilders.processLogoutXML(MemberData.token, MemberData.uid).getBytes());
			}
        });
        FavElement favE = new FavElement(this);
        // The list starts empty and is filled when the favourites arrive in setViewComing.
        mListContain = new ListContainer(this, new Vector<View>());
        bannerE = new BannerElement(this);
        MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(),DataResources.ON_PAGE_MEMBER);
        menuElement.setReturnDataListener(this);
        
        LinearLayout allPanel = new LinearLayout(getBaseContext());
        allPanel.setOrientation(LinearLayout.VERTICAL);
        allPanel.setBackgroundColor(Color.WHITE);
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        allPanel.addView(memberE);
        allPanel.addView(logout);
        allPanel.addView(favE);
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
	
	/**
	 * Each search row gets this activity as its listener so its taps reach onReturnData; any other
	 * view is passed through unchanged. The list then takes vView as its whole data and redraws.
	 */
	public void setViewComing(Vector<View> vView) {
		for (View v : vView) {
			if (v instanceof SearchContentElement) ((SearchContentElement) v).setReturnDataListener(this);
		}
		mListContain.setAllData(vView);
		mListContain.notifyDataSetChanged();
	}
	
	public void setBanner(Bitmap contentImg) {
		bannerE.setBanner(contentImg);
	}
	
	public void setURLBanner(String urlBanner) {
		bannerE.setURLBanner(urlBanner);
	}

	public void onReturnData(View mainPanel, View v, Object[] data) {
		if(mainPanel instanceof MenuBottomElement)
		{
			// Clearing the activity stack and aborting open requests first keeps earlier screens
			// and late answers from outliving the switch to another page.
			DataResources.clearActivityStack();
			dtConnect.abortAllHttpConnection();
			Intent intent = null;
			// data[0] holds the page id that the bottom menu reports.
			if(((Integer)data[0]) == DataResources.ON_PAGE_HIGHTLIGHT)
			{
				intent = new Intent(this,HightLightActivity.class);
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_SEARCH)
			{
				intent = new Intent(this,SearchActivity.class);
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_MAP)
			{
				intent = new Intent(this,TYPLMapActivity.class);
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_CONTENT)
			{
				intent = new Intent(this,ContentActivity.class);
			}
			startActivity(intent);
			finish();
		}
		else if(mainPanel instanceof SearchContentElement)
		{
			if(data[0].equals("extralivechatcontentname"))
			{
				// data[1] is the business name and data[3] its chat tag; a pr40010 request goes
				// out only if MemberData.stillLogin accepts the session, otherwise the login
				// screen opens.
				MemberData.liveChatName = (String) data[1];
				MemberData.liveChatTag = (String) data[3];
				if(!MemberData.stillLogin(this, "pr40010", dtConnect)) startActivity(new Intent(this, LogInActivity.class));
			}
			else if(data[0].equals("extrasearchdetailbusiness"))
			{
				// The row's key/value pairs, as SearchResultActivity passes them; the favourite flag is the one Boolean.
				DataResources.scElementFav = (SearchContentElement) mainPanel;
				Intent intent = new Intent(this, SearchDetailActivity.class);
				// data alternates key and value, so its length is even:
				// {"extrasearchdetailbusiness", "42", "extrasearchdetailfav", true} gives one
				// String extra and one Boolean extra.
				for(int i = 0; i < data.length; i += 2)
				{
					if(data[i + 1] instanceof Boolean) intent.putExtra((String) data[i], (Boolean) data[i + 1]);
					else intent.putExtra((String) data[i], (String) data[i + 1]);
				}
				// The activity is registered on the stack so that a later clearActivityStack can
				// close it as well.
				DataResources.addActivityStack(this);
				startActivity(intent);
			}
		}
	}
}
