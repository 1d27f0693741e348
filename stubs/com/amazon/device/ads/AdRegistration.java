// Stand-in for com.amazon.device.ads.AdRegistration of the Amazon publisher ads SDK, which no registry serves.
// A plain stand-in: keeps the logging and test-mode switches.
package com.amazon.device.ads;

public class AdRegistration {
    private static volatile boolean loggingEnabled;
    private static volatile boolean testMode;

    private AdRegistration() {
    }

    public static void enableLogging(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void enableTesting(boolean enabled) {
        testMode = enabled;
    }
}
