/*
 * Binds a system message view model to a layout whose LinearLayout root holds a LinkifiedTextView
 * for the message body. setModel or invalidateAll sets dirty bits and requests a rebind.
 * executeBindings then reads the body and background-style streams and the hashtag listener, and
 * wraps the model in a reused LinkClickListenerImpl so that link taps reach the model's
 * linkTapped. When the model is null, every value stays null, so the text view's listeners are
 * cleared and the adapters receive null streams. Instances come from the inflate overloads or from
 * bind, which checks the root tag.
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

import kik.core.themes.items.IStyle;

import lynx.remix.chat.vm.messaging.ISystemMessageViewModel;
import lynx.remix.widget.KikTextView;

public class MessageBubbleSystemBinding extends ViewDataBinding {

    /**
     * Both are null because the layout includes no other layouts and maps no views by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final lynx.remix.widget.LinkifiedTextView bodyText;
    // variables
    @Nullable
    private ISystemMessageViewModel model;
    // listeners
    private LinkClickListenerImpl mModelLinkClickListener;


    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidate. The initial -1 sets
     * every bit until the first pass clears them.
     */
    private long mDirtyFlags = -1L;
    public MessageBubbleSystemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root layout and index 1 is the body text view. Each has its binding tag
        // cleared once it is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyText = (lynx.remix.widget.LinkifiedTextView) bindings[1];
        this.bodyText.setTag(null);

        setRootTag(root);
        // Forces a first pass so the text view is reset even before a model is set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright. Any pending 0x1 bit needs no separate handling, since both bits are
     * tested together with mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Pending while any dirty bit remains set.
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
     * Accepts only variable id 20. Other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((ISystemMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records the model, marks bit 0x1, notifies listeners of property 20 and schedules a rebind.
     * A null model is allowed.
     */
    public void setModel(@Nullable ISystemMessageViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public ISystemMessageViewModel getModel() {
        return model;
    }

    /**
     * The flag snapshot is taken and reset under the lock, so updates made during this pass
     * schedule a later one instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ISystemMessageViewModel model = this.model;
        rx.Observable<IStyle> modelBackgroundStyle = null;
        rx.Observable<String> modelBody = null;
        KikTextView.LinkClickListener modelHashtagLinkClickListener = null;
        LinkClickListenerImpl modelViewModelLinkClickListener = null;

        // Either dirty bit triggers a full reread. Example: after invalidateAll the flags are 0x2,
        // and 0x2 & 0x3 = 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.body()
                    modelBody = model.body();
                    // read model.backgroundStyle()
                    modelBackgroundStyle = model.backgroundStyle();

                    // read model::linkTapped
                    modelViewModelLinkClickListener = (mModelLinkClickListener == null) ? (mModelLinkClickListener = new LinkClickListenerImpl()) : mModelLinkClickListener;
                    // One listener instance is created lazily and reused on every pass, with only
                    // its model swapped. setValue returns null for a null model, so the view gets
                    // no listener instead of one with no model.
                    modelViewModelLinkClickListener = modelViewModelLinkClickListener.setValue(model);
                    // read model.hashtagLinkClickListener
                    modelHashtagLinkClickListener = model.getHashtagLinkClickListener();
                }
        }
        // The same mask applies, so all four values are pushed to the view whenever they were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

                // Hashtag taps go to a listener supplied by the model, while other links go
                // through linkTapped.
                this.bodyText.setHashtagOnLinkClickListener(modelHashtagLinkClickListener);
                this.bodyText.setOnLinkClickListener(modelViewModelLinkClickListener);
                // Applies the background-style stream to the body view itself. The root layout
                // gets no binding.
                com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.bodyText, modelBackgroundStyle);
                // The false argument is passed straight to the text adapter alongside the body
                // stream.
                com.fenterex.util.BindingAdapters.bindAndroidText(this.bodyText, modelBody, false);
        }
    }
    @NonNull
    public static MessageBubbleSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    @NonNull
    public static MessageBubbleSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageBubbleSystemBinding>inflate(inflater, lynx.remix.R.layout.message_bubble_system, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static MessageBubbleSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.message_bubble_system, null, false), bindingComponent);
    }
    @NonNull
    public static MessageBubbleSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's root tag by throwing a RuntimeException that
     * includes the tag found.
     */
    @NonNull
    public static MessageBubbleSystemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/message_bubble_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleSystemBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered, so field changes never invalidate the binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Adapts KikTextView's link callback to the model's linkTapped. It holds only the latest model
     * given to setValue.
     */
    public static class LinkClickListenerImpl implements KikTextView.LinkClickListener {
        private ISystemMessageViewModel viewModel;
        /**
         * Returns this for a non-null model and null otherwise. The caller stores the result
         * directly as the view's listener, so a null model leaves the view without one.
         */
        public LinkClickListenerImpl setValue(ISystemMessageViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        /**
         * Forwards the tapped link string unchanged to the current model.
         */
        @Override
        public void onLinkClicked(String param0) {
            viewModel.linkTapped(param0);
        }
    }
}
