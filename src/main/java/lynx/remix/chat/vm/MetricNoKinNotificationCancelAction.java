/*
 * Turns a two-argument Rx callback into the metricNoKinNotificationCancelTapped call on the
 * wrapped theme dialog metrics; instances come from create.
 */
package lynx.remix.chat.vm;

import java.math.BigDecimal;

import kik.core.themes.items.ITheme;

import lynx.remix.chat.theming.IThemeDialogMetrics;

import rx.functions.Action2;

final class MetricNoKinNotificationCancelAction implements Action2 {
    private final IThemeDialogMetrics metrics;

    private MetricNoKinNotificationCancelAction(IThemeDialogMetrics metrics) {
        this.metrics = metrics;
    }

    static Action2 create(IThemeDialogMetrics metrics) {
        return new MetricNoKinNotificationCancelAction(metrics);
    }

    @Override
    public void call(Object theme, Object price) {
        // The first argument is cast to ITheme and the second to BigDecimal, so other types fail
        // with ClassCastException.
        metrics.metricNoKinNotificationCancelTapped((ITheme) theme, (BigDecimal) price);
    }
}
