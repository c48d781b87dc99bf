/*
 * Acts as the app-wide network hub: screens ask it to fetch XML feeds or images, or to post
 * account data, and tag each request with a string id. Both connection objects report back to
 * contentData or errorEvent, which route on that id to one parser per kind of response. Each
 * parser turns the XML into views or member state and passes the result through mHandler to
 * whichever screen is held in contextAct, found with instanceof. List images are fetched under
 * composite ids (index + kind id + URL). The row waiting for each image sits in hContentElement,
 * and decoded bitmaps are cached by URL in hContentImg.
 */
package com.calleto.yellowpages.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalnonia.ad.io.HttpConnections;
import com.dalnonia.ad.io.HttpConnectionsListener;
import com.calleto.yellowpages.act.ContentActivity;
import com.calleto.yellowpages.act.ContentResultActivity;
import com.calleto.yellowpages.act.FavMainActivity;
import com.calleto.yellowpages.act.ForgetPwActivity;
import com.calleto.yellowpages.act.HightLightActivity;
import com.calleto.yellowpages.act.HightLightResultActivity;
import com.calleto.yellowpages.act.ImageViewerActivity;
import com.calleto.yellowpages.act.LiveChatActivity;
import com.calleto.yellowpages.act.LogInActivity;
import com.calleto.yellowpages.act.SearchActivity;
import com.calleto.yellowpages.act.SearchDetailActivity;
import com.calleto.yellowpages.act.SearchResultActivity;
import com.calleto.yellowpages.act.SplashActivity;
import com.calleto.yellowpages.act.TYPLMapActivity;
import com.calleto.yellowpages.ui.ContentElement;
import com.calleto.yellowpages.ui.FullContentElement;
import com.calleto.yellowpages.ui.GoldExcElement;
import com.calleto.yellowpages.ui.HightLightTabElement;
import com.calleto.yellowpages.ui.MenuElement;
import com.calleto.yellowpages.ui.OilElement;
import com.calleto.yellowpages.ui.SearchContentElement;
import com.calleto.yellowpages.ui.SearchHeadElement;
import com.calleto.yellowpages.ui.TelephoneElement;

import java.util.Hashtable;
import java.util.Vector;

import nanoxml.kXMLElement;

import org.doubango.ngn.NgnApplication;

/**
 * Registered in the constructor as the listener of both connection objects, so every finished
 * request of either lands in contentData and every failed one in errorEvent. The two are told
 * apart only by the id string sent with the request. Being a Context itself, it serves as the
 * Context for error toasts that must not depend on the current screen.
 */
public class DataConnector extends NgnApplication implements HttpConnectionsListener{
	
	/**
	 * Request ids. Each is passed to the connection with its request and comes back unchanged with
	 * the answer, so it is both the tag and the routing key in contentData and errorEvent. Ids
	 * compared with equals must be sent exactly as they are. Several (image kinds, ads, live chat,
	 * location search) are also found with indexOf inside longer composite ids.
	 */
	public static final String SEARCH_ID = "sb2002";
	public static final String HIGHTLIGHT_ID = "h1002";
	public static final String HIGHTLIGHT_MENU_ID = "h1001";
	public static final String HIGHTLIGHT_RESULT_DETAIL_ID = "h1004";
	public static final String CONTENT_ID = "c3002";
	public static final String CONTENT_MENU_ID = "c3001";
	public static final String SEARCH_MENU_ID = "sb2001";
	public static final String SEARCH_BY_WORD_ID = "sb2004";
	/**
	 * The ads ids are matched exactly for the ad XML itself. The ad images are requested under ids
	 * such as "0ads0001img/b.png", which fail the exact test and reach parsingImageResult through
	 * indexOf.
	 */
	public static final String ADS_MOB_ZONE1_ID = "ads0001";
	public static final String ADS_MOB_ZONE2_ID = "ads0002";
	/**
	 * These three ids never travel alone: requests use index + id + URL, for example
	 * "2sb2006img/logo.png". parsingImageResult cuts the URL back out after the id to key the
	 * bitmap cache.
	 */
	public static final String SEARCH_BY_DETAIL_PIC_ID = "sb2005";
	public static final String SEARCH_BY_DETAIL_LOGO_ID = "sb2006";
	public static final String IMAGE_URL_BIG_ID = "imub1001";
	public static final String SEARCH_BY_WORD_BY_BUSINESS_ID = "sb2007";
	public static final String POI_SETTING_ID = "poi6001";
	public static final String POST_REGISTER_USER_ID = "pr4001";
	public static final String POST_LOGIN_USER_ID = "pr4002";
	/**
	 * The five still-login ids are posted to the same endpoint. Which one was used decides the
	 * follow-up step in parsingStillLoginData, such as adding a favourite or opening the chat
	 * screen.
	 */
	public static final String POST_MEMBER_ACTIVITY_STILL_LOGIN_ID = "pr4003";
	public static final String POST_ADD_FAVOURITE_STILL_LOGIN_ID = "pr4004";
	public static final String POST_ADD_FAVOURITE_ID = "pr4005";
	public static final String POST_LOGOUT_USER_ID = "pr4006";
	public static final String POST_ALL_MY_FAV_ID = "pr4007";
	public static final String POST_SEARCH_STILL_LOGIN_ID = "pr4008";
	public static final String POST_ALL_MY_FAV_LIST_ID = "pr4009";
	public static final String POST_CHAT_STILL_LOGIN_ID = "pr40010";
	public static final String POST_DEL_FAVOURITE_STILL_LOGIN_ID = "pr40011";
	public static final String POST_DEL_FAVOURITE_ID = "pr40012";
	public static final String POST_FORGET_PW_ID = "pr40013";
	public static final String POST_COUNT_TYP_ANDROID_ID = "pr40014";
	/**
	 * Matched with indexOf in both connectToUrl and contentData, so a caller may send it with
	 * extra text around it and the answer is still parsed by parsingSearchByWord.
	 */
	public static final String SEARCH_BY_TYPL_LOCATION_ID = "sb5001";
	
	
	/**
	 * Fixed feed addresses used by connectTo; the id each is fetched under picks its parser when
	 * the response returns.
	 */
	private final String MENU_HIGHTLIGHT_URL = "http://m.listings.example/xml/menucontents.xml";
	private final String MENU_SEARCH_URL = "http://m.listings.example/xml/menucategory.xml";
	private final String MENU_CONTENT_URL = "http://m.listings.example/xml/menupro.xml";
	private final String POI_SETTING_URL = "http://m.listings.example/xml/menupoioption.xml";
	private final String ADS_MOB_ZONE1_URL = "http://adsmob.listings.example/ads.php?zone=1";
	private final String ADS_MOB_ZONE2_URL = "http://adsmob.listings.example/ads.php?zone=2";
	/**
	 * Endpoints for postToUrl; all still-login checks share POST_STILL_LOGIN_URL.
	 */
	public static final String POST_REGISTER_USER_URL = "http://login.listings.example/api_adduser.php";
	public static final String POST_LOGIN_USER_URL = "http://login.listings.example/api_login.php";
	public static final String POST_STILL_LOGIN_URL = "http://login.listings.example/api_stilllogin.php";
	public static final String POST_ADD_FAVOURITE_URL = "http://login.listings.example/api_addfavorite.php";
	public static final String POST_DEL_FAVOURITE_URL = "http://login.listings.example/api_delfavorite.php";
	public static final String POST_ALL_MY_FAV_URL = "http://login.listings.example/api_getfavoriteall2.php";
	public static final String POST_ALL_MY_FAV_LIST_URL = "http://login.listings.example/api_getfavoriteallfast.php";
	public static final String POST_FORGET_PW_URL = "http://login.listings.example/api_forgetpwd.php";
	public static final String POST_LOGOUT_USER_URL = "http://login.listings.example/api_logout.php";
	public static final String POST_COUNT_TYP_ANDROID_URL = "http://m.listings.example/android";
	/**
	 * Presence-check address in two halves: parsingSearchByWord places a listing's userlist value
	 * between them and fetches the result under LIVE_CHAT_CHECK_AVAILABLE_ID plus the business id.
	 */
	private final String CHECK_LIVE_CHAT_AVAILABLE_1 = "http://im.livechat.example:9090/plugins/presence/status?jid=";
	private final String CHECK_LIVE_CHAT_AVAILABLE_2 = "@im.livechat.example&type=xml";
	public static final String SEARCH_MAP_URL_TEST = "http://developmentapi.listings.example/api.jsp?txtWhat=shop&txtWhere=10400&catGroup=&id=&navs=%0D%0A&sortby=relevancy&language=th&checkMap=false&enableCatSearch=true&enableNav=false&hits=10&page=1";
	/**
	 * Public query fragments for callers. WHAT_URL, WHERE_URL and both ETC variants end with a
	 * parameter name and an equals sign, so a value (search term, place, page number) is appended
	 * after each. The MAP variant differs only by its map flag.
	 */
	public static final String SEARCH_BY_WORD_WHAT_URL = "http://searchapi.listings.example/api.jsp?txtWhat=";
	public static final String SEARCH_BY_WORD_WHERE_URL = "&txtWhere=";
	public static final String SEARCH_BY_WORD_ETC_URL = "&enableCatSearch=true&enableNav=false&hits=10&page=";
	public static final String SEARCH_BY_WORD_ETC_MAP_URL = "&checkMap=true&enableCatSearch=true&enableNav=false&hits=10&page=";
	/**
	 * The business lookup leaves its id parameter open at the end of URL1, so the business id goes
	 * between URL1 and URL2. Answers fetched with SEARCH_BY_WORD_BY_BUSINESS_ID are read by
	 * parsingSearchByWordID.
	 */
	public static final String SEARCH_BY_WORD_BY_BUSINESS_URL1 = "http://searchapi.listings.example/api.jsp?txtWhat=&txtWhere=&catGroup=&id=";
	public static final String SEARCH_BY_WORD_BY_BUSINESS_URL2 = "&navs=&sortby=relevancy&language=th&checkMap=false&enableCatSearch=true&enableNav=false&hits=10&page=1";
	public static final String SEARCH_BY_WORD_LANG_URL = "&id=&navs=&language=th";
	
	/**
	 * Layout code shared across screens and read by parsingHightLight, parsingHightLightResult,
	 * parsingSearch and parsingContent when the answer arrives, not when the request was sent.
	 * Whatever value is current at that moment picks the element kind ("t1", "t2", "t3" and so
	 * on).
	 */
	public static String type;
	/**
	 * Heading handed over with "t4"/"t5" sub-lists in parsingSearch; copied at parse time for the
	 * same reason as type.
	 */
	public static String subHeadMenu;
	/**
	 * The screen that results are delivered to. Every parser casts it to Activity and tests its
	 * class, so it must be an Activity; mHandler also compares queued work against it.
	 */
	private Context contextAct;
	/**
	 * Carries XML fetches and all posts. Image downloads go through content instead, so aborting
	 * one queue leaves the other running.
	 */
	private HttpConnections conn = null;
	/**
	 * Image connection; it is fed vectors of {request id, URL} pairs through getsFirst.
	 */
	private HttpConnections content = null;
	// An update posted for the screen that was current when its answer came runs only while that
	// screen is still current; its casts of contextAct would fail on the next one.
	private Handler mHandler = new Handler() {
		@Override
		public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
			// Work posted with post() carries a null obj, so it is stamped here with the screen
			// current at posting time. A message that already has an obj keeps it.
			if(msg.obj == null) msg.obj = contextAct;
			return super.sendMessageAtTime(msg, uptimeMillis);
		}

