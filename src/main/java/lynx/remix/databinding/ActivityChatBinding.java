/*
 * Binds the chat screen layout to its view models. Static tables list the nested layouts included
 * at each parent slot and the views found by id, and the constructor casts the mapped views into
 * fields. Eight setters store view models and mark bits in one shared dirty mask, while changes in
 * the eight included bindings arrive through onFieldChange and mark bits of their own.
 * executeBindings takes and clears that mask under the instance lock. For each view model whose
 * bit or the invalidate-all bit is set, it pulls Observables and click listeners and hands them to
 * adapter methods and included bindings, then runs those included bindings. The static inflate and
 * bind methods create an instance from the activity_chat layout.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import kik.core.themes.items.IStyle;

import lynx.remix.R;
import lynx.remix.ads.MediaLabBannerContainer;
import lynx.remix.chat.view.InlineBotListView;
import lynx.remix.chat.vm.IConvoStyleViewModel;
import lynx.remix.chat.vm.IDropDownBarViewModel;
import lynx.remix.chat.vm.conversations.IRateAnonymousChatViewModel;
import lynx.remix.chat.vm.messaging.IAnonymousChatMenuViewModel;
import lynx.remix.chat.vm.messaging.IMessageListViewModel;
import lynx.remix.chat.vm.tipping.IGroupTippingButtonViewModel;
import lynx.remix.chat.vm.widget.IAbstractChatCoverViewModel;
import lynx.remix.chat.vm.widget.IAnonMatchingTimerViewModel;
import lynx.remix.widget.AutoScrollingRecyclerView;
import lynx.remix.widget.BugmeBarView;
import lynx.remix.widget.ConvoThemeStyleableImageBackground;
import lynx.remix.widget.MessageRecyclerView;
import lynx.remix.widget.RobotoTextView;
import lynx.remix.widget.StyleableImageView;
import lynx.remix.widget.StyleableLinearLayout;
import lynx.remix.widget.StyleableSecondaryTintTextView;

import rx.Observable;

/**
 * Each instance holds the view references for one inflated activity_chat tree plus the latest view
 * models. Its mutable state is mDirtyFlags together with the view model and cached listener
 * fields, and mDirtyFlags is only read or written while synchronized on this.
 */
