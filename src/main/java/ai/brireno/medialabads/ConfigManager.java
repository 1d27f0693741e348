package ai.brireno.medialabads;

/**
 * Which ad unit config set the ads server is asked for: the config key picks a set, the debug key
 * a set for testing. Set before the library starts (Ana sends them with its request).
 */
class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    private volatile String configKey;
    private volatile String debugKey;

    static ConfigManager getInstance() {
        return instance;
    }

    void setConfigKey(String key) {
        configKey = key;
    }

    String getConfigKey() {
        return configKey;
    }

    void setDebugKey(String key) {
        debugKey = key;
    }

    String getDebugKey() {
        return debugKey;
    }
}
