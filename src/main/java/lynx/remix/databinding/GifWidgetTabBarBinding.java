/*
 * Binds a LinearLayout holding four GIF tray tabs to three view models. The tab-bar model supplies
 * each tab's image resource and receives tab clicks. The widget model's isInGifFavouriteABTest
 * stream drives the favourites tab's visibility, and the search-bar model's query stream drives
 * the visibility of the whole row. Each setter records which model changed as a bit in mDirtyFlags
 * and requests a rebind. executeBindings then copies and clears those bits and reapplies only the
 * groups of views whose bits are set, while click listeners are attached on a full invalidation
 * and look up the tab-bar model when tapped.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import lynx.remix.gifs.vm.IGifSearchBarViewModel;
import lynx.remix.gifs.vm.IGifTabBarViewModel;
import lynx.remix.gifs.vm.IGifWidgetViewModel;
import lynx.remix.widget.GifTrayPage;

/**
 * Also serves as the listener for its four Runnable callbacks, each created with an id that
 * _internalCallbackRun switches on.
 */
public class GifWidgetTabBarBinding extends ViewDataBinding implements android.databinding.generated.callback.Runnable.Listener {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.FrameLayout gifEmojiTab;
    public final android.widget.ImageView gifEmojiTabImage;
    public final android.widget.FrameLayout gifFavouritesTab;
    public final android.widget.ImageView gifFavouritesTabImage;
    public final android.widget.FrameLayout gifFeaturedTab;
    public final android.widget.ImageView gifFeaturedTabImage;
    public final android.widget.FrameLayout gifTrendingTab;
    public final android.widget.ImageView gifTrendingTabImage;
    /**
     * Root view at binding index 0, whose visibility follows the search-bar model's query.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * The numeric suffixes of these callbacks do not match their ids: mCallback3 carries id 1,
     * mCallback1 id 4, mCallback4 id 3 and mCallback2 id 2. Trace a tab's click by the id passed
     * in the constructor, not by the field name.
     */
    private final java.lang.Runnable mCallback3;
    private final java.lang.Runnable mCallback1;
    private final java.lang.Runnable mCallback4;
    private final java.lang.Runnable mCallback2;
    // variables
    @Nullable
    private IGifTabBarViewModel mTabBarModel;
    @Nullable
    private IGifWidgetViewModel mWidgetModel;
    @Nullable
    private IGifSearchBarViewModel mSearchBarModel;
    /**
     * Bit 0x1 marks the tab-bar model, 0x2 the widget model, 0x4 the search-bar model and 0x8 a
     * full rebind. The all-bits starting value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GifWidgetTabBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 9 tagged views of the layout into an array in the layout's numbering: index
        // 0 is the root, indices 1, 3, 5 and 7 are the favourites, trending, featured and emoji
        // tabs, and the index after each tab holds its image.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.gifEmojiTab = (android.widget.FrameLayout) bindings[7];
        this.gifEmojiTab.setTag(null);
        this.gifEmojiTabImage = (android.widget.ImageView) bindings[8];
        this.gifEmojiTabImage.setTag(null);
        this.gifFavouritesTab = (android.widget.FrameLayout) bindings[1];
        this.gifFavouritesTab.setTag(null);
        this.gifFavouritesTabImage = (android.widget.ImageView) bindings[2];
        this.gifFavouritesTabImage.setTag(null);
        this.gifFeaturedTab = (android.widget.FrameLayout) bindings[5];
        this.gifFeaturedTab.setTag(null);
        this.gifFeaturedTabImage = (android.widget.ImageView) bindings[6];
        this.gifFeaturedTabImage.setTag(null);
        this.gifTrendingTab = (android.widget.FrameLayout) bindings[3];
        this.gifTrendingTab.setTag(null);
        this.gifTrendingTabImage = (android.widget.ImageView) bindings[4];
        this.gifTrendingTabImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.Runnable(this, 1);
        mCallback1 = new android.databinding.generated.callback.Runnable(this, 4);
        mCallback4 = new android.databinding.generated.callback.Runnable(this, 3);
        mCallback2 = new android.databinding.generated.callback.Runnable(this, 2);
        // Ends construction with only the full-rebind bit set, so the first executeBindings
        // attaches the click listeners and applies every other group of bindings.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 rather than ORing it in. Because every mask tested in
     * executeBindings contains 0x8, one invalidation rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, reading the flags under the same lock
     * the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter; the ids match those passed to
     * notifyPropertyChanged in each setter. An unknown id returns false and stores nothing, and a
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setTabBarModel((IGifTabBarViewModel) variable);
        }
        else if (39 == variableId) {
            setWidgetModel((IGifWidgetViewModel) variable);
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
     * Marks bit 0x1, which leads the next pass to reread and rebind the four tab images. Click
     * listeners are not reattached, since each one reads mTabBarModel at the moment it is tapped.
     */
    public void setTabBarModel(@Nullable IGifTabBarViewModel TabBarModel) {
        this.mTabBarModel = TabBarModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public IGifTabBarViewModel getTabBarModel() {
        return mTabBarModel;
    }
    public void setWidgetModel(@Nullable IGifWidgetViewModel WidgetModel) {
        this.mWidgetModel = WidgetModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public IGifWidgetViewModel getWidgetModel() {
        return mWidgetModel;
    }
    public void setSearchBarModel(@Nullable IGifSearchBarViewModel SearchBarModel) {
        this.mSearchBarModel = SearchBarModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public IGifSearchBarViewModel getSearchBarModel() {
        return mSearchBarModel;
    }

    /**
     * The constructor reserves no observed fields (it passes 0 to the base class), so no field
     * change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a setter that runs during
        // the rest of this method sets a fresh bit and triggers its own later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IGifTabBarViewModel tabBarModel = mTabBarModel;
        final IGifWidgetViewModel widgetModel = mWidgetModel;
        final IGifSearchBarViewModel searchBarModel = mSearchBarModel;
        rx.Observable<java.lang.String> searchBarModelCurrentQuery = null;
        rx.Observable<java.lang.Integer> tabBarModelEmojiImageResource = null;
        rx.Observable<java.lang.Boolean> searchBarModelCurrentQueryEmpty = null;
        rx.Observable<java.lang.Integer> tabBarModelTrendingImageResource = null;
        rx.Observable<java.lang.Integer> tabBarModelFavouritesImageResource = null;
        rx.Observable<java.lang.Boolean> widgetModelIsInGifFavouriteABTest = null;
        rx.Observable<java.lang.Integer> tabBarModelFeaturedImageResource = null;
        rx.Observable<java.lang.Boolean> searchBarModelCurrentQueryBoolean = null;

        // Mask 0xc is the search-bar model or a full rebind. With a null search-bar model the
        // query stays null but is still passed through stringToBoolean and invert, and the root's
        // visibility is rebound from that result.
        if ((dirtyFlags & 0xcL) != 0) {



                if (searchBarModel != null) {
                    // read searchBarModel.currentQuery
                    searchBarModelCurrentQuery = searchBarModel.currentQuery();
                }


                // read BindingHelpers.stringToBoolean(searchBarModel.currentQuery)
                searchBarModelCurrentQueryBoolean = com.fenterex.util.BindingHelpers.stringToBoolean(searchBarModelCurrentQuery);


                // read !BindingHelpers.stringToBoolean(searchBarModel.currentQuery)
                searchBarModelCurrentQueryEmpty = com.fenterex.util.BindingHelpers.invert(searchBarModelCurrentQueryBoolean);
        }
        // Mask 0x9 is the tab-bar model or a full rebind. For example, after only setTabBarModel
        // the flags are 0x1: 0x1 & 0x9 is nonzero while 0x1 & 0xc and 0x1 & 0xa are zero, so only
        // the four images are reread and rebound.
        if ((dirtyFlags & 0x9L) != 0) {



                if (tabBarModel != null) {
                    // read tabBarModel.featuredImageResource
                    tabBarModelFeaturedImageResource = tabBarModel.featuredImageResource();
                    // read tabBarModel.trendingImageResource
                    tabBarModelTrendingImageResource = tabBarModel.trendingImageResource();
                    // read tabBarModel.favouritesImageResource
                    tabBarModelFavouritesImageResource = tabBarModel.favouritesImageResource();
                    // read tabBarModel.emojiImageResource
                    tabBarModelEmojiImageResource = tabBarModel.emojiImageResource();
                }
        }
        // Mask 0xa is the widget model or a full rebind; a null widget model leaves the stream
        // null for the binding below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (widgetModel != null) {
                    // read widgetModel.isInGifFavouriteABTest
                    widgetModelIsInGifFavouriteABTest = widgetModel.isInGifFavouriteABTest();
                }
        }
        // Only the full-rebind bit attaches click handlers, which happens at construction and on
        // any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.gifEmojiTab, mCallback1);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.gifFavouritesTab, mCallback3);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.gifFeaturedTab, mCallback4);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.gifTrendingTab, mCallback2);
        }
        // When the tab-bar model is null, the four null streams are still passed on, so the images
        // are rebound with null rather than left as they were.
        if ((dirtyFlags & 0x9L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidSrcResource(this.gifEmojiTabImage, tabBarModelEmojiImageResource);
            com.fenterex.util.BindingAdapters.bindAndroidSrcResource(this.gifFavouritesTabImage, tabBarModelFavouritesImageResource);
            com.fenterex.util.BindingAdapters.bindAndroidSrcResource(this.gifFeaturedTabImage, tabBarModelFeaturedImageResource);
            com.fenterex.util.BindingAdapters.bindAndroidSrcResource(this.gifTrendingTabImage, tabBarModelTrendingImageResource);
        }
        // The favourites tab is the only view whose visibility follows the widget model.
        if ((dirtyFlags & 0xaL) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.gifFavouritesTab, widgetModelIsInGifFavouriteABTest);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.mboundView0, searchBarModelCurrentQueryEmpty);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackRun(int sourceId) {
        // Dispatches a click by callback id. The model is read from the field when clicked, so a
        // click made while no tab-bar model is set does nothing, and a newly set model takes
        // effect without rebinding listeners.
        boolean callbackArg_0 = false;
        switch(sourceId) {
            case 1: {
                callbackArg_0 = this.mTabBarModel != null;
                if (callbackArg_0) {
                    IGifTabBarViewModel tabBarModel = this.mTabBarModel;
                    tabBarModel.onTabClick(GifTrayPage.FAVOURITES);
                }
                break;
            }
            case 2: {
                callbackArg_0 = this.mTabBarModel != null;
                if (callbackArg_0) {
                    IGifTabBarViewModel tabBarModel = this.mTabBarModel;
                    tabBarModel.onTabClick(GifTrayPage.TRENDING);
                }
                break;
            }
            case 3: {
                callbackArg_0 = this.mTabBarModel != null;
                if (callbackArg_0) {
                    IGifTabBarViewModel tabBarModel = this.mTabBarModel;
                    tabBarModel.onTabClick(GifTrayPage.FEATURED);
                }
                break;
            }
            case 4: {
                callbackArg_0 = this.mTabBarModel != null;
                if (callbackArg_0) {
                    IGifTabBarViewModel tabBarModel = this.mTabBarModel;
                    tabBarModel.onTabClick(GifTrayPage.EMOJI);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component. The variants taking root and attachToRoot defer to
     * DataBindingUtil, while those without a parent inflate a detached view and pass it through
     * bind.
     */
    @NonNull
    public static GifWidgetTabBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return GifWidgetTabBarBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifWidgetTabBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GifWidgetTabBarBinding>inflate(inflater, lynx.remix.R.layout.gif_widget_tab_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GifWidgetTabBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return GifWidgetTabBarBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifWidgetTabBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.gif_widget_tab_bar, null, false), bindingComponent);
    }
    @NonNull
    public static GifWidgetTabBarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifWidgetTabBarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from any other layout fails here with
        // a RuntimeException that names the tag it found.
        if (!"layout/gif_widget_tab_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GifWidgetTabBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tabBarModel
        flag 1 (0x2L): widgetModel
        flag 2 (0x4L): searchBarModel
        flag 3 (0x8L): null
    flag mapping end*/
}
