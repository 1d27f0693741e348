/*
 * Connects one web-content message bubble to an IWubbleMessageViewModel. The constructor finds
 * five views in the inflated layout. Each time the model is set or everything is invalidated,
 * executeBindings reads the model's observables and values and hands them to binding adapters on
 * the bubble frame, cover image, loading view, progress wheel and web view. A long of dirty bits,
 * guarded by the object's monitor, records why a pass is needed: setModel sets 0x1 and
 * invalidateAll sets 0x2. The static inflate and bind methods are the entry points, and bind
 * accepts only a view whose tag names this layout.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.messaging.IWubbleMessageViewModel;
import lynx.remix.widget.BubbleFramelayout;
import lynx.remix.widget.ProgressWheel;
import lynx.remix.widget.WubbleView;

import rx.Observable;

public class MessageBubbleWebBinding extends ViewDataBinding {
    /**
     * Both are null, so this layout has no includes and no id-only views, and mapBindings finds
     * every view by its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds = null;

    // views
    @NonNull
    private final BubbleFramelayout bubbleLayout;
    @NonNull
    private final ImageView coverImageView;
    @NonNull
    private final View loadingView;
    /**
     * The progress wheel and web view are public, unlike the three views above, so callers can
     * reach them directly.
     */
    @NonNull
    public final ProgressWheel progressWidget;
    @NonNull
    public final WubbleView webView;
    // variables
    @Nullable
    private IWubbleMessageViewModel model;
    // listeners
    private RunnableImpl pageLoadedRunnable;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * the first bind.
     */
    private long dirtyFlags = -1L;

    public MessageBubbleWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the five views into slots 0 to 4 by their binding tags; the slot numbers below
        // must match the layout, so the root frame is slot 0 and the web view is slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, includedViewIds);
        this.bubbleLayout = (BubbleFramelayout) bindings[0];
        // Clears the lookup tag once the view is held in a field; the same is done for each view
        // below.
        this.bubbleLayout.setTag(null);
        this.coverImageView = (ImageView) bindings[2];
        this.coverImageView.setTag(null);
        this.loadingView = (View) bindings[3];
        this.loadingView.setTag(null);
        this.progressWidget = (ProgressWheel) bindings[4];
        this.progressWidget.setTag(null);
        this.webView = (WubbleView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        // Asks for the first bind, so the views get the model's values, or nulls if no model is
        // set yet, without a caller having to invalidate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings treats 0x1
                // and 0x2 alike through its 0x3 mask, so nothing is lost.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted, and its value must be an IWubbleMessageViewModel or the
        // cast throws; any other id returns false to tell the caller it was not handled.
        if (20 == variableId) {
            setModel((IWubbleMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IWubbleMessageViewModel Model) {
        // The field is written before the bit is set, so a pass that sees 0x1 also sees this
        // model; null is allowed and leads to null observables being bound.
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 20 changed, then asks for a rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IWubbleMessageViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step: a setModel that arrives while this pass
        // runs sets a fresh bit, and that bit is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean modelIsOutgoing = false;
        Observable<Boolean> modelIsBlockedAndNotRetained = null;
        Observable<Bitmap> modelCoverImage = null;
        Observable<Integer> modelHeight = null;
        String modelMessageId = null;
        String modelConversationId = null;
        Observable<Boolean> modelShowLoadingState = null;
        RunnableImpl modelPageLoaded = null;
        Observable<Boolean> modelIsTopRoundedAsObservable = null;
        Observable<String> modelUrl = null;
        Observable<Float> modelLoadingProgress = null;
        Observable<Boolean> modelIsBottomRoundedAsObservable = null;
        Observable<Integer> modelWidth = null;
        Observable<Boolean> modelIsBigSmileyAsObservable = null;
        Observable<Boolean> invertedShowLoadingState = null;
        Observable<Boolean> invertedBlockedAndNotRetained = null;
        // A local copy, so a setModel on another thread cannot swap the model halfway through this
        // pass.
        IWubbleMessageViewModel model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no model, every local stays null or false, and those values are still
                // passed to every adapter below rather than the adapters being skipped.
                if (model != null) {
                    // read model.isBigSmiley()
                    modelIsBigSmileyAsObservable = model.isBigSmiley();
                    // read model.isOutgoing()
                    modelIsOutgoing = model.isOutgoing();
                    // read model.loadingProgress()
                    modelLoadingProgress = model.loadingProgress();
                    // read model.coverImage()
                    modelCoverImage = model.coverImage();
                    // read model.width()
                    modelWidth = model.width();
                    // read model.isTopRounded()
                    modelIsTopRoundedAsObservable = model.isTopRounded();
                    // read model.isBottomRounded()
                    modelIsBottomRoundedAsObservable = model.isBottomRounded();
                    // read model.height()
                    modelHeight = model.height();
                    // read model.showLoadingState()
                    modelShowLoadingState = model.showLoadingState();
                    // read model.messageId()
                    modelMessageId = model.messageId();
                    // read model.isBlockedAndNotRetained()
                    modelIsBlockedAndNotRetained = model.isBlockedAndNotRetained();
                    // read model.url()
                    modelUrl = model.url();
                    // read model.conversationId()
                    modelConversationId = model.conversationId();
                    // read (model)::pageLoaded
                    if (pageLoadedRunnable == null) {
                        // Created on the first pass that has a model, then kept and reused on
                        // later passes.
                        pageLoadedRunnable = new RunnableImpl();
                    }
                    // setValue points the single reused listener at the current model, so a
                    // callback the web view already holds now calls this model's pageLoaded.
                    modelPageLoaded = pageLoadedRunnable.setValue(model);
                }
                // the web view is shown while the loading state is hidden
                invertedShowLoadingState = BindingHelpers.invert(modelShowLoadingState);
                // the bubble is shown unless the message is blocked and not retained
                invertedBlockedAndNotRetained = BindingHelpers.invert(modelIsBlockedAndNotRetained);
        }
        // The same 0x3 test as above: a new model or a full invalidation rebinds every view,
        // because there is no bit for a single property.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidVisibility(this.bubbleLayout, invertedBlockedAndNotRetained);
            BubbleFramelayout.bindIsBigSmiley(this.bubbleLayout, modelIsBigSmileyAsObservable);
            BubbleFramelayout.bindBottomRounding(this.bubbleLayout, modelIsBottomRoundedAsObservable);
            // isOutgoing is a plain boolean read once per pass, unlike the observables around it,
            // so a later change shows only after the next rebind.
            this.bubbleLayout.setIsOutgoing(modelIsOutgoing);
            BubbleFramelayout.bindTopRounding(this.bubbleLayout, modelIsTopRoundedAsObservable);
            BindingAdapters.bindAndroidSrcBitmap(this.coverImageView, modelCoverImage);
            BindingAdapters.bindHeight(this.coverImageView, modelHeight);
            BindingAdapters.bindWidth(this.coverImageView, modelWidth);
            // The cover image, loading view and progress wheel fade with showLoadingState, while
            // the web view fades with its inverse, so the overlay and the page swap places; all
            // four calls pass the same 300 argument.
            BindingAdapters.bindFadeVisibility(this.coverImageView, modelShowLoadingState, 300);
            BindingAdapters.bindHeight(this.loadingView, modelHeight);
            BindingAdapters.bindWidth(this.loadingView, modelWidth);
            BindingAdapters.bindFadeVisibility(this.loadingView, modelShowLoadingState, 300);
            ProgressWheel.bindProgress(this.progressWidget, modelLoadingProgress);
            BindingAdapters.bindFadeVisibility(this.progressWidget, modelShowLoadingState, 300);
            // The conversation and message ids are plain strings set directly, not observables,
            // and setMessageId and onPageLoaded run before bindUrl in each pass.
            this.webView.setConversationId(modelConversationId);
            BindingAdapters.bindHeight(this.webView, modelHeight);
            this.webView.setMessageId(modelMessageId);
            this.webView.onPageLoaded(modelPageLoaded);
            WubbleView.bindUrl(this.webView, modelUrl);
            BindingAdapters.bindWidth(this.webView, modelWidth);
            BindingAdapters.bindFadeVisibility(this.webView, invertedShowLoadingState, 300);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable{
        private IWubbleMessageViewModel value;
        /**
         * Stores the model and returns this, or returns null for a null model, so a caller never
         * gets a listener whose run would call through a null reference.
         */
        public RunnableImpl setValue(IWubbleMessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards to the model last given to setValue; the web view receives this runnable
            // through onPageLoaded.
            this.value.pageLoaded();
        }
    }

        /**
         * Inflates message_bubble_web under the given parent, using the default binding component.
         */
        @NonNull
        public static MessageBubbleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static MessageBubbleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return DataBindingUtil.<MessageBubbleWebBinding>inflate(inflater, R.layout.message_bubble_web, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static MessageBubbleWebBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static MessageBubbleWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent and without attaching, then goes through bind, so the tag
            // check still applies.
            return bind(inflater.inflate(R.layout.message_bubble_web, null, false), bindingComponent);
        }
        @NonNull
        public static MessageBubbleWebBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static MessageBubbleWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // The root must carry this layout's binding tag; any other tag, or none, throws a
            // RuntimeException that names the tag it found.
            if ("layout/message_bubble_web_0".equals(view.getTag())) {
                return new MessageBubbleWebBinding(bindingComponent, view);
            }
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

    /**
     * The constructor registers no observable fields (it passes 0), so there is never a field
     * change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
