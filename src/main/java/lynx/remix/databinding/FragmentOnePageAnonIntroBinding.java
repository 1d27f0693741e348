/*
 * Binds an IOnePageAnonymousIntroViewModel to an intro screen with a title, a scroll view, three
 * cards and two buttons. Only five views are tagged for binding: the root, the top bar, the
 * be-nice card body, the join button and the not-now button. The other twenty-five views are found
 * by id and exposed as fields for callers to use directly. setModel sets a dirty bit and requests
 * a rebind; executeBindings then binds the be-nice description observable and three click
 * runnables that call onBackClick, acceptTerms and notNow on the model. A long of dirty bits,
 * guarded by the binding's lock, is the state the setters and the binding pass share.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.conversations.IOnePageAnonymousIntroViewModel;
import lynx.remix.widget.HtmlLinkifiedTextView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class FragmentOnePageAnonIntroBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These id-mapped views fill slots 5 to 29 of the mapBindings array. Slots 0 to 4 hold the
        // tagged views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.description_text, 6);
        sViewsWithIds.put(R.id.list_divider, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.chat_anonymously_card, 9);
        sViewsWithIds.put(R.id.chat_anonymously_top_spacer, 10);
        sViewsWithIds.put(R.id.chat_anonymously_image, 11);
        sViewsWithIds.put(R.id.anonymous_card_title, 12);
        sViewsWithIds.put(R.id.anonymous_card_body, 13);
        sViewsWithIds.put(R.id.chat_anonymously_bottom_spacer, 14);
        sViewsWithIds.put(R.id.make_friends_card, 15);
        sViewsWithIds.put(R.id.make_friends_top_spacer, 16);
        sViewsWithIds.put(R.id.make_friends_image, 17);
        sViewsWithIds.put(R.id.make_friends_title, 18);
        sViewsWithIds.put(R.id.make_friends_card_body, 19);
        sViewsWithIds.put(R.id.make_friends_bottom_spacer, 20);
        sViewsWithIds.put(R.id.be_nice_card, 21);
        sViewsWithIds.put(R.id.be_nice_top_spacer, 22);
        sViewsWithIds.put(R.id.be_nice_image, 23);
        sViewsWithIds.put(R.id.be_nice_title, 24);
        sViewsWithIds.put(R.id.be_nice_bottom_spacer, 25);
        sViewsWithIds.put(R.id.bottom_space, 26);
        sViewsWithIds.put(R.id.interest_picker_bottom_line_shadow, 27);
        sViewsWithIds.put(R.id.button_space, 28);
        sViewsWithIds.put(R.id.join_button_top, 29);
    }
    // views
    @NonNull
    public final RobotoTextView anonymousCardBody;
    @NonNull
    public final RobotoTextView anonymousCardTitle;
    @NonNull
    public final Space beNiceBottomSpacer;
    @NonNull
    public final View beNiceCard;
    @NonNull
    public final HtmlLinkifiedTextView beNiceCardBody;
    @NonNull
    public final ImageView beNiceImage;
    @NonNull
    public final RobotoTextView beNiceTitle;
    @NonNull
    public final Space beNiceTopSpacer;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final View buttonSpace;
    @NonNull
    public final Space chatAnonymouslyBottomSpacer;
    @NonNull
    public final View chatAnonymouslyCard;
    @NonNull
    public final ImageView chatAnonymouslyImage;
    @NonNull
    public final Space chatAnonymouslyTopSpacer;
    @NonNull
    public final RobotoTextView descriptionText;
    @NonNull
    public final View interestPickerBottomLineShadow;
    @NonNull
    public final Button joinButton;
    @NonNull
    public final Space joinButtonTop;
    @NonNull
    public final View listDivider;
    @NonNull
    public final Space makeFriendsBottomSpacer;
    @NonNull
    public final View makeFriendsCard;
    @NonNull
    public final RobotoTextView makeFriendsCardBody;
    @NonNull
    public final ImageView makeFriendsImage;
    @NonNull
    public final RobotoTextView makeFriendsTitle;
    @NonNull
    public final Space makeFriendsTopSpacer;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final Button notNowButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RobotoTextView titleText;
    @NonNull
    public final FrameLayout topBar;
    // variables
    @Nullable
    private IOnePageAnonymousIntroViewModel mModel;
    // listeners
    private OnBackRunnable mModelOnBackClickLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel;
    private NotNowRunnable mModelNotNowLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel;
    private AcceptTermsRunnable mModelAcceptTermsLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full rebind. The value -1 keeps every bit set until
     * the constructor's invalidateAll sets the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnePageAnonIntroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 30 slots: 5 tagged views plus 25 id-mapped ones. The count passed here must
        // exceed every index used below and in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.anonymousCardBody = (RobotoTextView) bindings[13];
        this.anonymousCardTitle = (RobotoTextView) bindings[12];
        this.beNiceBottomSpacer = (Space) bindings[25];
        this.beNiceCard = (View) bindings[21];
        // Slot 2 is a tagged view, so its tag is cleared. Id-mapped views such as the card title
        // above keep their tags.
        this.beNiceCardBody = (HtmlLinkifiedTextView) bindings[2];
        this.beNiceCardBody.setTag(null);
        this.beNiceImage = (ImageView) bindings[23];
        this.beNiceTitle = (RobotoTextView) bindings[24];
        this.beNiceTopSpacer = (Space) bindings[22];
        this.bottomSpace = (Space) bindings[26];
        this.buttonSpace = (View) bindings[28];
        this.chatAnonymouslyBottomSpacer = (Space) bindings[14];
        this.chatAnonymouslyCard = (View) bindings[9];
        this.chatAnonymouslyImage = (ImageView) bindings[11];
        this.chatAnonymouslyTopSpacer = (Space) bindings[10];
        this.descriptionText = (RobotoTextView) bindings[6];
        this.interestPickerBottomLineShadow = (View) bindings[27];
        this.joinButton = (Button) bindings[3];
        this.joinButton.setTag(null);
        this.joinButtonTop = (Space) bindings[29];
        this.listDivider = (View) bindings[7];
        this.makeFriendsBottomSpacer = (Space) bindings[20];
        this.makeFriendsCard = (View) bindings[15];
        this.makeFriendsCardBody = (RobotoTextView) bindings[19];
        this.makeFriendsImage = (ImageView) bindings[17];
        this.makeFriendsTitle = (RobotoTextView) bindings[18];
        this.makeFriendsTopSpacer = (Space) bindings[16];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root is slot 0 and, like every tagged view, has its lookup tag cleared once it is
        // mapped.
        this.mboundView0.setTag(null);
        this.notNowButton = (Button) bindings[4];
        this.notNowButton.setTag(null);
        this.scrollView = (ScrollView) bindings[8];
        this.titleText = (RobotoTextView) bindings[5];
        // The top bar is tagged because it gets a click handler bound, not because it shows model
        // data.
        this.topBar = (FrameLayout) bindings[1];
        this.topBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the click handlers and description are set, to null if no
        // model is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than OR-ing, since 0x2 on its own already makes the next pass
                // rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending until executeBindings swaps the flags to 0 under the
            // same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 maps to the model, and any other id returns false.
        if (20 == variableId) {
            setModel((IOnePageAnonymousIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IOnePageAnonymousIntroViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ed so that a pending full rebind survives. From 0 the flags become 0x1, which
            // passes the 0x3 test below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IOnePageAnonymousIntroViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a setModel during this pass re-marks
            // the binding and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IOnePageAnonymousIntroViewModel model = mModel;
        // All four values stay null when the model is null. That case therefore unbinds the
        // description and all three click handlers.
        Observable<SpannableString> modelBeNiceDescriptionGetValue = null;
        NotNowRunnable modelNotNowRunnable = null;
        OnBackRunnable modelOnBackRunnable = null;
        AcceptTermsRunnable modelAcceptTermsRunnable = null;

        // Either the model bit or the full-rebind bit reloads everything; 0x1 | 0x2 is 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // Each listener is allocated once per binding and repointed at the current model
                // on later passes.
                if (mModelNotNowLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel == null) {
                    mModelNotNowLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel = new NotNowRunnable();
                }
                modelNotNowRunnable = mModelNotNowLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel.setValue(model);
                // Called again on every pass that has a dirty bit, so the adapter receives
                // whatever observable the model returns at that time.
                modelBeNiceDescriptionGetValue = model.beNiceDescription();
                if (mModelOnBackClickLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel == null) {
                    mModelOnBackClickLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel = new OnBackRunnable();
                }
                modelOnBackRunnable = mModelOnBackClickLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel.setValue(model);
                if (mModelAcceptTermsLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel == null) {
                    mModelAcceptTermsLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel = new AcceptTermsRunnable();
                }
                modelAcceptTermsRunnable = mModelAcceptTermsLynxRemixChatVmConversationsIOnePageAnonymousIntroViewModel.setValue(model);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Only the be-nice body takes text from the model here. This binding sets no text on
            // the other cards' titles or bodies.
            HtmlLinkifiedTextView.bindAndroidTexSpannable(this.beNiceCardBody, modelBeNiceDescriptionGetValue);
            BindingAdapters.bindAndroidOnClick(this.joinButton, modelAcceptTermsRunnable);
            BindingAdapters.bindAndroidOnClick(this.notNowButton, modelNotNowRunnable);
            // A click on the top bar is routed to onBackClick on the model.
            BindingAdapters.bindAndroidOnClick(this.topBar, modelOnBackRunnable);
        }
    }
    // Listener Stub Implementations
    public static class NotNowRunnable implements Runnable {
        private IOnePageAnonymousIntroViewModel value;
        public NotNowRunnable setValue(IOnePageAnonymousIntroViewModel value) {
            this.value = value;
            // Returning null for a null model lets the adapter receive no handler instead of one
            // that would dereference null in run.
            return value == null ? null : this;
        }
        @Override
        public void run() {
        // Relies on setValue having been given a non-null model before this runnable was bound.
        this.value.notNow();
        }
    }
    public static class OnBackRunnable implements Runnable {
        private IOnePageAnonymousIntroViewModel value;
        public OnBackRunnable setValue(IOnePageAnonymousIntroViewModel value) {
            this.value = value;
            // Same null rule as the other listeners: a null model yields no runnable.
            return value == null ? null : this;
        }
        @Override
        public void run() {
        // Only reached through a runnable that setValue returned, which means a non-null model was
        // stored.
        this.value.onBackClick();
        }
    }
    public static class AcceptTermsRunnable implements Runnable {
        private IOnePageAnonymousIntroViewModel value;
        public AcceptTermsRunnable setValue(IOnePageAnonymousIntroViewModel value) {
            this.value = value;
            // A null model produces a null handler, so the join button ends up with nothing bound.
            return value == null ? null : this;
        }
        @Override
        public void run() {
        // Calls acceptTerms on the model stored by the most recent setValue.
        this.value.acceptTerms();
        }
    }

    @NonNull
    public static FragmentOnePageAnonIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnePageAnonIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that root and attachToRoot apply as in an ordinary
        // inflate.
        return DataBindingUtil.<FragmentOnePageAnonIntroBinding>inflate(inflater, R.layout.fragment_one_page_anon_intro, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOnePageAnonIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnePageAnonIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates and binds the detached root.
        return bind(inflater.inflate(R.layout.fragment_one_page_anon_intro, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOnePageAnonIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnePageAnonIntroBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's exact tag is accepted. Anything else, including a
        // null tag, throws a RuntimeException.
        if (!"layout/fragment_one_page_anon_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnePageAnonIntroBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no field change is ever handled and
        // none schedules a rebind.
        return false;
    }
 }
