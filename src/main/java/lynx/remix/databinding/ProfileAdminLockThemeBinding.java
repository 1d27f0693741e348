/*
 * Binds the profile_admin_lock_theme layout to an IToggleItemViewModel through its single
 * ToggleActionItemFrameLayout. setModel records the model and raises dirty bit 0x1, and
 * invalidateAll raises 0x2. executeBindings, run later after requestRebind, clears the bits and
 * forwards the model to the widget's setModel, which performs all further binding. Instances come
 * from the static inflate and bind methods, which verify the root's layout tag.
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

import lynx.remix.chat.vm.profile.IToggleItemViewModel;
import lynx.remix.widget.ToggleActionItemFrameLayout;

@SuppressWarnings("unchecked")
public class ProfileAdminLockThemeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final ToggleActionItemFrameLayout toggleItem;
    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind. The initial -1 is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private IToggleItemViewModel model;

    public ProfileAdminLockThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looks up the one tagged view; index 0 holds the toggle item.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds);
        this.toggleItem = ((ToggleActionItemFrameLayout) bindings[0]);
        this.toggleItem.setTag(null);
        setRootTag(root);
        // Forces an initial pass so the toggle widget receives setModel even before any model is
        // supplied.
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
            // True as long as any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 is the only variable; other ids are refused with false.
        boolean variableSet = true;
        // 20: model
        if (20 == variableId) {
            setModel((IToggleItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IToggleItemViewModel model) {
        // Storing the field before the locked flag update lets the next pass, which reads the
        // field after taking the lock, see this model.
        this.model = model;
        synchronized (this) {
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
        // Reading and zeroing the flags under the lock means a concurrent setModel is never lost;
        // it simply schedules one more pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IToggleItemViewModel model = this.model;
        // Mask 0x3 matches either the model bit or the invalidate bit. For example, flags of 0x1
        // after setModel give 0x1 & 0x3 = 0x1, so the model is pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The widget receives the model as is, including null.
            this.toggleItem.setModel(model);
        }
    }

    @NonNull
    public static ProfileAdminLockThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileAdminLockThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((DataBindingUtil.<ProfileAdminLockThemeBinding>inflate(inflater, lynx.remix.R.layout.profile_admin_lock_theme, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static ProfileAdminLockThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileAdminLockThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then delegates construction and validation to
        // bind.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_admin_lock_theme, null, false), bindingComponent);
    }

    @NonNull
    public static ProfileAdminLockThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileAdminLockThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag written by inflation must name profile_admin_lock_theme; otherwise a
        // RuntimeException reports the tag found.
        if (!"layout/profile_admin_lock_theme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileAdminLockThemeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, field changes are never handled here.
        return false;
    }

}
