/*
 * Read-only view of one themed UI element's colors, images and font. Every getter is marked
 * @Nonnull, so an unset value comes back as an empty Guava Optional, not null.
 */
package kik.core.themes.items;

import com.google.common.base.Optional;

import javax.annotation.Nonnull;

public interface IStyle {
    @Nonnull
    Optional<String> getBackgroundColor();

    @Nonnull
    Optional<String> getBackgroundImageLandscape();

    @Nonnull
    Optional<String> getBackgroundImagePortrait();

    /**
     * In Style this reads the field set through setLinkTextColor.
     */
    @Nonnull
    Optional<String> getLinkColor();

    @Nonnull
    Optional<String> getOutlineColor();

    @Nonnull
    Optional<String> getPrimaryTintColor();

    @Nonnull
    Optional<String> getSecondaryTintColor();

    @Nonnull
    Optional<String> getTextColor();

    @Nonnull
    Optional<String> getActiveColor();

    @Nonnull
    Optional<String> getFontName();

    @Nonnull
    Optional<String> getBackgroundImagePreview();
}
