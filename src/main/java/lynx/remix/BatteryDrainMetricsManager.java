package lynx.remix;

import com.fenterex.metrics.service.MetricsService;

import lynx.remix.chat.service.BatteryChangeReceiver;

/**
 * Holds what the battery drain metrics are made from: the battery level receiver and the metrics service (set by
 * BatteryDrainMetricsManager_MembersInjector).
 */
public class BatteryDrainMetricsManager {
    BatteryChangeReceiver batteryChangeReceiver;
    MetricsService metricsService;
}
