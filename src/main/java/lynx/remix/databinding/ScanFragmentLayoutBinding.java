/*
 * Connects the scan screen's inflated view tree to typed fields and passes a permission view-model
 * into an included camera-permission binding. The constructor sorts the views into a ten-slot
 * array using the include table and the id table, then marks everything dirty. setPermissionModel
 * sets bit 1 in mDirtyFlags and asks for a rebind. executeBindings later clears the flags under
 * the lock and, when bit 1 or bit 2 was set, hands the model to the included binding before
 * running that binding's own pending work. The static inflate and bind methods create instances,
 * and bind rejects any view that lacks the expected layout tag.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel;
import lynx.remix.scan.widget.ScannerViewFinder;

public class ScanFragmentLayoutBinding extends ViewDataBinding {

    /**
     * Describes ten binding slots: slot 0 (the root) holds one include, the camera_permission_view
     * layout, which goes into slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 3 are absent because the
     * root and the include are located by other means.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 means permissionModel changed and bit value 2 means a full invalidation; -1
     * starts with every bit set, and the constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    public final FrameLayout animationContainer;
    public final TextView callToActionText;
    public final ImageView cameraBlurView;
    public final View cameraLockedErrorCover;
    private final FrameLayout mboundView0;
    private final CameraPermissionViewBinding mboundView3;
    public final FrameLayout scanContainer;
    public final View scanLoadingContainer;
    public final ImageView scanSnapshotHolder;
    public final ScannerViewFinder scanViewFinder;
    private ICustomPermissionStateViewModel permissionModel;

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"camera_permission_view"}, new int[]{3}, new int[]{R.layout.camera_permission_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_locked_error_cover, 1);
        sViewsWithIds.put(R.id.scan_loading_container, 2);
        sViewsWithIds.put(R.id.scan_container, 4);
        sViewsWithIds.put(R.id.camera_blur_view, 5);
        sViewsWithIds.put(R.id.scan_snapshot_holder, 6);
        sViewsWithIds.put(R.id.scan_view_finder, 7);
        sViewsWithIds.put(R.id.call_to_action_text, 8);
        sViewsWithIds.put(R.id.animation_container, 9);
    }

    public ScanFragmentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array indexes follow the slot numbers in the static tables, so bindings[9] is the view
        // whose id is animation_container.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.animationContainer = (FrameLayout) bindings[9];
        this.callToActionText = (TextView) bindings[8];
        this.cameraBlurView = (ImageView) bindings[5];
        this.cameraLockedErrorCover = (View) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that was used to locate the root during mapping; setRootTag below then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (CameraPermissionViewBinding) bindings[3];
        // Registers the included binding as a child of this one, so the parent tracks it as part
        // of this binding.
        setContainedBinding(this.mboundView3);
        this.scanContainer = (FrameLayout) bindings[4];
        this.scanLoadingContainer = (View) bindings[2];
        this.scanSnapshotHolder = (ImageView) bindings[6];
        this.scanViewFinder = (ScannerViewFinder) bindings[7];
        setRootTag(root);
        // Makes the first executeBindings pass push the model, still null at this point, into the
        // included binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it, which drops any pending bit 1; 2 by itself still
            // passes the (dirtyFlags & 3) check in executeBindings.
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated as well, so both layers rebind on the next pass.
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has dirty bits or when the included binding still has work
     * pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 21 is the only one accepted; any other id returns false so the caller knows
        // the value was not taken.
        if (21 == variableId) {
            setPermissionModel((ICustomPermissionStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPermissionModel(@Nullable ICustomPermissionStateViewModel permissionModel) {
        this.permissionModel = permissionModel;
        synchronized (this) {
            // OR-ing keeps bit 2 if a full invalidation is already pending.
            this.mDirtyFlags |= 1;
        }
        // Listeners for property 21 are notified before requestRebind schedules executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public ICustomPermissionStateViewModel getPermissionModel() {
        return this.permissionModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the pass sets fresh bits and requests another pass, so the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ICustomPermissionStateViewModel permissionModel = this.permissionModel;
        // Mask 3 covers both bits: flags of 1 (model set) or 2 (invalidateAll) both pass, while 0
        // skips the hand-off.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView3.setPermissionsModel(permissionModel);
        }
        // Runs the included binding's pending work on every pass, even when this binding had
        // nothing dirty.
        executeBindingsOn(this.mboundView3);
    }

    @NonNull
    public static ScanFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ScanFragmentLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.scan_fragment_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ScanFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root's layout tag.
        return bind(inflater.inflate(R.layout.scan_fragment_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ScanFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanFragmentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, or a null tag, throws.
        if ("layout/scan_fragment_layout_0".equals(view.getTag())) {
            return new ScanFragmentLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
