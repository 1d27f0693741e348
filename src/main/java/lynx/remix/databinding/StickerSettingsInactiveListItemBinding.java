/*
 * Binds one inactive sticker-pack row: a FrameLayout root that holds a DownloadImageView and an
 * included list-item layout for the shared image and text. setModel stores the item model, sets a
 * dirty bit and requests a rebind. executeBindings reads the model's visibility and isInstalling
 * observables and builds three reusable runnables, for download click, download finish and long
 * click. It feeds them through static adapters on the download view and the root. The included
 * binding gets the same model and is executed at the end of each pass, and invalidateAll and
 * hasPendingBindings also cover it.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StickerSettingsInactiveListItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots. The root at slot 0 includes the shared list-item layout, whose
        // binding fills slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"sticker_settings_list_item"},
            new int[] {2},
            new int[] {lynx.remix.R.layout.sticker_settings_list_item});
        // Every kept view is found through its binding tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final lynx.remix.widget.DownloadImageView downloadView;
    /**
     * Binding of the included row. It is registered as a contained binding, so this class drives
     * its invalidation and execution.
     */
    @Nullable
    private final lynx.remix.databinding.StickerSettingsListItemBinding listItemBinding;
    // variables
    @Nullable
    private lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem mModel;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // runnables
    private lynx.remix.databinding.StickerSettingsInactiveListItemBinding.RunnableImpl mDownloadFinishRunnable;
    /**
     * Each runnable is created on the first bind with a model and reused afterwards; only the
     * model inside it changes.
     */
    private lynx.remix.databinding.StickerSettingsInactiveListItemBinding.RunnableImpl1 mDownloadClickRunnable;
    private lynx.remix.databinding.StickerSettingsInactiveListItemBinding.RunnableImpl2 mLongClickRunnable;
    // State flags

    private long mDirtyFlags = -1L;
    public StickerSettingsInactiveListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots are filled by tag: 0 is the root, 1 the download view and 2 the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.downloadView = (lynx.remix.widget.DownloadImageView) bindings[1];
        this.downloadView.setTag(null);
        this.listItemBinding = (lynx.remix.databinding.StickerSettingsListItemBinding) bindings[2];
        setContainedBinding(this.listItemBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts fully stale, so the first pass binds every view even when there is no model yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with the full-rebind bit. The 0x3 mask in executeBindings
                // treats 0x2 the same as a new model, so a dropped 0x1 costs nothing.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass and hasPendingBindings include it.
        listItemBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits may be clear while the included row still has work, and that also counts as
        // pending.
        if (listItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 20 is handled. Any other id returns false, so the caller knows this layout does
        // not use it.
        boolean variableSet = true;
        // 20 is the id of the "model" variable
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in 0x1. After construction the flags go from 0x2 to 0x3, and either bit triggers
            // a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares this binding's lifecycle owner.
        this.listItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are zero local observable fields, so no callback lands
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a setModel that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Boolean> modelVisibility = null;
        rx.Observable<java.lang.Boolean> modelIsInstallingInvert = null;
        rx.Observable<java.lang.Boolean> modelIsInstallingToInvert = null;
        lynx.remix.databinding.StickerSettingsInactiveListItemBinding.RunnableImpl2 modelOnLongClickAndroidViewViewBooleanObjectAndroidViewViewOnLongClickListenerBoolean = null;
        rx.Observable<java.lang.Boolean> modelIsInstalling = null;
        // Captured once, so all adapters in this pass see the same model.
        lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem model = mModel;
        lynx.remix.databinding.StickerSettingsInactiveListItemBinding.RunnableImpl modelDownloadFinishLynxRemixWidgetDownloadImageViewOnDownloadFinishListenerObjectModelDownloadFinishAndroidObjectObject = null;
        lynx.remix.databinding.StickerSettingsInactiveListItemBinding.RunnableImpl1 modelDownloadClickAndroidViewViewOnClickModelDownloadClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every observable and listener local stays null, and the
                // adapters below receive those nulls.
                if (model != null) {
                    if (mDownloadFinishRunnable == null) {
                        mDownloadFinishRunnable = new lynx.remix.databinding.StickerSettingsInactiveListItemBinding.RunnableImpl();
                    }
                    modelDownloadFinishLynxRemixWidgetDownloadImageViewOnDownloadFinishListenerObjectModelDownloadFinishAndroidObjectObject = mDownloadFinishRunnable.setValue(model);
                    // read model.isInstalling
                    modelIsInstalling = model.isInstalling();
                    // read model.visibility
                    modelVisibility = model.visibility();
                    if (mDownloadClickRunnable == null) {
                        mDownloadClickRunnable = new lynx.remix.databinding.StickerSettingsInactiveListItemBinding.RunnableImpl1();
                    }
                    // The download view gets two separate runnables. This one goes through the
                    // generic click adapter, and the downloadFinish one goes through
                    // bindDownloadImageViewOnClick.
                    modelDownloadClickAndroidViewViewOnClickModelDownloadClickAndroidViewViewOnClickListener = mDownloadClickRunnable.setValue(model);
                    if (mLongClickRunnable == null) {
                        mLongClickRunnable = new lynx.remix.databinding.StickerSettingsInactiveListItemBinding.RunnableImpl2();
                    }
                    modelOnLongClickAndroidViewViewBooleanObjectAndroidViewViewOnLongClickListenerBoolean = mLongClickRunnable.setValue(model);
                    // isInstalling is read again into a separate local that only feeds the
                    // inverter below.
                    modelIsInstallingToInvert = model.isInstalling();
                }
                // read model.isInstalling.invert()
                modelIsInstallingInvert = com.fenterex.util.BindingHelpers.invert(modelIsInstallingToInvert);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility decides both whether the download view is clickable and whether the root
            // is visible.
            com.fenterex.util.BindingAdapters.bindAndroidClickable(this.downloadView, modelVisibility);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.downloadView, modelDownloadClickAndroidViewViewOnClickModelDownloadClickAndroidViewViewOnClickListener);
            lynx.remix.widget.DownloadImageView.bindDownloadImageViewInstalling(this.downloadView, modelIsInstalling);
            lynx.remix.widget.DownloadImageView.bindDownloadImageViewOnClick(this.downloadView, modelDownloadFinishLynxRemixWidgetDownloadImageViewOnDownloadFinishListenerObjectModelDownloadFinishAndroidObjectObject);
            // The child gets its model before executeBindingsOn below, so it binds the new model
            // in this pass.
            this.listItemBinding.setModel(model);
            // The root's long-clickability follows the observable that BindingHelpers.invert
            // builds from isInstalling, not isInstalling itself.
            com.fenterex.util.BindingAdapters.bindAndroidLongClickable(this.rootLayout, modelIsInstallingInvert);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.rootLayout, modelVisibility);
            com.fenterex.util.BindingAdapters.bindOnLongClick(this.rootLayout, modelOnLongClickAndroidViewViewBooleanObjectAndroidViewViewOnLongClickListenerBoolean);
        }
        // Runs the included binding's pending bindings after this layout's adapters.
        executeBindingsOn(listItemBinding);
    }

    @NonNull
    public static lynx.remix.databinding.StickerSettingsInactiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsInactiveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.sticker_settings_inactive_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsInactiveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsInactiveListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.StickerSettingsInactiveListItemBinding>inflate(inflater, lynx.remix.R.layout.sticker_settings_inactive_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsInactiveListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsInactiveListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not that of the inactive list-item layout, including
        // an untagged view, by throwing a RuntimeException.
        if (!"layout/sticker_settings_inactive_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new lynx.remix.databinding.StickerSettingsInactiveListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    public static class RunnableImpl2 implements java.lang.Runnable {
        private lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem value;
        /**
         * Returns null for a null model, so no listener is produced. executeBindings passes only
         * non-null models.
         */
        public RunnableImpl2 setValue(lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards a long click on the root to the model's onLongClick.
            this.value.onLongClick();
        }
    }

    public static class RunnableImpl1 implements java.lang.Runnable {
        private lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem value;
        public RunnableImpl1 setValue(lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards a download-view click to the model's downloadClick.
            this.value.downloadClick();
        }
    }

    public static class RunnableImpl implements java.lang.Runnable {
        private lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem value;
        public RunnableImpl setValue(lynx.remix.chat.vm.widget.IStickerSettingsInactiveListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Runs the model's downloadFinish whenever the download view invokes this runnable.
            this.value.downloadFinish();
        }
    }
}
