package ai.brireno.medialabads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * How one banner is shown: its ad unit (by name; its settings come from the ad unit configs that
 * Ana stores), size, background and listener, plus the custom targeting set on it.
 */
public class BrireNoConfiguration {

    /** Where the ad unit configs (JSON, see AdUnitConfig) are kept. */
    static final String AD_UNITS_KEY = "ai.brireno.medialabads.ad_units";
    /** Refresh interval when the ad unit config has none. */
    static final long DEFAULT_REFRESH_INTERVAL_MS = 30000;

    public enum AdServer {
        DFP,
        MOPUB;

        /** DFP for "dfp" in any case; MoPub otherwise. */
        static AdServer fromString(String name) {
            return "dfp".equalsIgnoreCase(name) ? DFP : MOPUB;
        }
    }

    public enum SdkPartner {
        ANA,
        APS,
        UNKNOWN;

        static SdkPartner fromString(String name) {
            for (SdkPartner partner : values()) {
                if (partner != UNKNOWN && partner.name().equalsIgnoreCase(name)) {
                    return partner;
                }
            }
            return UNKNOWN;
        }
    }

    private final Context context;
    private final String adUnitName;
    private final AdSize adSize;
    private int backgroundColor;
    private BrireNoAdView.BannerAdListener bannerAdListener;
    private final Map<String, String> customTargeting = new HashMap<>();
    private AdUnitConfig adUnitConfig;

    private BrireNoConfiguration(Context context, String adUnitName, AdSize adSize) {
        this.context = context.getApplicationContext();
        this.adUnitName = adUnitName;
        this.adSize = adSize;
        updateSettings();
    }

    public String getAdUnitName() {
        return adUnitName;
    }

    AdSize getAdSize() {
        return adSize;
    }

    /** The ad server's id of the unit; null until its config is known. */
    String getAdUnitId() {
        return adUnitConfig != null ? adUnitConfig.getId() : null;
    }

    AdServer getAdServer() {
        return AdServer.fromString(adUnitConfig != null ? adUnitConfig.getAdServer() : null);
    }

    long getAdServerTimeoutMs() {
        return adUnitConfig != null ? adUnitConfig.getAdServerTimeoutMs() : 0;
    }

    /** In seconds, as the banners read it (the unit's config gives milliseconds). */
    long getRefreshInterval() {
        return (adUnitConfig != null && adUnitConfig.getRefreshIntervalMs() > 0
                ? adUnitConfig.getRefreshIntervalMs() : DEFAULT_REFRESH_INTERVAL_MS) / 1000;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public BrireNoAdView.BannerAdListener getBannerAdListener() {
        return bannerAdListener;
    }

    public void setBannerAdListener(BrireNoAdView.BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    void setCustomTargetingValue(String name, String value) {
        customTargeting.put(name, value);
    }

    /**
     * The key-value targeting that goes with each request: the partners' configured values for
     * this unit, then the custom targeting set on the banner.
     */
    Map<String, String> getSdkPartnerConfigs() {
        Map<String, String> targeting = new HashMap<>();
        if (adUnitConfig != null) {
            for (JsonObject partnerConfig : adUnitConfig.getSdkPartnerConfigs().values()) {
                for (Map.Entry<String, JsonElement> entry : partnerConfig.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        targeting.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        }
        targeting.putAll(customTargeting);
        return targeting;
    }

    /** Whether the ad unit is configured, so that ads can be asked for it. */
    boolean isEnabled() {
        return adUnitConfig != null && adUnitConfig.getId() != null;
    }

    /** Reads the unit's config again from what Ana stored last. */
    void updateSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Map<String, AdUnitConfig> units = AdUnitConfig.deserialize(prefs.getString(AD_UNITS_KEY, null));
        adUnitConfig = units != null ? units.get(adUnitName) : null;
    }

    /** The same banner settings, without sharing targeting or listener changes made later. */
    BrireNoConfiguration copy(Context context) {
        BrireNoConfiguration copy = new BrireNoConfiguration(context, adUnitName, adSize);
        copy.backgroundColor = backgroundColor;
        copy.bannerAdListener = bannerAdListener;
        copy.customTargeting.putAll(customTargeting);
        return copy;
    }

    public static class Builder {
        private final String adUnitName;
        private final AdSize adSize;
        private int backgroundColor = Color.TRANSPARENT;
        private BrireNoAdView.BannerAdListener bannerAdListener;

        public Builder(String adUnitName, AdSize adSize) {
            this.adUnitName = adUnitName;
            this.adSize = adSize;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setBannerAdListener(BrireNoAdView.BannerAdListener bannerAdListener) {
            this.bannerAdListener = bannerAdListener;
            return this;
        }

        public BrireNoConfiguration build(Context context) {
            BrireNoConfiguration configuration = new BrireNoConfiguration(context, adUnitName, adSize);
            configuration.backgroundColor = backgroundColor;
            configuration.bannerAdListener = bannerAdListener;
            return configuration;
        }
    }
}
