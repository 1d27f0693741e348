/*
 * Binds the contacts list screen's layout: four views are found by their ids and exposed as
 * fields, and an included permission cover layout gets its own child binding. The only variable is
 * the permission model, which executeBindings passes down to the child before running the child's
 * pending bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to the child as well, so the parent and child stay in step.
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
 * The find-people / invite-friends screen: the friends list, its search bar and overflow button (found by id by
 * the fragment), and the contacts permission cover, which gets the permission model.
 */
public class FragmentAddressBookSettingContactListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Six slots: the root at 0, the id-found views at 1 to 4, and the included permission
        // layout's binding at 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root view, index 0, and its binding lands in slot 5.
        includedLayouts.setIncludes(0, new String[] {"abm_permission_view"}, new int[] {5}, new int[] {lynx.remix.R.layout.abm_permission_view});
        // These views are found by id rather than by binding tag, which is why the constructor
        // does not clear their tags.
        viewIds = new SparseIntArray();
        viewIds.put(lynx.remix.R.id.popup_anchor, 1);
        viewIds.put(lynx.remix.R.id.abm_invite_friends_recycler_view, 2);
        viewIds.put(lynx.remix.R.id.abm_search_impl, 3);
        viewIds.put(lynx.remix.R.id.button_settings, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.view.View popupAnchor;
    @NonNull
    public final com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView abmInviteFriendsRecyclerView;
    @NonNull
    public final lynx.remix.chat.view.SearchBarViewImpl abmSearchImpl;
    @NonNull
    public final android.widget.ImageView buttonSettings;
    @Nullable
    public final lynx.remix.databinding.AbmPermissionViewBinding permissionCover;
    @Nullable
    private lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel mPermissionModel;
    private long mDirtyFlags = -1;

    public FragmentAddressBookSettingContactListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root carries a binding tag here; it is cleared once the view is found.
        this.rootLayout.setTag(null);
        this.popupAnchor = (android.view.View) bindings[1];
        this.abmInviteFriendsRecyclerView = (com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView) bindings[2];
        this.abmSearchImpl = (lynx.remix.chat.view.SearchBarViewImpl) bindings[3];
        this.buttonSettings = (android.widget.ImageView) bindings[4];
        this.permissionCover = (lynx.remix.databinding.AbmPermissionViewBinding) bindings[5];
        // Registers the included binding as a child, so it is bound and released together with
        // this one.
        setContainedBinding(this.permissionCover);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full invalidate; bit 0x1, set by setPermissionModel, marks a new
            // permission model.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full rebind also redraws the permission cover.
        permissionCover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this screen, even when this binding's
        // own flags are clear.
        if (permissionCover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 21 maps to a variable here; any other id returns false.
        if (21 == variableId) {
            setPermissionModel((lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setPermissionModel(@Nullable lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel permissionModel) {
        this.mPermissionModel = permissionModel;
        synchronized(this) {
            // Example: a fresh binding holds 0x2; setting a model makes it 0x3, which the 0x3 mask
            // in executeBindings accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel getPermissionModel() {
        return mPermissionModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child observes with the same lifecycle owner as the parent.
        permissionCover.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so changes made during the pass are kept
            // for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel permissionModel = mPermissionModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the model on, null included, whenever either bit is set; the child then marks
            // its own flags.
            this.permissionCover.setPermissionsModel(permissionModel);
        }
        // Runs the child's bindings after its model was set, so the cover reflects the new model
        // in this same pass; this also runs when only the child had pending work.
        executeBindingsOn(permissionCover);
    }

    @NonNull
    public static FragmentAddressBookSettingContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddressBookSettingContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAddressBookSettingContactListBinding>inflate(inflater, lynx.remix.R.layout.fragment_address_book_setting_contact_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddressBookSettingContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddressBookSettingContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then checks the tag through bind.
        return bind(inflater.inflate(lynx.remix.R.layout.fragment_address_book_setting_contact_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAddressBookSettingContactListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddressBookSettingContactListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails, showing the tag found, when the view's root was not inflated from this layout.
        if (!"layout/fragment_address_book_setting_contact_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddressBookSettingContactListBinding(bindingComponent, view);
    }
}
