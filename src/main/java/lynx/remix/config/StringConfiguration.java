/*
 * Stores and reads a text setting unchanged.
 */
package lynx.remix.config;

import lynx.remix.util.ISharedPrefProvider;

public class StringConfiguration extends Configuration<String> {
    public StringConfiguration(String name, String defaultValue, String[] possibleValues, Runnable onChange,
                               boolean persisted, ISharedPrefProvider sharedPrefProvider) {
        super(name, defaultValue, possibleValues, onChange, persisted, sharedPrefProvider);
    }

    @Override
    protected String fromString(String stored) {
        // setValue writes the text as it is, so it reads back exactly; only a missing value (null)
        // leaves the default in place.
        return stored;
    }
}
