/*
 * Binds a content message bubble to an IContentMessageViewModel by passing the model into two
 * included child bindings and driving the root layout's visibility from the model's
 * blocked-and-not-retained observable. setModel and invalidateAll set dirty bits and schedule a
 * pass; executeBindings then applies the model to the children and the root, and flushes both
 * children. Pending-state checks and the lifecycle owner are forwarded to both children.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.messaging.IContentMessageViewModel;

import rx.Observable;

public class MessageBubbleContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    @Nullable
    private IContentMessageViewModel model;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; the initial all-ones value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final LayoutContentMessageComponentsBinding messageComponentsLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final LayoutContentCoverBinding coverLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_content_message_components", "layout_content_cover"}, new int[]{1, 2},
                new int[]{R.layout.layout_content_message_components, R.layout.layout_content_cover});
    }

    public MessageBubbleContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // No viewIds are needed because every slot is either the root or an include.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.messageComponentsLayout = ((LayoutContentMessageComponentsBinding) (bindings[1]));
        setContainedBinding(this.messageComponentsLayout);
        this.rootLayout = ((android.widget.RelativeLayout) (bindings[0]));
        this.rootLayout.setTag(null);
        this.coverLayout = ((LayoutContentCoverBinding) (bindings[2]));
        setContainedBinding(this.coverLayout);
        setRootTag(root);
        // Ensures the first pass runs and pushes the model, null or not, into both children.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        messageComponentsLayout.invalidateAll();
        coverLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or either included child still has changes to apply.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (messageComponentsLayout.hasPendingBindings()) {
            return true;
        }
        if (coverLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted; other ids return false, and a value that is not an
        // IContentMessageViewModel fails at the cast.
        if (20 == variableId) {
            setModel(((IContentMessageViewModel) (variable)));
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
        // Only schedules a pass; the children see the new model when executeBindings runs.
        super.requestRebind();
    }

    @Nullable
    public IContentMessageViewModel getModel() {
        return model;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.messageComponentsLayout.setLifecycleOwner(lifecycleOwner);
        coverLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen under one lock so a model set during this pass marks a new one
            // instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IContentMessageViewModel model = this.model;
        Observable<Boolean> modelIsBlockedAndNotRetained = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelIsBlockedAndNotRetained = model.isBlockedAndNotRetained();
            }
            // invert is called whether or not a model exists, so with no model it receives null.
            modelIsBlockedAndNotRetained = BindingHelpers.invert(modelIsBlockedAndNotRetained);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            messageComponentsLayout.setModel(model);
            // The root's visibility follows the result of invert rather than the raw
            // blocked-and-not-retained observable.
            BindingAdapters.bindAndroidVisibility(this.rootLayout, modelIsBlockedAndNotRetained);
            coverLayout.setModel(model);
        }
        // Both children are flushed on every pass, even when this binding's own flags were clear.
        executeBindingsOn(messageComponentsLayout);
        executeBindingsOn(coverLayout);
    }

    @NonNull
    public static MessageBubbleContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageBubbleContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageBubbleContentBinding>inflate(inflater, lynx.remix.R.layout.message_bubble_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MessageBubbleContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageBubbleContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(lynx.remix.R.layout.message_bubble_content, null, false), bindingComponent);
    }

    @NonNull
    public static MessageBubbleContentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageBubbleContentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, including none, is rejected with a RuntimeException naming
        // the tag found.
        if (!"layout/message_bubble_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleContentBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; updates come from setModel or from the observables
        // handed to the adapters.
        return false;
    }
}
