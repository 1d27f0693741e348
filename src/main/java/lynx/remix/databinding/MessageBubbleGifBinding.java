/*
 * Binds a GIF message bubble to an IGifMessageViewModel: the model's live-preview drawable
 * observable goes to the content image, and the root layout's visibility is driven from the
 * model's blocked-and-not-retained observable after BindingHelpers.invert. setModel and
 * invalidateAll only set dirty bits and schedule a pass; executeBindings reads the model and
 * applies both values. There are no included layouts, so nothing is forwarded to child bindings.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.chat.vm.messaging.IGifMessageViewModel;
import lynx.remix.widget.ContentPreviewImageView;

import rx.Observable;

public class MessageBubbleGifBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    @Nullable
    private IGifMessageViewModel model;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; it starts as all ones until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ContentPreviewImageView contentImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MessageBubbleGifBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the root layout and slot 1 is the content image.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.contentImage = ((ContentPreviewImageView) (bindings[1]));
        this.contentImage.setTag(null);
        this.rootLayout = ((android.widget.LinearLayout) (bindings[0]));
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both views are bound even before any model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 20 is handled; other ids return false, and a value of the wrong type fails at
        // the cast.
        if (20 == variableId) {
            setModel(((IGifMessageViewModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IGifMessageViewModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // Records the model and defers the view work to the next executeBindings pass.
        super.requestRebind();
    }

    @Nullable
    public IGifMessageViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a setModel during the pass sets a
            // new bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IGifMessageViewModel model = this.model;
        Observable<Boolean> modelIsBlockedAndNotRetained = null;
        Observable<Drawable> modelLivePreview = null;

        // Mask 0x3 covers both a new model and a full invalidation; with no model, both
        // observables stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                // read model.livePreview()
                modelLivePreview = model.livePreview();
                // read model.isBlockedAndNotRetained()
                modelIsBlockedAndNotRetained = model.isBlockedAndNotRetained();
            }
            // invert runs even when the model is null, so it can receive a null observable.
            modelIsBlockedAndNotRetained = BindingHelpers.invert(modelIsBlockedAndNotRetained);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is bound through ContentPreviewImageView's own static method, not through
            // BindingAdapters.
            lynx.remix.widget.ContentPreviewImageView.bindAndroidSrcDrawable(this.contentImage, modelLivePreview);
            BindingAdapters.bindAndroidVisibility(this.rootLayout, modelIsBlockedAndNotRetained);
        }
    }

    @NonNull
    public static MessageBubbleGifBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageBubbleGifBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageBubbleGifBinding>inflate(inflater, lynx.remix.R.layout.message_bubble_gif, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MessageBubbleGifBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageBubbleGifBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.message_bubble_gif, null, false), bindingComponent);
    }

    @NonNull
    public static MessageBubbleGifBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageBubbleGifBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs, including an untagged one, and reports the tag
        // found.
        if (!"layout/message_bubble_gif_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleGifBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setModel or invalidateAll causes a rebind.
        return false;
    }

}
