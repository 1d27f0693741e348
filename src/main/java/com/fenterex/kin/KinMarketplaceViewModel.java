/*
 * Supplies the Kin SDK controller to views. After marketplace navigation it marks the marketplace
 * as shown and reports whether the badge was visible.
 */
package com.fenterex.kin;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.events.HomeKinmarketplaceTapped;
import com.fenterex.metrics.service.MetricsService;

import javax.inject.Inject;

import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;

public class KinMarketplaceViewModel extends AbstractViewModel implements IKinMarketplaceViewModel {

    @Inject IKinStellarSDKController kinSdkController;
    @Inject IOneTimeUseRecordManager oneTimeUseRecordManager;
    @Inject MetricsService metricsService;

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        // Injection runs after super.attach, so the three injected fields stay null until attach
        // has been called.
        component.inject(this);
    }

    @Override
    public IKinStellarSDKController kinStellarSDKController() {
        return kinSdkController;
    }

    @Override
    public void onNavigationComplete() {
        // first() reads the stored flag once. For example, on the first visit shown is false, so
        // BadgeShown is true; the flag is then set, and later visits report false.
        this.oneTimeUseRecordManager.getKinMarketplaceShownObservable().first().subscribe(shown -> {
            this.oneTimeUseRecordManager.setKinMarketplaceShown(true);
            this.metricsService.track(HomeKinmarketplaceTapped.builder()
                    .setBadgeShown((new HomeKinmarketplaceTapped.BadgeShown(!shown)))
                    .build());
        });
    }
}
