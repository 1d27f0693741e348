/*
 * Connects the anonymous-chat rating layout to two view models. IRateAnonymousChatViewModel
 * supplies five tap handlers, visibility and animation streams, the thanks text and the footer
 * timing. IAbstractChatCoverViewModel supplies whether the rating cover is visible. Each setter
 * sets its own dirty bit and requests a rebind. executeBindings rebuilds the smiley frames, labels
 * and smiley animations only when the rating model changed or everything was invalidated, but it
 * rebinds the footer on any change. Five nested Runnable classes wrap the model, so a tap on a
 * smiley frame calls the matching tapped method.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.conversations.IRateAnonymousChatViewModel;
import lynx.remix.chat.vm.widget.IAbstractChatCoverViewModel;
import lynx.remix.widget.AnonymousChatSmileyRatingView;
import lynx.remix.widget.AnonymousRateChatFooter;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class RateAnonymousChatLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // topShadow has no binding expression, so it is located by its view id and assigned slot
        // 13, the last of the 14 slots that mapBindings fills.
        viewIds.put(R.id.top_shadow, 13);
    }
    // views
    @NonNull
    private final AnonymousRateChatFooter footer;
    @NonNull
    public final  FrameLayout badRateSmiley;
    @NonNull
    public final  RobotoTextView chatRateLabel;
    @NonNull
    public final  FrameLayout goodRateSmiley;
    @NonNull
    public final  FrameLayout greatRateSmiley;
    @NonNull
    public final  FrameLayout horribleRateSmiley;
    @NonNull
    private final AnonymousChatSmileyRatingView horribleSmiley;
    @NonNull
    private final AnonymousChatSmileyRatingView badSmiley;
    @NonNull
    private final AnonymousChatSmileyRatingView notInterestedSmiley;
    @NonNull
    private final AnonymousChatSmileyRatingView goodSmiley;
    @NonNull
    private final AnonymousChatSmileyRatingView greatSmiley;
    @NonNull
    public final  FrameLayout neutralRateSmiley;
    @NonNull
    private final RobotoTextView thanksLabel;
    @NonNull
    public final  View topShadow;
    // variables
    @Nullable
    private IRateAnonymousChatViewModel model;
    @Nullable
    private IAbstractChatCoverViewModel coverViewModel;
    // listeners
    private RunnableImpl goodRateRunnable;
    private RunnableImpl1 badRateRunnable;
    private RunnableImpl2 notInterestedRunnable;
    private RunnableImpl3 greatRateRunnable;
    private RunnableImpl4 horribleRateRunnable;
    // dirty flags: 0x1 model, 0x2 coverViewModel, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public RateAnonymousChatLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 12 come from binding tags on the views and slot 13 comes from viewIds. The
        // casts below depend on the layout placing these view types at these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIds);
        this.badRateSmiley = (FrameLayout) bindings[4];
        this.badRateSmiley.setTag(null);
        this.chatRateLabel = (RobotoTextView) bindings[1];
        this.chatRateLabel.setTag(null);
        this.goodRateSmiley = (FrameLayout) bindings[8];
        this.goodRateSmiley.setTag(null);
        this.greatRateSmiley = (FrameLayout) bindings[10];
        this.greatRateSmiley.setTag(null);
        this.horribleRateSmiley = (FrameLayout) bindings[2];
        this.horribleRateSmiley.setTag(null);
        // Slot 0 is the root view, the custom footer that the last binding in executeBindings
        // animates.
        this.footer = (AnonymousRateChatFooter) bindings[0];
        this.footer.setTag(null);
        this.greatSmiley = (AnonymousChatSmileyRatingView) bindings[11];
        this.greatSmiley.setTag(null);
        this.horribleSmiley = (AnonymousChatSmileyRatingView) bindings[3];
        this.horribleSmiley.setTag(null);
        this.neutralRateSmiley = (FrameLayout) bindings[6];
        this.neutralRateSmiley.setTag(null);
        this.notInterestedSmiley = (AnonymousChatSmileyRatingView) bindings[7];
        this.notInterestedSmiley.setTag(null);
        this.badSmiley = (AnonymousChatSmileyRatingView) bindings[5];
        this.badSmiley.setTag(null);
        this.goodSmiley = (AnonymousChatSmileyRatingView) bindings[9];
        this.goodSmiley.setTag(null);
        this.thanksLabel = (RobotoTextView) bindings[12];
        this.thanksLabel.setTag(null);
        // topShadow's tag is not cleared because it was found by id, not by a binding tag.
        this.topShadow = (View) bindings[13];
        setRootTag(root);
        // Replaces the -1 start value with the invalidate-all bit 0x4, so the first pass binds
        // every view even while both models are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1 or 0x2 bit; 0x4 alone passes both the 0x5 and
                // the 0x7 masks, so nothing is skipped.
                mDirtyFlags = 0x4L;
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
        // Id 8 selects the cover model and id 20 selects the rating model. Any other id returns
        // false without touching state. A mismatched object type fails at the cast.
        if (8 == variableId) {
            setCoverViewModel((IAbstractChatCoverViewModel) variable);
        }
        else if (20 == variableId) {
            setModel((IRateAnonymousChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass redo every smiley, label and click binding as well as the
     * footer.
     */
    public void setModel(@Nullable IRateAnonymousChatViewModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IRateAnonymousChatViewModel getModel() {
        return model;
    }
    /**
     * Bit 0x2 alone only passes the 0x7 mask. For example, flags 0x2 give 0x2 & 0x5 = 0 and 0x2 &
     * 0x7 = 2, so changing just the cover model rebinds only the footer.
     */
    public void setCoverViewModel(@Nullable IAbstractChatCoverViewModel coverViewModel) {
        this.coverViewModel = coverViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public IAbstractChatCoverViewModel getCoverViewModel() {
        return coverViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter that runs during this pass
        // leaves its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IRateAnonymousChatViewModel model = this.model;
        IAbstractChatCoverViewModel coverViewModel = this.coverViewModel;
        RunnableImpl modelGoodRateTapped = null;
        RunnableImpl1 modelBadRateTapped = null;
        RunnableImpl2 modelNotInterestedRateTapped = null;
        RunnableImpl3 modelGreatRateTapped = null;
        RunnableImpl4 modelHorribleRateTapped = null;
        String modelThanksString = null;
        Observable<Boolean> modelShouldShowSmiley = null;
        Observable<Boolean> modelShouldHorribleSmileyAnimate = null;
        Observable<Boolean> modelShouldBadSmileyAnimate = null;
        Observable<Boolean> modelShouldNotInterestedSmileyAnimate = null;
        Observable<Boolean> modelShouldGoodSmileyAnimate = null;
        Observable<Boolean> modelShouldGreatSmileyAnimate = null;
        Observable<Boolean> invertModelShouldShowSmiley = null;
        Observable<Boolean> invertModelShouldHorribleSmileyAnimate = null;
        Observable<Boolean> invertModelShouldBadSmileyAnimate = null;
        Observable<Boolean> invertModelShouldNotInterestedSmileyAnimate = null;
        Observable<Boolean> invertModelShouldGoodSmileyAnimate = null;
        Observable<Boolean> invertModelShouldGreatSmileyAnimate = null;
        Observable<Integer> intTranslateDurationModelTranslateDuration = null;
        Observable<Long> longDelayIntervalModelDelayInterval = null;
        Observable<Boolean> coverViewModelIsAnonymousRateChatCoverVisible = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 is the model bit or the invalidate-all bit. A cover-only change skips this
            // block, so every local declared above stays null except the footer inputs.
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // reuse the click runnables, creating them on first use
                    if (goodRateRunnable == null) {
                        goodRateRunnable = new RunnableImpl();
                    }
                    // setValue points the shared runnable at the model and returns it, or returns
                    // null for a null model. The click adapter therefore receives either a handler
                    // for the current model or nothing.
                    modelGoodRateTapped = goodRateRunnable.setValue(model);
                    modelThanksString = model.thanksString();
                    modelShouldNotInterestedSmileyAnimate = model.shouldNotInterestedSmileyAnimate();
                    modelShouldGoodSmileyAnimate = model.shouldGoodSmileyAnimate();
                    if (badRateRunnable == null) {
                        badRateRunnable = new RunnableImpl1();
                    }
                    modelBadRateTapped = badRateRunnable.setValue(model);
                    modelShouldHorribleSmileyAnimate = model.shouldHorribleSmileyAnimate();
                    if (notInterestedRunnable == null) {
                        notInterestedRunnable = new RunnableImpl2();
                    }
                    modelNotInterestedRateTapped = notInterestedRunnable.setValue(model);
                    if (greatRateRunnable == null) {
                        greatRateRunnable = new RunnableImpl3();
                    }
                    modelGreatRateTapped = greatRateRunnable.setValue(model);
                    modelShouldBadSmileyAnimate = model.shouldBadSmileyAnimate();
                    modelShouldGreatSmileyAnimate = model.shouldGreatSmileyAnimate();
                    if (horribleRateRunnable == null) {
                        horribleRateRunnable = new RunnableImpl4();
                    }
                    modelHorribleRateTapped = horribleRateRunnable.setValue(model);
                    modelShouldShowSmiley = model.shouldShowSmiley();
                }
                // These inversions run even when the model is null, with null inputs. Each
                // inverted animate stream is paired with its original in bindEmojiAnimation, and
                // the inverted shouldShowSmiley drives the thanks label.
                invertModelShouldNotInterestedSmileyAnimate = BindingHelpers.invert(modelShouldNotInterestedSmileyAnimate);
                invertModelShouldGoodSmileyAnimate = BindingHelpers.invert(modelShouldGoodSmileyAnimate);
                invertModelShouldHorribleSmileyAnimate = BindingHelpers.invert(modelShouldHorribleSmileyAnimate);
                invertModelShouldBadSmileyAnimate = BindingHelpers.invert(modelShouldBadSmileyAnimate);
                invertModelShouldGreatSmileyAnimate = BindingHelpers.invert(modelShouldGreatSmileyAnimate);
                invertModelShouldShowSmiley = BindingHelpers.invert(modelShouldShowSmiley);
            }
            // translateDuration and delayInterval are read outside the 0x5 block because the
            // footer binding needs them on every pass, including a cover-only change.
            if (model != null) {
                // read model.translateDuration
                intTranslateDurationModelTranslateDuration = model.translateDuration();
                // read model.delayInterval
                longDelayIntervalModelDelayInterval = model.delayInterval();
            }
            if (coverViewModel != null) {
                // read coverViewModel.isAnonymousRateChatCoverVisible
                coverViewModelIsAnonymousRateChatCoverVisible = coverViewModel.isAnonymousRateChatCoverVisible();
            }
        }
        // The five smiley frames and the rate label all share one shouldShowSmiley stream, while
        // the thanks label is driven by its inverse. The two groups are therefore tied to opposite
        // values of the same stream.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindAndroidOnClick(this.badRateSmiley, modelBadRateTapped);
            BindingAdapters.bindAndroidVisibility(this.badRateSmiley, modelShouldShowSmiley);
            BindingAdapters.bindAndroidVisibility(this.chatRateLabel, modelShouldShowSmiley);
            BindingAdapters.bindAndroidOnClick(this.goodRateSmiley, modelGoodRateTapped);
            BindingAdapters.bindAndroidVisibility(this.goodRateSmiley, modelShouldShowSmiley);
            BindingAdapters.bindAndroidOnClick(this.greatRateSmiley, modelGreatRateTapped);
            BindingAdapters.bindAndroidVisibility(this.greatRateSmiley, modelShouldShowSmiley);
            BindingAdapters.bindAndroidOnClick(this.horribleRateSmiley, modelHorribleRateTapped);
            BindingAdapters.bindAndroidVisibility(this.horribleRateSmiley, modelShouldShowSmiley);
            // Each smiley view gets its own animate stream, that stream's inverse, and a duration
            // read from the rate_chat_smiley_animation_duration integer resource on every pass.
            AnonymousChatSmileyRatingView.bindEmojiAnimation(this.greatSmiley, modelShouldGreatSmileyAnimate, invertModelShouldGreatSmileyAnimate, greatSmiley.getResources().getInteger(R.integer.rate_chat_smiley_animation_duration));
            TextViewBindingAdapter.setText(this.thanksLabel, modelThanksString);
            // The thanks label uses its own duration resource,
            // rate_chat_thanks_string_animation_duartion, rather than the smiley duration.
            BindingAdapters.bindBottomFadeAndTranslateVisibility(this.thanksLabel, invertModelShouldShowSmiley, thanksLabel.getResources().getInteger(R.integer.rate_chat_thanks_string_animation_duartion), 0);
            AnonymousChatSmileyRatingView.bindEmojiAnimation(this.horribleSmiley, modelShouldHorribleSmileyAnimate, invertModelShouldHorribleSmileyAnimate, horribleSmiley.getResources().getInteger(R.integer.rate_chat_smiley_animation_duration));
            AnonymousChatSmileyRatingView.bindEmojiAnimation(this.badSmiley, modelShouldBadSmileyAnimate, invertModelShouldBadSmileyAnimate, badSmiley.getResources().getInteger(R.integer.rate_chat_smiley_animation_duration));
            AnonymousChatSmileyRatingView.bindEmojiAnimation(this.notInterestedSmiley, modelShouldNotInterestedSmileyAnimate, invertModelShouldNotInterestedSmileyAnimate, notInterestedSmiley.getResources().getInteger(R.integer.rate_chat_smiley_animation_duration));
            AnonymousChatSmileyRatingView.bindEmojiAnimation(this.goodSmiley, modelShouldGoodSmileyAnimate, invertModelShouldGoodSmileyAnimate, goodSmiley.getResources().getInteger(R.integer.rate_chat_smiley_animation_duration));
            // The neutral frame is wired to the not-interested handler, since there is no separate
            // neutral tap method.
            BindingAdapters.bindAndroidOnClick(this.neutralRateSmiley, modelNotInterestedRateTapped);
            BindingAdapters.bindAndroidVisibility(this.neutralRateSmiley, modelShouldShowSmiley);
        }
        // The footer combines inputs from both models, so any dirty bit rebinds it. A null rating
        // model or a null cover model leaves the matching arguments null.
        if ((dirtyFlags & 0x7L) != 0) {
                AnonymousRateChatFooter.bindFooterAnimation(this.footer, coverViewModelIsAnonymousRateChatCoverVisible, intTranslateDurationModelTranslateDuration, longDelayIntervalModelDelayInterval);
        }
    }
    @NonNull
    public static RateAnonymousChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RateAnonymousChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RateAnonymousChatLayoutBinding>inflate(inflater, R.layout.rate_anonymous_chat_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RateAnonymousChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RateAnonymousChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check applies to
        // this path as well.
        return bind(inflater.inflate(R.layout.rate_anonymous_chat_layout, null, false), bindingComponent);
    }
    @NonNull
    public static RateAnonymousChatLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RateAnonymousChatLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor relies on the fixed slot indices of this layout, so a view inflated from
        // any other layout is rejected here.
        if (!"layout/rate_anonymous_chat_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RateAnonymousChatLayoutBinding(bindingComponent, view);
    }

    /**
     * Calls greatChatRateTapped on the model most recently passed to setValue. The other four
     * classes differ only in the tapped method they call: good, bad, not interested or horrible.
     */
    public static class RunnableImpl3 implements Runnable {
        private IRateAnonymousChatViewModel viewModel;
        public RunnableImpl3 setValue(IRateAnonymousChatViewModel viewModel) {
            this.viewModel = viewModel;
            // The field is overwritten even with null, so no earlier model is kept. Returning null
            // for a null model lets the caller pass the result straight to the click adapter.
            return this.viewModel == null ? null : this;
        }
        @Override
        public void run() {
        viewModel.greatChatRateTapped();
        }
    }
    public static class RunnableImpl1 implements Runnable {
        private IRateAnonymousChatViewModel viewModel;
        public RunnableImpl1 setValue(IRateAnonymousChatViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void run() {
        viewModel.badChatRateTapped();
        }
    }
    public static class RunnableImpl2 implements Runnable {
        private IRateAnonymousChatViewModel viewModel;
        public RunnableImpl2 setValue(IRateAnonymousChatViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void run() {
        viewModel.notInterestedChatRateTapped();
        }
    }
    public static class RunnableImpl4 implements Runnable {
        private IRateAnonymousChatViewModel viewModel;
        public RunnableImpl4 setValue(IRateAnonymousChatViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void run() {
        viewModel.horribleChatRateTapped();
        }
    }
    public static class RunnableImpl implements Runnable {
        private IRateAnonymousChatViewModel viewModel;
        public RunnableImpl setValue(IRateAnonymousChatViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
        @Override
        public void run() {
        viewModel.goodChatRateTapped();
        }
    }
}
