/*
 * Holds the views of the make-new-friends layout and keeps them in step with an
 * IMakeFriendsOnboardingViewModel. Inflating or binding a root view collects the views into
 * fields. setModel then marks the binding dirty and asks for a rebind. executeBindings later reads
 * the title, description and guidelines observables off the model and hands them, along with two
 * click runnables, to the binding adapters. A long of dirty bits, guarded by the binding's own
 * lock, is the state the setters and executeBindings share; the join button ends in acceptTerms
 * and the not-now button in notNow on the model bound at that pass.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.conversations.IMakeFriendsOnboardingViewModel;
import lynx.remix.widget.HtmlLinkifiedTextView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class FragmentMakeNewFriendsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression go here. They land at slots 6 and 7 of the
        // mapBindings array, after the tagged slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.make_new_friends_image, 6);
        sViewsWithIds.put(R.id.make_friends_divider, 7);
    }
    // views
    @NonNull
    public final HtmlLinkifiedTextView guidelinesText;
    @NonNull
    public final Button joinButton;
    @NonNull
    public final RobotoTextView makeFriendsDescription;
    @NonNull
    public final View makeFriendsDivider;
    @NonNull
    public final RobotoTextView makeFriendsTitle;
    @NonNull
    public final ImageView makeNewFriendsImage;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final Button notNowButton;
    // variables
    @Nullable
    private IMakeFriendsOnboardingViewModel mModel;
    // listeners
    private NotNowRunnable mModelNotNowLynxRemixChatVmConversationsIMakeFriendsOnboardingViewModel;
    private AcceptTermsRunnable mModelAcceptTermsLynxRemixChatVmConversationsIMakeFriendsOnboardingViewModel;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full rebind is wanted. Starting at -1
     * sets every bit until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMakeNewFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills an 8-slot array. Tagged views land in slots 0 to 5,
        // and the id-mapped image and divider land in 6 and 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.guidelinesText = (HtmlLinkifiedTextView) bindings[3];
        // Clears the tag that mapBindings used to find this view. The image and divider were found
        // by id, so their tags are left as they are.
        this.guidelinesText.setTag(null);
        this.joinButton = (Button) bindings[4];
        this.joinButton.setTag(null);
        this.makeFriendsDescription = (RobotoTextView) bindings[2];
        this.makeFriendsDescription.setTag(null);
        this.makeFriendsDivider = (View) bindings[7];
        this.makeFriendsTitle = (RobotoTextView) bindings[1];
        this.makeFriendsTitle.setTag(null);
        this.makeNewFriendsImage = (ImageView) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notNowButton = (Button) bindings[5];
        this.notNowButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views get their values, null ones included, even if
        // setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, since 0x2 on its own already
                // sends executeBindings down the full path.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, model or full rebind, counts as pending until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (20 == variableId) {
            setModel((IMakeFriendsOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IMakeFriendsOnboardingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ed so that a pending full-rebind bit is kept. On a binding whose flags are
            // already 0, they become 0x1; 0x1 & 0x3 is nonzero, so the next pass rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IMakeFriendsOnboardingViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside the lock matters for concurrency. A setModel
            // that runs during this pass sets its bit again and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IMakeFriendsOnboardingViewModel model = mModel;
        NotNowRunnable modelNotNowRunnable = null;
        AcceptTermsRunnable modelAcceptTermsRunnable = null;
        Observable<SpannableString> modelGuidelinesGetValue = null;
        Observable<String> modelDescriptionTextGetValue = null;
        Observable<String> modelTitleGetValue = null;

        // 0x3 covers both the model bit and the full-rebind bit, so either one refreshes every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                if (mModelNotNowLynxRemixChatVmConversationsIMakeFriendsOnboardingViewModel == null) {
                    // The runnable is created once and then reused; each pass only repoints it at
                    // the current model.
                    mModelNotNowLynxRemixChatVmConversationsIMakeFriendsOnboardingViewModel = new NotNowRunnable();
                }
                // setValue returns null only for a null model, and model is non-null here, so this
                // yields the shared runnable.
                modelNotNowRunnable = mModelNotNowLynxRemixChatVmConversationsIMakeFriendsOnboardingViewModel.setValue(model);
                modelGuidelinesGetValue = model.getGuidelines();
                modelDescriptionTextGetValue = model.getDescriptionText();
                modelTitleGetValue = model.getTitle();
                if (mModelAcceptTermsLynxRemixChatVmConversationsIMakeFriendsOnboardingViewModel == null) {
                    mModelAcceptTermsLynxRemixChatVmConversationsIMakeFriendsOnboardingViewModel = new AcceptTermsRunnable();
                }
                modelAcceptTermsRunnable = mModelAcceptTermsLynxRemixChatVmConversationsIMakeFriendsOnboardingViewModel.setValue(model);
            }
        }

        // When the model is null, every value passed below is still null. The views are then
        // rebound with null text and null click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            HtmlLinkifiedTextView.bindAndroidTexSpannable(this.guidelinesText, modelGuidelinesGetValue);
            BindingAdapters.bindAndroidOnClick(this.joinButton, modelAcceptTermsRunnable);
            BindingAdapters.bindAndroidText(this.makeFriendsDescription, modelDescriptionTextGetValue, false);
            BindingAdapters.bindAndroidText(this.makeFriendsTitle, modelTitleGetValue, false);
            BindingAdapters.bindAndroidOnClick(this.notNowButton, modelNotNowRunnable);
        }
    }
    // Listener Stub Implementations
    public static class NotNowRunnable implements Runnable {
        private IMakeFriendsOnboardingViewModel value;
        public NotNowRunnable setValue(IMakeFriendsOnboardingViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller bind no click handler at all, rather
            // than one whose run would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
        // Assumes this runnable was handed out only after setValue received a non-null model.
        this.value.notNow();
        }
    }
    public static class AcceptTermsRunnable implements Runnable {
        private IMakeFriendsOnboardingViewModel value;
        public AcceptTermsRunnable setValue(IMakeFriendsOnboardingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
        this.value.acceptTerms();
        }
    }

    @NonNull
    public static FragmentMakeNewFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMakeNewFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that root and attachToRoot apply as they would for an
        // ordinary inflate.
        return DataBindingUtil.<FragmentMakeNewFriendsBinding>inflate(inflater, R.layout.fragment_make_new_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMakeNewFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMakeNewFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the detached root.
        return bind(inflater.inflate(R.layout.fragment_make_new_friends, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMakeNewFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMakeNewFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries exactly this tag. Any other view, including one whose
        // tag is null, is rejected with a RuntimeException.
        if (!"layout/fragment_make_new_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMakeNewFriendsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no field change ever arrives here and
        // none triggers a rebind.
        return false;
    }
 }
