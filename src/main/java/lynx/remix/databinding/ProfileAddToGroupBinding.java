/*
 * Binds the profile_add_to_group layout, whose one tagged view is an ActionItemFrameLayout, to an
 * IActionItemViewModel. setModel stores the model and raises bit 0x1, and invalidateAll raises bit
 * 0x2. The scheduled executeBindings then clears both bits and passes the model to the view's own
 * setModel, leaving every per-field binding to that widget. The static inflate and bind methods
 * create instances after checking the layout tag.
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
public class ProfileAddToGroupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final ActionItemFrameLayout actionItem;
    /**
     * Pending-change bits: 0x1 model, 0x2 full invalidation. The value is -1 until the
     * constructor's invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private IActionItemViewModel model;

    public ProfileAddToGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one tagged view exists; index 0 is the action item cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds);
        this.actionItem = ((ActionItemFrameLayout) bindings[0]);
        this.actionItem.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that calls actionItem.setModel even while the model is still
        // null.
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
            // Reports pending work while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 20 is accepted; any other id returns false and leaves the binding unchanged.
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
        // The field is assigned before the bit is raised under the lock, so a pass that sees the
        // bit also reads the new model.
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
        // Takes and resets the flags under the same lock setModel uses, so a model set mid-pass
        // raises the bit again for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IActionItemViewModel model = this.model;
        // 0x3 covers both bits. A fresh binding holds 0x2 and a later setModel adds 0x1, and
        // either bit alone passes this test.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model is passed through unchanged; how the widget handles it is up to
            // ActionItemFrameLayout.
            this.actionItem.setModel(model);
        }
    }

    @NonNull
    public static ProfileAddToGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileAddToGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((DataBindingUtil.<ProfileAddToGroupBinding>inflate(inflater, lynx.remix.R.layout.profile_add_to_group, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static ProfileAddToGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileAddToGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind for the tag check.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_add_to_group, null, false), bindingComponent);
    }

    @NonNull
    public static ProfileAddToGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileAddToGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from profile_add_to_group, quoting its actual tag in the
        // exception.
        if (!"layout/profile_add_to_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileAddToGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes zero), so nothing here
        // triggers a rebind.
        return false;
    }

}
