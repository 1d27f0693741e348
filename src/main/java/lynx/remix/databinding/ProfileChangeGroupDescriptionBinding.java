/*
 * Binds the profile_change_group_description layout to an IActionItemViewModel via its lone
 * ActionItemFrameLayout. setModel keeps the model and raises dirty bit 0x1, and invalidateAll
 * raises bit 0x2. The deferred executeBindings consumes both bits and passes the model to the
 * widget's setModel, which does the detailed binding. Callers obtain an instance through the
 * static inflate and bind methods, which confirm the layout tag first.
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

import lynx.remix.chat.vm.profile.IActionItemViewModel;
import lynx.remix.widget.ActionItemFrameLayout;

@SuppressWarnings("unchecked")
public class ProfileChangeGroupDescriptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final ActionItemFrameLayout actionItem;
    /**
     * Pending-change bits, 0x1 for the model and 0x2 for a full rebind. The value is -1 until the
     * constructor's invalidateAll leaves exactly 0x2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private IActionItemViewModel model;

    public ProfileChangeGroupDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single tagged view is gathered, so index 0 is the action item cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds);
        this.actionItem = ((ActionItemFrameLayout) bindings[0]);
        this.actionItem.setTag(null);
        setRootTag(root);
        // Guarantees one initial pass that hands the widget the model, null until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares only id 20; other ids return false and store nothing.
        boolean variableSet = true;
        // 20: model
        if (20 == variableId) {
            setModel((IActionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IActionItemViewModel model) {
        // Assigning before the locked flag update ensures the pass triggered by this bit reads the
        // new model.
        this.model = model;
        synchronized (this) {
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
        // Flags are copied and reset atomically, so a model arriving during the pass raises its
        // bit again and causes a second pass rather than being skipped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IActionItemViewModel model = this.model;
        // Either bit in 0x3 is enough. A fresh instance holds 0x2, and after a pass clears it a
        // setModel gives 0x1, and both trigger the update.
        if ((dirtyFlags & 0x3L) != 0) {
            // The model, possibly null, goes to the widget unchanged.
            this.actionItem.setModel(model);
        }
    }

    @NonNull
    public static ProfileChangeGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component for callers that pass none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileChangeGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((DataBindingUtil.<ProfileChangeGroupDescriptionBinding>inflate(inflater, lynx.remix.R.layout.profile_change_group_description, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static ProfileChangeGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileChangeGroupDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, leaving tag validation and construction to
        // bind.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_change_group_description, null, false), bindingComponent);
    }

    @NonNull
    public static ProfileChangeGroupDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileChangeGroupDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for profile_change_group_description; any other tag produces
        // a RuntimeException showing it.
        if (!"layout/profile_change_group_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileChangeGroupDescriptionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count zero in the constructor), so field changes
        // never mark this binding dirty.
        return false;
    }

}
