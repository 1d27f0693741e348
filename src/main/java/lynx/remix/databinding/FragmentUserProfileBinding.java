/*
 * Binds the current user's profile screen to five view models. The user model drives the name,
 * username, profile picture, emoji status and their tap handlers, and is also passed to the navbar
 * child binding. The background-photo, interests, bio and days models are each handed to their own
 * included child binding. Each setter stores a model, ORs one dirty bit under the lock and
 * requests a rebind. executeBindings later takes and clears those bits, updates only the views
 * whose bits are set, then flushes every child; bit 32 stands for "everything", which
 * invalidateAll uses to force a full pass.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import kik.core.chat.profile.EmojiStatus;
import kik.core.interfaces.IImageRequester;

import lynx.remix.R;
import lynx.remix.chat.vm.IDaysOnKikViewModel;
import lynx.remix.chat.vm.chats.profile.IBackgroundPhotoViewModel;
import lynx.remix.chat.vm.chats.profile.IBioViewModel;
import lynx.remix.chat.vm.chats.profile.ICurrentUserProfileViewModel;
import lynx.remix.chat.vm.chats.profile.IInterestsViewModel;
import lynx.remix.widget.CircleCroppedImageView;
import lynx.remix.widget.EmojiStatusCircleView;

import rx.Observable;

/**
 * Holds typed references to the inflated views and included child bindings, looked up once in the
 * constructor from the array that mapBindings returns.
 */
