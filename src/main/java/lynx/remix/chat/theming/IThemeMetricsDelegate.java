/*
 * Adds the picker's own events to the dialog callbacks: the preview shown, swipes, tray state and
 * taps, and a purchase ending by success, failure or retry.
 */
package lynx.remix.chat.theming;

import kik.core.themes.items.ITheme;
import lynx.remix.themes.ThemeTransactionStatus;

/** Records what the user does in the theme picker and how theme purchases end. */
public interface IThemeMetricsDelegate extends IThemeDialogMetrics {
    void metricThemePreviewShown(ITheme theme);

    void metricThemeSwiped(ITheme theme, boolean drawerExpanded);

    void metricThemeTrayStateChange(ITheme theme, boolean drawerExpanded);

    void metricThemeTrayThemeTapped(ITheme theme, int position);

    void metricThemeTraySetThemeTapped(ITheme theme, boolean drawerExpanded);

    void metricThemeTrayBuyTapped(ITheme theme, boolean drawerExpanded);

    /**
     * ThemeMetricsDelegate measures a purchase from metricThemeTrayBuyTapped or
     * metricTransactionRetry up to this call or metricTransactionFailed.
     */
    void metricTransactionComplete(ITheme theme);

    void metricTransactionFailed(ITheme theme, ThemeTransactionStatus status);

    void metricTransactionRetry(ITheme theme);
}
