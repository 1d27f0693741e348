/*
 * Binds a sticker message view model to a layout with a LinearLayout root that holds a
 * ContentPreviewImageView. Calling setModel or invalidateAll sets dirty bits and requests a
 * rebind. executeBindings then reads the model's preview image, content type and blocked state,
 * and passes them as Rx observables to binding adapters. The root's visibility comes from
 * inverting the blocked-and-not-retained stream. Instances come from the inflate overloads or from
 * bind, which checks the root tag before constructing.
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

import com.fenterex.util.BindingHelpers;

import lynx.remix.chat.vm.messaging.IStickerMessageViewModel;
import lynx.remix.widget.ContentPreviewImageView;

import rx.Observable;

public class MessageBubbleStickerPreviewBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views mapped by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    public final ContentPreviewImageView contentImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private IStickerMessageViewModel model;


    /**
     * Bit 0x1 marks a new model and bit 0x2 marks a full invalidate. Starting at -1 sets every
     * bit, and executeBindings resets the flags to 0 once it has read them.
     */
    private long mDirtyFlags = -1L;
    public MessageBubbleStickerPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped. Index 0 is the LinearLayout root and index 1 is the preview image.
        // The binding tag of each is cleared right after its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentImage = (ContentPreviewImageView) bindings[1];
        this.contentImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Setting bit 0x2 here makes the first pass run before any model exists. With a null
        // model, every observable handed to the adapters is null.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing, which drops bit 0x1. Nothing is lost, because
     * executeBindings tests both bits with the same mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. There are no included bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 20 is applied. Any other id leaves the binding unchanged and returns false.
     * A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IStickerMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1, notifies listeners of property 20 and schedules a rebind.
     * Null is accepted and clears the bound values on the next pass.
     */
    public void setModel(@Nullable IStickerMessageViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IStickerMessageViewModel getModel() {
        return model;
    }

    /**
     * The flags are read and cleared under the lock, so a change that arrives during the pass sets
     * fresh bits for another rebind. For example, flags 0x1 give 0x1 & 0x3 = 1, so both blocks
     * run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IStickerMessageViewModel model = this.model;
        rx.Observable<Bitmap> modelPreviewImage = null;
        ContentPreviewImageView.ContentType modelContentType = null;
        Observable<Boolean> modelIsVisible = null;
        rx.Observable<Boolean> modelIsBlockedAndNotRetained = null;

        // With a null model all three model locals stay null, and modelIsVisible is whatever
        // BindingHelpers.invert yields for null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.previewImage()
                    modelPreviewImage = model.previewImage();
                    // read model.isBlockedAndNotRetained()
                    modelIsBlockedAndNotRetained = model.isBlockedAndNotRetained();
                    // read model.contentType()
                    modelContentType = model.contentType();
                }


                // the bubble is hidden while the message is blocked and not retained
                modelIsVisible = BindingHelpers.invert(modelIsBlockedAndNotRetained);
        }
        // Uses the same mask as the read block, so values are read and applied together. The
        // preview stream drives both the image source and the image's own visibility.
        if ((dirtyFlags & 0x3L) != 0) {

                lynx.remix.widget.ContentPreviewImageView.bindAndroidSrcBitmap(this.contentImage, modelPreviewImage);
                com.fenterex.util.BindingAdapters.bindAndroidVisibilityBitmap(this.contentImage, modelPreviewImage);
                lynx.remix.widget.ContentPreviewImageView.setContentType(this.contentImage, modelContentType);
                // The root's visibility hides the whole bubble, image included, while the message
                // is blocked and not retained.
                com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.rootLayout, modelIsVisible);
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static MessageBubbleStickerPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleStickerPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageBubbleStickerPreviewBinding>inflate(inflater, lynx.remix.R.layout.message_bubble_sticker_preview, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static MessageBubbleStickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and routes through bind, so the tag check still applies.
     */
    @NonNull
    public static MessageBubbleStickerPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.message_bubble_sticker_preview, null, false), bindingComponent);
    }
    @NonNull
    public static MessageBubbleStickerPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry this layout's root tag. Any other view throws a RuntimeException that
     * reports the tag it found.
     */
    @NonNull
    public static MessageBubbleStickerPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/message_bubble_sticker_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleStickerPreviewBinding(bindingComponent, view);
    }

    /**
     * Returns false because the constructor registers no observable fields (0 is passed to super),
     * so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
