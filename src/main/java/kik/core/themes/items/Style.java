/*
 * Holds optional color, image and font values for one themed UI element, built through Builder and
 * read back as Guava Optionals. There are no setters, so values are fixed once built. Each field
 * is nullable and carries a Gson @SerializedName, so its JSON key is fixed apart from the Java
 * field name. equals and hashCode compare all eleven fields, with null counted as a value of its
 * own, so styles compare by content and can serve as map keys.
 */
package kik.core.themes.items;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class Style implements IStyle {

    @SerializedName("backgroundColor")
    @Nullable
    private String backgroundColor;

    @SerializedName("backgroundImageLandscape")
    @Nullable
    private String backgroundImageLandscape;

    @SerializedName("backgroundImagePortrait")
    @Nullable
    private String backgroundImagePortrait;

    @SerializedName("outlineColor")
    @Nullable
    private String outlineColor;

    @SerializedName("tintColor")
    @Nullable
    private String secondaryTintColor;

    @SerializedName("tintActiveColor")
    @Nullable
    private String primaryTintColor;

    @SerializedName("textColor")
    @Nullable
    private String textColor;

    @SerializedName("linkTextColor")
    @Nullable
    private String linkTextColor;

    /**
     * The JSON key has a leading underscore, so JSON that uses "activeColor" would not fill this
     * field.
     */
    @SerializedName("_activeColor")
    @Nullable
    private String activeColor;

	@SerializedName("fontName")
	@Nullable
	private String fontName;

    /**
     * Stored under "previewBackgroundImage", a key that differs from the field name.
     */
    @SerializedName("previewBackgroundImage")
    @Nullable
    private String backgroundImagePreview;


    /**
     * Every field is null here, so each getter returns Optional.absent(). Because equals compares
     * content, any Style built with no setter calls equals this instance.
     */
    public static final Style EMPTY = new Builder().build();

    /**
     * Private, so code outside this class gets instances only through Builder; Gson can still call
     * it reflectively when deserializing.
     */
    private Style() {
    }

    @Override
    public Optional<String> getBackgroundColor() {
        // Optional.fromNullable maps a null field to Optional.absent(), which is how unset values
        // reach callers.
        return Optional.fromNullable(backgroundColor);
    }

    @Override
    public Optional<String> getBackgroundImageLandscape() {
        return Optional.fromNullable(backgroundImageLandscape);
    }

    @Override
    public Optional<String> getBackgroundImagePortrait() {
        return Optional.fromNullable(backgroundImagePortrait);
    }

    /**
     * The getter name differs from the linkTextColor field and from the builder's
     * setLinkTextColor.
     */
    @Override
    public Optional<String> getLinkColor() {
        return Optional.fromNullable(linkTextColor);
    }

    @Override
    public Optional<String> getOutlineColor() {
        return Optional.fromNullable(outlineColor);
    }

    @Override
    public Optional<String> getSecondaryTintColor() {
        return Optional.fromNullable(secondaryTintColor);
    }

    @Override
    public Optional<String> getPrimaryTintColor() {
        return Optional.fromNullable(primaryTintColor);
    }

    @Override
    public Optional<String> getTextColor() {
        return Optional.fromNullable(textColor);
    }

    @Override
    public Optional<String> getActiveColor() {
        return Optional.fromNullable(activeColor);
    }

	@Override
	public Optional<String> getFontName() {
		return Optional.fromNullable(fontName);
	}

	@Override
    public Optional<String> getBackgroundImagePreview() {
        return Optional.fromNullable(backgroundImagePreview);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Compares getClass, not instanceof, so a subclass instance never equals a plain Style,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        Style styles = (Style) o;

        // Each check is null-safe: two nulls match, a null and a non-null differ, and otherwise
        // String.equals decides.
        if (backgroundColor != null ? !backgroundColor.equals(styles.backgroundColor) : styles.backgroundColor != null)
            return false;

        if (backgroundImageLandscape != null ? !backgroundImageLandscape.equals(styles.backgroundImageLandscape) : styles.backgroundImageLandscape != null)
            return false;

        if (backgroundImagePortrait != null ? !backgroundImagePortrait.equals(styles.backgroundImagePortrait) : styles.backgroundImagePortrait != null)
            return false;

        if (outlineColor != null ? !outlineColor.equals(styles.outlineColor) : styles.outlineColor != null)
            return false;

        if (secondaryTintColor != null ? !secondaryTintColor.equals(styles.secondaryTintColor) : styles.secondaryTintColor != null)
            return false;

        if (primaryTintColor != null ? !primaryTintColor.equals(styles.primaryTintColor) : styles.primaryTintColor != null)
            return false;

        if (textColor != null ? !textColor.equals(styles.textColor) : styles.textColor != null)
            return false;

        if (linkTextColor != null ? !linkTextColor.equals(styles.linkTextColor) : styles.linkTextColor != null)
            return false;

        if (activeColor != null ? !activeColor.equals(styles.activeColor) : styles.activeColor != null)
            return false;

	    if (fontName != null ? !fontName.equals(styles.fontName) : styles.fontName != null)
		    return false;

        return backgroundImagePreview != null ? backgroundImagePreview.equals(styles.backgroundImagePreview) : styles.backgroundImagePreview == null;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in the same order as equals with the 31 multiplier, and a null
        // field adds 0. A field added to equals must also be added here, or equal styles could
        // hash differently.
        int result = backgroundColor != null ? backgroundColor.hashCode() : 0;
        result = 31 * result + (backgroundImageLandscape != null ? backgroundImageLandscape.hashCode() : 0);
        result = 31 * result + (backgroundImagePortrait != null ? backgroundImagePortrait.hashCode() : 0);
        result = 31 * result + (outlineColor != null ? outlineColor.hashCode() : 0);
        result = 31 * result + (secondaryTintColor != null ? secondaryTintColor.hashCode() : 0);
        result = 31 * result + (primaryTintColor != null ? primaryTintColor.hashCode() : 0);
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        result = 31 * result + (linkTextColor != null ? linkTextColor.hashCode() : 0);
        result = 31 * result + (activeColor != null ? activeColor.hashCode() : 0);
	    result = 31 * result + (fontName != null ? fontName.hashCode() : 0);
        result = 31 * result + (backgroundImagePreview != null ? backgroundImagePreview.hashCode() : 0);
        return result;
    }

    /**
     * Collects values in mutable fields. Each setter returns the builder for chaining, and calling
     * a setter twice keeps the last value. Any field left unset stays null.
     */
    public static class Builder {
        private String backgroundColor;
        private String backgroundImageLandscape;
        private String backgroundImagePortrait;
        private String outlineColor;
        private String secondaryTintColor;
        private String primaryTintColor;
        private String textColor;
        private String linkTextColor;
        private String activeColor;
	    private String fontName;
        private String backgroundImagePreview;

        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setBackgroundImageLandscape(String backgroundImageLandscape) {
            this.backgroundImageLandscape = backgroundImageLandscape;
            return this;
        }

        public Builder setBackgroundImagePortrait(String backgroundImagePortrait) {
            this.backgroundImagePortrait = backgroundImagePortrait;
            return this;
        }

        public Builder setOutlineColor(String outlineColor) {
            this.outlineColor = outlineColor;
            return this;
        }

        public Builder setSecondaryTintColor(String secondaryTintColor) {
            this.secondaryTintColor = secondaryTintColor;
            return this;
        }

        public Builder setPrimaryTintColor(String primaryTintColor) {
            this.primaryTintColor = primaryTintColor;
            return this;
        }

        public Builder setTextColor(String textColor) {
            this.textColor = textColor;
            return this;
        }

	    public Builder setFontName(String fontName) {
		    this.fontName = fontName;
		    return this;
	    }

        public Builder setBackgroundImagePreview(String backgroundImagePreview) {
            this.backgroundImagePreview = backgroundImagePreview;
            return this;
        }

        public Builder setLinkTextColor(String linkTextColor) {
            this.linkTextColor = linkTextColor;
            return this;
        }

        public Builder setActiveColor(String activeColor) {
            this.activeColor = activeColor;
            return this;
        }

        /**
         * Copies the current values into a new Style, so the builder can keep changing and be
         * reused without altering styles it already built.
         */
        public Style build() {
            Style styles = new Style();
            styles.backgroundColor = backgroundColor;
            styles.backgroundImageLandscape = backgroundImageLandscape;
            styles.backgroundImagePortrait = backgroundImagePortrait;
            styles.outlineColor = outlineColor;
            styles.secondaryTintColor = secondaryTintColor;
            styles.primaryTintColor = primaryTintColor;
            styles.textColor = textColor;
	        styles.fontName = fontName;
            styles.backgroundImagePreview = backgroundImagePreview;
            styles.linkTextColor = linkTextColor;
            styles.activeColor = activeColor;
            return styles;
        }
    }
}
