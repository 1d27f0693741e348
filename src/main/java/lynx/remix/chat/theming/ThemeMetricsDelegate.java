/*
 * Each method gets a builder from helper.createThemeBuilder, which fills in the theme and convoId,
 * then sets that event's own field, builds the event and passes it to metricsService.track. Dialog
 * events also carry a price, converted by helper.getKinValue. Buy and retry taps store a start
 * time under the theme's id in transactionStarts, and completion or failure removes that entry to
 * report the elapsed time. So a start call must come before an end call, or the end event goes out
 * with no time. The map is only touched while holding its own lock.
 */
package lynx.remix.chat.theming;

import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.ThemepreviewBase;
import com.fenterex.metrics.events.ThemepreviewConfirmnotificationShown;
import com.fenterex.metrics.events.ThemepreviewEarnnotificationCanceltapped;
import com.fenterex.metrics.events.ThemepreviewEarnnotificationEarntapped;
import com.fenterex.metrics.events.ThemepreviewEarnnotificationShown;
import com.fenterex.metrics.events.ThemepreviewNokinnotificationCanceltapped;
import com.fenterex.metrics.events.ThemepreviewNokinnotificationMarketplacetapped;
import com.fenterex.metrics.events.ThemepreviewNokinnotificationShown;
import com.fenterex.metrics.events.ThemepreviewPurchasenotificationCanceltapped;
import com.fenterex.metrics.events.ThemepreviewPurchasenotificationConfirmtapped;
import com.fenterex.metrics.events.ThemepreviewScreenOpened;
import com.fenterex.metrics.events.ThemepreviewThemepreviewThemeswiped;
import com.fenterex.metrics.events.ThemepreviewThemetrayRetrytapped;
import com.fenterex.metrics.events.ThemepreviewThemetrayStatechange;
import com.fenterex.metrics.events.ThemepreviewThemetrayThemetapped;
import com.fenterex.metrics.events.ThemepreviewThemetrayTransactioncomplete;
import com.fenterex.metrics.events.ThemepreviewThemetrayTransactionfailed;
import com.fenterex.metrics.events.ThemepreviewThemetrayinfoBuytapped;
import com.fenterex.metrics.events.ThemepreviewThemetrayinfoSetthemetapped;
import com.fenterex.metrics.service.MetricsService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IProductEventsMetricsHelper;
import kik.core.themes.items.ITheme;
import lynx.remix.themes.ThemeTransactionStatus;

/**
 * Sends the theme picker's metrics events, each with the theme's and the chat's common properties. A purchase's
 * time runs from the tap on buy (or retry) to its end.
 */
public class ThemeMetricsDelegate implements IThemeMetricsDelegate {

    /**
     * Every method sends exactly one event here.
     */
    private final MetricsService metricsService;
    /**
     * Supplies the common theme and chat fields for every event, and converts prices into the
     * event's Kin value.
     */
    private final IProductEventsMetricsHelper helper;
    @Nullable
    private final ConvoId convoId;
    /**
     * Start times in epoch milliseconds, keyed by theme id, with at most one entry per theme. A
     * second buy tap before the purchase ends overwrites the first start time.
     */
    private final Map<UUID, Long> transactionStarts = new HashMap<>();

    /**
     * @param convoId the chat whose theme is picked; null in the theme marketplace
     */
    public ThemeMetricsDelegate(MetricsService metricsService, IProductEventsMetricsHelper helper, @Nullable ConvoId convoId) {
        this.metricsService = metricsService;
        this.helper = helper;
        this.convoId = convoId;
    }

    /**
     * Builder for events that carry no price.
     */
    private <T extends ThemepreviewBase.Builder> T builder(Class<T> builderClass, ITheme theme) {
        return helper.createThemeBuilder(builderClass, theme, convoId);
    }

    /**
     * Overload for the dialog events. A null price leaves the price field unset instead of
     * failing.
     */
    private <T extends ThemepreviewBase.Builder<T>> T builder(Class<T> builderClass, ITheme theme, BigDecimal price) {
        T builder = helper.createThemeBuilder(builderClass, theme, convoId);
        if (price != null) {
            builder.setPrice(helper.getKinValue(price));
        }
        return builder;
    }

