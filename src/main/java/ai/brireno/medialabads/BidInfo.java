package ai.brireno.medialabads;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * A bid of the ANA ad network for one ad request: its ids, where it is placed, the targeting and
 * extra keywords it adds to the mediation request, and whether it is rendered without mediation.
 * Carried to the pixel service as JSON.
 */
class BidInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("bid_id")
    private String bidId;
    @SerializedName("placement_id")
    private String placementId;
    @SerializedName("domain")
    private String domain;
    @SerializedName("render_directly")
    private boolean renderDirectly;
    @SerializedName("targeting")
    private Map<String, JsonElement> targeting;
    @SerializedName("extra_data")
    private Map<String, JsonElement> extraData;
    @SerializedName("impression_urls")
    private String[] impressionUrls;

    String getId() {
        return id;
    }

    String getBidId() {
        return bidId;
    }

    String getPlacementId() {
        return placementId;
    }

    String getDomain() {
        return domain;
    }

    boolean shouldRenderDirectly() {
        return renderDirectly;
    }

    /** Never null: empty when the bid has no targeting. */
    Map<String, JsonElement> getTargeting() {
        return targeting != null ? targeting : new HashMap<String, JsonElement>();
    }

    /** Never null: empty when the bid has no extra data. */
    Map<String, JsonElement> getExtraData() {
        return extraData != null ? extraData : new HashMap<String, JsonElement>();
    }

    /** The pixels to fire once the ad is on screen; null when there are none. */
    String[] getImpressionUrls() {
        return impressionUrls;
    }

    String toJson() {
        return new Gson().toJson(this);
    }

    /** Null for a null or empty string. */
    static BidInfo fromJson(String json) {
        return new Gson().fromJson(json, BidInfo.class);
    }
}
