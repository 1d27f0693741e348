/*
 * Binds a text message view model to a layout that is a single MessageTextView. When setModel or
 * invalidateAll sets a dirty bit, executeBindings reads the model's style, layout, text and state
 * streams, its markdown flag, rendering instructions and hashtag listener. It also wraps the model
 * in three reused listener objects, for smiley taps, smiley long presses and link taps. Every
 * value is pushed into the text view in one pass through binding adapters or direct setters.
 * Visibility comes from inverting the blocked-and-not-retained stream. A null model leaves every
 * value null or false, which clears the listeners and hands null streams to the adapters.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.fenterex.util.BindingHelpers;

import kik.core.themes.items.IStyle;

import lynx.remix.chat.vm.messaging.ITextMessageViewModel;
import lynx.remix.widget.KikTextView;
import lynx.remix.widget.MessageTextView;

public class MessageBubbleTextBinding extends ViewDataBinding {

    /**
     * Both are null because the layout includes nothing and maps no views by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final MessageTextView messageText;
    // variables
    @Nullable
    private ITextMessageViewModel model;
    // listeners
    private SmileyClickListenerImpl mModelSmileyClickListener;
    /**
     * Each listener field is created on first use and then reused, with only its model replaced on
     * later passes.
     */
    private SmileyLongClickListenerImpl mModelSmileyLongClickListener;
    private LinkClickListenerImpl mModelLinkClickListener;


    /**
     * Bit 0x1 records a model change and bit 0x2 a full invalidate. The initial -1 sets every bit.
     */
    private long mDirtyFlags = -1L;
    public MessageBubbleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one view is mapped, since the MessageTextView is the layout's root. Its binding tag
        // is cleared after the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.messageText = (MessageTextView) bindings[0];
        this.messageText.setTag(null);

        setRootTag(root);
        // Queues the first pass so the view is reset before a model arrives.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2. Both bits trigger the same full rebind under mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Pending while any dirty bit is set.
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
     * Only variable id 20 is applied. Other ids are ignored and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((ITextMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Saves the model, sets bit 0x1, notifies listeners of property 20 and schedules a rebind.
     * Null is permitted.
     */
    public void setModel(@Nullable ITextMessageViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public ITextMessageViewModel getModel() {
        return model;
    }

    /**
     * The flags are snapshotted and zeroed under the lock, so a change during this pass schedules
     * another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ITextMessageViewModel model = this.model;
        rx.Observable<IStyle> modelStyle = null;
        rx.Observable<Integer> modelGravity = null;
        rx.Observable<Integer> modelTextSize = null;
        KikTextView.LinkClickListener modelHashtagLinkClickListener = null;
        rx.Observable<Float> modelLetterSpacing = null;
        RenderInstructionSet modelRenderingInstructions = null;
        // Unlike the other locals, the markdown flag is a primitive, so a null model yields false
        // instead of null.
        boolean modelHasMarkdownBody = false;
        rx.Observable<Integer> modelHorizontalPadding = null;
        rx.Observable<Integer> modelVerticalPadding = null;
        rx.Observable<Boolean> modelIsPressed = null;
        rx.Observable<java.lang.String> modelBody = null;
        rx.Observable<Boolean> modelIsBlockedAndNotRetained = null;
        rx.Observable<Boolean> modelIsVisible = null;
        rx.Observable<Boolean> modelIsBigSmiley = null;
        LinkClickListenerImpl modelViewModelLinkClickListener = null;
        SmileyClickListenerImpl modelViewModelSmileyClickListener = null;
        SmileyLongClickListenerImpl modelViewModelSmileyLongClickListener = null;

        // Either dirty bit rereads every value. Example: flags 0x1 give 0x1 & 0x3 = 1, which is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each value is read from the model exactly once per pass. Without a model, they
                // all keep their null or false defaults.
                if (model != null) {
                    // read model.isBigSmiley()
                    modelIsBigSmiley = model.isBigSmiley();
                    // read model.body()
                    modelBody = model.body();
                    // read model.letterSpacing()
                    modelLetterSpacing = model.letterSpacing();
                    // read model.horizontalPadding()
                    modelHorizontalPadding = model.horizontalPadding();
                    // read model.verticalPadding()
                    modelVerticalPadding = model.verticalPadding();
                    // read model::smileyTapped
                    modelViewModelSmileyClickListener = (mModelSmileyClickListener == null) ? (mModelSmileyClickListener = new SmileyClickListenerImpl()) : mModelSmileyClickListener;
                    // setValue returns null for a null model. Because this line sits inside the
                    // non-null branch, the listener is always returned here.
                    modelViewModelSmileyClickListener = modelViewModelSmileyClickListener.setValue(model);
                    // read model.style()
                    modelStyle = model.style();
                    // read model::smileyLongClick
                    modelViewModelSmileyLongClickListener = (mModelSmileyLongClickListener == null) ? (mModelSmileyLongClickListener = new SmileyLongClickListenerImpl()) : mModelSmileyLongClickListener;
                    // The long-press listener is reused the same way, with only its model swapped.
                    modelViewModelSmileyLongClickListener = modelViewModelSmileyLongClickListener.setValue(model);
                    // read model::linkTapped
                    modelViewModelLinkClickListener = (mModelLinkClickListener == null) ? (mModelLinkClickListener = new LinkClickListenerImpl()) : mModelLinkClickListener;
                    // Link taps are routed to the model's linkTapped through the reused listener.
                    modelViewModelLinkClickListener = modelViewModelLinkClickListener.setValue(model);
                    // read model.isBlockedAndNotRetained()
                    modelIsBlockedAndNotRetained = model.isBlockedAndNotRetained();
                    // read model.hasMarkdownBody()
                    modelHasMarkdownBody = model.hasMarkdownBody();
                    // read model.isPressed()
                    modelIsPressed = model.isPressed();
                    // read model.textSize()
                    modelTextSize = model.textSize();
                    // read model.renderingInstructions()
                    modelRenderingInstructions = model.renderingInstructions();
                    // read model.gravity()
                    modelGravity = model.gravity();
                    // read model.hashtagLinkClickListener
                    modelHashtagLinkClickListener = model.getHashtagLinkClickListener();
                }


                // the text is hidden while the message is blocked and not retained
                modelIsVisible = BindingHelpers.invert(modelIsBlockedAndNotRetained);
        }
        // Same mask as the read block, so a pass that reads values also applies them.
        if ((dirtyFlags & 0x3L) != 0) {

                // Gravity and letter spacing come straight from the model's streams.
                com.fenterex.util.BindingAdapters.bindAndroidGravity(this.messageText, modelGravity);
                com.fenterex.util.BindingAdapters.bindAndroidLetterSpacing(this.messageText, modelLetterSpacing);
                // The vertical padding stream feeds only the bottom here. The top is set last from
                // the same stream.
                com.fenterex.util.BindingAdapters.bindAndroidPaddingBottomInteger(this.messageText, modelVerticalPadding);
                // One horizontal padding stream is applied to left, right, start and end, so both
                // the absolute and the relative sides get the same value.
                com.fenterex.util.BindingAdapters.bindAndroidPaddingLeftInteger(this.messageText, modelHorizontalPadding);
                com.fenterex.util.BindingAdapters.bindAndroidPaddingRightInteger(this.messageText, modelHorizontalPadding);
                com.fenterex.util.BindingAdapters.bindAndroidPaddingEndInteger(this.messageText, modelHorizontalPadding);
                com.fenterex.util.BindingAdapters.bindAndroidPaddingStartInteger(this.messageText, modelHorizontalPadding);
                // Applied through a direct setter rather than an adapter, since the value is a
                // plain boolean read once.
                this.messageText.setHasMarkdown(modelHasMarkdownBody);
                com.fenterex.util.BindingAdapters.bindAndroidTextSize(this.messageText, modelTextSize);
                // The text view is hidden while the message is blocked and not retained.
                com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.messageText, modelIsVisible);
                // The pressed and big-smiley streams are bound through static methods on
                // MessageTextView.
                lynx.remix.widget.MessageTextView.bindPressed(this.messageText, modelIsPressed);
                this.messageText.setHashtagOnLinkClickListener(modelHashtagLinkClickListener);
                lynx.remix.widget.MessageTextView.bindIsBigSmiley(this.messageText, modelIsBigSmiley);
                // The three listeners are null when there is no model, so any earlier listeners
                // are removed from the view.
                this.messageText.setOnLinkClickListener(modelViewModelLinkClickListener);
                this.messageText.setOnSmileyClickListener(modelViewModelSmileyClickListener);
                this.messageText.setOnSmileyLongClickListener(modelViewModelSmileyLongClickListener);
                // Rendering instructions are a plain object handed to the view, not an observable.
                this.messageText.setRenderingInstructions(modelRenderingInstructions);
                com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.messageText, modelStyle);
                // Applies the body stream after the style. The false argument is passed through to
                // the adapter.
                com.fenterex.util.BindingAdapters.bindAndroidText(this.messageText, modelBody, false);
                // The top padding uses an adapter overload that takes an extra third argument,
                // here null.
                com.fenterex.util.BindingAdapters.bindAndroidPaddingTopInteger(this.messageText, modelVerticalPadding, null);
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static MessageBubbleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageBubbleTextBinding>inflate(inflater, lynx.remix.R.layout.message_bubble_text, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static MessageBubbleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.message_bubble_text, null, false), bindingComponent);
    }
    @NonNull
    public static MessageBubbleTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry this layout's root tag. Otherwise a RuntimeException reports the tag it
     * found.
     */
    @NonNull
    public static MessageBubbleTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/message_bubble_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleTextBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Adapts the view's smiley-tap callback to the model's smileyTapped.
     */
    public static class SmileyClickListenerImpl implements lynx.remix.widget.MessageTextView.SmileyClickListener {
        private ITextMessageViewModel viewModel;
        /**
         * Returns null for a null model, so the view is not given a listener that has no model
         * behind it.
         */
        public SmileyClickListenerImpl setValue(ITextMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        /**
         * Passes all three strings through to smileyTapped in the same order.
         */
        @Override
        public void onSmileyClick(String param0, String param1, String param2) {
            viewModel.smileyTapped(param0,param1,param2);
        }
    }
    /**
     * Adapts the view's smiley long-press callback to the model's smileyLongClick.
     */
    public static class SmileyLongClickListenerImpl implements lynx.remix.widget.MessageTextView.SmileyLongClickListener {
        private ITextMessageViewModel viewModel;
        /**
         * Returns this only when a model is present, otherwise null.
         */
        public SmileyLongClickListenerImpl setValue(ITextMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onSmileyLongClick() {
            viewModel.smileyLongClick();
        }
    }
    /**
     * Adapts KikTextView's link callback to the model's linkTapped.
     */
    public static class LinkClickListenerImpl implements KikTextView.LinkClickListener {
        private ITextMessageViewModel viewModel;
        /**
         * Swaps in the current model. A null model yields null, which removes the view's link
         * listener.
         */
        public LinkClickListenerImpl setValue(ITextMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        /**
         * Forwards the link string unchanged to linkTapped.
         */
        @Override
        public void onLinkClicked(String param0) {
            viewModel.linkTapped(param0);
        }
    }
}
