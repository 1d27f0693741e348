/*
 * Connects the send-to screen's views to a single chat search results model. The constructor
 * resolves ten slots: views found by binding tag, views found by resource id, and one included
 * back-button binding. Setting the model marks bit 0x2. invalidateAll marks bit 0x4.
 * executeBindings then clears the flags and drives the search-results recycler, its scroll
 * position and the conversation list's visibility from that model. The nested back-button binding
 * is invalidated, given the lifecycle owner, checked for pending work and bound together with this
 * one.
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
import lynx.remix.chat.vm.chats.search.IChatsSearchResultsViewModel;

import rx.Observable;

public class FragmentSendToBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        // The include sits inside the view at slot 2, the navigation bar FrameLayout, and fills
        // slot 4 with the back-button binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(2,
            new String[] {"kik_back_button"},
            new int[] {4},
            new int[] {R.layout.kik_back_button});
        // Slots 5 to 9 are views that have ids but no binding expressions, so mapBindings finds
        // them by id. The constructor does not clear their tags.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.empty_view_used_for_list_anim, 5);
        viewIdToIndex.put(R.id.search_bar_background_image, 6);
        viewIdToIndex.put(R.id.floating_search_bar, 7);
        viewIdToIndex.put(R.id.empty_view_container, 8);
        viewIdToIndex.put(R.id.empty_view_text_view, 9);
    }
    @NonNull
    public final lynx.remix.widget.ChatSearchRecyclerView chatSearchResults;
    @NonNull
    public final lynx.remix.widget.TransparentListView conversationList;
    @NonNull
    public final android.widget.FrameLayout emptyViewContainer;
    @NonNull
    public final lynx.remix.widget.RobotoTextView emptyViewTextView;
    @NonNull
    public final android.view.View emptyViewUsedForListAnim;
    @NonNull
    public final TransitionableSearchBarViewImpl floatingSearchBar;
    @Nullable
    public final lynx.remix.databinding.KikBackButtonBinding layoutBack;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout navigationBar;
    @NonNull
    public final android.widget.ImageView searchBarBackgroundImage;
    // variables
    @Nullable
    private IChatsSearchResultsViewModel searchResultsViewModel;
    // one bit per included binding and variable that needs rebinding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super is the single observed nested binding, handled as case 0 in
     * onFieldChange. Views at slots 0 to 3 carried binding tags, so those tags are cleared to
     * null.
     */
    public FragmentSendToBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex);
        this.chatSearchResults = (lynx.remix.widget.ChatSearchRecyclerView) bindings[3];
        this.chatSearchResults.setTag(null);
        this.conversationList = (lynx.remix.widget.TransparentListView) bindings[1];
        this.conversationList.setTag(null);
        this.emptyViewContainer = (android.widget.FrameLayout) bindings[8];
        this.emptyViewTextView = (lynx.remix.widget.RobotoTextView) bindings[9];
        this.emptyViewUsedForListAnim = (android.view.View) bindings[5];
        this.floatingSearchBar = (TransitionableSearchBarViewImpl) bindings[7];
        this.layoutBack = (lynx.remix.databinding.KikBackButtonBinding) bindings[4];
        setContainedBinding(this.layoutBack);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (android.widget.FrameLayout) bindings[2];
        this.navigationBar.setTag(null);
        this.searchBarBackgroundImage = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 outright. The mask 0x6 in executeBindings includes that bit, so a full pass
     * binds every model-driven view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The only variable this layout accepts is id 29. Any other id returns false and leaves the
     * model unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setSearchResultsModel((IChatsSearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is the model's own flag. Together with 0x4 it forms the mask 0x6 that guards every
     * view update in executeBindings.
     */
    public void setSearchResultsModel(@Nullable IChatsSearchResultsViewModel searchResultsModel) {
        this.searchResultsViewModel = searchResultsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public IChatsSearchResultsViewModel getSearchResultsModel() {
        return searchResultsViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutBackChanged((lynx.remix.databinding.KikBackButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported under fieldId 0 sets bit 0x1. That bit is not in the mask 0x6, so only the
     * nested back-button binding reacts to it.
     */
    private boolean onLayoutBackChanged(lynx.remix.databinding.KikBackButtonBinding layoutBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are taken and cleared under the lock before the model is read, so a concurrent
     * setter leaves fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IChatsSearchResultsViewModel searchResultsModel = searchResultsViewModel;
        // hasResults and scrollToPosition are read as raw Observable types.
        Observable searchResultsModelHasResults = null;
        Observable searchResultsModelScrollToPosition = null;
        Observable<Boolean> searchResultsModelHasResultsInverted = null;

        // With a null model, both streams stay null and invert receives null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (searchResultsModel != null) {
                    searchResultsModelScrollToPosition = searchResultsModel.scrollToPosition();
                    searchResultsModelHasResults = searchResultsModel.hasResults();
                }
            searchResultsModelHasResultsInverted = BindingHelpers.invert(searchResultsModelHasResults);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The search results and the conversation list are bound to hasResults and to its
            // inverse. One stream therefore drives both lists with opposite values.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.chatSearchResults, searchResultsModelHasResults);
            com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.chatSearchResults, searchResultsModel);
            lynx.remix.widget.AutoScrollingRecyclerView.bindAndroidRecyclerViewScrollToPosition(this.chatSearchResults, searchResultsModelScrollToPosition);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.conversationList, searchResultsModelHasResultsInverted);
        }
        // The back-button binding is executed on every pass, even when the mask is zero.
        executeBindingsOn(layoutBack);
    }

    @NonNull
    public static FragmentSendToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSendToBinding>inflate(inflater, R.layout.fragment_send_to, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSendToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendToBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_send_to, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSendToBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendToBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws before the constructor
        // casts the slots.
        if (!"layout/fragment_send_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSendToBinding(bindingComponent, view);
    }
}
