// Stands in for org.doubango.ngn.sip.NgnInviteSession (doubango android-ngn-stack, not served): a call
// session's id and state.
package org.doubango.ngn.sip;

public abstract class NgnInviteSession {
    public enum InviteState { NONE, INCOMING, INPROGRESS, REMOTE_RINGING, EARLY_MEDIA, INCALL, TERMINATING, TERMINATED }

    private static long lastId;
    private final long id;
    protected InviteState state = InviteState.NONE;

    protected NgnInviteSession() {
        synchronized (NgnInviteSession.class) {
            id = ++lastId;
        }
    }

    public long getId() {
        return id;
    }

    public InviteState getState() {
        return state;
    }
}
