/*
 * Binds a single radio option row to an IDialogRadioOptionViewModel. The text comes from text(),
 * the radio button's checked state from the checked() Observable, and a click anywhere on the row
 * runs optionChecked. setModel or invalidateAll marks mDirtyFlags and requests a rebind;
 * executeBindings clears the flags and pushes the model's values into the three views. A single
 * Runnable per binding is reused across passes and repointed at the current model.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogRadioOptionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final android.widget.LinearLayout optionLayout;
    @NonNull
    private final lynx.remix.widget.RobotoTextView textView;
    @NonNull
    private final android.widget.RadioButton radioButton;
    // variables
    @Nullable
    private lynx.remix.chat.vm.IDialogRadioOptionViewModel model;
    // listeners
    private RunnableImpl mModelOptionCheckedAndroidViewViewOnClickListener;
    // 0x1: model changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public DialogRadioOptionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped: index 0 is the root row, 1 the text and 2 the radio button. The
        // casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.optionLayout = (android.widget.LinearLayout) bindings[0];
        this.optionLayout.setTag(null);
        this.textView = (lynx.remix.widget.RobotoTextView) bindings[1];
        this.textView.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[2];
        this.radioButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; with no model set, the adapters receive a null text,
        // Observable and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This replaces the flags rather than ORing them. executeBindings checks 0x1 and
                // 0x2 with one mask, so the result is a full rebind either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is accepted; other ids return false and leave the model unchanged. An object
        // of another type throws ClassCastException from the cast.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.IDialogRadioOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.IDialogRadioOptionViewModel Model) {
        // The model is stored before the dirty bit is set, so the queued rebind sees the new
        // model.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.IDialogRadioOptionViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock, so a setModel landing after this point schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelText = null;
        rx.Observable<java.lang.Boolean> modelChecked = null;
        lynx.remix.chat.vm.IDialogRadioOptionViewModel model = this.model;
        RunnableImpl mModelOptionCheckedAndroidViewViewOnClickListener = null;

        // Either bit rebinds all three views. Example: flags are 0x2 after construction and 0x3
        // after setModel; both give a nonzero result under 0x3.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // The Runnable is created on the first pass with a model and kept in the
                    // field. setValue repoints it and yields null when the model is null.
                    mModelOptionCheckedAndroidViewViewOnClickListener = ((this.mModelOptionCheckedAndroidViewViewOnClickListener == null) ? (this.mModelOptionCheckedAndroidViewViewOnClickListener = new RunnableImpl()) : this.mModelOptionCheckedAndroidViewViewOnClickListener).setValue(model);
                    modelChecked = model.checked();
                    modelText = model.text();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The click target is the whole row, not only the radio button.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.optionLayout, mModelOptionCheckedAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelText);
            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.radioButton, modelChecked);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable{
        private lynx.remix.chat.vm.IDialogRadioOptionViewModel value;
        public RunnableImpl setValue(lynx.remix.chat.vm.IDialogRadioOptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls optionChecked on the model from the latest setValue.
            this.value.optionChecked();
        }
    }

    @NonNull
    public static DialogRadioOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogRadioOptionBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRadioOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogRadioOptionBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, lynx.remix.R.layout.dialog_radio_option, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogRadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogRadioOptionBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRadioOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(lynx.remix.R.layout.dialog_radio_option, null, false), bindingComponent);
    }
    @NonNull
    public static DialogRadioOptionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRadioOptionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag and reports the tag it found.
        if (!"layout/dialog_radio_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRadioOptionBinding(bindingComponent, view);
    }
}
