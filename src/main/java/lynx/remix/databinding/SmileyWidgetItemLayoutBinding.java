/*
 * Binds the smiley widget item layout to an ISmileyItemViewModel. The layout is a FrameLayout
 * holding a smiley image, an overlay view, a SmileyPopupView and a second image. setModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings then reads the
 * model once and collects its Rx observables and three reusable Runnable listeners. It hands each
 * of these to a static binding adapter for its view. Tap, long press and overlay dismiss reach the
 * model through the nested RunnableImpl classes, each forwarding to exactly one model method.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.chat.vm.widget.ISmileyItemViewModel;

public class SmileyWidgetItemLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final lynx.remix.widget.SmileyPopupView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // variables
    @Nullable
    private ISmileyItemViewModel mModel;
    /**
     * Three cached listeners, one per model action. Each is created on the first pass with a model
     * and afterwards only re-pointed through setValue.
     */
    private lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl mModelOnDismissAllOverlayAndroidViewViewOnClickListener;
    private lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl1 mModelOnSmileyClickedAndroidViewViewOnClickListener;
    private lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl2 mModelOnLongClickAndroidViewViewOnLongClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SmileyWidgetItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five bound slots are mapped. Slot 0 is the root FrameLayout and slots 1 to 4 are the
        // child views, in the order they are assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (lynx.remix.widget.SmileyPopupView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a freshly built binding rebinds even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Either bit alone already passes the 0x3 test
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the only variable this binding accepts. For other ids it returns false without
        // touching state.
        if (20 == variableId) {
            setModel((ISmileyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ISmileyItemViewModel Model) {
        // The field is written outside the lock. Only the dirty bit is guarded, and
        // executeBindings reads mModel after taking that bit.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public ISmileyItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field. The Rx observables are passed straight to adapters,
        // and the binding itself never reruns when they emit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock lets a concurrent setModel set a new bit that triggers
            // a further pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ISmileyItemViewModel model = mModel;
        // Every local starts null. When the model is null, each adapter below is still called,
        // receiving null.
        rx.Observable<android.graphics.drawable.Drawable> modelSmileyImage = null;
        rx.Observable<java.lang.Integer> modelNewnessBackground = null;
        rx.Observable<java.lang.Boolean> modelIsFocused = null;
        rx.Observable<java.lang.Boolean> modelIsInactive = null;
        lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl modelOnDismissAllOverlayAndroidViewViewOnClickListener = null;
        lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl1 modelOnSmileyClickedAndroidViewViewOnClickListener = null;
        lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl2 modelOnLongClickAndroidViewViewOnLongClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The four null checks all test the same local copy of mModel, so they agree even
                // if setModel runs meanwhile.
                if (model != null) {
                    // read model.newnessBackground
                    modelNewnessBackground = model.newnessBackground();
                    // read model.smileyImage
                    modelSmileyImage = model.smileyImage();
                }
                if (model != null) {
                    // read model::onDismissAllOverlay
                    modelOnDismissAllOverlayAndroidViewViewOnClickListener = (((mModelOnDismissAllOverlayAndroidViewViewOnClickListener == null) ? (mModelOnDismissAllOverlayAndroidViewViewOnClickListener = new lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl()) : mModelOnDismissAllOverlayAndroidViewViewOnClickListener).setValue(model));
                }
                if (model != null) {
                    // read model::onSmileyClicked
                    modelOnSmileyClickedAndroidViewViewOnClickListener = (((mModelOnSmileyClickedAndroidViewViewOnClickListener == null) ? (mModelOnSmileyClickedAndroidViewViewOnClickListener = new lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl1()) : mModelOnSmileyClickedAndroidViewViewOnClickListener).setValue(model));
                }
                // isFocused later drives the popup's visibility and isInactive the overlay's
                // visibility. They are read next to the long-press listener.
                if (model != null) {
                    // read model.isFocused
                    modelIsFocused = model.isFocused();
                    // read model.isInactive
                    modelIsInactive = model.isInactive();
                    // read model::onLongClick
                    modelOnLongClickAndroidViewViewOnLongClickListener = (((mModelOnLongClickAndroidViewViewOnLongClickListener == null) ? (mModelOnLongClickAndroidViewViewOnLongClickListener = new lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl2()) : mModelOnLongClickAndroidViewViewOnLongClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The smiley image gets three adapters. A tap calls onSmileyClicked, a long press
            // calls onLongClick, and its drawable comes from the smileyImage observable.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.mboundView1, modelOnSmileyClickedAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindAndroidSrcDrawable(this.mboundView1, modelSmileyImage);
            com.fenterex.util.BindingAdapters.bindOnLongClick(this.mboundView1, (modelOnLongClickAndroidViewViewOnLongClickListener));
            // The overlay view calls onDismissAllOverlay when tapped, and isInactive controls its
            // visibility through bindAndroidVisibility.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.mboundView2, modelOnDismissAllOverlayAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.mboundView2, modelIsInactive);
            // The popup receives the isFocused observable for its visibility and, on the next
            // line, the model itself rather than a value derived from it.
            lynx.remix.widget.SmileyPopupView.bindPopupVisiblity(this.mboundView3, modelIsFocused);
            lynx.remix.widget.SmileyPopupView.bindSmileyModel(this.mboundView3, (model));
            // The second image takes its source from an Integer observable, which
            // bindAndroidSrcResource applies as a resource.
            com.fenterex.util.BindingAdapters.bindAndroidSrcResource(this.mboundView4, modelNewnessBackground);
        }
    }

    @NonNull
    public static SmileyWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmileyWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SmileyWidgetItemLayoutBinding>inflate(inflater, lynx.remix.R.layout.smiley_widget_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SmileyWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmileyWidgetItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.smiley_widget_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static SmileyWidgetItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SmileyWidgetItemLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose root tag does not match this layout, so a binding is never built
        // over the wrong hierarchy.
        if (!"layout/smiley_widget_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmileyWidgetItemLayoutBinding(bindingComponent, view);
    }
    public static class RunnableImpl implements java.lang.Runnable{
        private ISmileyItemViewModel value;
        public lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl setValue(ISmileyItemViewModel value) {
            this.value = value;
            // A null model yields a null listener, so adapters get null rather than a Runnable
            // that would fail in run.
            return ((value == null) ? null : this);
        }
        public void run() {
this.value.onDismissAllOverlay();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable{
        private ISmileyItemViewModel value;
        public lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl1 setValue(ISmileyItemViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        public void run() {
this.value.onSmileyClicked();
        }
    }
    public static class RunnableImpl2 implements java.lang.Runnable{
        private ISmileyItemViewModel value;
        public lynx.remix.databinding.SmileyWidgetItemLayoutBinding.RunnableImpl2 setValue(ISmileyItemViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        public void run() {
// run returns nothing; what a long press reports back to the view is decided inside
// bindOnLongClick.
this.value.onLongClick();
        }
    }
}
