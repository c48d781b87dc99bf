// Stands in for org.doubango.ngn.NgnEngine (doubango android-ngn-stack, not served): the engine and the
// services CallScreen calls. There is no SIP stack or tone player behind it yet.
package org.doubango.ngn;

public class NgnEngine {
    private static final NgnEngine INSTANCE = new NgnEngine();
    private final SipService sipService = new SipService();
    private final SoundService soundService = new SoundService();

    public static NgnEngine getInstance() {
        return INSTANCE;
    }

    public SipService getSipService() {
        return sipService;
    }

    public SoundService getSoundService() {
        return soundService;
    }

    public static class SipService {
        public boolean unRegister() {
            return true;
        }
    }

    public static class SoundService {
        public void startRingTone() {
        }

        public void startRingBackTone() {
        }

        public void stopRingTone() {
        }

        public void stopRingBackTone() {
        }
    }
}
