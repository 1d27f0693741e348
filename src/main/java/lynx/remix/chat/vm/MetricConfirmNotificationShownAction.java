/*
 * Turns a two-argument Rx callback into a confirm-notification-shown metric on the wrapped theme
 * dialog metrics; create is the only way to build one.
 */
package lynx.remix.chat.vm;

import java.math.BigDecimal;

import kik.core.themes.items.ITheme;

import lynx.remix.chat.theming.IThemeDialogMetrics;

import rx.functions.Action2;

final class MetricConfirmNotificationShownAction implements Action2 {
    private final IThemeDialogMetrics metrics;

    private MetricConfirmNotificationShownAction(IThemeDialogMetrics metrics) {
        this.metrics = metrics;
    }

    static Action2 create(IThemeDialogMetrics metrics) {
        return new MetricConfirmNotificationShownAction(metrics);
    }

    @Override
    public void call(Object theme, Object price) {
        // Casts the arguments in order: theme first, then price. Any other types throw
        // ClassCastException before the metric is recorded.
        metrics.metricConfirmNotificationShown((ITheme) theme, (BigDecimal) price);
    }
}
