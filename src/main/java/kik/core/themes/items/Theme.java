/*
 * Pairs a theme id with its metadata and a map of styles keyed by StyleIdentifier. The name,
 * creator, preview, price and purchase getters all forward to the metadata object.
 */
package kik.core.themes.items;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;

public class Theme implements ITheme{
    @SerializedName("id")
    private final UUID id;

    @SerializedName("metadata")
    private final IThemeMetadata metadata;

    @SerializedName("styles")
    private final Map<StyleIdentifier, IStyle> styles;

    public Theme(UUID id, IThemeMetadata metadata, Map<StyleIdentifier, IStyle> styles) {
        this.id = id;
        this.metadata = metadata;
        this.styles = styles;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public IStyle getStyleFor(StyleIdentifier identifier) {
        // Returns null when the map has no entry for the identifier; the map is used as passed.
        return styles.get(identifier);
    }

    @Override
    public String getName() {
        return metadata.getName();
    }

    @Override
    public String getCreatorName() {
        return metadata.getCreatorName();
    }

    @Override
    public String getPreview() {
        return metadata.getPreviewUrl();
    }

    @Override
    public boolean isDefault() {
        // Requires a non-null id; returns true only when it equals ITheme.DEFAULT_THEME_ID.
        return id.equals(DEFAULT_THEME_ID);
    }

    @Override
    public BigDecimal kinPrice() { return metadata.getKinPrice(); }

    @Override
    public boolean isPurchased() { return metadata.isPurchased(); }

    @Override
    public boolean isPaidTheme() { return metadata.isPaidTheme(); }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Theme))
            return false;

        Theme theme = (Theme) o;

        // Checks metadata first, then the styles, and the id last. The size check plus the loop
        // require both maps to hold the same identifiers with equal styles.
        if (!metadata.equals(theme.metadata))
            return false;

        if (styles.size() != theme.styles.size())
            return false;

        for (Map.Entry<StyleIdentifier, IStyle> entry : styles.entrySet()) {
            if (!theme.styles.containsKey(entry.getKey()) || !theme.styles.get(entry.getKey()).equals(entry.getValue()))
                return false;
        }

        return id.equals(theme.id);
    }

    @Override
    public int hashCode() {
        int result = metadata.hashCode();
        // Map.hashCode sums the entry hashes, so two maps that pass the entry-by-entry check in
        // equals hash alike.
        result = 31 * result + styles.hashCode();
        result = 31 * result + id.hashCode();
        return result;
    }
}
