/*
 * Builds the comma-separated key:value keyword strings sent with ad requests, and parses them
 * back. buildBaseKeywords starts a string from the ad unit and its targeting map, and
 * buildUserKeywords makes gender and age pairs. appendAnaKeywords and appendApsKeywords add bid
 * pairs to an existing string. Each result goes through validateKeywords, which rejects '=' or '&'
 * and any segment that is not key:value, and reports rejections to AnalyticsTracker. The builders
 * return "" on rejection, while the append methods return their input unchanged.
 */
package ai.brireno.medialabads;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.amazon.device.ads.DTBAdResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class takes care of transforming the base keywords and all of the
 * relevant user and ad-specific data into a single string to be passed to MoPub
 * requests.
 * The keyword format is a string of comma-delimited key-value pairs.
 */
public class MoPubKeywordHelper {

    private static final String TAG = "MoPubKeywordHelper";

    /**
     * Returns "" for a null user or a rejected result. A female user aged 30 gives
     * "m_gender:f,m_age:30", a user with no known gender gives "m_age:30", and an age of zero or
     * below adds nothing.
     */
    String buildUserKeywords(UserData userData) {
        StringBuilder sb = new StringBuilder();

        if (userData != null) {

            if(userData.getGender() != null) {
                switch (userData.getGender()) {
                    case FEMALE:
                        sb.append("m_gender");
                        sb.append(":");
                        sb.append("f");
                        break;
                    case MALE:
                        sb.append("m_gender");
                        sb.append(":");
                        sb.append("m");
                        break;
                    default:
                        break;
                }
            }
            if(userData.getAge() > 0) {
                // A comma is added only when a gender pair came first, so the string never starts
                // with ','.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append("m_age");
                sb.append(":");
                sb.append(userData.getAge());
            }
            String userKeywords = sb.toString();
            if (validateKeywords(userKeywords)) {
                Logger.verbose(TAG, "User data keywords: " + userKeywords);
                return userKeywords;
            }
            Log.e(TAG, "Invalid user data keywords: " + userKeywords);
            return "";
        }
        return "";
    }

    /**
     * The ad unit pair always comes first, followed by targeting pairs in the map's iteration
     * order. For example, "home" with {screen=feed} gives "ad_unit_id:home,screen:feed", and a
     * null value is appended as the text "null".
     */
    String buildBaseKeywords(String adUnitName, Map<String, String> targeting) {
        StringBuilder sb = new StringBuilder();
        sb.append("ad_unit_id");
        sb.append(":");
        sb.append(adUnitName);

        if (targeting != null) {
            for (String key : targeting.keySet()) {
                sb.append(",");
                sb.append(key);
                sb.append(":");
                sb.append(targeting.get(key));
            }
        }

        String baseKeywords = sb.toString();
        if (validateKeywords(baseKeywords)) {
            Logger.verbose(TAG, "Base targeting keywords: " + baseKeywords);
            return baseKeywords;
        }
        Log.e(TAG, "Invalid base keywords: " + baseKeywords);
        return "";
    }

    /**
     * Builds the bid suffix first and then puts the existing keywords in front. For example,
     * "ad_unit_id:home" with bid id b1 and extra data {price=2} gives
     * "ad_unit_id:home,w_ana_bid_id:b1,price:2". A null or empty input yields the suffix with no
     * leading comma.
     */
    String appendAnaKeywords(String keywords, BidInfo bid) {
        if (bid != null) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(keywords)) {
                sb.append(",");
            }
            sb.append("w_ana_bid_id");
            sb.append(":");
            sb.append(bid.getBidId());
            for (String key : bid.getExtraData().keySet()) {
                String value = bid.getExtraData().get(key).getAsString();
                sb.append(",");
                sb.append(key);
                sb.append(":");
                sb.append(value);
            }

