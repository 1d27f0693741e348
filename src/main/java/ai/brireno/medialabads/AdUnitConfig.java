package ai.brireno.medialabads;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple class used to create ad unit objects from JSON
 */
@SuppressWarnings("WeakerAccess")
class AdUnitConfig {

    /**
     * Gson fills these fields by their serialized names. Keys absent from the JSON leave numbers
     * at 0 and arrays and the map null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("ad_server")
    private String adServer;
    @SerializedName("sizes")
    private String[] sizes;
    @SerializedName("refresh_interval_ms")
    private long refreshIntervalMs;
    @SerializedName("ad_server_timeout_ms")
    private long adServerTimeoutMs;
    @SerializedName("minimum_actions")
    private int minimumActions;
    @SerializedName("probability")
    private double probability;
    @SerializedName("max_per_session")
    private int maxPerSession;
    @SerializedName("refresh_triggers")
    private String[] refreshTriggers;
    @SerializedName("minimum_refresh_interval_ms")
    private long minimumRefreshIntervalMs;
    @SerializedName("sdk_partner_configs")
    private Map<String, JsonObject> sdkPartnerConfigs;

    public String getId() {
        return id;
    }

    String getAdServer() {
        return adServer;
    }

    /**
     * The array is returned as stored, so changes by the caller affect this config; the same holds
     * for getRefreshTriggers. It is null when the JSON has no sizes.
     */
    String[] getSizes() {
        return sizes;
    }

    long getRefreshIntervalMs() {
        return refreshIntervalMs;
    }

    long getAdServerTimeoutMs() {
        return adServerTimeoutMs;
    }

    double getProbability() {
        return probability;
    }

    int getMinimumActions() {
        return minimumActions;
    }

    int getMaxPerSession() {
        return maxPerSession;
    }

    String[] getRefreshTriggers() {
        return refreshTriggers;
    }

    long getMinimumRefreshIntervalMs() {
        return minimumRefreshIntervalMs;
    }

    /**
     * Returns a new map on each call, empty rather than null when nothing is configured. Partner
     * names that resolve to UNKNOWN are logged and dropped.
     */
    Map<BrireNoConfiguration.SdkPartner, JsonObject> getSdkPartnerConfigs() {
        Map<BrireNoConfiguration.SdkPartner, JsonObject> map = new HashMap<>();
        if(sdkPartnerConfigs != null) {
            for (String partnerName : sdkPartnerConfigs.keySet()) {
                BrireNoConfiguration.SdkPartner partner = BrireNoConfiguration.SdkPartner.fromString(partnerName);
                if(partner != BrireNoConfiguration.SdkPartner.UNKNOWN) {
                    map.put(partner, sdkPartnerConfigs.get(partnerName));
                } else {
                    Log.e(getClass().getSimpleName(), "Received unknown SDK partner config");
                }
            }
        }
        return map;
    }

    /**
     * Converts an ad unit map to a JSON string
     * @param adUnitMap the ad unit map to by serialized
     * @return the JSON string form of ad unit map
     */
    static String serialize(Map<String, AdUnitConfig> adUnitMap) {
        // Uses the same serialized names that deserialize reads, so the output can be read back.
        return new Gson().toJson(adUnitMap);
    }

    /**
     * Builds an ad unit map from a JSON string
     * @param jsonString a JSON object represented as a string
     * @return a map from ID to AdUnitConfig
     */
    static Map<String, AdUnitConfig> deserialize(String jsonString) {
        // Gson returns null for a null or empty string, so callers must handle a missing map.
        return new Gson().fromJson(
                jsonString, new TypeToken<Map<String, AdUnitConfig>>(){}.getType());
    }

}
