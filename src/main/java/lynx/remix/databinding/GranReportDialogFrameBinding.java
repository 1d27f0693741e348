/*
 * Hosts two included child bindings, a portrait and a landscape report dialog layout, inside one
 * frame and gives both the same report dialog model. Setting the model marks bit 0x4. The next
 * executeBindings passes the model to both children when that bit or the full-rebind bit is set,
 * then always runs each child's pending bindings. Invalidation, pending checks and the lifecycle
 * owner are forwarded to both children, and the children are also watched as local fields so that
 * their changes mark this binding dirty.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import lynx.remix.chat.vm.IReportDialogViewModel;

public class GranReportDialogFrameBinding extends ViewDataBinding {
    
    /**
     * Declares that the root at index 0 includes the portrait layout at binding index 1 and the
     * landscape layout at index 2, out of 3 slots in total.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, 
            new String[] {"dialog_kik_gran_report", "dialog_kik_gran_report_landscape"},
            new int[] {1, 2},
            new int[] {lynx.remix.R.layout.dialog_kik_gran_report,
                lynx.remix.R.layout.dialog_kik_gran_report_landscape});
    }
    
    private static final SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.FrameLayout granReportDialogFrameLayout;
    @Nullable
    public final DialogKikGranReportLandscapeBinding granReportLandscapeChild;
    @Nullable
    public final DialogKikGranReportBinding granReportPortraitChild;
    // variables
    @Nullable
    private IReportDialogViewModel mModel;
    private long mDirtyFlags = -1L;

    public GranReportDialogFrameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed local fields, ids 0 and 1, which onFieldChange maps to the
        // landscape and portrait children.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.granReportDialogFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.granReportDialogFrameLayout.setTag(null);
        this.granReportLandscapeChild = (DialogKikGranReportLandscapeBinding) bindings[2];
        // Each child is registered as contained in this binding right after it is taken from the
        // mapped array.
        setContainedBinding(this.granReportLandscapeChild);
        this.granReportPortraitChild = (DialogKikGranReportBinding) bindings[1];
        setContainedBinding(this.granReportPortraitChild);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also invalidates both children, so one call rebinds the whole dialog in either orientation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        granReportPortraitChild.invalidateAll();
        granReportLandscapeChild.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either child has work waiting. The children are checked only once
     * this binding's own flags are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (granReportPortraitChild.hasPendingBindings()) {
            return true;
        }
        if (granReportLandscapeChild.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IReportDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x4. executeBindings tests mask 0xc, so flags of 0x4 give 0x4 & 0xc = 0x4, and
     * both children receive the new model.
     */
    public void setModel(@Nullable IReportDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IReportDialogViewModel getModel() {
        return mModel;
    }

    /**
     * Hands the owner to both children after the base class has taken it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.granReportPortraitChild.setLifecycleOwner(lifecycleOwner);
        this.granReportLandscapeChild.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the landscape child and 1 is the portrait child, matching the two ids
        // reserved in the constructor. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGranReportLandscapeChild((DialogKikGranReportLandscapeBinding) object, fieldId);
            case 1 :
                return onChangeGranReportPortraitChild((DialogKikGranReportBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it sets bit 0x1 and returns true, and other field ids are ignored.
     * The portrait handler below does the same with bit 0x2.
     */
    private boolean onChangeGranReportLandscapeChild(DialogKikGranReportLandscapeBinding GranReportLandscapeChild, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGranReportPortraitChild(DialogKikGranReportBinding GranReportPortraitChild, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IReportDialogViewModel model = mModel;
        // Bits 0x1 and 0x2 from the children fall outside mask 0xc, so a child change alone does
        // not reassign the model. The pass still runs both children's bindings below.
        if ((dirtyFlags & 0xcL) != 0) {

            granReportLandscapeChild.setModel(model);
            granReportPortraitChild.setModel(model);
        }
        // Runs on every pass regardless of flags, so each child flushes its own pending work
        // whenever this binding executes, portrait first.
        executeBindingsOn(granReportPortraitChild);
        executeBindingsOn(granReportLandscapeChild);
    }
    @NonNull
    public static GranReportDialogFrameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return GranReportDialogFrameBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GranReportDialogFrameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GranReportDialogFrameBinding>inflate(inflater, lynx.remix.R.layout.gran_report_dialog_frame, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GranReportDialogFrameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return GranReportDialogFrameBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GranReportDialogFrameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.gran_report_dialog_frame, null, false), bindingComponent);
    }
    @NonNull
    public static GranReportDialogFrameBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GranReportDialogFrameBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/gran_report_dialog_frame_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GranReportDialogFrameBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): granReportLandscapeChild
        flag 1 (0x2L): granReportPortraitChild
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