    /**
     * Keyed by theme id, so a retry on the same theme replaces the earlier start time.
     */
    private void startTransaction(ITheme theme) {
        synchronized (transactionStarts) {
            transactionStarts.put(theme.getId(), System.currentTimeMillis());
        }
    }

    /**
     * Returns null when no start was stored for the theme. For example, completion reported twice:
     * the first call removes the entry, so the second sends no time.
     */
    private CommonTypes.Milliseconds endTransaction(ITheme theme) {
        Long start;
        synchronized (transactionStarts) {
            // Uses remove rather than get, so each start time serves at most one end event.
            start = transactionStarts.remove(theme.getId());
        }
        if (start == null) {
            return null;
        }
        // The elapsed time is clamped to Integer.MAX_VALUE before the int cast, so a gap longer
        // than about 24.8 days reports the maximum instead of wrapping. For example, a start at
        // 1000 and an end at 4500 give 3500 ms.
        return new CommonTypes.Milliseconds((int) Math.min(Integer.MAX_VALUE, System.currentTimeMillis() - start));
    }

    /**
     * Sent when the preview screen opens. Like the other tray events, it carries no price.
     */
    @Override
    public void metricThemePreviewShown(ITheme theme) {
        metricsService.track(builder(ThemepreviewScreenOpened.Builder.class, theme).build());
    }

    @Override
    public void metricThemeSwiped(ITheme theme, boolean drawerExpanded) {
        // TrayOpen records whether the drawer was expanded at the moment of the swipe.
        metricsService.track(builder(ThemepreviewThemepreviewThemeswiped.Builder.class, theme)
                .setTrayOpen(new ThemepreviewThemepreviewThemeswiped.TrayOpen(drawerExpanded)).build());
    }

    @Override
    public void metricThemeTrayStateChange(ITheme theme, boolean drawerExpanded) {
        metricsService.track(builder(ThemepreviewThemetrayStatechange.Builder.class, theme)
                .setTrayOpen(new ThemepreviewThemetrayStatechange.TrayOpen(drawerExpanded)).build());
    }

    @Override
    public void metricThemeTrayThemeTapped(ITheme theme, int position) {
        // The position is passed through unchanged, wrapped as an array index.
        metricsService.track(builder(ThemepreviewThemetrayThemetapped.Builder.class, theme)
                .setPositionNumber(new CommonTypes.ArrayIndex(position)).build());
    }

    @Override
    public void metricThemeTraySetThemeTapped(ITheme theme, boolean drawerExpanded) {
        metricsService.track(builder(ThemepreviewThemetrayinfoSetthemetapped.Builder.class, theme)
                .setTrayOpen(new ThemepreviewThemetrayinfoSetthemetapped.TrayOpen(drawerExpanded)).build());
    }

    @Override
    public void metricThemeTrayBuyTapped(ITheme theme, boolean drawerExpanded) {
        // Starting the clock here is what lets a later completion or failure report a time.
        // Without it, those events send a null time.
        startTransaction(theme);
        metricsService.track(builder(ThemepreviewThemetrayinfoBuytapped.Builder.class, theme)
                .setTrayOpen(new ThemepreviewThemetrayinfoBuytapped.TrayOpen(drawerExpanded)).build());
    }

    @Override
    public void metricTransactionComplete(ITheme theme) {
        // endTransaction runs while the event is built, so the start entry is already gone when
        // track is called. With no earlier buy or retry tap, the time is null.
        metricsService.track(builder(ThemepreviewThemetrayTransactioncomplete.Builder.class, theme)
                .setTransactionTime(endTransaction(theme)).build());
    }

