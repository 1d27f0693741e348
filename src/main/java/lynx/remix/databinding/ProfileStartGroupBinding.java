/*
 * Binds the start-group action item view to an IActionItemViewModel. The model arrives through
 * setModel or setVariable, which store it, raise a dirty bit under the object's lock and request a
 * rebind. executeBindings reads and clears the bits, then hands the model to the view when either
 * bit was set. The constructor begins with the invalidate-all bit, so the first pass pushes
 * whatever model is present, or null if none is.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.chat.vm.profile.IActionItemViewModel;

public class ProfileStartGroupBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final lynx.remix.widget.ActionItemFrameLayout actionItemView;
    // variables
    @Nullable
    private IActionItemViewModel model;

    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Maps the single view into slot 0, clears its tag after mapping, records this binding on the
     * root, and queues the first pass through invalidateAll.
     */
    public ProfileStartGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.actionItemView = (lynx.remix.widget.ActionItemFrameLayout) bindings[0];
        this.actionItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flags are overwritten with 0x2 instead of OR-ed, since executeBindings acts on
        // either bit in the same way.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock used by setModel and executeBindings guards this read, so flags raised
        // elsewhere are visible here.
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
            // A variable of the wrong type makes the cast throw ClassCastException. Any other id
            // returns false without changes.
            setModel((IActionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IActionItemViewModel model) {
        // The field is assigned before the bit is raised, so a pass that sees the bit reads this
        // model.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IActionItemViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together ensures that a change arriving mid-pass sets a new
        // bit and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IActionItemViewModel modelObj = model;

        // Example: construction leaves 0x2, and setModel makes it 0x3. Both are nonzero under the
        // 0x3 mask, so the view gets the current model, possibly null, and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionItemView.setModel(modelObj);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    //getters and un/bind methods
    @NonNull
    public static ProfileStartGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the parent only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileStartGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProfileStartGroupBinding>inflate(inflater, lynx.remix.R.layout.profile_start_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileStartGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileStartGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then calls bind, so the tag check still runs.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_start_group, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileStartGroupBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileStartGroupBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with a RuntimeException that includes the
        // tag that was found.
        if (!"layout/profile_start_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileStartGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
