/*
 * Binds an inline video message bubble to an IVideoContentMessageViewModel and sends player events
 * and control-icon taps back to that model. setModel stores the model and sets a dirty bit.
 * executeBindings then reads the model's observables, wraps model methods in small cached Runnable
 * and IntegerAction1 adapters, and pushes both onto the InlineVideoPlayerView, the four control
 * icons and the root layout. Two included layouts, message components and content cover, have
 * their own child bindings. This class gives them the same model, forwards invalidation, lifecycle
 * owner and pending-binding checks to them, and runs their bindings at the end of every pass.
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
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import java.io.File;

import lynx.remix.R;
import lynx.remix.chat.vm.messaging.IVideoContentMessageViewModel;
import lynx.remix.widget.IndependentPressImageView;
import lynx.remix.widget.InlineVideoPlayerView;

import rx.Observable;

public class MessageBubbleVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;
    /**
     * Bit 0x1 is set by setModel and bit 0x2 by invalidateAll; executeBindings acts on either.
     */
    private long dirtyFlags;
    @NonNull
    public final InlineVideoPlayerView inlineVideoPlayerView;
    /**
     * Child binding for the included cover layout from slot 7. It receives this binding's model in
     * every pass and is bound at the end of executeBindings.
     */
    @Nullable
    private final LayoutContentCoverBinding contentCoverBinding;
    /**
     * Child binding for the included message components layout from slot 6, handled the same way
     * as the cover binding.
     */
    @Nullable
    private final LayoutContentMessageComponentsBinding messageComponentsBinding;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final IndependentPressImageView playIcon;
    @NonNull
    private final IndependentPressImageView pauseIcon;
    @NonNull
    public final IndependentPressImageView muteIcon;
    @NonNull
    public final IndependentPressImageView unmuteIcon;
    @Nullable
    private IVideoContentMessageViewModel model;
    /**
     * Each action object is created lazily on the first pass that has a model, then kept and
     * pointed at the current model on later passes, so the views always receive the same listener
     * instances.
     */
    private RunnableImpl6 playbackCompleteAction;
    private RunnableImpl5 playbackStartedAction;
    private RunnableImpl4 playTappedAction;
    private RunnableImpl3 playbackReadyAction;
    private RunnableImpl2 unmuteTappedAction;
    private RunnableImpl1 muteTappedAction;
    private RunnableImpl pauseTappedAction;
    private IntegerAction1Impl timeUpdatedAction;
    
    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(8)).setIncludes(0, new String[] { "layout_content_message_components", "layout_content_cover" }, new int[] { 6, 7 }, new int[] { R.layout.layout_content_message_components, R.layout.layout_content_cover });
        // Null because every view here is found through slots in the mapped array, not by id
        // lookup.
        viewIndexMap = null;
    }
    
    public MessageBubbleVideoBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Fills 8 slots: 0 is the root layout, 1 the player, 2 to 5 the play, unmute, mute and
        // pause icons, and 6 and 7 the two included bindings.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 8, MessageBubbleVideoBinding.includedLayouts, MessageBubbleVideoBinding.viewIndexMap);
        this.inlineVideoPlayerView = (InlineVideoPlayerView)mapBindings[1];
        this.inlineVideoPlayerView.setTag((Object)null);
        this.messageComponentsBinding = (LayoutContentMessageComponentsBinding)mapBindings[6];
        // Registers the included binding as a child of this one; the cover binding is registered
        // the same way below.
        this.setContainedBinding(this.messageComponentsBinding);
        this.rootLayout = (RelativeLayout)mapBindings[0];
        this.rootLayout.setTag((Object)null);
        this.contentCoverBinding = (LayoutContentCoverBinding)mapBindings[7];
        this.setContainedBinding(this.contentCoverBinding);
        this.playIcon = (IndependentPressImageView)mapBindings[2];
        this.playIcon.setTag((Object)null);
        this.pauseIcon = (IndependentPressImageView)mapBindings[5];
        this.pauseIcon.setTag((Object)null);
        this.muteIcon = (IndependentPressImageView)mapBindings[4];
        this.muteIcon.setTag((Object)null);
        this.unmuteIcon = (IndependentPressImageView)mapBindings[3];
        this.unmuteIcon.setTag((Object)null);
        this.setRootTag(view);
        // Leaves the flags at 2 and also invalidates both children, so the first pass binds this
        // layout and both included layouts.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Children are invalidated along with this binding so that a full refresh also reaches the
        // included layouts before the rebind is requested.
        this.messageComponentsBinding.invalidateAll();
        this.contentCoverBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags first, then each child in turn; any pending work in
            // any of the three counts.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.messageComponentsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.contentCoverBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Accepts only variable id 20, cast to IVideoContentMessageViewModel; any other id returns
        // false.
        if (20 == n) {
            this.setModel((IVideoContentMessageViewModel)o);
            return b;
        }
        b = false;
        return b;
    }
    
    public void setModel(@Nullable final IVideoContentMessageViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies listeners under id 20 and schedules a rebind.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }
    
    @Nullable
    public IVideoContentMessageViewModel getModel() {
        return this.model;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed to both included bindings so they observe under the same
        // owner as this binding.
        this.messageComponentsBinding.setLifecycleOwner(lifecycleOwner);
        this.contentCoverBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a model set during the pass
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IVideoContentMessageViewModel model = this.model;
        // Example: flags of 2 after construction give 2 & 3 = 2, so everything below is bound even
        // before a model exists.
        final long n = dirtyFlags & 0x3L;
        RunnableImpl pauseTapped = null;
        RunnableImpl1 muteTapped = null;
        RunnableImpl2 unmuteTapped = null;
        Observable<Integer> seekPosition = null;
        Observable<Integer> backgroundColor = null;
        Observable<Boolean> shouldShowPause = null;
        RunnableImpl3 playbackReady = null;
        Observable<Boolean> shouldShowUnmute = null;
        RunnableImpl4 playTapped = null;
        Observable<Boolean> isBlockedAndNotRetained = null;
        RunnableImpl5 playbackStarted = null;
        Observable<Boolean> shouldPlayVideo = null;
        Observable<Boolean> shouldShowPlay = null;
        IntegerAction1Impl timeUpdated = null;
        RunnableImpl6 playbackComplete = null;
        Observable<File> videoSource = null;
        Observable<Boolean> shouldMuteVideo = null;
        Observable<Boolean> shouldShowMute = null;
        Observable<Boolean> invert = null;
        if (n != 0L) {
            // With a null model every callback, action and observable stays null; the player,
            // icons and child bindings then receive nulls.
            if (model != null) {
                if (this.pauseTappedAction == null) {
                    this.pauseTappedAction = new RunnableImpl();
                }
                // setValue returns the cached instance pointed at this model, which is the object
                // handed to the view below.
                pauseTapped = this.pauseTappedAction.setValue(model);
                if (this.muteTappedAction == null) {
                    this.muteTappedAction = new RunnableImpl1();
                }
                muteTapped = this.muteTappedAction.setValue(model);
                if (this.unmuteTappedAction == null) {
                    this.unmuteTappedAction = new RunnableImpl2();
                }
                unmuteTapped = this.unmuteTappedAction.setValue(model);
                seekPosition = model.seekPosition();
                backgroundColor = model.backgroundColor();
                shouldShowPause = model.shouldShowPause();
                if (this.playbackReadyAction == null) {
                    this.playbackReadyAction = new RunnableImpl3();
                }
                playbackReady = this.playbackReadyAction.setValue(model);
                shouldShowUnmute = model.shouldShowUnmute();
                if (this.playTappedAction == null) {
                    this.playTappedAction = new RunnableImpl4();
                }
                playTapped = this.playTappedAction.setValue(model);
                isBlockedAndNotRetained = model.isBlockedAndNotRetained();
                if (this.playbackStartedAction == null) {
                    this.playbackStartedAction = new RunnableImpl5();
                }
                playbackStarted = this.playbackStartedAction.setValue(model);
                shouldPlayVideo = model.shouldPlayVideo();
                shouldShowPlay = model.shouldShowPlay();
                if (this.timeUpdatedAction == null) {
                    this.timeUpdatedAction = new IntegerAction1Impl();
                }
                timeUpdated = this.timeUpdatedAction.setValue(model);
                if (this.playbackCompleteAction == null) {
                    this.playbackCompleteAction = new RunnableImpl6();
                }
                playbackComplete = this.playbackCompleteAction.setValue(model);
                videoSource = model.videoSource();
                shouldMuteVideo = model.shouldMuteVideo();
                shouldShowMute = model.shouldShowMute();
            }
            // the root layout is shown only while the video is not blocked
            invert = BindingHelpers.invert(isBlockedAndNotRetained);
        }
        if (n != 0L) {
            // The player gets its source, its four callbacks, and its play, seek and mute state in
            // the same pass, so every callback targets the model these values came from.
            InlineVideoPlayerView.bindVideoFile(this.inlineVideoPlayerView, videoSource);
            this.inlineVideoPlayerView.setOnCompletedCallback(playbackComplete);
            this.inlineVideoPlayerView.setOnReadyCallback(playbackReady);
            this.inlineVideoPlayerView.setOnStartedCallback(playbackStarted);
            this.inlineVideoPlayerView.setOnTimeUpdatedCallback(timeUpdated);
            InlineVideoPlayerView.bindVideoPlaying(this.inlineVideoPlayerView, shouldPlayVideo);
            InlineVideoPlayerView.bindVideoSeek(this.inlineVideoPlayerView, seekPosition);
            InlineVideoPlayerView.bindVideoMuted(this.inlineVideoPlayerView, shouldMuteVideo);
            // Both child bindings receive the same model object that drives this layout.
            this.messageComponentsBinding.setModel(model);
            BindingAdapters.bindAndroidBackgroundColor(this.rootLayout, backgroundColor);
            BindingAdapters.bindAndroidVisibility(this.rootLayout, invert);
            this.contentCoverBinding.setModel(model);
            // Each icon gets its tap action and its own visibility observable; which of play or
            // pause and mute or unmute is visible comes entirely from the model.
            BindingAdapters.bindAndroidOnClick(this.playIcon, playTapped);
            BindingAdapters.bindAndroidVisibility(this.playIcon, shouldShowPlay);
            BindingAdapters.bindAndroidOnClick(this.pauseIcon, pauseTapped);
            BindingAdapters.bindAndroidVisibility(this.pauseIcon, shouldShowPause);
            BindingAdapters.bindAndroidOnClick(this.muteIcon, muteTapped);
            BindingAdapters.bindAndroidVisibility(this.muteIcon, shouldShowMute);
            BindingAdapters.bindAndroidOnClick(this.unmuteIcon, unmuteTapped);
            BindingAdapters.bindAndroidVisibility(this.unmuteIcon, shouldShowUnmute);
        }
        // The children are bound on every pass, even when this binding's own flags are clear, so
        // changes already pending in an included layout are applied in the same pass.
        this.executeBindingsOn(this.messageComponentsBinding);
        this.executeBindingsOn(this.contentCoverBinding);
    }
    
    @NonNull
    public static MessageBubbleVideoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MessageBubbleVideoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<MessageBubbleVideoBinding>inflate(layoutInflater, R.layout.message_bubble_video, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static MessageBubbleVideoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MessageBubbleVideoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.message_bubble_video, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static MessageBubbleVideoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MessageBubbleVideoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root view must carry this layout's tag; any other view throws a RuntimeException
        // that reports its actual tag.
        if ("layout/message_bubble_video_0".equals(view.getTag())) {
            return new MessageBubbleVideoBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The constructor declared zero observed fields, so there are no field changes to react
        // to.
        return false;
    }
    
    /**
     * Forwards the player's time updates, each an Integer, to the model's videoTimeUpdated.
     */
    public static class IntegerAction1Impl implements BindingAdapters.IntegerAction1
    {
        private IVideoContentMessageViewModel viewModel;

        public IntegerAction1Impl setValue(final IVideoContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the view gets no listener at all; otherwise it
            // returns itself, so it can be assigned in one expression.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void call(final Integer value) {
            // Calls whichever model the last setValue stored, which can differ from the model
            // present when the listener was first attached.
            this.viewModel.videoTimeUpdated(value);
        }
    }
    
    /**
     * Sends a tap on the pause icon to the model's pauseTapped, using the model from the last
     * setValue.
     */
    public static class RunnableImpl implements Runnable
    {
        private IVideoContentMessageViewModel viewModel;

        public RunnableImpl setValue(final IVideoContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void run() {
            this.viewModel.pauseTapped();
        }
    }
    
    /**
     * Sends a tap on the mute icon to muteTapped on the current model.
     */
    public static class RunnableImpl1 implements Runnable
    {
        private IVideoContentMessageViewModel viewModel;

        public RunnableImpl1 setValue(final IVideoContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void run() {
            this.viewModel.muteTapped();
        }
    }
    
    /**
     * Sends a tap on the unmute icon to unmuteTapped on the current model.
     */
    public static class RunnableImpl2 implements Runnable
    {
        private IVideoContentMessageViewModel viewModel;

        public RunnableImpl2 setValue(final IVideoContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void run() {
            this.viewModel.unmuteTapped();
        }
    }
    
    /**
     * Player ready callback; it calls playbackReady on the current model.
     */
    public static class RunnableImpl3 implements Runnable
    {
        private IVideoContentMessageViewModel viewModel;

        public RunnableImpl3 setValue(final IVideoContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void run() {
            this.viewModel.playbackReady();
        }
    }
    
    /**
     * Sends a tap on the play icon to playTapped on the current model.
     */
    public static class RunnableImpl4 implements Runnable
    {
        private IVideoContentMessageViewModel viewModel;

        public RunnableImpl4 setValue(final IVideoContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void run() {
            this.viewModel.playTapped();
        }
    }
    
    /**
     * Player started callback; it calls playbackStarted on the current model.
     */
    public static class RunnableImpl5 implements Runnable
    {
        private IVideoContentMessageViewModel viewModel;

        public RunnableImpl5 setValue(final IVideoContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void run() {
            this.viewModel.playbackStarted();
        }
    }
    
    /**
     * Player completed callback; it calls playbackComplete on the current model.
     */
    public static class RunnableImpl6 implements Runnable
    {
        private IVideoContentMessageViewModel viewModel;

        public RunnableImpl6 setValue(final IVideoContentMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void run() {
            this.viewModel.playbackComplete();
        }
    }
}
