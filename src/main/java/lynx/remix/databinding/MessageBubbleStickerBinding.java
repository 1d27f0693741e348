/*
 * Binds a sticker message bubble layout to an IStickerMessageViewModel. The layout has only two
 * views, the root and a content preview image. On each dirty pass, executeBindings reads the
 * preview bitmap observable and a blocked flag from the model, feeds the bitmap to the image's
 * source and visibility, and drives the root's visibility from the inverted flag. The dirty mask
 * is shared by invalidateAll, setModel, hasPendingBindings and executeBindings under the binding's
 * lock. A reusable RunnableImpl forwards taps on the image to tapped() on the current model.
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
import android.widget.LinearLayout;

import com.fenterex.util.BindingHelpers;

import lynx.remix.chat.vm.messaging.IStickerMessageViewModel;
import lynx.remix.widget.ContentPreviewImageView;

import rx.Observable;

public class MessageBubbleStickerBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIndices;
    static {
        includedLayouts = null;
        // Every view is found by tag, so neither the included-layout table nor the id map is
        // needed.
        includedViewIndices = null;
    }
    @NonNull
    public final ContentPreviewImageView contentImage;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private IStickerMessageViewModel viewModel;
    /**
     * Made on the first bind that has a model and reused afterwards, retargeted on each pass.
     */
    private RunnableImpl clickListener;
    
    /**
     * 0x1 flags a new model and 0x2 a full invalidation, both caught by the 0x3 mask;
     * invalidateAll in the constructor overwrites the -1 start value.
     */
    private long dirtyFlags = -1;
    public MessageBubbleStickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: root at 0 and the content image at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, includedViewIndices);
        this.contentImage = (ContentPreviewImageView) bindings[1];
        this.contentImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first pass run even with no model set.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the mask with 0x2 may drop 0x1, but 0x2 alone still triggers a full
                // pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the only variable accepted; a non-null object of the wrong type throws
        // ClassCastException, and other ids return false.
        if (20 == variableId) {
            setModel((IStickerMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * A null model is allowed and clears the image and click bindings on the next pass.
     */
    public void setModel(@Nullable IStickerMessageViewModel _viewModel) {
        this.viewModel = _viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IStickerMessageViewModel getModel() {
        return viewModel;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared in one locked step, so a setModel during
            // binding leaves a fresh bit for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final IStickerMessageViewModel viewModel = this.viewModel;
        Observable<Bitmap> previewImage = null;
        Observable<Boolean> isBlockedAndNotRetained = null;
        RunnableImpl clickListener = null;
        Observable<Boolean> tmp_isBlockedAndNotRetained = null;

        // Unlike the two other bubble bindings, the null check sits inside the dirty check, so the
        // inversion below runs even without a model.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.previewImage()
                previewImage = viewModel.previewImage();
                // read viewModel.isBlockedAndNotRetained()
                isBlockedAndNotRetained = viewModel.isBlockedAndNotRetained();
            
                if (this.clickListener == null) {
                    this.clickListener = new RunnableImpl();
                }
                clickListener = this.clickListener.setValue(viewModel);
            }
            // With a null model, invert receives null. Otherwise the root is driven by the negated
            // blocked flag, so a true flag leads the root's visibility binding to receive false.
            tmp_isBlockedAndNotRetained = BindingHelpers.invert(isBlockedAndNotRetained);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.contentImage, clickListener);
            ContentPreviewImageView.bindAndroidSrcBitmap(this.contentImage, previewImage);
            // The same preview observable drives both the displayed bitmap and the image's
            // visibility.
            com.fenterex.util.BindingAdapters.bindAndroidVisibilityBitmap(this.contentImage, previewImage);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.rootLayout, tmp_isBlockedAndNotRetained);
        }
    }
    @NonNull
    public static MessageBubbleStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageBubbleStickerBinding>inflate(inflater, lynx.remix.R.layout.message_bubble_sticker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageBubbleStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag through bind.
        return bind(inflater.inflate(lynx.remix.R.layout.message_bubble_sticker, null, false), bindingComponent);
    }
    @NonNull
    public static MessageBubbleStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleStickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, including a null tag, is refused with
        // RuntimeException.
        if (!"layout/message_bubble_sticker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleStickerBinding(bindingComponent, view);
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so this never requests a
        // rebind.
        return false;
    }

    public static class RunnableImpl implements Runnable {
        private IStickerMessageViewModel value;
        public RunnableImpl setValue(IStickerMessageViewModel value) {
            this.value = value;
            // Null is returned for a null model, letting the caller clear the click binding in one
            // expression.
            return value == null ? null : this;
        }
        public void run() {
            this.value.tapped();
        }
    }
}
