/*
 * Plays the video at the url given in the intent's "extravideourl" extra, filling the screen. The
 * activity closes itself through onCompletion once playback ends. On creation it also registers
 * with the shared DataConnector and sends one request.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.calleto.yellowpages.data.DataConnector;

public class VideoActivity extends Activity implements OnCompletionListener{
	private DataConnector dtConnect;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		String path = getIntent().getExtras().getString("extravideourl");

        Uri uri = Uri.parse(path);
        
        LinearLayout allPanel = new LinearLayout( getBaseContext() );
        allPanel.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        allPanel.setGravity(Gravity.CENTER);
        
        VideoView video = new VideoView(this);
        video.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        video.setVideoURI(uri);
        video.setOnCompletionListener(this);
        
        allPanel.addView(video);
        setContentView(allPanel);
        
        // VideoView holds the start request until the media is prepared, so calling it right after
        // setVideoURI is enough.
        video.start();
        
        dtConnect = (DataConnector) getApplicationContext();
		dtConnect.setCurrentContextAct( this );
		
		dtConnect.connectTo( "pr40014" );
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		finish();
	}
}
