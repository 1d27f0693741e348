/*
 * Binds a message-bubble header to an IFriendingMessageViewModel: display name, username, body
 * text, sender picture, verified badge, divider, and two included child layouts. Callers hand in
 * the model through setModel or setVariable, which only records it and sets a dirty bit;
 * executeBindings later reads the dirty bits, pulls each rx Observable from the model and passes
 * it to BindingAdapters, which attach it to a view. The two child bindings receive the same model
 * (or its days-count sub-model) and are flushed after this one in each pass. All pending-state and
 * lifecycle calls are forwarded to those children.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenterex.util.BindingAdapters;

import kik.core.interfaces.IImageRequester;
import kik.core.themes.items.IStyle;

import lynx.remix.R;

import rx.Observable;

public class MessageBubbleAttributionBinding extends ViewDataBinding {
    /**
     * Ten binding slots: slot 0 is the root layout, and it holds the two included layouts at slots
     * 7 and 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    /**
     * Set only through setModel; may be null, in which case every view input below is bound as
     * null.
     */
    @Nullable
    private lynx.remix.chat.vm.messaging.IFriendingMessageViewModel mModel;
    /**
     * Created lazily on the first pass with a non-null model and then reused, so the click
     * listener object stays the same across rebinds.
     */
    private MessageBubbleAttributionBinding.RunnableImpl mProfileTapRunnable;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidation; guarded by
     * synchronized (this) because setters and the binding pass may run on different threads.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout contactImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final lynx.remix.databinding.LayoutDaysOnKikBinding daysOnKikLayout;
    @Nullable
    private final lynx.remix.databinding.LayoutBioBinding bioLayout;
    @NonNull
    private final lynx.remix.widget.RobotoTextView displayNameView;
    @NonNull
    private final lynx.remix.widget.RobotoTextView usernameView;
    @NonNull
    private final lynx.remix.widget.StyleableDividerView dividerView;
    @NonNull
    private final lynx.remix.widget.RobotoTextView bodyView;
    @NonNull
    public final lynx.remix.widget.BotProfileImageBadgeView messageSenderVerifiedStar;
    @NonNull
    public final lynx.remix.widget.CircleCroppedImageView senderImage;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_days_on_kik", "layout_bio"}, new int[]{7, 8},
                new int[]{R.layout.layout_days_on_kik, R.layout.layout_bio});
        viewIds = new SparseIntArray();
        // The contact image has no binding expression, so it is found by view id and placed in
        // slot 9 rather than through a layout tag.
        viewIds.put(R.id.contact_image, 9);
    }

    public MessageBubbleAttributionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the ten-element array by walking the view tree, using tags for bound views,
        // includedLayouts for the children and viewIds for the contact image.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIds);
        this.contactImage = ((android.widget.RelativeLayout) (bindings[9]));
        this.rootLayout = ((android.widget.LinearLayout) (bindings[0]));
        // Clearing the tag after mapping keeps the binding tag from being left on views once the
        // binding owns them; the same is done for each bound view below.
        this.rootLayout.setTag(null);
        this.daysOnKikLayout = ((lynx.remix.databinding.LayoutDaysOnKikBinding) (bindings[7]));
        // Registers the child as contained so it is tied to this binding's rebind cycle.
        setContainedBinding(this.daysOnKikLayout);
        this.bioLayout = ((lynx.remix.databinding.LayoutBioBinding) (bindings[8]));
        setContainedBinding(this.bioLayout);
        this.displayNameView = ((lynx.remix.widget.RobotoTextView) (bindings[3]));
        this.displayNameView.setTag(null);
        this.usernameView = ((lynx.remix.widget.RobotoTextView) (bindings[4]));
        this.usernameView.setTag(null);
        this.dividerView = ((lynx.remix.widget.StyleableDividerView) (bindings[5]));
        this.dividerView.setTag(null);
        this.bodyView = ((lynx.remix.widget.RobotoTextView) (bindings[6]));
        this.bodyView.setTag(null);
        this.messageSenderVerifiedStar = ((lynx.remix.widget.BotProfileImageBadgeView) (bindings[2]));
        this.messageSenderVerifiedStar.setTag(null);
        this.senderImage = ((lynx.remix.widget.CircleCroppedImageView) (bindings[1]));
        this.senderImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills the views even if no
        // model is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; bit 0x2 alone is enough because
            // executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        daysOnKikLayout.invalidateAll();
        bioLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or either child still has unflushed changes, checking this
     * binding's own flags first.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (daysOnKikLayout.hasPendingBindings()) {
            return true;
        }
        if (bioLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 20 is handled; any other id returns false so a caller can tell the variable does not
     * belong here. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel(((lynx.remix.chat.vm.messaging.IFriendingMessageViewModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.messaging.IFriendingMessageViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 20 that setVariable accepts, then schedules a
        // pass instead of binding at once.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.messaging.IFriendingMessageViewModel getModel() {
        return mModel;
    }
    /**
     * Forwarded to both children so their observers use the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        daysOnKikLayout.setLifecycleOwner(lifecycleOwner);
        bioLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setModel that arrives during this
        // pass sets a fresh bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable<Boolean> modelIsVerifiedBadgeShowing = null;
        Observable<Boolean> modelIsProfilePicShowing = null;
        Observable<String> modelBody = null;
        lynx.remix.chat.vm.messaging.IFriendingMessageViewModel model = mModel;
        Observable<String> modelDisplayName = null;
        Observable<IImageRequester<Bitmap>> modelProfilePic = null;
        Observable<String> modelUsername = null;
        Observable<IStyle> modelBackgroundStyle = null;
        lynx.remix.databinding.MessageBubbleAttributionBinding.RunnableImpl modelProfileTapped = null;
        lynx.remix.chat.vm.IDaysOnKikViewModel modelDaysOnKikViewModel = null;
        lynx.remix.chat.vm.IBadgeViewModel modelBotBadgeViewModel = null;

        // True when the model was replaced (0x1) or everything was invalidated (0x2); for example,
        // the constructor's 0x2 gives 0x2 & 0x3 = 2, so the first pass binds.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                // read model.isVerifiedBadgeShowing()
                modelIsVerifiedBadgeShowing = model.isVerifiedBadgeShowing();
                // read model.isProfilePicShowing()
                modelIsProfilePicShowing = model.isProfilePicShowing();
                // read model.body()
                modelBody = model.body();
                // read model.botBadgeViewModel()
                modelBotBadgeViewModel = model.botBadgeViewModel();
                // read model.displayName()
                modelDisplayName = model.displayName();
                // read model.profilePic()
                modelProfilePic = model.profilePic();
                // read model.username()
                modelUsername = model.username();
                // read model.backgroundStyle()
                modelBackgroundStyle = model.backgroundStyle();
                // read model.daysOnKikViewModel()
                modelDaysOnKikViewModel = model.daysOnKikViewModel();

                // Without a model this block is skipped, so modelProfileTapped stays null and the
                // picture gets no click action.
                if (mProfileTapRunnable == null) {
                    mProfileTapRunnable = new lynx.remix.databinding.MessageBubbleAttributionBinding.RunnableImpl();
                }
                // Points the shared runnable at the current model, so a tap calls profileTapped on
                // whichever model was bound last.
                mProfileTapRunnable.setValue(model);

                modelProfileTapped = mProfileTapRunnable;

            }
        }

        // Runs on the same mask, so a null model still reaches the views as null observables and
        // null sub-models.
        if ((dirtyFlags & 0x3L) != 0) {

            this.daysOnKikLayout.setDaysOnKikModel(modelDaysOnKikViewModel);
            this.bioLayout.setModel(model);
            // Display name and username each get the same observable twice: once for visibility
            // and once for text.
            BindingAdapters.bindAndroidVisibilityString(this.displayNameView, modelDisplayName);
            BindingAdapters.bindStyleToStyleableView(this.displayNameView, modelBackgroundStyle);
            BindingAdapters.bindAndroidText(this.displayNameView, modelDisplayName, false);
            BindingAdapters.bindAndroidVisibilityString(this.usernameView, modelUsername);
            BindingAdapters.bindStyleToStyleableView(this.usernameView, modelBackgroundStyle);
            BindingAdapters.bindAndroidText(this.usernameView, modelUsername, false);

            BindingAdapters.bindStyleToStyleableView(this.dividerView, modelBackgroundStyle);
            BindingAdapters.bindStyleToStyleableView(this.bodyView, modelBackgroundStyle);
            BindingAdapters.bindAndroidText(this.bodyView, modelBody, false);

            BindingAdapters.bindAndroidVisibility(this.messageSenderVerifiedStar, modelIsVerifiedBadgeShowing);
            this.messageSenderVerifiedStar.setModel(modelBotBadgeViewModel);

            BindingAdapters.bindAndroidVisibility(this.senderImage, modelIsProfilePicShowing);
            BindingAdapters.bindAndroidSrcBitmapRequest(this.senderImage, modelProfilePic);
            // The click action is the reused RunnableImpl, or null when no model is set.
            BindingAdapters.bindAndroidOnClick(this.senderImage, modelProfileTapped);
        }
        // Children are flushed on every pass, even when this binding's own flags were clear, so
        // their own pending changes are still applied.
        executeBindingsOn(daysOnKikLayout);
        executeBindingsOn(bioLayout);
    }

    @NonNull
    public static MessageBubbleAttributionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload lets a caller supply
        // its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleAttributionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageBubbleAttributionBinding>inflate(inflater, lynx.remix.R.layout.message_bubble_attribution, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageBubbleAttributionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleAttributionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks and binds the resulting
        // view.
        return bind(inflater.inflate(lynx.remix.R.layout.message_bubble_attribution, null, false), bindingComponent);
    }
    @NonNull
    public static MessageBubbleAttributionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageBubbleAttributionBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including a null tag, is rejected before construction; the
        // message shows the tag that was found.
        if (!"layout/message_bubble_attribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBubbleAttributionBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered, so changes reach the views only through the rx
     * Observables given to the adapters or a new setModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Acts as the click handler for the sender picture by holding one model and calling back into
     * it.
     */
    public static class RunnableImpl implements Runnable {
        private lynx.remix.chat.vm.messaging.IFriendingMessageViewModel value;

        public lynx.remix.databinding.MessageBubbleAttributionBinding.RunnableImpl setValue(lynx.remix.chat.vm.messaging.IFriendingMessageViewModel value) {
            this.value = value;
            // Returns null for a null model so the result can be used directly as "no click
            // action"; here the caller only passes a non-null model.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Calls the model held at the time of the tap; it assumes setValue was given a
            // non-null model first.
            value.profileTapped();
        }
    }
}
