// Stands in for org.doubango.ngn.events.NgnInviteEventArgs (doubango android-ngn-stack, not served): the
// broadcast extra that names the session whose state changed.
package org.doubango.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NgnInviteEventArgs implements Parcelable {
    public static final String ACTION_INVITE_EVENT = "org.doubango.ngn.events.NgnInviteEventArgs.ACTION_INVITE_EVENT";
    public static final String EXTRA_EMBEDDED = "org.doubango.ngn.events.EXTRA_EMBEDDED";
    public static final Creator<NgnInviteEventArgs> CREATOR = new Creator<NgnInviteEventArgs>() {
        public NgnInviteEventArgs createFromParcel(Parcel in) {
            return new NgnInviteEventArgs(in.readLong());
        }

        public NgnInviteEventArgs[] newArray(int size) {
            return new NgnInviteEventArgs[size];
        }
    };
    private final long sessionId;

    public NgnInviteEventArgs(long sessionId) {
        this.sessionId = sessionId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionId);
    }
}
