/*
 * Binds the one-to-one matching screen's views to an IOneToOneMatchingV3ViewModel. The constructor
 * collects the layout's sixteen views from mapBindings. setModel stores the model and marks it
 * dirty, and a later executeBindings pass reads the model's Rx observables and callbacks and hands
 * them to the BindingAdapters helpers. The setters and executeBindings share a long of dirty bits,
 * guarded by synchronizing on the binding. Clicks go through six reusable Runnable stubs, each
 * forwarding to one model method, and the static inflate and bind factories are the ways to obtain
 * an instance.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingHelpers;

import lynx.remix.chat.vm.AnonMatchingSelectedInterestListViewModel;
import lynx.remix.chat.vm.conversations.IOneToOneMatchingV3ViewModel;
import lynx.remix.widget.KikTextView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class FragmentOneToOneMatchingV3Binding extends android.databinding.ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
/**
 * Maps view IDs to bindings-array slots 11 to 15 for views that are only looked up by ID and take
 * part in no binding expression.
 */
@Nullable
private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
static {
        viewsWithIds.put(lynx.remix.R.id.title_text, 11);
        viewsWithIds.put(lynx.remix.R.id.description_text, 12);
        viewsWithIds.put(lynx.remix.R.id.connecting_animation, 13);
        viewsWithIds.put(lynx.remix.R.id.stop_searching_spacer, 14);
        viewsWithIds.put(lynx.remix.R.id.top_of_buttons, 15);
        }
        // views
@NonNull
    public final android.view.View buttonTouchArea;
@NonNull
    public final com.airbnb.lottie.LottieAnimationView connectingAnimation;
@NonNull
    public final RobotoTextView descriptionText;
@NonNull
    public final android.widget.FrameLayout filterButton;
@NonNull
    public final lynx.remix.widget.AnonMatchingKinBalanceLayout kinBalanceLayout;
    /**
     * Slot 0, the root of the layout; it is private, so callers reach it through getRoot().
     */
    @NonNull
private final lynx.remix.widget.PulsingButtonView pulsingButton;
@NonNull
    private final RobotoTextView buttonText;
@NonNull
    public final KikTextView quickChatTip;
@NonNull
    public final lynx.remix.widget.SelectedAnonMatchingInterestsRecyclerView selectedInterests;
@NonNull
    public final android.widget.Button startQuickChatSearchButton;
@NonNull
    public final android.widget.FrameLayout stopSearchingButton;
@NonNull
    public final android.widget.Space stopSearchingSpacer;
@NonNull
    public final RobotoTextView titleText;
@NonNull
    public final android.widget.FrameLayout topBar;
@NonNull
    public final android.view.View topOfButtons;
