/*
 * Keeps the delete-chat row in step with one IActionItemViewModel by handing the whole model to
 * the ActionItemFrameLayout at the layout root. setModel or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and passes the
 * current model on. The static inflate and bind methods create the binding either from the
 * profile_delete_chat layout or from a view inflated from it.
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

/**
 * Binds the "delete chat" action: one IActionItemViewModel handed to the ActionItemFrameLayout at the layout root.
 */
public class ProfileDeleteChatBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    /**
     * Kept private; the row is driven only by the model set here.
     */
    @NonNull
    private final lynx.remix.widget.ActionItemFrameLayout actionItemView;
    @Nullable
    private lynx.remix.chat.vm.profile.IActionItemViewModel mModel;
    /**
     * 0x1 marks a new model and 0x2 a full refresh; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1;

    public ProfileDeleteChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields are registered, so edits made inside the model are not picked up
        // here; onFieldChange returns false for the same reason.
        super(bindingComponent, root, 0);
        // There is one tagged view: the ActionItemFrameLayout at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.actionItemView = (lynx.remix.widget.ActionItemFrameLayout) bindings[0];
        this.actionItemView.setTag(null);
        setRootTag(root);
        // Requests the first bind; until setModel is called, that bind passes a null model to the
        // row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2; a pending 0x1 is not needed, because the bind tests
            // both bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 20 is accepted, the same id that setModel announces; other ids return false.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.profile.IActionItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.profile.IActionItemViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.profile.IActionItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside the lock means a setModel during the bind sets a fresh
            // bit and schedules another rebind rather than vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.profile.IActionItemViewModel model = mModel;
        // For example, flags of 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the model, possibly
        // null, is handed on again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionItemView.setModel(model);
        }
    }

    @NonNull
    public static ProfileDeleteChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileDeleteChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProfileDeleteChatBinding>inflate(inflater, lynx.remix.R.layout.profile_delete_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileDeleteChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileDeleteChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind and its tag check.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_delete_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileDeleteChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileDeleteChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/profile_delete_chat_0" is accepted; other tags, null
        // included, throw a RuntimeException naming the tag found.
        if (!"layout/profile_delete_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileDeleteChatBinding(bindingComponent, view);
    }
}
