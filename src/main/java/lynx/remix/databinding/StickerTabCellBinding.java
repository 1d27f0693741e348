/*
 * Binds a sticker-tab cell layout, a frame holding an image, to an IStickerTabViewModel. Callers
 * get an instance from inflate or bind and then call setModel, which sets a dirty bit and requests
 * a rebind. executeBindings later reads and clears the dirty bits under the instance lock. It then
 * passes the model's background-colour and preview-bitmap observables, plus click and long-click
 * runnables, to the views through BindingAdapters. The two nested Runnable classes forward clicks
 * back to the model and are cached on the binding, so the same objects are repointed at the model
 * on each rebind.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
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
import lynx.remix.chat.vm.widget.IStickerTabViewModel;

import rx.Observable;

public class StickerTabCellBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;


    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final ImageView stickerTabImageView;

    // model
    @Nullable
    private IStickerTabViewModel model;
    private RunnableImpl itemClickListener;
    private RunnableImpl1 longClickListener;
    /**
     * Bit 0x1 means the model was set and bit 0x2 means a full invalidate. Starting at -1 sets
     * every bit until invalidateAll in the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;


    public StickerTabCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Maps the two bound views of the inflated layout into slots: slot 0 is the root frame and
        // slot 1 is the image view. No id map or included layouts are involved.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the view's tag once the view has been mapped into its slot.
        this.rootFrame.setTag(null);

        this.stickerTabImageView = (ImageView) bindings[1];
        this.stickerTabImageView.setTag(null);

        // Associates the root view with this binding so the binding can be reached from the view.
        setRootTag(root);

        // Makes the first executeBindings pass touch every view even before any model is set. With
        // no model, each adapter receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 alone already falls inside the 0x3 mask that
            // executeBindings tests, so every view is rebound.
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
        // Only variable id 20 is handled, and it is routed to setModel. Any other id returns
        // false. An object of the wrong type for id 20 fails with a ClassCastException.
        switch(variableId) {
            case 20 :
                setModel((IStickerTabViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
    * Sets the given {@code IStickerTabViewModel} to bind to this layout.
    */
    public void setModel(@Nullable final IStickerTabViewModel model) {
        this.model = model;
        synchronized(this) {
            // ORs the bit so a pending full invalidate is kept. The lock matches the one
            // executeBindings holds while it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 20, that setVariable maps to this model.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    @SuppressWarnings("unused")
    /**
    * Returns the {@code IStickerTabViewModel} in this layout.
    */
    public IStickerTabViewModel getModel() {
        return this.model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags inside the lock, so a setModel that arrives
            // during this pass leaves new bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IStickerTabViewModel model = this.model;
        Observable<Bitmap> modelPreviewImage = null;
        Observable<Integer> modelBackgroundColor = null;
        RunnableImpl modelItemClickItemClickAndroidViewViewOnClickListener = null;
        RunnableImpl1 modelLongClickAndroidViewViewOnLongClickListener = null;

        // With a null model every local stays null, so each of the four adapters below is called
        // with null.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            modelBackgroundColor = model.backgroundColor();
            modelPreviewImage = model.previewImage();

            // The listener object is created once and then reused. setValue repoints it at the
            // current model and returns it, so the adapter gets the same instance on each rebind.
            if (itemClickListener == null) {
                itemClickListener = (new RunnableImpl());
            }
            modelItemClickItemClickAndroidViewViewOnClickListener = itemClickListener.setValue(model);

            if (longClickListener == null) {
                longClickListener = (new RunnableImpl1());
            }
            modelLongClickAndroidViewViewOnLongClickListener = longClickListener.setValue(model);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidBackground(this.rootFrame, modelBackgroundColor);
            BindingAdapters.bindAndroidOnClick(this.rootFrame, modelItemClickItemClickAndroidViewViewOnClickListener);
            BindingAdapters.bindOnLongClick(this.rootFrame, modelLongClickAndroidViewViewOnLongClickListener);
            BindingAdapters.bindAndroidSrcBitmap(this.stickerTabImageView, modelPreviewImage);
        }
    }

    @NonNull
    public static StickerTabCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StickerTabCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with the given parent through DataBindingUtil, which returns the
        // binding for it.
        return DataBindingUtil.<StickerTabCellBinding>inflate(inflater, R.layout.sticker_tab_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StickerTabCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StickerTabCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.sticker_tab_cell, null, false), bindingComponent);
    }
    @NonNull
    public static StickerTabCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StickerTabCellBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. Any other tag, including null, is rejected
        // with a RuntimeException before a binding is constructed.
        if (!"layout/sticker_tab_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StickerTabCellBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (0 was passed to the superclass constructor), so there is
        // never a field change to react to.
        return false;
    }

    /**
     * Click callback that holds the current model. setValue returns null for a null model, so in
     * that case the adapter receives null instead of this object.
     */
    public static class RunnableImpl implements Runnable {
        private IStickerTabViewModel viewModel;
        public RunnableImpl setValue(IStickerTabViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the tap to whichever model was last passed to setValue.
            this.viewModel.onItemClick();
        }
    }
    /**
     * Same pattern as RunnableImpl, but it forwards to the model's onLongClick.
     */
    public static class RunnableImpl1 implements Runnable {
        private IStickerTabViewModel viewModel;
        public RunnableImpl1 setValue(IStickerTabViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.viewModel.onLongClick();
        }
    }
}
