package com.calleto.yellowpages.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Hashtable;
import java.util.Vector;

public abstract class MemberData {
	
	/**
	 * These hold the session in memory; getSave* methods fill them from preferences, but only
	 * assignSaveUsername and assignSavePassword also update the field, while assignSaveUID and
	 * assignSaveTOKEN write storage alone.
	 */
	public static String username = "";
	public static String password = "";
	public static String token = "";
	public static String uid = "";
	public static String userIP = "";
	public static boolean stillLogin = false;
	public static String poiSearch;
	public static String poiSearchName;
	
	/**
	 * Both stay 0.0 until LocationGetter records a last known location or an update.
	 */
	public static Double my_lat = 0.0, my_lng = 0.0;
	public static String favLat = null, favLng = null, liveChatName = null, liveChatTag = null, 
						 favMessage = null, favTip = null, favBusinessId = null, favPlaceName = null;
	
	/**
	 * Only the latest listener is kept; startLocationGetter unregisters the previous one before
	 * replacing it.
	 */
	public static LocationGetter mLocGetter;
	
	public static SharedPreferences usernamePrefs;
	public static SharedPreferences passwordPrefs;
	public static SharedPreferences tokenPrefs;
	public static SharedPreferences uidPrefs;
	public static SharedPreferences myFavPrefs;
	public static SharedPreferences poiSettingPrefs;
	
	/**
	 * Maps a business id to its favourite id; created lazily by whichever accessor runs first, so
	 * no setup call is needed.
	 */
	private static Hashtable<String, String> hFId;
	/**
	 * Each entry is read as {name, flag}; only entries whose flag is "0" go into the POI search
	 * strings. The reference is final but the contents change.
	 */
	public static final Vector<String[]> vPoiData = new Vector<String[]>();
	
	/**
	 * Binds tokenPrefs and loads the token, defaulting to "" when nothing is stored, which
	 * stillLogin treats as logged out.
	 */
	public static void getSaveTOKEN(Context activity){		
		tokenPrefs = activity.getSharedPreferences("typprefstoken", 0);
		token = tokenPrefs.getString("typprefstokenkey", "");		
	}
	
	public static void getSaveUID(Context activity){		
		uidPrefs = activity.getSharedPreferences("typprefsuid", 0);
		uid = uidPrefs.getString("typprefsuidkey", "");		
	}
	
	public static void getSaveUsername(Context activity){		
		usernamePrefs = activity.getSharedPreferences("typprefsusername", 0);
		username = usernamePrefs.getString("typprefsusernamekey", "");
	}
	
	public static void getSavePassword(Context activity){		
		passwordPrefs = activity.getSharedPreferences("typprefspassword", 0);
		password = passwordPrefs.getString("typprefspasswordkey", "");
	}	
	
	/**
	 * Also binds myFavPrefs for assignSaveFavourite and deleteSaveFavourite; a business with no
	 * stored key, including one removed by deleteSaveFavourite, reads as false.
	 */
	public static boolean getSaveFavourite(Context activity, String business_id){		
		myFavPrefs = activity.getSharedPreferences("typprefsfavourite", 0);
		return myFavPrefs.getBoolean("typprefsfavouritekey" + business_id, false);
	}	
	
	/**
	 * Returns "" when unset, otherwise the "name:onOff" string that assignSavePOISetting wrote.
	 */
	public static String getSavePOISettings(Context activity, String poiSettingName){		
		poiSettingPrefs = activity.getSharedPreferences("typprefspoisettingkey", 0);
		return poiSettingPrefs.getString("typprefspoisettingkey" + poiSettingName, "");
	}
	
	/**
	 * Needs getSaveUID to have run first, since uidPrefs is null until then and edit() would throw
	 * a NullPointerException.
	 */
	public static void assignSaveUID(String uid){
		SharedPreferences.Editor sEditor = uidPrefs.edit();
        sEditor.putString("typprefsuidkey", uid);
        sEditor.commit();
	}
	
	public static void assignSaveTOKEN(String token){
		SharedPreferences.Editor sEditor = tokenPrefs.edit();
        sEditor.putString("typprefstokenkey", token);
        sEditor.commit();
	}
	
	/**
	 * Updates the in-memory username before persisting it; usernamePrefs must already be set by
	 * getSaveUsername.
	 */
	public static void assignSaveUsername(String usernameT){
		username = usernameT;
		SharedPreferences.Editor sEditor = usernamePrefs.edit();
        sEditor.putString("typprefsusernamekey", username);
        sEditor.commit();
	}
	
	public static void assignSavePassword(String passwordT){
		password = passwordT;
		SharedPreferences.Editor sEditor = passwordPrefs.edit();
        sEditor.putString("typprefspasswordkey", password);
        sEditor.commit();
	}	
	
	/**
	 * Only stores true; un-favouriting removes the key through deleteSaveFavourite rather than
	 * storing false.
	 */
	public static void assignSaveFavourite(String business_id){		
		SharedPreferences.Editor sEditor = myFavPrefs.edit();
        sEditor.putBoolean("typprefsfavouritekey" + business_id, true);
        sEditor.commit();
	}
	
	/**
	 * For ("atm", "1") this stores key "typprefspoisettingkeyatm" with value "atm:1";
	 * poiSettingPrefs must come from getSavePOISettings first.
	 */
	public static void assignSavePOISetting(String poiSettingname, String onOff){		
		SharedPreferences.Editor sEditor = poiSettingPrefs.edit();
        sEditor.putString("typprefspoisettingkey" + poiSettingname, poiSettingname + ":" + onOff);
        sEditor.commit();
	}
	
