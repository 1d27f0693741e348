/*
 * Connects one toggle item view to an IToggleItemViewModel through Android data binding. setModel,
 * or setVariable with the model id, stores the model, raises a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object's lock and, if any bit was set,
 * hands the model to the view. The static inflate and bind methods build the instance, and the
 * constructor marks everything dirty so the first pass always pushes the current model, or null if
 * none has been set by then.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.chat.vm.profile.IToggleItemViewModel;

public class ProfileReceiveDirectMessagesBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final lynx.remix.widget.ToggleActionItemFrameLayout toggleItemView;
    // variables
    @Nullable
    private IToggleItemViewModel model;

    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Maps the layout's single view into slot 0, drops that view's tag once it is mapped, records
     * this binding on the root, and then calls invalidateAll so that a first binding pass is
     * scheduled before any model is supplied.
     */
    public ProfileReceiveDirectMessagesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.toggleItemView = (lynx.remix.widget.ToggleActionItemFrameLayout) bindings[0];
        this.toggleItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flags are replaced rather than OR-ed. Bit 0x2 alone already forces the model push,
        // because executeBindings tests both bits together, so a pending 0x1 is not needed.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that setModel and executeBindings use, so a bit
        // raised on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the binding id of the model variable
        if (20 == variableId) {
            // A variable of any other type makes this cast throw ClassCastException. For any other
            // id the binding is left untouched and false is returned.
            setModel((IToggleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IToggleItemViewModel model) {
        this.model = model;
        // The field is written before the bit is raised, so a rebind that sees the bit also reads
        // this model.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IToggleItemViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setModel that arrives after
        // this point raises a fresh bit for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IToggleItemViewModel modelObj = model;

        // Mask 0x3 covers the model bit and the invalidate-all bit. For example, after
        // construction the flags are 0x2 and setModel makes them 0x3. Since 0x3 & 0x3 is nonzero,
        // the model is pushed once, possibly as null, and the flags are left at 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toggleItemView.setModel(modelObj);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    //getters and un/bind methods
    @NonNull
    public static ProfileReceiveDirectMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileReceiveDirectMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProfileReceiveDirectMessagesBinding>inflate(inflater, lynx.remix.R.layout.profile_receive_direct_messages, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileReceiveDirectMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileReceiveDirectMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is still checked.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_receive_direct_messages, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileReceiveDirectMessagesBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileReceiveDirectMessagesBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout. The exception message includes the tag
        // that was found, which may be null.
        if (!"layout/profile_receive_direct_messages_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileReceiveDirectMessagesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
