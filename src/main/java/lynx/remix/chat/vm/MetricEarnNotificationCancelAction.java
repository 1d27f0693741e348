/*
 * Forwards a two-argument Rx callback to the earn-notification cancel-tapped metric on the wrapped
 * theme dialog metrics; instances come only from create.
 */
package lynx.remix.chat.vm;

import java.math.BigDecimal;

import kik.core.themes.items.ITheme;

import lynx.remix.chat.theming.IThemeDialogMetrics;

import rx.functions.Action2;

final class MetricEarnNotificationCancelAction implements Action2 {
    private final IThemeDialogMetrics metrics;

    private MetricEarnNotificationCancelAction(IThemeDialogMetrics metrics) {
        this.metrics = metrics;
    }

    static Action2 create(IThemeDialogMetrics metrics) {
        return new MetricEarnNotificationCancelAction(metrics);
    }

    @Override
    public void call(Object theme, Object price) {
        // Both arguments are cast before forwarding: theme as ITheme, price as BigDecimal. A
        // mismatch throws ClassCastException.
        metrics.metricEarnNotificationCancelTapped((ITheme) theme, (BigDecimal) price);
    }
}
