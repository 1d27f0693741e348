/*
 * Connects the public-group search screen's views to three view models: a results list model, a
 * search bar model and an empty-state model. The constructor resolves views and two nested
 * bindings from the inflated tree, then marks everything for a first full rebind. Each setter
 * stores its model and sets one bit in mDirtyFlags. executeBindings later clears those bits and
 * pushes only the affected models into the views. The nested empty-view and navigation-bar
 * bindings share this binding's lifecycle owner, invalidation and pending-binding checks, and they
 * are bound at the end of each pass.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.view.TransitionableSearchBarViewImpl;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupEmptyViewModel;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupListViewModel;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchBarViewModel;

import rx.Observable;

public class FragmentPublicGroupSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        // Five slots match the five views and bindings resolved in the constructor. The two
        // included layouts sit inside the view at slot 0 and fill slots 3 and 4, which the
        // constructor casts to the two nested binding types.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
            new String[] {"suggested_groups_empty_view", "public_group_search_navbar"},
            new int[] {3, 4},
            new int[] {R.layout.suggested_groups_empty_view,
                R.layout.public_group_search_navbar});
        // No views are looked up by id alone; every slot comes from a binding tag or an include.
        viewIdToIndex = null;
    }
    @NonNull
    public final TransitionableSearchBarViewImpl floatingSearchBar;
    @NonNull
    public final lynx.remix.widget.PublicGroupSearchRecyclerView publicGroupsRecycler;
    @Nullable
    public final lynx.remix.databinding.SuggestedGroupsEmptyViewBinding emptyViewContainer;
    @NonNull
    public final lynx.remix.chat.view.AnimatingSearchBarLayout publicGroupSearchRoot;
    @Nullable
    public final lynx.remix.databinding.PublicGroupSearchNavbarBinding navigationBar;
    // variables
    @Nullable
    private IPublicGroupListViewModel searchResultsViewModel;
    @Nullable
    private IPublicGroupSearchBarViewModel searchBarViewModel;
    @Nullable
    private IPublicGroupEmptyViewModel emptyViewModel;
    // one bit per included binding and variable that needs rebinding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 passed to super is the count of observed nested bindings, and it matches cases 0 and 1
     * in onFieldChange. Cleared tags on the root, recycler and search bar show they were found by
     * binding tag. setContainedBinding links each nested binding to this one so that its changes
     * come back through onFieldChange.
     */
    public FragmentPublicGroupSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex);
        this.emptyViewContainer = (lynx.remix.databinding.SuggestedGroupsEmptyViewBinding) bindings[3];
        setContainedBinding(this.emptyViewContainer);
        this.floatingSearchBar = (TransitionableSearchBarViewImpl) bindings[2];
        this.floatingSearchBar.setTag(null);
        this.navigationBar = (lynx.remix.databinding.PublicGroupSearchNavbarBinding) bindings[4];
        setContainedBinding(this.navigationBar);
        this.publicGroupSearchRoot = (lynx.remix.chat.view.AnimatingSearchBarLayout) bindings[0];
        this.publicGroupSearchRoot.setTag(null);
        this.publicGroupsRecycler = (lynx.remix.widget.PublicGroupSearchRecyclerView) bindings[1];
        this.publicGroupsRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than OR-ing it in, because bit 0x20 is part of every mask that
     * executeBindings tests, so all three model blocks run on the next pass. The nested bindings
     * are invalidated as well, so a full rebind reaches them too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        emptyViewContainer.invalidateAll();
        navigationBar.invalidateAll();
        requestRebind();
    }

    /**
     * The flags are read under the lock that the setters use. The result is also true when only a
     * nested binding still has work, even if every bit here is clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyViewContainer.hasPendingBindings()) {
            return true;
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the three handled here, so a caller can tell that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setSearchResultsModel((IPublicGroupListViewModel) variable);
        }
        else if (28 == variableId) {
            setSearchBarModel((IPublicGroupSearchBarViewModel) variable);
        }
        else if (12 == variableId) {
            setEmptyModel((IPublicGroupEmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 selects the recycler-adapter block in executeBindings through the mask 0x24. The
     * model reference itself is written outside the lock, and only the flag update is
     * synchronized.
     */
    public void setSearchResultsModel(@Nullable IPublicGroupListViewModel searchResultsModel) {
        this.searchResultsViewModel = searchResultsModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public IPublicGroupListViewModel getSearchResultsModel() {
        return searchResultsViewModel;
    }
    /**
     * Bit 0x8 selects only the search-bar block through the mask 0x28. For example, if this is the
     * only setter called, the flags equal 0x8, so 0x30 and 0x24 both test zero and only
     * bindSearchBar runs.
     */
    public void setSearchBarModel(@Nullable IPublicGroupSearchBarViewModel searchBarModel) {
        this.searchBarViewModel = searchBarModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public IPublicGroupSearchBarViewModel getSearchBarModel() {
        return searchBarViewModel;
    }
    /**
     * Bit 0x10 falls inside the mask 0x30. It passes the empty model to the nested empty view and
     * rebinds the recycler's visibility.
     */
    public void setEmptyModel(@Nullable IPublicGroupEmptyViewModel emptyModel) {
        this.emptyViewModel = emptyModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public IPublicGroupEmptyViewModel getEmptyModel() {
        return emptyViewModel;
    }

    /**
     * Forwards the owner to both nested bindings so that they observe with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyViewContainer.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index that setContainedBinding assigned: 0 is the empty-view binding and
     * 1 is the navigation-bar binding. Any other index reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyViewChanged((lynx.remix.databinding.SuggestedGroupsEmptyViewBinding) object, fieldId);
            case 1 :
                return onNavigationBarChanged((lynx.remix.databinding.PublicGroupSearchNavbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change, and it sets bit 0x1. No mask in executeBindings tests
     * 0x1, so the nested binding does its own rebinding through executeBindingsOn.
     */
    private boolean onEmptyViewChanged(lynx.remix.databinding.SuggestedGroupsEmptyViewBinding emptyViewContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the empty view, using bit 0x2.
     */
    private boolean onNavigationBarChanged(lynx.remix.databinding.PublicGroupSearchNavbarBinding navigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, and the models are read once into locals. A
     * setter that runs during the pass sets new bits and schedules another pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IPublicGroupListViewModel searchResultsModel = searchResultsViewModel;
        Observable<Boolean> emptyModelSearchReady = null;
        IPublicGroupSearchBarViewModel searchBarModel = searchBarViewModel;
        IPublicGroupEmptyViewModel emptyModel = emptyViewModel;

        // BindingHelpers.invert is called even when emptyModel is null, and in that case it
        // receives null.
        if ((dirtyFlags & 0x30L) != 0) {
                if (emptyModel != null) {
                    emptyModelSearchReady = emptyModel.searchReady();
                }
            emptyModelSearchReady = BindingHelpers.invert(emptyModelSearchReady);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.emptyViewContainer.setEmptyModel(emptyModel);
            // The recycler's visibility follows the inverted searchReady stream, while the empty
            // model goes to the nested empty view.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.publicGroupsRecycler, emptyModelSearchReady);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            lynx.remix.chat.vm.chats.publicgroups.PublicGroupSearchBarViewModel.bindSearchBar(this.floatingSearchBar, searchBarModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.publicGroupsRecycler, searchResultsModel);
        }
        // Nested bindings run after this binding's own updates on every pass, whichever bits were
        // set.
        executeBindingsOn(emptyViewContainer);
        executeBindingsOn(navigationBar);
    }

    @NonNull
    public static FragmentPublicGroupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublicGroupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPublicGroupSearchBinding>inflate(inflater, R.layout.fragment_public_group_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPublicGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublicGroupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the detached tree directly.
        return bind(inflater.inflate(R.layout.fragment_public_group_search, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPublicGroupSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPublicGroupSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, so a view from another layout
        // cannot be cast into these fields.
        if (!"layout/fragment_public_group_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPublicGroupSearchBinding(bindingComponent, view);
    }
}
