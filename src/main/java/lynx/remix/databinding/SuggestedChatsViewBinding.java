/*
 * Binds a four-view layout to two view models, one for suggested chats and one for search results,
 * and shows or hides parts of the layout from their boolean streams. Each setter stores its model,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits, then
 * updates only the views tied to the changed model. Bit 0x1 marks the suggestions model, 0x2 the
 * search-results model and 0x4 a full refresh. Each branch mask pairs one model bit with 0x4, so
 * invalidateAll reaches every view. The static inflate and bind helpers check the root tag before
 * constructing a binding.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.chat.vm.chats.ISuggestedChatsListViewModel;
import lynx.remix.chat.vm.chats.search.IChatsSearchResultsViewModel;

import rx.Observable;

public class SuggestedChatsViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout noResultsLayout;
    @NonNull
    private final android.widget.LinearLayout emptyStateLayout;
    @NonNull
    private final android.widget.LinearLayout suggestionsLayout;
    @NonNull
    public final lynx.remix.widget.SuggestedChatsRecyclerView suggestedChats;
    // variables
    @Nullable
    private ISuggestedChatsListViewModel mSuggestionsModel;
    @Nullable
    private IChatsSearchResultsViewModel mSearchResultsModel;

    public SuggestedChatsViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills four slots by each view's binding tag index, so the slot numbers in
        // the casts below must match the indices in the layout. The 0 passed to super means no
        // observable local fields are tracked.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.noResultsLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the binding tag once the view is captured frees the view's tag for other use;
        // the same is done for each view below.
        this.noResultsLayout.setTag(null);
        this.emptyStateLayout = (android.widget.LinearLayout) bindings[1];
        this.emptyStateLayout.setTag(null);
        this.suggestionsLayout = (android.widget.LinearLayout) bindings[2];
        this.suggestionsLayout.setTag(null);
        this.suggestedChats = (lynx.remix.widget.SuggestedChatsRecyclerView) bindings[3];
        this.suggestedChats.setTag(null);
        // Associates this binding with the root view, and invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 rather than OR-ing it, which replaces the all-ones start value.
                // Because 0x4 is in both the 0x5 and 0x6 masks, both branches of executeBindings
                // run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 and 29 are the variable ids for the two models. Any other id returns false so the
        // caller knows the value was not taken, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (33 == variableId) {
            setSuggestionsModel((ISuggestedChatsListViewModel) variable);
        }
        else if (29 == variableId) {
            setSearchResultsModel((IChatsSearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed. The next bind then passes null streams and a null model to the
     * adapters.
     */
    public void setSuggestionsModel(@Nullable ISuggestedChatsListViewModel SuggestionsModel) {
        this.mSuggestionsModel = SuggestionsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change under the same id 33 that
        // setVariable accepts.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public ISuggestedChatsListViewModel getSuggestionsModel() {
        return mSuggestionsModel;
    }

    public void setSearchResultsModel(@Nullable IChatsSearchResultsViewModel SearchResultsModel) {
        this.mSearchResultsModel = SearchResultsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public IChatsSearchResultsViewModel getSearchResultsModel() {
        return mSearchResultsModel;
    }

    /**
     * Always false: with zero local fields there is nothing observed whose change could mark the
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this bind
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ISuggestedChatsListViewModel suggestionsModel = mSuggestionsModel;
        final IChatsSearchResultsViewModel searchResultsModel = mSearchResultsModel;
        Observable<Boolean> suggestionsModelHasSuggestions = null;
        Observable<Boolean> suggestionsModelHasSuggestionsNotSuggestionsModelHasSuggestionsNotSearchResultsModelHasResults = null;
        Observable<Boolean> searchResultsModelHasResults = null;
        Observable<Boolean> searchResultsModelHasResultsNotSuggestionsModelHasSuggestionsNotSearchResultsModelHasResults = null;

        // Example: after only setSuggestionsModel the flags are 0x1. 0x1 & 0x5 is nonzero, so this
        // branch runs, while 0x1 & 0x6 is zero, so the search-results views are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                    // If the model is null the stream stays null and is still handed to invert and
                    // to the adapters below.
                    if (suggestionsModel != null) {
                        // read suggestionsModel.hasSuggestions()
                        suggestionsModelHasSuggestions = suggestionsModel.hasSuggestions();
                    }

                // read !suggestionsModel.hasSuggestions()
                suggestionsModelHasSuggestionsNotSuggestionsModelHasSuggestionsNotSearchResultsModelHasResults = com.fenterex.util.BindingHelpers.invert(suggestionsModelHasSuggestions);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    if (searchResultsModel != null) {
                        // read searchResultsModel.hasResults()
                        searchResultsModelHasResults = searchResultsModel.hasResults();
                    }

                // read !searchResultsModel.hasResults()
                searchResultsModelHasResultsNotSuggestionsModelHasSuggestionsNotSearchResultsModelHasResults = com.fenterex.util.BindingHelpers.invert(searchResultsModelHasResults);
        }
        // noResultsLayout follows the inverted hasResults stream and is touched only when the
        // search-results model or a full refresh is pending.
        if ((dirtyFlags & 0x6L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.noResultsLayout, searchResultsModelHasResultsNotSuggestionsModelHasSuggestionsNotSearchResultsModelHasResults);
        }
        // emptyStateLayout gets the inverted suggestions stream and suggestionsLayout gets the
        // direct one, so the two layouts are driven by opposite values. The recycler view receives
        // the whole suggestions model.
        if ((dirtyFlags & 0x5L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.emptyStateLayout, suggestionsModelHasSuggestionsNotSuggestionsModelHasSuggestionsNotSearchResultsModelHasResults);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.suggestionsLayout, suggestionsModelHasSuggestions);
            com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.suggestedChats, suggestionsModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

   @NonNull
    public static SuggestedChatsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedChatsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below applies.
        return bind(inflater.inflate(lynx.remix.R.layout.suggested_chats_view, null, false), bindingComponent);
    }
    @NonNull
    public static SuggestedChatsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedChatsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SuggestedChatsViewBinding>inflate(inflater, lynx.remix.R.layout.suggested_chats_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SuggestedChatsViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedChatsViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws before a
        // binding is made.
        if (!"layout/suggested_chats_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedChatsViewBinding(bindingComponent, view);
    }
}
