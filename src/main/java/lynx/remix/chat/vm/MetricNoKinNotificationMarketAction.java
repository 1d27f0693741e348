/*
 * Bridges a two-argument Rx callback to metricNoKinNotificationMarketTapped on the wrapped theme
 * dialog metrics, built only through create.
 */
package lynx.remix.chat.vm;

import java.math.BigDecimal;

import kik.core.themes.items.ITheme;

import lynx.remix.chat.theming.IThemeDialogMetrics;

import rx.functions.Action2;

final class MetricNoKinNotificationMarketAction implements Action2 {
    private final IThemeDialogMetrics metrics;

    private MetricNoKinNotificationMarketAction(IThemeDialogMetrics metrics) {
        this.metrics = metrics;
    }

    static Action2 create(IThemeDialogMetrics metrics) {
        return new MetricNoKinNotificationMarketAction(metrics);
    }

    @Override
    public void call(Object theme, Object price) {
        // The casts require an ITheme first and a BigDecimal price second; anything else throws
        // before the metric call.
        metrics.metricNoKinNotificationMarketTapped((ITheme) theme, (BigDecimal) price);
    }
}
