/*
 * Connects a gallery widget layout of four views to an IGalleryWidgetViewModel: a root frame, an
 * empty-state text, a recycler and a gallery button. setModel and invalidateAll set dirty bits
 * under the instance lock and ask for a rebind. executeBindings later takes and clears those bits,
 * reads Observables and a click Runnable from the model, and passes them to BindingAdapters and
 * GalleryRecyclerView. Every static inflate and bind overload ends in the constructor, which
 * captures the views by index and schedules a full first bind.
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

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.gallery.vm.IGalleryWidgetViewModel;
import lynx.remix.widget.AnimatedImageView;
import lynx.remix.widget.GalleryRecyclerView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class GalleryWidgetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Click handler created on the first bind that has a non-null model, then pointed at each
     * later model instead of being allocated again.
     */
    private RunnableImpl mVmNativePickerTappedKotlinFunctionN;
    @NonNull
    public final GalleryRecyclerView galleryRecyclerView;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RobotoTextView noPhotosText;
    @NonNull
    public final AnimatedImageView osGallery;
    @Nullable
    private IGalleryWidgetViewModel mModel;
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public GalleryWidgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 4 view slots: 0 is the root frame, 1 the empty text, 2 the recycler and 3 the
        // gallery button. The casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.galleryRecyclerView = (GalleryRecyclerView) bindings[2];
        this.galleryRecyclerView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noPhotosText = (RobotoTextView) bindings[1];
        this.noPhotosText.setTag(null);
        this.osGallery = (AnimatedImageView) bindings[3];
        this.osGallery.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes model values into all views,
        // or nulls if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment drops a pending model bit, which is harmless because bit 1
                // alone passes both 0x3 checks in executeBindings.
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
        // Only variable id 20 is accepted. Any other id returns false, and a value of the wrong
        // type passed with id 20 fails the cast.
        if (20 == variableId) {
            setModel((IGalleryWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IGalleryWidgetViewModel Model) {
        // Null is allowed here. The next executeBindings then sends null Observables and a null
        // click handler to every adapter.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IGalleryWidgetViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared as one locked step. A setModel that arrives during the
        // bind sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IGalleryWidgetViewModel model = mModel;
        RunnableImpl modelNativePickerTapped = null;
        Observable<Float> modelGalleryButtonTransparency = null;
        Observable<Boolean> modelIsGalleryButtonVisible = null;
        Observable<Boolean> modelIsMaximumItemsSelected = null;
        Observable<Boolean> modelIsEmptyForList = null;
        Observable<Boolean> modelIsEmpty = null;
        Observable<Boolean> modelIsMaximumItemsSelectedNot = null;
        Observable<Boolean> modelIsEmptyNot = null;

        // Either bit triggers the reads. For example, 0x1 after setModel gives 0x1 & 0x3 = 1, and
        // 0x2 after invalidateAll gives 2; both are non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                if (mVmNativePickerTappedKotlinFunctionN == null) {
                    mVmNativePickerTappedKotlinFunctionN = new RunnableImpl();
                }
                // The model is non-null at this point, so setValue returns the cached runnable
                // itself.
                modelNativePickerTapped = mVmNativePickerTappedKotlinFunctionN.setValue(model);
                modelGalleryButtonTransparency = model.getGalleryButtonTransparency();
                modelIsGalleryButtonVisible = model.isGalleryButtonVisible();
                modelIsMaximumItemsSelected = model.isMaximumItemsSelected();
                modelIsEmptyForList = model.isEmpty();
                modelIsEmpty = model.isEmpty();
            }
            // Both inversions sit outside the null check, so with no model they receive null
            // inputs.
            modelIsMaximumItemsSelectedNot = BindingHelpers.invert(modelIsMaximumItemsSelected);
            // The recycler gets the negated emptiness signal and the empty text the plain one, so
            // the two views are fed opposite values of the same condition.
            modelIsEmptyNot = BindingHelpers.invert(modelIsEmptyForList);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindAndroidVisibility(this.galleryRecyclerView, modelIsEmptyNot);
                // The whole model goes to the recycler's own static adapter, even when it is null.
                GalleryRecyclerView.bindAndroidRecyclerView(this.galleryRecyclerView, model);
                BindingAdapters.bindAndroidVisibility(this.noPhotosText, modelIsEmpty);
                BindingAdapters.bindAndroidAlphaFloat(this.osGallery, modelGalleryButtonTransparency);
                BindingAdapters.bindAndroidOnClick(this.osGallery, modelNativePickerTapped);
                // The gallery button's clickability follows the negation of the
                // maximum-items-selected signal.
                BindingAdapters.bindAndroidClickable(this.osGallery, modelIsMaximumItemsSelectedNot);
                BindingAdapters.bindAndroidVisibility(this.osGallery, modelIsGalleryButtonVisible);
        }
    }
    @NonNull
    public static GalleryWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GalleryWidgetBinding)DataBindingUtil.inflate(inflater, R.layout.gallery_widget, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GalleryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view with no parent and does not attach it, then checks it through bind.
        return bind(inflater.inflate(R.layout.gallery_widget, null, false), bindingComponent);
    }
    @NonNull
    public static GalleryWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryWidgetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; any other tag
        // throws RuntimeException.
        if (!"layout/gallery_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryWidgetBinding(bindingComponent, view);
    }
    /**
     * Adapts the model's nativePickerTapped call to a Runnable so the click adapter can use it.
     */
    public static class RunnableImpl implements Runnable {
        private IGalleryWidgetViewModel value;
        public RunnableImpl setValue(IGalleryWidgetViewModel value) {
            this.value = value;
            // A null model yields null, which the caller passes straight to the click adapter.
            return value == null ? null : this;
        }
        @Override
        public void run() {
                // Calls whichever model setValue stored last.
                this.value.nativePickerTapped();
        }
    }
}