@NonNull
    public final RobotoTextView totalChatsRemaining;
    // variables
    @Nullable
    private IOneToOneMatchingV3ViewModel mModel;
    // listeners
    private RunnableImpl goToChallengesHandler;
    /**
     * Listener stubs are created lazily on the first executeBindings pass with a model and then
     * reused. Each pass re-points them at the current model.
     */
    private RunnableImpl1 cancelButtonHandler;
    private RunnableImpl2 openFilterHandler;
    private RunnableImpl3 backClickHandler;
    private RunnableImpl4 startQuickMatchHandler;
    private RunnableImpl5 quickMatchButtonHandler;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reads all 16 slots of the layout in one pass. The 0 passed to super is the count of locally
     * observed fields, which matches onFieldChange never reporting a change.
     */
    public FragmentOneToOneMatchingV3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds);
        this.buttonTouchArea = (android.view.View) bindings[3];
        // Clears the binding tag on each view that executeBindings writes to. Slots 11 to 15 (the
        // viewsWithIds entries) are not touched.
        this.buttonTouchArea.setTag(null);
        this.connectingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[13];
        this.descriptionText = (lynx.remix.widget.RobotoTextView) bindings[12];
        this.filterButton = (android.widget.FrameLayout) bindings[8];
        this.filterButton.setTag(null);
        this.kinBalanceLayout = (lynx.remix.widget.AnonMatchingKinBalanceLayout) bindings[2];
        this.kinBalanceLayout.setTag(null);
        this.pulsingButton = (lynx.remix.widget.PulsingButtonView) bindings[0];
        this.pulsingButton.setTag(null);
        this.buttonText = (lynx.remix.widget.RobotoTextView) bindings[4];
        this.buttonText.setTag(null);
        this.quickChatTip = (KikTextView) bindings[5];
        this.quickChatTip.setTag(null);
        this.selectedInterests = (lynx.remix.widget.SelectedAnonMatchingInterestsRecyclerView) bindings[6];
        this.selectedInterests.setTag(null);
        this.startQuickChatSearchButton = (android.widget.Button) bindings[10];
        this.startQuickChatSearchButton.setTag(null);
        this.stopSearchingButton = (android.widget.FrameLayout) bindings[9];
        this.stopSearchingButton.setTag(null);
        this.stopSearchingSpacer = (android.widget.Space) bindings[14];
        this.titleText = (lynx.remix.widget.RobotoTextView) bindings[11];
        this.topBar = (android.widget.FrameLayout) bindings[1];
        this.topBar.setTag(null);
        this.topOfButtons = (android.view.View) bindings[15];
        this.totalChatsRemaining = (lynx.remix.widget.RobotoTextView) bindings[7];
        this.totalChatsRemaining.setTag(null);
        // Links root to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Queues the first binding pass. If no model is set before it runs, every adapter receives
        // null values and null listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing, which drops the all-ones start value.
     * executeBindings reacts to this bit and to setModel's 0x1 bit alike through its 0x3 mask.
     */
    @Override
    public void invalidateAll() {

        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a setModel or invalidateAll and
     * the executeBindings pass that clears the flags.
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
     * Accepts only variable id 20, which it routes to setModel. Any other id leaves the binding
     * untouched and returns false, and the cast throws if the value is not an
     * IOneToOneMatchingV3ViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IOneToOneMatchingV3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1 under the lock, so a binding pass that starts
     * afterwards sees both. requestRebind schedules executeBindings rather than running the
     * bindings inline.
     */
    public void setModel(@Nullable IOneToOneMatchingV3ViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IOneToOneMatchingV3ViewModel getModel() {
        return mModel;
    }

    /**
     * No observable fields are registered, so the views refresh only after setModel or
     * invalidateAll, never on their own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the current model to the views in two phases: it first reads every observable and
     * listener into locals, then passes each one to its adapter.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setModel that arrives while this pass
        // runs sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable<String> modelButtonText = null;
        Observable<Boolean> modelIsConnectingInvert = null;
        Observable<Boolean> modelCanCancelSearch = null;
        RunnableImpl goToChallengesHandler = null;
        RunnableImpl4 startQuickMatchHandler = null;
        RunnableImpl5 quickMatchButtonHandler = null;
        IOneToOneMatchingV3ViewModel model = mModel;
        Observable<Boolean> modelShouldShowTotalChatsRemaining = null;
        Observable<Boolean> modelKinBalanceVisible = null;
        Observable<Boolean> modelCanQuickSearch = null;
        AnonMatchingSelectedInterestListViewModel modelInterestViewModel = null;
        RunnableImpl1 cancelButtonHandler = null;
        RunnableImpl3 backClickHandler = null;
        RunnableImpl2 openFilterHandler = null;
        Observable<Boolean> modelMatchingWithInterest = null;
        Observable<String> modelTotalChatsRemaining = null;
        Observable<Boolean> modelCanQuickSearchStartWithFalse = null;
        Observable<Boolean> modelIsConnecting = null;

        // Example: the constructor's invalidateAll leaves 0x2 and a following setModel makes it
        // 0x3. Since 0x3 & 0x3 is nonzero, the model is read here. The apply block below uses the
        // same mask, so both phases always run together.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, every observable and listener local stays null, and the later
                // adapter calls receive null.
                if (model != null) {
                    // read model.canCancelSearch()
                    modelCanCancelSearch = model.canCancelSearch();
                    // read model.canQuickSearch()
                    modelCanQuickSearch = model.canQuickSearch();
                    // read model::goToChallengesScreen
                    goToChallengesHandler = ((this.goToChallengesHandler == null) ? (this.goToChallengesHandler = new RunnableImpl()) : this.goToChallengesHandler).setValue(model);
                    // read model.matchingWithInterest()
                    modelMatchingWithInterest = model.matchingWithInterest();
                    // read model.buttonText()
                    modelButtonText = model.buttonText();
                    // read model::cancelButtonTapped
                    cancelButtonHandler = ((this.cancelButtonHandler == null) ? (this.cancelButtonHandler = new RunnableImpl1()) : this.cancelButtonHandler).setValue(model);
                    // read model::openFilterPicker
                    openFilterHandler = ((this.openFilterHandler == null) ? (this.openFilterHandler = new RunnableImpl2()) : this.openFilterHandler).setValue(model);
                    // read model.interestViewModel()
                    modelInterestViewModel = model.interestViewModel();
                    // read model::onBackClick
                    backClickHandler = ((this.backClickHandler == null) ? (this.backClickHandler = new RunnableImpl3()) : this.backClickHandler).setValue(model);
                    // read model::startQuickMatch
                    startQuickMatchHandler = ((this.startQuickMatchHandler == null) ? (this.startQuickMatchHandler = new RunnableImpl4()) : this.startQuickMatchHandler).setValue(model);
                    // read model::quickMatchButtonTapped
                    quickMatchButtonHandler = ((this.quickMatchButtonHandler == null) ? (this.quickMatchButtonHandler = new RunnableImpl5()) : this.quickMatchButtonHandler).setValue(model);
                    // read model.shouldShowTotalChatsRemaining()
                    modelShouldShowTotalChatsRemaining = model.shouldShowTotalChatsRemaining();
                    // read model.isConnecting()
                    modelIsConnecting = model.isConnecting();
                    // read model.isKinBalanceVisible()
                    modelKinBalanceVisible = model.isKinBalanceVisible();
                    // read model.totalChatsRemaining()
                    modelTotalChatsRemaining = model.totalChatsRemaining();
                }


                // read BindingHelpers.invert(model.isConnecting())
                modelIsConnectingInvert = BindingHelpers.invert(modelIsConnecting);
                // startWith(false) is applied only when canQuickSearch is non-null. The quick chat
                // tip therefore sees false before the model's own values, while the start button
                // at 243 gets the raw stream.
                if (modelCanQuickSearch != null) {
                    // read model.canQuickSearch().startWith(false)
                    modelCanQuickSearchStartWithFalse = modelCanQuickSearch.startWith(false);
                }
        }
        // Every adapter is called on each pass, even when its value is null, so switching from one
        // model to another (or to null) rebinds every view.
        if ((dirtyFlags & 0x3L) != 0) {

            // The pulsing animation follows isConnecting, and the filter button's visibility
            // follows the same stream inverted at 234.
            lynx.remix.widget.PulsingButtonViewKt.bindAnimationPlaying(this.pulsingButton, modelIsConnecting);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.buttonTouchArea, startQuickMatchHandler);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.filterButton, openFilterHandler);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.filterButton, modelIsConnectingInvert);
            // The kin balance layout receives the whole model rather than a single observable, and
            // it also gets its own visibility stream and click handler.
            lynx.remix.widget.AnonMatchingKinBalanceLayout.bindViewModel(this.kinBalanceLayout, model);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.kinBalanceLayout, modelKinBalanceVisible);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.kinBalanceLayout, goToChallengesHandler);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.buttonText, modelButtonText, false);
            // The tip shows or hides with a fade-and-translate driven by canQuickSearch prefixed
            // with false.
            com.fenterex.util.BindingAdapters.bindBottomFadeAndTranslateVisibility(this.quickChatTip, modelCanQuickSearchStartWithFalse, 400, 0);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.selectedInterests, modelMatchingWithInterest);
            // The selected interests list gets the model's interest view model as its data, and
            // its visibility follows matchingWithInterest.
            com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.selectedInterests, modelInterestViewModel);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.startQuickChatSearchButton, quickMatchButtonHandler);
            com.fenterex.util.BindingAdapters.bindFadeVisibility(this.startQuickChatSearchButton, modelCanQuickSearch, 500);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.stopSearchingButton, cancelButtonHandler);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.stopSearchingButton, modelCanCancelSearch);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.topBar, backClickHandler);
            // The remaining-chats text view gets both its visibility and its text from the model.
            com.fenterex.util.BindingAdapters.bindAndroidVisibilityByInt(this.totalChatsRemaining, modelShouldShowTotalChatsRemaining);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.totalChatsRemaining, modelTotalChatsRemaining, false);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        private IOneToOneMatchingV3ViewModel viewModel;
        /**
         * Re-targets this stub and returns it. When viewModel is null it returns null, so
         * executeBindings hands the adapter a null listener instead of a stub whose run would
         * dereference null.
         */
        public RunnableImpl setValue(IOneToOneMatchingV3ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run() {
            // Bound as the kin balance layout's click handler.
            viewModel.goToChallengesScreen();
        }
    }
    /**
     * Bound to stopSearchingButton and forwards to cancelButtonTapped. setValue follows the same
     * null rule as RunnableImpl.
     */
    public static class RunnableImpl1 implements Runnable {
        private IOneToOneMatchingV3ViewModel viewModel;
        public RunnableImpl1 setValue(IOneToOneMatchingV3ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run() {
            viewModel.cancelButtonTapped();
        }
    }
    /**
     * Bound to filterButton and forwards to openFilterPicker. setValue returns null for a null
     * model.
     */
    public static class RunnableImpl2 implements Runnable {
        private IOneToOneMatchingV3ViewModel viewModel;
        public RunnableImpl2 setValue(IOneToOneMatchingV3ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run() {
            viewModel.openFilterPicker();
        }
    }
    /**
     * Bound to topBar and forwards to onBackClick. setValue returns null for a null model.
     */
    public static class RunnableImpl3 implements Runnable {
        private IOneToOneMatchingV3ViewModel viewModel;
        public RunnableImpl3 setValue(IOneToOneMatchingV3ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run() {
            viewModel.onBackClick();
        }
    }
    /**
     * Bound to buttonTouchArea, the touch target over the pulsing button, and forwards to
     * startQuickMatch.
     */
    public static class RunnableImpl4 implements Runnable {
        private IOneToOneMatchingV3ViewModel viewModel;
        public RunnableImpl4 setValue(IOneToOneMatchingV3ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run() {
            viewModel.startQuickMatch();
        }
    }
    /**
     * Bound to startQuickChatSearchButton and forwards to quickMatchButtonTapped. setValue returns
     * null for a null model.
     */
    public static class RunnableImpl5 implements Runnable {
        private IOneToOneMatchingV3ViewModel viewModel;
        public RunnableImpl5 setValue(IOneToOneMatchingV3ViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run() {
            viewModel.quickMatchButtonTapped();
        }
    }
    /**
     * Uses DataBindingUtil's default binding component.
     */
    @NonNull
    public static FragmentOneToOneMatchingV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        /**
         * DataBindingUtil inflates the layout under root, attaching it when attachToRoot is true,
         * and creates this binding for it.
         */
        @NonNull
        public static FragmentOneToOneMatchingV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            return DataBindingUtil
                    .<FragmentOneToOneMatchingV3Binding>inflate(inflater, lynx.remix.R.layout.fragment_one_to_one_matching_v3, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static FragmentOneToOneMatchingV3Binding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        /**
         * Inflates the layout without a parent, so it stays detached, then wraps it through bind,
         * which checks its tag.
         */
        @NonNull
        public static FragmentOneToOneMatchingV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.fragment_one_to_one_matching_v3, null, false), bindingComponent);
        }
        @NonNull
        public static FragmentOneToOneMatchingV3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }
        /**
         * The view must carry this layout's binding tag. Any other tag, including null, throws a
         * RuntimeException that names the tag found.
         */
        @NonNull
    public static FragmentOneToOneMatchingV3Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_one_to_one_matching_v3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOneToOneMatchingV3Binding(bindingComponent, view);
    }
}