public class ActivityChatBinding extends ViewDataBinding {
    /**
     * Lists, per parent slot, the nested layouts included there and the slots in the bindings
     * array that their bindings fill. Its size of 39 matches the array that mapBindings builds in
     * the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // Slot 3 is the parent view holding the back-button include, and its binding lands in slot
        // 19, which the constructor reads back as backButtonLayout.
        sIncludes.setIncludes(3,
            new String[] {"kik_back_button"},
            new int[] {19},
            new int[] {R.layout.kik_back_button});
        // One parent can hold several includes: slot 17 holds two, landing in slots 24 and 25,
        // which become talkToCover and blockedAndRetainedCover.
        sIncludes.setIncludes(17,
            new String[] {"talkto_cover", "blocked_retained_cover"},
            new int[] {24, 25},
            new int[] {R.layout.talkto_cover, R.layout.blocked_retained_cover});
        sIncludes.setIncludes(6,
            new String[] {"kin_tip_button"},
            new int[] {20},
            new int[] {R.layout.kin_tip_button});
        // Slot 0 is the root view itself, so the media tray is included directly under the root.
        sIncludes.setIncludes(0,
            new String[] {"media_tray"},
            new int[] {26},
            new int[] {R.layout.media_tray});
        sIncludes.setIncludes(1,
            new String[] {"rate_anonymous_chat_layout"},
            new int[] {23},
            new int[] {R.layout.rate_anonymous_chat_layout});
        sIncludes.setIncludes(16,
            new String[] {"timer_bar_layout"},
            new int[] {22},
            new int[] {R.layout.timer_bar_layout});
        sIncludes.setIncludes(8,
            new String[] {"databound_bugme_bar"},
            new int[] {21},
            new int[] {R.layout.databound_bugme_bar});
        // Views located by resource id rather than by binding tag, mapped to slots 27 to 38. The
        // constructor reads these slots but never clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipping_tooltip_anchor, 27);
        sViewsWithIds.put(R.id.dot_button_image, 28);
        sViewsWithIds.put(R.id.dialog_spacer, 29);
        sViewsWithIds.put(R.id.disable_touch_on_messages, 30);
        sViewsWithIds.put(R.id.timer_and_drop_down_bar_layout, 31);
        sViewsWithIds.put(R.id.drop_down_bar_container, 32);
        sViewsWithIds.put(R.id.bugme_bar, 33);
        sViewsWithIds.put(R.id.chat_content_top_shadow, 34);
        sViewsWithIds.put(R.id.inline_bot_suggestion_list, 35);
        sViewsWithIds.put(R.id.media_viewer_frame, 36);
        sViewsWithIds.put(R.id.video_chat_bar, 37);
        sViewsWithIds.put(R.id.tooltip_view, 38);
    }
    /**
     * Bits 0x1 to 0x80 mark a change inside one of the eight included bindings, bits 0x100 to
     * 0x8000 mark a replaced view model, and 0x10000 forces every section of executeBindings to
     * run. The field starts at -1, but the constructor's call to invalidateAll overwrites it with
     * 0x10000 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout aboveKeyboardViewHolder;
    @NonNull
    public final MediaLabBannerContainer adView;
    @NonNull
    public final FrameLayout anonymousChatLayout;
    @Nullable
    public final RateAnonymousChatLayoutBinding anonymousChatRateLayout;
    @Nullable
    public final KikBackButtonBinding backButtonLayout;
    @Nullable
    public final BlockedRetainedCoverBinding blockedAndRetainedCover;
    @NonNull
    public final BugmeBarView bugmeBar;
    @NonNull
    public final RelativeLayout chatActivityFrame;
    @NonNull
    public final FrameLayout chatContentTopShadow;
    @Nullable
    public final DataboundBugmeBarBinding chatDropdownTopbar;
    @NonNull
    public final FrameLayout chatScreen;
    @NonNull
    public final StyleableImageView chatTitleArrow;
    @NonNull
    public final StyleableLinearLayout chatTopBar;
    @NonNull
    public final View dialogSpacer;
    @NonNull
    public final View disableTouchOnMessages;
    @NonNull
    public final LinearLayout dotButton;
    @NonNull
    public final StyleableImageView dotButtonImage;
    @NonNull
    public final FrameLayout dropDownBarContainer;
    @NonNull
    public final InlineBotListView inlineBotSuggestionList;
    @NonNull
    public final Button joinGifButton;
    @Nullable
    public final KinTipButtonBinding kinTipButton;
    @NonNull
    public final StyleableSecondaryTintTextView labelChatIsTyping;
    @Nullable
    public final TalktoCoverBinding talkToCover;
    /**
     * These tagged views have no id, so they stay private. mboundView6 is the container whose
     * visibility follows the tipping view model's canTip stream.
     */
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    public final FrameLayout mediaViewerFrame;
    @NonNull
    public final ConvoThemeStyleableImageBackground messageListBackground;
    @NonNull
    public final RelativeLayout messageListLayout;
    @NonNull
    public final RobotoTextView messagesEmpty;
    @NonNull
    public final MessageRecyclerView messagesList;
    @NonNull
    public final Button newMessagesButton;
    @NonNull
    public final FrameLayout reportChatButton;
    @NonNull
    public final Button scrollToLastReadButton;
    @NonNull
    public final FrameLayout timerAndDropDownBarLayout;
    @Nullable
    public final TimerBarLayoutBinding timerBar;
    @NonNull
    public final View tippingTooltipAnchor;
    @NonNull
    public final ToolTipRelativeLayout tooltipView;
    @Nullable
    public final MediaTrayBinding tray;
    @NonNull
    public final FrameLayout videoChatBar;
    // variables
    @Nullable
    private IGroupTippingButtonViewModel mGroupTippingViewModel;
    @Nullable
    private IRateAnonymousChatViewModel mAnonymousChatRateViewModel;
    @Nullable
    private IDropDownBarViewModel mDropDownBarViewModel;
    /**
     * Main message list view model. Its bit 0x800 drives the largest section of executeBindings,
     * covering the list, its three buttons, the report button, the ad container and the list
     * paddings.
     */
    @Nullable
    private IMessageListViewModel mModel;
    @Nullable
    private IConvoStyleViewModel mStyleViewModel;
    @Nullable
    private IAbstractChatCoverViewModel mCoverViewModel;
    @Nullable
    private IAnonMatchingTimerViewModel mAnonMatchingTimerViewModel;
    @Nullable
    private IAnonymousChatMenuViewModel mAnonymousMenuViewModel;
    // listeners
    private RunnableImpl mModelJoinGifButtonClickedComKikUtilRunnable;
    /**
     * The listener objects in these fields are created on first need in executeBindings and kept
     * for the lifetime of the binding. Each later pass only repoints them at the current view
     * model through setValue.
     */
    private RunnableImpl1 mModelUnseenMessagesButtonClickedComKikUtilRunnable;
    private RunnableImpl2 mAnonymousMenuViewModelAnonymousChatOptionsClickedComKikUtilRunnable;
    private RunnableImpl3 mModelReportChatClickedComKikUtilRunnable;
    private RunnableImpl4 mModelNewMessagesButtonClickedComKikUtilRunnable;
    private Action1BooleanImpl mModelIsScrollingComKikUtilActionBoolean;

