/*
 * Binds an IGroupTippingButtonViewModel to a tipping layout made of a root ConstraintLayout, a
 * KinTippingButton and a KinTippingProgressBar. On each rebind it reads the button model's
 * streams, then reads the nested progress model it returns, if there is one. The root's click,
 * clickability and visibility come from the button model, and the progress bar's click, visibility
 * and state come from the progress model. Two reusable Runnable holders forward taps: one to the
 * button model and one to the progress model. setModel and invalidateAll set the dirty bits that
 * executeBindings consumes.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingAdapters;

import lynx.remix.chat.vm.IGroupTippingProgressViewModel;
import lynx.remix.chat.vm.tipping.IGroupTippingButtonViewModel;
import lynx.remix.widget.KinTippingButton;
import lynx.remix.widget.KinTippingProgressBar;

import rx.Observable;

@SuppressWarnings("unchecked")
public class KinTipButtonBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintLayout;
    /**
     * The progress bar is bound to the nested progress model, not the button model, so it can only
     * be driven while getProgressModel returns non-null.
     */
    @NonNull
    private final lynx.remix.widget.KinTippingProgressBar progressBar;
    @NonNull
    public final lynx.remix.widget.KinTippingButton tippingButton;
    // variables
    @Nullable
    private IGroupTippingButtonViewModel model;

    // listeners
    private RunnableImpl tipRunnable;
    /**
     * Targets the nested progress model. It is created on the first rebind that sees one and
     * retargeted on later ones.
     */
    private RunnableImpl1 progressRunnable;

    /**
     * Bit 0x1 marks a model change and 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the all-ones start with 0x2.
     */
    private long mDirtyFlags = -1L;

    public KinTipButtonBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped by index: 0 is the root ConstraintLayout, 1 the tipping button
        // and 2 the progress bar. All three have their tags cleared because each is bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.progressBar = (lynx.remix.widget.KinTippingProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.tippingButton = (lynx.remix.widget.KinTippingButton) bindings[1];
        this.tippingButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in. Either bit passes the 0x3 test in
                // executeBindings.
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
        // Only id 20 is handled, and the value must be an IGroupTippingButtonViewModel for the
        // cast. Other ids return false.
        if (20 == variableId) {
            setModel((IGroupTippingButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IGroupTippingButtonViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // Schedules a rebind instead of binding immediately. The new model's streams are read in
        // executeBindings.
        super.requestRebind();
    }
    @Nullable
    public IGroupTippingButtonViewModel getModel() {
        return this.model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step makes a concurrent setModel set a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final IGroupTippingButtonViewModel model = this.model;
        Observable<Boolean> modelCanTip = null;
        RunnableImpl modelTipRunnable = null;
        Observable<IGroupTippingButtonViewModel.TipButtonState> modelTipButtonState = null;
        Observable<Boolean> modelShowTipButton = null;
        IGroupTippingProgressViewModel modelProgressModel = null;
        Observable<Boolean> modelProgressModelIsShown = null;
        Observable<IGroupTippingProgressViewModel.ProgressState> modelProgressModelProgressState = null;
        RunnableImpl1 modelProgressRunnable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, modelProgressModel also stays null, so the progress block
                // below is skipped and every value passed to the views is null.
                if (model != null) {
                    // read model.canTip
                    modelCanTip = model.getCanTip();
                    // read model::tapped
                    if (tipRunnable == null) {
                        tipRunnable = new RunnableImpl();
                    }
                    // Returns this shared holder, because setValue only returns null for a null
                    // target.
                    modelTipRunnable = tipRunnable.setValue(model);
                    // read model.tipButtonState
                    modelTipButtonState = model.getTipButtonState();
                    // read model.showTipButton
                    modelShowTipButton = model.getShowTipButton();
                    // read model.progressModel
                    modelProgressModel = model.getProgressModel();
                }

                // Checked separately because a non-null button model may still return no progress
                // model. In that case the progress bar gets null for its click, visibility and
                // state.
                if (modelProgressModel != null) {
                    // read model.progressModel.isShown()
                    modelProgressModelIsShown = modelProgressModel.isShown();
                    // read model.progressModel.progressState
                    modelProgressModelProgressState = modelProgressModel.getProgressState();
                    // read model.progressModel::tapped
                    if (progressRunnable == null) {
                        progressRunnable = new RunnableImpl1();
                    }
                    // Reuses one holder for the progress model, distinct from tipRunnable, so the
                    // two taps reach different models.
                    modelProgressRunnable = progressRunnable.setValue(modelProgressModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Clickability follows canTip while visibility follows showTipButton, so the layout
            // can be visible but not clickable.
            BindingAdapters.bindAndroidClickable(this.constraintLayout, modelCanTip);
            BindingAdapters.bindAndroidOnClick(this.constraintLayout, modelTipRunnable);
            BindingAdapters.bindAndroidVisibility(this.constraintLayout, modelShowTipButton);
            // A tap on the progress bar goes to the progress model's tapped, while a tap on the
            // root layout goes to the button model's tapped.
            BindingAdapters.bindAndroidOnClick(this.progressBar, modelProgressRunnable);
            BindingAdapters.bindAndroidVisibility(this.progressBar, modelProgressModelIsShown);
            KinTippingProgressBar.bindProgressState(this.progressBar, modelProgressModelProgressState);
            // The button's look is driven by the tipButtonState stream, separate from canTip,
            // which only sets the root's clickability.
            KinTippingButton.bindButtonState(this.tippingButton, modelTipButtonState);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No data-binding fields are observed, so only setModel and invalidateAll cause a rebind;
        // rx emissions do not.
        return false;
    }

    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private IGroupTippingButtonViewModel value;
        public RunnableImpl setValue(IGroupTippingButtonViewModel value) {
            this.value = value;
            // A null target yields null, so the adapter gets no click runnable.
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.tapped();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        private IGroupTippingProgressViewModel value;
        public RunnableImpl1 setValue(IGroupTippingProgressViewModel value) {
            this.value = value;
            // Same contract as RunnableImpl, but for the progress model.
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.tapped();
        }
    }

    @NonNull
    public static KinTipButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KinTipButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (KinTipButtonBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, lynx.remix.R.layout.kin_tip_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static KinTipButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KinTipButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then validates the root tag in bind.
        return bind(inflater.inflate(lynx.remix.R.layout.kin_tip_button, null, false), bindingComponent);
    }
    @NonNull
    public static KinTipButtonBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KinTipButtonBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged layout/kin_tip_button_0; any other view throws a
        // RuntimeException instead of being bound.
        if (!"layout/kin_tip_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KinTipButtonBinding(bindingComponent, view);
    }
}
