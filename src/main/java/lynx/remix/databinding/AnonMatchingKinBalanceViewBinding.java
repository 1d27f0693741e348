/*
 * Wraps the anon matching kin balance layout and exposes its icon, spinner and balance text views.
 * The static inflate and bind methods create an instance after checking the root view's layout
 * tag. The constructor pulls four slots from the view tree and then requests a rebind. An
 * IOneToOneMatchingV3ViewModel can be stored and read back, but executeBindings only clears the
 * dirty mask, so no view here takes values from it.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import lynx.remix.R;
import lynx.remix.chat.vm.conversations.IOneToOneMatchingV3ViewModel;
import lynx.remix.widget.RobotoTextView;

public class AnonMatchingKinBalanceViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 3 of the four-slot array. Slot 0 is the root layout, which is
        // located by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kin_balance_icon, 1);
        sViewsWithIds.put(R.id.rotating_spinner, 2);
        sViewsWithIds.put(R.id.kin_balance_field, 3);
    }
    // views
    @NonNull
    public final RobotoTextView kinBalanceField;
    @NonNull
    public final ImageView kinBalanceIcon;
    // variables
    @Nullable
    private IOneToOneMatchingV3ViewModel mModel;
    /**
     * Starts with every bit set, so hasPendingBindings returns true until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final CircularProgressView rotatingSpinner;

    public AnonMatchingKinBalanceViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 4 matches the root plus the three ids registered above. Only the root
        // is found by its tag, so it is the only view whose tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.kinBalanceField = (RobotoTextView) bindings[3];
        this.kinBalanceIcon = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rotatingSpinner = (CircularProgressView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x2. The next executeBindings pass clears that bit,
                // and it is read by nothing else.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 20 is accepted, and the value is cast to IOneToOneMatchingV3ViewModel. Other ids
        // return false.
        if (20 == variableId) {
            setModel((IOneToOneMatchingV3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IOneToOneMatchingV3ViewModel Model) {
        // Only stores the reference. Unlike a call that sets a dirty bit, it does not touch
        // mDirtyFlags or request a rebind.
        this.mModel = Model;
    }
    @Nullable
    public IOneToOneMatchingV3ViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. The copied value is not used for any view
        // update afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AnonMatchingKinBalanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingKinBalanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AnonMatchingKinBalanceViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, lynx.remix.R.layout.anon_matching_kin_balance_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AnonMatchingKinBalanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingKinBalanceViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes the view through bind and its
        // tag check.
        return bind(inflater.inflate(lynx.remix.R.layout.anon_matching_kin_balance_view, null, false), bindingComponent);
    }
    @NonNull
    public static AnonMatchingKinBalanceViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingKinBalanceViewBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/anon_matching_kin_balance_view_0" is accepted.
        // Anything else throws a RuntimeException that includes the tag it found.
        if (!"layout/anon_matching_kin_balance_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnonMatchingKinBalanceViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the super call passes 0, so there is never a
        // change to report.
        return false;
    }
}