            if (keywords != null) {
                sb.insert(0, keywords);
            }
            String theKeywords = sb.toString();
            if (validateKeywords(theKeywords)) {
                Logger.verbose(TAG, "appendAnaTargetingToKeywords: " + theKeywords);
                return theKeywords;
            }
            Log.e(TAG, "Invalid keywords: " + theKeywords);
        }
        return keywords;
    }

    String appendApsKeywords(String keywords, DTBAdResponse apsBid) {
        if (apsBid != null) {
            String apsKeywords;
            // TextUtils.isEmpty treats null as empty, so a null input gets the bid's keywords with
            // no leading comma and no "null" prefix.
            if (TextUtils.isEmpty(keywords)) {
                apsKeywords = apsBid.getMoPubKeywords();
            } else {
                apsKeywords = ",";
                apsKeywords += apsBid.getMoPubKeywords();
            }
            if (keywords != null) {
                apsKeywords = keywords + apsKeywords;
            }
            if (validateKeywords(apsKeywords)) {
                Logger.verbose(TAG, "appendApsTargetingToKeywords: " + apsKeywords);
                return apsKeywords;
            }
            Log.e(TAG, "Invalid keywords: " + apsKeywords);
        }
        return keywords;
    }

    /**
     * @param keywords A MoPub-style keyword string
     * @return A JSON object containing key-value pairs from the given
     * keyword string
     */
    JSONObject keywordsToJson(String keywords) {
        JSONObject keywordJson = new JSONObject();
        if (!TextUtils.isEmpty(keywords)) {
            // Only segments with exactly two parts are kept. "a:b,flag,c:d:e" gives {"a":"b"}, and
            // a repeated key keeps its last value because JSONObject.put replaces it.
            String[] keywordPairs = keywords.split(",");
            for (String keywordPair : keywordPairs) {
                String[] keywordParts = keywordPair.split(":");
                if (keywordParts.length == 2) {
                    String key = keywordParts[0];
                    String value = keywordParts[1];
                    try {
                        keywordJson.put(key, value);
                    } catch (JSONException e) {
                        Logger.error(TAG, "getJsonObjectFromKeywords ex: " + e);
                    }
                }
            }
        }
        return keywordJson;
    }

    private boolean validateKeywords(String keywords) {
        return validateCharacters(keywords) && validateFormatting(keywords);
    }

    /**
     * A null string counts as valid. When both '=' and '&' are present, one analytics event is
     * sent for the pair.
     */
    private boolean validateCharacters(String keywords) {
        boolean valid = true;
        if (keywords != null) {
            if (keywords.contains("=")) {
                Logger.error(TAG, "validateCharactersInKeywords - contains '='");
                valid = false;
            }
            if (keywords.contains("&")) {
                Logger.error(TAG, "validateCharactersInKeywords - contains '&'");
                valid = false;
            }
        }

        if (!valid) {
            // Track custom event if we got invalid characters in the keywords
            JSONObject extraJson = new JSONObject();
            try {
                extraJson.put("keywords", keywords);
            } catch (JSONException e) {
                Logger.error(TAG, "validateCharactersInKeywords ex: " + e);
            }
            AnalyticsTracker.getInstance().trackEvent(
                    "MoPub Keywords Invalid Chars",
                    new Pair("extra_json", extraJson));
        }
        return valid;
    }

    private boolean validateFormatting(String keywords) {
        if (keywords != null) {
            // String.split drops trailing empty strings, so "a:b," passes. A segment passes when
            // it has exactly two parts or is empty: "a:b,,c:d" and ":b" pass, while "flag" and
            // "a:" fail with one part each. A bare ':' splits into nothing and passes.
            String[] keywordPairs = keywords.split(",");
            for (String keywordPair : keywordPairs) {
                String[] keywordParts = keywordPair.split(":");
                if (keywordParts.length == 0
                        || keywordParts.length == 2
                        || (keywordParts.length == 1) && (keywordParts[0].length() == 0)) {
                    continue;
                }
                Logger.error(TAG, "validateKeywordsFormatting - malformed");

                // Track custom event if we got keywords formatting errors
                JSONObject extraJson = new JSONObject();
                try {
                    extraJson.put("keywords", keywords);
                } catch (JSONException e) {
                    Logger.error(TAG, "validateKeywordsFormatting ex: " + e);
                }
                AnalyticsTracker.getInstance().trackEvent("MoPub Keywords Malformed", new Pair("extra_json", extraJson));

                // The method stops at the first malformed segment, so at most one event is sent
                // per call.
                return false;
            }
        }
        return true;
    }

}