    @Override
    public void metricTransactionFailed(ITheme theme, ThemeTransactionStatus status) {
        ThemepreviewThemetrayTransactionfailed.ThemeTransactionStatus reported;
        // Maps the app's status onto the event's own enum. Any status not listed here is sent as a
        // null status.
        switch (status) {
            case PRODUCT_JWT_FETCH_ERROR:
                reported = ThemepreviewThemetrayTransactionfailed.ThemeTransactionStatus.pRODUCTJWTFETCHERROR();
                break;
            case KIN_PURCHASE_ERROR:
                reported = ThemepreviewThemetrayTransactionfailed.ThemeTransactionStatus.kINPURCHASEERROR();
                break;
            case UNLOCK_PRODUCT_ERROR:
                reported = ThemepreviewThemetrayTransactionfailed.ThemeTransactionStatus.uNLOCKPRODUCTERROR();
                break;
            case REFRESH_THEME_ERROR:
                reported = ThemepreviewThemetrayTransactionfailed.ThemeTransactionStatus.rEFRESHTHEMEERROR();
                break;
            default:
                reported = null;
                break;
        }
        // only a failed fetch of the product is left to the user to retry; the later steps retry by themselves
        boolean retryAllowed = status == ThemeTransactionStatus.PRODUCT_JWT_FETCH_ERROR;
        // Failure also ends the timing, so a retry has to start the clock again before the next
        // end event can report a time.
        metricsService.track(builder(ThemepreviewThemetrayTransactionfailed.Builder.class, theme)
                .setTransactionTime(endTransaction(theme))
                .setThemeTransactionStatus(reported)
                .setRetryAllowed(new ThemepreviewThemetrayTransactionfailed.RetryAllowed(retryAllowed)).build());
    }

    @Override
    public void metricTransactionRetry(ITheme theme) {
        // Restarts the clock, so the reported time covers only the retried attempt.
        startTransaction(theme);
        metricsService.track(builder(ThemepreviewThemetrayRetrytapped.Builder.class, theme).build());
    }

    @Override
    public void metricConfirmNotificationShown(ITheme theme, BigDecimal price) {
        // Every dialog event below uses the price overload. They differ only in the event type
        // they build.
        metricsService.track(builder(ThemepreviewConfirmnotificationShown.Builder.class, theme, price).build());
    }

    @Override
    public void metricConfirmPurchaseTapped(ITheme theme, BigDecimal price) {
        metricsService.track(builder(ThemepreviewPurchasenotificationConfirmtapped.Builder.class, theme, price).build());
    }

    @Override
    public void metricCancelPurchaseTapped(ITheme theme, BigDecimal price) {
        metricsService.track(builder(ThemepreviewPurchasenotificationCanceltapped.Builder.class, theme, price).build());
    }

    @Override
    public void metricEarnNotificationShown(ITheme theme, BigDecimal price) {
        // The earn dialog's events handle the price the same way as the confirm dialog's.
        metricsService.track(builder(ThemepreviewEarnnotificationShown.Builder.class, theme, price).build());
    }

    @Override
    public void metricEarnNotificationEarnTapped(ITheme theme, BigDecimal price) {
        metricsService.track(builder(ThemepreviewEarnnotificationEarntapped.Builder.class, theme, price).build());
    }

    @Override
    public void metricEarnNotificationCancelTapped(ITheme theme, BigDecimal price) {
        metricsService.track(builder(ThemepreviewEarnnotificationCanceltapped.Builder.class, theme, price).build());
    }

    @Override
    public void metricNoKinNotificationShown(ITheme theme, BigDecimal price) {
        // The no-Kin dialog's events handle the price the same way. A null price again leaves the
        // field unset.
        metricsService.track(builder(ThemepreviewNokinnotificationShown.Builder.class, theme, price).build());
    }

    @Override
    public void metricNoKinNotificationMarketTapped(ITheme theme, BigDecimal price) {
        metricsService.track(builder(ThemepreviewNokinnotificationMarketplacetapped.Builder.class, theme, price).build());
    }

    @Override
    public void metricNoKinNotificationCancelTapped(ITheme theme, BigDecimal price) {
        metricsService.track(builder(ThemepreviewNokinnotificationCanceltapped.Builder.class, theme, price).build());
    }
}
