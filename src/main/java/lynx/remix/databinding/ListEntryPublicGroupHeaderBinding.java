/*
 * Binds a header row to its header model, copying the model's text into the header text view on
 * each binding pass. setModel and invalidateAll only mark flags and request a rebind.
 * executeBindings reads and clears those flags under the lock and then writes the text, so the
 * view updates only when a pass runs.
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
 * A section header of the public group search results.
 */
public class ListEntryPublicGroupHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    public final lynx.remix.widget.RobotoTextView headerText;
    @Nullable
    private lynx.remix.chat.vm.chats.publicgroups.IPublicGroupHeaderViewModel mModel;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidate.
     */
    private long mDirtyFlags = -1;

    public ListEntryPublicGroupHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two tagged views: the root layout at slot 0 and the text at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        // The root is kept private; only the text view is exposed.
        this.headerLayout.setTag(null);
        this.headerText = (lynx.remix.widget.RobotoTextView) bindings[1];
        this.headerText.setTag(null);
        setRootTag(root);
        // The first pass writes null text until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing them; both bits lead to the same rebind.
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
        // Only id 20 is handled; any other id returns false.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.publicgroups.IPublicGroupHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.chats.publicgroups.IPublicGroupHeaderViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Example: on a fresh binding 0x2 | 0x1 = 0x3, which the 0x3 mask accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.chats.publicgroups.IPublicGroupHeaderViewModel getModel() {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a change made during the pass for the next pass.
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.chats.publicgroups.IPublicGroupHeaderViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model sets null text rather than skipping the call, so the text is replaced
            // even then.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, model != null ? model.text() : null);
        }
    }

    @NonNull
    public static ListEntryPublicGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListEntryPublicGroupHeaderBinding>inflate(inflater, lynx.remix.R.layout.list_entry_public_group_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListEntryPublicGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and validates through bind.
        return bind(inflater.inflate(lynx.remix.R.layout.list_entry_public_group_header, null, false), bindingComponent);
    }
    @NonNull
    public static ListEntryPublicGroupHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag is rejected with a RuntimeException that shows
        // the tag it carried.
        if (!"layout/list_entry_public_group_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryPublicGroupHeaderBinding(bindingComponent, view);
    }
}
