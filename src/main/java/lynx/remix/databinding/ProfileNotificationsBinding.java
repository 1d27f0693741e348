/*
 * Binds the root ToggleActionItemFrameLayout of the profile_notifications layout to a nullable
 * IToggleItemViewModel. Instances come from inflate or bind, which check the root's tag before
 * calling the constructor, and the constructor forces a first full pass. setModel and setVariable
 * with id 20 store the model and mark it dirty under the object lock. executeBindings later takes
 * and clears the dirty bits and pushes the model into the toggle view.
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

public class ProfileNotificationsBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Both null, so only the root view, found by its tag, goes into the bindings array.
        includedLayouts = null;
        viewIds = null;
    }
    // views
    @NonNull
    private final lynx.remix.widget.ToggleActionItemFrameLayout toggleItemView;
    // variables
    @Nullable
    private lynx.remix.chat.vm.profile.IToggleItemViewModel model;
    // dirty flag
    private  long dirtyFlags = -1;
    /**
     * mapBindings with a count of 1 yields the toggle view in slot 0. The 0 passed to super means
     * no observable fields are watched, hence onFieldChange returning false.
     */
    public ProfileNotificationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.toggleItemView = (lynx.remix.widget.ToggleActionItemFrameLayout) bindings[0];
        // Clears the matched layout tag, after which setRootTag attaches this binding to the root.
        this.toggleItemView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and requests the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh; a 0x1 already set is redundant because both bits
                // trigger the same update.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or setModel, false once a pass has cleared the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 20 returns false; a value that is not an IToggleItemViewModel throws
        // ClassCastException here.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.profile.IToggleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.profile.IToggleItemViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // ORs in 0x1, so after the constructor's 0x2 the flags read 0x3 until the next pass.
            dirtyFlags |= 0x1L;
        }
        // Listeners for id 20 are notified before the rebind request.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.profile.IToggleItemViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so an update made during the pass
            // leaves bits set for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        lynx.remix.chat.vm.profile.IToggleItemViewModel model = this.model;

        // Example: with flags 0x3 the masked value is nonzero and the toggle view receives the
        // model; with 0 nothing happens.
        if ((dirtyFlags & 0x3L) != 0) {

                        this.toggleItemView.setModel(model);
        }
    }
    @NonNull
    public static ProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProfileNotificationsBinding>inflate(inflater, lynx.remix.R.layout.profile_notifications, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind for the tag check.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_notifications, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileNotificationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/profile_notifications_0"; a missing or different tag throws
        // a RuntimeException that includes the tag seen.
        if (!"layout/profile_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileNotificationsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
