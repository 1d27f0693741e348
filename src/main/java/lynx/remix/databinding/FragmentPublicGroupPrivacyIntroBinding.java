/*
 * Binds the public group privacy intro screen's views to an IPrivacyIntroViewModel. The model's
 * checked stream drives the receive-DM switch. Taps on the switch and on the accept button call
 * the model through two reusable Runnable stubs. As in the other bindings here, setModel and
 * invalidateAll set dirty bits under a lock and schedule executeBindings, which clears the bits
 * and reapplies everything.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.chat.vm.IPrivacyIntroViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class FragmentPublicGroupPrivacyIntroBinding extends android.databinding.ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
/**
 * Maps view IDs to slots 4 to 8 for views that are only looked up by ID and take part in no
 * binding expression.
 */
@Nullable
private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
static {
        viewsWithIds.put(lynx.remix.R.id.list_divider, 4);
        viewsWithIds.put(lynx.remix.R.id.privacy_intro_image, 5);
        viewsWithIds.put(lynx.remix.R.id.title_text, 6);
        viewsWithIds.put(lynx.remix.R.id.description_text, 7);
        viewsWithIds.put(lynx.remix.R.id.toggleText, 8);
        }
        // views
@NonNull
    public final RobotoTextView descriptionText;
/**
 * The only view field annotated as nullable, and it is never dereferenced here.
 */
@Nullable
    public final android.view.View listDivider;
/**
 * Slot 0, the layout root. Both it and the constraint layout in slot 1 are private and only have
 * their tags cleared.
 */
@NonNull
    private final android.widget.ScrollView scrollView;
@NonNull
    private final android.support.constraint.ConstraintLayout constraintLayout;
@NonNull
    public final android.widget.ImageView privacyIntroImage;
@NonNull
    public final android.widget.Button publicGroupPrivacyIntroAcceptBtn;
@NonNull
    public final android.support.v7.widget.SwitchCompat receiveDMToggle;
@NonNull
    public final RobotoTextView titleText;
@NonNull
    public final RobotoTextView toggleText;
    // variables
    @Nullable
    private IPrivacyIntroViewModel mModel;
    // listeners
    private RunnableImpl finishIntroHandler;
    /**
     * The finish and toggle stubs are created on the first pass with a model and then re-pointed
     * at each new model.
     */
    private RunnableImpl1 toggleClickHandler;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reads the 9 slots of the layout. Only slots 0 to 3 have their binding tags cleared, because
     * slots 4 to 8 are the viewsWithIds entries.
     */
    public FragmentPublicGroupPrivacyIntroBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.descriptionText = (lynx.remix.widget.RobotoTextView) bindings[7];
        this.listDivider = (android.view.View) bindings[4];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.privacyIntroImage = (android.widget.ImageView) bindings[5];
        this.publicGroupPrivacyIntroAcceptBtn = (android.widget.Button) bindings[3];
        this.publicGroupPrivacyIntroAcceptBtn.setTag(null);
        this.receiveDMToggle = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.receiveDMToggle.setTag(null);
        this.titleText = (lynx.remix.widget.RobotoTextView) bindings[6];
        this.toggleText = (lynx.remix.widget.RobotoTextView) bindings[8];
        setRootTag(root);
        // Queues the first pass. Until setModel is called, the switch and button receive null
        // values and null listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which drops the all-ones start value. executeBindings treats
     * this bit and setModel's 0x1 bit the same way.
     */
    @Override
    public void invalidateAll() {

        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 20 is accepted and passed to setModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IPrivacyIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is set under the lock. requestRebind then schedules the
     * pass.
     */
    public void setModel(@Nullable IPrivacyIntroViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IPrivacyIntroViewModel getModel() {
        return mModel;
    }

    /**
     * No observable fields are tracked, so only setModel and invalidateAll cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a setModel that arrives during the pass
     * queues a fresh one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IPrivacyIntroViewModel model = mModel;
        Observable<Boolean> modelChecked = null;
        RunnableImpl finishIntroHandler = null;
        RunnableImpl1 toggleClickHandler = null;

        // Example: invalidateAll's 0x2 combined with setModel's 0x1 gives 0x3. Any nonzero result
        // of the mask reads the model here and then applies it in the block below.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves modelChecked and both listeners null.
                if (model != null) {
                    // read model.checked()
                    modelChecked = model.checked();
                    // read model::finishIntro
                    finishIntroHandler = ((this.finishIntroHandler == null) ? (this.finishIntroHandler = new RunnableImpl()) : this.finishIntroHandler).setValue(model);
                    // read model::onClick
                    toggleClickHandler = ((this.toggleClickHandler == null) ? (this.toggleClickHandler = new RunnableImpl1()) : this.toggleClickHandler).setValue(model);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.publicGroupPrivacyIntroAcceptBtn, finishIntroHandler);
            // The switch gets both its checked state from model.checked() and a click handler that
            // calls the model's onClick.
            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.receiveDMToggle, modelChecked);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.receiveDMToggle, toggleClickHandler);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        private lynx.remix.chat.vm.IPrivacyIntroViewModel viewModel;
        /**
         * Returns null for a null model, so the adapter receives a null listener instead of a stub
         * that would dereference null in run.
         */
        public RunnableImpl setValue(lynx.remix.chat.vm.IPrivacyIntroViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run() {
            // Bound as the accept button's click handler.
            viewModel.finishIntro();
        }
    }
    public static class RunnableImpl1 implements Runnable {
        private lynx.remix.chat.vm.IPrivacyIntroViewModel viewModel;
        /**
         * Same null rule as RunnableImpl. This stub is the switch's click handler and forwards to
         * onClick.
         */
        public RunnableImpl1 setValue(lynx.remix.chat.vm.IPrivacyIntroViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run() {
            viewModel.onClick();
        }
    }
    /**
     * Uses DataBindingUtil's default binding component.
     */
    @NonNull
    public static FragmentPublicGroupPrivacyIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static FragmentPublicGroupPrivacyIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            return DataBindingUtil
                    .<FragmentPublicGroupPrivacyIntroBinding>inflate(inflater, lynx.remix.R.layout.fragment_public_group_privacy_intro, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static FragmentPublicGroupPrivacyIntroBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        /**
         * Inflates the layout detached from any parent and then validates it through bind.
         */
        @NonNull
        public static FragmentPublicGroupPrivacyIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.fragment_public_group_privacy_intro, null, false), bindingComponent);
        }
        @NonNull
        public static FragmentPublicGroupPrivacyIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }
        /**
         * The view must carry this layout's binding tag. Any other tag, including null, throws a
         * RuntimeException that shows the tag found.
         */
        @NonNull
    public static FragmentPublicGroupPrivacyIntroBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_public_group_privacy_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPublicGroupPrivacyIntroBinding(bindingComponent, view);
    }
}