    /**
     * Passing 8 to the base constructor declares eight observed local fields, one per included
     * binding, matching the eight cases in onFieldChange. mapBindings walks root and fills a
     * 39-slot array from the two static tables. Each slot is then cast to its field's type, so if
     * a view moves to another slot, the index used here must move with it.
     */
    public ActivityChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.aboveKeyboardViewHolder = (FrameLayout) bindings[17];
        // Tagged views have their marker tag cleared once they are resolved. Views found only by
        // id, such as bugmeBar, are left as they are.
        this.aboveKeyboardViewHolder.setTag(null);
        this.adView = (MediaLabBannerContainer) bindings[11];
        this.adView.setTag(null);
        this.anonymousChatLayout = (FrameLayout) bindings[16];
        this.anonymousChatLayout.setTag(null);
        this.anonymousChatRateLayout = (RateAnonymousChatLayoutBinding) bindings[23];
        // setContainedBinding ties the included binding to this one, so rebinds the child requests
        // are routed through this binding.
        setContainedBinding(this.anonymousChatRateLayout);
        this.backButtonLayout = (KikBackButtonBinding) bindings[19];
        setContainedBinding(this.backButtonLayout);
        this.blockedAndRetainedCover = (BlockedRetainedCoverBinding) bindings[25];
        setContainedBinding(this.blockedAndRetainedCover);
        this.bugmeBar = (BugmeBarView) bindings[33];
        this.chatActivityFrame = (RelativeLayout) bindings[1];
        this.chatActivityFrame.setTag(null);
        this.chatContentTopShadow = (FrameLayout) bindings[34];
        this.chatDropdownTopbar = (DataboundBugmeBarBinding) bindings[21];
        setContainedBinding(this.chatDropdownTopbar);
        // Slot 0 is the root view passed in.
        this.chatScreen = (FrameLayout) bindings[0];
        this.chatScreen.setTag(null);
        this.chatTitleArrow = (StyleableImageView) bindings[5];
        this.chatTitleArrow.setTag(null);
        this.chatTopBar = (StyleableLinearLayout) bindings[2];
        this.chatTopBar.setTag(null);
        this.dialogSpacer = (View) bindings[29];
        this.disableTouchOnMessages = (View) bindings[30];
        this.dotButton = (LinearLayout) bindings[7];
        this.dotButton.setTag(null);
        this.dotButtonImage = (StyleableImageView) bindings[28];
        this.dropDownBarContainer = (FrameLayout) bindings[32];
        this.inlineBotSuggestionList = (InlineBotListView) bindings[35];
        this.joinGifButton = (Button) bindings[15];
        this.joinGifButton.setTag(null);
        this.kinTipButton = (KinTipButtonBinding) bindings[20];
        setContainedBinding(this.kinTipButton);
        this.labelChatIsTyping = (StyleableSecondaryTintTextView) bindings[4];
        this.labelChatIsTyping.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mediaViewerFrame = (FrameLayout) bindings[36];
        this.messageListBackground = (ConvoThemeStyleableImageBackground) bindings[9];
        this.messageListBackground.setTag(null);
        this.messageListLayout = (RelativeLayout) bindings[8];
        this.messageListLayout.setTag(null);
        this.messagesEmpty = (RobotoTextView) bindings[12];
        this.messagesEmpty.setTag(null);
        this.messagesList = (MessageRecyclerView) bindings[10];
        this.messagesList.setTag(null);
        this.newMessagesButton = (Button) bindings[14];
        this.newMessagesButton.setTag(null);
        this.reportChatButton = (FrameLayout) bindings[18];
        this.reportChatButton.setTag(null);
        this.scrollToLastReadButton = (Button) bindings[13];
        this.scrollToLastReadButton.setTag(null);
        this.talkToCover = (TalktoCoverBinding) bindings[24];
        setContainedBinding(this.talkToCover);
        this.timerAndDropDownBarLayout = (FrameLayout) bindings[31];
        this.timerBar = (TimerBarLayoutBinding) bindings[22];
        setContainedBinding(this.timerBar);
        this.tippingTooltipAnchor = (View) bindings[27];
        this.tooltipView = (ToolTipRelativeLayout) bindings[38];
        this.tray = (MediaTrayBinding) bindings[26];
        setContainedBinding(this.tray);
        this.videoChatBar = (FrameLayout) bindings[37];
        // setRootTag stores this binding on the root view. invalidateAll then marks every section
        // dirty, so the first executeBindings pass binds every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the mask instead of ORing into it, because 0x10000 alone makes every section mask
     * nonzero; for example 0x10000 & 0x10800 is nonzero for the model section. Each included
     * binding is also invalidated so it rebinds fully, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        backButtonLayout.invalidateAll();
        kinTipButton.invalidateAll();
        chatDropdownTopbar.invalidateAll();
        timerBar.invalidateAll();
        anonymousChatRateLayout.invalidateAll();
        talkToCover.invalidateAll();
        blockedAndRetainedCover.invalidateAll();
        tray.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any bit of this binding is set, or if any included binding reports work of
     * its own. The children are asked outside this lock because each child guards its own state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (kinTipButton.hasPendingBindings()) {
            return true;
        }
        if (chatDropdownTopbar.hasPendingBindings()) {
            return true;
        }
        if (timerBar.hasPendingBindings()) {
            return true;
        }
        if (anonymousChatRateLayout.hasPendingBindings()) {
            return true;
        }
        if (talkToCover.hasPendingBindings()) {
            return true;
        }
        if (blockedAndRetainedCover.hasPendingBindings()) {
            return true;
        }
        if (tray.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its typed setter; each id matches the one that setter passes
     * to notifyPropertyChanged. An unknown id returns false and changes nothing. A value of the
     * wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setGroupTippingViewModel((IGroupTippingButtonViewModel) variable);
        }
        else if (2 == variableId) {
            setAnonymousChatRateViewModel((IRateAnonymousChatViewModel) variable);
        }
        else if (10 == variableId) {
            setDropDownBarViewModel((IDropDownBarViewModel) variable);
        }
        else if (20 == variableId) {
            setModel((IMessageListViewModel) variable);
        }
        else if (32 == variableId) {
            setStyleViewModel((IConvoStyleViewModel) variable);
        }
        else if (8 == variableId) {
            setCoverViewModel((IAbstractChatCoverViewModel) variable);
        }
        else if (1 == variableId) {
            setAnonMatchingTimerViewModel((IAnonMatchingTimerViewModel) variable);
        }
        else if (4 == variableId) {
            setAnonymousMenuViewModel((IAnonymousChatMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x100 under the lock, notifies observers using the same id
     * as setVariable, and schedules a rebind. A null view model is accepted; the tipping section
     * then binds null streams and passes null to kinTipButton.
     */
    public void setGroupTippingViewModel(@Nullable IGroupTippingButtonViewModel GroupTippingViewModel) {
        this.mGroupTippingViewModel = GroupTippingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public IGroupTippingButtonViewModel getGroupTippingViewModel() {
        return mGroupTippingViewModel;
    }
    /**
     * Same pattern with bit 0x200. Only the rate layout include consumes this view model,
     * receiving it in executeBindings.
     */
    public void setAnonymousChatRateViewModel(@Nullable IRateAnonymousChatViewModel AnonymousChatRateViewModel) {
        this.mAnonymousChatRateViewModel = AnonymousChatRateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public IRateAnonymousChatViewModel getAnonymousChatRateViewModel() {
        return mAnonymousChatRateViewModel;
    }
    /**
     * Same pattern with bit 0x400; the view model is passed on to the chatDropdownTopbar include.
     */
    public void setDropDownBarViewModel(@Nullable IDropDownBarViewModel DropDownBarViewModel) {
        this.mDropDownBarViewModel = DropDownBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public IDropDownBarViewModel getDropDownBarViewModel() {
        return mDropDownBarViewModel;
    }
    /**
     * Example: on a binding whose first pass is done, calling setModel leaves the mask at 0x800.
     * In the next pass the model section runs because 0x800 & 0x10800 is 0x800, and the style
     * section is skipped because 0x800 & 0x11000 is 0.
     */
    public void setModel(@Nullable IMessageListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IMessageListViewModel getModel() {
        return mModel;
    }
    /**
     * Same pattern with bit 0x1000. The style view model restyles several views and is handed to
     * the back button and tray includes.
     */
    public void setStyleViewModel(@Nullable IConvoStyleViewModel StyleViewModel) {
        this.mStyleViewModel = StyleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public IConvoStyleViewModel getStyleViewModel() {
        return mStyleViewModel;
    }
    public void setCoverViewModel(@Nullable IAbstractChatCoverViewModel CoverViewModel) {
        this.mCoverViewModel = CoverViewModel;
    }
    @Nullable
    public IAbstractChatCoverViewModel getCoverViewModel() {
        return mCoverViewModel;
    }
    /**
     * Same pattern with bit 0x4000. The timer view model feeds both the timer bar include and
     * anonymousChatLayout visibility.
     */
    public void setAnonMatchingTimerViewModel(@Nullable IAnonMatchingTimerViewModel AnonMatchingTimerViewModel) {
        this.mAnonMatchingTimerViewModel = AnonMatchingTimerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public IAnonMatchingTimerViewModel getAnonMatchingTimerViewModel() {
        return mAnonMatchingTimerViewModel;
    }
    /**
     * Same pattern with bit 0x8000; drives the dot button's click listener and visibility.
     */
    public void setAnonymousMenuViewModel(@Nullable IAnonymousChatMenuViewModel AnonymousMenuViewModel) {
        this.mAnonymousMenuViewModel = AnonymousMenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public IAnonymousChatMenuViewModel getAnonymousMenuViewModel() {
        return mAnonymousMenuViewModel;
    }

    /**
     * Forwards the lifecycle owner to every included binding so the children observe with the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backButtonLayout.setLifecycleOwner(lifecycleOwner);
        kinTipButton.setLifecycleOwner(lifecycleOwner);
        chatDropdownTopbar.setLifecycleOwner(lifecycleOwner);
        timerBar.setLifecycleOwner(lifecycleOwner);
        anonymousChatRateLayout.setLifecycleOwner(lifecycleOwner);
        talkToCover.setLifecycleOwner(lifecycleOwner);
        blockedAndRetainedCover.setLifecycleOwner(lifecycleOwner);
        tray.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observed local field changes. localFieldId 0 to 7 selects
     * the included binding, in the same order as dirty bits 0x1 to 0x80. Returning true tells the
     * base class a rebind is needed; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKinTipButton((KinTipButtonBinding) object, fieldId);
            case 1 :
                return onChangeTalkToCover((TalktoCoverBinding) object, fieldId);
            case 2 :
                return onChangeChatDropdownTopbar((DataboundBugmeBarBinding) object, fieldId);
            case 3 :
                return onChangeTimerBar((TimerBarLayoutBinding) object, fieldId);
            case 4 :
                return onChangeBackButtonLayout((KikBackButtonBinding) object, fieldId);
            case 5 :
                return onChangeTray((MediaTrayBinding) object, fieldId);
            case 6 :
                return onChangeAnonymousChatRateLayout((RateAnonymousChatLayoutBinding) object, fieldId);
            case 7 :
                return onChangeBlockedAndRetainedCover((BlockedRetainedCoverBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id for all properties, counts; it sets bit 0x1 and returns true, and
     * other field ids are ignored. The seven methods below follow the same pattern with bits 0x2
     * through 0x80.
     */
    private boolean onChangeKinTipButton(KinTipButtonBinding KinTipButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTalkToCover(TalktoCoverBinding TalkToCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatDropdownTopbar(DataboundBugmeBarBinding ChatDropdownTopbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerBar(TimerBarLayoutBinding TimerBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackButtonLayout(KikBackButtonBinding BackButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTray(MediaTrayBinding Tray, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnonymousChatRateLayout(RateAnonymousChatLayoutBinding AnonymousChatRateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockedAndRetainedCover(BlockedRetainedCoverBinding BlockedAndRetainedCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask in one locked step. A setter that runs during this pass then sets
     * a fresh bit that triggers the next pass instead of being wiped out. Each section tests its
     * own bit together with 0x10000, so after a full invalidation every section runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // View models are read once into locals so the whole pass works on one consistent set,
        // even if a setter replaces a field midway.
        IGroupTippingButtonViewModel GroupTippingViewModel = mGroupTippingViewModel;
        IRateAnonymousChatViewModel AnonymousChatRateViewModel = mAnonymousChatRateViewModel;
        IDropDownBarViewModel DropDownBarViewModel = mDropDownBarViewModel;
        IMessageListViewModel Model = mModel;
        IConvoStyleViewModel StyleViewModel = mStyleViewModel;
        IAnonMatchingTimerViewModel AnonMatchingTimerViewModel = mAnonMatchingTimerViewModel;
        IAnonymousChatMenuViewModel AnonymousMenuViewModel = mAnonymousMenuViewModel;

        // Example: after only setGroupTippingViewModel, 0x100 & 0x10100 is 0x100 and this section
        // runs; after only setModel, 0x800 & 0x10100 is 0 and it is skipped.
        long groupTippingFlags = dirtyFlags & 0x10100L;
        Observable<Boolean> groupTippingViewModelCanTip = null;
        if (groupTippingFlags != 0 && GroupTippingViewModel != null) {
            groupTippingViewModelCanTip = GroupTippingViewModel.getCanTip();
        }
        long anonymousChatRateFlags = dirtyFlags & 0x10200L;
        long dropDownBarFlags = dirtyFlags & 0x10400L;
        long modelFlags = dirtyFlags & 0x10800L;
        Observable<Integer> messagesListPaddingBottom = null;
        RunnableImpl modelJoinGifButtonClickedComKikUtilRunnable = null;
        Observable<Boolean> modelAdShowing = null;
        Observable<Boolean> modelAutoScroll = null;
        Observable<Boolean> modelShowJoinGifButton = null;
        Observable<String> modelEmptyChatText = null;
        Observable<Boolean> modelHasUnseenMessagesAbove = null;
        RunnableImpl1 modelUnseenMessagesButtonClickedComKikUtilRunnable = null;
        Observable<Boolean> modelShowReportChat = null;
        RunnableImpl3 modelReportChatClickedComKikUtilRunnable = null;
        Observable<Boolean> modelHasUnseenMessagesBelow = null;
        RunnableImpl4 modelNewMessagesButtonClickedComKikUtilRunnable = null;
        Observable<Integer> messagesListPaddingTop = null;
        Observable<Integer> modelScrollToMessage = null;
        Action1BooleanImpl modelIsScrollingComKikUtilActionBoolean = null;
        // When Model is null, every stream and listener below stays null. The adapters in the
        // later model block still run and receive those nulls.
        if (modelFlags != 0) {
            // Padding reads its own showJoinGifButton stream, obtained by a separate call from the
            // one bound to the button's visibility.
            Observable<Boolean> modelShowJoinGifButtonForPadding = null;
            if (Model != null) {
                modelShowJoinGifButtonForPadding = Model.showJoinGifButton();
                if (mModelJoinGifButtonClickedComKikUtilRunnable == null) {
                    mModelJoinGifButtonClickedComKikUtilRunnable = new RunnableImpl();
                }
                // setValue returns the cached listener when Model is non-null, so clicks after a
                // rebind reach the newest Model without a new Runnable being allocated.
                modelJoinGifButtonClickedComKikUtilRunnable = mModelJoinGifButtonClickedComKikUtilRunnable.setValue(Model);
                if (mModelUnseenMessagesButtonClickedComKikUtilRunnable == null) {
                    mModelUnseenMessagesButtonClickedComKikUtilRunnable = new RunnableImpl1();
                }
                modelUnseenMessagesButtonClickedComKikUtilRunnable = mModelUnseenMessagesButtonClickedComKikUtilRunnable.setValue(Model);
                modelScrollToMessage = Model.scrollToMessage();
                modelEmptyChatText = Model.emptyChatText();
                modelHasUnseenMessagesAbove = Model.hasUnseenMessagesAbove();
                modelHasUnseenMessagesBelow = Model.hasUnseenMessagesBelow();
                if (mModelReportChatClickedComKikUtilRunnable == null) {
                    mModelReportChatClickedComKikUtilRunnable = new RunnableImpl3();
                }
                modelReportChatClickedComKikUtilRunnable = mModelReportChatClickedComKikUtilRunnable.setValue(Model);
                modelShowJoinGifButton = Model.showJoinGifButton();
                modelShowReportChat = Model.showReportChat();
                if (mModelNewMessagesButtonClickedComKikUtilRunnable == null) {
                    mModelNewMessagesButtonClickedComKikUtilRunnable = new RunnableImpl4();
                }
                modelNewMessagesButtonClickedComKikUtilRunnable = mModelNewMessagesButtonClickedComKikUtilRunnable.setValue(Model);
                modelAdShowing = Model.isAdShowing();
                if (mModelIsScrollingComKikUtilActionBoolean == null) {
                    mModelIsScrollingComKikUtilActionBoolean = new Action1BooleanImpl();
                }
                modelIsScrollingComKikUtilActionBoolean = mModelIsScrollingComKikUtilActionBoolean.setValue(Model);
                modelAutoScroll = Model.isAutoScroll();
            }
            // mapBoolean turns each boolean into one of the two integers given, producing the
            // Integer streams the padding adapters take. With a null Model its input is null.
            messagesListPaddingBottom = BindingHelpers.mapBoolean(modelShowJoinGifButtonForPadding, 54, 8);
            messagesListPaddingTop = BindingHelpers.mapBoolean(modelAdShowing, 58, 8);
        }
        long styleFlags = dirtyFlags & 0x11000L;
        Observable<IStyle> styleViewModelBackgroundStyle = null;
        Observable<IStyle> styleViewModelChatStyle = null;
        Observable<IStyle> styleViewModelTopbarStyle = null;
        // A null StyleViewModel leaves all three style streams null. The views are still bound
        // with those nulls, and the null view model is still passed to the back button and tray.
        if (styleFlags != 0 && StyleViewModel != null) {
            styleViewModelBackgroundStyle = StyleViewModel.backgroundStyle();
            styleViewModelTopbarStyle = StyleViewModel.topbarStyle();
            styleViewModelChatStyle = StyleViewModel.chatStyle();
        }
        long anonMatchingTimerFlags = dirtyFlags & 0x14000L;
        Observable<Boolean> anonymousChatLayoutVisible = null;
        if (anonMatchingTimerFlags != 0) {
            Observable<Boolean> anonMatchingTimerViewModelIsInactive = null;
            if (AnonMatchingTimerViewModel != null) {
                anonMatchingTimerViewModelIsInactive = AnonMatchingTimerViewModel.isInactive();
            }
            // The anonymous layout's visibility stream is the inverse of the timer's inactive
            // stream. invert receives null when the timer view model is null.
            anonymousChatLayoutVisible = BindingHelpers.invert(anonMatchingTimerViewModelIsInactive);
        }
        long anonymousMenuFlags = dirtyFlags & 0x18000L;
        RunnableImpl2 anonymousMenuViewModelAnonymousChatOptionsClickedComKikUtilRunnable = null;
        Observable<Boolean> anonymousMenuViewModelAnonymousOptionsVisible = null;
        // A null menu view model skips creating the cached listener, but the click and visibility
        // adapters below still run with null values.
        if (anonymousMenuFlags != 0 && AnonymousMenuViewModel != null) {
            if (mAnonymousMenuViewModelAnonymousChatOptionsClickedComKikUtilRunnable == null) {
                mAnonymousMenuViewModelAnonymousChatOptionsClickedComKikUtilRunnable = new RunnableImpl2();
            }
            anonymousMenuViewModelAnonymousChatOptionsClickedComKikUtilRunnable = mAnonymousMenuViewModelAnonymousChatOptionsClickedComKikUtilRunnable.setValue(AnonymousMenuViewModel);
            anonymousMenuViewModelAnonymousOptionsVisible = AnonymousMenuViewModel.anonymousOptionsVisible();
        }
        // The top bar style feeds the ad container, title arrow, top bar and typing label. The
        // chat style feeds the list background, and the background style feeds the empty-chat
        // text.
        if (styleFlags != 0) {
            BindingAdapters.bindStyleToStyleableView(adView, styleViewModelTopbarStyle);
            backButtonLayout.setStyleViewModel(StyleViewModel);
            BindingAdapters.bindStyleToStyleableView(chatTitleArrow, styleViewModelTopbarStyle);
            BindingAdapters.bindStyleToStyleableView(chatTopBar, styleViewModelTopbarStyle);
            BindingAdapters.bindStyleToStyleableView(labelChatIsTyping, styleViewModelTopbarStyle);
            BindingAdapters.bindStyleToStyleableBackground(messageListBackground, styleViewModelChatStyle);
            BindingAdapters.bindStyleToStyleableView(messagesEmpty, styleViewModelBackgroundStyle);
            tray.setStyleViewModel(StyleViewModel);
        }
        if (modelFlags != 0) {
            BindingAdapters.bindAndroidVisibility(adView, modelAdShowing);
            BindingAdapters.bindAndroidOnClick(joinGifButton, modelJoinGifButtonClickedComKikUtilRunnable);
            BindingAdapters.bindAndroidVisibility(joinGifButton, modelShowJoinGifButton);
            // Both the visibility and the text of the empty-chat label follow the same
            // emptyChatText stream.
            BindingAdapters.bindAndroidVisibilityString(messagesEmpty, modelEmptyChatText);
            BindingAdapters.bindAndroidText(messagesEmpty, modelEmptyChatText, false);
            BindingAdapters.bindAndroidPaddingBottomInteger(messagesList, messagesListPaddingBottom);
            // The list receives the auto-scroll stream, the isScrolling callback that reports
            // scroll state back to Model, the model itself and the scroll-to-position stream.
            AutoScrollingRecyclerView.bindAndroidRecyclerViewAutoScroll(messagesList, modelAutoScroll);
            AutoScrollingRecyclerView.bindAndroidRecyclerViewIsScrolling(messagesList, modelIsScrollingComKikUtilActionBoolean);
            MessageRecyclerView.bindAndroidRecyclerView(messagesList, Model);
            AutoScrollingRecyclerView.bindAndroidRecyclerViewSmoothScrollToPosition(messagesList, modelScrollToMessage);
            BindingAdapters.bindAndroidPaddingTopInteger(messagesList, messagesListPaddingTop, (Integer) null);
            BindingAdapters.bindAndroidOnClick(newMessagesButton, modelNewMessagesButtonClickedComKikUtilRunnable);
            BindingAdapters.bindAndroidVisibility(newMessagesButton, modelHasUnseenMessagesBelow);
            BindingAdapters.bindAndroidOnClick(reportChatButton, modelReportChatClickedComKikUtilRunnable);
            BindingAdapters.bindAndroidVisibility(reportChatButton, modelShowReportChat);
            BindingAdapters.bindAndroidOnClick(scrollToLastReadButton, modelUnseenMessagesButtonClickedComKikUtilRunnable);
            BindingAdapters.bindAndroidVisibility(scrollToLastReadButton, modelHasUnseenMessagesAbove);
        }
        // The timer view model reaches the timer bar include here, in the same pass that binds
        // anonymousChatLayout visibility.
        if (anonMatchingTimerFlags != 0) {
            BindingAdapters.bindAndroidVisibility(anonymousChatLayout, anonymousChatLayoutVisible);
            timerBar.setModel(AnonMatchingTimerViewModel);
        }
        if (anonymousChatRateFlags != 0) {
            anonymousChatRateLayout.setModel(AnonymousChatRateViewModel);
        }
        if (dropDownBarFlags != 0) {
            chatDropdownTopbar.setModel(DropDownBarViewModel);
        }
        if (anonymousMenuFlags != 0) {
            BindingAdapters.bindAndroidOnClick(dotButton, anonymousMenuViewModelAnonymousChatOptionsClickedComKikUtilRunnable);
            BindingAdapters.bindAndroidVisibility(dotButton, anonymousMenuViewModelAnonymousOptionsVisible);
        }
        // The tipping view model goes to kinTipButton, and its canTip stream drives the visibility
        // of the container mboundView6.
        if (groupTippingFlags != 0) {
            kinTipButton.setModel(GroupTippingViewModel);
            BindingAdapters.bindAndroidVisibility(mboundView6, groupTippingViewModelCanTip);
        }
        // Included bindings run last, after this pass has handed them their models and styles, so
        // each child binds with the values just set.
        executeBindingsOn(backButtonLayout);
        executeBindingsOn(kinTipButton);
        executeBindingsOn(chatDropdownTopbar);
        executeBindingsOn(timerBar);
        executeBindingsOn(anonymousChatRateLayout);
        executeBindingsOn(talkToCover);
        executeBindingsOn(blockedAndRetainedCover);
        executeBindingsOn(tray);
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable{
        /**
         * Holds the model that a click forwards to. setValue returns null for a null model, so no
         * Runnable is bound whose run() would dereference null.
         */
        private IMessageListViewModel value;
        public RunnableImpl setValue(IMessageListViewModel v) {
            value = v;
            return v == null ? null : this;
        }
        @Override
        public void run() {
            // Calls whichever model the last setValue stored, which is the Model current at the
            // last pass.
            this.value.joinGifButtonClicked();
        }
    }
    /**
     * Same pattern; a click forwards to unseenMessagesButtonClicked and is bound to
     * scrollToLastReadButton.
     */
    public static class RunnableImpl1 implements Runnable{
        private IMessageListViewModel value;
        public RunnableImpl1 setValue(IMessageListViewModel v) {
            value = v;
            return v == null ? null : this;
        }
        @Override
        public void run() {
            this.value.unseenMessagesButtonClicked();
        }
    }
    /**
     * Same pattern for the anonymous menu view model, bound to dotButton.
     */
    public static class RunnableImpl2 implements Runnable{
        private IAnonymousChatMenuViewModel value;
        public RunnableImpl2 setValue(IAnonymousChatMenuViewModel v) {
            value = v;
            return v == null ? null : this;
        }
        @Override
        public void run() {
            this.value.anonymousChatOptionsClicked();
        }
    }
    /**
     * Same pattern; bound to reportChatButton.
     */
    public static class RunnableImpl3 implements Runnable{
        private IMessageListViewModel value;
        public RunnableImpl3 setValue(IMessageListViewModel v) {
            value = v;
            return v == null ? null : this;
        }
        @Override
        public void run() {
            this.value.reportChatClicked();
        }
    }
    /**
     * Same pattern; bound to newMessagesButton.
     */
    public static class RunnableImpl4 implements Runnable{
        private IMessageListViewModel value;
        public RunnableImpl4 setValue(IMessageListViewModel v) {
            value = v;
            return v == null ? null : this;
        }
        @Override
        public void run() {
            this.value.newMessagesButtonClicked();
        }
    }
    /**
     * Same pattern for the scroll callback: call passes the Boolean scroll state to the model's
     * isScrolling unchanged.
     */
    public static class Action1BooleanImpl implements AutoScrollingRecyclerView.Action1Boolean{
        private IMessageListViewModel value;
        public Action1BooleanImpl setValue(IMessageListViewModel v) {
            value = v;
            return v == null ? null : this;
        }
        @Override
        public void call(Boolean p) {
            this.value.isScrolling(p);
        }
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChatBinding>inflate(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params apply, then binds the new root through
     * bind.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's root tag, failing fast with a
     * RuntimeException instead of mapping the wrong tree in the constructor.
     */
    @NonNull
    public static ActivityChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }
}
