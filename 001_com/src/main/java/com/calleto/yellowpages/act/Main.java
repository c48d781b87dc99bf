package com.calleto.yellowpages.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.doubango.ngn.sip.NgnAVSession;

/**
 * Voice call from the live chat: opens CallScreen on a new audio session.
 */
public class Main extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NgnAVSession session = new NgnAVSession();
		Intent intent = new Intent(this, CallScreen.class);
		intent.putExtra("SipSession", session.getId());
		startActivity(intent);
		finish();
	}
}
