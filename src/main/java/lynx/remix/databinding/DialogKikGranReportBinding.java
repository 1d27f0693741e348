/*
 * Binds an IReportDialogViewModel to a scrolling report dialog with three option rows, each a
 * layout, a text view and a radio button, plus a history row with text and a checkbox. Callers
 * create it through inflate or bind, then pass the model through setModel or setVariable, which
 * sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * object lock and reads the model's strings, Boolean observables and four click callbacks. It
 * hands them to the BindingAdapters helpers and to TextViewBindingAdapter.setText. The four
 * listener fields are created lazily, once each, and re-pointed at the current model on every
 * pass.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.vm.IReportDialogViewModel;

public class DialogKikGranReportBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The body text view is located by its id and stored at slot 13 of the bindings array, not
        // through a binding tag. It is the one view with nothing bound to it, and its tag is not
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lynx.remix.R.id.gran_report_body, 13);
    }
    // views
    @NonNull
    public final lynx.remix.widget.RobotoTextView granReportBody;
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
     * The root ScrollView from slot 0; it is held only so its tag can be cleared and is not
     * exposed.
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
    private IReportDialogViewModel mModel;
    /**
     * One cached listener stub per model callback. Each stays null until the first pass that sees
     * a non-null model, and after that the same object is reused.
     */
    private RunnableImpl mModelOnAbuseOptionClickedAndroidViewViewOnClickListener;
    private RunnableImpl1 mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener;
    private RunnableImpl2 mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener;
    private RunnableImpl3 mModelHistoryClickedAndroidViewViewOnClickListener;

    public DialogKikGranReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 14 slots: 0 is the root, 1 to 3 the first option row (layout, text, radio), 4 to 6 the
        // second, 7 to 9 the third, 10 to 12 the history row (layout, text, checkbox), and 13 the
        // body found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.granReportBody = (lynx.remix.widget.RobotoTextView) bindings[13];
        this.granReportCheckbox = (android.widget.CheckBox) bindings[12];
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
        setRootTag(root);
        // Starts a first pass even without a model, so every view gets a defined state, mostly
        // null values.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the 0x2 bit alone, which also replaces the all-ones value the
     * field starts with. Because executeBindings tests 0x3, losing a pending 0x1 here still leads
     * to a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever setModel or invalidateAll has set a bit that no executeBindings has
            // cleared yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is accepted, and it is the same id setModel reports; other ids are ignored
        // and return false. A wrong object type for id 20 throws ClassCastException.
        if (20 == variableId) {
            setModel((IReportDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IReportDialogViewModel Model) {
        // The field is written outside the lock and only the flag change is synchronized, so
        // executeBindings reads whatever model was stored most recently.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // Property 20 is reported before the rebind request, and repeated calls before the pass
        // runs end up binding only the last model.
        super.requestRebind();
    }
    @Nullable
    public IReportDialogViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor received 0 observable fields, so there is nothing to react to and
        // this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the same lock as the read means a setModel during binding sets a new
            // bit that triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IReportDialogViewModel model = mModel;
        java.lang.String modelHistoryText = null;
        rx.Observable<java.lang.Boolean> modelSpamOrOffensiveSelected = null;
        java.lang.String modelOption3Text = null;
        RunnableImpl modelAbuseOptionClickedRunnable = null;
        java.lang.String modelOption2Text = null;
        rx.Observable<java.lang.Boolean> modelUnwantedSelected = null;
        rx.Observable<java.lang.Boolean> modelAbuseSelected = null;
        rx.Observable<java.lang.Boolean> modelHistorySelected = null;
        RunnableImpl1 modelSpamOrOffensiveOptionClickedRunnable = null;
        RunnableImpl3 modelHistoryClickedRunnable = null;
        java.lang.String modelOption1Text = null;
        boolean modelFromGroupPreview = false;
        RunnableImpl2 modelUnwantedOptionClickedRunnable = null;
        // This default is never used as is: every pass with a dirty bit enters the 0x3 branch and
        // recomputes it.
        boolean modelFromGroupPreviewHideGalleryModelHideGallery = false;

        // Example: after construction the flags are 0x2 and the model is null, so the inner block
        // is skipped. modelFromGroupPreview keeps false, the visibility value becomes true, and
        // every text, observable and callback stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each cached stub's setValue(model) returns the stub itself here because model is
                // known to be non-null, so all four callbacks are non-null whenever a model
                // exists.
                if (model != null) {
                    // read model.historyText
                    modelHistoryText = model.historyText();
                    // read model.spamOrOffensiveSelected
                    modelSpamOrOffensiveSelected = model.spamOrOffensiveSelected();
                    // read model.option3Text
                    modelOption3Text = model.option3Text();
                    // read model::onAbuseOptionClicked
                    modelAbuseOptionClickedRunnable = ((mModelOnAbuseOptionClickedAndroidViewViewOnClickListener == null) ? (mModelOnAbuseOptionClickedAndroidViewViewOnClickListener = new RunnableImpl()) : mModelOnAbuseOptionClickedAndroidViewViewOnClickListener).setValue(model);
                    // read model.option2Text
                    modelOption2Text = model.option2Text();
                    // read model.unwantedSelected
                    modelUnwantedSelected = model.unwantedSelected();
                    // read model.abuseSelected
                    modelAbuseSelected = model.abuseSelected();
                    // read model.historySelected
                    modelHistorySelected = model.historySelected();
                    // read model::onSpamOrOffensiveOptionClicked
                    modelSpamOrOffensiveOptionClickedRunnable = ((mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener == null) ? (mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener = new RunnableImpl1()) : mModelOnSpamOrOffensiveOptionClickedAndroidViewViewOnClickListener).setValue(model);
                    // read model::historyClicked
                    modelHistoryClickedRunnable = ((mModelHistoryClickedAndroidViewViewOnClickListener == null) ? (mModelHistoryClickedAndroidViewViewOnClickListener = new RunnableImpl3()) : mModelHistoryClickedAndroidViewViewOnClickListener).setValue(model);
                    // read model.option1Text
                    modelOption1Text = model.option1Text();
                    // read model::onUnwantedOptionClicked
                    modelUnwantedOptionClickedRunnable = ((mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener == null) ? (mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener = new RunnableImpl2()) : mModelOnUnwantedOptionClickedAndroidViewViewOnClickListener).setValue(model);
                    // read model.fromGroupPreview
                    modelFromGroupPreview = model.fromGroupPreview();
                }


                // read !model.fromGroupPreview
                modelFromGroupPreviewHideGalleryModelHideGallery = !modelFromGroupPreview;
        }
        // Thirteen adapter calls run on every dirty pass with no per-view diff. The option numbers
        // map to model names as 1 unwanted, 2 spam or offensive, 3 abuse.
        if ((dirtyFlags & 0x3L) != 0) {

            // The checkbox gets two bindings: its checked state follows historySelected, and its
            // click runs historyClicked.
            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.granReportCheckbox, modelHistorySelected);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.granReportCheckbox, modelHistoryClickedRunnable);
            // The history row gets the inverse of fromGroupPreview; for example, fromGroupPreview
            // true passes false, and a null model passes true.
            com.fenterex.util.BindingAdapters.bindAndroidVisibilityBoolean(this.granReportHistLayout, modelFromGroupPreviewHideGalleryModelHideGallery);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.granReportHistoryText, modelHistoryText);
            // Clicks are bound to the whole row layout; the radio buttons get no click handler
            // here and only mirror the matching selected observable through bindAndroidChecked.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.granReportOption1Layout, modelUnwantedOptionClickedRunnable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.granReportOption1Text, modelOption1Text);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.granReportOption2Layout, modelSpamOrOffensiveOptionClickedRunnable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.granReportOption2Text, modelOption2Text);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.granReportOption3Layout, modelAbuseOptionClickedRunnable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.granReportOption3Text, modelOption3Text);
            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.option1RadioBtn, modelUnwantedSelected);
            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.option2RadioBtn, modelSpamOrOffensiveSelected);
            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.option3RadioBtn, modelAbuseSelected);
        }
    }

    @NonNull
    public static DialogKikGranReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, the same as the other overloads that take
        // no component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogKikGranReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating this class for
        // R.layout.dialog_kik_gran_report.
        return (DialogKikGranReportBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_kik_gran_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogKikGranReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogKikGranReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the root-tag
        // check still applies.
        return bind(inflater.inflate(R.layout.dialog_kik_gran_report, null, false), bindingComponent);
    }

    @NonNull
    public static DialogKikGranReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogKikGranReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws
        // with the found tag in the message.
        if (!"layout/dialog_kik_gran_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogKikGranReportBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        /**
         * Handles clicks on the third option row by calling onAbuseOptionClicked. setValue returns
         * null for a null model, so no listener is bound; otherwise it returns itself so it can be
         * stored and handed over in one expression.
         */
        private IReportDialogViewModel value;
        public RunnableImpl setValue(IReportDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onAbuseOptionClicked();
        }
    }
    public static class RunnableImpl1 implements Runnable {
        /**
         * Handles clicks on the second option row by calling onSpamOrOffensiveOptionClicked, with
         * the same null-model rule in setValue.
         */
        private IReportDialogViewModel value;
        public RunnableImpl1 setValue(IReportDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onSpamOrOffensiveOptionClicked();
        }
    }
    public static class RunnableImpl2 implements Runnable {
        /**
         * Handles clicks on the first option row by calling onUnwantedOptionClicked. The numbering
         * of these stubs does not follow the row order.
         */
        private IReportDialogViewModel value;
        public RunnableImpl2 setValue(IReportDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onUnwantedOptionClicked();
        }
    }
    public static class RunnableImpl3 implements Runnable {
        /**
         * Handles clicks on the history checkbox by calling historyClicked; the checked state
         * itself comes separately from historySelected.
         */
        private IReportDialogViewModel value;
        public RunnableImpl3 setValue(IReportDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.historyClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
