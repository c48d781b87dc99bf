package com.calleto.yellowpages.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calleto.yellowpages.customui.ListContainer;
import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.MapHeaderElement;
import com.calleto.yellowpages.ui.MenuBottomElement;
import com.calleto.yellowpages.ui.SearchContentElement;
import com.eltevan.component.POIBubbleMessageBox;
import com.eltevan.component.POIBubbleViewEvent;
import com.eltevan.component.RouteDataListener;
import com.eltevan.component.SmartGeoMapWidget;
import com.eltevan.model.GeoUtils;
import com.eltevan.model.Point;
import com.eltevan.model.Rectangle;
import com.raldenex.net.ReverseGeoCodeListener;
import com.syritro.model.Address;
import com.syritro.model.Poi;
import com.syritro.util.ResManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Vector;

/**
 * Map page (1003): the Map/List header over the map around the user's place with the POIs of the
 * enabled categories, or over the businesses of the last search on the map. A point's bubble shows
 * a found business's logo, picture and favourite state, and draws the route to the point. The menu
 * opens the search, the POI settings and the route's directions as text.
 */
public class TYPLMapActivity extends Activity implements ReturnDataListener, POIBubbleViewEvent, RouteDataListener{

	private DataConnector dtConnect;
	private SmartGeoMapWidget mapWidget;
	private ListContainer mListContain;
	private Vector<View> mMapResultView;
	private HashMap<String, SearchContentElement> hResultRow = new HashMap<String, SearchContentElement>();
	private ImageView logoImg, previewImg, favImg;
	private Poi userPoi;
	private String currentWhere = "";
	private boolean poisAsked = false;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        dtConnect = (DataConnector)getApplicationContext();
        dtConnect.setCurrentContextAct(this);
        dtConnect.connectTo("pr40014");
        MemberData.startLocationGetter(this);
        
        MapHeaderElement headerE = new MapHeaderElement(this, MapHeaderElement.MAP_TYPE);
        headerE.setReturnDataListener(this);
        
