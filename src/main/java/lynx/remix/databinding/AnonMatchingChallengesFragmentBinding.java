/*
 * Connects the anon matching challenges layout to an IAnonMatchingChallengesViewModel so the
 * model's text, visibility, list and click values reach their views. The static inflate and bind
 * methods build an instance, and the constructor collects every view from the inflated tree by
 * slot index. The data only flows in through setModel (or setVariable with id 20). That call marks
 * the binding dirty, and executeBindings then reads each model stream and pushes it through
 * BindingAdapters. A bit mask in mDirtyFlags, guarded by synchronizing on the instance, records
 * whether a rebind is still due.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.AnonMatchingRewardsListViewModel;
import lynx.remix.chat.vm.conversations.IAnonMatchingChallengesViewModel;
import lynx.remix.widget.DailyChallengeBarRecyclerView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class AnonMatchingChallengesFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 11 to 27 of the 28-slot array
     * that mapBindings fills. Slots 0 to 10 hold the root and the views that have expressions;
     * those are found through their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_header, 11);
        sViewsWithIds.put(R.id.balance_text, 12);
        sViewsWithIds.put(R.id.kin_balance, 13);
        sViewsWithIds.put(R.id.pending_transaction_header1, 14);
        sViewsWithIds.put(R.id.pending_transactions_text, 15);
        sViewsWithIds.put(R.id.pending_transaction_header2, 16);
        sViewsWithIds.put(R.id.kin_icon_backdrop, 17);
        sViewsWithIds.put(R.id.initiating_transaction, 18);
        sViewsWithIds.put(R.id.progress_wheel, 19);
        sViewsWithIds.put(R.id.daily_challenge_header1, 20);
        sViewsWithIds.put(R.id.daily_challenge_header2, 21);
        sViewsWithIds.put(R.id.chat_icon_backdrop, 22);
        sViewsWithIds.put(R.id.chat_challenge_subheader, 23);
        sViewsWithIds.put(R.id.rectangle_progress_layout, 24);
        sViewsWithIds.put(R.id.daily_challenge_header3, 25);
        sViewsWithIds.put(R.id.rewards_image, 26);
        sViewsWithIds.put(R.id.earn_opportunities_text, 27);
    }
    // views
    @NonNull
    public final RobotoTextView balanceText;
    @NonNull
    public final RobotoTextView chatChallengeAmount;
    @NonNull
    public final RobotoTextView chatChallengeSubheader;
    @NonNull
    public final FrameLayout chatIconBackdrop;
    @NonNull
    public final RobotoTextView completeChallengeText;
    @NonNull
    public final View dailyChallengeHeader1;
    @NonNull
    public final View dailyChallengeHeader2;
    @NonNull
    public final View dailyChallengeHeader3;
    @NonNull
    public final LinearLayout dailyChallengeLayout;
    @NonNull
    public final RobotoTextView earnOpportunitiesText;
    @NonNull
    public final RobotoTextView initiatingTransaction;
    @NonNull
    public final LinearLayout kinBalance;
    @NonNull
    public final FrameLayout kinIconBackdrop;
    // variables
    @Nullable
    private IAnonMatchingChallengesViewModel mModel;
    // listeners
    @Nullable
    private AnonMatchingChallengesFragmentBinding.RunnableImpl marketplaceClickRunnable;
    @Nullable
    private AnonMatchingChallengesFragmentBinding.RunnableImpl1 backClickRunnable;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full rebind was requested. The starting
     * value -1 sets every bit, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatButton marketplaceButton;
    @NonNull
    private final RobotoTextView kinBalanceText;
    @NonNull
    private final DailyChallengeBarRecyclerView dailyChallengeBar;
    @NonNull
    public final View pendingTransactionHeader1;
    @NonNull
    public final View pendingTransactionHeader2;
    @NonNull
    public final LinearLayout pendingTransactionLayout;
    @NonNull
    public final View pendingTransactionSpendHeader;
    @NonNull
    public final RobotoTextView pendingTransactionSubheader;
    @NonNull
    public final RobotoTextView pendingTransactionsText;
    @NonNull
    public final CircularProgressView progressWheel;
    @NonNull
    public final LinearLayout rectangleProgressLayout;
    @NonNull
    public final ImageView rewardsImage;
    @NonNull
    public final FrameLayout topBar;
    @NonNull
    public final View topBarHeader;

    public AnonMatchingChallengesFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observable fields this binding tracks, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Fills slots 0 to 27 from the view tree, placing each view either by its binding tag or
        // by its id through sViewsWithIds. The casts below depend on each slot holding the
        // matching view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.balanceText = (RobotoTextView) bindings[12];
        this.chatChallengeAmount = (RobotoTextView) bindings[8];
        // Views found through their binding tag have that tag cleared once captured. Views reached
        // by id in sViewsWithIds keep their tags.
        this.chatChallengeAmount.setTag(null);
        this.chatChallengeSubheader = (RobotoTextView) bindings[23];
        this.chatIconBackdrop = (FrameLayout) bindings[22];
        this.completeChallengeText = (RobotoTextView) bindings[7];
        this.completeChallengeText.setTag(null);
        this.dailyChallengeHeader1 = (View) bindings[20];
        this.dailyChallengeHeader2 = (View) bindings[21];
        this.dailyChallengeHeader3 = (View) bindings[25];
        this.dailyChallengeLayout = (LinearLayout) bindings[6];
        this.dailyChallengeLayout.setTag(null);
        this.earnOpportunitiesText = (RobotoTextView) bindings[27];
        this.initiatingTransaction = (RobotoTextView) bindings[18];
        this.kinBalance = (LinearLayout) bindings[13];
        this.kinIconBackdrop = (FrameLayout) bindings[17];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.marketplaceButton = (AppCompatButton) bindings[10];
        this.marketplaceButton.setTag(null);
        this.kinBalanceText = (RobotoTextView) bindings[2];
        this.kinBalanceText.setTag(null);
        this.dailyChallengeBar = (DailyChallengeBarRecyclerView) bindings[9];
        this.dailyChallengeBar.setTag(null);
        this.pendingTransactionHeader1 = (View) bindings[14];
        this.pendingTransactionHeader2 = (View) bindings[16];
        this.pendingTransactionLayout = (LinearLayout) bindings[3];
        this.pendingTransactionLayout.setTag(null);
        this.pendingTransactionSpendHeader = (View) bindings[5];
        this.pendingTransactionSpendHeader.setTag(null);
        this.pendingTransactionSubheader = (RobotoTextView) bindings[4];
        this.pendingTransactionSubheader.setTag(null);
        this.pendingTransactionsText = (RobotoTextView) bindings[15];
        this.progressWheel = (CircularProgressView) bindings[19];
        this.rectangleProgressLayout = (LinearLayout) bindings[24];
        this.rewardsImage = (ImageView) bindings[26];
        this.topBar = (FrameLayout) bindings[1];
        this.topBar.setTag(null);
        this.topBarHeader = (View) bindings[11];
        // Stores this binding on the root view, then schedules the first rebind through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced by 0x2. Both bits
                // fall inside the 0x3 mask that executeBindings tests, so either one still leads
                // to a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only reads the flags and never binds. Any nonzero mask, including the initial -1,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted, and it is cast to IAnonMatchingChallengesViewModel. Any
        // other id returns false and leaves the binding unchanged.
        if (20 == variableId) {
            setModel((IAnonMatchingChallengesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IAnonMatchingChallengesViewModel Model) {
        // The field is written before the lock is taken, but the dirty bit is set inside it. The
        // change is announced with id 20, the same id setVariable accepts, and then a rebind is
        // requested.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IAnonMatchingChallengesViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A setModel that arrives while views are
        // being updated then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IAnonMatchingChallengesViewModel model = mModel;
        Observable<String> modelKinBalance = null;
        AnonMatchingRewardsListViewModel modelRewardsListViewModel = null;
        Observable<String> modelPendingTransactionTitle = null;
        Observable<String> modelChatChallengeKinAmount = null;
        RunnableImpl modelMarketplaceButtonTapped = null;
        Observable<SpannableString> modelChatChallengeDescriptionText = null;
        RunnableImpl1 modelOnBackClick = null;
        Observable<Boolean> modelIsDailyChatChallengesVisible = null;
        Observable<Boolean> modelIsTransactionPending = null;
        Observable<Boolean> modelIsDailyChatChallengesHidden = null;

        // 0x1L: model changed, 0x2L: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, every stream, the rewards list view model and both click
            // runnables stay null. They are passed on to the adapters as null.
            if (model != null) {
                modelKinBalance = model.kinBalance();
                modelRewardsListViewModel = model.rewardsListViewModel();
                modelPendingTransactionTitle = model.pendingTransactionTitle();
                modelChatChallengeKinAmount = model.chatChallengeKinAmount();
                // Each click runnable is created once and reused on every pass. setValue repoints
                // the runnable at the current model, so the views keep the same Runnable object
                // across model changes.
                if (marketplaceClickRunnable == null) {
                    marketplaceClickRunnable = new RunnableImpl();
                }
                modelMarketplaceButtonTapped = marketplaceClickRunnable.setValue(model);
                modelChatChallengeDescriptionText = model.chatChallengeDescriptionText();
                if (backClickRunnable == null) {
                    backClickRunnable = new RunnableImpl1();
                }
                modelOnBackClick = backClickRunnable.setValue(model);
                modelIsDailyChatChallengesVisible = model.isDailyChatChallengesVisible();
                modelIsTransactionPending = model.isTransactionPending();
            }
            // The spend header's visibility is derived from the inverse of the daily chat
            // challenges visibility stream. This step also runs when the model is null.
            modelIsDailyChatChallengesHidden = BindingHelpers.invert(modelIsDailyChatChallengesVisible);
        }
        // Tests the same mask as the block above. The values are all read first and only then
        // applied to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidText(this.chatChallengeAmount, modelChatChallengeKinAmount, false);
            BindingAdapters.bindAndroidTexSpannable(this.completeChallengeText, modelChatChallengeDescriptionText);
            BindingAdapters.bindAndroidVisibility(this.dailyChallengeLayout, modelIsDailyChatChallengesVisible);
            // The same marketplaceClickRunnable instance is handed over on each pass. What the tap
            // invokes is decided by the model most recently given to setValue.
            BindingAdapters.bindAndroidOnClick(this.marketplaceButton, modelMarketplaceButtonTapped);
            BindingAdapters.bindAndroidText(this.kinBalanceText, modelKinBalance, false);
            BindingAdapters.bindAndroidRecyclerView(this.dailyChallengeBar, modelRewardsListViewModel);
            BindingAdapters.bindAndroidVisibility(this.pendingTransactionLayout, modelIsTransactionPending);
            BindingAdapters.bindAndroidVisibility(this.pendingTransactionSpendHeader, modelIsDailyChatChallengesHidden);
            BindingAdapters.bindAndroidText(this.pendingTransactionSubheader, modelPendingTransactionTitle, false);
            BindingAdapters.bindAndroidOnClick(this.topBar, modelOnBackClick);
        }
    }
    @NonNull
    public static AnonMatchingChallengesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingChallengesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AnonMatchingChallengesFragmentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, lynx.remix.R.layout.anon_matching_challenges_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AnonMatchingChallengesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingChallengesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This path inflates without a parent and without attaching, then goes through bind and
        // its tag check instead of through DataBindingUtil.
        return bind(inflater.inflate(lynx.remix.R.layout.anon_matching_challenges_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static AnonMatchingChallengesFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingChallengesFragmentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is exactly "layout/anon_matching_challenges_fragment_0".
        // Any other view, or an untagged one, throws a RuntimeException before any field is read.
        if (!"layout/anon_matching_challenges_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnonMatchingChallengesFragmentBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the constructor registered no observable fields.
        return false;
    }

    /**
     * Click action for the marketplace button, which forwards run to marketplaceButtonTapped on
     * the stored model.
     */
    public static class RunnableImpl implements Runnable {
        private IAnonMatchingChallengesViewModel value;
        public RunnableImpl setValue(IAnonMatchingChallengesViewModel value) {
            this.value = value;
            // Returns null for a null model, so the adapter receives no click action instead of a
            // runnable that has no model to call.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.marketplaceButtonTapped();
        }
    }
    /**
     * Click action for the top bar, which forwards run to onBackClick on the stored model. It
     * follows the same null rule in setValue.
     */
    public static class RunnableImpl1 implements Runnable {
        private IAnonMatchingChallengesViewModel value;
        public RunnableImpl1 setValue(IAnonMatchingChallengesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onBackClick();
        }
    }

}
