/*
 * Connects the convo picker's sample chat screen to two view models. The style model styles the
 * top bar, the back button image, the typing label and the message-list background, and it is also
 * passed to both included message-bubble bindings. The theme-list model becomes the bubbles'
 * content model and the message list's model. Each setter records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, reapplies
 * only the groups whose bits are set, and then runs the two included bindings.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kik.core.themes.items.IStyle;

import lynx.remix.R;
import lynx.remix.chat.vm.IConvoStyleViewModel;
import lynx.remix.chat.vm.IConvoThemeListViewModel;

import rx.Observable;

public class ConvoPickerDummyChatBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 13 matches the 13 slots given to mapBindings. Slot 5 (messageListLayout) hosts
        // two included layouts, and their bindings arrive in slots 6 and 7, incoming first.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(5,
            new String[] {"dummy_incoming_message_bubble", "dummy_outgoing_message_bubble"},
            new int[] {6, 7},
            new int[] {R.layout.dummy_incoming_message_bubble,
                R.layout.dummy_outgoing_message_bubble});
        // Views with an id but no bound expression are found by id and land in slots 8 to 12.
        // Slots 0 to 7 are found through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_activity_frame, 8);
        sViewsWithIds.put(R.id.back_button_layout, 9);
        sViewsWithIds.put(R.id.back_button, 10);
        sViewsWithIds.put(R.id.title_view, 11);
        sViewsWithIds.put(R.id.chat_content_top_shadow, 12);
    }
    @Nullable
    private final DummyIncomingMessageBubbleBinding incomingBubbleBinding;
    @Nullable
    private final DummyOutgoingMessageBubbleBinding outgoingBubbleBinding;
    /**
     * The style model. Its bit is 0x2, and it drives the rebind block guarded by mask 0x6.
     */
    @Nullable
    private IConvoStyleViewModel mModel;
    /**
     * The theme-list model. Its bit is 0x1, and it drives the rebind block guarded by mask 0x5.
     */
    @Nullable
    private IConvoThemeListViewModel mThemeListModel;

    /**
     * The constructor casts each slot to its view type. The final argument 0 to super means no
     * observable fields are tracked, which matches onFieldChange always returning false.
     */
    public ConvoPickerDummyChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.FrameLayout) bindings[10];
        this.backButtonImage = (lynx.remix.widget.StyleableImageView) bindings[2];
        // Tagged views have their tag cleared once mapped. The views found by id (slots 8 to 12)
        // are not touched.
        this.backButtonImage.setTag(null);
        this.backButtonLayout = (android.widget.LinearLayout) bindings[9];
        this.chatActivityFrame = (android.widget.RelativeLayout) bindings[8];
        this.chatContentTopShadow = (android.widget.FrameLayout) bindings[12];
        this.chatScreen = (android.widget.FrameLayout) bindings[0];
        this.chatScreen.setTag(null);
        this.chatTopBar = (lynx.remix.widget.StyleableLinearLayout) bindings[1];
        this.chatTopBar.setTag(null);
        this.labelChatIsTyping = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.labelChatIsTyping.setTag(null);
        this.incomingBubbleBinding = (DummyIncomingMessageBubbleBinding) bindings[6];
        // Registering the included bindings as contained ties them to this binding, so they are
        // rebound along with it.
        setContainedBinding(this.incomingBubbleBinding);
        this.outgoingBubbleBinding = (DummyOutgoingMessageBubbleBinding) bindings[7];
        setContainedBinding(this.outgoingBubbleBinding);
        this.messageListBackground = (lynx.remix.widget.ConvoThemeStyleableImageBackground) bindings[4];
        this.messageListBackground.setTag(null);
        this.messageListLayout = (lynx.remix.chat.view.GestureView) bindings[5];
        this.messageListLayout.setTag(null);
        this.titleView = (lynx.remix.widget.RobotoTextView) bindings[11];
        // Stores this binding on the root view so that the data binding library can look it up
        // from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass binds every view even if no
        // model has been set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is not a model bit, but both rebind masks contain it: 0x6 and 0x4 gives 0x4,
                // and 0x5 and 0x4 gives 0x4. A full invalidate therefore reruns both groups.
                mDirtyFlags = 0x4L;
        }
        // Pushes the full invalidate down, so the bubbles also rebind all of their own views.
        incomingBubbleBinding.invalidateAll();
        outgoingBubbleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or either bubble binding still has dirty bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incomingBubbleBinding.hasPendingBindings()) {
            return true;
        }
        if (outgoingBubbleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 36 is the theme-list model and 20 is the style model. Any other id returns false
     * so the caller knows this layout has no such variable. An object of the wrong type fails the
     * cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setThemeListModel((IConvoThemeListViewModel) variable);
        }
        else if (20 == variableId) {
            setModel((IConvoStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, announces property 36 to observers, and schedules executeBindings. The bit is
     * OR-ed in, so earlier pending bits are kept.
     */
    public void setThemeListModel(@Nullable IConvoThemeListViewModel ThemeListModel) {
        this.mThemeListModel = ThemeListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public IConvoThemeListViewModel getThemeListModel() {
        return mThemeListModel;
    }
    /**
     * Sets bit 0x2 and announces property 20. A following pass rebinds the style group only,
     * unless other bits are also pending.
     */
    public void setModel(@Nullable IConvoStyleViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IConvoStyleViewModel getModel() {
        return mModel;
    }

    /**
     * Forwards the owner to both included bindings so they observe with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incomingBubbleBinding.setLifecycleOwner(lifecycleOwner);
        this.outgoingBubbleBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IConvoThemeListViewModel themeListModel = mThemeListModel;
        IConvoStyleViewModel model = mModel;
        Observable<IStyle> modelTopbarStyle = null;
        Observable<IStyle> modelChatStyle = null;

        // Mask 0x6 is the model bit or the full-invalidate bit. For example, setModel alone leaves
        // flags at 0x2: this block runs and the 0x5 block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model both style observables stay null. The adapters then receive
                // null, and the bubbles receive a null model.
                if (model != null) {
                    // read model.chatStyle()
                    modelChatStyle = model.chatStyle();
                    // read model.topbarStyle()
                    modelTopbarStyle = model.topbarStyle();
                }

                // The top-bar style goes to three views: the back button image, the bar itself and
                // the typing label. The chat style goes only to the message-list background.
                com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.backButtonImage, modelTopbarStyle);
                com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.chatTopBar, modelTopbarStyle);
                com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.labelChatIsTyping, modelTopbarStyle);
                this.incomingBubbleBinding.setModel(model);
                this.outgoingBubbleBinding.setModel(model);
                com.fenterex.util.BindingAdapters.bindStyleToStyleableBackground(this.messageListBackground, modelChatStyle);
        }
        // Mask 0x5 is the theme-list bit or the full-invalidate bit. For example,
        // setThemeListModel alone leaves flags at 0x1, so only this block runs.
        if ((dirtyFlags & 0x5L) != 0) {

                this.incomingBubbleBinding.setContentModel(themeListModel);
                this.outgoingBubbleBinding.setContentModel(themeListModel);
                this.messageListLayout.setModel(themeListModel);
        }
        // Runs the bubbles' pending bindings after their setters above. They therefore apply the
        // values set in this same pass instead of waiting for a separate frame.
        executeBindingsOn(incomingBubbleBinding);
        executeBindingsOn(outgoingBubbleBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeListModel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public final android.widget.FrameLayout backButton;
    @NonNull
    public final lynx.remix.widget.StyleableImageView backButtonImage;
    @NonNull
    public final android.widget.LinearLayout backButtonLayout;
    @NonNull
    public final android.widget.RelativeLayout chatActivityFrame;
    @NonNull
    public final android.widget.FrameLayout chatContentTopShadow;
    @NonNull
    public final android.widget.FrameLayout chatScreen;
    @NonNull
    public final lynx.remix.widget.StyleableLinearLayout chatTopBar;
    @NonNull
    public final lynx.remix.widget.RobotoTextView labelChatIsTyping;
    @NonNull
    public final lynx.remix.widget.ConvoThemeStyleableImageBackground messageListBackground;
    /**
     * Slot 5, which also hosts the two included bubble layouts. It receives the theme-list model.
     */
    @NonNull
    public final lynx.remix.chat.view.GestureView messageListLayout;
    /**
     * Found by id through slot 11. No expression is bound to it.
     */
    @NonNull
    public final lynx.remix.widget.RobotoTextView titleView;
    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoPickerDummyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoPickerDummyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, optionally attach it to the parent, and create
        // this binding.
        return android.databinding.DataBindingUtil.<ConvoPickerDummyChatBinding>inflate(inflater, lynx.remix.R.layout.convo_picker_dummy_chat, parent, attachToParent, bindingComponent);
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoPickerDummyChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoPickerDummyChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the resulting root.
        return bind(inflater.inflate(lynx.remix.R.layout.convo_picker_dummy_chat, null, false), bindingComponent);
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoPickerDummyChatBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoPickerDummyChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException rather than producing a wrongly mapped binding.
        if (!"layout/convo_picker_dummy_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConvoPickerDummyChatBinding(bindingComponent, view);
    }
}
