/*
 * Binds the outgoing message bubble layout to an IMessageViewModel. The constructor takes the
 * layout's views from the array filled by mapBindings and calls invalidateAll so that a first full
 * binding pass is scheduled. setModel, or setVariable with id 20, stores the model, sets a dirty
 * bit and requests a rebind. executeBindings then reads each Observable from the model and hands
 * it, together with three cached Runnable tap wrappers, to static adapters. mDirtyFlags is shared
 * between setters and the binding pass and is only touched while synchronized on the binding; the
 * static inflate and bind methods build instances from the outgoing_message_bubble layout.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingHelpers;

import kik.core.themes.items.IStyle;

import lynx.remix.MessageTippingStatusLayout;
import lynx.remix.R;
import lynx.remix.chat.vm.messagetipping.IMessageTippingButtonViewModel;
import lynx.remix.chat.vm.messaging.AbstractMessageViewModel;
import lynx.remix.chat.vm.messaging.IMessageViewModel;
import lynx.remix.widget.BubbleFramelayout;
import lynx.remix.widget.RobotoTextView;
import lynx.remix.widget.StyleableImageView;
import lynx.remix.widget.TimestampRobotoTextView;

import rx.Observable;

public class OutgoingMessageBubbleBinding extends ViewDataBinding  {

    /**
     * Passed as null to mapBindings, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are listed with their slots in the
        // bindings array: the content stub at 10 and the attribution bar at 11, after the
        // expression views in slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_content_stub, 10);
        sViewsWithIds.put(R.id.attribution_bar, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RobotoTextView attributionAction;
    @NonNull
    public final RelativeLayout attributionBar;
    @NonNull
    public final BubbleFramelayout bubble;
    @NonNull
    public final StyleableImageView forwardMessage;
    @NonNull
    public final FrameLayout kPlusButton;
    @NonNull
    public final MessageTippingStatusLayout kinTipButton;
    @NonNull
    public final ViewStubProxy messageContentStub;
    @NonNull
    public final TimestampRobotoTextView messageTimestamp;
    @NonNull
    public final StyleableImageView receipt;
    /**
     * Has no id and is private; its visibility follows isSeparatedFromNext.
     */
    @NonNull
    private final View mboundView9;
    @NonNull
    public final RobotoTextView titleText;
    // variables
    @Nullable
    private IMessageViewModel mModel;
    /**
     * Tap wrappers are created lazily on the first pass with a non-null model and then reused;
     * each pass retargets them through setValue.
     */
    private RunnableImpl mModelSecondaryActionTappedJavaLangObjectNull;
    private RunnableImpl1 mModelForwardTappedJavaLangObjectNull;
    private RunnableImpl2 mModelTappedJavaLangObjectNull;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;
    public OutgoingMessageBubbleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the number of view slots; indices 0 to 11 are read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.attributionAction = (RobotoTextView) bindings[8];
        // Tags are cleared on the views that were mapped through binding tags; the attribution
        // bar, found by id, keeps its tag.
        this.attributionAction.setTag(null);
        this.attributionBar = (RelativeLayout) bindings[11];
        this.bubble = (BubbleFramelayout) bindings[3];
        this.bubble.setTag(null);
        this.forwardMessage = (StyleableImageView) bindings[6];
        this.forwardMessage.setTag(null);
        this.kPlusButton = (FrameLayout) bindings[4];
        this.kPlusButton.setTag(null);
        this.kinTipButton = (MessageTippingStatusLayout) bindings[5];
        this.kinTipButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        // The stub is wrapped so its content layout can be inflated later; setContainingBinding
        // ties the proxy to this binding, and executeBindings forwards to the inflated layout's
        // binding once it exists.
        this.messageContentStub = new ViewStubProxy((ViewStub) bindings[10]);
        this.messageContentStub.setContainingBinding(this);
        this.messageTimestamp = (TimestampRobotoTextView) bindings[1];
        this.messageTimestamp.setTag(null);
        this.receipt = (StyleableImageView) bindings[2];
        this.receipt.setTag(null);
        this.titleText = (RobotoTextView) bindings[7];
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for invalidating everything, and 0x1 is the model bit set in
                // setModel. executeBindings tests 0x3, so either bit triggers the full pass. Plain
                // assignment drops earlier bits, which loses nothing because 0x2 alone already
                // rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setModel and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the only variable id this binding accepts; it is routed to setModel. Any other id
        // returns false so the caller knows it was not handled, and a non-IMessageViewModel value
        // for id 20 fails the cast with ClassCastException.
        if (20 == variableId) {
            setModel((IMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field listeners exist and no
        // field change can request a rebind.
        return false;
        }

    public void setModel(@Nullable IMessageViewModel Model) {
        // A null model is allowed; the next pass then hands null observables and null click
        // runnables to every adapter.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding of the change to property 20;
        // requestRebind only schedules executeBindings and does not run it here.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IMessageViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setModel call that arrives
        // during the pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null and stays null when the model is null, so the adapters below
        // receive nulls rather than stale values.
        Observable<Boolean> modelIsForwardable = null;
        Observable<Boolean> modelSecondaryActionStringToBooleanModelIsPresent = null;
        Observable<Boolean> modelSecondaryActionStringToBooleanModelIsPresentInvertModelSecondaryActionStringToBooleanModelIsPresent = null;
        Observable<IStyle> modelBackgroundStyle = null;
        Observable<String> modelSecondaryAction = null;
        Observable<AbstractMessageViewModel.TimeStampTransition> modelTimestampToggled = null;
        Observable<Boolean> modelTimestampShowing = null;
        Observable<String> modelSubtext = null;
        Observable<IMessageViewModel.Receipt> modelReceipt = null;
        Observable<String> modelTimestamp = null;
        Observable<Boolean> modelIsBigSmiley = null;
        Observable<Boolean> modelIsTopRounded = null;
        Observable<IStyle> modelStyle = null;
        Observable<Boolean> modelIsBottomRounded = null;
        Observable<Boolean> modelHideBorder = null;
        Observable<Integer> modelAmountTipped = null;
        Observable<Boolean> modelIsSeparatedFromNext = null;
        Observable<MessageTippingStatusLayout.MessageTippingState> modelTippingStatus = null;
        Observable<Boolean> modelIsPressed = null;
        Observable<Integer> modelLinkColor = null;
        Observable modelMessageTippingButtonViewModelGetShowTipButton = null;
        RunnableImpl modelSecondaryActionTappedJavaLangObjectNullSetValueModel = null;
        RunnableImpl1 modelForwardTappedJavaLangObjectNullSetValueModel = null;
        RunnableImpl2 modelTappedJavaLangObjectNullSetValueModel = null;

        // The model is read once into a local so that a concurrent setModel cannot switch models
        // partway through the pass.
        final lynx.remix.chat.vm.messaging.IMessageViewModel model = mModel;
        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // everything binds. After setModel the 0x1 bit is set, which also passes. No other bits
        // are ever set here, so whenever this block runs it binds every view.
        if ((dirtyFlags & 0x3L) != 0) {
            IMessageTippingButtonViewModel modelMessageTippingButtonViewModel = null;

            if (model != null) {
                // read model.isSeparatedFromNext()
                modelIsSeparatedFromNext = model.isSeparatedFromNext();
                // read model.isBigSmiley()
                modelIsBigSmiley = model.isBigSmiley();
                // read model.receipt()
                modelReceipt = model.receipt();
                // read model.isForwardable()
                modelIsForwardable = model.isForwardable();
                // read model.isTopRounded()
                modelIsTopRounded = model.isTopRounded();
                // read model.isBottomRounded()
                modelIsBottomRounded = model.isBottomRounded();
                // read model.subtext()
                modelSubtext = model.subtext();
                // Inside this branch the model is non-null, so setValue returns the wrapper
                // itself; the wrapper is created on first use and kept in the field for later
                // passes.
                modelSecondaryActionTappedJavaLangObjectNullSetValueModel = ((mModelSecondaryActionTappedJavaLangObjectNull == null) ? (mModelSecondaryActionTappedJavaLangObjectNull = new RunnableImpl()) : mModelSecondaryActionTappedJavaLangObjectNull).setValue(model);
                // read model.timestamp()
                modelTimestamp = model.timestamp();
                // read model.linkColor()
                modelLinkColor = model.linkColor();
                // read model.backgroundStyle()
                modelBackgroundStyle = model.backgroundStyle();
                // read model.style()
                modelStyle = model.style();
                modelForwardTappedJavaLangObjectNullSetValueModel = ((mModelForwardTappedJavaLangObjectNull == null) ? (mModelForwardTappedJavaLangObjectNull = new RunnableImpl1()) : mModelForwardTappedJavaLangObjectNull).setValue(model);
                // read model.hideBorder()
                modelHideBorder = model.hideBorder();
                modelTappedJavaLangObjectNullSetValueModel = ((mModelTappedJavaLangObjectNull == null) ? (mModelTappedJavaLangObjectNull = new RunnableImpl2()) : mModelTappedJavaLangObjectNull).setValue(model);
                // read model.messageTippingButtonViewModel()
                modelMessageTippingButtonViewModel = model.messageTippingButtonViewModel();
                // read model.secondaryAction()
                modelSecondaryAction = model.secondaryAction();
                // read model.amountTipped()
                modelAmountTipped = model.amountTipped();
                // read model.tippingStatus()
                modelTippingStatus = model.tippingStatus();
                // read model.isPressed()
                modelIsPressed = model.isPressed();
                // read model.timestampToggled()
                modelTimestampToggled = model.timestampToggled();
                // read model.timestampShowing()
                modelTimestampShowing = model.timestampShowing();
            }

            // read BindingHelpers.stringToBoolean(model.secondaryAction())
            modelSecondaryActionStringToBooleanModelIsPresent = BindingHelpers.stringToBoolean(modelSecondaryAction);
            // read model.messageTippingButtonViewModel().getShowTipButton()
            modelMessageTippingButtonViewModelGetShowTipButton = (modelMessageTippingButtonViewModel != null) ? modelMessageTippingButtonViewModel.getShowTipButton() : null;
            // read BindingHelpers.invert(BindingHelpers.stringToBoolean(model.secondaryAction()))
            modelSecondaryActionStringToBooleanModelIsPresentInvertModelSecondaryActionStringToBooleanModelIsPresent = BindingHelpers.invert(modelSecondaryActionStringToBooleanModelIsPresent);

            // attributionAction takes its click handler, color, visibility and text all from the
            // model's secondary action data.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.attributionAction, modelSecondaryActionTappedJavaLangObjectNullSetValueModel);
            com.fenterex.util.BindingAdapters.bindAndroidTextColor(this.attributionAction, modelLinkColor);
            com.fenterex.util.BindingAdapters.bindAndroidVisibilityString(this.attributionAction, modelSecondaryAction);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.attributionAction, modelSecondaryAction, false);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.bubble, modelTappedJavaLangObjectNullSetValueModel);
            // The bubble uses model.style(), while the forward icon, timestamp, receipt and title
            // use model.backgroundStyle().
            com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.bubble, modelStyle);
            lynx.remix.widget.BubbleFramelayout.bindIsBigSmiley(this.bubble, modelIsBigSmiley);
            lynx.remix.widget.BubbleFramelayout.bindBottomRounding(this.bubble, modelIsBottomRounded);
            lynx.remix.widget.BubbleFramelayout.bindIsHidden(this.bubble, modelHideBorder);
            lynx.remix.widget.BubbleFramelayout.bindTopRounding(this.bubble, modelIsTopRounded);
            lynx.remix.widget.BubbleFramelayout.bindPressed(this.bubble, modelIsPressed);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.forwardMessage, modelForwardTappedJavaLangObjectNullSetValueModel);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.forwardMessage, modelIsForwardable);
            com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.forwardMessage, modelBackgroundStyle);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.kPlusButton, modelMessageTippingButtonViewModelGetShowTipButton);
            // The tip layout gets both the tipped amount and the tipping state; kPlusButton only
            // gets a visibility flag.
            com.fenterex.util.BindingAdapters.bindAmountTipped(this.kinTipButton, modelAmountTipped);
            com.fenterex.util.BindingAdapters.bindTippingStatus(this.kinTipButton, modelTippingStatus);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.mboundView9, modelIsSeparatedFromNext);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.messageTimestamp, modelTimestampShowing);
            com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.messageTimestamp, modelBackgroundStyle);
            // The timestamp gets an animation stream from timestampToggled as well as a visibility
            // flag from timestampShowing.
            lynx.remix.widget.TimestampRobotoTextView.bindAnimate(this.messageTimestamp, modelTimestampToggled);
            lynx.remix.widget.TimestampRobotoTextView.bindTopRounding(this.messageTimestamp, modelIsTopRounded);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.messageTimestamp, modelTimestamp, false);
            // The receipt state is passed to an image-level adapter.
            com.fenterex.util.BindingAdapters.bindAndroidImageLevel(this.receipt, modelReceipt);
            com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.receipt, modelBackgroundStyle);
            com.fenterex.util.BindingAdapters.bindAndroidLayoutAlignParentLeft(this.titleText, modelSecondaryActionStringToBooleanModelIsPresent);
            com.fenterex.util.BindingAdapters.bindAndroidLayoutAlignParentRight(this.titleText, modelSecondaryActionStringToBooleanModelIsPresentInvertModelSecondaryActionStringToBooleanModelIsPresent);
            com.fenterex.util.BindingAdapters.bindAndroidVisibilityString(this.titleText, modelSubtext);
            com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.titleText, modelBackgroundStyle);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.titleText, modelSubtext, false);
        }
        // Runs outside the dirty check, so once the content stub is inflated, its binding's
        // pending work is flushed on every pass of this binding.
        if (this.messageContentStub.getBinding() != null) {
            executeBindingsOn(this.messageContentStub.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable{
        /**
         * run calls value.secondaryActionTapped() without a null check. setValue returns null for
         * a null model, so a wrapper backed by null is never handed to an adapter from
         * executeBindings.
         */
        private lynx.remix.chat.vm.messaging.IMessageViewModel value;
        public RunnableImpl setValue(lynx.remix.chat.vm.messaging.IMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void run() {
            this.value.secondaryActionTapped();        }
    }
    /**
     * Same pattern as RunnableImpl, but run forwards to forwardTapped; it is bound to the forward
     * icon.
     */
    public static class RunnableImpl1 implements Runnable{
        private lynx.remix.chat.vm.messaging.IMessageViewModel value;
        public RunnableImpl1 setValue(lynx.remix.chat.vm.messaging.IMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void run() {
            this.value.forwardTapped();        }
    }
    /**
     * Same pattern, forwarding to tapped; it is bound to the bubble itself.
     */
    public static class RunnableImpl2 implements Runnable{
        private lynx.remix.chat.vm.messaging.IMessageViewModel value;
        public RunnableImpl2 setValue(lynx.remix.chat.vm.messaging.IMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void run() {
            this.value.tapped();        }
    }
    @NonNull
    public static OutgoingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OutgoingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and returns the binding for the inflated root.
        return DataBindingUtil.<OutgoingMessageBubbleBinding>inflate(inflater, lynx.remix.R.layout.outgoing_message_bubble, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OutgoingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OutgoingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(lynx.remix.R.layout.outgoing_message_bubble, null, false), bindingComponent);
    }
    @NonNull
    public static OutgoingMessageBubbleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OutgoingMessageBubbleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag for this layout; any other view, including one
        // with no tag, throws a RuntimeException that reports the tag found.
        if (!"layout/outgoing_message_bubble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OutgoingMessageBubbleBinding(bindingComponent, view);
    }
}
