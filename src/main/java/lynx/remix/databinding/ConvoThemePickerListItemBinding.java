/*
 * Connects one theme picker list item to its view model. The item view gets the preview image, the
 * selected state, the progress model and a tap handler. The price text gets the price string, its
 * visibility from the paid-themes flag, and a color chosen by whether the theme is purchased.
 * setModel records bit 0x1 and invalidateAll records 0x2. Both bits fall under the one mask in
 * executeBindings, so any pending change rebinds every view. A single reusable RunnableImpl holds
 * the current model so that a tap calls its onTapped.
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

import lynx.remix.chat.vm.IConvoThemePickerListItemViewModel;
import lynx.remix.chat.vm.IProgressViewModel;

import rx.Observable;

public class ConvoThemePickerListItemBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds all three views
        // by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private IConvoThemePickerListItemViewModel mModel;

    public ConvoThemePickerListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 is the item view and 2 is the price text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.themePickerItemView = (lynx.remix.widget.ThemePickerItemView) bindings[1];
        this.themePickerItemView.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It is covered by mask 0x3 in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 belongs to this layout. Other ids return false, and an object of the
        // wrong type fails the cast.
        if (20 == variableId) {
            setModel((IConvoThemePickerListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, announces property 20 and schedules a rebind. Bits are OR-ed, so a pending
     * full invalidate is kept.
     */
    public void setModel(@Nullable IConvoThemePickerListItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IConvoThemePickerListItemViewModel getModel() {
        return mModel;
    }

    /**
     * No observable fields are tracked, because the constructor passed 0 to super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setModel during this pass leaves a bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IConvoThemePickerListItemViewModel model = mModel;
        Observable<String> modelImageUri = null;
        Runnable modelOnTappedModelTapRunnable = null;
        IProgressViewModel modelProgressViewModel = null;
        Observable<Boolean> modelIsPaidThemesSupported = null;
        Observable<Boolean> modelIsSelectedGetValue = null;
        Observable<String> modelConvoThemePriceString = null;
        Observable<Integer> priceTextColor = null;
        Observable<Boolean> modelIsThemePurchasedGetValue = null;

        // 0x3 covers both bits. Since this is the only block, setModel (0x1) and invalidateAll
        // (0x2) lead to the same full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every value stays null and no runnable is produced. The views
                // are then bound with nulls.
                if (model != null) {
                    // read model.progressViewModel
                    modelProgressViewModel = model.getProgressViewModel();
                    // read model.convoThemePriceString()
                    modelConvoThemePriceString = model.convoThemePriceString();
                    // read model.imageUri()
                    modelImageUri = model.imageUri();
                    // read model.isSelected()
                    modelIsSelectedGetValue = model.isSelected();
                    // read model.isThemePurchased
                    modelIsThemePurchasedGetValue = model.isThemePurchased();
                    // reuse one tap runnable that calls model.onTapped()
                    if (mModelTapRunnable == null) {
                        // Created on the first pass with a model and reused afterwards, so rebinds
                        // do not allocate a new click handler.
                        mModelTapRunnable = new RunnableImpl();
                    }
                    // Retargets the shared runnable at the current model. Because model is
                    // non-null here, the runnable itself is returned.
                    modelOnTappedModelTapRunnable = mModelTapRunnable.setValue(model);
                    // read model.isPaidThemesSupported
                    modelIsPaidThemesSupported = model.isPaidThemesSupported();
                }

                // Both resource colors are resolved on every pass, even with a null model.
                // mapBoolean picks between gray_4 and kik_blue from the purchased observable.
                priceTextColor = com.fenterex.util.BindingHelpers.mapBoolean(modelIsThemePurchasedGetValue, getColorFromResource(priceText, lynx.remix.R.color.gray_4), getColorFromResource(priceText, lynx.remix.R.color.kik_blue));
                lynx.remix.widget.ThemePickerItemView.bindModel(this.themePickerItemView, modelProgressViewModel);
                // The tap handler is bound to the whole item view, not to the price text.
                com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.themePickerItemView, modelOnTappedModelTapRunnable);
                lynx.remix.widget.ThemePickerItemView.bindIsSelected(this.themePickerItemView, modelIsSelectedGetValue);
                lynx.remix.widget.ThemePickerItemView.bindThemePreview(this.themePickerItemView, modelImageUri);
                com.fenterex.util.BindingAdapters.bindAndroidTextColor(this.priceText, priceTextColor);
                // The paid-themes flag controls whether the price text is visible. The purchased
                // flag only affects its color.
                com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.priceText, modelIsPaidThemesSupported);
                com.fenterex.util.BindingAdapters.bindAndroidText(this.priceText, modelConvoThemePriceString, false);
        }
    }
    /**
     * Holds one model at a time. run forwards a tap to that model's onTapped.
     */
    public static class RunnableImpl implements Runnable{
        private IConvoThemePickerListItemViewModel viewModel;
        /**
         * Returns null for a null model, so the click binding receives null instead of a runnable
         * that would call onTapped on null.
         */
        public RunnableImpl setValue(IConvoThemePickerListItemViewModel v) {this.viewModel = v; return v == null ? null : this;}
        @Override
        public void run() {
            viewModel.onTapped();
            }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    private RunnableImpl mModelTapRunnable;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final lynx.remix.widget.ThemePickerItemView themePickerItemView;
    @NonNull
    private final android.widget.TextView priceText;
    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePickerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePickerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the list item layout and create this binding.
        return android.databinding.DataBindingUtil.<ConvoThemePickerListItemBinding>inflate(inflater, lynx.remix.R.layout.convo_theme_picker_list_item, parent, attachToParent, bindingComponent);
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePickerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting root.
        return bind(inflater.inflate(lynx.remix.R.layout.convo_theme_picker_list_item, null, false), bindingComponent);
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePickerListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePickerListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/convo_theme_picker_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConvoThemePickerListItemBinding(bindingComponent, view);
    }
}
