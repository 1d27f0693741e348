/*
 * Binds a sample outgoing message bubble to two independent models: a style model that decides how
 * the bubble and its text look, and a content model that supplies the text. Each setter sets its
 * own dirty bit and schedules a rebind. executeBindings applies both whenever any bit is set, so
 * the order of the two setters does not matter. The static inflate and bind helpers create
 * instances after checking the layout's root tag.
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

/**
 * The sample outgoing bubble of the theme picker's preview chat: styled with the previewed theme's outgoing message
 * style, with the preview text the theme list gives.
 */
public class DummyOutgoingMessageBubbleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final lynx.remix.widget.BubbleFramelayout bubble;
    @NonNull
    public final lynx.remix.widget.RobotoTextView messageText;
    /**
     * The style model is set under variable id 20 and the content model under id 7. Either one may
     * stay null.
     */
    @Nullable
    private lynx.remix.chat.vm.IConvoStyleViewModel mModel;
    @Nullable
    private lynx.remix.chat.vm.IConvoThemeListViewModel mContentModel;
    /**
     * Bit 0x1 marks a new style model, 0x2 a new content model and 0x4 a full invalidation.
     * Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1;

    public DummyOutgoingMessageBubbleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bubble = (lynx.remix.widget.BubbleFramelayout) bindings[1];
        this.bubble.setTag(null);
        this.messageText = (lynx.remix.widget.RobotoTextView) bindings[2];
        this.messageText.setTag(null);
        setRootTag(root);
        // Runs after all three views are stored, since the scheduled rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces any pending 0x1 or 0x2. Nothing is lost, because
            // executeBindings reacts to all three bits alike.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Two ids are accepted, 20 for the style model and 7 for the content model. Any other id
        // returns false and changes nothing.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.IConvoStyleViewModel) variable);
            return true;
        }
        else if (7 == variableId) {
            setContentModel((lynx.remix.chat.vm.IConvoThemeListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.IConvoStyleViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.IConvoStyleViewModel getModel() {
        return mModel;
    }

    public void setContentModel(@Nullable lynx.remix.chat.vm.IConvoThemeListViewModel contentModel) {
        this.mContentModel = contentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.IConvoThemeListViewModel getContentModel() {
        return mContentModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IConvoStyleViewModel model = mModel;
        lynx.remix.chat.vm.IConvoThemeListViewModel contentModel = mContentModel;
        // Example: setModel(s) and setContentModel(c) after construction leave 0x7, so one pass
        // styles both views from s and sets the text from c. A later setContentModel alone gives
        // 0x2, which passes the mask and reapplies the style from the current s as well.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no style model both views keep their earlier style, since neither style call
            // runs.
            if (model != null) {
                com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.bubble, model.outgoingMessageStyle());
                // Here the outgoing style goes to the text view as well as the bubble, both from
                // the same outgoingMessageStyle value.
                com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.messageText, model.outgoingMessageStyle());
            }
            // The text is set even without a content model. In that case null is passed to the
            // text adapter.
            com.fenterex.util.BindingAdapters.bindAndroidText(this.messageText, contentModel != null ? contentModel.outgoingMessageText() : null, false);
        }
    }

    @NonNull
    public static DummyOutgoingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DummyOutgoingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DummyOutgoingMessageBubbleBinding>inflate(inflater, lynx.remix.R.layout.dummy_outgoing_message_bubble, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DummyOutgoingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DummyOutgoingMessageBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.dummy_outgoing_message_bubble, null, false), bindingComponent);
    }
    @NonNull
    public static DummyOutgoingMessageBubbleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DummyOutgoingMessageBubbleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException before any
        // mapping happens.
        if (!"layout/dummy_outgoing_message_bubble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DummyOutgoingMessageBubbleBinding(bindingComponent, view);
    }
}
