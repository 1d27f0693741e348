/*
 * Binds the sticker widget layout to two view models that are set independently. The layout holds
 * a pager of sticker packs, a tab-bar recycler view, a shop button and its badge. setTabModel and
 * setModel each set their own dirty bit and request a rebind. executeBindings then uses bit masks
 * so the widget model's observables and shop-click runnable reach only the views that depend on
 * them. The tab-bar model reaches only the recycler view. The widget model supplies the selected
 * pack position, loaded state and badge text. The selected-position observable drives both the tab
 * bar's smooth scrolling and the pager's position.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.IStickerTabBarViewModel;
import lynx.remix.chat.vm.widget.IStickerWidgetViewModel;
import lynx.remix.widget.IndicatorBadge;
import lynx.remix.widget.StickerPackViewPager;
import lynx.remix.widget.StickerRecyclerView;

import rx.Observable;

public class StickerWidgetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Maps the tab-bar container's view id to binding slot 5, so mapBindings locates that view
        // by id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.sticker_tab_bar, 5);
    }

    @NonNull
    public final IndicatorBadge stickerShopBadge;
    @NonNull
    public final ImageView stickerShopButton;
    @NonNull
    public final FrameLayout stickerTabBar;
    @NonNull
    public final StickerRecyclerView stickerTabBarRecyclerView;
    @NonNull
    public final StickerPackViewPager stickerViewPager;

    @NonNull
    private final FrameLayout rootFrame;

    // tab model
    @Nullable
    private IStickerTabBarViewModel tabModel;
    // model
    @Nullable
    private IStickerWidgetViewModel model;
    private RunnableImpl shopClickListener;
    /**
     * Bits: 0x1 means the tab model was set, 0x2 means the widget model was set, and 0x4 means a
     * full invalidate. -1 keeps every bit set until invalidateAll in the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;


    public StickerWidgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Six slots: 0 is the root frame, 1 the pager, 2 the shop button, 3 the tab recycler, 4
        // the badge, and 5 the tab bar found through viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        this.stickerShopBadge = (IndicatorBadge) bindings[4];
        this.stickerShopBadge.setTag(null);

        this.stickerShopButton = (ImageView) bindings[2];
        this.stickerShopButton.setTag(null);

        // Unlike the other views, this one keeps its tag, since it was mapped by id and no adapter
        // call in executeBindings targets it.
        this.stickerTabBar = (FrameLayout) bindings[5];

        this.stickerTabBarRecyclerView = (StickerRecyclerView) bindings[3];
        this.stickerTabBarRecyclerView.setTag(null);

        this.stickerViewPager = (StickerPackViewPager) bindings[1];
        this.stickerViewPager.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks used in executeBindings, 0x6 and 0x5, so an invalidate
            // rebinds every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 35 routes to the tab model and id 20 to the widget model. Any other id returns false.
        switch(variableId) {
            case 35 :
                setTabModel((IStickerTabBarViewModel) variable);
                break;
            case 20 :
                setModel((IStickerWidgetViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
    * Sets the given {@code IStickerTabBarViewModel} to bind to this layout.
    */
    public void setTabModel(@Nullable final IStickerTabBarViewModel tabModel) {
        this.tabModel = tabModel;
        synchronized(this) {
            // ORs in the tab-model bit under the same lock executeBindings uses, so other pending
            // bits survive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    @SuppressWarnings("unused")
    /**
    * Returns the {@code IStickerTabBarViewModel} in this layout.
    */
    public IStickerTabBarViewModel getTabModel() {
        return this.tabModel;
    }
    /**
    * Sets the given {@code IStickerWidgetViewModel} to bind to this layout.
    */
    public void setModel(@Nullable final IStickerWidgetViewModel model) {
        this.model = model;
        synchronized(this) {
            // Sets only the widget-model bit, which leaves the recycler's 0x5 mask unaffected
            // unless 0x1 or 0x4 is also pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    @SuppressWarnings("unused")
    /**
    * Returns the {@code IStickerWidgetViewModel} in this layout.
    */
    public IStickerWidgetViewModel getModel() {
        return this.model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags atomically, so changes made during this pass are left
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IStickerTabBarViewModel tabModel = this.tabModel;
        RunnableImpl modelShopClickAndroidViewViewOnClickListener = null;
        IStickerWidgetViewModel model = this.model;
        Observable<Boolean> modelStickersLoaded = null;
        Observable<String> modelShopBadgeText = null;
        Observable<Integer> modelSelectedPackPosition = null;

        // Example: after only setTabModel the flags are 0x1, and 0x1 & 0x6 is 0. This block and
        // the widget-model adapters are skipped, and only the recycler block at the end runs.
        if ((dirtyFlags & 0x6L) != 0 && model != null) {
            modelSelectedPackPosition = model.selectedPackPosition();
            modelStickersLoaded = model.stickersLoaded();

            if (shopClickListener == null) {
                // Created once and reused. setValue repoints it at the current model on each
                // rebind.
                shopClickListener = (new RunnableImpl());
            }
            modelShopClickAndroidViewViewOnClickListener = shopClickListener.setValue(model);

            modelShopBadgeText = model.shopBadgeText();
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Both the badge's visibility and its text come from the same badge-text observable.
            BindingAdapters.bindAndroidVisibilityString(this.stickerShopBadge, modelShopBadgeText);
            BindingAdapters.bindAndroidText(this.stickerShopBadge, modelShopBadgeText, false);
            BindingAdapters.bindAndroidOnClick(this.stickerShopButton, modelShopClickAndroidViewViewOnClickListener);
            // The selected pack position feeds both the tab bar's smooth scroll and, further down,
            // the pager's position, which keeps the two in step.
            BindingAdapters.bindRecyclerViewSmoothScrollToPosition(this.stickerTabBarRecyclerView, modelSelectedPackPosition);
            // Receives the widget model itself, which may be null, rather than an observable taken
            // from it.
            StickerPackViewPager.bindStickerPackViewPager(this.stickerViewPager, model);
            BindingAdapters.bindAndroidVisibility(this.stickerViewPager, modelStickersLoaded);
            BindingAdapters.bindViewPagerData(this.stickerViewPager, modelSelectedPackPosition);
        }
        // A tab-model change (0x1) or a full invalidate (0x4) rebinds the recycler. A widget-model
        // change alone (0x2) gives 0x2 & 0x5 = 0 and leaves it untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            StickerRecyclerView.bindAndroidRecyclerView(this.stickerTabBarRecyclerView, tabModel);
        }
    }

    @NonNull
    public static StickerWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StickerWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent through DataBindingUtil, which returns the binding for
        // the layout.
        return DataBindingUtil.<StickerWidgetBinding>inflate(inflater, R.layout.sticker_widget, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StickerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StickerWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.sticker_widget, null, false), bindingComponent);
    }
    @NonNull
    public static StickerWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StickerWidgetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose tag is not this layout's root tag.
        if (!"layout/sticker_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerWidgetBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a field change to handle.
        return false;
    }

    /**
     * Shop-button callback. setValue returns null for a null model, so the button's adapter
     * receives null in that case.
     */
    public static class RunnableImpl implements Runnable {
        private IStickerWidgetViewModel viewModel;
        public RunnableImpl setValue(IStickerWidgetViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the shop-button click to the model last given to setValue.
            this.viewModel.onShopClick();
        }
    }
}
