/*
 * Binds an attachment message bubble layout to an IMessageViewModel. The constructor maps the
 * bubble frame, the remove button and the content stub. setModel marks the model dirty and asks
 * for a rebind, and executeBindings pushes the model's values onto the views. A dirty mask,
 * guarded by the instance lock, is shared between the setters and executeBindings and decides
 * which groups of bindings run again. A view can only be bound if it came from the
 * attachment_message_bubble layout, and bind checks its root tag before construction.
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
import android.widget.Button;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.messaging.IMessageViewModel;
import lynx.remix.widget.BubbleFramelayout;

import rx.Observable;

public class AttachmentMessageBubbleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BubbleFramelayout bubble;
    @NonNull
    public final Button bubbleRemove;
    @NonNull
    public final ViewStubProxy messageContentStub;
    @Nullable
    private IMessageViewModel mModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the content stub is looked up by id. It fills slot 2 of the three-slot bindings
        // array, after the bubble and the remove button.
        sViewsWithIds.put(R.id.message_content_stub, 2);
    }
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. The start value of -1 sets
     * every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public AttachmentMessageBubbleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bubble = (BubbleFramelayout) bindings[0];
        this.bubble.setTag(null);
        this.bubbleRemove = (Button) bindings[1];
        this.bubbleRemove.setTag(null);
        // The stub is wrapped so that the binding it gets once inflated stays linked to this one
        // and is rebound at the end of executeBindings.
        this.messageContentStub = new ViewStubProxy((ViewStub) bindings[2]);
        this.messageContentStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AttachmentMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AttachmentMessageBubbleBinding>inflate(inflater, lynx.remix.R.layout.attachment_message_bubble, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AttachmentMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view gets no layout params from
        // a parent; bind then checks its tag.
        return bind(inflater.inflate(lynx.remix.R.layout.attachment_message_bubble, null, false), bindingComponent);
    }

    @NonNull
    public static AttachmentMessageBubbleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentMessageBubbleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout fails here, instead of with a
        // ClassCastException in the constructor.
        if (!"layout/attachment_message_bubble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttachmentMessageBubbleBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The mask is assigned rather than ORed, so only bit 0x2 is left. That still
                // reruns every group, because the model groups test mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is set outside the lock and bit 0x1 under it. The method then notifies id 20, the
     * same id setVariable accepts, and schedules executeBindings.
     */
    public void setModel(@Nullable IMessageViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IMessageViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setModel that races with this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IMessageViewModel model = mModel;
        Observable<Boolean> modelIsBigSmiley = null;
        boolean modelIsMultiSendEnabled = false;
        Observable<Boolean> modelHideBorder = null;

        // With a null model the three values stay null or false, and those defaults are still
        // pushed to the views below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.isBigSmiley
                    modelIsBigSmiley = model.isBigSmiley();
                    // read model.isMultiSendEnabled
                    modelIsMultiSendEnabled = model.isMultiSendEnabled();
                    // read model.hideBorder
                    modelHideBorder = model.hideBorder();
                }
        }
        // The outline colour reads no model value, so it is applied only on full invalidation. For
        // example, setModel alone leaves the flags at 0x1, and 0x1 & 0x2 is 0, so this step is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                BubbleFramelayout.bindOutlineColor(this.bubble, getColorFromResource(this.bubble, R.color.message_attribution_color));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BubbleFramelayout.bindIsBigSmiley(this.bubble, modelIsBigSmiley);
                BubbleFramelayout.bindIsHidden(this.bubble, modelHideBorder);
                BindingAdapters.bindAndroidVisibilityBoolean(this.bubbleRemove, modelIsMultiSendEnabled);
        }
        // The stub has a binding only after it has been inflated; until then only this layout's
        // own views are bound.
        if (this.messageContentStub.getBinding() != null) {
            executeBindingsOn(messageContentStub.getBinding());
        }
    }
}
