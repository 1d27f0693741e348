/*
 * Adapts a two-argument Rx callback into a cancel-purchase-tapped metric on the wrapped theme
 * dialog metrics, so it can be passed wherever an Action2 is expected.
 */
package lynx.remix.chat.vm;

import java.math.BigDecimal;

import kik.core.themes.items.ITheme;

import lynx.remix.chat.theming.IThemeDialogMetrics;

import rx.functions.Action2;

final class MetricCancelPurchaseAction implements Action2 {
    private final IThemeDialogMetrics metrics;

    private MetricCancelPurchaseAction(IThemeDialogMetrics metrics) {
        this.metrics = metrics;
    }

    static Action2 create(IThemeDialogMetrics metrics) {
        return new MetricCancelPurchaseAction(metrics);
    }

    @Override
    public void call(Object theme, Object price) {
        // The untyped arguments are cast, so the first must be an ITheme and the second a
        // BigDecimal price, or a ClassCastException is thrown.
        metrics.metricCancelPurchaseTapped((ITheme) theme, (BigDecimal) price);
    }
}
