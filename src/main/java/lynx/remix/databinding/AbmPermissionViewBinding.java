/*
 * Binds the permission cover layout to a custom permission state view model. It sets the title and
 * body text, the permission button's text and click action, and the visibility of the root scroll
 * view. setPermissionsModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits under the lock, reads the model's values once and
 * pushes them to the views. Visibility follows the model's hasPermission stream passed through an
 * inversion helper. The button's click goes through one reused Runnable that calls the model.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel;

public class AbmPermissionViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts here. Only the warning bar and the image are found by id, in slots 4 and
     * 5; slots 0 to 3 come from tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.warning_bar, 4);
        sViewsWithIds.put(R.id.no_access_image, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView abmNoPermissionBody;
    @NonNull
    public final android.widget.TextView abmNoPermissionTitle;
    /**
     * The root view is private because only its visibility is bound, and only inside this class.
     */
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * Private because its text and click handler are set only from the model.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatButton permissionButton;
    @NonNull
    public final android.widget.ImageView noAccessImage;
    @NonNull
    public final android.widget.FrameLayout warningBar;
    // variables
    @Nullable
    private ICustomPermissionStateViewModel mPermissionsModel;
    // listeners
    private RunnableImpl mPermissionsModelOnPermissionCoverButtonTappedJavaLangRunnable;
    // dirty flags
    private long mDirtyFlags = -1L;

    public AbmPermissionViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: scroll view 0, title 1, body 2, button 3, warning bar 4, image 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.abmNoPermissionBody = (android.widget.TextView) bindings[2];
        // Views found by tag have that tag cleared once they are mapped.
        this.abmNoPermissionBody.setTag(null);
        this.abmNoPermissionTitle = (android.widget.TextView) bindings[1];
        this.abmNoPermissionTitle.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.permissionButton = (android.support.v7.widget.AppCompatButton) bindings[3];
        this.permissionButton.setTag(null);
        this.noAccessImage = (android.widget.ImageView) bindings[5];
        this.warningBar = (android.widget.FrameLayout) bindings[4];
        setRootTag(root);
        // Forces a first pass, so text and visibility are pushed even before a model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, yet it still triggers a full bind because
                // executeBindings tests both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 22 is accepted; other ids return false and change nothing.
            if (22 == variableId) {
                setPermissionsModel((ICustomPermissionStateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPermissionsModel(@Nullable ICustomPermissionStateViewModel PermissionsModel) {
        this.mPermissionsModel = PermissionsModel;
        synchronized(this) {
            // Example: after construction the flags are 0x2. Assigning a model makes them 0x3, so
            // the next pass rebinds every view from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public ICustomPermissionStateViewModel getPermissionsModel() {
        return mPermissionsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were given to the super constructor; the Rx observables are handed
        // to binding adapters instead of being tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so bits set by a setter during
            // this pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.String> permissionsModelPermissionActionButtonText = null;
        java.lang.String permissionsModelTitle = null;
        java.lang.Runnable permissionsModelOnPermissionCoverButtonTappedJavaLangRunnable = null;
        rx.Observable<java.lang.Boolean> permissionsModelHasPermission = null;
        java.lang.String permissionsModelBody = null;
        rx.Observable<java.lang.Boolean> bindingHelpersInvertPermissionsModelHasPermission = null;

        // model
        lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel permissionsModel = mPermissionsModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every local value stays null, so both texts, the button text, the
            // click handler and the inverted visibility input all receive null.
            if (permissionsModel != null) {
                // read permissionsModel.permissionActionButtonText
                permissionsModelPermissionActionButtonText = permissionsModel.permissionActionButtonText();
                // read permissionsModel.title
                permissionsModelTitle = permissionsModel.title();
                if (mPermissionsModelOnPermissionCoverButtonTappedJavaLangRunnable == null) {
                    mPermissionsModelOnPermissionCoverButtonTappedJavaLangRunnable = new RunnableImpl();
                }
                // RunnableImpl(permissionsModel).onPermissionCoverButtonTapped()
                permissionsModelOnPermissionCoverButtonTappedJavaLangRunnable = mPermissionsModelOnPermissionCoverButtonTappedJavaLangRunnable.setValue(permissionsModel);
                // read permissionsModel.hasPermission
                permissionsModelHasPermission = permissionsModel.hasPermission();
                // read permissionsModel.body
                permissionsModelBody = permissionsModel.body();
            }
            // the cover stays visible only while the permission is missing
            bindingHelpersInvertPermissionsModelHasPermission = com.fenterex.util.BindingHelpers.invert(permissionsModelHasPermission);
        }
        // All five view bindings are reapplied together whenever either bit was set; no view has
        // its own dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.abmNoPermissionBody, permissionsModelBody);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.abmNoPermissionTitle, permissionsModelTitle);
            // The inverted hasPermission stream controls the whole scroll view, not only the
            // warning bar.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.rootScrollView, bindingHelpersInvertPermissionsModelHasPermission);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.permissionButton, permissionsModelOnPermissionCoverButtonTappedJavaLangRunnable);
            // The button text arrives as an observable, so it goes through the project's text
            // adapter rather than TextViewBindingAdapter.
            com.fenterex.util.BindingAdapters.bindAndroidText(this.permissionButton, permissionsModelPermissionActionButtonText, false);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private ICustomPermissionStateViewModel value;
        public RunnableImpl setValue(ICustomPermissionStateViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener is produced without one.
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the tap to whichever model was set at the last bind.
            value.onPermissionCoverButtonTapped();
        }
    }
    /**
     * The inflate overloads without a component use DataBindingUtil's default one.
     */
    @NonNull
    public static AbmPermissionViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbmPermissionViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AbmPermissionViewBinding>inflate(inflater, lynx.remix.R.layout.abm_permission_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AbmPermissionViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbmPermissionViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the
        // result.
        return bind(inflater.inflate(lynx.remix.R.layout.abm_permission_view, null, false), bindingComponent);
    }
    @NonNull
    public static AbmPermissionViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbmPermissionViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of abm_permission_view, identified by this tag; otherwise a
        // RuntimeException reporting the actual tag is thrown.
        if (!"layout/abm_permission_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AbmPermissionViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): permissionsModel
        flag 1 (0x2L): null
    flag mapping end*/
}
