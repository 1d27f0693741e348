/*
 * Binds a chat message bubble layout to an IMessageViewModel. The timestamp text view is driven
 * from the model's Observable streams, and a stub hosts the message content once it is inflated.
 * setModel records the model and sets dirty bits under a lock. executeBindings reads the timestamp
 * and background style observables from the model and hands them to BindingAdapters. The content
 * stub keeps its own binding, which executeBindings runs in the same pass once the stub has been
 * inflated.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;

import kik.core.themes.items.IStyle;

import lynx.remix.R;
import lynx.remix.chat.vm.messaging.IMessageViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class UnwrappedMessageBubbleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; both are handled by the same mask-3
     * branch.
     */
    private long mDirtyFlags;
    @Nullable
    private IMessageViewModel viewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ViewStubProxy messageContentStub;
    @NonNull
    public final RobotoTextView messageTimestamp;

    public UnwrappedMessageBubbleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: 0 is the root layout, 1 is the timestamp found by its binding tag, and 2 is
        // the stub found by its id through viewIndexMap.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexMap);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        // The stub is wrapped rather than held directly, because inflating a ViewStub replaces it
        // in the hierarchy; the proxy keeps track of the inflated view and its binding.
        this.messageContentStub = new ViewStubProxy((ViewStub)bindings[2]);
        // Registers this binding as the parent of whatever binding the stub produces when it is
        // inflated.
        this.messageContentStub.setContainingBinding(this);
        this.messageTimestamp = (RobotoTextView)bindings[1];
        this.messageTimestamp.setTag(null);
        this.setRootTag(root);
        // Forces a first pass; with no model yet, the adapters receive null observables.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 20 is the binding id of the "model" variable
        switch (variableId) {
            case 20:
                this.setModel((IMessageViewModel)variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model's values arrive as Observables passed to the adapters, not as observable
        // fields, so no field change is ever handled here.
        return false;
    }

    public void setModel(@Nullable IMessageViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            // Sets bit 1 under the lock; the rebind request is batched, so setting a model
            // repeatedly before the next pass binds only the last one.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IMessageViewModel getModel() {
        return this.viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        IMessageViewModel model;

        Observable<IStyle> viewModelBackgroundStyle = null;
        Observable<String> viewModelTimestamp = null;

        synchronized(this) {
            // Snapshot and clear under the lock, so a setModel during this pass schedules a fresh
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        model = this.viewModel;

        if ((dirtyFlags & 3) != 0L) {
            if (model != null) {
                // The same timestamp stream feeds both the visibility and the text adapters below;
                // with a null model both observables stay null.
                viewModelTimestamp = model.timestamp();
                viewModelBackgroundStyle = model.backgroundStyle();
            }
        }

        if ((dirtyFlags & 3) != 0L) {
            BindingAdapters.bindAndroidVisibilityString(this.messageTimestamp, viewModelTimestamp);
            BindingAdapters.bindStyleToStyleableView(this.messageTimestamp, viewModelBackgroundStyle);
            BindingAdapters.bindAndroidText(this.messageTimestamp, viewModelTimestamp, false);
        }

        // getBinding() is null until the stub has been inflated with a bindable layout; once that
        // binding exists, its pending bindings run now so the content and the timestamp update in
        // the same pass.
        if (this.messageContentStub.getBinding() != null) {
            executeBindingsOn(this.messageContentStub.getBinding());
        }
    }

    @NonNull
    public static UnwrappedMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnwrappedMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UnwrappedMessageBubbleBinding)DataBindingUtil.inflate(inflater, R.layout.unwrapped_message_bubble, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnwrappedMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnwrappedMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.unwrapped_message_bubble, null, false), bindingComponent);
    }

    @NonNull
    public static UnwrappedMessageBubbleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnwrappedMessageBubbleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of unwrapped_message_bubble carries this tag; any other view makes bind
        // throw a RuntimeException.
        if (!"layout/unwrapped_message_bubble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new UnwrappedMessageBubbleBinding(bindingComponent, view);
        }
    }

    static {
        includedLayouts = null;
        // The stub has no binding tag, so its id is mapped to slot 2 for mapBindings to fill.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.message_content_stub, 2);
    }
}
