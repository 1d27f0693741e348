/*
 * Turns a map of named theme assets into the two parts of a theme. getThemeMetadata reads the
 * name, creator, preview image and price, and generateStyles builds one Style per StyleIdentifier
 * from image URLs and hex colors. Both methods read the same assets map and the price and purchase
 * flag given to the constructor. Neither changes them, so they can be called in any order and more
 * than once. A missing image or color asset leaves the matching style value null, but the name and
 * creator entries must be present.
 */
package kik.core.themes.items;

import com.fenterex.asset.model.AssetCommon;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

public class AssetsFactory {
    /**
     * Keyed by asset names such as "theme-preview" or "bubble-incoming-color". The map is held as
     * passed, not copied, so later changes to it show up in the next call.
     */
    private final Map<String, AssetCommon.Asset> assets;
    /**
     * Null or zero means a free theme; see the isPaidTheme rule in getThemeMetadata.
     */
    @Nullable
	private BigDecimal kinPrice;
	private boolean isPurchased;

    public AssetsFactory(Map<String, AssetCommon.Asset> assets, BigDecimal kinPrice, boolean isPurchased) {
        this.assets = assets;
	    this.kinPrice = kinPrice;
	    this.isPurchased = isPurchased;
    }

    /**
     * Builds a free, unpurchased theme: price null and purchase flag false.
     */
    public AssetsFactory(Map<String, AssetCommon.Asset> assets) {
	    this(assets, null, false);
    }

    /**
     * "creator-name" and "theme-name" are read without a null check, so a map lacking either makes
     * this throw NullPointerException.
     */
    public IThemeMetadata getThemeMetadata() {
        String previewUrl = null;
        AssetCommon.Asset previewAsset = assets.get("theme-preview");
        if (previewAsset != null) {
            // When the asset has neither content, previewUrl stays null and replaces the builder's
            // empty-string default.
            if (previewAsset.hasMediaContent())
                previewUrl = previewAsset.getMediaContent().getContentUrl();
            // The preview content, when present, takes precedence over the full media content
            if (previewAsset.hasMediaContentPreview())
                previewUrl = previewAsset.getMediaContentPreview().getContentUrl();
        }
        String creatorName = assets.get("creator-name").getSimpleContentOrDefault("name", "");

        // The name entry is chosen by the device's language code from Locale.getDefault(), for
        // example "en", with an empty-string default.
        String name = assets.get("theme-name").getSimpleContentOrDefault(Locale.getDefault().getLanguage(), "");

        // Paid only when kinPrice is non-null and not equal to BigDecimal.ZERO. BigDecimal.equals
        // also compares scale, so a price of 0 gives false while 0.00 gives true.
        return new ThemeMetadata.Builder().
                creatorName(creatorName).
                name(name).
                previewUrl(previewUrl).
                kinPrice(kinPrice).
                isPurchased(isPurchased).
                isPaidTheme(kinPrice == null || kinPrice.equals(BigDecimal.ZERO) ? false : true).
                build();
    }