        mapWidget = new SmartGeoMapWidget(this, null);
        mapWidget.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT, 1.0f));
        // The map server is a setting: the system property map.domain.url.
        mapWidget.setDomainURL(System.getProperty("map.domain.url", "http://localhost:8091/"));
        mapWidget.setMapKey("");
        mapWidget.setMapLanguage(ResManager.Strings.MAP_THAI_LANG);
        mapWidget.setBitmaps(R.drawable.poi_icon, R.drawable.ic_current_location, R.drawable.ic_marker_map, R.drawable.road_image,
        		R.drawable.ic_marker, R.drawable.balloon);
        mapWidget.setPoiBubbleViewEvent(this);
        mapWidget.setRouteDataListener(this);
        mapWidget.startMapComponent(MemberData.my_lat, MemberData.my_lng, SmartGeoMapWidget.getDefaultZoom());
        userPoi = new Poi("ตำแหน่งปัจจุบัน", null, null, new Address("" + MemberData.my_lat, "" + MemberData.my_lng, ""));
        userPoi.setPoiImage(BitmapFactory.decodeResource(getResources(), R.drawable.ic_current_location));
        mapWidget.setUserLocation(userPoi);
        // The place's address names the user's bubble, and its city is where a search without a
        // where looks.
        mapWidget.getReverseGeoCode(MemberData.my_lat, MemberData.my_lng, new ReverseGeoCodeListener() {
			public void reverseGeoCodeAvaible(Address add) {
				if (add != null) {
					userPoi.getAddress().setAddress(add.getAddress());
					currentWhere = add.getCity();
				}
			}
		});
        
        mMapResultView = new Vector<View>();
        mListContain = new ListContainer(this, mMapResultView);
        mListContain.setVisibility(View.GONE);
        
        MenuBottomElement menuElement = new MenuBottomElement(getBaseContext(),DataResources.ON_PAGE_MAP);
        menuElement.setReturnDataListener(this);
        
        LinearLayout allPanel = new LinearLayout(getBaseContext());
        allPanel.setOrientation(LinearLayout.VERTICAL);
        allPanel.setBackgroundColor(Color.WHITE);
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
        allPanel.addView(headerE);
        allPanel.addView(mapWidget);
        allPanel.addView(mListContain);
        allPanel.addView(menuElement);
        setContentView(allPanel);
	}
	
	/**
	 * The POIs of the categories switched on in the POI settings (MemberData.poiSearch, filled by
	 * poi6001) around the user.
	 */
	private void plotPOIs() {
		if (MemberData.poiSearch != null)
			mapWidget.plotPOIs(URLEncoder.encode(MemberData.poiSearch), MemberData.my_lat, MemberData.my_lng, 20);
	}
	
	/**
	 * The map takes its size when the first window focus reaches it, so its POIs are asked for
	 * after that.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && !poisAsked) {
			poisAsked = true;
			mapWidget.post(new Runnable() {
				public void run() {
					plotPOIs();
				}
			});
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		dtConnect.setCurrentContextAct(this);
	}
	
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		menu.add(0, 0, 0, "Search").setIcon(android.R.drawable.ic_menu_search);
		menu.add(0, 1, 0, "POI Setting").setIcon(android.R.drawable.ic_menu_preferences);
		// The directions exist once a route has been drawn.
		if (DataResources.directionText != null)
			menu.add(0, 2, 0, "Text Direction").setIcon(android.R.drawable.ic_menu_directions);
		return super.onPrepareOptionsMenu(menu);
	}
	
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case 0:
				Intent intent = new Intent(this, SearchWordActivity.class);
				intent.putExtra("extrasearchwordfromwhatpage", DataResources.ON_PAGE_MAP);
				intent.putExtra("extracurrentwhere", currentWhere);
				startActivityForResult(intent, 0);
				break;
			case 1:
				startActivityForResult(new Intent(this, POIsSettingActivity.class), 1);
				break;
			case 2:
				startActivity(new Intent(this, DirectionTextTempActivity.class));
				break;
		}
		return super.onOptionsItemSelected(menuItem);
	}
	
	/**
	 * SearchWordActivity hands back what and where for a search on the map (sb5001), around the
	 * user's city when where is empty; POIsSettingActivity hands back changed categories.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK)
			return;
		dtConnect.setCurrentContextAct(this);
		if ("SearchWordActivity".equals(data.getStringExtra("extrasearchwordfromwhatpage"))) {
			String where = data.getStringExtra("extramapsearchtextwhere");
			if (where.equals(""))
				where = currentWhere;
			mMapResultView.removeAllElements();
			hResultRow.clear();
			DataResources.mLoading = ProgressDialog.show(this, "", "Loading...", true ,true);
			dtConnect.connectToUrl("sb5001", DataConnector.SEARCH_BY_WORD_WHAT_URL + URLEncoder.encode(data.getStringExtra("extramapsearchtextwhat"))
					+ DataConnector.SEARCH_BY_WORD_WHERE_URL + URLEncoder.encode(where) + DataConnector.SEARCH_BY_WORD_LANG_URL
					+ DataConnector.SEARCH_BY_WORD_ETC_MAP_URL + 1);
		} else {
			plotPOIs();
		}
	}
	
	/**
	 * The search's businesses go to the list, and those with a place to the map as points whose
	 * icon tells how complete their data is (the Help legend).
	 */
	public void setViewComing(Vector<View> vView, int totalPage) {
		Vector<Poi> pois = new Vector<Poi>();
		for (View v : vView) {
			SearchContentElement row = (SearchContentElement) v;
			mMapResultView.add(row);
			if (row.getLatitude().equals("") || row.getLongitude().equals(""))
				continue;
			double lat = Double.parseDouble(row.getLatitude()), lng = Double.parseDouble(row.getLongitude());
			row.setDistance(String.format("%.1f km", GeoUtils.getDistanceBetweenLatLonPair(MemberData.my_lat, MemberData.my_lng, lat, lng) / 1000));
			Poi poi = new Poi(row.getContentText(), null, row.getPhoneText(), new Address(row.getLatitude(), row.getLongitude(), row.getDetailText()));
			poi.setPoiId(row.getBusinessId());
			poi.setPoiImage(BitmapFactory.decodeResource(getResources(), "gold".equals(row.getCustomerType()) ? R.drawable.poi_icon_typ
					: row.getPhoneText().equals("") ? R.drawable.poi_icon : R.drawable.poi_icon_yellow));
			hResultRow.put(row.getBusinessId(), row);
			pois.add(poi);
		}
		mListContain.notifyDataSetChanged();
		if (pois.size() > 0)
			mapWidget.plotPOIs(pois.toArray(new Poi[0]), true);
	}
	
	/**
	 * A tapped point's bubble: a found business's logo (sb2006), picture (sb2005) and favourite
	 * state, and for every point the button that draws the route to it.
	 */
	public void setPOIBubbleView(View view, final Poi poi, int[] xy) {
		LinearLayout bubblePanel = new LinearLayout(this);
		final SearchContentElement row = hResultRow.get(poi.getPoiId());
		if (row != null) {
			// The images keep their places while they load, so the bubble is measured with them.
			logoImg = new ImageView(this);
			logoImg.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
			previewImg = new ImageView(this);
			previewImg.setLayoutParams(new LinearLayout.LayoutParams(80, 60));
			favImg = new ImageView(this);
			favImg.setImageResource(row.getFav() ? R.layout.icon_favorite_cur : R.layout.icon_favorite);
			favImg.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onReturnData(row, favImg, new Object[]{"extrafavouritebid", row.getBusinessId(), row.getFav()});
				}
			});
			bubblePanel.addView(logoImg);
			bubblePanel.addView(previewImg);
			bubblePanel.addView(favImg);
			dtConnect.connectToImgUrl("sb2006", new String[]{row.getLogo()});
			dtConnect.connectToImgUrl("sb2005", row.getImgUrl().toArray(new String[0]));
		}
		Button routeBtn = new Button(this);
		routeBtn.setText(DataResources.DIRECTION);
		routeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mapWidget.plotRoute(MemberData.my_lat, MemberData.my_lng, Double.parseDouble(poi.getAddress().getLatitude()),
						Double.parseDouble(poi.getAddress().getLongitude()), true);
			}
		});
		bubblePanel.addView(routeBtn);
		mapWidget.addViewToMapWindow(new POIBubbleMessageBox(bubblePanel, this, poi).getPoiView(), new Rectangle(xy[0], xy[1], 0, 0));
	}
	
	/**
	 * The route's turns, in order, are its directions as text.
	 */
	public void routeDataAvailable(Point[] mPoints) {
		String[] directions = new String[mPoints.length];
		for (int i = 0; i < mPoints.length; i++)
			directions[i] = mPoints[i].getDetails().get("POI_NAME");
		DataResources.directionText = directions;
	}
	
	public void setPreviewImg(Bitmap img) {
		previewImg.setImageBitmap(img);
	}
	
	public void setDialogLogo(Bitmap img) {
		logoImg.setImageBitmap(img);
	}
	
	/**
	 * Acts on the business of the last favourite click, like SearchResultActivity.
	 */
	public void setViewFavourite(boolean isFav) {
		DataResources.scElementFav.setIsFavourite(isFav);
		favImg.setImageResource(isFav ? R.layout.icon_favorite_cur : R.layout.icon_favorite);
	}

	public void onReturnData(View mainPanel, View v, Object[] data) {
		if(mainPanel instanceof MenuBottomElement)
		{
			DataResources.clearActivityStack();
			dtConnect.abortAllHttpConnection();
			Intent intent = null;
			if(((Integer)data[0]) == DataResources.ON_PAGE_HIGHTLIGHT)
			{
				intent = new Intent(this,HightLightActivity.class);
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_SEARCH)
			{
				intent = new Intent(this,SearchActivity.class);
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_CONTENT)
			{
				intent = new Intent(this,ContentActivity.class);
			}
			else if(((Integer)data[0]) == DataResources.ON_PAGE_MEMBER && !MemberData.stillLogin(this,"pr4003",dtConnect))
			{
				intent = new Intent(this,LogInActivity.class);
			}
			if(intent != null)
			{
				startActivity(intent);
				finish();
			}
		}
		else if(mainPanel instanceof MapHeaderElement)
		{
			// Map and List show the map or the businesses of the last search.
			boolean list = ((Integer)data[0]) == MapHeaderElement.LIST_TYPE;
			mListContain.setVisibility(list ? View.VISIBLE : View.GONE);
			mapWidget.setVisibility(list ? View.GONE : View.VISIBLE);
		}
		else if(mainPanel instanceof SearchContentElement)
		{
			// The favourite of a found business, from its bubble: data[2] is its state before
			// the click. Favourites need a logged-in member.
			if( MemberData.uid != null && !MemberData.uid.equals("")){
				DataResources.scElementFav = (SearchContentElement) mainPanel;
				MemberData.favBusinessId = (String) data[1];
				MemberData.favPlaceName =  DataResources.scElementFav.getContentText();
				MemberData.favLat = DataResources.scElementFav.getLatitude();
				MemberData.favLng = DataResources.scElementFav.getLongitude();
				MemberData.favMessage = "";
				MemberData.favTip = "";
				MemberData.stillLogin( this, (Boolean) data[2] ? "pr40011" : "pr4004", dtConnect);
			}
			else{
				Toast.makeText(this, " กรุณา Login ก่อนใช้งาน Favourite ", Toast.LENGTH_LONG).show();
				startActivity(new Intent(this, LogInActivity.class));
			}
		}
	}
}
