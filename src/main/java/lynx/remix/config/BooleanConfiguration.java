/*
 * Reads a boolean setting back from the text that Configuration stores.
 */
package lynx.remix.config;

import lynx.remix.util.ISharedPrefProvider;

public class BooleanConfiguration extends Configuration<Boolean> {
    public BooleanConfiguration(String name, Boolean defaultValue, Boolean[] possibleValues, Runnable onChange,
                                boolean persisted, ISharedPrefProvider sharedPrefProvider) {
        super(name, defaultValue, possibleValues, onChange, persisted, sharedPrefProvider);
    }

    @Override
    protected Boolean fromString(String stored) {
        // Boolean.valueOf gives true only for "true" in any case, so other stored text such as
        // "yes" reads as false and replaces the default; only null keeps it.
        return stored == null ? null : Boolean.valueOf(stored);
    }
}