public class FragmentUserProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each model field pairs with one dirty bit: interests 1, bio 2, the days model 4, user 8,
     * background photo 16.
     */
    @Nullable
    private IInterestsViewModel mInterestsModel;
    @Nullable
    private IBioViewModel mBioModel;
    @Nullable
    private IDaysOnKikViewModel mDaysOnKikModel;
    @Nullable
    private ICurrentUserProfileViewModel mUserModel;
    @Nullable
    private IBackgroundPhotoViewModel mBackgroundPhotoModel;
    /**
     * The three Runnable caches are created on the first pass that has a non-null user model and
     * then reused; each pass only re-points them at the current model through setValue.
     */
    private RunnableImpl mCurrentUserProfileViewModelOnNameTappedAndroidViewViewOnClickListener;
    private RunnableImpl1 mCurrentUserProfileViewModelOnProfilePictureTappedAndroidViewViewOnClickListener;
    private RunnableImpl2 mCurrentUserProfileViewModelOnEmojiStatusTappedAndroidViewViewOnClickListener;
    /**
     * Bit set of pending changes, read and written only inside synchronized(this); the
     * constructor's invalidateAll replaces this initial all-ones value with 32.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EmojiStatusCircleView emojiStatusCircleView;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final UserProfileNavbarBinding mboundView15;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final BackgroundPhotoLayoutBinding mboundView11;
    @NonNull
    private final View mboundView4;
    @Nullable
    private final LayoutDaysOnKikBinding mboundView12;
    @Nullable
    private final LayoutCurrentUserInterestsBinding mboundView13;
    @Nullable
    private final LayoutCurrentUserBioBinding mboundView14;
    @NonNull
    public final TextView profileName;
    @NonNull
    public final CircleCroppedImageView profilePic;
    @NonNull
    public final FrameLayout profilePicContainer;
    @NonNull
    public final TextView profileUsername;
    @NonNull
    public final LinearLayout profileUsernameButton;
    @NonNull
    public final LinearLayout setProfilePic;
    @NonNull
    public final ToolTipRelativeLayout tooltipViewLayout;
    @NonNull
    public final ObservableScrollView userProfileScrollview;

    public FragmentUserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree into an 18-slot array holding tagged views, included
        // child bindings and the two id-only views, so every index cast below must match the
        // layout's slot numbering.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, FragmentUserProfileBinding.sViewsWithIds);
        this.emojiStatusCircleView = (EmojiStatusCircleView)bindings[7];
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the tag
        // free for other code.
        this.emojiStatusCircleView.setTag(null);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (UserProfileNavbarBinding)bindings[15];
        // Registering the child as contained routes its rebind requests through this binding, so
        // both run in one pass.
        this.setContainedBinding(this.mboundView15);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView11 = (BackgroundPhotoLayoutBinding)bindings[11];
        this.setContainedBinding(this.mboundView11);
        this.mboundView4 = (View)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView12 = (LayoutDaysOnKikBinding)bindings[12];
        this.setContainedBinding(this.mboundView12);
        this.mboundView13 = (LayoutCurrentUserInterestsBinding)bindings[13];
        this.setContainedBinding(this.mboundView13);
        this.mboundView14 = (LayoutCurrentUserBioBinding)bindings[14];
        this.setContainedBinding(this.mboundView14);
        this.profileName = (TextView)bindings[9];
        this.profileName.setTag(null);
        this.profilePic = (CircleCroppedImageView)bindings[6];
        this.profilePic.setTag(null);
        this.profilePicContainer = (FrameLayout)bindings[3];
        this.profilePicContainer.setTag(null);
        this.profileUsername = (TextView)bindings[10];
        this.profileUsername.setTag(null);
        this.profileUsernameButton = (LinearLayout)bindings[8];
        this.profileUsernameButton.setTag(null);
        this.setProfilePic = (LinearLayout)bindings[5];
        this.setProfilePic.setTag(null);
        // The tooltip layout and scroll view come from the id table and carry no binding marker,
        // so their tags are left alone.
        this.tooltipViewLayout = (ToolTipRelativeLayout)bindings[17];
        this.userProfileScrollview = (ObservableScrollView)bindings[16];
        this.setRootTag(root);
        // Starts with a full pass pending, so the first frame is bound even before any setter is
        // called, with null models at that point.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing because 32 alone passes every mask in executeBindings
            // (33, 34, 36, 40 and 48).
            this.mDirtyFlags = 32L;
        }

        // Children are invalidated separately because their views follow their own dirty flags,
        // not this binding's bit 32.
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        this.mboundView13.invalidateAll();
        this.mboundView14.invalidateAll();
        this.mboundView15.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the children are then asked outside it, each
            // with its own lock.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending change in any included layout also counts as pending for this binding.
        if(this.mboundView11.hasPendingBindings()) {
            return true;
        } else if(this.mboundView12.hasPendingBindings()) {
            return true;
        } else if(this.mboundView13.hasPendingBindings()) {
            return true;
        } else if(this.mboundView14.hasPendingBindings()) {
            return true;
        } else if(this.mboundView15.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each case id is the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false so callers can tell the variable is not part of this layout, while a wrong
        // type under a known id fails the cast.
        switch(variableId) {
        case 6:
            this.setBioModel((IBioViewModel)variable);
            return true;
        case 9:
            this.setDaysOnKikModel((IDaysOnKikViewModel)variable);
            return true;
        case 18:
            this.setInterestsModel((IInterestsViewModel)variable);
            return true;
        case 38:
            this.setUserModel((ICurrentUserProfileViewModel)variable);
            return true;
        case 5:
            this.setBackgroundPhotoModel((IBackgroundPhotoViewModel)variable);
            return true;
        default:
            return false;
        }
    }

    public void setInterestsModel(@Nullable IInterestsViewModel InterestsModel) {
        this.mInterestsModel = InterestsModel;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass is sure to see it.
            this.mDirtyFlags |= 1L;
        }

        // Property callbacks are notified right away, but the views change only when the scheduled
        // executeBindings runs.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public IInterestsViewModel getInterestsModel() {
        return this.mInterestsModel;
    }

    public void setBioModel(@Nullable IBioViewModel BioModel) {
        this.mBioModel = BioModel;
        synchronized(this) {
            // Bit 2 is matched only by mask 34, so only the bio child is updated.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public IBioViewModel getBioModel() {
        return this.mBioModel;
    }

    public void setDaysOnKikModel(@Nullable IDaysOnKikViewModel DaysOnKikModel) {
        this.mDaysOnKikModel = DaysOnKikModel;
        synchronized(this) {
            // Bit 4 is matched only by mask 36, so only the days child is updated.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public IDaysOnKikViewModel getDaysOnKikModel() {
        return this.mDaysOnKikModel;
    }

    public void setUserModel(@Nullable ICurrentUserProfileViewModel UserModel) {
        this.mUserModel = UserModel;
        synchronized(this) {
            // Bit 8 is matched only by mask 40, the one branch that touches views owned directly
            // by this binding.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public ICurrentUserProfileViewModel getUserModel() {
        return this.mUserModel;
    }

    public void setBackgroundPhotoModel(@Nullable IBackgroundPhotoViewModel BackgroundPhotoModel) {
        this.mBackgroundPhotoModel = BackgroundPhotoModel;
        synchronized(this) {
            // Bit 16 is matched only by mask 48, so only the background-photo child is updated.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public IBackgroundPhotoViewModel getBackgroundPhotoModel() {
        return this.mBackgroundPhotoModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so the children observe with the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView14.setLifecycleOwner(lifecycleOwner);
        this.mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during the rest of this pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Models are read once into locals, so every view in this pass sees the same model even if
        // a setter swaps a field meanwhile.
        IInterestsViewModel interestsModel = this.mInterestsModel;
        IBioViewModel bioModel = this.mBioModel;
        IDaysOnKikViewModel daysOnKikModel = this.mDaysOnKikModel;
        ICurrentUserProfileViewModel userModel = this.mUserModel;
        IBackgroundPhotoViewModel backgroundPhotoModel = this.mBackgroundPhotoModel;
        // Each mask combines the variable's dirty bit with the "invalidate all" bit (32)
        long dirtyFlagsMaskedForState = dirtyFlags & 33L;
        long dirtyFlagsMaskedForState1 = dirtyFlags & 34L;
        long dirtyFlagsMaskedForState2 = dirtyFlags & 36L;
        long dirtyFlagsMaskedForState4 = dirtyFlags & 40L;
        String userModelUsername = null;
        Observable<String> userModelName = null;
        Observable<IImageRequester<Bitmap>> userModelProfilePicture = null;
        Observable userModelHasProfilePicture = null;
        Observable<Boolean> userModelHasNoProfilePicture = null;
        Observable<EmojiStatus> userModelEmojiStatus = null;
        RunnableImpl userModelOnNameTappedAndroidViewViewOnClickListener = null;
        RunnableImpl1 userModelOnProfilePictureTappedAndroidViewViewOnClickListener = null;
        RunnableImpl2 userModelOnEmojiStatusTappedAndroidViewViewOnClickListener = null;
        // Example: after only setUserModel, flags are 8; 8 & 40 = 8 runs this branch, while 8 &
        // 33, 8 & 34, 8 & 36 and 8 & 48 are 0, so the four children keep their models.
        if(dirtyFlagsMaskedForState4 != 0L) {
            // With a null user model every local stays null and the views below are bound with
            // nulls, including null click listeners.
            if(userModel != null) {
                userModelOnNameTappedAndroidViewViewOnClickListener = this.mCurrentUserProfileViewModelOnNameTappedAndroidViewViewOnClickListener;
                if(this.mCurrentUserProfileViewModelOnNameTappedAndroidViewViewOnClickListener == null) {
                    userModelOnNameTappedAndroidViewViewOnClickListener = new RunnableImpl();
                    this.mCurrentUserProfileViewModelOnNameTappedAndroidViewViewOnClickListener = userModelOnNameTappedAndroidViewViewOnClickListener;
                }

                // setValue returns the cached Runnable itself here because userModel is non-null;
                // it would return null for a null model.
                userModelOnNameTappedAndroidViewViewOnClickListener = userModelOnNameTappedAndroidViewViewOnClickListener.setValue(userModel);
                userModelName = userModel.name();
                userModelOnProfilePictureTappedAndroidViewViewOnClickListener = this.mCurrentUserProfileViewModelOnProfilePictureTappedAndroidViewViewOnClickListener;
                if(this.mCurrentUserProfileViewModelOnProfilePictureTappedAndroidViewViewOnClickListener == null) {
                    userModelOnProfilePictureTappedAndroidViewViewOnClickListener = new RunnableImpl1();
                    this.mCurrentUserProfileViewModelOnProfilePictureTappedAndroidViewViewOnClickListener = userModelOnProfilePictureTappedAndroidViewViewOnClickListener;
                }

                userModelOnProfilePictureTappedAndroidViewViewOnClickListener = userModelOnProfilePictureTappedAndroidViewViewOnClickListener.setValue(userModel);
                userModelUsername = userModel.username();
                userModelOnEmojiStatusTappedAndroidViewViewOnClickListener = this.mCurrentUserProfileViewModelOnEmojiStatusTappedAndroidViewViewOnClickListener;
                if(this.mCurrentUserProfileViewModelOnEmojiStatusTappedAndroidViewViewOnClickListener == null) {
                    userModelOnEmojiStatusTappedAndroidViewViewOnClickListener = new RunnableImpl2();
                    this.mCurrentUserProfileViewModelOnEmojiStatusTappedAndroidViewViewOnClickListener = userModelOnEmojiStatusTappedAndroidViewViewOnClickListener;
                }

                userModelOnEmojiStatusTappedAndroidViewViewOnClickListener = userModelOnEmojiStatusTappedAndroidViewViewOnClickListener.setValue(userModel);
                userModelProfilePicture = userModel.profilePicture();
                userModelHasProfilePicture = userModel.hasProfilePicture();
                userModelEmojiStatus = userModel.emojiStatus();
            }

            // invert is called even when the model is null, then with a null observable; its
            // result drives the set-picture prompt, the reverse of the picture's own visibility.
            userModelHasNoProfilePicture = BindingHelpers.invert(userModelHasProfilePicture);
        }

        // 48 is the background-photo bit 16 plus the full-pass bit 32.
        long dirtyFlagsMaskedForState5 = dirtyFlags & 48L;
        if(dirtyFlagsMaskedForState4 != 0L) {
            // All user-model views are rebound together under bit 8; there is no per-property
            // tracking.
            BindingAdapters.bindAndroidOnClick(this.emojiStatusCircleView, userModelOnEmojiStatusTappedAndroidViewViewOnClickListener);
            EmojiStatusCircleView.bindEmojiDrawable(this.emojiStatusCircleView, userModelEmojiStatus);
            this.mboundView15.setModel(userModel);
            // mboundView4 and profilePic share the has-picture observable, while setProfilePic
            // gets the inverted one.
            BindingAdapters.bindAndroidVisibility(this.mboundView4, userModelHasProfilePicture);
            // profileName and profileUsername get the same Runnable, so tapping either one calls
            // onNameTapped.
            BindingAdapters.bindAndroidOnClick(this.profileName, userModelOnNameTappedAndroidViewViewOnClickListener);
            BindingAdapters.bindAndroidText(this.profileName, userModelName, false);
            BindingAdapters.bindAndroidSrcBitmapRequest(this.profilePic, userModelProfilePicture);
            BindingAdapters.bindAndroidVisibility(this.profilePic, userModelHasProfilePicture);
            BindingAdapters.bindAndroidOnClick(this.profilePicContainer, userModelOnProfilePictureTappedAndroidViewViewOnClickListener);
            BindingAdapters.bindAndroidOnClick(this.profileUsername, userModelOnNameTappedAndroidViewViewOnClickListener);
            // The username is a plain String set through the platform adapter, whereas the name is
            // an Observable passed to the project adapter.
            TextViewBindingAdapter.setText(this.profileUsername, userModelUsername);
            BindingAdapters.bindAndroidVisibility(this.setProfilePic, userModelHasNoProfilePicture);
        }

        if(dirtyFlagsMaskedForState5 != 0L) {
            // A child receives its model only when its own bit or bit 32 is set; otherwise it
            // keeps the last model given.
            this.mboundView11.setModel(backgroundPhotoModel);
        }

        if(dirtyFlagsMaskedForState2 != 0L) {
            this.mboundView12.setDaysOnKikModel(daysOnKikModel);
        }

        if(dirtyFlagsMaskedForState != 0L) {
            this.mboundView13.setInterestsModel(interestsModel);
        }

        if(dirtyFlagsMaskedForState1 != 0L) {
            this.mboundView14.setBioModel(bioModel);
        }

        // Runs each child's pending bindings within this same pass, including those just scheduled
        // by the setModel calls above.
        ViewDataBinding.executeBindingsOn(this.mboundView11);
        ViewDataBinding.executeBindingsOn(this.mboundView12);
        ViewDataBinding.executeBindingsOn(this.mboundView13);
        ViewDataBinding.executeBindingsOn(this.mboundView14);
        ViewDataBinding.executeBindingsOn(this.mboundView15);
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The view built by DataBindingUtil is cast to this class; it is only valid for the
        // fragment_user_profile layout.
        return (FragmentUserProfileBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_user_profile, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws instead of
        // having the wrong slots mapped.
        if("layout/fragment_user_profile_0".equals(view.getTag())) {
            return new FragmentUserProfileBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    static {
        // 18 slots, the same count given to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        // The three child layouts sit inside the view at index 8 and take slots 12, 13 and 14; the
        // navbar sits under the root at slot 15, and the background photo under index 2 at slot
        // 11.
        includedLayouts.setIncludes(8, new String[]{"layout_days_on_kik", "layout_current_user_interests", "layout_current_user_bio"}, new int[]{12, 13, 14}, new int[]{R.layout.layout_days_on_kik, R.layout.layout_current_user_interests, R.layout.layout_current_user_bio});
        includedLayouts.setIncludes(0, new String[]{"user_profile_navbar"}, new int[]{15}, new int[]{R.layout.user_profile_navbar});
        includedLayouts.setIncludes(2, new String[]{"background_photo_layout"}, new int[]{11}, new int[]{R.layout.background_photo_layout});
        sIncludes = includedLayouts;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_profile_scrollview, 16);
        sViewsWithIds.put(R.id.tooltip_view_layout, 17);
    }

    /**
     * Emoji-status tap handler: run calls onEmojiStatusTapped on the stored model without a null
     * check, so it is only handed to a view after setValue with a non-null model.
     */
    public static class RunnableImpl2 implements Runnable {
        private ICurrentUserProfileViewModel value;

        public RunnableImpl2 setValue(ICurrentUserProfileViewModel value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void run() {
            this.value.onEmojiStatusTapped();
        }
    }

    /**
     * Profile-picture tap handler: same setValue contract, and run forwards to
     * onProfilePictureTapped.
     */
    public static class RunnableImpl1 implements Runnable {
        private ICurrentUserProfileViewModel value;

        public RunnableImpl1 setValue(ICurrentUserProfileViewModel value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void run() {
            this.value.onProfilePictureTapped();
        }
    }

    /**
     * Name tap handler, shared by the name and username views; run forwards to onNameTapped.
     */
    public static class RunnableImpl implements Runnable {
        private ICurrentUserProfileViewModel value;

        public RunnableImpl setValue(ICurrentUserProfileViewModel value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void run() {
            this.value.onNameTapped();
        }
    }
}
