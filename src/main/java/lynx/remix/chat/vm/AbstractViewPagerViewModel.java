package lynx.remix.chat.vm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AbstractListViewModel impl. that manages view models for viewpagers which keep
 * viewmodels in memory while a particular item view is being displayed in a pager
 *
 */
public abstract class AbstractViewPagerViewModel<ViewPagerItemViewModel extends IViewPagerListItemViewModel> extends AbstractListViewModel<ViewPagerItemViewModel> {

    // guards viewModels
    private final Object lock = new Object();

    // keep a non-weak reference so
    // they get stored in memory whilst in a pager
    private Map<String, ViewPagerItemViewModel> viewModels;

    public AbstractViewPagerViewModel() {
        viewModels = new HashMap<>();
    }

    @Override
    protected ItemViewModelResult getOrCreateViewModel(String uniqueId, int position) {

        // Strong references keep pager items alive while shown. The entry is removed only when the
        // item reports its detach.
        synchronized (lock) {
            ViewPagerItemViewModel viewModel = viewModels.get(uniqueId);
            boolean viewModelAlreadyAttached = viewModel != null && viewModel instanceof AbstractViewModel &&
                    ((AbstractViewModel) viewModel).isAttached();

            if (viewModel != null && viewModelAlreadyAttached) {
                return new ItemViewModelResult(viewModel, false);
            }
            else {
                viewModel = internalCreateItemViewModel(position);
                // The removal runs on detach so that a later request rebuilds the item instead of
                // reusing a detached one.
                viewModel.wasDetached().subscribe(() -> {
                    synchronized (lock) {
                        viewModels.remove(uniqueId);
                    }
                });
                viewModels.put(uniqueId, viewModel);
            }

            return new ItemViewModelResult(viewModel, true);
        }
    }

    @Override
    protected List<ViewPagerItemViewModel> allLivingViewModels() {
        synchronized (lock) {
            // A copy is returned because detaching an item removes it from the map through the
            // wasDetached callback.
            return new ArrayList<>(viewModels.values());
        }
    }

    @Override
    public void detach() {
        // Holds the lock while items detach. The lock is re-entrant, so wasDetached callbacks on
        // this thread can still remove entries.
        synchronized (lock) {
            super.detach();
        }
    }
}
