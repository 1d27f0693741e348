/*
 * Binds a single action item view, shown for a profile's code entry, to an IActionItemViewModel. A
 * model handed to setModel or setVariable is stored, a dirty bit is raised under the object's
 * lock, and a rebind is requested. executeBindings then takes the bits, clears them and passes the
 * model to the view if any bit was set. The constructor starts with the invalidate-all bit set, so
 * the first pass runs even when no model has been given, and in that case it passes null.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.chat.vm.profile.IActionItemViewModel;

public class ProfileShowKikCodeBinding extends android.databinding.ViewDataBinding  {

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
     * Slot 0 of the mapped bindings is the action item view. Its tag is cleared after mapping, and
     * invalidateAll then queues the first pass.
     */
    public ProfileShowKikCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.actionItemView = (lynx.remix.widget.ActionItemFrameLayout) bindings[0];
        this.actionItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flags are set to 0x2 rather than OR-ed, because either bit alone is enough for
        // executeBindings to push the model.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock gives this read the same view of the flags that the writers in setModel and
        // executeBindings have.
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
            // The cast throws ClassCastException for a variable of the wrong type. Ids other than
            // the model id return false and change nothing.
            setModel((IActionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IActionItemViewModel model) {
        // The model is stored before the bit is raised, so any pass that sees the bit reads this
        // value.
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
        // The flags are taken and zeroed together, so an update that lands mid-pass leaves its own
        // bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IActionItemViewModel modelObj = model;

        // Example: a fresh instance holds 0x2, and a setModel call turns it into 0x3. Either value
        // masked with 0x3 is nonzero, so the view receives the current model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionItemView.setModel(modelObj);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so field changes never request a rebind.
        return false;
    }

    //getters and un/bind methods
    @NonNull
    public static ProfileShowKikCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used. When attachToRoot is false, the parent only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileShowKikCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProfileShowKikCodeBinding>inflate(inflater, lynx.remix.R.layout.profile_show_kik_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileShowKikCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileShowKikCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then calls bind, so the layout tag check still applies.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_show_kik_code, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileShowKikCodeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileShowKikCodeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views that do not carry this layout's tag are refused with a RuntimeException that
        // includes the tag that was found.
        if (!"layout/profile_show_kik_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileShowKikCodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