	public static void deleteSaveFavourite(String business_id){		
		SharedPreferences.Editor sEditor = myFavPrefs.edit();
        sEditor.remove("typprefsfavouritekey" + business_id);
        sEditor.commit();
	}
	
	/**
	 * Returns false without any network call when token or uid is empty; otherwise posts the
	 * still-login XML and returns true at once, without reading the server's reply.
	 */
	public static boolean stillLogin(Context activity, String id, DataConnector dtConnect){
		
		boolean canLogin = true;
		
		if(token.equals("") || uid.equals("")){
			canLogin = false;
		}else{						
			// The dialog is indeterminate and cancelable and is kept in DataResources.mLoading;
			// requests with id "pr4008" skip it.
			if(!id.equals("pr4008")) DataResources.mLoading = ProgressDialog.show(activity, "", "Loading...", true, true);				
			String stillLogXML = XmlBuilders.processStillLoginXML(token, uid, userIP);
			dtConnect.postToUrl(id, stillLogXML.getBytes());
		}
		
		return canLogin;			
	}
	
	public static String getFId(String businessId){
		
		// Hashtable throws a NullPointerException on a null key, so businessId must not be null
		// here or in putFId and removeFId, and putFId also rejects a null fId.
		if(hFId == null) hFId = new Hashtable<String, String>();
		return hFId.get(businessId);
	}
	
	public static void putFId(String businessId, String fId){
		
		if(hFId == null) hFId = new Hashtable<String, String>();
		hFId.put(businessId, fId);
	}
	
	public static void removeFId(String businessId){
		
		if(hFId == null) hFId = new Hashtable<String, String>();
		hFId.remove(businessId);
	}
	
	public static void clearAllSaveFavourite(Context activity){		
		
		// Opens the favourites file itself if getSaveFavourite never ran, then clears every stored
		// favourite key at once.
		if(myFavPrefs == null) myFavPrefs = activity.getSharedPreferences("typprefsfavourite", 0);
		SharedPreferences.Editor sEditor = myFavPrefs.edit();
        sEditor.clear();
        sEditor.commit();
	}
	
	/**
	 * For entries {bank,"0"}, {atm,"1"}, {hotel,"0"} this sets poiSearch to "bank,hotel," with a
	 * trailing comma; an empty list gives "".
	 */
	public static void assignPoiSearch(){		
		MemberData.poiSearch = "";
		for(int i = 0; i < MemberData.vPoiData.size(); i++){
			String[] poiData = MemberData.vPoiData.get(i);
			if(poiData[1].equals("0")) MemberData.poiSearch += poiData[0] + ",";
		}
	}
	
	/**
	 * Applies the same filter as assignPoiSearch but returns the string and leaves poiSearch as it
	 * is.
	 */
	public static String getCheckPoiSearch(){		
		String poiSearchCheck = "";
		for(int i = 0; i < MemberData.vPoiData.size(); i++){
			String[] poiData = MemberData.vPoiData.get(i);
			if(poiData[1].equals("0")) poiSearchCheck += poiData[0] + ",";
		}
		return poiSearchCheck;
	}
	
	public static void startLocationGetter(Context activity){
		
		// Unregistering first stops the old listener from still writing coordinates after it is
		// replaced.
		if(mLocGetter != null) mLocGetter.lmanager.removeUpdates(mLocGetter);
		// Uses the application context and asks for updates at most every 600000 ms (ten minutes)
		// or 100 metres of movement.
		mLocGetter = new LocationGetter(activity.getApplicationContext(), 600000, 100);
	}
	
	static class LocationGetter implements LocationListener{	
		
		private LocationManager lmanager=null;	
		private Context context;
		private int time;
		private float distance;
		
		public LocationGetter(Context context,int timeB4Refresh,float distanceB4Refresh){
			
			this.context = context;
			this.time=timeB4Refresh;
			this.distance=distanceB4Refresh;
			this.initLocation(time,distance);
		}
	
		/**
		 * Registers this listener with both the GPS and the network providers, then seeds the
		 * coordinates from a last known fix.
		 */
		private void initLocation(int time,float distance){
			
			lmanager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
			lmanager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						time, distance, this);
			lmanager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
						time, distance, this);
			Location location = null;
			// Prefers the GPS fix when that provider is enabled and falls back to network;
			// getLastKnownLocation may return null, leaving the coordinates unchanged.
			if(lmanager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			{
				location = lmanager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}else if(lmanager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
				location = lmanager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}	
			if (location != null)
			{
				try{
					MemberData.my_lat = location.getLatitude();
					MemberData.my_lng = location.getLongitude();
				}catch(Exception e)
				{
					System.out.println("LocationGetter error - " + e.toString());
				}
			}
		}
	
		@Override
		public void onLocationChanged(Location location) {
			if (location != null)
			{
				try{
					MemberData.my_lat = location.getLatitude();
					MemberData.my_lng = location.getLongitude();
				}catch(Exception e)
				{
					System.out.println("LocationGetter error - " + e.toString());
				}
			}
			
		}
		
		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
			// Re-running initLocation registers again and reseeds the coordinates from the newly
			// enabled provider.
			this.initLocation(time, distance);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}	
}
