/*
 * Forwards debug settings to the rest of the SDK through static setters. The logging flag goes to
 * both the local Logger and the Amazon ad registration. The config key and debug key go to the
 * shared ConfigManager instance. Test mode goes to the ad registration, and the debug flag goes to
 * AnaAdController.
 */
package ai.brireno.medialabads;

import com.amazon.device.ads.AdRegistration;

/**
 * This class is used to control the inner workings of the ad SDK.
 */
@SuppressWarnings("unused")
class AdDebugSettings {

    @SuppressWarnings("unused")
    private static void setLoggingEnabled(boolean loggingEnabled) {
        Logger.setEnabled(loggingEnabled);
        AdRegistration.enableLogging(loggingEnabled);
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    private static void setConfigKey(String key) {
        ConfigManager.getInstance().setConfigKey(key);
    }

    @SuppressWarnings({"unused"})
    private static void setAnaDebugMode(boolean debugMode) {
        AnaAdController.setDebugMode(debugMode);
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    private static void setTestMode(boolean testModeOn) {
        AdRegistration.enableTesting(testModeOn);
    }

    @SuppressWarnings({"unused", "SameParameterValue"})
    private static void setDebugKey(String key) {
        ConfigManager.getInstance().setDebugKey(key);
    }

}
