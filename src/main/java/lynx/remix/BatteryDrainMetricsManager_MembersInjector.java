/*
 * Fills the batteryChangeReceiver and metricsService fields of a BatteryDrainMetricsManager from
 * two providers. create wraps the providers in a new injector, and each injectMembers call fetches
 * one value from each provider and assigns it straight to the target's fields.
 */
package lynx.remix;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.fenterex.metrics.service.MetricsService;

import lynx.remix.chat.service.BatteryChangeReceiver;

public final class BatteryDrainMetricsManager_MembersInjector implements MembersInjector {
    /**
     * Fixed to true in the static block, so the constructor's null checks never throw and null
     * providers are stored as given.
     */
    private static final boolean assertionsDisabled;
    private final Provider<BatteryChangeReceiver> receiverProvider;
    private final Provider<MetricsService> metricsServiceProvider;

    static {
        assertionsDisabled = true;
    }

    @Override
    public final void injectMembers(Object obj) {
        // A non-null object of another type fails at this cast with ClassCastException, while null
        // passes the cast and is rejected just below.
        BatteryDrainMetricsManager batteryDrainMetricsManager = (BatteryDrainMetricsManager) obj;
        if (batteryDrainMetricsManager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs on every injection, so the manager receives whatever each provider supplies
        // at that moment.
        batteryDrainMetricsManager.batteryChangeReceiver = this.receiverProvider.get();
        batteryDrainMetricsManager.metricsService = this.metricsServiceProvider.get();
    }

    private BatteryDrainMetricsManager_MembersInjector(Provider<BatteryChangeReceiver> provider, Provider<MetricsService> provider2) {
        if (assertionsDisabled || provider != null) {
            this.receiverProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.metricsServiceProvider = provider2;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Only way to build the injector, because the constructor is private.
     */
    public static MembersInjector<BatteryDrainMetricsManager> create(Provider<BatteryChangeReceiver> provider, Provider<MetricsService> provider2) {
        return new BatteryDrainMetricsManager_MembersInjector(provider, provider2);
    }
}
