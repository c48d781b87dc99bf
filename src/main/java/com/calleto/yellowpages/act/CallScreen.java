/*
 * Displays and controls one audio call of the doubango NGN engine, found by the session id passed
 * in the launching intent. The activity holds a reference on that session from onCreate until
 * onDestroy and listens for invite broadcasts. For events of its own session it updates the state
 * label, plays or stops tones, and finishes once the call is terminating. getStateDesc both labels
 * a state and starts the one-second duration timer the first time the call is seen INCALL. The
 * options menu offers hang-up, hold or resume, and speakerphone.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calleto.yellowpages.R;
import com.calleto.yellowpages.xmpp.VoiceInitialData;

import java.util.Date;
import java.util.TimerTask;

import org.doubango.ngn.NgnApplication;
import org.doubango.ngn.NgnEngine;
import org.doubango.ngn.events.NgnInviteEventArgs;
import org.doubango.ngn.sip.NgnAVSession;
import org.doubango.ngn.sip.NgnInviteSession.InviteState;
import org.doubango.ngn.utils.NgnTimer;

public class CallScreen extends Activity {
    private static final String TAG = CallScreen.class.getCanonicalName();

    /**
     * Engine singleton, used for the sound service's tones and to unregister from the SIP service
     * when the call ends.
     */
    private final NgnEngine mEngine;

    /**
     * The session shown by this screen; it stays null when the intent carries no usable id, and
     * then onCreate finishes at once.
     */
    private NgnAVSession mSession;
    private BroadcastReceiver mSipBroadCastRecv;

    private static final int MENU_PICKUP = 0; // incoming call
    private static final int MENU_HANGUP = 1;
    private static final int MENU_HOLD_RESUME = 2;
    private static final int MENU_SPEAKER = 3;

    private MenuItem itemPickUp;
    private MenuItem itemHangUp;
    private MenuItem itemHoldResume;
    private MenuItem itemSpeaker;
    
    private TextView mTvInfo;
    private TextView mTvRemote;
    private TextView mTvDuration;    
    private ImageButton mBtHangUp;
    
    private final NgnTimer mTimerInCall;
    /**
     * Records whether the last menu action was hold, so the next menu shows Resume instead of
     * Hold.
     */
    private boolean isHolded;
    /**
     * Set once the timer is scheduled, so later INCALL labels from onResume or further events
     * don't schedule the same task again.
     */
    private boolean mTimerStarted;
    
    private final TimerTask mTimerTaskInCall = new TimerTask() {
		@Override
		public void run() {
			if(mSession == null || mTvDuration == null){
				return;
			}
			
			// The elapsed seconds are split into hours, minutes and seconds, independent of time zone.
			final long elapsed = (new Date().getTime() - mSession.getStartTime()) / 1000;
			// For example, 3725 s gives 1:02:05, while 125 s stays under an hour and gives 02:05.
			final String text = elapsed >= 3600
					? String.format("%d:%02d:%02d", elapsed / 3600, (elapsed / 60) % 60, elapsed % 60)
					: String.format("%02d:%02d", elapsed / 60, elapsed % 60);
			// The task runs on the timer's thread, so the label is changed on the UI thread.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mTvDuration.setText(text);
				}
			});
		}
	};

    public CallScreen() {
        super();

        mEngine = NgnEngine.getInstance();
        mTimerInCall = new NgnTimer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_call_incall_audio);
        
        // get session
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The id is a long stored under SipSession. A missing key reads as 0, and the screen
            // stays open only if getSession finds a session for that id.
            final long sessionId = extras.getLong("SipSession");
            mSession = NgnAVSession.getSession(sessionId);
        }

        if (mSession == null) {
            Log.e(TAG, "Null session");
            finish();
            return;
        }

        // The reference taken here and the context set here are both released in onDestroy.
        mSession.incRef();
        mSession.setContext(this);

        // register for SIP BroadCast events
        mSipBroadCastRecv = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleSipEvent(intent);
            }
        };
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NgnInviteEventArgs.ACTION_INVITE_EVENT);
        // Unregistered in onDestroy(). The early finish() above returns before this point, which
        // onDestroy()'s null check allows for. The engine's events come from this app only.
        ContextCompat.registerReceiver(this, mSipBroadCastRecv, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        
        
        mTvInfo = (TextView)findViewById(R.id.view_call_incall_audio_textView_info);
        mTvRemote = (TextView)findViewById(R.id.view_call_incall_audio_textView_remote);
        mTvDuration = (TextView)findViewById(R.id.view_call_incall_audio_textView_duration);
        mBtHangUp = (ImageButton)findViewById(R.id.view_call_incall_audio_imageButton_hang);
        mBtHangUp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                if (mSession != null) {
                    // Only the request is sent here; the screen closes when the TERMINATING or
                    // TERMINATED event reaches handleSipEvent.
                    boolean ret = mSession.hangUpCall();
                    if(!ret){
                    	Log.i("SIP", "Cannot Hang Up");
                    }
                }				
			}
		});
        
        mTvRemote.setText(VoiceInitialData.dest_contentname);
        // Labelling the current state here also starts the duration timer if the call is already
        // INCALL.
        mTvInfo.setText(getStateDesc(mSession.getState()));
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt each time it opens, so its titles follow the current hold and
        // speakerphone state. Clearing first avoids duplicate items.
        menu.clear();

        itemPickUp = menu.add(0, MENU_PICKUP, 0, "Answer");
        itemHangUp = menu.add(0, MENU_HANGUP, 0, "End Call");
        itemHoldResume = menu.add(
        		0, MENU_HOLD_RESUME, 0, isHolded?"Resume":"Hold");
        itemSpeaker = menu.add(1, MENU_SPEAKER, 0,
                NgnApplication.getAudioManager().isSpeakerphoneOn() ? "Speaker OFF" : "Speaker ON");
        // Answer is always hidden, and hold and speaker are enabled only while the call is INCALL.
        itemPickUp.setVisible(false);
        if(mSession.getState() == InviteState.INCALL){
        	itemHoldResume.setEnabled(true);
        	itemSpeaker.setEnabled(true);
        }else {
        	itemHoldResume.setEnabled(false);
        	itemSpeaker.setEnabled(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Without a session, every item is swallowed and the method still returns true.
        if (mSession != null)
            switch (item.getItemId()) {
                case MENU_PICKUP:
                    if (mSession.getState() == InviteState.INCALL) {
                        Log.d(TAG, "Toggle Camera");
                        mSession.toggleCamera();
                    }
                    return true;

                case MENU_HANGUP:
                   // Gives feedback at once; the final state arrives later as an invite event.
                   if (mTvInfo != null) {
                        mTvInfo.setText("Ending the call...");
                    }
                    boolean ret = mSession.hangUpCall();
                    if(!ret){
                    	Log.i("SIP", "Cannot Hang Up");
                    }
                    break;

                case MENU_HOLD_RESUME:
                    // The choice follows the title set by the last onPrepareOptionsMenu, and
                    // isHolded decides that title the next time the menu opens.
                    if (itemHoldResume.getTitle().equals("Resume")) {
                        mSession.resumeCall();
                        isHolded = false;
                    } else {
                        mSession.holdCall();
                        isHolded = true;
                    }
                    break;

                case MENU_SPEAKER:
                    mSession.toggleSpeakerphone();
                    break;
            }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume()");

        if (mSession != null) {
            final InviteState callState = mSession.getState();

            mTvInfo.setText(getStateDesc(callState));

            // Covers a call that is already ending or ended when the screen comes to the front.
            // The timer stops, the activity closes and the engine unregisters from the SIP
            // service, as in handleSipEvent.
            if (callState == InviteState.TERMINATING || callState == InviteState.TERMINATED) {
                // already terminated
                mTimerInCall.cancel();
                finish();
                mEngine.getSipService().unRegister();
            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy()");

        // Null when onCreate finished early, before registering.
        if (mSipBroadCastRecv != null) {
            unregisterReceiver(mSipBroadCastRecv);
            mSipBroadCastRecv = null;
        }

        mTimerInCall.cancel();

        // Detach the context and drop the reference taken in onCreate.
        if (mSession != null) {
            mSession.setContext(null);
            mSession.decRef();
        }

        super.onDestroy();
    }
    
    /**
     * Besides returning the label, the first INCALL starts the duration timer: the first tick runs
     * at once, then one every 1000 ms.
     */
    private String getStateDesc(InviteState state){
    	String stateStr = null;
    	switch (state) {
			case INCOMING:
				 stateStr = "Incoming";
				break;
			case INPROGRESS:
				 stateStr = "Calling\u2026";
				break;
			case REMOTE_RINGING:
				 stateStr = "Ringing";
				break;
			case EARLY_MEDIA:
				 stateStr = "Early media";
				break;
			case INCALL:
				 stateStr = "In Call";
                 // mTimerStarted keeps the task scheduled only once, even though this method runs
                 // from onCreate, onResume and every event.
                 if (!mTimerStarted) {
                     mTimerInCall.schedule(mTimerTaskInCall, 0, 1000);
                     mTimerStarted = true;
                 }
			
				break;
			case TERMINATING:
				stateStr = "Terminating";
				break;
			case TERMINATED:
				stateStr = "termibated";
				break;
			default:
				 stateStr = "Unknown";
		}
    	return stateStr;
    }

    /**
     * Handles invite broadcasts from the engine. Events whose session id differs from this
     * screen's session are ignored, and the state is read from the session rather than from the
     * event.
     */
    private void handleSipEvent(Intent intent) {
        if (mSession == null) {
            Log.e(TAG, "Invalid session object");
            return;
        }

        final String action = intent.getAction();
        if (NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(action)) {
            final NgnInviteEventArgs args = intent.getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);
            if (args == null) {
                Log.e(TAG, "Invalid event args");
                return;
            }

            if (args.getSessionId() == mSession.getId()) {
                final InviteState callState = mSession.getState();
                mTvInfo.setText(getStateDesc(callState));
                switch (callState) {
                    case INCOMING:
                        mEngine.getSoundService().startRingTone();
                        break;

                    case INPROGRESS:
                        break;

                    // Plays ringback while the remote side rings; INCOMING plays the ring tone
                    // instead.
                    case REMOTE_RINGING:
                        mEngine.getSoundService().startRingBackTone();
                        break;

                    // Once media flows, both tones stop and the call continues with the
                    // speakerphone off.
                    case EARLY_MEDIA:
                    case INCALL:
                        mEngine.getSoundService().stopRingTone();
                        mEngine.getSoundService().stopRingBackTone();

                        mSession.setSpeakerphoneOn(false);
                        break;

                    // Tones and timer stop before the activity finishes, and then the engine
                    // unregisters from the SIP service.
                    case TERMINATING:
                    case TERMINATED:
                        mEngine.getSoundService().stopRingTone();
                        mEngine.getSoundService().stopRingBackTone();
                        mTimerInCall.cancel();
                        finish();
                        mEngine.getSipService().unRegister();
                        break;
                }
            }
        }
    }
}
