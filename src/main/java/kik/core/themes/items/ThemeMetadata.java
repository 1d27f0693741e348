/*
 * Holds a theme's display name, creator, preview URL, price and purchase flags, created directly
 * or through Builder. Values are stored as given, and isPaidTheme is not derived from kinPrice
 * here, so callers such as AssetsFactory compute it. equals and hashCode cover all six fields,
 * which lets Theme's own equality rely on them.
 */
package kik.core.themes.items;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ThemeMetadata implements IThemeMetadata {
    @SerializedName("creatorName")
    @Nonnull
    private String creatorName;

    @SerializedName("name")
    @Nonnull
    private String name;

    @SerializedName("previewUrl")
    @Nonnull
    private String previewUrl;

    /**
     * May be null; equals and hashCode handle that case. BigDecimal.equals treats 2.5 and 2.50 as
     * different because it compares scale.
     */
    @SerializedName("kinPrice")
    private BigDecimal kinPrice;

	@SerializedName("isPurchased")
	private boolean isPurchased;

	@SerializedName("isPaidTheme")
	private boolean isPaidTheme;

    /**
     * Arguments are stored without validation.
     */
    public ThemeMetadata(@Nonnull String creatorName,
                          @Nonnull String name,
                          @Nonnull String previewUrl,
                          @Nullable BigDecimal kinPrice,
                          boolean isPurchased,
                          boolean isPaidTheme) {
        this.creatorName = creatorName;
        this.name = name;
        this.previewUrl = previewUrl;
        this.kinPrice = kinPrice;
	    this.isPurchased = isPurchased;
	    this.isPaidTheme = isPaidTheme;
    }

    @Override
    public String getCreatorName() {
        return creatorName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPreviewUrl() {
        return previewUrl;
    }

	@Override
	public BigDecimal getKinPrice() {
		return kinPrice;
	}

	@Override
	public boolean isPaidTheme() {
		return isPaidTheme;
	}

	@Override
	public boolean isPurchased() {
		return isPurchased;
	}

	@Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof ThemeMetadata))
            return false;

        ThemeMetadata metadata = (ThemeMetadata) o;

        // Compares the two flags first, then the three strings, which are dereferenced directly
        // and so must be non-null, and finally the nullable price.
        if (isPurchased != metadata.isPurchased)
        	return false;

		if (isPaidTheme != metadata.isPaidTheme)
			return false;

        if (!creatorName.equals(metadata.creatorName))
            return false;

        if (!name.equals(metadata.name))
            return false;

        if (!previewUrl.equals(metadata.previewUrl))
            return false;

        return kinPrice != null ? kinPrice.equals(metadata.kinPrice) : metadata.kinPrice == null;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals. Each boolean adds 1 or 0, and a null price adds 0.
        int result = creatorName.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + previewUrl.hashCode();
        result = 31 * result + (kinPrice != null ? kinPrice.hashCode() : 0);
	    result = 31 * result + (isPurchased ? 1 : 0);
	    result = 31 * result + (isPaidTheme ? 1 : 0);
        return result;
    }

    /**
     * Starts from empty strings, a null price and both flags false. A name, creator or preview URL
     * that is never set therefore comes out as an empty string, while an explicit null passed to a
     * setter replaces the default.
     */
    public static class Builder {
        private String creatorName = "";
        private String name = "";
        private String previewUrl = "";
        private BigDecimal kinPrice = null;
	    private boolean isPurchased = false;
	    private boolean isPaidTheme = false;

        public Builder creatorName(String creatorName) {
            this.creatorName = creatorName;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder previewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
            return this;
        }

	    public Builder kinPrice(BigDecimal kinPrice) {
		    this.kinPrice = kinPrice;
		    return this;
	    }

	    public Builder isPurchased(boolean isPurchased) {
		    this.isPurchased = isPurchased;
		    return this;
	    }

	    public Builder isPaidTheme(boolean isPaidTheme) {
		    this.isPaidTheme = isPaidTheme;
		    return this;
	    }


        /**
         * Each call creates a new ThemeMetadata from the current values, so one builder can
         * produce several instances.
         */
        public ThemeMetadata build() {
            return new ThemeMetadata(creatorName, name, previewUrl, kinPrice, isPurchased, isPaidTheme);
	    }
    }
}
