/*
 * Binds a dialog layout, whose only view is a validateable input, to an
 * IValidateableInputEditorViewModel. Setting the model or invalidating marks dirty bits and
 * requests a rebind. executeBindings takes and clears those bits under the lock. It then reads the
 * validator, the modifier, and the error and message observables, and derives an input type from
 * whether new lines are allowed. Finally it pushes all of these into the input view. Instances
 * come from the static inflate and bind factories.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.chat.vm.chats.profile.IValidateableInputEditorViewModel;

public class LayoutValidateableInputEditorDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 records a model change and bit 0x2 a full refresh. The constructor replaces the
     * initial -1 through invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ValidateableInputView editInput;

    public LayoutValidateableInputEditorDialogBinding(
            @NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // There is one slot: the input view is itself the layout root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1,sIncludes, sViewsWithIds);
        this.editInput = (ValidateableInputView) bindings[0];
        this.editInput.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the input is configured even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces pending bits with 0x2. Since executeBindings tests the 0x3 mask, this
                // forces the same full pass that a model change does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock keeps this check consistent with writes from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is taken. Another id returns false with no change, and an object of
        // the wrong type makes the cast throw.
        if (20 == variableId) {
            setModel((IValidateableInputEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IValidateableInputEditorViewModel Model) {
        // Null is allowed. The following pass then hands null to every setter and adapter on the
        // input.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IValidateableInputEditorViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a rebind follows only setModel or invalidateAll.
        return false;
    }

    @Nullable
    private IValidateableInputEditorViewModel mModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared in one locked step. Bits set by a later setModel
            // survive and trigger another pass.
            mDirtyFlags = 0;
        }
        lynx.remix.chat.view.AbstractValidateableInputView.InputValidator modelInputValidator = null;
        rx.Observable<java.lang.Boolean> modelIsNewLinesAllowed = null;
        rx.Observable<java.lang.Boolean> modelIsErrored = null;
        rx.Observable<java.lang.String> modelErrorMessage = null;
        rx.Observable<java.lang.String> modelHelperMessage = null;
        lynx.remix.chat.view.AbstractValidateableInputView.InputModifier modelInputModifier = null;
        lynx.remix.chat.vm.chats.profile.IValidateableInputEditorViewModel model = mModel;
        rx.Observable<java.lang.Integer> inputTypeCalc1 = null;

        // Example: after setModel, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so every value
        // below is read and bound again.
        if (((dirtyFlags & 0x3L) != 0)) {



                // With a null model all six reads are skipped and their locals stay null. The
                // mapBoolean call below still runs, receiving a null observable.
                if (model != null) {
                    // read model.inputValidator()
                    modelInputValidator = model.inputValidator();
                    // read model.isNewLinesAllowed()
                    modelIsNewLinesAllowed = model.isNewLinesAllowed();
                    // read model.helperMessage()
                    modelHelperMessage = model.helperMessage();
                    // read model.errorMessage()
                    modelErrorMessage = model.errorMessage();
                    // read model.inputModifier()
                    modelInputModifier = model.inputModifier();
                    // read model.isErrored()
                    modelIsErrored = model.isErrored();
                }


                // input type depends on whether new lines are allowed
                inputTypeCalc1 = com.fenterex.util.BindingHelpers.mapBoolean(modelIsNewLinesAllowed, 1, 64);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The modifier and the validator are set through the view's own setters rather than
            // through adapters, and with a null model both setters receive null.
            this.editInput.setInputModifier(modelInputModifier);
            // The error state and the error message are two separate bindings, fed by isErrored
            // and errorMessage respectively.
            lynx.remix.chat.view.AbstractValidateableInputView.bindErrorState(this.editInput, modelIsErrored);
            lynx.remix.chat.view.AbstractValidateableInputView.bindErrorUpdate(this.editInput, modelErrorMessage);
            // The single helper message observable is handed to three adapters, for neutral,
            // progress and success text.
            lynx.remix.chat.view.AbstractValidateableInputView.bindNeutralTextUpdate(this.editInput, modelHelperMessage);
            lynx.remix.chat.view.AbstractValidateableInputView.bindProgressTextUpdate(this.editInput, modelHelperMessage);
            lynx.remix.chat.view.AbstractValidateableInputView.bindSuccessTextUpdate(this.editInput, modelHelperMessage);
            this.editInput.setValidator(modelInputValidator);
            // The input type comes from mapBoolean's mapping of the new-lines flag onto the two
            // values it was given. The trailing false is passed to the adapter unchanged.
            lynx.remix.chat.view.AbstractValidateableInputView.bindTextInputType(this.editInput, inputTypeCalc1, false);
        }
    }

    @NonNull
    public static LayoutValidateableInputEditorDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutValidateableInputEditorDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutValidateableInputEditorDialogBinding>inflate(inflater, lynx.remix.R.layout.layout_validateable_input_editor_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutValidateableInputEditorDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutValidateableInputEditorDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then checks the tag and wraps the view through bind.
        return bind(inflater.inflate(lynx.remix.R.layout.layout_validateable_input_editor_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutValidateableInputEditorDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutValidateableInputEditorDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw a RuntimeException that includes the
        // tag found.
        if (!"layout/layout_validateable_input_editor_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutValidateableInputEditorDialogBinding(bindingComponent, view);
    }
}
