/*
 * Base view model whose attached state is simply whether it holds a navigator. attach stores the
 * navigator. detach first detaches every child added through attachVm, then ends the lifecycle
 * subscriptions and drops the navigator.
 */
package lynx.remix.chat.vm;

import android.support.annotation.CallSuper;

import com.fenterex.components.CoreComponent;
import com.fenterex.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public abstract class AbstractViewModel implements IViewModel {
    
    /**
     * Subscriptions ended on detach. Once unsubscribed, a CompositeSubscription unsubscribes
     * anything added later right away.
     */
    private CompositeSubscription lifecycleSubscription;
    private List<IViewModel> attachedViewModels;
    private INavigator navigator;

    private boolean detached;

    public AbstractViewModel()
    {
        lifecycleSubscription = new CompositeSubscription();
        attachedViewModels = new ArrayList<>();
    }

    public CompositeSubscription getLifecycleSubscription() {
        return lifecycleSubscription;
    }

    /**
     * Throws IllegalStateException whenever no navigator is held, so it only works between attach
     * and detach.
     */
    public INavigator getNavigator() {
        if(navigator == null) {
            if(detached) {
                throw new IllegalStateException("Navigator requested after detach");
            } else {
                throw new IllegalStateException("Navigator requested before attach");
            }
        }
        return navigator;
    }

    protected boolean isAttached() {
        return navigator != null;
    }

    @Override
    @CallSuper
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        if(navigator == null) {
            // Rejected because a null navigator would leave isAttached false.
            throw new NullPointerException("Navigator cannot be null!");
        }
        detached = true;
        this.navigator = navigator;
    }

    @Override
    @CallSuper
    public void detach() {
        for (IViewModel vm : attachedViewModels) {
            vm.detach();
        }
        attachedViewModels.clear();
        lifecycleSubscription.unsubscribe();
        navigator = null;
    }

    protected <T extends IViewModel> T attachVm(T vm, CoreComponent coreComponent) {
        // Checked before the null test, so even a null vm must be passed on the main thread.
        ThreadUtils.throwIfNotMain("You must attach view models from the main thread");
        if(vm == null) {
            return null;
        }
        // getNavigator throws unless this view model is attached, so children can only be attached
        // to an attached parent.
        vm.attach(coreComponent, getNavigator());
        attachedViewModels.add(vm);
        return vm;
    }
}
