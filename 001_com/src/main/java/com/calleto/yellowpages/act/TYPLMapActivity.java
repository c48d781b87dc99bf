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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calleto.yellowpages.customui.ListContainer;
import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.MapHeaderElement;
import com.calleto.yellowpages.ui.MenuBottomElement;

import java.util.Vector;

/**
 * Map page (1003): the Map/List header, the businesses found around the user as a list, the
 * logo and picture of the chosen one, and the bottom menu.
 */
public class TYPLMapActivity extends Activity implements ReturnDataListener{

	private DataConnector dtConnect;
	private ListContainer mListContain;
	private Vector<View> mMapResultView;
	private ImageView logoImg, previewImg;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        dtConnect = (DataConnector)getApplicationContext();
        dtConnect.setCurrentContextAct(this);
        dtConnect.connectTo("pr40014");
        // An empty what and where finds every business around the current location.
        dtConnect.connectToUrl("sb5001", DataConnector.SEARCH_BY_WORD_WHAT_URL + DataConnector.SEARCH_BY_WORD_WHERE_URL
        		+ DataConnector.SEARCH_BY_WORD_LANG_URL + DataConnector.SEARCH_BY_WORD_ETC_MAP_URL + 1);
        DataResources.mLoading = ProgressDialog.show(this, "", "Loading...", true ,true);
        
        MapHeaderElement headerE = new MapHeaderElement(this, MapHeaderElement.LIST_TYPE);
        
        mMapResultView = new Vector<View>();
        mListContain = new ListContainer(this, mMapResultView);
        
        logoImg = new ImageView(getBaseContext());
        previewImg = new ImageView(getBaseContext());
        LinearLayout poiPanel = new LinearLayout(getBaseContext());
        poiPanel.addView(logoImg);
        poiPanel.addView(previewImg);
        
        MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(),1003);
        menuElement.setReturnDataListener(this);
        
        LinearLayout allPanel = new LinearLayout(getBaseContext());
        allPanel.setOrientation(LinearLayout.VERTICAL);
        allPanel.setBackgroundColor(Color.WHITE);
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        allPanel.addView(headerE);
        allPanel.addView(poiPanel);
        allPanel.addView(mListContain);
        allPanel.addView(menuElement);
        setContentView(allPanel);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		dtConnect.setCurrentContextAct(this);
	}
	
	public void setViewComing(Vector<View> vView, int totalPage) {
		mMapResultView.addAll(vView);
		mListContain.notifyDataSetChanged();
	}
	
	public void setPreviewImg(Bitmap img) {
		previewImg.setImageBitmap(img);
	}
	
	public void setDialogLogo(Bitmap img) {
		logoImg.setImageBitmap(img);
	}
	
	/**
	 * Acts on the row stored by the last favourite click, like SearchResultActivity.
	 */
	public void setViewFavourite(boolean isFav) {
		DataResources.scElementFav.setIsFavourite(isFav);
	}

	public void onReturnData(View mainPanel, View v, Object[] data) {
		if(mainPanel instanceof MenuBottomElement)
		{
			DataResources.clearActivityStack();
			dtConnect.abortAllHttpConnection();
			Intent intent = null;
			if(((Integer)data[0]) == 1001)
			{
				intent = new Intent(this,HightLightActivity.class);
			}
			else if(((Integer)data[0]) == 1002)
			{
				intent = new Intent(this,SearchActivity.class);
			}
			else if(((Integer)data[0]) == 1004)
			{
				intent = new Intent(this,ContentActivity.class);
			}
			else if(((Integer)data[0]) == 1005 && !MemberData.stillLogin(this,"pr4003",dtConnect))
			{
				intent = new Intent(this,LogInActivity.class);
			}
			if(intent != null)
			{
				startActivity(intent);
				finish();
			}
		}
	}
}