		@Override
		public void dispatchMessage(Message msg) {
			// Runs the message only if its stamp still matches contextAct. A null stamp, left when
			// contextAct itself was null at posting time, runs regardless.
			if(msg.obj == null || msg.obj == contextAct) super.dispatchMessage(msg);
		}
	};
	/**
	 * Rows waiting for an image, keyed by the composite request id (index + kind id + URL).
	 * imageGetter fills the row and removes the entry; imageGetterError removes it without an
	 * image.
	 */
	private Hashtable<String, View> hContentElement = new Hashtable<String, View>();
	/**
	 * Bitmap cache keyed by the plain image URL. Parsers check it before queuing a download and
	 * use a hit at once. It is emptied only by onLowMemory.
	 */
	private Hashtable<String, Bitmap> hContentImg = new Hashtable<String, Bitmap>();
	/**
	 * Search rows awaiting a live-chat status, keyed by business id. A later row with the same
	 * business id replaces the earlier one.
	 */
	private Hashtable<String, View> hCheckAvailable = new Hashtable<String, View>();
	/**
	 * Prefix of presence-check ids. The business id follows it, e.g. "lcca8888B42", and
	 * parsingLiveChatAvailable strips the prefix again to find the row.
	 */
	private final String LIVE_CHAT_CHECK_AVAILABLE_ID = "lcca8888";
	
	
	/**
	 * Builds the two connections and points both at this listener. Both fields start out null, so
	 * both are created on every construction.
	 */
	public DataConnector(){
		if ( conn == null ) {
			conn = new HttpConnections();
			conn.setHttpConnectionsListener(this);
		} 
		if ( content == null ) {
			content = new HttpConnections();
			content.setHttpConnectionsListener(this);
		} 
	}
	
	/**
	 * Each screen must register itself here before its requests answer. Switching screens also
	 * makes mHandler drop updates posted for the previous screen, because their stamp no longer
	 * matches.
	 */
	public void setCurrentContextAct(Context context){
		contextAct = context;
	}
	
	/**
	 * Pending request count of the XML/post connection, as reported by it.
	 */
	public int getQueueCount(){
		return conn.numofQueue();
	}
	
	/**
	 * The same count for the image connection.
	 */
	public int getContentQueueCount(){
		return content.numofQueue();
	}
	
	/**
	 * Starts a fixed-URL request chosen by type; unknown types do nothing. An exception while
	 * queuing shows an error toast and dismisses DataResources.mLoading, which must be non-null at
	 * that point.
	 */
	public void connectTo(final String type){
		try {
			if(type.equals(HIGHTLIGHT_MENU_ID)){
				conn.get(HIGHTLIGHT_MENU_ID, MENU_HIGHTLIGHT_URL);
			}else if(type.equals(SEARCH_MENU_ID)){
				conn.get(SEARCH_MENU_ID, MENU_SEARCH_URL);
			}else if(type.equals(CONTENT_MENU_ID)){
				conn.get(CONTENT_MENU_ID, MENU_CONTENT_URL);
			}else if(type.equals(ADS_MOB_ZONE1_ID)){
				conn.get(ADS_MOB_ZONE1_ID, ADS_MOB_ZONE1_URL);
			}else if(type.equals(ADS_MOB_ZONE2_ID)){
				conn.get(ADS_MOB_ZONE2_ID, ADS_MOB_ZONE2_URL);
			}else if(type.equals(POI_SETTING_ID)){
				conn.get(POI_SETTING_ID, POI_SETTING_URL);
			}else if(type.equals(POST_COUNT_TYP_ANDROID_ID)){
				// The count hit is not sent through conn. The page is loaded in an off-screen
				// WebView with JavaScript on, so no response for this branch comes back through
				// contentData.
				WebView web = new WebView(contextAct);
				web.getSettings().setJavaScriptEnabled(true);
				web.setWebViewClient(new WebViewClient(){
					// Returning the default result lets the WebView follow redirects itself rather
					// than passing them to another app.
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						return super.shouldOverrideUrlLoading(view, url);
					}
				});
				web.loadUrl(POST_COUNT_TYP_ANDROID_URL);
			}
		} catch (Exception e) {
			mHandler.post(new Runnable() {
				public void run() {
					Toast.makeText(DataConnector.this, "การเชื่อมต่อขัดข้อง กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_LONG).show();
					DataResources.mLoading.dismiss();
				}
			});
		}
	}
	
	/**
	 * Fetches a caller-built URL under one of the listed ids. Live-chat and location ids are
	 * matched with indexOf and passed through whole, so their suffix (the business id for live
	 * chat) survives to the answer. Any other type is ignored.
	 */
	public void connectToUrl(final String type, final String url){
		try {
			if(type.equals(HIGHTLIGHT_ID)){
				conn.get(HIGHTLIGHT_ID, url);
			} else if(type.equals(HIGHTLIGHT_RESULT_DETAIL_ID)){
				conn.get(HIGHTLIGHT_RESULT_DETAIL_ID, url);
			} else if(type.equals(SEARCH_ID)){
				conn.get(SEARCH_ID, url);
			} else if(type.equals(SEARCH_BY_WORD_ID)){
				conn.get(SEARCH_BY_WORD_ID, url);
			} else if(type.equals(CONTENT_ID)){
				conn.get(CONTENT_ID, url);
			} else if(type.indexOf(LIVE_CHAT_CHECK_AVAILABLE_ID) != -1){
				conn.get(type, url);
			} else if(type.equals(SEARCH_BY_WORD_BY_BUSINESS_ID)){
				conn.get(SEARCH_BY_WORD_BY_BUSINESS_ID, url);
			} else if(type.indexOf(SEARCH_BY_TYPL_LOCATION_ID) != -1){
				conn.get(type, url);
			}
		} catch (Exception e) {
			mHandler.post(new Runnable() {
				public void run() {
					Toast.makeText(DataConnector.this, "การเชื่อมต่อขัดข้อง กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_LONG).show();
					DataResources.mLoading.dismiss();
				}
			});
		}
		
	}
	
	/**
	 * Posts an XML body, built by the caller (for example through XmlBuilders), to the endpoint
	 * for type. The id travels with the request so that contentData can send the reply to the
	 * matching parser.
	 */
	public void postToUrl(final String type, byte[] data){
		try {
			System.out.println("post to url "+type);
			if(type.equals(POST_REGISTER_USER_ID)){
				conn.post(POST_REGISTER_USER_ID, POST_REGISTER_USER_URL, data);
			} else if(type.equals(POST_LOGIN_USER_ID)){
				conn.post(POST_LOGIN_USER_ID, POST_LOGIN_USER_URL, data);
			} else if(type.equals(POST_MEMBER_ACTIVITY_STILL_LOGIN_ID) 
					|| type.equals(POST_ADD_FAVOURITE_STILL_LOGIN_ID)
					|| type.equals(POST_DEL_FAVOURITE_STILL_LOGIN_ID)
					|| type.equals(POST_SEARCH_STILL_LOGIN_ID)
					|| type.equals(POST_CHAT_STILL_LOGIN_ID)){
				// The id, not the URL, tells the five still-login checks apart when the reply
				// comes back.
				conn.post(type, POST_STILL_LOGIN_URL, data);
			} else if(type.equals(POST_ADD_FAVOURITE_ID)){
				conn.post(POST_ADD_FAVOURITE_ID, POST_ADD_FAVOURITE_URL, data);
			} else if(type.equals(POST_DEL_FAVOURITE_ID)){
				conn.post(POST_DEL_FAVOURITE_ID, POST_DEL_FAVOURITE_URL, data);
			}else if(type.equals(POST_LOGOUT_USER_ID)){
				conn.post(POST_LOGOUT_USER_ID, POST_LOGOUT_USER_URL, data);
			}else if(type.equals(POST_ALL_MY_FAV_ID)){
				conn.post(POST_ALL_MY_FAV_ID, POST_ALL_MY_FAV_URL, data);
			}else if(type.equals(POST_ALL_MY_FAV_LIST_ID)){
				conn.post(POST_ALL_MY_FAV_LIST_ID, POST_ALL_MY_FAV_LIST_URL, data);
			}else if(type.equals(POST_FORGET_PW_ID)){
				conn.post(POST_FORGET_PW_ID, POST_FORGET_PW_URL, data);
			}else if(type.equals(POST_COUNT_TYP_ANDROID_ID)){
				conn.post(POST_COUNT_TYP_ANDROID_ID, POST_COUNT_TYP_ANDROID_URL, data);
			}
		} catch (Exception e) {
			mHandler.post(new Runnable() {
				public void run() {
					Toast.makeText(DataConnector.this, "การเชื่อมต่อขัดข้อง กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_LONG).show();
					DataResources.mLoading.dismiss();
				}
			});
		}
	}
	
	
	/**
	 * Loads a set of images for a detail, map or viewer screen. Each non-empty URL already in
	 * hContentImg is delivered at once through mHandler. The rest are batched into one getsFirst
	 * call under ids of the form index + type + URL; index 2 with "img/p.jpg" gives
	 * "2sb2005img/p.jpg". Null and empty entries are skipped without shifting the index.
	 */
	public void connectToImgUrl(final String type, final String[] rawUrl){
		try {
			if(type.equals(SEARCH_BY_DETAIL_PIC_ID)){
				Vector<String[]> vImageUrl = new Vector<String[]>();
				for(int i=0;i<rawUrl.length;i++){
					if(rawUrl[i]!= null && !rawUrl[i].equals("")){
						System.out.println("----- "+rawUrl[i]);
						if(!hContentImg.containsKey(rawUrl[i])){
							// The array index is part of the id, so two equal URLs in one batch
							// still get distinct ids.
							vImageUrl.add(new String[]{i+SEARCH_BY_DETAIL_PIC_ID+rawUrl[i], rawUrl[i]});
						} else {
							// Cache hit: handed to SearchDetailActivity together with its URL, or
							// to TYPLMapActivity without it; any other screen gets nothing.
							final Bitmap contentImg = hContentImg.get(rawUrl[i]);
							if(((Activity)contextAct) instanceof SearchDetailActivity){
								final String rawUrlTemp = rawUrl[i];
								mHandler.post(new Runnable() {
									public void run() {
										SearchDetailActivity sdAct = (SearchDetailActivity)contextAct;
										sdAct.setPreviewImg(contentImg, rawUrlTemp);
									}
								});
							} else if(((Activity)contextAct) instanceof TYPLMapActivity){
								mHandler.post(new Runnable() {
									public void run() {
										TYPLMapActivity tmAct = (TYPLMapActivity)contextAct;
										tmAct.setPreviewImg(contentImg);
									}
								});
							}
						}
					}
				}
				// The uncached URLs go to the image connection. Their answers arrive in
				// contentData and reach parsingImageResult because the id contains the kind id.
				content.getsFirst(vImageUrl);
			} else if(type.equals(SEARCH_BY_DETAIL_LOGO_ID)){
				Vector<String[]> vImageUrl = new Vector<String[]>();
				for(int i=0;i<rawUrl.length;i++){
					if(rawUrl[i]!= null && !rawUrl[i].equals("")){
						if(!hContentImg.containsKey(rawUrl[i])){
							vImageUrl.add(new String[]{i+SEARCH_BY_DETAIL_LOGO_ID+rawUrl[i], rawUrl[i]});
						} else {
							final Bitmap contentImg = hContentImg.get(rawUrl[i]);
							if(((Activity)contextAct) instanceof SearchDetailActivity){
								mHandler.post(new Runnable() {
									public void run() {
										SearchDetailActivity sdAct = (SearchDetailActivity)contextAct;
										sdAct.setLogoImg(contentImg);
									}
								});
							} else if(((Activity)contextAct) instanceof TYPLMapActivity){
								mHandler.post(new Runnable() {
									public void run() {
										TYPLMapActivity tmAct = (TYPLMapActivity)contextAct;
										tmAct.setDialogLogo(contentImg);
									}
								});
							}
						}
					}
				}
				content.getsFirst(vImageUrl);
			} else if(type.equals(IMAGE_URL_BIG_ID)){
				Vector<String[]> vImageUrl = new Vector<String[]>();
				for(int i=0;i<rawUrl.length;i++){
					if(rawUrl[i]!= null && !rawUrl[i].equals("")){
						if(!hContentImg.containsKey(rawUrl[i])){
							vImageUrl.add(new String[]{i+IMAGE_URL_BIG_ID+rawUrl[i], rawUrl[i]});
						} else {
							final Bitmap contentImg = hContentImg.get(rawUrl[i]);
							// Only ImageViewerActivity takes a cached big image.
							if(((Activity)contextAct) instanceof ImageViewerActivity){
								mHandler.post(new Runnable() {
									public void run() {
										ImageViewerActivity ivAct = (ImageViewerActivity)contextAct;
										ivAct.setImgBig(contentImg);
									}
								});
							}
						}
					}
				}
				content.getsFirst(vImageUrl);
			}
		} catch (Exception e) {
			System.out.println(e.toString());
			mHandler.post(new Runnable() {
				public void run() {
					Toast.makeText(DataConnector.this, "การเชื่อมต่อขัดข้อง กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_LONG).show();
					DataResources.mLoading.dismiss();
				}
			});
		}
	}
	
	/**
	 * Clears the queues of both connections, the image connection first.
	 */
	public void abortAllHttpConnection(){
		content.abortAllRequest();
		conn.abortAllRequest();
	}
	
	/**
	 * Calls aborting on the image connection only; conn is untouched.
	 */
	public void abortContentHttpConnection(){
		content.aborting();
	}
	
	/**
	 * Calls aborting on the XML/post connection only; content is untouched.
	 */
	public void abortConnHttpConnection(){
		conn.aborting();
	}
	
	/**
	 * Drops every cached bitmap. Rows already showing one keep it, and later requests download
	 * again.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		hContentImg.clear();
	}
	
	@Override
	public void contentData(String id, byte[] data) {
		try {
			System.out.println("content data "+id);
			// Ads XML. Its images come back under ids that contain these ids and take the indexOf
			// branch further down.
			if(id.equals(ADS_MOB_ZONE1_ID) || id.equals(ADS_MOB_ZONE2_ID)){
				parsingAds(id, data);
			} else if(id.equals(HIGHTLIGHT_MENU_ID)){
				parsingHightLightMenu(id, data);
			} else if(id.equals(SEARCH_MENU_ID) || id.equals(CONTENT_MENU_ID)){
				parsingSearchOrContentMenu(id, data);
			} else if(id.equals(HIGHTLIGHT_ID)){
				parsingHightLight(id, data);
			} else if(id.equals(HIGHTLIGHT_RESULT_DETAIL_ID)){
				parsingHightLightResult(id, data);
			} else if(id.equals(SEARCH_ID)){
				parsingSearch(id, data);
			} else if(id.equals(SEARCH_BY_WORD_ID) || id.indexOf(SEARCH_BY_TYPL_LOCATION_ID) != -1 || id.equals(POST_ALL_MY_FAV_LIST_ID)){
				parsingSearchByWord(id, data);
			} else if(id.equals(SEARCH_BY_WORD_BY_BUSINESS_ID)){
				parsingSearchByWordID(id, data);
			} else if(id.indexOf(SEARCH_BY_DETAIL_PIC_ID) != -1 
					|| id.indexOf(SEARCH_BY_DETAIL_LOGO_ID) != -1
					|| id.indexOf(ADS_MOB_ZONE1_ID) != -1
					|| id.indexOf(ADS_MOB_ZONE2_ID) != -1 
					|| id.indexOf(IMAGE_URL_BIG_ID) != -1){
				parsingImageResult(id, data);
			} else if(id.equals(CONTENT_ID)){
				parsingContent(id, data);
			}  else if(id.equals(POST_REGISTER_USER_ID)){
				parsingRegisterData(id, data);
			} else if(id.equals(POST_LOGIN_USER_ID)){
				parsingLogInData(id, data);
			} else if(id.equals(POST_MEMBER_ACTIVITY_STILL_LOGIN_ID) 
					|| id.equals(POST_ADD_FAVOURITE_STILL_LOGIN_ID)
					|| id.equals(POST_DEL_FAVOURITE_STILL_LOGIN_ID)
					|| id.equals(POST_SEARCH_STILL_LOGIN_ID)
					|| id.equals(POST_CHAT_STILL_LOGIN_ID)){
				parsingStillLoginData(id, data);
			} else if(id.equals(POST_ADD_FAVOURITE_ID) || id.equals(POST_DEL_FAVOURITE_ID)){
				parsingFavourite(id, data);
			} else if(id.equals(POST_LOGOUT_USER_ID)){
				parsingLogoutData(id, data);
			} else if(id.equals(POST_ALL_MY_FAV_ID)){
				parsingAllMyFavId(id, data);
			} else if(id.equals(POI_SETTING_ID)){
				parsingPOISetting(id, data);
			} else if(id.indexOf(LIVE_CHAT_CHECK_AVAILABLE_ID) != -1){
				parsingLiveChatAvailable(id, data);
			} else if(id.equals(POST_FORGET_PW_ID)){
				parsingForgetPw(id, data);
			} else if(id.equals(POST_COUNT_TYP_ANDROID_ID)){
				parsingPostCountTYPAndroid(id, data);
			} else {
				//set image
				imageGetter(id, data);
			}
		} catch (Exception e) {
			// Parse failures end here, including a NullPointerException from a missing XML
			// element. A toast is posted and the loading dialog is dismissed.
			System.out.println("contentData "+e.toString());
			mHandler.post(new Runnable() {
				public void run() {
					// If the dismissal throws, for example because DataResources.mLoading is null,
					// the catch shows the same toast a second time.
					try {
						Toast.makeText(DataConnector.this, "ข้อมูลผิดพลาด กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_LONG).show();
						DataResources.mLoading.dismiss();
					} catch(Exception e){
						Toast.makeText(DataConnector.this, "ข้อมูลผิดพลาด กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_LONG).show();
					}
				}
			});
		}
		
		
	}

	@Override
	public void errorEvent(String id, String description) {
		if(id.equals(HIGHTLIGHT_ID) 
				|| id.equals(HIGHTLIGHT_RESULT_DETAIL_ID)
				|| id.equals(HIGHTLIGHT_MENU_ID)
				|| id.equals(CONTENT_MENU_ID)
				|| id.equals(SEARCH_ID)
				|| id.equals(SEARCH_MENU_ID)
				|| id.equals(SEARCH_BY_WORD_ID)
				|| id.equals(CONTENT_ID)
				|| id.equals(POST_REGISTER_USER_ID)
				|| id.equals(POST_LOGIN_USER_ID)
				|| id.equals(POST_MEMBER_ACTIVITY_STILL_LOGIN_ID)
				|| id.equals(POST_ADD_FAVOURITE_STILL_LOGIN_ID)
				|| id.equals(POST_ADD_FAVOURITE_ID)
				|| id.equals(POST_DEL_FAVOURITE_STILL_LOGIN_ID)
				|| id.equals(POST_DEL_FAVOURITE_ID)
				|| id.equals(POST_LOGOUT_USER_ID)
				|| id.equals(POST_ALL_MY_FAV_ID)
				|| id.equals(POST_ALL_MY_FAV_LIST_ID)){
			mHandler.post(new Runnable() {
				public void run() {
					Toast.makeText(DataConnector.this, "การเชื่อมต่อขัดข้อง กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_LONG).show();
					DataResources.mLoading.dismiss();
				}
			});
		} else {
			//set fail image
			imageGetterError(id);
		}
	}

	/**
	 * Reads an ads feed: each <media> child is an image URL and each <url> child is the target for
	 * the banner. Uncached images are fetched; a cached one is shown straight away.
	 */
	private void parsingAds(String id, byte[] data)throws Exception {
		String xmlstr;
		try {
			// UTF-8 first; the fallback uses the platform default charset. The same decoding step
			// opens every parser below.
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		
		// A missing <ads> element throws here, and contentData reports a data error.
		Vector<kXMLElement> vItems = xml.getChild("ads").getChildren();
		Vector<String[]> vImageUrl = new Vector<String[]>();
		
		String urlBanner = "";
		Bitmap contentImg = null;
		
		for(int i=0;i<vItems.size(); i++){
			kXMLElement item = vItems.elementAt(i);
			if ( item.getTagName().equals("media") ) 
	        {
				String urlAds = item.getContents();
				if(urlAds!= null && !urlAds.equals("")){
					if(!hContentImg.containsKey(urlAds)){
						// The image answer comes back under an id such as "0ads0002img/b.png", and
						// parsingImageResult stores it under "img/b.png".
						vImageUrl.add(new String[]{i+id+urlAds, urlAds});
					} else {
						// When several media URLs are cached, the last one read wins.
						contentImg = hContentImg.get(urlAds);
					}
				}
	        } else if ( item.getTagName().equals("url") ) 
	        {
	        	urlBanner = item.getContents();
	        }
		}
		
		// No request is made when every image was cached or none was listed.
		if(vImageUrl.size()>0) content.getsFirst(vImageUrl);
		
		// Final copies for the posted runnables. contentImg stays null unless a media URL hit the
		// cache.
		final Bitmap contentImgTemp = contentImg;
		final String urlBannerTemp = urlBanner;
		// The splash screen gets only the image, with no target URL. The other screens always get
		// the target (possibly empty) and also the image when one was cached.
		if(((Activity)contextAct) instanceof SplashActivity){
			System.out.println("Data Result in SplashActivity");
			mHandler.post(new Runnable() {
				public void run() {
					SplashActivity spAct = (SplashActivity)contextAct;
					if(contentImgTemp != null) spAct.setSplashAds(contentImgTemp);
				}
			});
		} else if(((Activity)contextAct) instanceof HightLightActivity){
			System.out.println("Data Result in HightLightActivity");
			mHandler.post(new Runnable() {
				public void run() {
					HightLightActivity hlAct = (HightLightActivity)contextAct;
					if(contentImgTemp != null) hlAct.setBanner(contentImgTemp);
					hlAct.setURLBanner(urlBannerTemp);
				}
			});
		} else if(((Activity)contextAct) instanceof HightLightResultActivity){
			System.out.println("Data Result in HightLightResultActivity");
			mHandler.post(new Runnable() {
				public void run() {
					HightLightResultActivity hlrAct = (HightLightResultActivity)contextAct;
					if(contentImgTemp != null) hlrAct.setBanner(contentImgTemp);
					hlrAct.setURLBanner(urlBannerTemp);
				}
			});
		} else if(((Activity)contextAct) instanceof SearchActivity){
			System.out.println("Data Result in SearchActivity");
			mHandler.post(new Runnable() {
				public void run() {
					SearchActivity sAct = (SearchActivity)contextAct;
					if(contentImgTemp != null) sAct.setBanner(contentImgTemp);
					sAct.setURLBanner(urlBannerTemp);
				}
			});
		} else if(((Activity)contextAct) instanceof SearchResultActivity){
			System.out.println("Data Result in SearchResultActivity");
			mHandler.post(new Runnable() {
				public void run() {
					SearchResultActivity srAct = (SearchResultActivity)contextAct;
					if(contentImgTemp != null) srAct.setBanner(contentImgTemp);
					srAct.setURLBanner(urlBannerTemp);
				}
			});
		} else if(((Activity)contextAct) instanceof ContentActivity){
			System.out.println("Data Result in ContentActivity");
			mHandler.post(new Runnable() {
				public void run() {
					ContentActivity ctAct = (ContentActivity)contextAct;
					if(contentImgTemp != null) ctAct.setBanner(contentImgTemp);
					ctAct.setURLBanner(urlBannerTemp);
				}
			});
		} else if(((Activity)contextAct) instanceof ContentResultActivity){
			System.out.println("Data Result in ContentResultActivity");
			mHandler.post(new Runnable() {
				public void run() {
					ContentResultActivity ctrAct = (ContentResultActivity)contextAct;
					if(contentImgTemp != null) ctrAct.setBanner(contentImgTemp);
					ctrAct.setURLBanner(urlBannerTemp);
				}
			});
		} else if(((Activity)contextAct) instanceof FavMainActivity){
			System.out.println("Data Result in FavMainActivity");
			mHandler.post(new Runnable() {
				public void run() {
					FavMainActivity fmrAct = (FavMainActivity)contextAct;
					if(contentImgTemp != null) fmrAct.setBanner(contentImgTemp);
					fmrAct.setURLBanner(urlBannerTemp);
				}
			});
		}
	}
	
	/**
	 * Builds the tab row of the highlight screen. Each <item> must have title, link and stype
	 * children; otherwise getContents is called on null and the whole answer fails in contentData.
	 */
	private void parsingHightLightMenu(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		
		Vector<kXMLElement> vItems = xml.getChild("channel").getChildren();
		final Vector<View> vElement = new Vector<View>();
		// This local type, read from the channel, shadows the static field. Only "t0" produces
		// tabs; any other value yields an empty list.
		final String type = ((kXMLElement)xml.getChild("channel").getChild("type")).getContents();
		
		for(int i=0;i<vItems.size(); i++){
			kXMLElement item = vItems.elementAt(i);
			if ( item.getTagName().equals("item") ) 
	        {
				String title = ((kXMLElement)item.getChild("title")).getContents();
				String link = ((kXMLElement)item.getChild("link")).getContents();
				String stype = ((kXMLElement)item.getChild("stype")).getContents();
				if(type.equals("t0")){
					HightLightTabElement hltElement = (HightLightTabElement)UiContainer.hightLightTabElementBuilder(contextAct, title, stype, link);
					vElement.add(hltElement);
				}
	        }
		}
		
		// Tabs go only to HightLightActivity; on any other screen the parsed list is dropped.
		if(((Activity)contextAct) instanceof HightLightActivity){
			System.out.println("Data Result in HightLightActivity");
			mHandler.post(new Runnable() {
				public void run() {
					HightLightActivity hlAct = (HightLightActivity)contextAct;
					hlAct.setMenuViewComing(vElement);
					DataResources.mLoading.dismiss();
				}
			});
		}
		
	}
	
	/**
	 * Builds the icon menus of the search and content screens from one format. For "t0" each item
	 * gets a MenuElement. Its icon comes from hContentImg when cached, is downloaded later when
	 * not, or is left out when the item has no image.
	 */
	private void parsingSearchOrContentMenu(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		
		Vector<kXMLElement> vItems = xml.getChild("channel").getChildren();
		final Vector<View> vElement = new Vector<View>();
		final Vector<String[]> vImageUrl = new Vector<String[]>();
		// Local type read from the channel; as in the highlight menu, only "t0" builds elements.
		final String type = ((kXMLElement)xml.getChild("channel").getChild("type")).getContents();
		
		for(int i=0;i<vItems.size(); i++){
			kXMLElement item = vItems.elementAt(i);
			if ( item.getTagName().equals("item") ) 
	        {
				String title = ((kXMLElement)item.getChild("title")).getContents();
				String image = ((kXMLElement)item.getChild("image")).getContents();
				String link = ((kXMLElement)item.getChild("link")).getContents();
				String stype = ((kXMLElement)item.getChild("stype")).getContents();
				
				if(image!= null && !image.equals("")){
					// First time this URL is seen: the row is parked in hContentElement under the
					// same composite id as the download, so imageGetter can find it. For example,
					// item 4 with "img/i.png" under SEARCH_MENU_ID gives "4sb2001img/i.png".
					if(!hContentImg.containsKey(image)){
						vImageUrl.add(new String[]{i+id+image, image});
						if(type.equals("t0")){
							MenuElement mElement = (MenuElement)UiContainer.menuElementBuilder(contextAct, title, stype, link);
							vElement.add(mElement);
							hContentElement.put(i+id+image, mElement);
						}
					} else {
						if(type.equals("t0")){
							MenuElement mElement = (MenuElement)UiContainer.menuElementBuilder(contextAct, title, stype, link);
							// A cached icon is set before the row is shown, so there is no request
							// and no parking.
							mElement.setIcon(hContentImg.get(image));
							vElement.add(mElement);
						}
					}
				} else {
					if(type.equals("t0")){
						MenuElement mElement = (MenuElement)UiContainer.menuElementBuilder(contextAct, title, stype, link);
						vElement.add(mElement);
					}
				}
	        }
		}
		if(vImageUrl.size()>0) content.getsFirst(vImageUrl);
		
		if(((Activity)contextAct) instanceof SearchActivity){
			System.out.println("Data Result in SearchActivity");
			mHandler.post(new Runnable() {
				public void run() {
					SearchActivity sAct = (SearchActivity)contextAct;
					sAct.setViewComing(vElement);
					// The loading dialog is null-checked here, while the content branch calls
					// dismiss directly.
					if(DataResources.mLoading != null) DataResources.mLoading.dismiss();
				}
			});
		} else if(((Activity)contextAct) instanceof ContentActivity){
			System.out.println("Data Result in ContentActivity");
			mHandler.post(new Runnable() {
				public void run() {
					ContentActivity cAct = (ContentActivity)contextAct;
					cAct.setViewComing(vElement);
					DataResources.mLoading.dismiss();
				}
			});
		}
		
	}
	
	
	/**
	 * Builds highlight list rows. Unlike the menu parsers it reads the static type field, which
	 * must be "t1" for rows to be built.
	 */
	private void parsingHightLight(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		
		Vector<kXMLElement> vItems = xml.getChild("channel").getChildren();
		final Vector<View> vElement = new Vector<View>();
		final Vector<String[]> vImageUrl = new Vector<String[]>();
		for(int i=0;i<vItems.size(); i++)
		{
			kXMLElement item = vItems.elementAt(i);
			if ( item.getTagName().equals("item") ) 
	        {
				String title = ((kXMLElement)item.getChild("title")).getContents();
				String description = ((kXMLElement)item.getChild("description")).getContents();
				String link = ((kXMLElement)item.getChild("link")).getContents();
				String urlImgSmall = ((kXMLElement)item.getChild("image")).getContents();
				String urlImgBig = ((kXMLElement)item.getChild("imagebig")).getContents();
				String stype = ((kXMLElement)item.getChild("stype")).getContents();
				
				if(urlImgSmall!= null && !urlImgSmall.equals("")){
					if(!hContentImg.containsKey(urlImgSmall)){
						vImageUrl.add(new String[]{i+id+urlImgSmall, urlImgSmall});
						// Uncached thumbnail: the row is parked under the download's composite id,
						// and imageGetter sets the image when it arrives. urlImgBig is passed to
						// the builder as well.
						if(type.equals("t1")){
							ContentElement ctElement = (ContentElement)UiContainer.contentElementBuilder(contextAct, title, description, link, urlImgBig, stype);
							vElement.add(ctElement);
							hContentElement.put(i+id+urlImgSmall, ctElement);
						}
					} else {
						if(type.equals("t1")){
							ContentElement ctElement = (ContentElement)UiContainer.contentElementBuilder(contextAct, title, description, link, urlImgBig, stype);
							ctElement.setImage(hContentImg.get(urlImgSmall));
							vElement.add(ctElement);
						}
					}
				} else {
					if(type.equals("t1")){
						ContentElement ctElement = (ContentElement)UiContainer.contentElementBuilder(contextAct, title, description, link, urlImgBig, stype);
						vElement.add(ctElement);
					}
				}
	        }
		}
		if(vImageUrl.size()>0) content.getsFirst(vImageUrl);
		
		if(((Activity)contextAct) instanceof HightLightActivity){
			System.out.println("Data Result in HightLightActivity");
			mHandler.post(new Runnable() {
				public void run() {
					HightLightActivity hlAct = (HightLightActivity)contextAct;
					hlAct.setViewComing(vElement);
					DataResources.mLoading.dismiss();
				}
			});
		}
		
	}
	
	
	/**
	 * Builds the single full-text view of a highlight detail. Children are scanned tag by tag, so
	 * absent tags leave the empty defaults. Only the last item's element is delivered, because fcE
	 * is reassigned for each item.
	 */
	private void parsingHightLightResult(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		
		FullContentElement fcE = null;
		Vector<kXMLElement> vItems = xml.getChild("channel").getChildren();
		final Vector<String[]> vImageUrl = new Vector<String[]>();
		for(int i=0;i<vItems.size(); i++)
		{
			kXMLElement item = vItems.elementAt(i);
			if ( item.getTagName().equals("item") ) 
	        {
				String title = "";
				String description = "";
				String urlImgBig = "";
				
				Vector<kXMLElement> vInnerItem = item.getChildren();
				for(int j=0;j<vInnerItem.size(); j++) {
					kXMLElement innerItem = vInnerItem.elementAt(j);
					if(innerItem.getTagName().equals("title")){
						title = ((kXMLElement)item.getChild("title")).getContents();
					} else if(innerItem.getTagName().equals("description")){
						description  = ((kXMLElement)item.getChild("description")).getContents();
					} else if(innerItem.getTagName().equals("imagebig")){
						// Both <imagebig> and <image> fill urlImgBig, so whichever comes later in
						// the item wins.
						urlImgBig = ((kXMLElement)item.getChild("imagebig")).getContents();
					} else if(innerItem.getTagName().equals("image")){
						urlImgBig = ((kXMLElement)item.getChild("image")).getContents();
					}
				}
	
				if(urlImgBig!= null && !urlImgBig.equals("")){
					if(!hContentImg.containsKey(urlImgBig)){
						vImageUrl.add(new String[]{i+id+urlImgBig, urlImgBig});
						// Without a cached image the element is parked, and imageGetter's detail
						// branch attaches its picture later.
						if(type.equals("t2")){
							fcE = new FullContentElement(contextAct, title, description);
							hContentElement.put(i+id+urlImgBig, fcE);
						}
					} else {
						if(type.equals("t2") && hContentImg.containsKey(urlImgBig)){
							fcE = new FullContentElement(contextAct, title, description);
							ImageView imgView = new ImageView(contextAct);
							final Bitmap contentImg = hContentImg.get(urlImgBig);
							imgView.setImageBitmap(contentImg);
							// Cached case: the bitmap's own width and height go to setFullImage
							// with the ImageView.
							fcE.setFullImage(imgView, contentImg.getWidth(), contentImg.getHeight());
						}
					}
				} else {
					if(type.equals("t2")){
						fcE = new FullContentElement(contextAct, title, description);
					}
				}
	        }
		}
		if(vImageUrl.size()>0) content.getsFirst(vImageUrl);
		
		// Null when type was not "t2" or the channel had no item; in that case nothing is passed
		// on.
		final FullContentElement fcETemp = fcE;
		if(((Activity)contextAct) instanceof HightLightResultActivity){
			System.out.println("Data Result in HightLightResultActivity");
			mHandler.post(new Runnable() {
				public void run() {
					HightLightResultActivity hlrAct = (HightLightResultActivity)contextAct;
					if(type.equals("t2")){
						hlrAct.setViewComing(fcETemp);
					}
					DataResources.mLoading.dismiss();
				}
			});
		}
		
	}
	
	/**
	 * Delivers images requested under composite ids. The current screen decides which kind id it
	 * accepts, and the URL after that id becomes the cache key: "1sb2005img/p.jpg" gives
	 * "img/p.jpg". An image whose kind the screen does not accept is decoded and then dropped
	 * without being cached.
	 */
	private void parsingImageResult(String id, byte[] data) throws Exception {
		// decodeByteArray returns null for bytes it cannot decode. Hashtable.put then throws
		// NullPointerException, and contentData shows the data error.
		final Bitmap contentImg = BitmapFactory.decodeByteArray (data, 0, data.length);
		
		if(((Activity)contextAct) instanceof SplashActivity){
			System.out.println("Data Result in SplashActivity");
			// The splash screen takes only zone 1 ads; each other banner screen takes only zone 2.
			if(id.indexOf(ADS_MOB_ZONE1_ID) != -1){
				String imgKey = id.substring( id.indexOf(ADS_MOB_ZONE1_ID)+ADS_MOB_ZONE1_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						SplashActivity spAct = (SplashActivity)contextAct;
						spAct.setSplashAds(contentImg);
					}
				});
			}
		} else if(((Activity)contextAct) instanceof HightLightActivity){
			System.out.println("Data Result in HightLightActivity");
			if(id.indexOf(ADS_MOB_ZONE2_ID) != -1){
				String imgKey = id.substring( id.indexOf(ADS_MOB_ZONE2_ID)+ADS_MOB_ZONE2_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						HightLightActivity hlAct = (HightLightActivity)contextAct;
						hlAct.setBanner(contentImg);
					}
				});
			}
		} else if(((Activity)contextAct) instanceof HightLightResultActivity){
			System.out.println("Data Result in HightLightResultActivity");
			if(id.indexOf(ADS_MOB_ZONE2_ID) != -1){
				String imgKey = id.substring( id.indexOf(ADS_MOB_ZONE2_ID)+ADS_MOB_ZONE2_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						HightLightResultActivity hlrAct = (HightLightResultActivity)contextAct;
						hlrAct.setBanner(contentImg);
					}
				});
			}
		} else if(((Activity)contextAct) instanceof SearchActivity){
			System.out.println("Data Result in SearchActivity");
			if(id.indexOf(ADS_MOB_ZONE2_ID) != -1){
				String imgKey = id.substring( id.indexOf(ADS_MOB_ZONE2_ID)+ADS_MOB_ZONE2_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						SearchActivity sAct = (SearchActivity)contextAct;
						sAct.setBanner(contentImg);
					}
				});
			}
		} else if(((Activity)contextAct) instanceof ContentActivity){
			System.out.println("Data Result in ContentActivity");
			if(id.indexOf(ADS_MOB_ZONE2_ID) != -1){
				String imgKey = id.substring( id.indexOf(ADS_MOB_ZONE2_ID)+ADS_MOB_ZONE2_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						ContentActivity ctAct = (ContentActivity)contextAct;
						ctAct.setBanner(contentImg);
					}
				});
			}
		} else if(((Activity)contextAct) instanceof ContentResultActivity){
			System.out.println("Data Result in ContentResultActivity");
			if(id.indexOf(ADS_MOB_ZONE2_ID) != -1){
				String imgKey = id.substring( id.indexOf(ADS_MOB_ZONE2_ID)+ADS_MOB_ZONE2_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						ContentResultActivity ctrAct = (ContentResultActivity)contextAct;
						ctrAct.setBanner(contentImg);
					}
				});
			}
		} else if(((Activity)contextAct) instanceof SearchResultActivity){
			System.out.println("Data Result in SearchResultActivity");
			if(id.indexOf(ADS_MOB_ZONE2_ID) != -1){
				String imgKey = id.substring( id.indexOf(ADS_MOB_ZONE2_ID)+ADS_MOB_ZONE2_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						SearchResultActivity srAct = (SearchResultActivity)contextAct;
						srAct.setBanner(contentImg);
					}
				});
			}
		} else if(((Activity)contextAct) instanceof FavMainActivity){
			System.out.println("Data Result in FavMainActivity");
			if(id.indexOf(ADS_MOB_ZONE2_ID) != -1){
				String imgKey = id.substring( id.indexOf(ADS_MOB_ZONE2_ID)+ADS_MOB_ZONE2_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						FavMainActivity fmAct = (FavMainActivity)contextAct;
						fmAct.setBanner(contentImg);
					}
				});
			}
		} else if(((Activity)contextAct) instanceof TYPLMapActivity){
			System.out.println("Data Result in TYPLMapActivity");
			// The map screen takes both preview pictures and logos.
			if(id.indexOf(SEARCH_BY_DETAIL_PIC_ID) != -1){
				String imgKey = id.substring( id.indexOf(SEARCH_BY_DETAIL_PIC_ID)+SEARCH_BY_DETAIL_PIC_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						TYPLMapActivity tmAct = (TYPLMapActivity)contextAct;
						tmAct.setPreviewImg(contentImg);
					}
				});
			} else if(id.indexOf(SEARCH_BY_DETAIL_LOGO_ID) != -1){
				String imgKey = id.substring( id.indexOf(SEARCH_BY_DETAIL_LOGO_ID)+SEARCH_BY_DETAIL_LOGO_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						TYPLMapActivity tmAct = (TYPLMapActivity)contextAct;
						tmAct.setDialogLogo(contentImg);
					}
				});
			}
		} else if(((Activity)contextAct) instanceof SearchDetailActivity){
			System.out.println("Data Result in SearchDetailActivity");
			if(id.indexOf(SEARCH_BY_DETAIL_PIC_ID) != -1){
				String imgKey = id.substring( id.indexOf(SEARCH_BY_DETAIL_PIC_ID)+SEARCH_BY_DETAIL_PIC_ID.length());
				hContentImg.put(imgKey, contentImg);
				// The detail screen's preview setter also receives the URL key, as in
				// connectToImgUrl's cached path.
				final String imgKeyTemp = imgKey;
				mHandler.post(new Runnable() {
					public void run() {
						SearchDetailActivity sdAct = (SearchDetailActivity)contextAct;
						sdAct.setPreviewImg(contentImg, imgKeyTemp);
					}
				});
			} else if(id.indexOf(SEARCH_BY_DETAIL_LOGO_ID) != -1){
				String imgKey = id.substring( id.indexOf(SEARCH_BY_DETAIL_LOGO_ID)+SEARCH_BY_DETAIL_LOGO_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						SearchDetailActivity sdAct = (SearchDetailActivity)contextAct;
						sdAct.setLogoImg(contentImg);
					}
				});
			}
		} else if(((Activity)contextAct) instanceof ImageViewerActivity){
			System.out.println("Data Result in ImageViewerActivity");
			if(id.indexOf(IMAGE_URL_BIG_ID) != -1){
				String imgKey = id.substring( id.indexOf(IMAGE_URL_BIG_ID)+IMAGE_URL_BIG_ID.length());
				hContentImg.put(imgKey, contentImg);
				mHandler.post(new Runnable() {
					public void run() {
						ImageViewerActivity ivAct = (ImageViewerActivity)contextAct;
						ivAct.setImgBig(contentImg);
					}
				});
			}
		}
		
	}
	
	/**
	 * Builds category lists for the search screen. Children are read tag by tag, so a missing tag
	 * keeps its empty default. The static type decides the element kind.
	 */
	private void parsingSearch(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		
		Vector<kXMLElement> vItems = xml.getChild("channel").getChildren();
		final Vector<View> vElement = new Vector<View>();
		final Vector<String[]> vImageUrl = new Vector<String[]>();
		for(int i=0;i<vItems.size(); i++)
		{
			kXMLElement item = vItems.elementAt(i);
			if ( item.getTagName().equals("item") ) 
	        {
				// Title is read directly with getChild, so an item without one makes the whole
				// answer fail.
				String title = ((kXMLElement)item.getChild("title")).getContents();
				
				String stype = "";
				String description = "";
				String link = "";
				String tel = "";
				String email = "";
				String website = "";
				String[] imgUrl = new String[3];
				String lat = "";
				String lon = "";
				String video = "";
				String urlImgSmall = "";
				
				Vector<kXMLElement> vInnerItem = item.getChildren();
				for(int j=0;j<vInnerItem.size(); j++) {
					kXMLElement innerItem = vInnerItem.elementAt(j);
					if(innerItem.getTagName().equals("description")){
						description  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("link")){
						link  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("stype")){
						stype  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("tel")){
						tel  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("email")){
						email  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("website")){
						website  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("picturet1")){
						imgUrl[0]  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("picturet2")){
						imgUrl[1]  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("picturet3")){
						imgUrl[2]  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("latitude")){
						lat  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("longitude")){
						lon  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("video")){
						video  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("image")){
						urlImgSmall = ((kXMLElement)item.getChild("image")).getContents();
					}
				}
				
				// "t1": content rows with thumbnails, parked under composite ids when uncached, as
				// in parsingHightLight.
				if(type.equals("t1")){
					if(urlImgSmall!= null && !urlImgSmall.equals("")){
						if(!hContentImg.containsKey(urlImgSmall)){
							vImageUrl.add(new String[]{i+id+urlImgSmall, urlImgSmall});
							ContentElement ctElement = (ContentElement)UiContainer.contentElementBuilder(contextAct, title, description, link, "", stype);
							vElement.add(ctElement);
							hContentElement.put(i+id+urlImgSmall, ctElement);
						} else {
							ContentElement ctElement = (ContentElement)UiContainer.contentElementBuilder(contextAct, title, description, link, "", stype);
							ctElement.setImage(hContentImg.get(urlImgSmall));
							vElement.add(ctElement);
						}
					} else {
							ContentElement ctElement = (ContentElement)UiContainer.contentElementBuilder(contextAct, title, description, link, "", stype);
							vElement.add(ctElement);
					}
				} else if(type.equals("t3")){
					// "t3": telephone rows built from title, description and tel; no image is
					// requested.
					TelephoneElement telE = (TelephoneElement)UiContainer.telephoneElementBuilder(contextAct, title, description, tel);
					vElement.add(telE);
				} else if(type.equals("t5") || type.equals("t4")){
					// "t4"/"t5": menu rows with a 20-pixel left padding, fetched and parked like
					// the other image rows.
					if(urlImgSmall!= null && !urlImgSmall.equals("")){
						if(!hContentImg.containsKey(urlImgSmall)){
							vImageUrl.add(new String[]{i+id+urlImgSmall, urlImgSmall});
							MenuElement mElement = (MenuElement)UiContainer.menuElementBuilder(contextAct, title, stype, link);
							mElement.setPadding(20, 2, 2, 2);
							vElement.add(mElement);
							// MenuElements parked here share the SEARCH_ID prefix with content
							// rows, which is why imageGetter checks the row's class before setting
							// the image.
							hContentElement.put(i+id+urlImgSmall, mElement);
						} else {
							MenuElement mElement = (MenuElement)UiContainer.menuElementBuilder(contextAct, title, stype, link);
							mElement.setPadding(20, 2, 2, 2);
							mElement.setIcon(hContentImg.get(urlImgSmall));
							vElement.add(mElement);
						}
					} else {
						MenuElement mElement = (MenuElement)UiContainer.menuElementBuilder(contextAct, title, stype, link);
						mElement.setPadding(20, 2, 2, 2);
						vElement.add(mElement);
					}
				}
				
	        }
		}
		if(vImageUrl.size()>0) content.getsFirst(vImageUrl);
		
		
		if(((Activity)contextAct) instanceof SearchActivity){
			System.out.println("Data Result in SearchActivity");
			// type and subHeadMenu are static and can change before the runnable runs, so their
			// current values are captured here.
			final String typeTemp = type;
			final String subHeadMenuTemp = subHeadMenu;
			mHandler.post(new Runnable() {
				public void run() {
					SearchActivity sAct = (SearchActivity)contextAct;
					// "t1"/"t3" replace the main list, and "t4"/"t5" open a sub-list under
					// subHeadMenu. Other types deliver nothing but still close the loading dialog.
					if(typeTemp.equals("t1") || typeTemp.equals("t3")){
						sAct.setViewComing(vElement);
					} else if(typeTemp.equals("t5") || typeTemp.equals("t4")){
						sAct.setSubViewComing(vElement,subHeadMenuTemp);
					}
					if(DataResources.mLoading != null) DataResources.mLoading.dismiss();
				}
			});
		}
		
		
	}
	
	
	private void parsingSearchByWord(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		
		// All five header elements are required; a missing one throws, and contentData reports a
		// data error.
		final String txtWhat = ((kXMLElement)xml.getChild("txtwhat")).getContents();
		final String txtWhere = ((kXMLElement)xml.getChild("txtwhere")).getContents();
		final String total = ((kXMLElement)xml.getChild("total")).getContents();
		final String totalPages = ((kXMLElement)xml.getChild("totalpages")).getContents();
		final String catGroup = ((kXMLElement)xml.getChild("catGroup")).getContents();
		
		Vector<kXMLElement> vItems = xml.getChild("documents").getChildren();
		final Vector<View> vElement = new Vector<View>();
		for(int i=0;i<vItems.size(); i++)
		{
			kXMLElement item = vItems.elementAt(i);
			if ( item.getTagName().equals("document") ) 
	        {
				final String businessId = ((kXMLElement)item.getChild("businessid")).getContents();
				// businessid, custnamet and headingnamet must be present. The name is passed
				// through DataResources.replaceStringArray with the <b> and </b> markers and an
				// empty replacement.
				final String custnamet = DataResources.replaceStringArray(new String[]{"<b>","</b>"}, "", ((kXMLElement)item.getChild("custnamet")).getContents());
				final String headingnamet = ((kXMLElement)item.getChild("headingnamet")).getContents();
				
				String customerType = "";
				String tel = "";
				String email = "";
				String webUrl = "";
				String prodesc = "";
				// Nine picture slots for picturet1 to picturet9; absent or empty ones stay null.
				String[] imgUrl = new String[9];
				String lat = "";
				String lng = "";
				String video = "";
				String logo = "";
				String productdesct1 = "";
				String productdesct2 = "";
				String productdesct3 = "";
				String productdesct4 = "";
				String productdesct5 = "";
				String productdesct6 = "";
				String productdesct7 = "";
				String productdesct8 = "";
				String productdesct9 = "";
				String fax = "";
				String soit = "";
				String roadt = "";
				String addrt = "";
				String subdistrictnamet = "";
				String districtnamet = "";
				String citynamet = "";
				String postcode = "";
				String userlist = "";
				
				Vector<kXMLElement> vInnerItem = item.getChildren();
				for(int j=0;j<vInnerItem.size(); j++) {
					kXMLElement innerItem = vInnerItem.elementAt(j);
					if(innerItem.getTagName().equals("proddesct")){
						// Each optional tag is copied only when it is non-empty, so an empty tag
						// leaves the "" default in place.
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							prodesc = DataResources.replaceStringArray(new String[]{"<b>","</b>"}, "", innerItem.getContents());
						}
					}  else if(innerItem.getTagName().equals("customertype")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							customerType = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("telno")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							tel = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("email")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							email = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("website")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							webUrl = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("picturet1")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							imgUrl[0] = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("picturet2")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							imgUrl[1] = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("picturet3")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							imgUrl[2] = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("picturet4")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							imgUrl[3] = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("picturet5")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							imgUrl[4] = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("picturet6")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							imgUrl[5] = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("picturet7")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							imgUrl[6] = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("picturet8")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							imgUrl[7] = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("picturet9")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							imgUrl[8] = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("latitude")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							lat = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("longitude")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							lng = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("vdot")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							video = innerItem.getContents();
							// A clip ending in ".flv" is switched to ".3gp". For "clip.flv" the
							// length is 8 and ".flv" sits at index 4 = 8 - 4, giving "clip.3gp".
							if(video.indexOf(".flv") == video.length()-4){
								video = video.substring(0, video.length()-4)+".3gp";
							}
						}
					} else if(innerItem.getTagName().equals("logo")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							logo = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("userlist")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							userlist = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("productdesct1")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							productdesct1 = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("productdesct2")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							productdesct2 = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("productdesct3")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							productdesct3 = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("productdesct4")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							productdesct4 = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("productdesct5")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							productdesct5 = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("productdesct6")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							productdesct6 = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("productdesct7")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							productdesct7 = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("productdesct8")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							productdesct8 = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("productdesct9")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							productdesct9 = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("fax")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							fax = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("soit")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							soit = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("roadt")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							roadt = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("addrt")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							addrt = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("subdistrictnamet")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							subdistrictnamet = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("districtnamet")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							districtnamet = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("citynamet")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							citynamet = innerItem.getContents();
						}
					} else if(innerItem.getTagName().equals("postcode")){
						if(innerItem.getContents()!= null && !innerItem.getContents().equals("")){
							postcode = innerItem.getContents();
						}
					} 
				}
				
					
				SearchContentElement scElement = (SearchContentElement)UiContainer.searchContentElementBuilder(contextAct, businessId, custnamet, headingnamet, customerType, tel, email, webUrl, prodesc, imgUrl, lat, lng, logo, video, userlist
						, productdesct1, productdesct2, productdesct3, productdesct4, productdesct5, productdesct6
						, productdesct7, productdesct8, productdesct9, fax, soit, roadt, addrt, subdistrictnamet, districtnamet, citynamet, postcode, catGroup);
				// Marked as favourite only while the member is known to be logged in and the
				// business id is among the saved favourites.
				if(MemberData.stillLogin && MemberData.getSaveFavourite(contextAct, businessId)){
					scElement.setIsFavourite(true);
				} else {
					scElement.setIsFavourite(false);
				}
				
				// A document with a userlist is registered by business id and a presence check is
				// sent. parsingLiveChatAvailable later finds the row through hCheckAvailable and
				// sets its status.
				if(userlist!= null && !userlist.equals("")){
					hCheckAvailable.put(businessId, scElement);
					connectToUrl(LIVE_CHAT_CHECK_AVAILABLE_ID + businessId, CHECK_LIVE_CHAT_AVAILABLE_1+userlist+CHECK_LIVE_CHAT_AVAILABLE_2);
				}
				
				vElement.add(scElement);
	        }
		}
		
		// The results screen gets a header with query, place and total, added before the rows. The
		// map screen gets the rows and the page count. The favourites screen gets the rows only.
		if(((Activity)contextAct) instanceof SearchResultActivity){
			System.out.println("Data Result in SearchResultActivity");
			mHandler.post(new Runnable() {
				public void run() {
					SearchResultActivity srAct = (SearchResultActivity)contextAct;
					SearchHeadElement sh = new SearchHeadElement(contextAct, txtWhat, txtWhere, total);
					srAct.addSearchResultHeader(sh);
					// totalPages must be an integer string for this parse.
					srAct.setViewComing(vElement, Integer.parseInt(totalPages));
					DataResources.mLoading.dismiss();
				}
			});
		} else if(((Activity)contextAct) instanceof TYPLMapActivity){
			System.out.println("Data Result in TYPLMapActivity");
			mHandler.post(new Runnable() {
				public void run() {
					TYPLMapActivity tmAct = (TYPLMapActivity)contextAct;
					tmAct.setViewComing(vElement, Integer.parseInt(totalPages));
					DataResources.mLoading.dismiss();
				}
			});
		} else if(((Activity)contextAct) instanceof FavMainActivity){
			System.out.println("Data Result in FavMainActivity");
			mHandler.post(new Runnable() {
				public void run() {
					FavMainActivity fmAct = (FavMainActivity)contextAct;
					fmAct.setViewComing(vElement);
					DataResources.mLoading.dismiss();
				}
			});
		}
		
		
	}
	
	/**
	 * Reads the extra detail of one business: picture URLs, print ad, logo, landing page and
	 * fourteen detail fields. All documents feed the same variables, so with several documents
	 * later values overwrite earlier ones and pictures accumulate. Only SearchDetailActivity
	 * receives the result.
	 */
	private void parsingSearchByWordID(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		
		Vector<kXMLElement> vItems = xml.getChild("documents").getChildren();
		final Vector<String> vImgUrl = new Vector<String>();

		String landingpage = "";
		String printadst = "";
		String logo  = "";
		// Slots follow tag order: promotiont 0, promotionperiod 1, workinghourst 2, cuisinet 3,
		// servicet 4, specialtyt 5, musict 6, entertainmentt 7, atmostpheret 8, standardt 9,
		// amentityt 10, ratingt 11, price 12, durationt 13. Absent ones stay null.
		final String[] moreDetails = new String[14];
		for(int i=0;i<vItems.size(); i++)
		{
			kXMLElement item = vItems.elementAt(i);
			if ( item.getTagName().equals("document") ) 
	        {
				Vector<kXMLElement> vInnerItem = item.getChildren();
				for(int j=0;j<vInnerItem.size(); j++) {
					kXMLElement innerItem = vInnerItem.elementAt(j);
					if(innerItem.getTagName().equals("picturet1")){
						// Any non-null content is kept, including an empty string.
						if(innerItem.getContents()!= null) vImgUrl.add(innerItem.getContents());
					} else if(innerItem.getTagName().equals("picturet2")){
						if(innerItem.getContents()!= null) vImgUrl.add(innerItem.getContents());
					} else if(innerItem.getTagName().equals("picturet3")){
						if(innerItem.getContents()!= null) vImgUrl.add(innerItem.getContents());
					} else if(innerItem.getTagName().equals("picturet4")){
						if(innerItem.getContents()!= null) vImgUrl.add(innerItem.getContents());
					} else if(innerItem.getTagName().equals("picturet5")){
						if(innerItem.getContents()!= null) vImgUrl.add(innerItem.getContents());
					} else if(innerItem.getTagName().equals("picturet6")){
						if(innerItem.getContents()!= null) vImgUrl.add(innerItem.getContents());
					} else if(innerItem.getTagName().equals("picturet7")){
						if(innerItem.getContents()!= null) vImgUrl.add(innerItem.getContents());
					} else if(innerItem.getTagName().equals("picturet8")){
						if(innerItem.getContents()!= null) vImgUrl.add(innerItem.getContents());
					} else if(innerItem.getTagName().equals("picturet9")){
						if(innerItem.getContents()!= null) vImgUrl.add(innerItem.getContents());
					} else if(innerItem.getTagName().equals("printadst")){
						printadst  = innerItem.getContents();
					} else if(innerItem.getTagName().equals("promotiont")){
						moreDetails[0] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("promotionperiod")){
						moreDetails[1] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("workinghourst")){
						moreDetails[2] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("cuisinet")){
						moreDetails[3] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("servicet")){
						moreDetails[4] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("specialtyt")){
						moreDetails[5] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("musict")){
						moreDetails[6] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("entertainmentt")){
						moreDetails[7] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("atmostpheret")){
						moreDetails[8] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("standardt")){
						moreDetails[9] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("amentityt")){
						moreDetails[10] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("ratingt")){
						moreDetails[11] = innerItem.getContents();
					}  else if(innerItem.getTagName().equals("price")){
						moreDetails[12] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("durationt")){
						moreDetails[13] = innerItem.getContents();
					} else if(innerItem.getTagName().equals("logo")){
						logo = innerItem.getContents();
					} else if(innerItem.getTagName().equals("landingpage")){
						landingpage = innerItem.getContents();
					} 
				}
			
	        }
		}
		
		if(((Activity)contextAct) instanceof SearchDetailActivity){
			System.out.println("Data Result in SearchDetailActivity");
			final Hashtable<String, String> hImgBig = new Hashtable<String, String>();
			for(int i=0;i<vImgUrl.size();i++){
				String urlImgBig = vImgUrl.get(i);
				// Each picture is keyed by its URL with "s" put before the file name.
				// "img/dir/a.jpg" becomes "img/dir/sa.jpg" and maps back to "img/dir/a.jpg". A URL
				// with no slash just gets the "s" in front.
				String urlImgBig1 = urlImgBig.substring(0, urlImgBig.lastIndexOf("/")+1)+"s";
				String urlImgBig2 = urlImgBig.substring(urlImgBig.lastIndexOf("/")+1, urlImgBig.length());
				hImgBig.put(urlImgBig1+urlImgBig2, vImgUrl.get(i));
			}
			final String printAdsTemp = printadst;
			final String logoTemp = logo;
			final String landingpageTemp = landingpage;
			mHandler.post(new Runnable() {
				public void run() {
					SearchDetailActivity sdAct = (SearchDetailActivity)contextAct;
					sdAct.setPreviewImgUrl(hImgBig);
					sdAct.setPrintAds(printAdsTemp);
					sdAct.setFullLogo(logoTemp);
					sdAct.setMoreDetails(moreDetails);
					sdAct.setLandingPage(landingpageTemp);
					DataResources.mLoading.dismiss();
				}
			});
		}
		
	}
	
	
	/**
	 * Builds a content result list, and a channel-level <lastBuildDate> becomes the update time.
	 * The static type picks the row kind. "t1" gives content rows with thumbnails, "t6" gives
	 * OilElement rows from title and price, and "t7"/"t8" give GoldExcElement rows from title, buy
	 * and sale.
	 */
	private void parsingContent(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		
		String lastUpdate = "";
	
		Vector<kXMLElement> vItems = xml.getChild("channel").getChildren();
		final Vector<View> vElement = new Vector<View>();
		final Vector<String[]> vImageUrl = new Vector<String[]>();
		for(int i=0;i<vItems.size(); i++)
		{
			kXMLElement item = vItems.elementAt(i);
			 // lastBuildDate sits beside the items at channel level; if there are several, the
			 // last one wins.
			 if ( item.getTagName().equals("lastBuildDate")) {
				 lastUpdate  = item.getContents();
			 } else if ( item.getTagName().equals("item") ) 
	        {
				String title = "";
				String description = "";
				String price = "";
				String buy = "";
				String sale = "";
				String urlImgSmall = "";
				String stype = "";
				String link = "";
				
				Vector<kXMLElement> vInnerItem = item.getChildren();
				for(int j=0;j<vInnerItem.size(); j++) {
					kXMLElement innerItem = vInnerItem.elementAt(j);
					if(innerItem.getTagName().equals("title")){
						title = innerItem.getContents();
					} else if(innerItem.getTagName().equals("description")){
						description = innerItem.getContents();
					} else if(innerItem.getTagName().equals("price")){
						price = innerItem.getContents();
					} else if(innerItem.getTagName().equals("buy")){
						buy = innerItem.getContents();
					} else if(innerItem.getTagName().equals("sale")){
						sale = innerItem.getContents();
					} else if(innerItem.getTagName().equals("image")){
						urlImgSmall = ((kXMLElement)item.getChild("image")).getContents();
					} else if(innerItem.getTagName().equals("stype")){
						stype = ((kXMLElement)item.getChild("stype")).getContents();
					} else if(innerItem.getTagName().equals("link")){
						link = ((kXMLElement)item.getChild("link")).getContents();
					}
				}
				
				if(type.equals("t1")){
					if(urlImgSmall!= null && !urlImgSmall.equals("")){
						if(!hContentImg.containsKey(urlImgSmall)){
							vImageUrl.add(new String[]{i+id+urlImgSmall, urlImgSmall});
							ContentElement ctElement = (ContentElement)UiContainer.contentElementBuilder(contextAct, title, description, link, "", stype);
							vElement.add(ctElement);
							hContentElement.put(i+id+urlImgSmall, ctElement);
						} else {
							ContentElement ctElement = (ContentElement)UiContainer.contentElementBuilder(contextAct, title, description, link, "", stype);
							ctElement.setImage(hContentImg.get(urlImgSmall));
							vElement.add(ctElement);
						}
					} else {
							ContentElement ctElement = (ContentElement)UiContainer.contentElementBuilder(contextAct, title, description, link, "", stype);
							vElement.add(ctElement);
					}
				}  else if(type.equals("t6")){
					OilElement oilE = new OilElement(contextAct, title, price);
					vElement.add(oilE);
				} else if(type.equals("t7") || type.equals("t8")){
					GoldExcElement gExE = new GoldExcElement(contextAct, title, buy, sale);
					vElement.add(gExE);
				}
				
	        } 
		}
		if(vImageUrl.size()>0) content.getsFirst(vImageUrl);
		
		
		// Rows and update time go only to ContentResultActivity.
		if(((Activity)contextAct) instanceof ContentResultActivity){
			System.out.println("Data Result in ContentResultActivity");
			final String lastUpdateTemp = lastUpdate;
			mHandler.post(new Runnable() {
				public void run() {
					ContentResultActivity crAct = (ContentResultActivity)contextAct;
					crAct.setViewComing(vElement);
					crAct.setUpdateTime(lastUpdateTemp);
					DataResources.mLoading.dismiss();
				}
			});
		}
		
	}
	
	/**
	 * Registration reply. <resp> "0" means failure and keeps the form open; any other value closes
	 * the screen with a success toast. A missing <resp> throws, and contentData reports it.
	 */
	private void parsingRegisterData(String id, byte[] data) {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		String status = ((kXMLElement)xml.getChild("resp")).getContents();
		if(status.equals("0")){
			mHandler.post(new Runnable() {
				public void run() {
					DataResources.mLoading.dismiss();
					Toast.makeText(contextAct, "การสมัครผิดพลาด โปรดลองใหม่อีกครั้ง", Toast.LENGTH_LONG).show();
				}
			});
		} else {
			mHandler.post(new Runnable() {
				public void run() {
					((Activity)contextAct).finish();
					DataResources.mLoading.dismiss();
					Toast.makeText(contextAct, "การสมัคร สำเร็จ", Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	/**
	 * Login reply. Success needs status "1" with swhy absent or "0". swhy "1" and "2" each get
	 * their own toast. Anything else, such as status "0" with swhy "0", gets the general
	 * data-error toast. All five elements must exist, or getContents throws before any branch is
	 * reached.
	 */
	private void parsingLogInData(String id, byte[] data) {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		final String status = ((kXMLElement)xml.getChild("status")).getContents();
		final String swhy = ((kXMLElement)xml.getChild("swhy")).getContents();
		final String uid = ((kXMLElement)xml.getChild("uid")).getContents();
		final String token = ((kXMLElement)xml.getChild("token")).getContents();
		final String un = ((kXMLElement)xml.getChild("un")).getContents();
		System.out.println(status+" "+swhy+" "+uid);
		if(status.equals("1") && (swhy == null || swhy.equals("0"))){
			mHandler.post(new Runnable() {
				public void run() {
					// uid must be stored before processAllMyFav reads MemberData.uid. The
					// favourites request follows, so the saved list is refreshed for this member;
					// then FavMainActivity opens with the name, and the login screen closes.
					MemberData.token = token;
					MemberData.uid = uid;
					MemberData.assignSaveTOKEN(token);
					MemberData.assignSaveUID(uid);
					String allMyFavXML = XmlBuilders.processAllMyFav(MemberData.uid);
					postToUrl(POST_ALL_MY_FAV_ID, allMyFavXML.getBytes());
					Toast.makeText(contextAct, "LogIn Success", Toast.LENGTH_LONG).show();
					Intent intent = new Intent(contextAct,FavMainActivity.class);
					intent.putExtra("extramembername", un);
					((Activity) contextAct).startActivity(intent);
					((Activity) contextAct).finish();
					DataResources.mLoading.dismiss();
				}
			});
		} else if("1".equals(swhy)){
			// "1".equals guards against a null swhy; these codes apply whatever the status is.
			mHandler.post(new Runnable() {
				public void run() {
					DataResources.mLoading.dismiss();
					Toast.makeText(contextAct, "wrong password", Toast.LENGTH_LONG).show();
				}
			});
		} else if("2".equals(swhy)){
			mHandler.post(new Runnable() {
				public void run() {
					DataResources.mLoading.dismiss();
					Toast.makeText(contextAct, "can't find this user", Toast.LENGTH_LONG).show();
				}
			});
		} else {
			mHandler.post(new Runnable() {
				public void run() {
					DataResources.mLoading.dismiss();
					Toast.makeText(contextAct, "ข้อมูลผิดพลาด กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	
	/**
	 * Logout reply. On status "1" the token and the stillLogin flag are cleared, while uid is
	 * kept, and the member lands on a login screen. If the screen below the current one is already
	 * LogInActivity, closing the current screen reveals it; otherwise a new LogInActivity is
	 * started first. On failure a toast is shown.
	 */
	private void parsingLogoutData(String id, byte[] data) {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		String status = ((kXMLElement)xml.getChild("status")).getContents();
		if(status.equals("1")){
			MemberData.token = "";
			MemberData.stillLogin = false;
			Vector<Activity> vAct = DataResources.getActivityStack();
			
			// Checking vAct.size() > 1 first ensures there is a screen below the current one
			// before it is read.
			if(vAct.size() > 1 && vAct.elementAt(vAct.size()-2) instanceof LogInActivity){
				((Activity)contextAct).finish();
			} else {
				mHandler.post(new Runnable() {
					public void run() {
						Intent intent = new Intent(contextAct, LogInActivity.class);
						contextAct.startActivity(intent);
						((Activity)contextAct).finish();
					}
				});
			}
		} else {
			mHandler.post(new Runnable() {
				public void run() {
					Toast.makeText(contextAct, "Can't Logout", Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	/**
	 * Handles the reply to a still-login check; id says which action was waiting for it. Status
	 * "1" continues that action, and anything else sends the member to LogInActivity. The search
	 * check is the exception: it only records the result in MemberData.stillLogin. status, uid,
	 * token and un must all be present.
	 */
	private void parsingStillLoginData(final String id, byte[] data) {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		String status = ((kXMLElement)xml.getChild("status")).getContents();
		final String uid = ((kXMLElement)xml.getChild("uid")).getContents();
		final String token = ((kXMLElement)xml.getChild("token")).getContents();
		final String un = ((kXMLElement)xml.getChild("un")).getContents();
		if(id.equals(POST_MEMBER_ACTIVITY_STILL_LOGIN_ID)){
			if(status.equals("1")){
				// Uses the uid from this reply, not MemberData.uid, to refresh favourites before
				// FavMainActivity opens.
				String allMyFavXML = XmlBuilders.processAllMyFav(uid);
				postToUrl(POST_ALL_MY_FAV_ID, allMyFavXML.getBytes());
				mHandler.post(new Runnable() {
					public void run() {
						Intent intent = new Intent(contextAct,FavMainActivity.class);
						intent.putExtra("extramembername", un);
						contextAct.startActivity(intent);
						((Activity) contextAct).finish();
					}
				});
			} else {
				mHandler.post(new Runnable() {
					public void run() {
						Intent intent = new Intent(contextAct,LogInActivity.class);
						contextAct.startActivity(intent);
						((Activity) contextAct).finish();
					}
				});
			}
			// Dismissed here at once, before the posted screen change runs.
			DataResources.mLoading.dismiss();
		} else if(id.equals(POST_ADD_FAVOURITE_STILL_LOGIN_ID)){
			if(status.equals("1")){
				try {
					// The favourite's details come from MemberData fields the caller set before
					// starting the check, and userIP fills two arguments. The add itself is
					// answered in parsingFavourite.
					String addMyFavXML = XmlBuilders.processAddFavXML(MemberData.uid, MemberData.username, MemberData.favBusinessId, MemberData.favPlaceName, MemberData.favLat, MemberData.favLng, MemberData.favMessage, MemberData.favTip, MemberData.userIP, MemberData.userIP);
					postToUrl(POST_ADD_FAVOURITE_ID, addMyFavXML.getBytes());
				} catch (Exception e) {
					mHandler.post(new Runnable() {
						public void run() {
							Toast.makeText(contextAct, "Can't add to favourite", Toast.LENGTH_LONG).show();
						}
					});
				}
				
				DataResources.mLoading.dismiss();
			} else {
				mHandler.post(new Runnable() {
					public void run() {
							Intent intent = new Intent(contextAct,LogInActivity.class);
							contextAct.startActivity(intent);
							// An expired login on a favourite action clears DataResources'
							// activity stack between starting LogInActivity and finishing the
							// current screen.
							DataResources.clearActivityStack();
							((Activity) contextAct).finish();
					}
				});
				DataResources.mLoading.dismiss();
			}
		} else if(id.equals(POST_DEL_FAVOURITE_STILL_LOGIN_ID)){
			if(status.equals("1")){
				try {
					// The server favourite id is looked up from the business id; with none
					// recorded, no delete is posted.
					String fid = MemberData.getFId(MemberData.favBusinessId);
					if(fid!=null) {
						String delMyFavXML = XmlBuilders.processDeleteMyFav(fid);
						postToUrl(POST_DEL_FAVOURITE_ID, delMyFavXML.getBytes());
					}
				} catch (Exception e) {
					mHandler.post(new Runnable() {
						public void run() {
							Toast.makeText(contextAct, "Can't add to favourite", Toast.LENGTH_LONG).show();
						}
					});
				}
				DataResources.mLoading.dismiss();
			} else {
				mHandler.post(new Runnable() {
					public void run() {
							Intent intent = new Intent(contextAct,LogInActivity.class);
							contextAct.startActivity(intent);
							DataResources.clearActivityStack();
							((Activity) contextAct).finish();
					}
				});
				DataResources.mLoading.dismiss();
			}
		} else if(id.equals(POST_CHAT_STILL_LOGIN_ID)){
			// The chat screen opens on top of the current one, using the name and tag stored in
			// MemberData beforehand.
			if(status.equals("1")){
				mHandler.post(new Runnable() {
					public void run() {
						Intent intent = new Intent(contextAct,LiveChatActivity.class);
						intent.putExtra("extralivechatcontentname", MemberData.liveChatName);
						intent.putExtra("extralivechatuserlist", MemberData.liveChatTag);
						contextAct.startActivity(intent);
					}
				});
			} else {
				mHandler.post(new Runnable() {
					public void run() {
						Intent intent = new Intent(contextAct,LogInActivity.class);
						contextAct.startActivity(intent);
						((Activity) contextAct).finish();
					}
				});
			}
			DataResources.mLoading.dismiss();
		} else if(id.equals(POST_SEARCH_STILL_LOGIN_ID)){
			if(status.equals("1")){
				// No UI and no dialog dismissal: the search check only updates the flag that
				// parsingSearchByWord reads for favourite marks.
				MemberData.stillLogin = true;
			} else {
				MemberData.stillLogin = false;
			}
		}
	}
	
	/**
	 * Reply to an add or delete. On status "1" the local favourite store follows the change: an
	 * add also refetches the whole list, and a delete also drops the stored fid. The current
	 * result, detail or map screen then updates its favourite mark. Any other status shows a
	 * toast.
	 */
	private void parsingFavourite(String id, byte[] data) {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		String status = ((kXMLElement)xml.getChild("status")).getContents();
		if(status.equals("1")){
			final boolean isFav;
			// MemberData.favBusinessId, set before the request, names the business in both cases.
			if(id.equals(POST_ADD_FAVOURITE_ID)){
				isFav = true;
				MemberData.assignSaveFavourite(MemberData.favBusinessId);
				
				String allMyFavXML = XmlBuilders.processAllMyFav(MemberData.uid);
				// The refetch brings back the server's fid for the new favourite through
				// parsingAllMyFavId.
				postToUrl(POST_ALL_MY_FAV_ID, allMyFavXML.getBytes());

			} else {
				isFav = false;
				MemberData.deleteSaveFavourite(MemberData.favBusinessId);
				MemberData.removeFId(MemberData.favBusinessId);
			}
			System.out.println("assign favourite "+MemberData.favBusinessId);
			
			if(((Activity)contextAct) instanceof SearchResultActivity){
				System.out.println("Data Result in SearchResultActivity");
				mHandler.post(new Runnable() {
					public void run() {
						SearchResultActivity srAct = (SearchResultActivity)contextAct;
						srAct.setViewFavourite(isFav);
					}
				});
			} else if(((Activity)contextAct) instanceof SearchDetailActivity){
				System.out.println("Data Result in SearchDetailActivity");
				mHandler.post(new Runnable() {
					public void run() {
						SearchDetailActivity sdAct = (SearchDetailActivity)contextAct;
						sdAct.setViewFavourite(isFav);
					}
				});
			} else if(((Activity)contextAct) instanceof TYPLMapActivity){
				System.out.println("Data Result in TYPLMapActivity");
				mHandler.post(new Runnable() {
					public void run() {
						TYPLMapActivity tmAct = (TYPLMapActivity)contextAct;
						tmAct.setViewFavourite(isFav);
					}
				});
			}
			
		} else {
			mHandler.post(new Runnable() {
				public void run() {
					Toast.makeText(contextAct, "การเชื่อมต่อผิดพลาด กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_LONG).show();
				}
			});
		}
			
	}
	
	/**
	 * Rebuilds the locally saved favourites from the server list. All saved ones are cleared, then
	 * each <item>'s bid is saved along with its fid. No screen is notified.
	 */
	private void parsingAllMyFavId(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		Vector<kXMLElement> vItems = xml.getChild("items").getChildren();
		MemberData.clearAllSaveFavourite(contextAct);
		
		int size = vItems.size();
		for(int i=0;i<size; i++)
		{
			kXMLElement item = vItems.elementAt(i);
			if ( item.getTagName().equals("item") ) 
	        {
				Vector<kXMLElement> vInnerItem = item.getChildren();
				// fid is reset for each item and is known only if <fid> comes before <bid>.
				// <item><fid>7</fid><bid>B1</bid></item> records fid 7 for B1, while the reverse
				// order records "" for it.
				String fid = "";
				for(int j=0;j<vInnerItem.size(); j++) {
					kXMLElement innerItem = vInnerItem.elementAt(j);
					if(innerItem.getTagName().equals("bid")){
						String bid = innerItem.getContents();
						// A bid already saved earlier in this list is skipped, so its first fid is
						// kept.
						if(!MemberData.getSaveFavourite(contextAct, bid)){
							MemberData.assignSaveFavourite(bid);
							MemberData.putFId(bid, fid);
						}
					} else if(innerItem.getTagName().equals("fid")){
						fid = innerItem.getContents();
					}
				}
				
	        }
		}
	}
	
	/**
	 * Refreshes the POI option list in MemberData.vPoiData from the channel titles. A title with
	 * no stored setting is saved and listed as "0". A stored one is read as name:value and split
	 * at the first colon, so "ATM:1" gives {"ATM", "1"}. A stored value without a colon makes
	 * substring throw, which contentData reports.
	 */
	private void parsingPOISetting(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		Vector<kXMLElement> vItems = xml.getChild("channel").getChildren();
		MemberData.vPoiData.removeAllElements();
		
		int size = vItems.size();
		for(int i=0;i<size; i++)
		{
			kXMLElement item = vItems.elementAt(i);
			if ( item.getTagName().equals("item") ) 
	        {
				String title = ((kXMLElement)item.getChild("title")).getContents();
				if(MemberData.getSavePOISettings(contextAct, title) == null || MemberData.getSavePOISettings(contextAct, title).equals("")){
					MemberData.assignSavePOISetting(title, "0");
					MemberData.vPoiData.add(new String[]{title, "0"});
				} else {
					String rawPoi = MemberData.getSavePOISettings(contextAct, title);
					String poiSettingName = rawPoi.substring(0, rawPoi.indexOf(":"));
					String onOff = rawPoi.substring(rawPoi.indexOf(":")+1, rawPoi.length());
					MemberData.vPoiData.add(new String[]{poiSettingName, onOff});
				}
	        }
		}
		
		// Called once vPoiData has been rebuilt from every item.
		MemberData.assignPoiSearch();
		
	}
	
	
	/**
	 * Presence reply for one search row. The row is found by removing the prefix from the id, so
	 * "lcca8888B42" gives "B42". With no <status> element the row shows "Unavailable"; otherwise
	 * the status text is shown as it is. The hCheckAvailable entry stays in place.
	 */
	private void parsingLiveChatAvailable(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		if(((kXMLElement)xml.getChild("status")) == null) {
			final String key = id.replace(LIVE_CHAT_CHECK_AVAILABLE_ID, "");
			final SearchContentElement scE = (SearchContentElement) hCheckAvailable.get(key);
			mHandler.post(new Runnable() {
				public void run() {
					scE.setChatAvailable("Unavailable");
				}
			});
		} else {
			String status = ((kXMLElement)xml.getChild("status")).getContents();
			final String key = id.replace(LIVE_CHAT_CHECK_AVAILABLE_ID, "");
			final SearchContentElement scE = (SearchContentElement) hCheckAvailable.get(key);
			final String statusTemp = status;
			mHandler.post(new Runnable() {
				public void run() {
					scE.setChatAvailable(statusTemp);
				}
			});
		}
	}
	
	/**
	 * Password-reset reply. The server's <errmsg> text, or an empty string, is shown as a toast.
	 * Status "1" also closes ForgetPwActivity if it is current, and without a <status> element
	 * nothing is shown. The closing dismissal runs for all three outcomes, directly rather than
	 * through mHandler.
	 */
	private void parsingForgetPw(String id, byte[] data) throws Exception {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		kXMLElement xml = new kXMLElement();
		xml.parseString(xmlstr);
		if(((kXMLElement)xml.getChild("status")) != null){
			if(((kXMLElement)xml.getChild("status")).getContents().equals("1")) {
				String errmsg = "";
				if(((kXMLElement)xml.getChild("errmsg")) != null){
					errmsg = ((kXMLElement)xml.getChild("errmsg")).getContents();
				}
				final String errmsgTemp = errmsg;
				mHandler.post(new Runnable() {
					public void run() {
						Toast.makeText(contextAct, errmsgTemp, Toast.LENGTH_LONG).show();
						if(((Activity)contextAct) instanceof ForgetPwActivity){
							System.out.println("Data Result in ForgetPwActivity");
							ForgetPwActivity fgpAct = (ForgetPwActivity)contextAct;
							fgpAct.finish();
						}
					}
				});
			} else {
				String errmsg = "";
				if(((kXMLElement)xml.getChild("errmsg")) != null){
					errmsg = ((kXMLElement)xml.getChild("errmsg")).getContents();
				}
				final String errmsgTemp = errmsg;
				mHandler.post(new Runnable() {
					public void run() {
						Toast.makeText(contextAct, errmsgTemp, Toast.LENGTH_LONG).show();
					}
				});
			}
		}
		DataResources.mLoading.dismiss();
	}
	
	/**
	 * Only logs the reply. It is reached only when the count is posted through postToUrl, since
	 * connectTo loads the count page in a WebView.
	 */
	private void parsingPostCountTYPAndroid(String id, byte[] data) {
		String xmlstr;
		try {
			xmlstr = new String(data, "UTF-8");
		} catch (Exception e) {
			xmlstr = new String(data);
		}
		System.out.println(xmlstr);
	}
	
	
	/**
	 * Handles images for rows parked in hContentElement. The bitmap is cached by URL at once,
	 * while the row update is posted. Menu ids are tested first, then the highlight detail id,
	 * then the highlight, search and content ids. An id matching none of them is decoded and then
	 * ignored.
	 */
	private void imageGetter(final String id, final byte[] imgData){
		final Bitmap img = BitmapFactory.decodeByteArray (imgData, 0, imgData.length);
		if((id.indexOf(HIGHTLIGHT_MENU_ID) != -1) 
				|| (id.indexOf(SEARCH_MENU_ID)) != -1 
				|| (id.indexOf(CONTENT_MENU_ID)) != -1){
			mHandler.post(new Runnable() {
				public void run() {
					// The posted update finds the row by the full composite id and unparks it.
					MenuElement menuE = (MenuElement) hContentElement.get(id);
					menuE.setIcon(img);
					hContentElement.remove(id);
				}
			});
			// The cache key is whatever follows the matched id: "4sb2001img/i.png" gives
			// "img/i.png".
			String imgKey = "";
			if(id.indexOf(HIGHTLIGHT_MENU_ID) != -1){
				imgKey = id.substring( id.indexOf(HIGHTLIGHT_MENU_ID)+HIGHTLIGHT_MENU_ID.length());
			} else if(id.indexOf(SEARCH_MENU_ID) != -1){
            	 imgKey = id.substring( id.indexOf(SEARCH_MENU_ID)+SEARCH_MENU_ID.length());
			} else if(id.indexOf(CONTENT_MENU_ID) != -1){
            	 imgKey = id.substring( id.indexOf(CONTENT_MENU_ID)+CONTENT_MENU_ID.length());
			}
			hContentImg.put(imgKey, img);
		} else {
			if(id.indexOf(HIGHTLIGHT_RESULT_DETAIL_ID) != -1){
				mHandler.post(new Runnable() {
					public void run() {
						
						// A new ImageView is built for each detail picture and sized from the
						// bitmap.
						ImageView imgView = new ImageView(contextAct);
						imgView.setImageBitmap(img);
						FullContentElement fcE = (FullContentElement) hContentElement.get(id);
						fcE.setFullImage(imgView, img.getWidth(), img.getHeight());
						hContentElement.remove(id);
					}
				});
				String imgKey = id.substring( id.indexOf(HIGHTLIGHT_RESULT_DETAIL_ID)+HIGHTLIGHT_RESULT_DETAIL_ID.length());
				hContentImg.put(imgKey, img);
				
			} else if(id.indexOf(HIGHTLIGHT_ID) != -1 
					|| id.indexOf(SEARCH_ID) != -1 
					|| id.indexOf(CONTENT_ID) != -1){
				mHandler.post(new Runnable() {
					public void run() {
						// Search lists park MenuElements as well as ContentElements under these
						// ids, so the class is checked before the image is set; any other entry
						// stays parked.
						if(hContentElement.get(id) instanceof ContentElement){
							ContentElement ctElement = (ContentElement) hContentElement.get(id);
							ctElement.setImage(img);
							hContentElement.remove(id);
						} else if(hContentElement.get(id) instanceof MenuElement){
							((MenuElement) hContentElement.get(id)).setIcon(img);
							hContentElement.remove(id);
						}
					}
				});
				String imgKey = "";
				if(id.indexOf(HIGHTLIGHT_ID) != -1){
					imgKey = id.substring( id.indexOf(HIGHTLIGHT_ID)+HIGHTLIGHT_ID.length());
				} else if(id.indexOf(SEARCH_ID) != -1){
	            	imgKey = id.substring( id.indexOf(SEARCH_ID)+SEARCH_ID.length());
				} else if(id.indexOf(CONTENT_ID) != -1){
					imgKey = id.substring( id.indexOf(CONTENT_ID)+CONTENT_ID.length());
				}
				hContentImg.put(imgKey, img);
			} 
			
		}
	}
	
	/**
	 * Image and other unlisted failures. Outside the splash screen, the parked row, if any, is
	 * unparked without an image and the loading dialog is closed if present. On the splash screen
	 * its error counter is raised through mHandler.
	 */
	private void imageGetterError(String id) {
		System.out.println("image getter error "+id);
		if(!(((Activity)contextAct) instanceof SplashActivity)){
			hContentElement.remove(id);
			if(DataResources.mLoading != null) DataResources.mLoading.dismiss();	
		} else {
			mHandler.post(new Runnable() {
				public void run() {
					SplashActivity spAct = (SplashActivity)contextAct;
					spAct.setErrorCount();
				}
			});
		}
	}

	

}