    /**
     * Puts an entry for every one of the seven StyleIdentifier values into a new HashMap on each
     * call. Several styles share one source value; for example, barBackground feeds both TOP_BAR
     * and EXPRESSION_BAR.
     */
    public Map<StyleIdentifier, IStyle> generateStyles() {
        HashMap<StyleIdentifier, IStyle> styles = new HashMap<>();

	    String backgroundImagePortrait = null, backgroundImagePreviewPortrait = null;
	    // The full background images go to the CHAT style, and the preview variants go to TOP_BAR.
	    AssetCommon.Asset asset = assets.get("chat-background-portrait");
	    if (asset != null) {
		    if (asset.hasMediaContent()) {
			    backgroundImagePortrait = asset.getMediaContent().getContentUrl();
		    }
		    if (asset.hasMediaContentPreview()) {
			    backgroundImagePreviewPortrait = asset.getMediaContentPreview().getContentUrl();
		    }
	    }

	    String backgroundImageLandscape = null, backgroundImagePreviewLandscape = null;
	    asset = assets.get("chat-background-landscape");
	    if (asset != null) {
		    if (asset.hasMediaContent()) {
			    backgroundImageLandscape = asset.getMediaContent().getContentUrl();
		    }
		    if (asset.hasMediaContentPreview()) {
			    backgroundImagePreviewLandscape = asset.getMediaContentPreview().getContentUrl();
		    }
	    }

        String backgroundImagePreview = null;
        // Same precedence as in getThemeMetadata: the media content preview overrides the full
        // media content URL.
        asset = assets.get("theme-preview");
        if (asset != null) {
            if (asset.hasMediaContent()) {
                backgroundImagePreview = asset.getMediaContent().getContentUrl();
            }
            if (asset.hasMediaContentPreview()) {
                backgroundImagePreview = asset.getMediaContentPreview().getContentUrl();
            }
        }

        // Each color is null when its asset is absent, and the Style builder accepts null, so any
        // color can stay unset.
        String incomingBackground = getHexColor("bubble-incoming-color");
        String outgoingBackground = getHexColor("bubble-outgoing-color");
        String incomingOutlineColor = getHexColor("bubble-incoming-outline-color");
        String outgoingOutlineColor = getHexColor("bubble-outgoing-outline-color");
        String incomingTextColor = getHexColor("bubble-incoming-text-color");
        String outgoingTextColor = getHexColor("bubble-outgoing-text-color");
        String barBackground = getHexColor("bar-background-color");
        String primaryTintColor = getHexColor("bar-primary-color");
        String secondaryTintColor = getHexColor("bar-secondary-color");
        String activeColor = getHexColor("expression-bar-active-color");
        String statusBarBackgroundColor = getHexColor("status-bar-background-color");
        String backgroundPrimaryTintColor = getHexColor("background-content-color");
        String statusMessageLinkColor = getHexColor("status-message-link-color");
        String incomingLinkTextColor = getHexColor("bubble-incoming-link-color");

        Style incomingMessageStyle = new Style.Builder().
                setBackgroundColor(incomingBackground).
                setOutlineColor(incomingOutlineColor).
                setTextColor(incomingTextColor).
                setLinkTextColor(incomingLinkTextColor).
                build();
        styles.put(StyleIdentifier.INCOMING_MESSAGE, incomingMessageStyle);

        Style outgoingMessageStyle = new Style.Builder().
                setBackgroundColor(outgoingBackground).
                setOutlineColor(outgoingOutlineColor).
                setTextColor(outgoingTextColor).
                setLinkTextColor(outgoingTextColor).
                setPrimaryTintColor(backgroundPrimaryTintColor).
                build();
        styles.put(StyleIdentifier.OUTGOING_MESSAGE, outgoingMessageStyle);

        Style chatStyle = new Style.Builder().
                setBackgroundImageLandscape(backgroundImageLandscape).
                setBackgroundImagePortrait(backgroundImagePortrait).
                setBackgroundImagePreview(backgroundImagePreview).
                build();
        styles.put(StyleIdentifier.CHAT, chatStyle);

        // The top bar reuses primaryTintColor as its text color.
        Style topBarStyle = new Style.Builder().
                setTextColor(primaryTintColor).
                setBackgroundColor(barBackground).
                setBackgroundImagePortrait(backgroundImagePreviewPortrait).
                setBackgroundImageLandscape(backgroundImagePreviewLandscape).
                setPrimaryTintColor(primaryTintColor).
                setSecondaryTintColor(secondaryTintColor).
                build();
        styles.put(StyleIdentifier.TOP_BAR, topBarStyle);

        Style expressionBarStyle = new Style.Builder().
                setBackgroundColor(barBackground).
                setPrimaryTintColor(primaryTintColor).
                setSecondaryTintColor(secondaryTintColor).
                setActiveColor(activeColor).
                build();
        styles.put(StyleIdentifier.EXPRESSION_BAR, expressionBarStyle);

        Style backgroundStyle = new Style.Builder().
                setSecondaryTintColor(backgroundPrimaryTintColor).
                setTextColor(backgroundPrimaryTintColor).
                setLinkTextColor(statusMessageLinkColor).
                build();
        styles.put(StyleIdentifier.BACKGROUND, backgroundStyle);

        Style statusBarStyle = new Style.Builder().
                setBackgroundColor(statusBarBackgroundColor).
                build();
        styles.put(StyleIdentifier.STATUS_BAR, statusBarStyle);

        return styles; 
    }

    /**
     * Returns null for a missing asset, otherwise the asset's "hex" content with a null default.
     */
    private String getHexColor(String assetKey) {
       return assets.get(assetKey) != null ? assets.get(assetKey).getSimpleContentOrDefault("hex", null) : null;
    }
}
