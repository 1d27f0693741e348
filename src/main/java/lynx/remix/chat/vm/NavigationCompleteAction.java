/*
 * Wraps a marketplace view model in a no-argument Rx action. Each call forwards to
 * onNavigationComplete, so the action can be passed wherever an Action0 is expected.
 */
package lynx.remix.chat.vm;

import com.fenterex.kin.IKinMarketplaceViewModel;

import rx.functions.Action0;

final class NavigationCompleteAction implements Action0 {
    private final IKinMarketplaceViewModel model;

    private NavigationCompleteAction(IKinMarketplaceViewModel model) {
        this.model = model;
    }

    static Action0 create(IKinMarketplaceViewModel model) {
        return new NavigationCompleteAction(model);
    }

    @Override
    public void call() {
        model.onNavigationComplete();
    }
}
