package com.calleto.yellowpages.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calleto.yellowpages.xmpp.VoiceInitialData;

import org.doubango.ngn.NgnEngine;
import org.doubango.ngn.sip.NgnAVSession;

/**
 * Voice call from the live chat: registers the member's SIP account, calls the business's phone and
 * opens CallScreen on that call.
 */
public class Main extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NgnEngine.getInstance().getSipService().register(VoiceInitialData.sipuser, VoiceInitialData.sippass,
				VoiceInitialData.sipserver, Integer.parseInt(VoiceInitialData.sipport));
		NgnAVSession session = new NgnAVSession();
		session.makeAudioCall("sip:" + VoiceInitialData.dest_sipaddr + "@" + VoiceInitialData.sipserver);
		Intent intent = new Intent(this, CallScreen.class);
		intent.putExtra("SipSession", session.getId());
		startActivity(intent);
		finish();
	}
}
