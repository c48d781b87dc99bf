// Stands in for org.doubango.ngn.NgnApplication (doubango android-ngn-stack, not served): the application
// base class that keeps its instance for the engine's device services.
package org.doubango.ngn;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

public class NgnApplication extends Application {
    private static NgnApplication instance;

    public NgnApplication() {
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static AudioManager getAudioManager() {
        return (AudioManager) instance.getSystemService(Context.AUDIO_SERVICE);
    }
}
