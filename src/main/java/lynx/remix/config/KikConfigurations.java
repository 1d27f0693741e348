/*
 * Holds one eagerly built registry of settings by name, in registration order; both methods lock
 * on the instance, so any thread may register or look up.
 */
package lynx.remix.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's one set of named settings.
 */
public class KikConfigurations implements IConfigurations {
    private static final KikConfigurations instance = new KikConfigurations();

    private final Map<String, Configuration> configurations = new LinkedHashMap<>();

    public static KikConfigurations getInstance() {
        return instance;
    }

    @Override
    public synchronized void addConfiguration(Configuration configuration) {
        // The first setting registered under a name wins; a later one with that name is dropped
        // without notice.
        if (!configurations.containsKey(configuration.getName())) {
            configurations.put(configuration.getName(), configuration);
        }
    }

    @Override
    public synchronized Configuration getConfiguration(String name) {
        return configurations.get(name);
    }
}
