/*
 * View model contract that exposes the Kin SDK controller and a hook for when navigation
 * completes.
 */
package com.fenterex.kin;

import lynx.remix.chat.vm.IViewModel;

public interface IKinMarketplaceViewModel extends IViewModel {
    IKinStellarSDKController kinStellarSDKController();
    void onNavigationComplete();
}
