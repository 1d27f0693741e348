/*
 * Binds an IUserProfileViewModel to a profile screen layout. The constructor maps 17 view slots,
 * six of which are nested include bindings. executeBindings feeds the model's observables and
 * sub-view-models into visibility, text, padding, recycler and flow-layout adapters. Changes are
 * tracked in a dirty mask guarded by synchronizing on the binding: setModel raises 0x20,
 * invalidateAll sets 0x40, and a whole-object change in any of five child bindings raises that
 * child's low bit. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to all six
 * children.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;
import com.fenterex.util.FlowLayoutBindingAdapters;

import java.util.List;

import kik.core.chat.profile.InterestItem;

import lynx.remix.R;
import lynx.remix.chat.vm.IDaysOnKikViewModel;
import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.chats.profile.IBackgroundPhotoViewModel;
import lynx.remix.chat.vm.chats.profile.IBioViewModel;
import lynx.remix.chat.vm.chats.profile.IInterestsViewModel;
import lynx.remix.chat.vm.profile.IActionItemViewModel;
import lynx.remix.chat.vm.profile.IBadgeCollectionViewModel;
import lynx.remix.chat.vm.profile.IRatingViewModel;
import lynx.remix.chat.vm.profile.IUserProfileViewModel;
import lynx.remix.widget.CustomLinkifiedTextView;
import lynx.remix.widget.SeparatorLineRecyclerView;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;

public class ChatUserProfileViewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Maps each host slot (0, 1 and 4) to the layouts included inside it and the binding indexes
     * those includes occupy. 17 is the total slot count, and the constructor passes the same
     * number to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that only have an id: profile_data goes to index 16, which is why the
     * constructor does not clear a tag on it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // Slot 4 (entityData) hosts four includes at indexes 11 to 14. The name, index and
        // R.layout arrays are matched by position, so all three must stay aligned.
        sIncludes.setIncludes(4,
            new String[] {"layout_five_star_rating", "layout_badge_collection", "layout_bio", "layout_days_on_kik"},
            new int[] {11, 12, 13, 14},
            new int[] {R.layout.layout_five_star_rating,
                    R.layout.layout_badge_collection, R.layout.layout_bio, R.layout.layout_days_on_kik});
        // Slot 1 (mboundView1) hosts the top-images include at index 10.
        sIncludes.setIncludes(1,
                new String[] {"layout_chat_profile_top_images"},
                new int[] {10},
                new int[] {R.layout.layout_chat_profile_top_images});
        // The root slot 0 hosts the navbar include at index 15, which is stored privately as
        // mboundView15.
        sIncludes.setIncludes(0,
                new String[] {"kik_databound_navbar"},
                new int[] {15},
                new int[] {R.layout.kik_databound_navbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_data, 16);
    }
    // views
    @NonNull
    public final FlowLayout interestsList;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    public final LayoutFiveStarRatingBinding fiveStarRating;
    @NonNull
    public final SeparatorLineRecyclerView actionItems;
    @NonNull
    public final SeparatorLineRecyclerView featuresActionItems;
    @NonNull
    public final CustomLinkifiedTextView notInGroupText;
    @NonNull
    public final android.support.v4.widget.NestedScrollView profileData;
    @Nullable
    public final LayoutBadgeCollectionBinding badgeCollection;
    @Nullable
    public final LayoutBioBinding profileBio;
    @Nullable
    public final LayoutChatProfileTopImagesBinding profileImage;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @Nullable
    private final KikDataboundNavbarBinding mboundView15;
    @NonNull
    private final CustomLinkifiedTextView directMessagesDisabledTextView;
    @Nullable
    public final LayoutDaysOnKikBinding daysOnKik;
    @NonNull
    public final TextView profileName;
    @NonNull
    public final TextView profileUsername;
    @NonNull
    public final android.support.constraint.ConstraintLayout entityData;
    // variables
    @Nullable
    private IUserProfileViewModel mModel;

    /**
     * Each bindings[i] cast must match the index given in sIncludes, in sViewsWithIds or by the
     * layout's view tags. A mismatch fails with a ClassCastException at construction.
     */
    public ChatUserProfileViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of locally observed fields, matching localFieldId 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.actionItems = (SeparatorLineRecyclerView) bindings[7];
        // Clears the binding tag on plain views. Included bindings are registered through
        // setContainedBinding instead.
        this.actionItems.setTag(null);
        this.badgeCollection = (LayoutBadgeCollectionBinding) bindings[12];
        setContainedBinding(this.badgeCollection);
        this.daysOnKik = (LayoutDaysOnKikBinding) bindings[14];
        setContainedBinding(this.daysOnKik);
        this.entityData = (android.support.constraint.ConstraintLayout) bindings[4];
        this.entityData.setTag(null);
        this.featuresActionItems = (SeparatorLineRecyclerView) bindings[6];
        this.featuresActionItems.setTag(null);
        this.fiveStarRating = (LayoutFiveStarRatingBinding) bindings[11];
        setContainedBinding(this.fiveStarRating);
        this.interestsList = (FlowLayout) bindings[5];
        this.interestsList.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (KikDataboundNavbarBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.directMessagesDisabledTextView = (CustomLinkifiedTextView) bindings[8];
        this.directMessagesDisabledTextView.setTag(null);
        this.notInGroupText = (CustomLinkifiedTextView) bindings[9];
        this.notInGroupText.setTag(null);
        this.profileBio = (LayoutBioBinding) bindings[13];
        setContainedBinding(this.profileBio);
        this.profileData = (android.support.v4.widget.NestedScrollView) bindings[16];
        this.profileImage = (LayoutChatProfileTopImagesBinding) bindings[10];
        setContainedBinding(this.profileImage);
        this.profileName = (TextView) bindings[2];
        this.profileName.setTag(null);
        this.profileUsername = (TextView) bindings[3];
        this.profileUsername.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views are populated even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x20 is replaced. 0x40 alone still passes
                // the 0x60 test in executeBindings, so every view at this level is rebound anyway.
                mDirtyFlags = 0x40L;
        }
        // Each child is fully invalidated as well, so its own views are rebuilt on the next pass.
        profileImage.invalidateAll();
        fiveStarRating.invalidateAll();
        badgeCollection.invalidateAll();
        profileBio.invalidateAll();
        daysOnKik.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileImage.hasPendingBindings()) {
            return true;
        }
        if (fiveStarRating.hasPendingBindings()) {
            return true;
        }
        if (badgeCollection.hasPendingBindings()) {
            return true;
        }
        if (profileBio.hasPendingBindings()) {
            return true;
        }
        if (daysOnKik.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IUserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IUserProfileViewModel Model) {
        // The model is stored before 0x20 is raised, so the next executeBindings reads the new
        // value. A null model is allowed: every observable is then null during the bind pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding that property 20 changed, then schedules a rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IUserProfileViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so included layouts follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        profileImage.setLifecycleOwner(lifecycleOwner);
        fiveStarRating.setLifecycleOwner(lifecycleOwner);
        badgeCollection.setLifecycleOwner(lifecycleOwner);
        profileBio.setLifecycleOwner(lifecycleOwner);
        daysOnKik.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileImage((LayoutChatProfileTopImagesBinding) object, fieldId);
            case 1 :
                return onChangeBadgeCollection((LayoutBadgeCollectionBinding) object, fieldId);
            case 2 :
                return onChangeDaysOnKik((LayoutDaysOnKikBinding) object, fieldId);
            case 3 :
                return onChangeBio((LayoutBioBinding) object, fieldId);
            case 4 :
                return onChangeFiveStarRating((LayoutFiveStarRatingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1. Any other property id returns false.
     * Because 0x1 is outside 0x60, this change alone skips this level's view writes in
     * executeBindings, and only the children rebind.
     */
    private boolean onChangeProfileImage(LayoutChatProfileTopImagesBinding ProfileImage, int fieldId) {
        switch (fieldId) {
            case lynx.remix.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the profile image handler, using bit 0x2.
     */
    private boolean onChangeBadgeCollection(LayoutBadgeCollectionBinding BadgeCollection, int fieldId) {
        switch (fieldId) {
            case lynx.remix.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, using bit 0x4.
     */
    private boolean onChangeDaysOnKik(LayoutDaysOnKikBinding DaysOnKik, int fieldId) {
        switch (fieldId) {
            case lynx.remix.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, using bit 0x8.
     */
    private boolean onChangeBio(LayoutBioBinding Bio, int fieldId) {
        switch (fieldId) {
            case lynx.remix.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, using bit 0x10.
     */
    private boolean onChangeFiveStarRating(LayoutFiveStarRatingBinding FiveStarRating, int fieldId) {
        switch (fieldId) {
            case lynx.remix.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once after the snapshot, so the whole pass uses a single consistent
        // reference even if setModel runs concurrently.
        IUserProfileViewModel model = mModel;
        IListViewModel<IActionItemViewModel> modelActionListModel = null;
        Observable<List<InterestItem>> modelInterestsModelInterests = null;
        IDaysOnKikViewModel modelDaysOnKikModel = null;
        Observable<Boolean> modelIsLoadingInvert = null;
        Observable<Boolean> modelInterestsModelShouldShowInterests = null;
        Observable<Boolean> modelHasFeaturedActions = null;
        IListViewModel<IActionItemViewModel> modelFeaturedActionListModel = null;
        Observable<Boolean> modelShouldShowProfileData = null;
        IRatingViewModel modelRatingModel = null;
        IBadgeCollectionViewModel modelBotBadgeCollectionViewModel = null;
        Observable<Integer> backgroundPhotoPaddingTop = null;
        Observable<SpannableString> modelDirectMessagesDisabledText = null;
        Observable<Boolean> modelShowDirectMessagesDisabledText = null;
        Observable<SpannableString> modelUserNotAMemberOfGroupString = null;
        Observable<Boolean> modelShouldShowProfileDataInvert = null;
        IBioViewModel modelBioModel = null;
        Observable<String> modelProfileName = null;
        Observable<Boolean> modelShouldDisplayUserName = null;
        Observable<String> modelProfileSubtitle = null;

        // 0x60 is model (0x20) or full invalidation (0x40). For example, a pass with only 0x8 set
        // (a bio change) skips this block, and every local stays null without being used.
        if ((dirtyFlags & 0x60L) != 0) {
                IBackgroundPhotoViewModel modelBackgroundPhotoViewModel = null;
                Observable<Boolean> modelIsLoading = null;
                IInterestsViewModel modelInterestsModel = null;
                // With a null model every accessor result stays null. Each adapter and child
                // setModel below then receives null.
                if (model != null) {
                        modelBackgroundPhotoViewModel = model.backgroundPhotoViewModel();
                        modelShowDirectMessagesDisabledText = model.showDirectMessagesDisabledText();
                        modelBotBadgeCollectionViewModel = model.botBadgeCollectionViewModel();
                        modelShouldShowProfileData = model.shouldShowProfileData();
                        modelInterestsModel = model.interestsModel();
                        modelDirectMessagesDisabledText = model.directMessagesDisabledText();
                        modelFeaturedActionListModel = model.featuredActionListModel();
                        modelRatingModel = model.ratingModel();
                        modelBioModel = model.bioModel();
                        modelHasFeaturedActions = model.hasFeaturedActions();
                        modelUserNotAMemberOfGroupString = model.userNotAMemberOfGroupString();
                        modelProfileSubtitle = model.profileSubtitle();
                        modelDaysOnKikModel = model.daysOnKikModel();
                        modelProfileName = model.profileName();
                        modelIsLoading = model.isLoading();
                        modelActionListModel = model.actionListModel();
                        modelShouldDisplayUserName = model.shouldDisplayUserName();
                }
                // A missing background-photo view model yields a null observable, which is then
                // passed to mapBoolean.
                Observable modelBackgroundPhotoViewModelShouldShowBackgroundPhoto = modelBackgroundPhotoViewModel != null ? modelBackgroundPhotoViewModel.shouldShowBackgroundPhoto() : null;
                // Derived streams: notInGroupText is driven by the inverse of
                // shouldShowProfileData, and the root view by the inverse of isLoading.
                modelShouldShowProfileDataInvert = BindingHelpers.invert(modelShouldShowProfileData);
                modelIsLoadingInvert = BindingHelpers.invert(modelIsLoading);
                // Interests and their visibility both come from the interests sub-model, so a null
                // sub-model leaves both null.
                if (modelInterestsModel != null) {
                        modelInterestsModelInterests = modelInterestsModel.interests();
                        modelInterestsModelShouldShowInterests = modelInterestsModel.shouldShowInterests();
                }
                // top padding leaves room for the background photo when it is shown
                backgroundPhotoPaddingTop = BindingHelpers.mapBoolean(modelBackgroundPhotoViewModelShouldShowBackgroundPhoto, 0, 56);
        }
        // Same test as above. Reads happen first, then all view writes happen together.
        if ((dirtyFlags & 0x60L) != 0) {
            // The item creator is named by a string, so a rename is not caught at compile time.
            // Both recyclers use the same creator.
            BindingAdapters.bindAndroidRecyclerView(actionItems, modelActionListModel,
                    "lynx.remix.widget.ProfileActionItemViewCreator");
            badgeCollection.setModel(modelBotBadgeCollectionViewModel);
            daysOnKik.setDaysOnKikModel(modelDaysOnKikModel);
            // entityData and notInGroupText are driven by opposite values of
            // shouldShowProfileData.
            BindingAdapters.bindAndroidVisibility(entityData, modelShouldShowProfileData);
            BindingAdapters.bindAndroidVisibility(featuresActionItems, modelHasFeaturedActions);
            BindingAdapters.bindAndroidRecyclerView(featuresActionItems, modelFeaturedActionListModel,
                    "lynx.remix.widget.ProfileActionItemViewCreator");
            fiveStarRating.setModel(modelRatingModel);
            BindingAdapters.bindAndroidVisibility(interestsList, modelInterestsModelShouldShowInterests);
            FlowLayoutBindingAdapters.bindInterestsList(interestsList, modelInterestsModelInterests);
            // The root view's visibility follows the inverse of isLoading.
            BindingAdapters.bindAndroidVisibility(mboundView0, modelIsLoadingInvert);
            // The navbar and the top-images include receive the whole model rather than a
            // sub-model.
            mboundView15.setModel(model);
            BindingAdapters.bindAndroidPaddingTopInteger(mboundView1, backgroundPhotoPaddingTop, Integer.valueOf(56));
            BindingAdapters.bindAndroidTexSpannable(directMessagesDisabledTextView, modelDirectMessagesDisabledText);
            BindingAdapters.bindAndroidVisibility(directMessagesDisabledTextView, modelShowDirectMessagesDisabledText);
            BindingAdapters.bindAndroidTexSpannable(notInGroupText, modelUserNotAMemberOfGroupString);
            BindingAdapters.bindAndroidVisibility(notInGroupText, modelShouldShowProfileDataInvert);
            profileBio.setModel(modelBioModel);
            profileImage.setProfileModel(model);
            // Name and subtitle text are bound with the same flag; the subtitle view's visibility
            // is driven separately by shouldDisplayUserName.
            BindingAdapters.bindAndroidText(profileName, modelProfileName, false);
            BindingAdapters.bindAndroidVisibility(profileUsername, modelShouldDisplayUserName);
            BindingAdapters.bindAndroidText(profileUsername, modelProfileSubtitle, false);
        }
        // Children run on every pass regardless of this binding's bits. Each child decides from
        // its own mask whether anything needs rebinding.
        executeBindingsOn(profileImage);
        executeBindingsOn(fiveStarRating);
        executeBindingsOn(badgeCollection);
        executeBindingsOn(profileBio);
        executeBindingsOn(daysOnKik);
        executeBindingsOn(mboundView15);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileImage
        flag 1 (0x2L): badgeCollection
        flag 2 (0x4L): daysOnKik
        flag 3 (0x8L): bio
        flag 4 (0x10L): fiveStarRating
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/

    @NonNull
    public static ChatUserProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatUserProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for the root.
        return DataBindingUtil.<ChatUserProfileViewBinding>inflate(inflater, R.layout.chat_user_profile_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatUserProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatUserProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.chat_user_profile_view, null, false), bindingComponent);
    }
    @NonNull
    public static ChatUserProfileViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatUserProfileViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the expected layout tag string is accepted. Any other tag,
        // including null, throws a RuntimeException before construction.
        if (!"layout/chat_user_profile_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatUserProfileViewBinding(bindingComponent, view);
    }
}
