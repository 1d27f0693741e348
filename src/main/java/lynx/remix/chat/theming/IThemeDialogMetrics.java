/*
 * Each method reports one step in the three dialogs around a theme purchase: confirming it,
 * earning more, and having no Kin. Each call passes the theme and its price.
 */
package lynx.remix.chat.theming;

import java.math.BigDecimal;

import kik.core.themes.items.ITheme;

/** Records what the user does in the dialogs around buying a paid theme. */
public interface IThemeDialogMetrics {
    /**
     * ThemeMetricsDelegate accepts a null price and then sends the event without one.
     */
    void metricConfirmNotificationShown(ITheme theme, BigDecimal price);

    void metricConfirmPurchaseTapped(ITheme theme, BigDecimal price);

    void metricCancelPurchaseTapped(ITheme theme, BigDecimal price);

    void metricEarnNotificationShown(ITheme theme, BigDecimal price);

    void metricEarnNotificationEarnTapped(ITheme theme, BigDecimal price);

    void metricEarnNotificationCancelTapped(ITheme theme, BigDecimal price);

    void metricNoKinNotificationShown(ITheme theme, BigDecimal price);

    void metricNoKinNotificationMarketTapped(ITheme theme, BigDecimal price);

    void metricNoKinNotificationCancelTapped(ITheme theme, BigDecimal price);
}
