/*
 * Binds an incoming chat message bubble layout to an IMessageViewModel. Each model getter supplies
 * an Observable that a binding adapter attaches to one view, and click handlers are small reusable
 * Runnable wrappers that call back into the model. Callers create it with inflate or bind, then
 * call setModel (or setVariable with id 20). That stores the model, sets a dirty bit in the shared
 * flag field and requests a rebind; executeBindings then snapshots and clears the flags under the
 * object's lock and pushes values only for the dirty groups. The included tip-button binding is
 * rebound at the end of each pass, as is the stub-inflated content binding once it exists.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.IImageRequester;
import kik.core.themes.items.IStyle;

import lynx.remix.MessageTippingStatusLayout;
import lynx.remix.R;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.messagetipping.IMessageTippingButtonViewModel;
import lynx.remix.chat.vm.messaging.AbstractMessageViewModel;
import lynx.remix.chat.vm.messaging.IMessageViewModel;
import lynx.remix.widget.BotProfileImageBadgeView;
import lynx.remix.widget.BubbleFramelayout;
import lynx.remix.widget.CirclePopupMenuImageView;
import lynx.remix.widget.EmojiStatusCircleView;
import lynx.remix.widget.KinMessageTippingLayout;
import lynx.remix.widget.MessageTextView;
import lynx.remix.widget.RobotoTextView;
import lynx.remix.widget.StyleableImageView;
import lynx.remix.widget.TappableTextView;
import lynx.remix.widget.TimestampRobotoTextView;

import rx.Observable;

public class IncomingMessageBubbleBinding extends ViewDataBinding {
    /**
     * Describes the one included layout, registered in the static block, whose binding lands in
     * slot 18 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for the views found by id rather than by tag; filled in the static
     * block.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Public view fields are cast from binding slots in the constructor and set once.
     */
    public final ImageView adminBadge;
    public final RobotoTextView attributionAction;
    public final RelativeLayout attributionBar;
    public final BubbleFramelayout bubble;
    public final RelativeLayout contactImage;
    public final StyleableImageView forwardMessage;
    public final FrameLayout kPlusButton;
    public final MessageTippingStatusLayout kinTipButton;
    public final TextView kinTipButtonEnabled;
    /**
     * Binding of the included tip-button layout. It is observed as local field 0, so its changes
     * reach onFieldChange, and invalidateAll, hasPendingBindings and setLifecycleOwner all forward
     * to it.
     */
    @Nullable
    public final KinMessageTipButtonDisabledBinding kinTipButtonDisabled;
    /**
     * Wraps a ViewStub; once the stub is inflated, its binding is rebound from executeBindings.
     */
    public final ViewStubProxy messageContentStub;
    public final BotProfileImageBadgeView messageSenderVerifiedStar;
    public final TimestampRobotoTextView messageTimestamp;
    public final TappableTextView replyButton;
    public final CirclePopupMenuImageView senderImage;
    public final RobotoTextView titleText;
    /**
     * Private views are touched only by the adapter calls in executeBindings.
     */
    private final RelativeLayout rootLayout;
    private final KinMessageTippingLayout kinTippingLayout;
    private final View separator;
    private final EmojiStatusCircleView emojiStatusView;
    private final LinearLayout messageContainer;
    private final MessageTextView messageText;
    /**
     * Read once into a local at the start of executeBindings, so a model swapped during a pass
     * takes effect only on the next pass.
     */
    private IMessageViewModel viewModel;
    /**
     * The six click wrappers are created lazily the first time a non-null model is bound, then
     * reused and only retargeted through setValue.
     */
    private IncomingMessageBubbleBinding.KPlusTappedRunnable kPlusRunnable;
    private IncomingMessageBubbleBinding.SecondaryActionTappedRunnable secondaryActionRunnable;
    private IncomingMessageBubbleBinding.ReplyTappedRunnable replyRunnable;
    private IncomingMessageBubbleBinding.ForwardTappedRunnable forwardRunnable;
    private IncomingMessageBubbleBinding.TappedRunnable tappedRunnable;
    private IncomingMessageBubbleBinding.TipMessageRunnable tipRunnable;
    // Dirty flags: bit 0 = included tip button binding, bit 1 = model, bit 2 = invalidate all
    private long value = -1L;

    /**
     * Maps the inflated tree into its slots, casts each slot to its field and clears the binding
     * tags on tag-mapped views. The super call declares one observable field, the included tip
     * binding. It ends with setRootTag and invalidateAll, so creating the binding already
     * schedules a full first pass.
     */
    public IncomingMessageBubbleBinding(DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        // Twenty-two slots are used. Index 0 is the root, 18 the included binding, and 19 to 21
        // the id-mapped views.
        Object[] bindings = ViewDataBinding.mapBindings(component,
                view,
                22,
                sIncludes,
                sViewsWithIds);
        this.adminBadge = (ImageView) bindings[3];
        this.adminBadge.setTag((Object) null);
        this.attributionAction = (RobotoTextView) bindings[15];
        this.attributionAction.setTag((Object) null);
        this.attributionBar = (RelativeLayout) bindings[13];
        this.attributionBar.setTag((Object) null);
        this.bubble = (BubbleFramelayout) bindings[6];
        this.bubble.setTag((Object) null);
        // Found by id, so its tag is left alone and no adapter binds it; the same holds for
        // kinTipButtonEnabled's tag.
        this.contactImage = (RelativeLayout) bindings[19];
        this.forwardMessage = (StyleableImageView) bindings[12];
        this.forwardMessage.setTag((Object) null);
        this.kPlusButton = (FrameLayout) bindings[10];
        this.kPlusButton.setTag((Object) null);
        this.kinTipButton = (MessageTippingStatusLayout) bindings[11];
        this.kinTipButton.setTag((Object) null);
        this.kinTipButtonEnabled = (TextView) bindings[21];
        this.kinTipButtonDisabled = (KinMessageTipButtonDisabledBinding) bindings[18];
        // Registers the included binding as a child so its changes call back into onFieldChange
        // with local field id 0.
        this.setContainedBinding(this.kinTipButtonDisabled);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.kinTippingLayout = (KinMessageTippingLayout) bindings[16];
        this.kinTippingLayout.setTag((Object) null);
        this.separator = (View) bindings[17];
        this.separator.setTag((Object) null);
        this.emojiStatusView = (EmojiStatusCircleView) bindings[5];
        this.emojiStatusView.setTag((Object) null);
        this.messageContainer = (LinearLayout) bindings[7];
        this.messageContainer.setTag((Object) null);
        this.messageText = (MessageTextView) bindings[8];
        this.messageText.setTag((Object) null);
        // The stub is not inflated yet; setContainingBinding lets the proxy attach its future
        // binding to this one.
        this.messageContentStub = new ViewStubProxy((ViewStub) bindings[20]);
        this.messageContentStub.setContainingBinding(this);
        this.messageSenderVerifiedStar = (BotProfileImageBadgeView) bindings[4];
        this.messageSenderVerifiedStar.setTag((Object) null);
        this.messageTimestamp = (TimestampRobotoTextView) bindings[1];
        this.messageTimestamp.setTag((Object) null);
        this.replyButton = (TappableTextView) bindings[9];
        this.replyButton.setTag((Object) null);
        this.senderImage = (CirclePopupMenuImageView) bindings[2];
        this.senderImage.setTag((Object) null);
        this.titleText = (RobotoTextView) bindings[14];
        this.titleText.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from the view later;
        // invalidateAll then sets the full-rebind bit and schedules the first pass.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Uses the default DataBindingComponent; the inflated view has no parent.
     */
    @NonNull
    public static IncomingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent or attachment, then goes through bind so the root tag is checked.
     */
    @NonNull
    public static IncomingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.incoming_message_bubble, (ViewGroup) null, false), component);
    }

    /**
     * Same as the four-argument form, using the default component.
     */
    @NonNull
    public static IncomingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate and create the binding; the cast relies on this layout id
     * resolving to this binding class.
     */
    @NonNull
    public static IncomingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (IncomingMessageBubbleBinding) DataBindingUtil.inflate(inflater, R.layout.incoming_message_bubble, root, attachToRoot, component);
    }

    /**
     * Binds an existing inflated view using the default component.
     */
    @NonNull
    public static IncomingMessageBubbleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomingMessageBubbleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // throws instead of being mis-cast.
        if (!"layout/incoming_message_bubble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new IncomingMessageBubbleBinding(component, view);
        }
    }

    /**
     * Overwrites the flags with bit 2 rather than ORing. That alone is enough for a full pass,
     * because executeBindings counts bit 2 as model-dirty too (mask 6). The included binding is
     * invalidated as well before the rebind request.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.value = 4L;
        }

        this.kinTipButtonDisabled.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, including bit 0, which only the included binding sets;
            // otherwise the included binding's own pending state decides.
            if (this.value != 0L) {
                return true;
            }
        }

        return this.kinTipButtonDisabled.hasPendingBindings();
    }

    /**
     * Variable id 20 is the model; any other id is left unhandled and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        switch (variableId) {
            case 20:
                this.setModel((IMessageViewModel) variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Stores the model before setting the value-2 bit under the lock, so the next executeBindings
     * reads the new model. It then notifies observers of property 20 and schedules a rebind. A
     * null model is accepted; the next pass then hands null to every adapter, including null click
     * handlers.
     */
    public void setModel(@Nullable IMessageViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            this.value |= 2L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IMessageViewModel getModel() {
        return this.viewModel;
    }

    /**
     * Passes the owner on to the included binding so both share the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.kinTipButtonDisabled.setLifecycleOwner(owner);
    }

    /**
     * Local field 0 is the included tip binding; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onKinTipButtonDisabledChanged((KinMessageTipButtonDisabledBinding) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Field id 0 sets bit 0 and returns true, which the base class treats as a change needing a
     * rebind; other field ids are ignored. Bit 0 is outside the model mask, so it triggers no
     * adapter calls here; the included binding is rebound on every pass anyway.
     */
    private boolean onKinTipButtonDisabledChanged(KinMessageTipButtonDisabledBinding binding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.value |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Runs one binding pass. It snapshots the flags, reads the model's observables when bit 1 or 2
     * is set, and derives a few combined observables. It then pushes them through adapters,
     * applies fixed sizing on a full invalidation and finally rebinds the child bindings.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a setModel arriving during the pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.value;
            this.value = 0L;
        }
        IMessageViewModel viewModel = this.viewModel;
        // Mask 6 covers bit 1 (model set) and bit 2 (invalidate all). Example: after only setModel
        // the flags are 2, so modelDirty is 2, the adapters run and the sizing block is skipped.
        // After invalidateAll the flags are 4, and both run.
        long modelDirty = dirtyFlags & 6L;
        Observable<Boolean> bottomRounded;
        Observable<Boolean> hideBorder;
        Observable<Integer> adminIcon;
        Observable<Boolean> showAdminIcon;
        Observable<Boolean> topRounded;
        Observable<Boolean> noSubtext;
        Observable<Boolean> hasSubtext;
        SecondaryActionTappedRunnable secondaryActionTapped;
        Observable<String> secondaryAction;
        Observable<Boolean> notBlockedAndNotRetained;
        Observable<IStyle> style;
        Observable<Boolean> bigSmiley;
        Observable<Boolean> pressed;
        ForwardTappedRunnable forwardTapped;
        Observable<Boolean> forwardable;
        KPlusTappedRunnable kPlusTapped;
        Observable<Boolean> showTipButton;
        Observable<Boolean> enableKPlusButton;
        Observable<Integer> amountTipped;
        Observable<MessageTippingStatusLayout.MessageTippingState> tippingStatus;
        IMessageTippingButtonViewModel tippingButtonModel;
        TipMessageRunnable tipMessage;
        Observable<Boolean> enableTipButton;
        Observable<KinMessageTippingLayout.KinMessageAnimationState> tipAnimationState;
        Observable<Boolean> separatedFromNext;
        Observable<Boolean> emojiStatusShowing;
        Observable<EmojiStatus> emojiStatus;
        TappedRunnable tapped;
        Observable<Boolean> blockedAndNotRetained;
        Observable<Boolean> allowClicks;
        Observable<Boolean> verifiedBadgeShowing;
        IBadgeViewModel badgeModel;
        Observable<Boolean> timestampShowing;
        Observable<AbstractMessageViewModel.TimeStampTransition> timestampToggled;
        Observable<String> timestamp;
        ReplyTappedRunnable replyTapped;
        Observable<Boolean> replyable;
        Observable<IImageRequester<Bitmap>> profilePic;
        Observable<Boolean> profilePicShowing;
        Observable<IStyle> backgroundStyle;
        Observable<String> subtext;
        // Fetches every observable from the model, and builds the click wrappers, only when
        // something model-related is dirty.
        if (modelDirty != 0L) {
            Observable<Boolean> userBlocked;
            Observable<Boolean> inRoster;
            Observable<Boolean> emojiStatusSet;
            // With a null model every observable and handler local becomes null; the cached
            // wrappers keep their old target but are not handed out.
            if (viewModel != null) {
                bigSmiley = viewModel.isBigSmiley();
                separatedFromNext = viewModel.isSeparatedFromNext();
                verifiedBadgeShowing = viewModel.isVerifiedBadgeShowing();
                profilePicShowing = viewModel.isProfilePicShowing();
                KPlusTappedRunnable kPlusRunnable;
                // Reused across passes so each view keeps the same listener object; setValue
                // retargets it and returns it, or returns null for a null model.
                if (this.kPlusRunnable == null) {
                    kPlusRunnable = new KPlusTappedRunnable();
                    this.kPlusRunnable = kPlusRunnable;
                } else {
                    kPlusRunnable = this.kPlusRunnable;
                }

                // Each wrapper is pointed at the current model before being handed to its adapter
                // below.
                kPlusTapped = kPlusRunnable.setValue(viewModel);
                badgeModel = viewModel.botBadgeViewModel();
                profilePic = viewModel.profilePic();
                adminIcon = viewModel.adminIcon();
                forwardable = viewModel.isForwardable();
                topRounded = viewModel.isTopRounded();
                bottomRounded = viewModel.isBottomRounded();
                subtext = viewModel.subtext();
                SecondaryActionTappedRunnable secondaryActionRunnable;
                if (this.secondaryActionRunnable == null) {
                    secondaryActionRunnable = new SecondaryActionTappedRunnable();
                    this.secondaryActionRunnable = secondaryActionRunnable;
                } else {
                    secondaryActionRunnable = this.secondaryActionRunnable;
                }

                secondaryActionTapped = secondaryActionRunnable.setValue(viewModel);
                timestamp = viewModel.timestamp();
                userBlocked = viewModel.isUserBlocked();
                backgroundStyle = viewModel.backgroundStyle();
                style = viewModel.style();
                ReplyTappedRunnable replyRunnable;
                if (this.replyRunnable == null) {
                    replyRunnable = new ReplyTappedRunnable();
                    this.replyRunnable = replyRunnable;
                } else {
                    replyRunnable = this.replyRunnable;
                }

                replyTapped = replyRunnable.setValue(viewModel);
                ForwardTappedRunnable forwardRunnable;
                if (this.forwardRunnable == null) {
                    forwardRunnable = new ForwardTappedRunnable();
                    this.forwardRunnable = forwardRunnable;
                } else {
                    forwardRunnable = this.forwardRunnable;
                }

                forwardTapped = forwardRunnable.setValue(viewModel);
                hideBorder = viewModel.hideBorder();
                blockedAndNotRetained = viewModel.isBlockedAndNotRetained();
                TappedRunnable tappedRunnable;
                if (this.tappedRunnable == null) {
                    tappedRunnable = new TappedRunnable();
                    this.tappedRunnable = tappedRunnable;
                } else {
                    tappedRunnable = this.tappedRunnable;
                }

                tapped = tappedRunnable.setValue(viewModel);
                replyable = viewModel.isReplyable();
                tippingButtonModel = viewModel.messageTippingButtonViewModel();
                secondaryAction = viewModel.secondaryAction();
                amountTipped = viewModel.amountTipped();
                showAdminIcon = viewModel.shouldShowAdminIcon();
                tippingStatus = viewModel.tippingStatus();
                tipAnimationState = viewModel.messageTipAnimationState();
                pressed = viewModel.isPressed();
                timestampToggled = viewModel.timestampToggled();
                timestampShowing = viewModel.timestampShowing();
                emojiStatus = viewModel.emojiStatus();
                inRoster = viewModel.isInRoster();
                TipMessageRunnable tipRunnable;
                if (this.tipRunnable == null) {
                    tipRunnable = new TipMessageRunnable();
                    this.tipRunnable = tipRunnable;
                } else {
                    tipRunnable = this.tipRunnable;
                }

                tipMessage = tipRunnable.setValue(viewModel);
                emojiStatusSet = viewModel.isEmojiStatusSet();
                allowClicks = viewModel.allowClicks();
            } else {
                userBlocked = null;
                blockedAndNotRetained = null;
                tippingButtonModel = null;
                subtext = null;
                separatedFromNext = null;
                verifiedBadgeShowing = null;
                profilePicShowing = null;
                kPlusTapped = null;
                badgeModel = null;
                profilePic = null;
                adminIcon = null;
                forwardable = null;
                topRounded = null;
                bottomRounded = null;
                secondaryActionTapped = null;
                timestamp = null;
                forwardTapped = null;
                backgroundStyle = null;
                style = null;
                hideBorder = null;
                tapped = null;
                replyable = null;
                tipMessage = null;
                secondaryAction = null;
                amountTipped = null;
                showAdminIcon = null;
                tippingStatus = null;
                tipAnimationState = null;
                pressed = null;
                timestampToggled = null;
                timestampShowing = null;
                emojiStatus = null;
                inRoster = null;
                replyTapped = null;
                emojiStatusSet = null;
                allowClicks = null;
                bigSmiley = null;
            }

            // hasSubtext comes from the subtext string and noSubtext is its inverse; together they
            // choose left or right alignment of the attribution action.
            hasSubtext = BindingHelpers.stringToBoolean(subtext);
            // Inverted so that the emoji status condition requires the user to be not blocked.
            Observable<Boolean> notUserBlocked = BindingHelpers.invert(userBlocked);
            notBlockedAndNotRetained = BindingHelpers.invert(blockedAndNotRetained);
            // Tip-button observables come from a nested model that may be absent; they then stay
            // null even with a live message model.
            if (tippingButtonModel != null) {
                enableTipButton = tippingButtonModel.getEnableTipButton();
                showTipButton = tippingButtonModel.getShowTipButton();
                enableKPlusButton = tippingButtonModel.getEnableKPlusButton();
            } else {
                enableTipButton = null;
                showTipButton = null;
                enableKPlusButton = null;
            }

            noSubtext = BindingHelpers.invert(hasSubtext);
            // The emoji status visibility combines four observables: user not blocked, profile
            // picture showing, sender in roster and emoji status set.
            emojiStatusShowing = BindingHelpers.combineBooleans(notUserBlocked, profilePicShowing, inRoster, emojiStatusSet);
        } else {
            bottomRounded = null;
            hideBorder = null;
            adminIcon = null;
            showAdminIcon = null;
            topRounded = null;
            noSubtext = null;
            hasSubtext = null;
            secondaryActionTapped = null;
            secondaryAction = null;
            notBlockedAndNotRetained = null;
            style = null;
            bigSmiley = null;
            pressed = null;
            forwardTapped = null;
            forwardable = null;
            backgroundStyle = null;
            kPlusTapped = null;
            showTipButton = null;
            enableKPlusButton = null;
            amountTipped = null;
            tippingStatus = null;
            tippingButtonModel = null;
            tipMessage = null;
            enableTipButton = null;
            tipAnimationState = null;
            separatedFromNext = null;
            emojiStatusShowing = null;
            emojiStatus = null;
            tapped = null;
            blockedAndNotRetained = null;
            allowClicks = null;
            verifiedBadgeShowing = null;
            badgeModel = null;
            timestampShowing = null;
            timestampToggled = null;
            timestamp = null;
            replyTapped = null;
            replyable = null;
            profilePic = null;
            profilePicShowing = null;
            subtext = null;
        }

        // All adapter calls share this one mask check, so every view is rebound together whenever
        // the model changes or everything is invalidated.
        if (modelDirty != 0L) {
            BindingAdapters.bindAndroidSrcResource(this.adminBadge, adminIcon);
            BindingAdapters.bindAndroidVisibility(this.adminBadge, showAdminIcon);
            // The attribution action aligns left when there is no subtext and right when there is
            // subtext.
            BindingAdapters.bindAndroidLayoutAlignParentLeft(this.attributionAction, noSubtext);
            BindingAdapters.bindAndroidLayoutAlignParentRight(this.attributionAction, hasSubtext);
            BindingAdapters.bindAndroidOnClick(this.attributionAction, secondaryActionTapped);
            BindingAdapters.bindAndroidVisibilityString(this.attributionAction, secondaryAction);
            BindingAdapters.bindAndroidText(this.attributionAction, secondaryAction, false);
            // The attribution bar follows the inverse of blockedAndNotRetained, while messageText
            // below follows blockedAndNotRetained itself.
            BindingAdapters.bindAndroidVisibility(this.attributionBar, notBlockedAndNotRetained);
            BindingAdapters.bindStyleToStyleableView(this.bubble, style);
            BubbleFramelayout.bindIsBigSmiley(this.bubble, bigSmiley);
            BubbleFramelayout.bindBottomRounding(this.bubble, bottomRounded);
            BubbleFramelayout.bindIsHidden(this.bubble, hideBorder);
            BubbleFramelayout.bindTopRounding(this.bubble, topRounded);
            BubbleFramelayout.bindPressed(this.bubble, pressed);
            BindingAdapters.bindAndroidOnClick(this.forwardMessage, forwardTapped);
            BindingAdapters.bindAndroidVisibility(this.forwardMessage, forwardable);
            BindingAdapters.bindStyleToStyleableView(this.forwardMessage, backgroundStyle);
            BindingAdapters.bindAndroidOnClick(this.kPlusButton, kPlusTapped);
            BindingAdapters.bindAndroidVisibility(this.kPlusButton, showTipButton);
            // The tip status layout and the enabled-tip text share one visibility source,
            // enableKPlusButton, while the surrounding kPlusButton frame follows showTipButton.
            BindingAdapters.bindAndroidVisibility(this.kinTipButton, enableKPlusButton);
            BindingAdapters.bindAndroidVisibility(this.kinTipButtonEnabled, enableKPlusButton);
            BindingAdapters.bindAmountTipped(this.kinTipButton, amountTipped);
            BindingAdapters.bindTippingStatus(this.kinTipButton, tippingStatus);
            // The included disabled-tip binding receives the nested tipping model directly; its
            // own pass runs at the end through executeBindingsOn.
            this.kinTipButtonDisabled.setModel(tippingButtonModel);
            BindingAdapters.bindAndroidOnClick(this.kinTippingLayout, tipMessage);
            BindingAdapters.bindUserTippable(this.kinTippingLayout, enableTipButton);
            KinMessageTippingLayout.showHeightAnimated(this.kinTippingLayout, tipAnimationState, 300);
            BindingAdapters.bindAndroidVisibility(this.separator, separatedFromNext);
            BindingAdapters.bindAndroidVisibility(this.emojiStatusView, emojiStatusShowing);
            EmojiStatusCircleView.bindEmojiDrawable(this.emojiStatusView, emojiStatus);
            BindingAdapters.bindAndroidOnClick(this.messageContainer, tapped);
            BindingAdapters.bindAndroidVisibility(this.messageText, blockedAndNotRetained);
            BindingAdapters.bindStyleToStyleableView(this.messageText, style);
            MessageTextView.bindAllowClicks(this.messageText, allowClicks);
            BindingAdapters.bindAndroidVisibility(this.messageSenderVerifiedStar, verifiedBadgeShowing);
            this.messageSenderVerifiedStar.setModel(badgeModel);
            BindingAdapters.bindAndroidVisibility(this.messageTimestamp, timestampShowing);
            BindingAdapters.bindStyleToStyleableView(this.messageTimestamp, backgroundStyle);
            TimestampRobotoTextView.bindAnimate(this.messageTimestamp, timestampToggled);
            TimestampRobotoTextView.bindTopRounding(this.messageTimestamp, topRounded);
            BindingAdapters.bindAndroidText(this.messageTimestamp, timestamp, false);
            BindingAdapters.bindAndroidOnClick(this.replyButton, replyTapped);
            BindingAdapters.bindAndroidVisibility(this.replyButton, replyable);
            BindingAdapters.bindStyleToStyleableView(this.replyButton, style);
            BindingAdapters.bindAndroidSrcBitmapRequest(this.senderImage, profilePic);
            BindingAdapters.bindAndroidVisibility(this.senderImage, profilePicShowing);
            // The popup menu image receives the whole model, which is null when none is set.
            CirclePopupMenuImageView.bindMessageViewModel(this.senderImage, viewModel);
            BindingAdapters.bindAndroidVisibilityString(this.titleText, subtext);
            BindingAdapters.bindStyleToStyleableView(this.titleText, backgroundStyle);
            BindingAdapters.bindAndroidText(this.titleText, subtext, false);
        }

        // These fixed sizing values are applied only on a full invalidation, since they do not
        // depend on the model.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.bindKinTippingHeight(this.kinTippingLayout, 24, 4, 16, 4, 4);
        }

        // The included binding is run on every pass, whatever the dirty bits.
        this.executeBindingsOn(this.kinTipButtonDisabled);
        // The stub's binding exists only after the stub has been inflated; before that there is
        // nothing to run.
        if (this.messageContentStub.getBinding() != null) {
            this.executeBindingsOn(this.messageContentStub.getBinding());
        }
    }

    static {
        // Builds the layout metadata once per class. The tip-button layout is included inside the
        // view at slot 10, and its binding goes to slot 18.
        byte bindingCount = 22;
        IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(bindingCount);
        sIncludes = includes;
        includes.setIncludes(10, new String[]{"kin_message_tip_button_disabled"}, new int[]{18}, new int[]{R.layout.kin_message_tip_button_disabled});
        sViewsWithIds = new SparseIntArray();
        // These views are found by their ids rather than by binding tags.
        sViewsWithIds.put(R.id.contact_image, 19);
        sViewsWithIds.put(R.id.message_content_stub, 20);
        sViewsWithIds.put(R.id.kin_tip_button_enabled, 21);
    }

    /**
     * Forwards a click to the model's kPlusTapped. setValue returns null for a null model, so the
     * adapter then gets no handler. run expects a non-null value, which holds whenever this
     * instance was handed out by setValue.
     */
    public static class KPlusTappedRunnable implements Runnable {
        private IMessageViewModel value;

        public IncomingMessageBubbleBinding.KPlusTappedRunnable setValue(IMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.kPlusTapped();
        }
    }

    /**
     * Same pattern, calling tipMessage; bound to the tipping layout's click.
     */
    public static class TipMessageRunnable implements Runnable {
        private IMessageViewModel value;

        public IncomingMessageBubbleBinding.TipMessageRunnable setValue(IMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.tipMessage();
        }
    }

    /**
     * Same pattern, calling tapped; bound to the message container's click.
     */
    public static class TappedRunnable implements Runnable {
        private IMessageViewModel value;

        public IncomingMessageBubbleBinding.TappedRunnable setValue(IMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.tapped();
        }
    }

    /**
     * Same pattern, calling forwardTapped; bound to the forward icon's click.
     */
    public static class ForwardTappedRunnable implements Runnable {
        private IMessageViewModel value;

        public IncomingMessageBubbleBinding.ForwardTappedRunnable setValue(IMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.forwardTapped();
        }
    }

    /**
     * Same pattern, calling replyTapped; bound to the reply button's click.
     */
    public static class ReplyTappedRunnable implements Runnable {
        private IMessageViewModel value;

        public IncomingMessageBubbleBinding.ReplyTappedRunnable setValue(IMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.replyTapped();
        }
    }

    /**
     * Same pattern, calling secondaryActionTapped; bound to the attribution action's click.
     */
    public static class SecondaryActionTappedRunnable implements Runnable {
        private IMessageViewModel value;

        public IncomingMessageBubbleBinding.SecondaryActionTappedRunnable setValue(IMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.secondaryActionTapped();
        }
    }

}
