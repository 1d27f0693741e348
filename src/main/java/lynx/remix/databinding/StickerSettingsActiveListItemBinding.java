/*
 * Binds one active sticker-pack row: a FrameLayout root that holds remove and reorder icons and an
 * included list-item layout, whose own binding shows the shared image and text. setModel stores
 * the item model, sets a dirty bit and requests a rebind. executeBindings later reads the model's
 * elevation, alpha and visibility observables, wires a reusable click runnable to the remove icon,
 * and passes the same model down to the included binding. Dirty bits are read and cleared under
 * the instance lock. invalidateAll and hasPendingBindings also cover the included binding, so the
 * two rebind together.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StickerSettingsActiveListItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots in all. Slot 0, the root FrameLayout, includes the shared
        // list-item layout, and that layout's binding is stored in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"sticker_settings_list_item"},
            new int[] {3},
            new int[] {lynx.remix.R.layout.sticker_settings_list_item});
        // Null because every view this class keeps is found through its binding tag rather than by
        // view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView packRemoveIcon;
    @NonNull
    public final android.widget.ImageView packReorderIcon;
    /**
     * Binding of the included row layout. The constructor registers it as a contained binding, so
     * this parent drives its rebinds.
     */
    @Nullable
    private final lynx.remix.databinding.StickerSettingsListItemBinding listItemBinding;
    // variables
    @Nullable
    private lynx.remix.chat.vm.widget.IStickerSettingsActiveListItem mModel;
    // runnables
    private lynx.remix.databinding.StickerSettingsActiveListItemBinding.RunnableImpl mAndroidOnClickComLambdaRemixWidgetIStickerSettingsActiveListItemRemoveClicked;@NonNull
    private final android.widget.FrameLayout rootLayout;
    // State flags

    private long mDirtyFlags = -1L;
    public StickerSettingsActiveListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills four slots by tag: 0 is the root, 1 the
        // remove icon, 2 the reorder icon and 3 the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listItemBinding = (lynx.remix.databinding.StickerSettingsListItemBinding) bindings[3];
        setContainedBinding(this.listItemBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The tags were needed only to find the views, so they are cleared. setRootTag below then
        // attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.packRemoveIcon = (android.widget.ImageView) bindings[1];
        this.packRemoveIcon.setTag(null);
        this.packReorderIcon = (android.widget.ImageView) bindings[2];
        this.packReorderIcon.setTag(null);
        setRootTag(root);
        // Starts with every binding stale, so the first executeBindings fills all views even
        // before any model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 stands for a full rebind and
                // executeBindings tests the mask 0x3, so a pending model bit needs no keeping. For
                // example, flags of 0x1 become 0x2, and 0x2 & 0x3 is still nonzero.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so the next pass and hasPendingBindings cover
        // both.
        listItemBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work: 0x1 for a new model or 0x2 for a full
            // invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller can tell this layout has no such variable.
        // A model of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 20 is the id of the "model" variable
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.widget.IStickerSettingsActiveListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.widget.IStickerSettingsActiveListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and ORing keeps a pending 0x2. After
            // construction the flags are 0x2, so setModel makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property id 20 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.widget.IStickerSettingsActiveListItem getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle.
        this.listItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local observable fields, so no field change is ever routed
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setModel that arrives during this
        // pass leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Float> modelItemElevation = null;
        rx.Observable<java.lang.Boolean> modelVisibility = null;
        // Read once, so every binding in this pass sees the same model even if setModel runs at
        // the same time.
        lynx.remix.chat.vm.widget.IStickerSettingsActiveListItem model = mModel;
        rx.Observable<java.lang.Float> modelItemAlpha = null;
        lynx.remix.databinding.StickerSettingsActiveListItemBinding.RunnableImpl modelRemoveClickedAndroidViewViewAndroidViewViewOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all four locals stay null, and those nulls are what the
                // adapters below receive.
                if (model != null) {
                    // read model.itemElevation
                    modelItemElevation = model.itemElevation();
                    // read model.itemAlpha
                    modelItemAlpha = model.itemAlpha();
                    // read model.visibility
                    modelVisibility = model.visibility();
                    // One runnable is created on the first bind with a model and reused for every
                    // later model; setValue only swaps the model it points to.
                    if(mAndroidOnClickComLambdaRemixWidgetIStickerSettingsActiveListItemRemoveClicked == null) {
                        mAndroidOnClickComLambdaRemixWidgetIStickerSettingsActiveListItemRemoveClicked = new lynx.remix.databinding.StickerSettingsActiveListItemBinding.RunnableImpl();
                    }
                    modelRemoveClickedAndroidViewViewAndroidViewViewOnClickAndroidViewViewOnClickListener = mAndroidOnClickComLambdaRemixWidgetIStickerSettingsActiveListItemRemoveClicked.setValue(model);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The child gets its model before executeBindingsOn below, so it binds the new model
            // in this same pass.
            this.listItemBinding.setModel(model);
            com.fenterex.util.BindingAdapters.bindAndroidAlphaFloat(this.rootLayout, modelItemAlpha);
            // The one visibility observable drives the root's visibility and also whether both
            // icons are clickable.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.rootLayout, modelVisibility);
            com.fenterex.util.BindingAdapters.bindElevation(this.rootLayout, modelItemElevation);
            com.fenterex.util.BindingAdapters.bindAndroidClickable(this.packRemoveIcon, modelVisibility);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.packRemoveIcon, modelRemoveClickedAndroidViewViewAndroidViewViewOnClickAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindAndroidClickable(this.packReorderIcon, modelVisibility);
        }
        // Runs the included binding's own pending work after this layout's adapters have run.
        executeBindingsOn(listItemBinding);
    }

    @NonNull
    public static lynx.remix.databinding.StickerSettingsActiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsActiveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.sticker_settings_active_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsActiveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsActiveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.StickerSettingsActiveListItemBinding>inflate(inflater, lynx.remix.R.layout.sticker_settings_active_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsActiveListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsActiveListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/sticker_settings_active_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new lynx.remix.databinding.StickerSettingsActiveListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    public static class RunnableImpl implements java.lang.Runnable {
        private lynx.remix.chat.vm.widget.IStickerSettingsActiveListItem value;
        /**
         * Returns null for a null model, so no listener would be installed. executeBindings only
         * calls it with a non-null model.
         */
        public RunnableImpl setValue(lynx.remix.chat.vm.widget.IStickerSettingsActiveListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the remove-icon click to the model last given to setValue.
            this.value.removeClicked();
        }
    }
}
