/*
 * Lets a page inspect and change named configurations from the provider. Both actions look the
 * configuration up by the "name" argument and answer NOT_FOUND when nothing matches. Values travel
 * as strings both ways, so setting a value compares the given text with the string form of each
 * possible value.
 */
package com.fenterex.cards.web.config;

import com.fenterex.cards.web.plugin.BridgePlugin;
import com.fenterex.cards.web.plugin.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lynx.remix.config.Configuration;
import lynx.remix.util.ISharedPrefProvider;

/**
 * Debug builds only: a page reads a named configuration ("getConfiguration") and sets it to one
 * of its possible values ("setConfiguration").
 */
public class ConfigurationPlugin extends BridgePlugin {
    private final ConfigurationProvider provider;
    private final ISharedPrefProvider sharedPrefProvider;

    public ConfigurationPlugin(ConfigurationProvider provider, ISharedPrefProvider sharedPrefProvider) {
        super("Configuration");
        this.provider = provider;
        this.sharedPrefProvider = sharedPrefProvider;
    }

    public PluginResult getConfiguration(JSONObject args) throws JSONException {
        Configuration<?> configuration = provider.getConfigurations().getConfiguration(args.optString("name"));
        if (configuration == null) {
            return PluginResult.withMessage(PluginResult.NOT_FOUND, "No such configuration");
        }
        JSONObject ret = new JSONObject();
        ret.put("name", configuration.getName());
        // String.valueOf turns a null value into the text "null".
        ret.put("value", String.valueOf(configuration.getValue()));
        ret.put("default", String.valueOf(configuration.getDefaultValue()));
        JSONArray possible = new JSONArray();
        // With no possible values the array stays empty, and any later set then fails.
        if (configuration.getPossibleValues() != null) {
            for (Object value : configuration.getPossibleValues()) {
                possible.put(String.valueOf(value));
            }
        }
        ret.put("possibleValues", possible);
        return new PluginResult(ret);
    }

    public PluginResult setConfiguration(JSONObject args) {
        Configuration<?> configuration = provider.getConfigurations().getConfiguration(args.optString("name"));
        if (configuration == null) {
            return PluginResult.withMessage(PluginResult.NOT_FOUND, "No such configuration");
        }
        return set(configuration, args.optString("value"));
    }

    /**
     * The method is generic so that the matched possible value, typed T, can be passed to
     * setValue. With only the wildcard type, that call would not compile.
     */
    private static <T> PluginResult set(Configuration<T> configuration, String value) {
        if (configuration.getPossibleValues() != null) {
            for (T possible : configuration.getPossibleValues()) {
                // The first match wins. For a Boolean configuration with the values true and
                // false, "true" matches String.valueOf(true) and sets true, while "TRUE" matches
                // nothing.
                if (String.valueOf(possible).equals(value)) {
                    configuration.setValue(possible);
                    return new PluginResult();
                }
            }
        }
        return PluginResult.withMessage(PluginResult.BAD_REQUEST, "Not a possible value: " + value);
    }
}
