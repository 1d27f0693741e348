/*
 * Binds the smiley picker layout to an ISmileyWidgetViewModel. The layout holds a deleteBack
 * image, a hint row, a shop image and a SmileyRecyclerView. deleteBack and smileyRecycler are
 * public so owners can reach them, and the other views stay private. setModel or invalidateAll set
 * dirty bits and request a rebind. executeBindings then reads the model once and passes values and
 * listeners to static adapters, including SmileyWidget.bindOnTouch for the deleteBack touch
 * handler. Two nested Runnable classes forward taps to onDismissDialog and onShopClick.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.chat.vm.widget.ISmileyWidgetViewModel;

public class SmileyWidgetLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView deleteBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    public final lynx.remix.widget.SmileyRecyclerView smileyRecycler;
    // variables
    @Nullable
    private ISmileyWidgetViewModel mModel;
    /**
     * Cached tap targets for dismissing the dialog and opening the shop, reused across passes by
     * re-pointing their model.
     */
    private lynx.remix.databinding.SmileyWidgetLayoutBinding.RunnableImpl mModelOnDismissDialogAndroidViewViewOnClickListener;
    private lynx.remix.databinding.SmileyWidgetLayoutBinding.RunnableImpl1 mModelOnShopClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SmileyWidgetLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots are mapped, and field order differs from slot order. deleteBack is slot 4,
        // smileyRecycler slot 2, and the shop image slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.deleteBack = (android.widget.ImageView) bindings[4];
        this.deleteBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.smileyRecycler = (lynx.remix.widget.SmileyRecyclerView) bindings[2];
        this.smileyRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Rebinding happens later when the framework runs executeBindings, not inside this call.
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
        // Id 20 routes to setModel; any other id is declined by returning false.
        if (20 == variableId) {
            setModel((ISmileyWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ISmileyWidgetViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is OR-ed in so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public ISmileyWidgetViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so the binding only reruns through setModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock lets a model set during this pass schedule its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ISmileyWidgetViewModel model = mModel;
        rx.Observable<android.graphics.drawable.Drawable> modelBackButtonResource = null;
        // A primitive with default false, so a null model passes false to the hint row's
        // visibility adapter rather than null.
        boolean modelShouldShowHint = false;
        lynx.remix.databinding.SmileyWidgetLayoutBinding.RunnableImpl modelOnDismissDialogAndroidViewViewOnClickListener = null;
        lynx.remix.databinding.SmileyWidgetLayoutBinding.RunnableImpl1 modelOnShopClickAndroidViewViewOnClickListener = null;
        // The touch handler is a Func1 from Integer to Boolean fetched fresh from the model on
        // each pass, unlike the two cached Runnable listeners.
        rx.functions.Func1<java.lang.Integer, java.lang.Boolean> modelOnBackButtonTouch = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // One null check covers all five reads. With no model every reference local stays
                // null and modelShouldShowHint stays false.
                if (model != null) {
                    // read model.backButtonResource
                    modelBackButtonResource = model.backButtonResource();
                    // read model.shouldShowHint
                    modelShouldShowHint = model.shouldShowHint();
                    // read model::onDismissDialog
                    modelOnDismissDialogAndroidViewViewOnClickListener = (((mModelOnDismissDialogAndroidViewViewOnClickListener == null) ? (mModelOnDismissDialogAndroidViewViewOnClickListener = new lynx.remix.databinding.SmileyWidgetLayoutBinding.RunnableImpl()) : mModelOnDismissDialogAndroidViewViewOnClickListener).setValue(model));
                    // read model::onShopClick
                    modelOnShopClickAndroidViewViewOnClickListener = (((mModelOnShopClickAndroidViewViewOnClickListener == null) ? (mModelOnShopClickAndroidViewViewOnClickListener = new lynx.remix.databinding.SmileyWidgetLayoutBinding.RunnableImpl1()) : mModelOnShopClickAndroidViewViewOnClickListener).setValue(model));
                    // read model.onBackButtonTouch
                    modelOnBackButtonTouch = model.onBackButtonTouch();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // deleteBack gets its drawable from the backButtonResource observable and its touch
            // handling from onBackButtonTouch.
            com.fenterex.util.BindingAdapters.bindAndroidSrcDrawable(this.deleteBack, modelBackButtonResource);
            lynx.remix.widget.SmileyWidget.bindOnTouch(this.deleteBack, modelOnBackButtonTouch);
            // Only the hint row uses the boolean visibility adapter, because shouldShowHint is a
            // plain value, not an observable.
            com.fenterex.util.BindingAdapters.bindAndroidVisibilityBoolean(this.mboundView1, modelShouldShowHint);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.mboundView3, modelOnShopClickAndroidViewViewOnClickListener);
            // Tapping the recycler area calls onDismissDialog. The next line also gives the
            // recycler the whole model, null included.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.smileyRecycler, modelOnDismissDialogAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.smileyRecycler, (model));
        }
    }

    @NonNull
    public static SmileyWidgetLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmileyWidgetLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SmileyWidgetLayoutBinding>inflate(inflater, lynx.remix.R.layout.smiley_widget_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SmileyWidgetLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmileyWidgetLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.smiley_widget_layout, null, false), bindingComponent);
    }
    @NonNull
    public static SmileyWidgetLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmileyWidgetLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Bind only accepts the root of smiley_widget_layout; any other tag raises a
        // RuntimeException naming the tag found.
        if (!"layout/smiley_widget_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmileyWidgetLayoutBinding(bindingComponent, view);
    }
    public static class RunnableImpl implements java.lang.Runnable{
        private ISmileyWidgetViewModel value;
        public lynx.remix.databinding.SmileyWidgetLayoutBinding.RunnableImpl setValue(ISmileyWidgetViewModel value) {
            this.value = value;
            // Handing back null for a null model means an adapter never receives a listener whose
            // run would dereference null.
            return ((value == null) ? null : this);
        }
        public void run() {
this.value.onDismissDialog();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable{
        private ISmileyWidgetViewModel value;
        public lynx.remix.databinding.SmileyWidgetLayoutBinding.RunnableImpl1 setValue(ISmileyWidgetViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        public void run() {
this.value.onShopClick();
        }
    }
}
