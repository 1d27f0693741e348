/*
 * Binds a suggested-chat row to an ISuggestedChatViewModel; the row is a clickable layout holding
 * an avatar, a bot badge and a name. setModel sets a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under the lock and collects the image, name and bot
 * observables, the badge view model and the circular-image flag from the model, then passes them
 * to the views. The avatar is drawn by one of two views that share the same image observable: the
 * circular frame when the model reports a circular image, and the masking layout otherwise. Tap
 * and long press are forwarded to the model through cached Runnable objects.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import kik.core.interfaces.IImageRequester;

import lynx.remix.R;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.chats.ISuggestedChatViewModel;
import lynx.remix.widget.BotProfileImageBadgeView;
import lynx.remix.widget.CircleCroppedImageView;
import lynx.remix.widget.RobotoTextView;
import lynx.remix.widget.SelfMaskingImageLayout;

import rx.Observable;

public class SuggestedChatViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;


    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Container shown only when the model reports a circular image. The masking layout is shown in
     * the opposite case.
     */
    @NonNull
    private final FrameLayout avatarFrame;

    @NonNull
    private final CircleCroppedImageView circleImageView;

    @NonNull
    private final SelfMaskingImageLayout maskingImageLayout;

    /**
     * Badge whose visibility follows the model's bot flag and whose content comes from a separate
     * badge view model.
     */
    @NonNull
    private final BotProfileImageBadgeView botBadgeView;

    @NonNull
    private final RobotoTextView nameTextView;

    // model
    @Nullable
    private ISuggestedChatViewModel model;
    private RunnableImpl clickListener;
    private RunnableImpl1 longClickListener;
    /**
     * Bit 0x1 means the model was set and 0x2 means a full invalidate. Both fall inside the 0x3
     * mask that executeBindings tests.
     */
    private long mDirtyFlags = -1L;


    public SuggestedChatViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Six slots in order: 0 is the root, 1 the avatar frame, 2 the circular image, 3 the
        // masking layout, 4 the bot badge, and 5 the name.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.avatarFrame = (FrameLayout) bindings[1];
        this.avatarFrame.setTag(null);

        this.circleImageView = (CircleCroppedImageView) bindings[2];
        this.circleImageView.setTag(null);

        this.maskingImageLayout = (SelfMaskingImageLayout) bindings[3];
        this.maskingImageLayout.setTag(null);

        this.botBadgeView = (BotProfileImageBadgeView) bindings[4];
        this.botBadgeView.setTag(null);

        this.nameTextView = (RobotoTextView) bindings[5];
        this.nameTextView.setTag(null);

        setRootTag(root);

        // Schedules a first pass so every view is set up even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 forces the next executeBindings to apply every view.
            mDirtyFlags = 0x2L;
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
        // Only id 20 is handled, and it is routed to setModel. Other ids return false.
        switch(variableId) {
            case 20 :
                setModel((ISuggestedChatViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
    * Sets the given {@code ISuggestedChatViewModel} to bind to this layout.
    */
    public void setModel(@Nullable final ISuggestedChatViewModel model) {
        this.model = model;
        synchronized(this) {
            // ORs in the model bit under the lock that executeBindings also takes, so a pending
            // invalidate is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    @SuppressWarnings("unused")
    /**
    * Returns the {@code ISuggestedChatViewModel} in this layout.
    */
    public ISuggestedChatViewModel getModel() {
        return this.model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setModel that arrives later is
            // rebound on a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no model this stays false, so the negated flag computed below becomes true.
        boolean modelCircularImage = false;
        Observable<Boolean> modelIsBot = null;
        ISuggestedChatViewModel model = this.model;
        IBadgeViewModel modelBotBadgeViewModel = null;
        RunnableImpl modelTappedAndroidViewViewOnClickListener = null;
        Observable<IImageRequester<Bitmap>> modelImage = null;
        RunnableImpl1 modelLongClickAndroidViewViewOnLongClickListener = null;
        Observable<String> modelName = null;
        boolean modelNotCircularImage = false;

        // Unlike the other values, the negated circular flag is computed inside this check even
        // when the model is null. A null model therefore still shows the masking layout and hides
        // the avatar frame.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelImage = model.image();
                // Read once per rebind as a plain boolean, not an observable. A change to it in
                // the model shows only after setModel or invalidateAll.
                modelCircularImage = model.isCircularImage();
                modelBotBadgeViewModel = model.botBadgeViewModel();
                modelIsBot = model.isBot();

                if (clickListener == null) {
                    // Created once and reused. setValue repoints it at the current model and
                    // returns it.
                    clickListener = (new RunnableImpl());
                }
                modelTappedAndroidViewViewOnClickListener = clickListener.setValue(model);

                if (longClickListener == null) {
                    // Same reuse applies to the long-press callback.
                    longClickListener = (new RunnableImpl1());
                }
                modelLongClickAndroidViewViewOnLongClickListener = longClickListener.setValue(model);

                modelName = model.name();
            }
            // the masking layout is shown whenever the circular frame is not
            modelNotCircularImage = !modelCircularImage;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidOnClick(this.rootLayout, modelTappedAndroidViewViewOnClickListener);
            BindingAdapters.bindOnLongClick(this.rootLayout, modelLongClickAndroidViewViewOnLongClickListener);
            // Worked case: isCircularImage true makes the avatar frame visible and hides the
            // masking layout. False, or no model, gives the reverse.
            BindingAdapters.bindAndroidVisibilityBoolean(this.avatarFrame, modelCircularImage);
            // Both image views receive the same image observable, and only their visibility
            // decides which one the user sees.
            BindingAdapters.bindAndroidSrcBitmapRequest(this.circleImageView, modelImage);
            SelfMaskingImageLayout.bindAndroidSrcBitmapRequest(this.maskingImageLayout, modelImage);
            BindingAdapters.bindAndroidVisibilityBoolean(this.maskingImageLayout, modelNotCircularImage);
            // Badge visibility follows isBot, while its contents come from the badge view model
            // set on the next line.
            BindingAdapters.bindAndroidVisibility(this.botBadgeView, modelIsBot);
            // A direct setter on the view rather than an adapter. It receives null when there is
            // no model.
            this.botBadgeView.setModel(modelBotBadgeViewModel);
            BindingAdapters.bindAndroidText(this.nameTextView, modelName, false);
        }
    }

    @NonNull
    public static SuggestedChatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedChatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent through DataBindingUtil, which returns the binding for
        // the layout.
        return DataBindingUtil.<SuggestedChatViewBinding>inflate(inflater, R.layout.suggested_chat_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SuggestedChatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedChatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(R.layout.suggested_chat_view, null, false), bindingComponent);
    }
    @NonNull
    public static SuggestedChatViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedChatViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root tag, null included, is rejected with a
        // RuntimeException.
        if (!"layout/suggested_chat_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedChatViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    /**
     * Tap callback. setValue returns null for a null model, so the row's click adapter then
     * receives null.
     */
    public static class RunnableImpl implements Runnable {
        private ISuggestedChatViewModel viewModel;
        public RunnableImpl setValue(ISuggestedChatViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards a tap on the row to the model's tapped method.
            this.viewModel.tapped();
        }
    }
    /**
     * Same pattern as RunnableImpl, but it is used for long presses on the row.
     */
    public static class RunnableImpl1 implements Runnable {
        private ISuggestedChatViewModel viewModel;
        public RunnableImpl1 setValue(ISuggestedChatViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the long press to the model last given to setValue.
            this.viewModel.onLongClick();
        }
    }
}
