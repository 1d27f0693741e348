/*
 * Binds a sticker grid cell to an IStickerContentViewModel. The cell is a FrameLayout holding a
 * CircularProgressView and an AnimatedImageView. executeBindings reads the preview bitmap
 * observable, the height observable and a reusable click listener from the model. It derives a
 * second observable from the preview through BindingHelpers.invertBitmap. The image's visibility
 * follows the preview, and the progress view's visibility follows the derived value. setModel and
 * invalidateAll only record dirty bits and request a rebind.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.chat.vm.widget.IStickerContentViewModel;

public class StickerCellBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final lynx.remix.widget.AnimatedImageView stickerCellImageView;
    @NonNull
    public final com.github.rahatarmanahmed.cpv.CircularProgressView stickerProgressView;
    // variables
    @Nullable
    private IStickerContentViewModel mModel;
    /**
     * Reused click target that forwards to onItemClick of whichever model it was last given.
     */
    private RunnableImpl mModelOnItemClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StickerCellBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots are mapped. The progress view is slot 1 and the image slot 2, the reverse of
        // their field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stickerCellImageView = (lynx.remix.widget.AnimatedImageView) bindings[2];
        this.stickerCellImageView.setTag(null);
        this.stickerProgressView = (com.github.rahatarmanahmed.cpv.CircularProgressView) bindings[1];
        this.stickerProgressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so the next pass rebinds every view whether or not a model was set.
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
        // Id 20 is the one variable handled; other ids return false and change nothing.
        if (20 == variableId) {
            setModel((IStickerContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IStickerContentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IStickerContentViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field-level observation, so the binding reruns only after setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-then-clear under the lock keeps a concurrent setModel from being lost; its bit
            // causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IStickerContentViewModel model = mModel;
        rx.Observable<android.graphics.Bitmap> modelPreviewImage = null;
        rx.Observable<java.lang.Integer> modelHeight = null;
        rx.Observable<java.lang.Boolean> modelPreviewImageInvertBitmap = null;
        // Stays null for a null model, so the image is given no click listener.
        RunnableImpl modelOnItemClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // All three model reads sit behind one null check on the local copy.
                if (model != null) {
                    // read model.previewImage
                    modelPreviewImage = model.previewImage();
                    // read model.heightObservable
                    modelHeight = model.heightObservable();
                    // read model::onItemClick
                    modelOnItemClickAndroidViewViewOnClickListener = (((mModelOnItemClickAndroidViewViewOnClickListener == null) ? (mModelOnItemClickAndroidViewViewOnClickListener = new RunnableImpl()) : mModelOnItemClickAndroidViewViewOnClickListener).setValue(model));
                }

                // read BindingHelpers.invertBitmap(model.previewImage)
                modelPreviewImageInvertBitmap = com.fenterex.util.BindingHelpers.invertBitmap(modelPreviewImage);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same height observable feeds both the minimum height and the height of the root
            // cell.
            com.fenterex.util.BindingAdapters.bindMinHeight(this.mboundView0, modelHeight);
            com.fenterex.util.BindingAdapters.bindHeight(this.mboundView0, modelHeight);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.stickerCellImageView, (modelOnItemClickAndroidViewViewOnClickListener));
            // Source and visibility of the image both come from the previewImage observable.
            com.fenterex.util.BindingAdapters.bindAndroidSrcBitmap(this.stickerCellImageView, modelPreviewImage);
            com.fenterex.util.BindingAdapters.bindAndroidVisibilityBitmap(this.stickerCellImageView, modelPreviewImage);
            // The progress view's visibility uses the invertBitmap result, which was computed from
            // the same preview observable outside the null check, so with no model it is built
            // from null.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.stickerProgressView, modelPreviewImageInvertBitmap);
        }
    }
    // Listener Stub Implementations

    public static class RunnableImpl implements java.lang.Runnable{
        private IStickerContentViewModel value;
        public RunnableImpl setValue(IStickerContentViewModel value) {
            this.value = value;
            // A null model gives back null so callers never pass on a listener that would fail in
            // run.
            return ((value == null) ? null : this);
        }
        public void run() {
this.value.onItemClick();
        }
    }
    @NonNull
    public static StickerCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StickerCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StickerCellBinding>inflate(inflater, lynx.remix.R.layout.sticker_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StickerCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StickerCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.sticker_cell, null, false), bindingComponent);
    }
    @NonNull
    public static StickerCellBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StickerCellBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the sticker_cell root carries this tag; any other view makes bind throw before a
        // binding is constructed.
        if (!"layout/sticker_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerCellBinding(bindingComponent, view);
    }
}
