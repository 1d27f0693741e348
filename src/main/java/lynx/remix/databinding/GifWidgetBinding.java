/*
 * Binds the gif_widget layout to eight optional view models. It passes the models' Observables to
 * adapters that set visibility, text, padding, recycler contents and scroll positions, and hands
 * the search-bar, tab-bar, attribution and preview models to four included-layout bindings. Each
 * setter stores its model, ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under a lock and reruns only the blocks whose mask matches;
 * bit 0x100, set by invalidateAll, matches every block. Included bindings are invalidated, given
 * the lifecycle owner and executed along with this one, and the three click runnables route back
 * through _internalCallbackRun to the search-bar model.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.gifs.view.EmojiRecyclerView;
import lynx.remix.gifs.view.GifRecyclerView;
import lynx.remix.gifs.vm.IGifEmojiListViewModel;
import lynx.remix.gifs.vm.IGifFavouritesListViewModel;
import lynx.remix.gifs.vm.IGifFeaturedResultsViewModel;
import lynx.remix.gifs.vm.IGifPreviewViewModel;
import lynx.remix.gifs.vm.IGifSearchBarViewModel;
import lynx.remix.gifs.vm.IGifSearchResultsViewModel;
import lynx.remix.gifs.vm.IGifTabBarViewModel;
import lynx.remix.gifs.vm.IGifWidgetViewModel;

import rx.Observable;

public class GifWidgetBinding extends ViewDataBinding implements android.databinding.generated.callback.Runnable.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Fifteen slots are tracked: binding indices 0 to 10 hold views of this layout and 11 to
        // 14 hold the included layouts' bindings, matching the bindings[] casts in the
        // constructor.
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(15);
        // Index 1 is the LinearLayout gifSelectionView, so the search bar, attribution bar and tab
        // bar are placed inside it at slots 11, 12 and 13. The name, slot and layout arrays are
        // matched by position, so they must stay the same length and in the same order.
        includedLayouts.setIncludes(1, 
            new String[] {"gif_widget_search_bar", "riffsy_attribution_bar", "gif_widget_tab_bar"},
            new int[] {11, 12, 13},
            new int[] {lynx.remix.R.layout.gif_widget_search_bar, lynx.remix.R.layout.riffsy_attribution_bar,
                lynx.remix.R.layout.gif_widget_tab_bar});
        // The preview layout is included directly under the root FrameLayout (index 0) and lands
        // at slot 14.
        includedLayouts.setIncludes(0, 
            new String[] {"gif_preview"},
            new int[] {14},
            new int[] {lynx.remix.R.layout.gif_preview});
        // No view is looked up by id alone; every bound view is reached through its binding tag.
        viewIdMap = null;
    }
    @Nullable
    private IGifFavouritesListViewModel mFavouritesModel;
    @Nullable
    private IGifTabBarViewModel mTabBarModel;
    @Nullable
    private IGifEmojiListViewModel mEmojiModel;
    @Nullable
    private IGifFeaturedResultsViewModel mFeaturedModel;
    @Nullable
    private IGifWidgetViewModel mModel;
    @Nullable
    private IGifSearchResultsViewModel mSearchResultsModel;
    @Nullable
    private IGifPreviewViewModel mGifPreviewModel;
    @Nullable
    private IGifSearchBarViewModel mSearchBarModel;
    // views
    @NonNull
    public final EmojiRecyclerView gifEmojiRecyclerView;
    @NonNull
    public final GifRecyclerView gifFavouritesRecyclerView;
    @NonNull
    public final GifRecyclerView gifFeaturedRecyclerView;
    @NonNull
    public final TextView gifNoFavouritesTextview;
    @NonNull
    public final TextView gifNoResultsTextview;
    @NonNull
    public final CircularProgressView gifResultsLoading;
    @NonNull
    public final GifRecyclerView gifSearchResultsRecyclerView;
    @NonNull
    public final LinearLayout gifSelectionView;
    @NonNull
    public final FrameLayout intermediateStateViews;
    // included layouts
    @Nullable
    private final GifPreviewBinding mboundView14;
    @Nullable
    private final GifWidgetSearchBarBinding mboundView11;
    @Nullable
    private final RiffsyAttributionBarBinding mboundView12;
    @Nullable
    private final GifWidgetTabBarBinding mboundView13;
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100, so
     * the first pass still runs every block.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each runnable carries a source id that _internalCallbackRun switches on; the field suffixes
     * do not match those ids, since mCallback2 uses 3 and mCallback3 uses 2.
     */
    @Nullable
    private final Runnable mCallback2;
    @Nullable
    private final Runnable mCallback3;
    @Nullable
    private final Runnable mCallback1;

    /**
     * mapBindings walks root and fills bindings[] by index from the layout's tags. Each view's tag
     * is then cleared with setTag(null), and included bindings are registered with
     * setContainedBinding so the base class tracks them as children. invalidateAll must run last,
     * because it touches the included-binding fields assigned above.
     */
    public GifWidgetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        this.gifEmojiRecyclerView = (lynx.remix.gifs.view.EmojiRecyclerView) bindings[7];
        this.gifEmojiRecyclerView.setTag(null);
        this.gifFavouritesRecyclerView = (lynx.remix.gifs.view.GifRecyclerView) bindings[9];
        this.gifFavouritesRecyclerView.setTag(null);
        this.gifFeaturedRecyclerView = (lynx.remix.gifs.view.GifRecyclerView) bindings[6];
        this.gifFeaturedRecyclerView.setTag(null);
        this.gifNoFavouritesTextview = (android.widget.TextView) bindings[10];
        this.gifNoFavouritesTextview.setTag(null);
        this.gifNoResultsTextview = (android.widget.TextView) bindings[3];
        this.gifNoResultsTextview.setTag(null);
        this.gifResultsLoading = (com.github.rahatarmanahmed.cpv.CircularProgressView) bindings[4];
        this.gifResultsLoading.setTag(null);
        this.gifSearchResultsRecyclerView = (lynx.remix.gifs.view.GifRecyclerView) bindings[5];
        this.gifSearchResultsRecyclerView.setTag(null);
        this.gifSelectionView = (android.widget.LinearLayout) bindings[1];
        this.gifSelectionView.setTag(null);
        this.intermediateStateViews = (android.widget.FrameLayout) bindings[2];
        this.intermediateStateViews.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (lynx.remix.databinding.GifPreviewBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView11 = (lynx.remix.databinding.GifWidgetSearchBarBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (lynx.remix.databinding.RiffsyAttributionBarBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (lynx.remix.databinding.GifWidgetTabBarBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.Runnable(this, 3);
        mCallback3 = new android.databinding.generated.callback.Runnable(this, 2);
        mCallback1 = new android.databinding.generated.callback.Runnable(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (13 == variableId) {
                setFavouritesModel((IGifFavouritesListViewModel) variable);
            }
            else if (34 == variableId) {
                setTabBarModel((IGifTabBarViewModel) variable);
            }
            else if (11 == variableId) {
                setEmojiModel((IGifEmojiListViewModel) variable);
            }
            else if (14 == variableId) {
                setFeaturedModel((IGifFeaturedResultsViewModel) variable);
            }
            else if (20 == variableId) {
                setModel((IGifWidgetViewModel) variable);
            }
            else if (29 == variableId) {
                setSearchResultsModel((IGifSearchResultsViewModel) variable);
            }
            else if (15 == variableId) {
                setGifPreviewModel((IGifPreviewViewModel) variable);
            }
            else if (28 == variableId) {
                setSearchBarModel((IGifSearchBarViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter follows the same steps: store the reference, then OR its own bit into
     * mDirtyFlags under the lock (favourites 0x1, tab bar 0x2, emoji 0x4, featured 0x8, widget
     * 0x10, search results 0x20, preview 0x40, search bar 0x80). It then notifies listeners with
     * the id setVariable accepts for it and schedules a rebind. Null is allowed and leads to null
     * Observables in the next pass.
     */
    public void setFavouritesModel(@Nullable IGifFavouritesListViewModel FavouritesModel) {
        this.mFavouritesModel = FavouritesModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public IGifFavouritesListViewModel getFavouritesModel() {
        return mFavouritesModel;
    }
    public void setTabBarModel(@Nullable IGifTabBarViewModel TabBarModel) {
        this.mTabBarModel = TabBarModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public IGifTabBarViewModel getTabBarModel() {
        return mTabBarModel;
    }
    public void setEmojiModel(@Nullable IGifEmojiListViewModel EmojiModel) {
        this.mEmojiModel = EmojiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public IGifEmojiListViewModel getEmojiModel() {
        return mEmojiModel;
    }
    public void setFeaturedModel(@Nullable IGifFeaturedResultsViewModel FeaturedModel) {
        this.mFeaturedModel = FeaturedModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public IGifFeaturedResultsViewModel getFeaturedModel() {
        return mFeaturedModel;
    }
    /**
     * Bit 0x10 drives the largest block in executeBindings: nine Observables plus the attribution
     * and tab-bar models both come from this one model.
     */
    public void setModel(@Nullable IGifWidgetViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IGifWidgetViewModel getModel() {
        return mModel;
    }
    public void setSearchResultsModel(@Nullable IGifSearchResultsViewModel SearchResultsModel) {
        this.mSearchResultsModel = SearchResultsModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public IGifSearchResultsViewModel getSearchResultsModel() {
        return mSearchResultsModel;
    }
    public void setGifPreviewModel(@Nullable IGifPreviewViewModel GifPreviewModel) {
        this.mGifPreviewModel = GifPreviewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public IGifPreviewViewModel getGifPreviewModel() {
        return mGifPreviewModel;
    }
    /**
     * This model feeds both the search-bar and tab-bar includes. It is also the target of all
     * three click callbacks, which read the field when clicked, not when bound.
     */
    public void setSearchBarModel(@Nullable IGifSearchBarViewModel SearchBarModel) {
        this.mSearchBarModel = SearchBarModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public IGifSearchBarViewModel getSearchBarModel() {
        return mSearchBarModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IGifFavouritesListViewModel favouritesModel = mFavouritesModel;
        IGifTabBarViewModel tabBarModel = mTabBarModel;
        IGifEmojiListViewModel emojiModel = mEmojiModel;
        IGifFeaturedResultsViewModel featuredModel = mFeaturedModel;
        IGifWidgetViewModel model = mModel;
        IGifSearchResultsViewModel searchResultsModel = mSearchResultsModel;
        IGifPreviewViewModel gifPreviewModel = mGifPreviewModel;
        IGifSearchBarViewModel searchBarModel = mSearchBarModel;

        // Each Observable stays null when its owning model is null; if its block runs, the adapter
        // then receives that null.
        Observable<Boolean> favouritesModelHasFavourites = null;
        Observable<Integer> favouritesModelPosition = null;
        Observable<Boolean> favouritesModelHasFavouritesInvert = null;
        Observable emojiModelPosition = null;
        Observable featuredModelPosition = null;
        Observable<Boolean> modelShowEmoji = null;
        Observable<String> modelNoResultsText = null;
        Observable<Boolean> modelLoadingResults = null;
        Observable<Boolean> modelShowIntermediateViews = null;
        Observable<Boolean> modelShowFeatured = null;
        Observable<Integer> modelKeyboardAdjustment = null;
        Observable<Boolean> modelShowResults = null;
        Observable<Boolean> modelShowFavourites = null;
        Observable<Boolean> modelNoResults = null;
        Observable searchResultsModelPosition = null;

        // each dirty bit marks one variable; 0x100 marks a full rebind
        if ((dirtyFlags & 0x101L) != 0) {
            // invert is called even when favouritesModel is null, in which case it receives a null
            // Observable.
            if(favouritesModel != null) {
                // read favouritesModel.hasFavourites
                favouritesModelHasFavourites = favouritesModel.hasFavourites();
                // read favouritesModel.position
                favouritesModelPosition = favouritesModel.position();
            }
            // read BindingHelpers.invert(favouritesModel.hasFavourites())
            favouritesModelHasFavouritesInvert = BindingHelpers.invert(favouritesModelHasFavourites);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            if(emojiModel != null) {
                // read emojiModel.position
                emojiModelPosition = emojiModel.position();
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            if(featuredModel != null) {
                // read featuredModel.position
                featuredModelPosition = featuredModel.position();
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {
            if(model != null) {
                modelShowEmoji = model.showEmoji();
                modelNoResultsText = model.noResultsText();
                modelLoadingResults = model.loadingResults();
                modelShowIntermediateViews = model.showIntermediateViews();
                modelShowFeatured = model.showFeatured();
                modelKeyboardAdjustment = model.keyboardAdjustment();
                modelShowResults = model.showResults();
                modelShowFavourites = model.showFavourites();
                modelNoResults = model.noResults();
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {
            if(searchResultsModel != null) {
                // read searchResultsModel.position
                searchResultsModelPosition = searchResultsModel.position();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x104L) != 0) {
                EmojiRecyclerView.bindAndroidRecyclerView(this.gifEmojiRecyclerView, emojiModel);
                BindingAdapters.bindRecyclerViewScrollToPosition(this.gifEmojiRecyclerView, emojiModelPosition);
        }
        // With a null widget model, every visibility, text and padding adapter here gets null, and
        // the attribution and tab-bar includes get a null model.
        if ((dirtyFlags & 0x110L) != 0) {
                BindingAdapters.bindAndroidVisibility(this.gifEmojiRecyclerView, modelShowEmoji);
                BindingAdapters.bindAndroidVisibility(this.gifFeaturedRecyclerView, modelShowFeatured);
                BindingAdapters.bindAndroidVisibility(this.gifNoResultsTextview, modelNoResults);
                BindingAdapters.bindAndroidText(this.gifNoResultsTextview, modelNoResultsText, false);
                BindingAdapters.bindAndroidVisibility(this.gifResultsLoading, modelLoadingResults);
                BindingAdapters.bindAndroidVisibility(this.gifSearchResultsRecyclerView, modelShowResults);
                BindingAdapters.bindAndroidPaddingBottomInteger(this.intermediateStateViews, modelKeyboardAdjustment);
                BindingAdapters.bindAndroidVisibility(this.intermediateStateViews, modelShowIntermediateViews);
                this.mboundView12.setModel(model);
                this.mboundView13.setWidgetModel(model);
                BindingAdapters.bindAndroidVisibility(this.mboundView8, modelShowFavourites);
        }
        // gifNoFavouritesTextview is bound to the inverted hasFavourites stream, the opposite of
        // the stream that drives the favourites list's visibility.
        if ((dirtyFlags & 0x101L) != 0) {
                GifRecyclerView.bindAndroidRecyclerView(this.gifFavouritesRecyclerView, favouritesModel);
                BindingAdapters.bindAndroidVisibility(this.gifFavouritesRecyclerView, favouritesModelHasFavourites);
                BindingAdapters.bindRecyclerViewScrollToPosition(this.gifFavouritesRecyclerView, favouritesModelPosition);
                BindingAdapters.bindAndroidVisibility(this.gifNoFavouritesTextview, favouritesModelHasFavouritesInvert);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                GifRecyclerView.bindAndroidRecyclerView(this.gifFeaturedRecyclerView, featuredModel);
                BindingAdapters.bindRecyclerViewScrollToPosition(this.gifFeaturedRecyclerView, featuredModelPosition);
        }
        // The click runnables are final and never change, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x100L) != 0) {
                BindingAdapters.bindAndroidOnClick(this.gifNoFavouritesTextview, mCallback2);
                BindingAdapters.bindAndroidOnClick(this.gifNoResultsTextview, mCallback1);
                BindingAdapters.bindAndroidOnClick(this.gifResultsLoading, mCallback3);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                GifRecyclerView.bindAndroidRecyclerView(this.gifSearchResultsRecyclerView, searchResultsModel);
                BindingAdapters.bindRecyclerViewScrollToPosition(this.gifSearchResultsRecyclerView, searchResultsModelPosition);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                this.mboundView14.setGifPreviewModel(gifPreviewModel);
        }
        // Both the search-bar and tab-bar includes receive the same search-bar model.
        if ((dirtyFlags & 0x180L) != 0) {
                this.mboundView11.setSearchBarModel(searchBarModel);
                this.mboundView13.setSearchBarModel(searchBarModel);
        }
        if ((dirtyFlags & 0x102L) != 0) {
                this.mboundView13.setTabBarModel(tabBarModel);
        }
        // Included bindings run their pending work now, in the same pass, after their variables
        // were set above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }

    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        boolean modelJavaLangObjectNull = false;
        IGifSearchBarViewModel model = mSearchBarModel;

        switch(sourceId) {
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onResultsInteraction();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onResultsInteraction();
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onResultsInteraction();
                }
                break;
            }
        }
    }

    @NonNull
    public static GifWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GifWidgetBinding>inflate(inflater, lynx.remix.R.layout.gif_widget, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GifWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.gif_widget, null, false), bindingComponent);
    }
    @NonNull
    public static GifWidgetBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifWidgetBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/gif_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GifWidgetBinding(bindingComponent, view);
    }
}
