/*
 * Wraps an included contact-row binding inside a FrameLayout and forwards this binding's work to
 * that child. setModel marks dirty bit 0x1 and invalidateAll marks 0x2 and also invalidates the
 * child. executeBindings hands the model down to the child only when a bit is set, then runs the
 * child's pending bindings in the same pass. Pending-binding checks and the lifecycle owner are
 * forwarded to the child as well.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class ListEntryTouchStateContactsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots: slot 0 is the container and slot 1 holds the included list_entry_contacts
        // binding, as declared in the setIncludes call below.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"list_entry_contacts"},
            new int[] {1},
            new int[] { lynx.remix.R.layout.list_entry_contacts});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout container;
    /**
     * A child binding mapped from slot 1; every model, invalidate and lifecycle call on this
     * binding is passed on to it.
     */
    @Nullable
    private final lynx.remix.databinding.ListEntryContactsBinding contactsBinding;
    @Nullable
    private lynx.remix.chat.vm.contacts.IContactListItemViewModel model;
    private long mDirtyFlags = -1L;

    public ListEntryTouchStateContactsBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.contactsBinding = (lynx.remix.databinding.ListEntryContactsBinding) bindings[1];
        // Registers the child as contained in this binding.
        setContainedBinding(this.contactsBinding);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views rebind and not only this wrapper.
        contactsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending even when its own flags are clear.
        if (contactsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 20 is the only one accepted; any other id returns false.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.contacts.IContactListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.contacts.IContactListItemViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.contacts.IContactListItemViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only setModel and invalidateAll mark this binding dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner as this binding.
        contactsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.contacts.IContactListItemViewModel model = this.model;
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing the model to the child's setModel sets the child's own dirty bit, so the
            // child rebinds with it.
            this.contactsBinding.setModel(model);
        }
        // Runs after the model is handed down, so the child binds with the current model. It runs
        // even when no bit was set, to flush any pending child bindings.
        executeBindingsOn(contactsBinding);
    }
    @NonNull
    public static ListEntryTouchStateContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryTouchStateContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListEntryTouchStateContactsBinding>inflate(inflater, lynx.remix.R.layout.list_entry_touch_state_contacts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListEntryTouchStateContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryTouchStateContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind so the tag is checked.
        return bind(inflater.inflate(lynx.remix.R.layout.list_entry_touch_state_contacts, null, false), bindingComponent);
    }
    @NonNull
    public static ListEntryTouchStateContactsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryTouchStateContactsBinding bind(@NonNull android.view.View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout throws here, before the constructor casts its slots.
        if (!"layout/list_entry_touch_state_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryTouchStateContactsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
