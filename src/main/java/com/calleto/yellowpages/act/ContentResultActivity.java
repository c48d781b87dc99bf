/*
 * Shows the result list for one content link chosen on a previous screen. onCreate reads three
 * string extras (request id, header text and link), then asks the shared DataConnector for an ad
 * resource, for the id with the link, and for one more resource. The screen stacks a back title,
 * an update-time row, the list, a banner and a bottom menu. setViewComing, setUpdateTime,
 * setBanner and setURLBanner are the public ways to fill these views. Row taps open
 * HightLightResultActivity, and bottom-menu taps switch to other sections.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleto.yellowpages.customui.ListContainer;
import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.OnElemementListener;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.BackTitleElement;
import com.calleto.yellowpages.ui.BannerElement;
import com.calleto.yellowpages.ui.ContentElement;
import com.calleto.yellowpages.ui.GoldExcElement;
import com.calleto.yellowpages.ui.MenuBottomElement;
import com.calleto.yellowpages.ui.OilElement;

import java.util.Vector;

public class ContentResultActivity extends Activity implements ReturnDataListener,OnElemementListener{
	
	private DataConnector dtConnect;
	private BannerElement bannerE;
	
	private TextView update;
	
	private ListContainer mListContain;
	private Vector<View> mContentView;
	
	private LinearLayout allPanel;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // getExtras() is null when the activity is started without extras, which would throw here.
        // ContentActivity.OnElementClick supplies all three keys.
        String connectId = getIntent().getExtras().getString("extracontentid");
        String headerText = getIntent().getExtras().getString("extracontentheader");
        String link = getIntent().getExtras().getString("extracontentlink");
        
        dtConnect = (DataConnector)getApplicationContext();
        dtConnect.setCurrentContextAct(this);
        
        dtConnect.connectTo("ads0002");
        // Unlike connectTo, this passes the caller-supplied link along with the request id.
        dtConnect.connectToUrl(connectId, link);
        dtConnect.connectTo("pr40014");
        
        DataResources.mLoading = ProgressDialog.show(this, "", "Loading...", true ,true);

        mContentView = new Vector<View>();
        mListContain = new ListContainer(this,mContentView);
        mListContain.setOnElementListener(this);
        
        // A fixed "Update" label followed by the update TextView, whose text only setUpdateTime
        // sets.
        LinearLayout updatePanel = new LinearLayout(getBaseContext());
        updatePanel.setPadding(5, 5, 5, 5);
        update = new TextView(getBaseContext());
        update.setTextColor(Color.BLACK);
        
        TextView updateLabel = new TextView(getBaseContext());
        updateLabel.setText("Update");
        updateLabel.setTextColor(Color.BLACK);
        updateLabel.setPadding(0, 0, 5, 0);
        
        updatePanel.addView(updateLabel);
        updatePanel.addView(update);
        
        MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(),DataResources.ON_PAGE_CONTENT);
        menuElement.setReturnDataListener(this);
        
        BackTitleElement backPanel = new BackTitleElement(this,headerText);
        
        bannerE = new BannerElement(this);
        
        // Kept as a field because setViewComing inserts into it later. Children at creation: 0
        // back title, 1 update row, 2 list, 3 banner, 4 menu.
        allPanel = new LinearLayout(getBaseContext());
        allPanel.setOrientation(LinearLayout.VERTICAL);
        allPanel.setBackgroundColor(Color.WHITE);
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        allPanel.addView(backPanel);
        allPanel.addView(updatePanel);
        allPanel.addView(mListContain);
        allPanel.addView(bannerE);
        allPanel.addView(menuElement);
        
        setContentView(allPanel);
        
	}
	
	/**
	 * vView must be non-empty: elementAt(0) throws ArrayIndexOutOfBoundsException otherwise. If
	 * the first row is an OilElement or GoldExcElement, a matching grey column header goes in at
	 * index 2. For oil rows the children then read back title, update row, oil header, list,
	 * banner, menu, so the header sits directly above the list.
	 */
	public void setViewComing(Vector<View> vView)
	{		
		if(vView.elementAt(0) instanceof OilElement)
		{
			// Built with an empty first label, so the header's first column shows no text.
			OilElement oilE = new OilElement(this,"","บาท");
			oilE.setBackgroundColor(Color.LTGRAY);
			allPanel.addView(oilE, 2);
		}
		else if(vView.elementAt(0) instanceof GoldExcElement)
		{
			GoldExcElement goldExE = new GoldExcElement(this,"","ราคารับซื้อ","ราคาขาย");
			goldExE.setBackgroundColor(Color.LTGRAY);
			allPanel.addView(goldExE, 2);
		}
		
		// Replaces the list's data wholesale, as in ContentActivity.setViewComing.
		mContentView = vView;
		mListContain.setAllData(mContentView);
		mListContain.notifyDataSetChanged();
	}
	
	/**
	 * Must not run before onCreate has created update, or the call throws NullPointerException.
	 */
	public void setUpdateTime(String lastUpdate)
	{
		update.setText(lastUpdate);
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
	 * Same page switching as ContentActivity.onReturnData. data[0] must be a non-null Integer, and
	 * for the member page the screen stays open when stillLogin returns true.
	 */
	public void onReturnData(View mainPanel, View v, Object[] data) {
		if(mainPanel instanceof MenuBottomElement)
		{
			if(((Integer)data[0]) == DataResources.ON_PAGE_HIGHTLIGHT)
			{
				
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(ContentResultActivity.this,HightLightActivity.class);
				startActivity(intent);
				
				this.finish();
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_SEARCH)
			{
				
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(ContentResultActivity.this,SearchActivity.class);
				startActivity(intent);
				
				this.finish();
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_MAP)
			{
				
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				Intent intent = new Intent(ContentResultActivity.this,TYPLMapActivity.class);
				startActivity(intent);
				
				this.finish();
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_MEMBER)
			{
				DataResources.clearActivityStack();
				dtConnect.abortAllHttpConnection();
				// The login check runs after the activity stack was cleared and pending HTTP
				// requests were aborted.
				boolean isLogin = MemberData.stillLogin(this,"pr4003",dtConnect);
				
				if(!isLogin)
				{
					Intent intentBck = new Intent(ContentResultActivity.this,LogInActivity.class);
					startActivity(intentBck);
					
					this.finish();
				}
			}
		}
	}

	/**
	 * Only ContentElement rows react. The row's link and ON_PAGE_CONTENT, as the source page, go
	 * to HightLightResultActivity, and this screen stays on the activity stack.
	 */
	public void OnElementClick(View v, int position) {
		if(v instanceof ContentElement)
		{
			ContentElement ctElement = (ContentElement)v;
			// Static, so it stays set for whichever screen reads DataConnector.type next.
			DataConnector.type = ctElement.getSType();
			Intent intentLink = new Intent(ContentResultActivity.this,HightLightResultActivity.class);
			intentLink.putExtra("extrahightlightresultlink", ctElement.getLink());
			intentLink.putExtra("extrasearchwordfromwhatpage", DataResources.ON_PAGE_CONTENT);
			startActivity(intentLink);
			
			DataResources.addActivityStack(this);
		}
	}
}
