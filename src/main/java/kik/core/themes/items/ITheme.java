/*
 * Read-only view of a theme: its identity, display metadata, price and purchase state, and
 * per-region styles.
 */
package kik.core.themes.items;

import java.math.BigDecimal;
import java.util.UUID;

import javax.annotation.Nullable;

public interface ITheme {
	/**
	 * This field is implicitly final in an interface; Theme.isDefault compares ids against it.
	 */
	public static UUID DEFAULT_THEME_ID = new UUID(0, 0);

	UUID getId();
	String getName();
	String getCreatorName();
	String getPreview();

	boolean isDefault();

	BigDecimal kinPrice();

	boolean isPurchased();
	boolean isPaidTheme();

	@Nullable
    IStyle getStyleFor(StyleIdentifier identifier);
}
