/*
 * Reads a long setting back from the text that Configuration stores.
 */
package lynx.remix.config;

import lynx.remix.util.ISharedPrefProvider;

public class LongConfiguration extends Configuration<Long> {
    public LongConfiguration(String name, Long defaultValue, Long[] possibleValues, Runnable onChange,
                             boolean persisted, ISharedPrefProvider sharedPrefProvider) {
        super(name, defaultValue, possibleValues, onChange, persisted, sharedPrefProvider);
    }

    @Override
    protected Long fromString(String stored) {
        try {
            // Text that is not a decimal long, such as "12x", becomes null so Configuration keeps
            // the default; "42" reads as 42.
            return stored == null ? null : Long.valueOf(stored);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
