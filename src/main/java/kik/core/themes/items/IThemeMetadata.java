/*
 * Read-only theme metadata: names, preview URL, price and purchase state, as returned by
 * AssetsFactory.
 */
package kik.core.themes.items;

import java.math.BigDecimal;

public interface IThemeMetadata {
    public static final String DEFAULT_BACKGROUND = "DEFAULT_BACKGROUND";
    String getCreatorName();
    String getName();
    String getPreviewUrl();

    BigDecimal getKinPrice();
    boolean isPurchased();
    boolean isPaidTheme();
}
