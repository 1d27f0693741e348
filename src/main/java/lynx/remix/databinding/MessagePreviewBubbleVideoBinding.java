/*
 * Binds a video preview bubble to an IContentMessageViewModel by wrapping an included
 * content-components layout. The outer root only sets its own visibility, from the inverse of the
 * model's blocked-and-not-retained stream, and passes the model down to the nested binding.
 * Invalidation, pending-binding checks, the lifecycle owner and each bind pass are all forwarded
 * to that nested binding, so the two stay in step. Dirty bit 0x1 marks a new model and 0x2 a full
 * invalidation, and both are taken and cleared under the object's lock.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.messaging.IContentMessageViewModel;

import rx.Observable;

public class MessagePreviewBubbleVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIds = null;

    static {
        // There are two binding slots: the root layout in slot 0 contains one include of
        // layout_content_message_components, which mapBindings places in slot 1.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(
                0, new String[]{"layout_content_message_components"},
                new int[]{1}, new int[]{R.layout.layout_content_message_components});
    }

    /**
     * The nested binding for the included components; it receives this binding's model on each
     * dirty pass.
     */
    @Nullable
    private final LayoutContentMessageComponentsBinding contentComponentsBinding;
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private IContentMessageViewModel model;

    private long dirtyFlags = -1L;

    public MessagePreviewBubbleVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, includedViewIds);
        this.contentComponentsBinding = (LayoutContentMessageComponentsBinding) bindings[1];
        // Links the include to this binding as its container.
        setContainedBinding(this.contentComponentsBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating this binding also invalidates the child, so a full refresh rebinds both
        // layouts.
        contentComponentsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too, so a caller waiting for settled
        // views also waits for the included layout.
        if (contentComponentsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is handled, and its value is cast to IContentMessageViewModel; any
        // other id returns false.
        if (20 == variableId) {
            setModel((IContentMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IContentMessageViewModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IContentMessageViewModel getModel() {
        return model;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the included layout uses the same lifecycle.
        contentComponentsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        Observable<Boolean> modelIsBlockedAndNotRetained = null;
        IContentMessageViewModel model = this.model;
        // On a new model or a full invalidation, a null model still reaches invert as null, and
        // this local then holds the inverted stream, not the raw one.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.isBlockedAndNotRetained()
                modelIsBlockedAndNotRetained = model.isBlockedAndNotRetained();
            }
            // read ((rx.Observable) (model.isBlockedAndNotRetained))::invert
            modelIsBlockedAndNotRetained = BindingHelpers.invert(modelIsBlockedAndNotRetained);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The child gets the model, null included, whenever this binding is dirty, and the
            // root's visibility gets the inverted stream.
            this.contentComponentsBinding.setModel(model);
            BindingAdapters.bindAndroidVisibility(this.rootLayout, modelIsBlockedAndNotRetained);
        }
        // Runs outside the dirty test, so the child's pending bindings are executed on every pass
        // of this binding, even when no bit here was set.
        executeBindingsOn(this.contentComponentsBinding);
    }

    @NonNull
    public static MessagePreviewBubbleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessagePreviewBubbleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessagePreviewBubbleVideoBinding>inflate(inflater, R.layout.message_preview_bubble_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MessagePreviewBubbleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessagePreviewBubbleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.message_preview_bubble_video, null, false), bindingComponent);
    }

    @NonNull
    public static MessagePreviewBubbleVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessagePreviewBubbleVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is accepted; anything else throws with the
        // tag that was found.
        if ("layout/message_preview_bubble_video_0".equals(view.getTag())) {
            return new MessagePreviewBubbleVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields were registered (count 0 in the constructor), so there is nothing to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
