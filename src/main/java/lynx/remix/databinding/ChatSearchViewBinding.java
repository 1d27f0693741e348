/*
 * Binds the chat search screen. A results list is driven by a search results model, and an
 * included suggested-chats layout gets both the suggestions model and the search results model.
 * The two setters raise separate dirty bits, 0x2 for suggestions and 0x4 for results, so
 * executeBindings touches only the parts whose input changed, while 0x8 forces everything. The
 * nested suggested binding is also watched as local field 0, and its change with field id 0 raises
 * bit 0x1. The search bar, back button and icons are exposed as fields found by view id and are
 * not bound to any model here.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;

import rx.Observable;

public class ChatSearchViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The suggested-chats layout is included under view slot 1 and lands at slot
        // 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"suggested_chats_view"},
            new int[] {3},
            new int[] {lynx.remix.R.layout.suggested_chats_view});
        // The five views with ids map to slots 4 to 8, so mapBindings can find them by id, not
        // only by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lynx.remix.R.id.chat_search_bar_container, 4);
        sViewsWithIds.put(lynx.remix.R.id.chat_search_back_button, 5);
        sViewsWithIds.put(lynx.remix.R.id.chat_search_back_button_image, 6);
        sViewsWithIds.put(lynx.remix.R.id.chat_search_search_icon_image, 7);
        sViewsWithIds.put(lynx.remix.R.id.chat_search_bar, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout chatSearchBackButton;
    @NonNull
    public final android.widget.ImageView chatSearchBackButtonImage;
    @NonNull
    public final lynx.remix.chat.view.TransparentSearchBarViewImpl chatSearchBar;
    @NonNull
    public final android.widget.LinearLayout chatSearchBarContainer;
    @NonNull
    public final lynx.remix.widget.ChatSearchRecyclerView chatSearchResults;
    @NonNull
    public final android.widget.ImageView chatSearchSearchIconImage;
    @Nullable
    public final lynx.remix.databinding.SuggestedChatsViewBinding chatSearchSuggested;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // variables
    @Nullable
    private lynx.remix.chat.vm.chats.ISuggestedChatsListViewModel mSuggestionsModel;
    @Nullable
    private lynx.remix.chat.vm.chats.search.IChatsSearchResultsViewModel mSearchResultsModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatSearchSuggested
        flag 1 (0x2L): suggestionsModel
        flag 2 (0x4L): searchResultsModel
        flag 3 (0x8L): null
    flag mapping end*/

    public ChatSearchViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, id 0, which onFieldChange maps to the nested
        // suggested binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.chatSearchBackButton = (android.widget.FrameLayout) bindings[5];
        this.chatSearchBackButtonImage = (android.widget.ImageView) bindings[6];
        this.chatSearchBar = (lynx.remix.chat.view.TransparentSearchBarViewImpl) bindings[8];
        this.chatSearchBarContainer = (android.widget.LinearLayout) bindings[4];
        // The results list sits at slot 2; it is the only view whose bindings are set from a
        // model.
        this.chatSearchResults = (lynx.remix.widget.ChatSearchRecyclerView) bindings[2];
        this.chatSearchResults.setTag(null);
        this.chatSearchSearchIconImage = (android.widget.ImageView) bindings[7];
        this.chatSearchSuggested = (lynx.remix.databinding.SuggestedChatsViewBinding) bindings[3];
        setContainedBinding(this.chatSearchSuggested);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit, which passes both mask tests in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Only the suggested layout is nested, so it alone is invalidated alongside this binding.
        chatSearchSuggested.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or the suggested binding has dirty flags.
        if (chatSearchSuggested.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 33 selects the suggestions model and id 29 the search results model. Any other id
            // returns false.
            if (33 == variableId) {
                setSuggestionsModel((lynx.remix.chat.vm.chats.ISuggestedChatsListViewModel) variable);
            }
            else if (29 == variableId) {
                setSearchResultsModel((lynx.remix.chat.vm.chats.search.IChatsSearchResultsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSuggestionsModel(@Nullable lynx.remix.chat.vm.chats.ISuggestedChatsListViewModel SuggestionsModel) {
        // Raises only bit 0x2, so the next pass refreshes the suggested layout's suggestions and
        // leaves the results list alone.
        this.mSuggestionsModel = SuggestionsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.chats.ISuggestedChatsListViewModel getSuggestionsModel() {
        return mSuggestionsModel;
    }
    public void setSearchResultsModel(@Nullable lynx.remix.chat.vm.chats.search.IChatsSearchResultsViewModel SearchResultsModel) {
        // Raises only bit 0x4, so the next pass rebinds the results list and the suggested
        // layout's results model.
        this.mSearchResultsModel = SearchResultsModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.chats.search.IChatsSearchResultsViewModel getSearchResultsModel() {
        return mSearchResultsModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Only the suggested binding is nested, so the owner is forwarded to it alone.
        chatSearchSuggested.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the suggested binding; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return chatSearchSuggested0((SuggestedChatsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean chatSearchSuggested0(SuggestedChatsViewBinding chatSearchSuggested, int fieldId) {
        // Only field id 0 of the nested binding raises bit 0x1 and counts as a change. Bit 0x1
        // passes neither mask test in executeBindings (0x1 & 0xc and 0x1 & 0xa are both 0), so
        // such a change only leads to the nested binding being executed again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a setter called during the pass
        // raises a fresh bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.chats.ISuggestedChatsListViewModel suggestionsModel = mSuggestionsModel;
        Observable searchResultsModelScrollToPosition = null;
        lynx.remix.chat.vm.chats.search.IChatsSearchResultsViewModel searchResultsModel = mSearchResultsModel;
        Observable searchResultsModelHasResults = null;
            // 0xc combines the results bit 0x4 with the full bit 0x8. Example: setSuggestionsModel
            // alone gives flags 0x2, and 0x2 & 0xc is 0, so the results observables are not read
            // again.
            if ((dirtyFlags & 0xcL) != 0) {


                    // With a null results model both observables stay null and are passed on as
                    // null.
                    if (searchResultsModel != null) {
                        // read searchResultsModel.scrollToPosition
                        searchResultsModelScrollToPosition = searchResultsModel.scrollToPosition();
                        // read searchResultsModel.hasResults
                        searchResultsModelHasResults = searchResultsModel.hasResults();
                    }
            }

        if ((dirtyFlags & 0xcL) != 0) {
            // The list's visibility follows hasResults. The same results model feeds the list
            // items and its scroll-to-position stream, and it is also handed to the suggested
            // layout.
            BindingAdapters.bindAndroidVisibility(this.chatSearchResults, searchResultsModelHasResults);
            BindingAdapters.bindAndroidRecyclerView(this.chatSearchResults, searchResultsModel);
            lynx.remix.widget.AutoScrollingRecyclerView.bindAndroidRecyclerViewScrollToPosition(this.chatSearchResults, searchResultsModelScrollToPosition);
            this.chatSearchSuggested.setSearchResultsModel(searchResultsModel);
        }
        // 0xa combines the suggestions bit 0x2 with the full bit 0x8. Example: flags of 0x4 give
        // 0x4 & 0xa equal to 0, so the suggestions model is not re-sent.
        if ((dirtyFlags & 0xaL) != 0) {
                this.chatSearchSuggested.setSuggestionsModel(suggestionsModel);
        }
        // The nested binding is executed on every pass, so its own changes apply even when only
        // bit 0x1 was raised.
        executeBindingsOn(chatSearchSuggested);
    }

    @NonNull
    public static ChatSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChatSearchViewBinding) DataBindingUtil.inflate(inflater, R.layout.chat_search_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.chat_search_view, null, false), bindingComponent);
    }

    @NonNull
    public static ChatSearchViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatSearchViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for variant 0 of this layout. Otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/chat_search_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatSearchViewBinding(bindingComponent, view);
    }

}
