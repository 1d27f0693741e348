/*
 * Adapts a two-argument Rx callback to metricNoKinNotificationShown on the wrapped theme dialog
 * metrics; the static factory builds it.
 */
package lynx.remix.chat.vm;

import java.math.BigDecimal;

import kik.core.themes.items.ITheme;

import lynx.remix.chat.theming.IThemeDialogMetrics;

import rx.functions.Action2;

final class MetricNoKinNotificationShownAction implements Action2 {
    private final IThemeDialogMetrics metrics;

    private MetricNoKinNotificationShownAction(IThemeDialogMetrics metrics) {
        this.metrics = metrics;
    }

    static Action2 create(IThemeDialogMetrics metrics) {
        return new MetricNoKinNotificationShownAction(metrics);
    }

    @Override
    public void call(Object theme, Object price) {
        // Theme then price: both are cast from Object, so mismatched arguments throw
        // ClassCastException.
        metrics.metricNoKinNotificationShown((ITheme) theme, (BigDecimal) price);
    }
}
