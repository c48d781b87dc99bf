// Stands in for org.doubango.ngn.sip.NgnAVSession (doubango android-ngn-stack, not served): an audio call
// session, the members CallScreen calls; the device's speaker through the platform's AudioManager.
package org.doubango.ngn.sip;

import android.content.Context;
import java.util.Hashtable;
import org.doubango.ngn.NgnApplication;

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

    public boolean hangUpCall() {
        if (state == InviteState.TERMINATED) return false;
        state = InviteState.TERMINATED;
        return true;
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
