/*
 * Connects a group tipping screen to an IGroupTippingViewModel: a top bar with an included back
 * button, an included admin selection list, a Kin slider input and an included confirm button bar.
 * setModel marks the model dirty. executeBindings then splits the model into its admin list,
 * button bar and input sub-models, hands the first two to the child bindings, and binds the
 * input's balance, maximum, messages and validator onto the slider view. The three child bindings
 * share this binding's lifecycle owner and invalidation, and they are executed at the end of every
 * pass. dirtyFlags, synchronized on the binding, holds one bit for each child, one for the model
 * and one for full invalidation.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.math.BigDecimal;

import lynx.remix.R;
import lynx.remix.chat.view.AbstractValidateableInputView;
import lynx.remix.chat.view.KinTippingSliderInputView;
import lynx.remix.chat.vm.tipping.IGroupTippingInputViewModel;
import lynx.remix.chat.vm.tipping.IGroupTippingViewModel;
import lynx.remix.chat.vm.tipping.ITippingConfirmButtonBarViewModel;
import lynx.remix.chat.vm.tipping.list.IAdminsGroupTippingViewModel;

import rx.Observable;

public class GroupTippingFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The size 8 matches the mapBindings call. Slot 0 (the root) includes the admin select
        // layout at slot 5 and the button bar at slot 6, and slot 1 (the top bar) includes the
        // back button at slot 4.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"tipping_admin_select_layout", "tipping_button_slider_bar_layout"}, new int[]{5, 6}, new int[]{R.layout.tipping_admin_select_layout, R.layout.tipping_button_slider_bar_layout});
        includedLayouts.setIncludes(1, new String[]{"kik_back_button"}, new int[]{4}, new int[]{R.layout.kik_back_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // These two views have ids but no expressions. They fill slots 7 and 3, completing slots 0
        // to 7.
        sparseIntArray.put(R.id.view_expander_top, 7);
        sparseIntArray.put(R.id.topbar_divider, 3);
    }

    @Nullable
    public final TippingAdminSelectLayoutBinding adminSelectLayout;
    /**
     * Bits: 1 is adminSelectLayout, 2 is tippingButtonBar, 4 is topbarBackButton, 8 is the model
     * and 16 is invalidate-all. The value of -1 is replaced by 16 in the constructor.
     */
    private long dirtyFlags = -1;
    @Nullable
    private IGroupTippingViewModel model;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    public final TippingButtonSliderBarLayoutBinding tippingButtonBar;
    @NonNull
    public final KinTippingSliderInputView tippingInput;
    @NonNull
    public final RelativeLayout topbar;
    @Nullable
    public final KikBackButtonBinding topbarBackButton;
    @Nullable
    public final View topbarDivider;
    @NonNull
    public final View viewExpanderTop;

    public GroupTippingFragmentBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Reserves three local fields, ids 0 to 2, which onFieldChange maps to the three included
        // bindings.
        super(component, root, 3);
        IncludedLayouts includedLayouts = includes;
        Object[] bindingComponent = mapBindings(component, root, 8, includedLayouts, viewsWithIds);
        adminSelectLayout = (TippingAdminSelectLayoutBinding)bindingComponent[5];
        // setContainedBinding links each included binding to this one as its parent. It is
        // repeated for the other two included bindings.
        setContainedBinding(adminSelectLayout);
        rootLayout = (ConstraintLayout)bindingComponent[0];
        rootLayout.setTag(null);
        tippingButtonBar = (TippingButtonSliderBarLayoutBinding)bindingComponent[6];
        setContainedBinding(tippingButtonBar);
        tippingInput = (KinTippingSliderInputView)bindingComponent[2];
        tippingInput.setTag(null);
        topbar = (RelativeLayout)bindingComponent[1];
        topbar.setTag(null);
        topbarBackButton = (KikBackButtonBinding)bindingComponent[4];
        setContainedBinding(topbarBackButton);
        // The divider and the expander keep their tags because they were found by id rather than
        // by tag.
        topbarDivider = (View)bindingComponent[3];
        viewExpanderTop = (View)bindingComponent[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 16, which passes the 0x18 test in executeBindings and
            // forces every value to be reloaded.
            this.dirtyFlags = 16L;
        }

        // The children are invalidated too, so a full rebind here also fully rebinds the back
        // button, the admin list and the button bar.
        this.topbarBackButton.invalidateAll();
        this.adminSelectLayout.invalidateAll();
        this.tippingButtonBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in any child counts as pending for this binding. The children are checked
        // only after this binding's own flags are zero.
        if (this.topbarBackButton.hasPendingBindings()) {
            return true;
        } else if (this.adminSelectLayout.hasPendingBindings()) {
            return true;
        } else if (this.tippingButtonBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the variable id for model. Any other id returns false and leaves the binding
        // unchanged.
        if (20 == variableId) {
            this.setModel((IGroupTippingViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable IGroupTippingViewModel model) {
        this.model = model;
        synchronized(this) {
            // OR keeps other pending bits. For example, 16 | 8 = 24 right after construction, and
            // 24 & 0x18 = 24.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IGroupTippingViewModel getModel() {
        return this.model;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is pushed to all three children so they observe with the same owner
        // as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.topbarBackButton.setLifecycleOwner(lifecycleOwner);
        this.adminSelectLayout.setLifecycleOwner(lifecycleOwner);
        this.tippingButtonBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Routes a change by local field id: 0 is the admin list, 1 is the button bar and 2 is the
        // back button. An unknown id reports no change.
        switch(localFieldId) {
            case 0:
                changed = this.onChangeAdminSelectLayout((TippingAdminSelectLayoutBinding)object, fieldId);
                break;
            case 1:
                changed = this.onChangeTippingButtonBar((TippingButtonSliderBarLayoutBinding)object, fieldId);
                break;
            case 2:
                changed = this.onChangeTopbarBackButton((KikBackButtonBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeAdminSelectLayout(TippingAdminSelectLayoutBinding localFieldId, int object) {
        boolean handled;
        // Reacts only when the int argument is 0, the library's id for a change to the whole
        // object. It then sets bit 1, and the two handlers below set bits 2 and 4 the same way.
        if (object != 0) {
            handled = false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            handled = true;
        }

        return handled;
    }

    private boolean onChangeTippingButtonBar(TippingButtonSliderBarLayoutBinding localFieldId, int object) {
        boolean handled;
        if (object != 0) {
            handled = false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            handled = true;
        }

        return handled;
    }

    private boolean onChangeTopbarBackButton(KikBackButtonBinding localFieldId, int object) {
        boolean handled;
        if (object != 0) {
            handled = false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            handled = true;
        }

        return handled;
    }

    protected void executeBindings() {
        Observable<String> modelGetTippingInputViewModelSuccessMessageJavaLangStringAndroidDatabindingObservableFieldStringAndroidDatabindingObservableNullableString = null;
        Observable<String> modelGetTippingInputViewModelErrorMessageJavaLangStringAndroidDatabindingObservableFieldStringAndroidDatabindingObservableNullableString = null;
        Observable<String> modelGetTippingInputViewModelNeutralMessageJavaLangStringAndroidDatabindingObservableFieldStringAndroidDatabindingObservableNullableString = null;
        AbstractValidateableInputView.InputValidator modelGetTippingInputViewModelInputValidatorCharSequence$AbstractValidateableInputViewInputValidator = null;
        Observable<BigDecimal> modelGetTippingInputViewModelMaxValueBigDecimalAndroidDatabindingObservableFieldBigDecimalAndroidDatabindingObservableNullableBigDecimal = null;
        Observable<BigDecimal> modelGetTippingInputViewModelKinBalanceBigDecimalAndroidDatabindingObservableFieldBigDecimalAndroidDatabindingObservableNullableBigDecimal = null;
        long dirtyFlags = 0L;
        // Snapshots and clears the flags under the lock, so a setModel during the pass schedules a
        // new pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        IGroupTippingInputViewModel tippingInputViewModel = null;
        IGroupTippingViewModel modelIGroupTippingInputViewModel = this.model;
        IAdminsGroupTippingViewModel modelGetAdminsGroupTippingViewModelIListViewModelIAdminGroupMemberViewModel = null;
        ITippingConfirmButtonBarViewModel tippingButtonBarViewModel = null;
        // 0x18 is 24, which is bit 8 (model) plus bit 16 (invalidate-all). When only a child bit
        // such as 1 is set, 1 & 0x18 = 0, so nothing is re-read here and only the child executions
        // at the end run.
        if ((dirtyFlags & 0x18L) != 0L) {
            // A null model leaves all three sub-models null, and the children then receive null
            // models.
            if (modelIGroupTippingInputViewModel != null) {
                tippingInputViewModel = modelIGroupTippingInputViewModel.getTippingInputViewModel();
                tippingButtonBarViewModel = modelIGroupTippingInputViewModel.getTippingConfirmInputViewModel();
                modelGetAdminsGroupTippingViewModelIListViewModelIAdminGroupMemberViewModel = modelIGroupTippingInputViewModel.getAdminsGroupTippingViewModel();
            }

            // The six input values are read only when the model supplied an input sub-model.
            // Otherwise the slider is bound to nulls.
            if (tippingInputViewModel != null) {
                modelGetTippingInputViewModelKinBalanceBigDecimalAndroidDatabindingObservableFieldBigDecimalAndroidDatabindingObservableNullableBigDecimal = tippingInputViewModel.getKinBalance();
                modelGetTippingInputViewModelErrorMessageJavaLangStringAndroidDatabindingObservableFieldStringAndroidDatabindingObservableNullableString = tippingInputViewModel.getErrorMessage();
                modelGetTippingInputViewModelNeutralMessageJavaLangStringAndroidDatabindingObservableFieldStringAndroidDatabindingObservableNullableString = tippingInputViewModel.getNeutralMessage();
                modelGetTippingInputViewModelMaxValueBigDecimalAndroidDatabindingObservableFieldBigDecimalAndroidDatabindingObservableNullableBigDecimal = tippingInputViewModel.getMaxValue();
                modelGetTippingInputViewModelInputValidatorCharSequence$AbstractValidateableInputViewInputValidator = tippingInputViewModel.getInputValidator();
                modelGetTippingInputViewModelSuccessMessageJavaLangStringAndroidDatabindingObservableFieldStringAndroidDatabindingObservableNullableString = tippingInputViewModel.getSuccessMessage();
            }
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            // The sub-models are handed to the child bindings, whose own setModel calls mark them
            // dirty for the executeBindingsOn calls at the end.
            this.adminSelectLayout.setModel(modelGetAdminsGroupTippingViewModelIListViewModelIAdminGroupMemberViewModel);
            this.tippingButtonBar.setModel(tippingButtonBarViewModel);
            KinTippingSliderInputView.bindKinBalance(this.tippingInput, modelGetTippingInputViewModelKinBalanceBigDecimalAndroidDatabindingObservableFieldBigDecimalAndroidDatabindingObservableNullableBigDecimal);
            KinTippingSliderInputView.bindSliderMaxValue(this.tippingInput, modelGetTippingInputViewModelMaxValueBigDecimalAndroidDatabindingObservableFieldBigDecimalAndroidDatabindingObservableNullableBigDecimal);
            AbstractValidateableInputView.bindErrorUpdate(this.tippingInput, modelGetTippingInputViewModelErrorMessageJavaLangStringAndroidDatabindingObservableFieldStringAndroidDatabindingObservableNullableString);
            AbstractValidateableInputView.bindSuccessTextUpdate(this.tippingInput, modelGetTippingInputViewModelSuccessMessageJavaLangStringAndroidDatabindingObservableFieldStringAndroidDatabindingObservableNullableString);
            AbstractValidateableInputView.bindNeutralTextUpdate(this.tippingInput, modelGetTippingInputViewModelNeutralMessageJavaLangStringAndroidDatabindingObservableFieldStringAndroidDatabindingObservableNullableString);
            // The validator is set directly on the view rather than through a static binding
            // helper like the other slider properties.
            this.tippingInput.setValidator(modelGetTippingInputViewModelInputValidatorCharSequence$AbstractValidateableInputViewInputValidator);
        }

        // Runs on every pass regardless of the mask, so changes pending in a child are applied
        // together with the parent's. The order is back button, admin list, then button bar.
        this.executeBindingsOn(this.topbarBackButton);
        this.executeBindingsOn(this.adminSelectLayout);
        this.executeBindingsOn(this.tippingButtonBar);
    }

    @NonNull
    public static GroupTippingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupTippingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.group_tipping_fragment, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static GroupTippingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupTippingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GroupTippingFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.group_tipping_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GroupTippingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupTippingFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root of group_tipping_fragment. Any other tag, including null, throws
        // with the tag it found.
        if (!"layout/group_tipping_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new GroupTippingFragmentBinding(bindingComponent, view);
    }
}
