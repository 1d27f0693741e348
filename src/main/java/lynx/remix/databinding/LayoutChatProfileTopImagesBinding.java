/*
 * Binds an IProfileViewModel to nested frames that show a profile picture in one of two image
 * views, an emoji status circle, a bot badge star and an included background-photo binding.
 * setProfileModel (variable id 25) stores the model and sets dirty bit 0x1. executeBindings reads
 * observables from the model, hands the background-photo view model to the child binding and
 * finally runs the child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the child, keeping parent and child in step. One cached
 * RunnableImpl, retargeted at the current model, serves as the click handler for both image views.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.IImageRequester;

import lynx.remix.R;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.chats.profile.IBackgroundPhotoViewModel;
import lynx.remix.chat.vm.profile.IProfileViewModel;
import lynx.remix.widget.BotProfileImageBadgeView;
import lynx.remix.widget.CircleCroppedImageView;
import lynx.remix.widget.EmojiStatusCircleView;

import rx.Observable;

public class LayoutChatProfileTopImagesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 0x1 is set by setProfileModel and bit 0x2 by invalidateAll; executeBindings acts when
     * either is set.
     */
    private long dirtyFlags;
    @Nullable
    private IProfileViewModel profileModel;
    /**
     * Child binding for the included background-photo layout, taken from binding slot 7 and
     * registered as a contained binding in the constructor.
     */
    @Nullable
    private final BackgroundPhotoLayoutBinding backgroundPhotoBinding;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final FrameLayout marginFrame;
    @NonNull
    private final FrameLayout clickableFrame;
    @NonNull
    private final CircleCroppedImageView profileImage;
    @NonNull
    private final CircleCroppedImageView secondaryImage;
    @NonNull
    private final EmojiStatusCircleView emojiStatusView;
    @NonNull
    public final BotProfileImageBadgeView verifiedStar;
    /**
     * Created lazily on the first dirty pass with a non-null model, then reused on later passes
     * with only its target model swapped.
     */
    private RunnableImpl profileModelOnProfilePictureClickAndroidOnClickkikCoreChatProfileProfileViewModel;

    /**
     * Zero observed fields are registered, so field changes never dirty this binding; only the
     * setter and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        viewIdMap = null;
        // Eight binding slots, indices 0 to 7. The root at index 0 includes
        // background_photo_layout, whose binding is placed in slot 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        LayoutChatProfileTopImagesBinding.includedLayouts.setIncludes(0, new String[] { "background_photo_layout" }, new int[] { 7 }, new int[] { R.layout.background_photo_layout });
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated as well, so a full invalidation reapplies the background-photo
        // bindings even when the profile model is unchanged.
        this.backgroundPhotoBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending only in the child still counts as pending for this binding.
        if (this.backgroundPhotoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted; any other id returns false and changes nothing.
        if (25 == variableId) {
            this.setProfileModel((IProfileViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1 under the lock, notifies property 25 and schedules a rebind.
     * Null is allowed and leaves every source null on the next pass.
     */
    public void setProfileModel(@Nullable final IProfileViewModel ProfileModel) {
        this.profileModel = ProfileModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public IProfileViewModel getProfileModel() {
        return this.profileModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one, so both are driven by
        // the same owner.
        this.backgroundPhotoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed together under the lock, so a setter that runs after this
        // point schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IProfileViewModel ProfileModel = this.profileModel;
        Observable<Boolean> profileModelProfileIsCircularBindingHelpersInvertandroidVisibility = null;
        Observable<Boolean> profileModelProfileIsCircular = null;
        IBackgroundPhotoViewModel profileModelBackgroundPhotoViewModel = null;
        RunnableImpl profileModel2OnProfilePictureClickAndroidOnClick = null;
        Observable<IImageRequester<Bitmap>> profileModelProfilePicture = null;
        Observable<Boolean> profileModelIsBotandroidVisibility = null;
        Observable<Integer> bindingHelpersMapBooleanmarginAndroidMarginTop = null;
        Observable<Boolean> checkedOrProfileModelProfileIsCircular = null;
        Observable<Boolean> profileModelEmojiStatusShowingandroidVisibility = null;
        Observable<EmojiStatus> profileModelEmojiStatusemojiDrawable = null;
        IBadgeViewModel profileModelBotBadgeViewModel = null;
        // Every observable and the click runnable come from the model only when it is non-null.
        // With a null model they all stay null and are still handed to the adapters.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (ProfileModel != null) {
                profileModelProfileIsCircular = ProfileModel.profileIsCircular();
                profileModelProfilePicture = ProfileModel.profilePicture();
                profileModelIsBotandroidVisibility = ProfileModel.isBot();
                // A second read of profileIsCircular, used only through BindingHelpers.invert for
                // secondaryImage's visibility. clickableFrame's visibility uses the value without
                // invert.
                checkedOrProfileModelProfileIsCircular = ProfileModel.profileIsCircular();
                profileModelEmojiStatusShowingandroidVisibility = ProfileModel.emojiStatusShowing();
                profileModelEmojiStatusemojiDrawable = ProfileModel.emojiStatus();
                profileModelBotBadgeViewModel = ProfileModel.botBadgeViewModel();
                // Reuses the cached runnable. setValue returns the runnable itself here because
                // ProfileModel is known non-null, so both click bindings get a live handler.
                profileModel2OnProfilePictureClickAndroidOnClick = this.profileModelOnProfilePictureClickAndroidOnClickkikCoreChatProfileProfileViewModel;
                if (profileModel2OnProfilePictureClickAndroidOnClick == null) {
                    profileModel2OnProfilePictureClickAndroidOnClick = new RunnableImpl();
                    this.profileModelOnProfilePictureClickAndroidOnClickkikCoreChatProfileProfileViewModel = profileModel2OnProfilePictureClickAndroidOnClick;
                }
                profileModel2OnProfilePictureClickAndroidOnClick = profileModel2OnProfilePictureClickAndroidOnClick.setValue(ProfileModel);
                profileModelBackgroundPhotoViewModel = ProfileModel.backgroundPhotoViewModel();
            }
            // invert and mapBoolean also run with a null model, receiving null sources in that
            // case.
            profileModelProfileIsCircularBindingHelpersInvertandroidVisibility = BindingHelpers.invert(checkedOrProfileModelProfileIsCircular);
            // The margin source derives from the background photo's shouldShowBackgroundPhoto,
            // mapped through mapBoolean with the values 112 and 26. A null background-photo view
            // model passes null instead.
            bindingHelpersMapBooleanmarginAndroidMarginTop = BindingHelpers.mapBoolean(profileModelBackgroundPhotoViewModel != null ? profileModelBackgroundPhotoViewModel.shouldShowBackgroundPhoto() : null, 112, 26);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The child's model is set before executeBindingsOn below, so the new background-photo
            // model takes effect in this same pass.
            this.backgroundPhotoBinding.setModel(profileModelBackgroundPhotoViewModel);
            // 26 is also given to the adapter alongside the mapped observable.
            BindingAdapters.bindAndroidMarginTopInteger(this.marginFrame, bindingHelpersMapBooleanmarginAndroidMarginTop, 26);
            BindingAdapters.bindAndroidVisibility(this.clickableFrame, profileModelProfileIsCircular);
            // Clicks on the circular frame are debounced by 500 ms. secondaryImage below uses a
            // plain click binding with the same runnable.
            BindingAdapters.bindDebouncedClick(this.clickableFrame, profileModel2OnProfilePictureClickAndroidOnClick, 500L);
            CircleCroppedImageView.bindCircularImage(this.profileImage, profileModelProfileIsCircular);
            // Only profileImage gets the img_hashtag_small drawable as an extra argument;
            // secondaryImage's bitmap binding omits it.
            BindingAdapters.bindAndroidSrcBitmapRequest(this.profileImage, profileModelProfilePicture, getDrawableFromResource(this.profileImage, R.drawable.img_hashtag_small));
            BindingAdapters.bindAndroidOnClick(this.secondaryImage, profileModel2OnProfilePictureClickAndroidOnClick);
            BindingAdapters.bindAndroidSrcBitmapRequest(this.secondaryImage, profileModelProfilePicture);
            BindingAdapters.bindAndroidVisibility(this.secondaryImage, profileModelProfileIsCircularBindingHelpersInvertandroidVisibility);
            CircleCroppedImageView.bindCircularImage(this.secondaryImage, profileModelProfileIsCircular);
            BindingAdapters.bindAndroidVisibility(this.emojiStatusView, profileModelEmojiStatusShowingandroidVisibility);
            EmojiStatusCircleView.bindEmojiDrawable(this.emojiStatusView, profileModelEmojiStatusemojiDrawable);
            BindingAdapters.bindAndroidVisibility(this.verifiedStar, profileModelIsBotandroidVisibility);
            this.verifiedStar.setModel(profileModelBotBadgeViewModel);
        }
        // Runs outside the dirty check, so the child flushes its own pending bindings on every
        // pass of this binding, even when nothing here changed.
        this.executeBindingsOn(this.backgroundPhotoBinding);
    }

    public LayoutChatProfileTopImagesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The child binding comes from slot 7 and must be assigned before invalidateAll at the
        // end, which calls into it. The remaining slots are views whose tags are cleared after
        // mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, LayoutChatProfileTopImagesBinding.includedLayouts, LayoutChatProfileTopImagesBinding.viewIdMap);
        this.backgroundPhotoBinding = (BackgroundPhotoLayoutBinding)bindings[7];
        this.setContainedBinding((ViewDataBinding)this.backgroundPhotoBinding);
        (this.rootFrame = (FrameLayout)bindings[0]).setTag((Object)null);
        (this.marginFrame = (FrameLayout)bindings[1]).setTag((Object)null);
        (this.clickableFrame = (FrameLayout)bindings[2]).setTag((Object)null);
        (this.profileImage = (CircleCroppedImageView)bindings[3]).setTag((Object)null);
        (this.secondaryImage = (CircleCroppedImageView)bindings[4]).setTag((Object)null);
        (this.emojiStatusView = (EmojiStatusCircleView)bindings[6]).setTag((Object)null);
        (this.verifiedStar = (BotProfileImageBadgeView)bindings[5]).setTag((Object)null);
        this.setRootTag(root);
        // Narrows the flags from -1 to 2L, invalidates the child and schedules the first bind.
        this.invalidateAll();
    }

    @NonNull
    public static LayoutChatProfileTopImagesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatProfileTopImagesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (LayoutChatProfileTopImagesBinding)DataBindingUtil.inflate(inflater, R.layout.layout_chat_profile_top_images, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChatProfileTopImagesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatProfileTopImagesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_chat_profile_top_images, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LayoutChatProfileTopImagesBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatProfileTopImagesBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; otherwise a RuntimeException naming the
        // actual tag is thrown.
        if (!"layout/layout_chat_profile_top_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatProfileTopImagesBinding(bindingComponent, view);
    }

    /**
     * Click handler that forwards to onProfilePictureClick on the stored model. run dereferences
     * value, so it must be bound only after setValue with a non-null model.
     */
    public static class RunnableImpl implements Runnable
    {
        private IProfileViewModel value;

        @Override
        public void run() {
            this.value.onProfilePictureClick();
        }

        /**
         * Returns null for a null model, so a binding given that result gets no handler; otherwise
         * it returns this same instance.
         */
        public RunnableImpl setValue(final IProfileViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
