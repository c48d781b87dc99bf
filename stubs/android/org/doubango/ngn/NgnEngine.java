// Stands in for org.doubango.ngn.NgnEngine (doubango android-ngn-stack, not served): the engine and the
// services Main and CallScreen call. They are a device's SIP stack and tone player: nothing behind them here.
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
        /** The device's SIP engine registers the account with its server; nothing to do here. */
        public boolean register(String user, String password, String server, int port) {
            return true;
        }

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
