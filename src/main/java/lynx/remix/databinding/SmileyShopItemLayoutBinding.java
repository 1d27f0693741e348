/*
 * Binds the smiley shop item layout, a single ImageView, to an ISmileyPopupItemViewModel so that
 * tapping the image calls the model's shopClicked. setModel and invalidateAll only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock, then passes the click listener to the view's adapter. The static inflate and bind
 * methods build instances from the layout. The nested RunnableImpl is the reusable click target
 * that forwards to the model.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.chat.vm.widget.ISmileyPopupItemViewModel;

public class SmileyShopItemLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // variables
    @Nullable
    private ISmileyPopupItemViewModel mModel;
    /**
     * Cached click target, created on the first pass with a non-null model and then pointed at
     * each later model rather than rebuilt.
     */
    private lynx.remix.databinding.SmileyShopItemLayoutBinding.RunnableImpl mModelShopClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SmileyShopItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One bound slot is mapped, and index 0 is the root ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending model bit, which does no harm
                // because executeBindings reacts to either bit the same way.
                mDirtyFlags = 0x2L;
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
        // 20 is the id that setModel also reports through notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (20 == variableId) {
            setModel((ISmileyPopupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ISmileyPopupItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public ISmileyPopupItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model never cause a rebind on
        // their own; only setModel and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setModel that races with this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ISmileyPopupItemViewModel model = mModel;
        lynx.remix.databinding.SmileyShopItemLayoutBinding.RunnableImpl modelShopClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the local listener stays null, so the adapter is given null
                // for the click.
                if (model != null) {
                    // read model::shopClicked
                    modelShopClickedAndroidViewViewOnClickListener = (((mModelShopClickedAndroidViewViewOnClickListener == null) ? (mModelShopClickedAndroidViewViewOnClickListener = new lynx.remix.databinding.SmileyShopItemLayoutBinding.RunnableImpl()) : mModelShopClickedAndroidViewViewOnClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.mboundView0, (modelShopClickedAndroidViewViewOnClickListener));
        }
    }

    @NonNull
    public static SmileyShopItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmileyShopItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SmileyShopItemLayoutBinding>inflate(inflater, lynx.remix.R.layout.smiley_shop_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SmileyShopItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmileyShopItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.smiley_shop_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static SmileyShopItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmileyShopItemLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from smiley_shop_item_layout carries this root tag. Any other view,
        // or one with no tag, makes bind throw.
        if (!"layout/smiley_shop_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmileyShopItemLayoutBinding(bindingComponent, view);
    }
    public static class RunnableImpl implements java.lang.Runnable{
        private ISmileyPopupItemViewModel value;
        public lynx.remix.databinding.SmileyShopItemLayoutBinding.RunnableImpl setValue(ISmileyPopupItemViewModel value) {
            this.value = value;
            // Returning null for a null model keeps callers from handing out a listener whose run
            // would dereference null.
            return ((value == null) ? null : this);
        }
        public void run() {
this.value.shopClicked();
        }
    }
}
