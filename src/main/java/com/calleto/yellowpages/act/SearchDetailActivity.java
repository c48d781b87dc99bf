/*
 * Lays out a business's detail page from the intent extras, then completes it as the
 * DataConnector's sb2007 answer arrives through the setter methods. setPreviewImgUrl and
 * setPrintAds ask for pictures as sb2005 and setFullLogo asks for the logo as sb2006. The loaded
 * bitmaps come back through setPreviewImg and setLogoImg. hImgBig links each thumbnail url to its
 * full-size url and must be filled before that thumbnail returns. Taps on the card arrive at
 * onReturnData, and taps on pictures or the video icon at onClick.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.MoreDetailElement;
import com.calleto.yellowpages.ui.PreviewImage;
import com.calleto.yellowpages.ui.SearchDetailElement;

import java.util.Hashtable;

/**
 * One business in full: its card from the search result, then its pictures (and video) and more
 * details, which the connector brings with the business's own search (sb2007).
 */
public class SearchDetailActivity extends Activity implements ReturnDataListener, View.OnClickListener{

	private DataConnector dtConnect;
	private Bundle extras;
	private String logoUrl;
	private SearchDetailElement sdElement;
	private LinearLayout previewPanel, allPanel;
	/**
	 * Maps a thumbnail url to the url of its full-size picture; filled by setPreviewImgUrl and
	 * setPrintAds, read by setPreviewImg.
	 */
	private Hashtable<String, String> hImgBig = new Hashtable<String, String>();
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // The extras are the key/value pairs SearchResultActivity copies from the row.
        extras = getIntent().getExtras();
        String businessId = extras.getString("extrasearchdetailbusiness");
        dtConnect = (DataConnector)getApplicationContext();
        dtConnect.setCurrentContextAct(this);
        dtConnect.connectTo("pr40014");
        // The business's own search url is its id placed between two fixed url parts.
        dtConnect.connectToUrl("sb2007", DataConnector.SEARCH_BY_WORD_BY_BUSINESS_URL1 + businessId + DataConnector.SEARCH_BY_WORD_BY_BUSINESS_URL2);
        DataResources.mLoading = ProgressDialog.show(this, "", "Loading...", true ,true);
        
        sdElement = new SearchDetailElement(this, businessId);
        sdElement.setNameText(extras.getString("extrasearchdetailname"));
        sdElement.setDetailText(extras.getString("extrasearchdetaildetail"));
        sdElement.setPhoneText(extras.getString("extrasearchdetailphone"));
        sdElement.setEmail(extras.getString("extrasearchdetailemail"));
        sdElement.setWebUrl(extras.getString("extrasearchdetailweburl"));
        sdElement.setChatTag(extras.getString("extrasearchdetailchattag"));
        sdElement.setChatAvailable(extras.getString("extrasearchdetailchatavailable"));
        // Bundle.getBoolean gives false when the key is absent, so a row that passes no favourite
        // flag shows as not a favourite.
        sdElement.setIsFavourite(extras.getBoolean("extrasearchdetailfav"));
        sdElement.setReturnDataListener(this);
        
        previewPanel = new LinearLayout(getBaseContext());
        previewPanel.setPadding(5, 5, 5, 5);
        String video = extras.getString("extrasearchdetailvideo");
        // The icon is added only for a non-empty video url. It is not a PreviewImage, so onClick's
        // else branch plays the video.
        if(video != null && !video.equals("")){
        	ImageView videoIcon = new ImageView(this);
        	videoIcon.setImageResource(R.drawable.icon_vdo_act);
        	videoIcon.setOnClickListener(this);
        	previewPanel.addView(videoIcon);
        }
        
