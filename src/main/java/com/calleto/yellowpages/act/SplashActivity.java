package com.calleto.yellowpages.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.MemberData;

public class SplashActivity extends Activity{
	private final int SPLASH_DISPLAY_LENGTH = 3000 ;
	private ImageView adsImg;
	private DataConnector dtConnect;
	private int adsCount;
	private final Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    // Saved login data is loaded into MemberData before any request is made.
	    MemberData.getSaveTOKEN(this);
	    MemberData.getSaveUID(this);
	    MemberData.getSaveUsername(this);
	    MemberData.getSavePassword(this);
	    
	    dtConnect = (DataConnector) getApplicationContext();
	    dtConnect.setCurrentContextAct( this );
	    
	    setContentView(R.layout.splash);
	    adsImg = new ImageView( getBaseContext() );
	    
	    // Shows the splash layout for 3000 ms, then swaps in the ad view and asks for the first
	    // ad. Leaving the screen first cancels this (onDestroy).
	    handler.postDelayed(new Runnable(){

            @Override
            public void run() {
            	initiateAds();
            	dtConnect.connectTo( "ads0001" );
            }
            
        }, SPLASH_DISPLAY_LENGTH);
	}
	
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	private void initiateAds(){
		LinearLayout adsPanel = new LinearLayout(getBaseContext());
		adsPanel.setBackgroundColor(Color.BLACK);
		adsPanel.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adsPanel.setGravity(Gravity.CENTER);
		adsPanel.addView(adsImg);
		setContentView(adsPanel);
	}
	
	public void setSplashAds( Bitmap splashAds ){
		// Ads arriving after the third are ignored.
		if (adsCount < 3){
			adsImg.setImageBitmap(splashAds);
			// Each ad stays for one second and then counts as setErrorCount counts a failed load:
			// the next is requested, or the third leads to the highlight screen.
			handler.postDelayed(new Runnable(){
				@Override
				public void run() {
					setErrorCount();
				}
			}, 1000);
		}
	}
	
	/**
	 * Failed loads count toward the same limit as shown ads, so after three attempts in any mix
	 * the app always moves on.
	 */
	public void setErrorCount () {
		adsCount++;
		if (adsCount < 3){
			dtConnect.connectTo( "ads0001" );
		}else{
			Intent intent = new Intent(this,HightLightActivity.class);
			startActivity(intent);
			finish();
		}
	}
}
