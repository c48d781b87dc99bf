// Stands in for org.doubango.ngn.sip.NgnAVSession (doubango android-ngn-stack, not served): an audio call
// session, the members Main and CallScreen call; the far end rings for a second and answers two seconds later,
// each state change broadcast as the engine's invite event; the device's speaker through the platform's AudioManager.
package org.doubango.ngn.sip;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.Hashtable;
import org.doubango.ngn.NgnApplication;
import org.doubango.ngn.events.NgnInviteEventArgs;

public class NgnAVSession extends NgnInviteSession {
    private static final Hashtable<Long, NgnAVSession> SESSIONS = new Hashtable<>();
    private long startTime;
    private int refCount = 1;

    public NgnAVSession() {
        SESSIONS.put(getId(), this);
    }

    public static NgnAVSession getSession(long id) {
        return SESSIONS.get(id);
    }

    public long getStartTime() {
        return startTime;
    }

    /** No media plays here, so the session needs no context. */
    public void setContext(Context context) {
    }

    public void incRef() {
        refCount++;
    }

    /** The last release forgets the session. */
    public void decRef() {
        if (--refCount <= 0) SESSIONS.remove(getId());
    }

    public boolean makeAudioCall(String remoteUri) {
        setState(InviteState.INPROGRESS);
        Handler far = new Handler(Looper.getMainLooper());
        far.postDelayed(() -> setState(InviteState.REMOTE_RINGING), 1000);
        far.postDelayed(() -> {
            startTime = System.currentTimeMillis();
            setState(InviteState.INCALL);
        }, 3000);
        return true;
    }

    public boolean hangUpCall() {
        if (state == InviteState.TERMINATED) return false;
        setState(InviteState.TERMINATED);
        return true;
    }

    private void setState(InviteState next) {
        if (state == InviteState.TERMINATED) return; // the far end's late answer to a call already ended
        state = next;
        NgnApplication.getContext().sendBroadcast(new Intent(NgnInviteEventArgs.ACTION_INVITE_EVENT)
                .setPackage(NgnApplication.getContext().getPackageName())
                .putExtra(NgnInviteEventArgs.EXTRA_EMBEDDED, new NgnInviteEventArgs(getId())));
    }

    public boolean holdCall() {
        return state == InviteState.INCALL;
    }

    public boolean resumeCall() {
        return state == InviteState.INCALL;
    }

    /** Audio calls only: there is no camera to toggle. */
    public boolean toggleCamera() {
        return false;
    }

    public void setSpeakerphoneOn(boolean on) {
        NgnApplication.getAudioManager().setSpeakerphoneOn(on);
    }

    public void toggleSpeakerphone() {
        setSpeakerphoneOn(!NgnApplication.getAudioManager().isSpeakerphoneOn());
    }
}
