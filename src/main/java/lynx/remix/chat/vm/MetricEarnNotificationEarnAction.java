/*
 * Maps a two-argument Rx callback onto the earn-notification earn-tapped metric of the wrapped
 * theme dialog metrics, built through the static factory.
 */
package lynx.remix.chat.vm;

import java.math.BigDecimal;

import kik.core.themes.items.ITheme;

import lynx.remix.chat.theming.IThemeDialogMetrics;

import rx.functions.Action2;

final class MetricEarnNotificationEarnAction implements Action2 {
    private final IThemeDialogMetrics metrics;

    private MetricEarnNotificationEarnAction(IThemeDialogMetrics metrics) {
        this.metrics = metrics;
    }

    static Action2 create(IThemeDialogMetrics metrics) {
        return new MetricEarnNotificationEarnAction(metrics);
    }

    @Override
    public void call(Object theme, Object price) {
        // The casts fix the argument order as theme then price; swapped or wrong types throw
        // ClassCastException.
        metrics.metricEarnNotificationEarnTapped((ITheme) theme, (BigDecimal) price);
    }
}
