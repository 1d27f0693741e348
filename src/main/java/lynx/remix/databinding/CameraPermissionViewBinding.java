/*
 * Binds a camera permission cover to an ICustomPermissionStateViewModel, held as the permissions
 * model. The root layout's visibility follows the inverse of hasPermission. The title and body are
 * set from plain strings, and the action button gets an observable label and a tap that calls
 * onPermissionCoverButtonTapped. setPermissionsModel sets bit 0x1 of a dirty mask and asks for a
 * rebind. executeBindings takes and clears the mask under the instance lock and, when either bit
 * is set, pushes every value. The nested RunnableImpl is created once, reused, and carries the
 * model into the button's click.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel;

import rx.Observable;

public class CameraPermissionViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AppCompatButton actionButton;
    @NonNull
    private final TextView bodyText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @Nullable
    private ICustomPermissionStateViewModel mPermissionsModel;
    /**
     * Created on the first pass with a non-null model and kept, so later rebinds only change the
     * model it points at.
     */
    private RunnableImpl mPermissionsModelOnPermissionCoverButtonTappedAndroidViewViewOnClick;

    static {
        sIncludes = null;
        // No view is looked up by id; the root, title, body and button are mapped by positions 0
        // to 3.
        sViewsWithIds = null;
    }
    /**
     * Every bit starts set, so a pass is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CameraPermissionViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.bodyText = (TextView) bindings[2];
        this.bodyText.setTag(null);
        this.actionButton = (AppCompatButton) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CameraPermissionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CameraPermissionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CameraPermissionViewBinding>inflate(inflater, lynx.remix.R.layout.camera_permission_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CameraPermissionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CameraPermissionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view gets no parent layout params; bind
        // then checks the root tag.
        return bind(inflater.inflate(lynx.remix.R.layout.camera_permission_view, null, false), bindingComponent);
    }

    @NonNull
    public static CameraPermissionViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CameraPermissionViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected here, before the constructor casts the mapped
        // views.
        if (!"layout/camera_permission_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CameraPermissionViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Leaves only bit 0x2, which still satisfies the 0x3 checks, so every view is
                // rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted, not 20 as in the other bindings here. Passing the model under
        // any other id returns false and leaves the field unchanged.
        if (22 == variableId) {
            setPermissionsModel((ICustomPermissionStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPermissionsModel(@Nullable ICustomPermissionStateViewModel PermissionsModel) {
        // Writes the field, then flags bit 0x1 under the lock. It notifies id 22, matching
        // setVariable, and schedules a rebind.
        this.mPermissionsModel = PermissionsModel;
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a model set during this pass marks a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ICustomPermissionStateViewModel permissionsModel = mPermissionsModel;
        Observable<String> permissionsModelPermissionActionButtonText = null;
        // Title and body are plain strings read once per pass, so a change made in the model later
        // shows only after another setPermissionsModel or invalidateAll. The button label, by
        // contrast, is an observable.
        String permissionsModelBody = null;
        Observable<Boolean> permissionsModelHasPermission = null;
        Observable<Boolean> methodInvertedBinding = null;
        RunnableImpl permissionsModelOnPermissionCoverButtonTappedAndroidViewViewOnClick = null;
        String permissionsModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the texts, the button label, the click handler and
                // hasPermission all stay null.
                if (permissionsModel != null) {
                    // read permissionsModel.permissionActionButtonText
                    permissionsModelPermissionActionButtonText = permissionsModel.permissionActionButtonText();
                    // read permissionsModel.title
                    permissionsModelTitle = permissionsModel.title();
                    // read permissionsModel::onPermissionCoverButtonTapped
                    permissionsModelOnPermissionCoverButtonTappedAndroidViewViewOnClick = ((mPermissionsModelOnPermissionCoverButtonTappedAndroidViewViewOnClick == null) ? (mPermissionsModelOnPermissionCoverButtonTappedAndroidViewViewOnClick = new RunnableImpl()) : mPermissionsModelOnPermissionCoverButtonTappedAndroidViewViewOnClick).setValue(permissionsModel);
                    // read permissionsModel.hasPermission()
                    permissionsModelHasPermission = permissionsModel.hasPermission();
                    // read permissionsModel.body
                    permissionsModelBody = permissionsModel.body();
                }
                // This runs even for a null model, so invert is then given null; the result, not
                // hasPermission itself, drives the root's visibility.
                methodInvertedBinding = BindingHelpers.invert(permissionsModelHasPermission);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindAndroidVisibility(this.rootLayout, methodInvertedBinding);
                TextViewBindingAdapter.setText(this.titleText, permissionsModelTitle);
                TextViewBindingAdapter.setText(this.bodyText, permissionsModelBody);
                BindingAdapters.bindAndroidOnClick(this.actionButton, permissionsModelOnPermissionCoverButtonTappedAndroidViewViewOnClick);
                BindingAdapters.bindAndroidText(this.actionButton, permissionsModelPermissionActionButtonText, false);
        }
    }

    public static class RunnableImpl implements Runnable {
        private ICustomPermissionStateViewModel value;
        public RunnableImpl setValue(ICustomPermissionStateViewModel value) {
            this.value = value;
            // Returns null for a null model, so the button gets no handler instead of one that
            // would dereference null in run.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls whichever model setValue last stored, which is the one bound in the latest
            // pass.
            this.value.onPermissionCoverButtonTapped();
        }
    }
}
