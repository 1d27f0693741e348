/*
 * Base for list view models that hand out one item view model per position. Items are keyed by a
 * subclass-supplied identifier and cached weakly, so unused items can be collected.
 * getItemViewModel reuses a cached item only while it is alive and attached. Otherwise it creates
 * a new one and attaches it if the list is attached. attach and detach cascade to every living
 * cached item, and the protected change methods publish Change events on changes() after
 * ThreadUtils.throwIfNotMainDebugOnly.
 */
package lynx.remix.chat.vm;

import com.fenterex.components.CoreComponent;
import com.fenterex.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 *
 * Implements common functionality for creating lists of viewmodels
 * and managing their lifecycles.
 *
 */
public abstract class AbstractListViewModel<ItemViewModel extends IListItemViewModel> extends AbstractViewModel implements IListViewModel<ItemViewModel> {
    /**
     * PublishSubject: subscribers receive only the changes published after they subscribe.
     */
    private PublishSubject<IListViewModel.Change> changesSubject;

    private CoreComponent coreComponent;

    /**
     * Weak references let items no view holds be collected. A stale entry stays until its
     * identifier is looked up again.
     */
    private final Map<String, WeakReference<ItemViewModel>> viewModelCache = new HashMap<>();

    public AbstractListViewModel() {
        changesSubject = PublishSubject.create();
    }

    protected CoreComponent getCoreComponent() {
        return coreComponent;
    }

    @Override
    public ItemViewModel getItemViewModel(int position) {
        String uniqueViewModelIdentifier = getUniqueIdentifierForIndex(position);

        // A null identifier yields no view model, and null is returned.
        if (uniqueViewModelIdentifier != null) {
            ItemViewModelResult vmResult = getOrCreateViewModel(uniqueViewModelIdentifier, position);
            ItemViewModel viewModel = vmResult.viewModel;
            boolean viewModelWasCreated = vmResult.created;

            // Only fresh items need attaching; reused ones already passed the attached check in
            // getOrCreateViewModel.
            if (isAttached() && viewModel != null && viewModelWasCreated) {
                viewModel.attach(getCoreComponent(), getNavigator());
            }

            return viewModel;
        }

        return null;
    }

    protected ItemViewModelResult getOrCreateViewModel(String uniqueViewModelIdentifier, int position) {
        synchronized (viewModelCache) {
            ItemViewModel viewModel;
            Boolean viewModelAlreadyAttached;
            WeakReference<ItemViewModel> weakRef = null;
            if (uniqueViewModelIdentifier != null) {
                weakRef = viewModelCache.get(uniqueViewModelIdentifier);
            }
            if (weakRef != null) {
                viewModel = weakRef.get();
            } else {
                viewModel = null;
            }
            // A living item that is not attached, such as one detached along with the list, is not
            // reused. It is replaced by a new one under the same identifier.
            viewModelAlreadyAttached = viewModel != null && viewModel instanceof AbstractViewModel &&
                    ((AbstractViewModel) viewModel).isAttached();

            if (viewModel != null && viewModelAlreadyAttached) {
                return new ItemViewModelResult(viewModel, false);
            } else {
                if (weakRef != null) {
                    viewModelCache.remove(uniqueViewModelIdentifier);
                }
                // created is true on this path even when the identifier was null and nothing was
                // cached.
                viewModel = internalCreateItemViewModel(position);
                weakRef = new WeakReference<>(viewModel);
                if (uniqueViewModelIdentifier != null) {
                    viewModelCache.put(uniqueViewModelIdentifier, weakRef);
                }
            }

            return new ItemViewModelResult(viewModel, true);
        }
    }

    protected final ItemViewModel internalCreateItemViewModel(int position) {
        return createItemViewModel(position);
    }


    @Override
    public Observable<Change> changes() {
        return changesSubject;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);

        List<ItemViewModel> notAttachedViewModels = new ArrayList<>();

        // Kept so that items created later by getItemViewModel can be attached with it.
        this.coreComponent = coreComponent;

        // Only items still referenced are reached; collected ones are skipped.
        for (ItemViewModel vm : allLivingViewModels()) {
            vm.attach(coreComponent, navigator);
        }
    }

    @Override
    public void detach() {
        super.detach();

        // After this and super.detach, isAttached is false, so getItemViewModel stops attaching
        // new items.
        coreComponent = null;

        for (ItemViewModel vm : allLivingViewModels()) {
            vm.detach();
        }
    }

    /**
     * Not meant to be called on every #getItemViewModel call.
     */
    protected List<ItemViewModel> allLivingViewModels() {
        // Returns a snapshot copy, so callers can attach or detach items without holding the cache
        // lock.
        List<ItemViewModel> livingViewModels = new ArrayList<>();
        synchronized (viewModelCache) {
            for (WeakReference<ItemViewModel> ref : viewModelCache.values()) {
                ItemViewModel vm = ref.get();
                if (vm != null) {
                    livingViewModels.add(vm);
                }
            }
        }

        return livingViewModels;
    }

    /**
     * Notifies subscribers of an insertion of a single item at position
     * @param position
     */
    protected void insertAt(int position) {
        checkMainThread();
        changesSubject.onNext(Change.inserted(position));
    }

    /**
     * Notifies subscribers of a range removal
     */
    protected void removeRange(int start, int end) {
        checkMainThread();
        changesSubject.onNext(Change.removed(start, end));
    }

    protected void removeAt(int index) {
        checkMainThread();
        // Reported as a removal starting at index with count 1.
        changesSubject.onNext(Change.removed(index, 1));
    }

    protected void insertRange(int start, int end) {
        checkMainThread();
        changesSubject.onNext(Change.inserted(start, end));
    }

    protected void moved(int fromPosition, int toPosition) {
        checkMainThread();
        changesSubject.onNext(Change.moved(fromPosition, toPosition));
    }

    protected void modifiedAt(int position) {
        checkMainThread();
        changesSubject.onNext(Change.modified(position));
    }

    private void checkMainThread() {
        ThreadUtils.throwIfNotMainDebugOnly("You shouldn't be modifying list data from a non-main thread!");
    }

    protected void reload() {
        changesSubject.onNext(Change.reloaded());
    }

    protected abstract ItemViewModel createItemViewModel(int position);

    protected abstract String getUniqueIdentifierForIndex(int position);

    /**
     * Pairs an item with whether it was just created, which tells getItemViewModel whether to
     * attach it.
     */
    protected class ItemViewModelResult {
        ItemViewModel viewModel;
        boolean created;

        public ItemViewModelResult(ItemViewModel viewModel, boolean created) {
            super();
            this.viewModel = viewModel;
            this.created = created;
        }
    }
}