        allPanel = new LinearLayout(getBaseContext());
        allPanel.setOrientation(LinearLayout.VERTICAL);
        allPanel.setBackgroundColor(Color.WHITE);
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        allPanel.addView(sdElement);
        allPanel.addView(previewPanel);
        setContentView(allPanel);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		dtConnect.setCurrentContextAct(this);
	}
	
	/**
	 * Keys are the thumbnail urls, values the full pictures'.
	 */
	public void setPreviewImgUrl(Hashtable<String, String> thumbUrl) {
		// The url pairs are stored before the request goes out, so setPreviewImg can find the full
		// picture when a thumbnail arrives.
		hImgBig.putAll(thumbUrl);
		dtConnect.connectToImgUrl("sb2005", thumbUrl.keySet().toArray(new String[0]));
	}
	
	public void setPreviewImg(Bitmap img, String url) {
		PreviewImage preview = new PreviewImage(this);
		preview.setImageBitmap(img);
		// The hint carries the full picture's url, which onClick later passes to the viewer.
		preview.setHint(hImgBig.get(url));
		preview.setOnClickListener(this);
		previewPanel.addView(preview);
	}
	
	/**
	 * The printed ad is shown as one more picture.
	 */
	public void setPrintAds(String printAds) {
		if(printAds != null && !printAds.equals("")){
			// The ad maps to itself, so its thumbnail and full-size picture share one url.
			hImgBig.put(printAds, printAds);
			dtConnect.connectToImgUrl("sb2005", new String[]{printAds});
		}
	}
	
	public void setFullLogo(String logo) {
		// The url is kept so that a tap on the logo can open it full size.
		logoUrl = logo;
		dtConnect.connectToImgUrl("sb2006", new String[]{logo});
	}
	
	public void setLogoImg(Bitmap img) {
		sdElement.setLogoImg(img);
	}
	
	/**
	 * The website button opens the landing page when the business has no website of its own.
	 */
	public void setLandingPage(String landingPage) {
		// A null or empty website counts as missing.
		if(sdElement.getWebUrl() == null || sdElement.getWebUrl().equals("")) sdElement.setWebUrl(landingPage);
	}
	
	public void setMoreDetails(String[] moreDetails) {
		// The details panel is appended at the bottom, below the pictures, so each call adds one
		// more panel.
		allPanel.addView(new MoreDetailElement(this, extras.getString("extrasearchdetailprodesc"), extras.getString("extrasearchdetailcategory"),
				extras.getString("extrasearchdetailphone"), extras.getString("extrasearchdetailfax"), extras.getString("extrasearchdetailsoi"),
				extras.getString("extrasearchdetailroad"), extras.getString("extrasearchdetailaddress"), extras.getString("extrasearchdetailsubdistrict"),
				extras.getString("extrasearchdetaildistrict"), extras.getString("extrasearchdetailcity"), extras.getString("extrasearchdetailpostcode"),
				moreDetails));
	}
	
	/**
	 * The search result's row (DataResources.scElementFav) shows the same state.
	 */
	public void setViewFavourite(boolean isFav) {
		sdElement.setIsFavourite(isFav);
		// scElementFav is null when no search row is linked to this page, and then only the card
		// changes.
		if(DataResources.scElementFav != null) DataResources.scElementFav.setIsFavourite(isFav);
	}

	/**
	 * A tap on the logo opens it full size. The chat opens, and the favourite (data[2]: the state
	 * before the tap) is removed or added, once the session proves still valid; without one, the
	 * login screen opens.
	 */
	public void onReturnData(View mainPanel, View v, Object[] data) {
		if(data[0].equals("extrapreviewimgbig")){
			Intent intent = new Intent(this, ImageViewerActivity.class);
			intent.putExtra("extrapreviewimgbig", logoUrl);
			intent.putExtra("extrahinttext", sdElement.getNameText());
			startActivity(intent);
		} else if(data[0].equals("extrafavouritebid")){
			// The favourite's details are left in MemberData for the request that stillLogin may
			// send.
			MemberData.favBusinessId = (String) data[1];
			MemberData.favPlaceName = sdElement.getNameText();
			MemberData.favLat = extras.getString("extrasearchdetaillatitude");
			MemberData.favLng = extras.getString("extrasearchdetaillongitude");
			MemberData.favMessage = "";
			MemberData.favTip = "";
			// data[2] is true when the business was already a favourite, so pr40011 goes out;
			// false sends pr4004.
			if(!MemberData.stillLogin(this, (Boolean) data[2] ? "pr40011" : "pr4004", dtConnect)){
				Toast.makeText(this, " กรุณา Login ก่อนใช้งาน Favourite ", Toast.LENGTH_LONG).show();
				startActivity(new Intent(this, LogInActivity.class));
			}
		} else if(data[0].equals("extralivechatcontentname")){
			MemberData.liveChatName = (String) data[1];
			MemberData.liveChatTag = (String) data[3];
			if(!MemberData.stillLogin(this, "pr40010", dtConnect)) startActivity(new Intent(this, LogInActivity.class));
		}
	}

	/**
	 * A picture opens full size, the video icon plays the video.
	 */
	public void onClick(View v) {
		// Only the video icon and the picture previews have this activity as their click listener,
		// so any view that is not a PreviewImage is the video icon.
		if(v instanceof PreviewImage){
			Intent intent = new Intent(this, ImageViewerActivity.class);
			intent.putExtra("extrapreviewimgbig", ((PreviewImage) v).getHint());
			intent.putExtra("extrahinttext", sdElement.getNameText());
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, VideoActivity.class);
			intent.putExtra("extravideourl", extras.getString("extrasearchdetailvideo"));
			startActivity(intent);
		}
	}
}
