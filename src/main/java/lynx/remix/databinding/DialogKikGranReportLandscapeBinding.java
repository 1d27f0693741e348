/*
 * Binds a landscape report dialog layout to an IReportDialogViewModel: three option rows, each
 * with a text and a radio button, plus a history row with a text and a checkbox. setModel or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, reads every text, selection Observable and click handler from
 * the model, and pushes them into the views through the BindingAdapters helpers. Click handlers
 * are four small Runnable classes, each created once per binding and repointed at the current
 * model on every pass. The static inflate and bind methods create an instance, and bind first
 * checks the root view's tag.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogKikGranReportLandscapeBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id table, and every view below
     * is found only by its binding index.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    public final android.widget.CheckBox granReportCheckbox;
    @NonNull
    public final android.widget.LinearLayout granReportHistLayout;
    @NonNull
    public final lynx.remix.widget.RobotoTextView granReportHistoryText;
    @NonNull
    public final android.widget.LinearLayout granReportOption1Layout;
    @NonNull
    public final lynx.remix.widget.RobotoTextView granReportOption1Text;
    @NonNull
    public final android.widget.LinearLayout granReportOption2Layout;
    @NonNull
    public final lynx.remix.widget.RobotoTextView granReportOption2Text;
    @NonNull
    public final android.widget.LinearLayout granReportOption3Layout;
    @NonNull
    public final lynx.remix.widget.RobotoTextView granReportOption3Text;
    /**
     * Root ScrollView at index 0. It is used only in the constructor, to clear its tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.RadioButton option1RadioBtn;
    @NonNull
    public final android.widget.RadioButton option2RadioBtn;
    @NonNull
    public final android.widget.RadioButton option3RadioBtn;
    // variables
    @Nullable
    private lynx.remix.chat.vm.IReportDialogViewModel model;
    // listeners
    private RunnableImpl3 modelHistoryClickedAndroidViewViewOnClickListener;
    /**
     * Listener holders stay null until the first executeBindings pass with a non-null model
     * creates them. Later passes reuse the same objects and repoint them at the current model
     * instead of allocating new ones.
     */
    private RunnableImpl mModelOnAbuseOptionClickedAndroidViewViewOnClickListener;
    private RunnableImpl1 mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener;
    private RunnableImpl2 mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener;
    // 0x1: model changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to super is the count of observed fields, which matches onFieldChange always
     * returning false. mapBindings returns the 13 views by binding index: 1 to 3 are the option1
     * row (layout, text, radio), 4 to 6 option2, 7 to 9 option3, and 10 to 12 the history row
     * (layout, text, checkbox). The casts below depend on that order.
     */
    public DialogKikGranReportLandscapeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sparseIntArray);
        this.granReportCheckbox = (android.widget.CheckBox) bindings[12];
        // Each view's tag is cleared once its view has been picked up here.
        this.granReportCheckbox.setTag(null);
        this.granReportHistLayout = (android.widget.LinearLayout) bindings[10];
        this.granReportHistLayout.setTag(null);
        this.granReportHistoryText = (lynx.remix.widget.RobotoTextView) bindings[11];
        this.granReportHistoryText.setTag(null);
        this.granReportOption1Layout = (android.widget.LinearLayout) bindings[1];
        this.granReportOption1Layout.setTag(null);
        this.granReportOption1Text = (lynx.remix.widget.RobotoTextView) bindings[2];
        this.granReportOption1Text.setTag(null);
        this.granReportOption2Layout = (android.widget.LinearLayout) bindings[4];
        this.granReportOption2Layout.setTag(null);
        this.granReportOption2Text = (lynx.remix.widget.RobotoTextView) bindings[5];
        this.granReportOption2Text.setTag(null);
        this.granReportOption3Layout = (android.widget.LinearLayout) bindings[7];
        this.granReportOption3Layout.setTag(null);
        this.granReportOption3Text = (lynx.remix.widget.RobotoTextView) bindings[8];
        this.granReportOption3Text.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.option1RadioBtn = (android.widget.RadioButton) bindings[3];
        this.option1RadioBtn.setTag(null);
        this.option2RadioBtn = (android.widget.RadioButton) bindings[6];
        this.option2RadioBtn.setTag(null);
        this.option3RadioBtn = (android.widget.RadioButton) bindings[9];
        this.option3RadioBtn.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // full bind, so the views get the model's values, or nulls when no model is set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. A full rebind
                // still results because executeBindings tests both bits with one 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still due; executeBindings zeroes the field when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false and changes nothing. An
        // object of another type makes the cast throw ClassCastException.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.IReportDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.IReportDialogViewModel Model) {
        // The model is stored before the dirty bit is set, so the queued rebind reads the new
        // model. Example: after construction the flags are 0x2; setModel makes them 0x3, and the
        // next pass sees 0x3 & 0x3 != 0 and rebinds every view.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.IReportDialogViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here;
        // only setModel and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setModel arriving after this point sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model is null: texts, Observables and
        // listeners stay null. The history row stays visible because modelFromGroupPreview stays
        // false.
        boolean modelHistoryVisibilityBoolean = false;
        rx.Observable<java.lang.Boolean> modelSpamOrOffensiveSelected = null;
        rx.Observable<java.lang.Boolean> modelHistorySelected = null;
        java.lang.String modelOption1Text = null;
        // The field is read once, so the whole pass works from one model even if setModel runs
        // meanwhile.
        lynx.remix.chat.vm.IReportDialogViewModel model = this.model;
        RunnableImpl3 modelHistoryClickedAndroidViewViewOnClickListener2 = null;
        java.lang.String modelOption3Text = null;
        java.lang.String modelOption2Text = null;
        RunnableImpl mModelOnAbuseOptionClickedAndroidViewViewOnClickListener = null;
        RunnableImpl2 mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener2 = null;
        rx.Observable<java.lang.Boolean> modelAbuseSelected = null;
        rx.Observable<java.lang.Boolean> modelUnwantedSelected = null;
        java.lang.String modelHistoryText = null;
        boolean modelFromGroupPreview = false;
        RunnableImpl1 mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener2 = null;

        // Every bit this binding uses falls under 0x3, so any pending change rebinds all views;
        // there is no per-view tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    modelFromGroupPreview = model.fromGroupPreview();
                    // The ternary creates the Runnable on first use and stores it in the field;
                    // setValue then points it at the model and returns it. This local shadows the
                    // field of the same name, which is why the field is reached through this.
                    mModelOnAbuseOptionClickedAndroidViewViewOnClickListener = ((this.mModelOnAbuseOptionClickedAndroidViewViewOnClickListener == null) ? (this.mModelOnAbuseOptionClickedAndroidViewViewOnClickListener = new RunnableImpl()) : this.mModelOnAbuseOptionClickedAndroidViewViewOnClickListener).setValue(model);
                    mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener2 = ((mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener == null) ? (mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener = new RunnableImpl2()) : mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener).setValue(model);
                    modelSpamOrOffensiveSelected = model.spamOrOffensiveSelected();
                    modelUnwantedSelected = model.unwantedSelected();
                    modelAbuseSelected = model.abuseSelected();
                    modelOption2Text = model.option2Text();
                    mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener2 = ((mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener == null) ? (mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener = new RunnableImpl1()) : mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener).setValue(model);
                    modelHistoryText = model.historyText();
                    modelHistoryClickedAndroidViewViewOnClickListener2 = ((modelHistoryClickedAndroidViewViewOnClickListener == null) ? (modelHistoryClickedAndroidViewViewOnClickListener = new RunnableImpl3()) : modelHistoryClickedAndroidViewViewOnClickListener).setValue(model);
                    modelOption1Text = model.option1Text();
                    modelHistorySelected = model.historySelected();
                    modelOption3Text = model.option3Text();
                }


                // the history row is hidden for group previews
                modelHistoryVisibilityBoolean = !modelFromGroupPreview;
        }
        // Same mask as the read step, so views are written in the same pass in which their values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.granReportCheckbox, modelHistorySelected);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.granReportCheckbox, modelHistoryClickedAndroidViewViewOnClickListener2);
            com.fenterex.util.BindingAdapters.bindAndroidVisibilityBoolean(this.granReportHistLayout, modelHistoryVisibilityBoolean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.granReportHistoryText, modelHistoryText);
            // Rows are wired by position. Option1 runs onUnwantedOptionClicked and shows
            // unwantedSelected, option2 uses the spam-or-offensive pair, and option3 the abuse
            // pair.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.granReportOption1Layout, mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.granReportOption1Text, modelOption1Text);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.granReportOption2Layout, mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.granReportOption2Text, modelOption2Text);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.granReportOption3Layout, mModelOnAbuseOptionClickedAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.granReportOption3Text, modelOption3Text);
            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.option1RadioBtn, modelUnwantedSelected);
            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.option2RadioBtn, modelSpamOrOffensiveSelected);
            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.option3RadioBtn, modelAbuseSelected);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable{
        private lynx.remix.chat.vm.IReportDialogViewModel value;
        /**
         * For a null model setValue returns null, so the adapter is handed a null listener.
         * Otherwise it returns this, which lets executeBindings create, repoint and assign the
         * holder in one expression.
         */
        public RunnableImpl setValue(lynx.remix.chat.vm.IReportDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls the model from the latest setValue; this holder is wired to the option3 row.
            this.value.onAbuseOptionClicked();
        }
    }
    public static class RunnableImpl1 implements Runnable{
        private lynx.remix.chat.vm.IReportDialogViewModel value;
        public RunnableImpl1 setValue(lynx.remix.chat.vm.IReportDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Wired to the option2 row.
            this.value.onSpamOrOffensiveOptionClicked();
        }
    }
    public static class RunnableImpl3 implements Runnable{
        private lynx.remix.chat.vm.IReportDialogViewModel value;
        public RunnableImpl3 setValue(lynx.remix.chat.vm.IReportDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Wired to the history checkbox.
            this.value.historyClicked();
        }
    }
    public static class RunnableImpl2 implements Runnable{
        private lynx.remix.chat.vm.IReportDialogViewModel value;
        public RunnableImpl2 setValue(lynx.remix.chat.vm.IReportDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Wired to the option1 row.
            this.value.onUnwantedOptionClicked();
        }
    }

    @NonNull
    public static DialogKikGranReportLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is given.
        return DialogKikGranReportLandscapeBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogKikGranReportLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil.inflate both inflates the layout and creates the binding.
        return (DialogKikGranReportLandscapeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, lynx.remix.R.layout.dialog_kik_gran_report_landscape, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogKikGranReportLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogKikGranReportLandscapeBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogKikGranReportLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(lynx.remix.R.layout.dialog_kik_gran_report_landscape, null, false), bindingComponent);
    }
    @NonNull
    public static DialogKikGranReportLandscapeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogKikGranReportLandscapeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. Any other view, including the root of a
        // different layout, fails here with its actual tag in the message, before any cast is
        // attempted.
        if (!"layout/dialog_kik_gran_report_landscape_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogKikGranReportLandscapeBinding(bindingComponent, view);
    }
}
