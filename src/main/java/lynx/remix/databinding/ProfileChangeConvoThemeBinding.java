/*
 * Binds the profile_change_convo_theme layout, which has one tagged ActionItemFrameLayout, to an
 * IActionItemViewModel. Calling setModel saves the model and raises bit 0x1, and invalidateAll
 * raises 0x2. The later executeBindings pass clears both bits and gives the model to the widget's
 * setModel, which carries all per-field binding. The static inflate and bind methods produce
 * instances once the layout tag has been checked.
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
public class ProfileChangeConvoThemeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final ActionItemFrameLayout actionItem;
    /**
     * Dirty bits: 0x1 is a model change and 0x2 rebinds everything. The starting -1 becomes 0x2
     * once the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private IActionItemViewModel model;

    public ProfileChangeConvoThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Exactly one tagged view is mapped, and index 0 is the action item.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds);
        this.actionItem = ((ActionItemFrameLayout) bindings[0]);
        this.actionItem.setTag(null);
        setRootTag(root);
        // Ensures the first pass happens and reaches actionItem.setModel even with no model set.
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
            // Any dirty bit still set means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 20 maps to a variable; anything else yields false with no change.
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
        // The model is written before its bit is raised under the lock, so the pass that consumes
        // the bit reads this value.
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
        // Snapshotting and clearing under the lock keeps a setModel that races the pass from being
        // dropped; it raises the bit again and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IActionItemViewModel model = this.model;
        // 0x3 accepts either bit. After invalidateAll alone the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the widget is updated even without a model change.
        if ((dirtyFlags & 0x3L) != 0) {
            // null is forwarded unchanged to the widget.
            this.actionItem.setModel(model);
        }
    }

    @NonNull
    public static ProfileChangeConvoThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingUtil component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileChangeConvoThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((DataBindingUtil.<ProfileChangeConvoThemeBinding>inflate(inflater, lynx.remix.R.layout.profile_change_convo_theme, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static ProfileChangeConvoThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileChangeConvoThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and with no parent, then runs bind to verify and wrap the view.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_change_convo_theme, null, false), bindingComponent);
    }

    @NonNull
    public static ProfileChangeConvoThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileChangeConvoThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged by profile_change_convo_theme is accepted; any other tag raises a
        // RuntimeException naming it.
        if (!"layout/profile_change_convo_theme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileChangeConvoThemeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so this callback never requests a
        // rebind.
        return false;
    }

}
