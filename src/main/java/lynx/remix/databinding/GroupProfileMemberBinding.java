/*
 * Binds one group member row to a member item view model: the title text, a profile picture
 * request, a role icon, and a bot badge whose visibility and model come from the view model. The
 * only variable is that model. Its setter marks bit 0x1 and a full invalidation sets 0x2, and
 * executeBindings rereads every stream and rebinds every view whenever either bit is set. Both the
 * role icon's image and its visibility are derived from the admin and super-admin streams.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import lynx.remix.chat.vm.profile.IMemberItemViewModel;

public class GroupProfileMemberBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    private static final SparseIntArray viewsWithIds = null;
    // views
    public final lynx.remix.widget.BotProfileImageBadgeView contactVerifiedStar;
    public final lynx.remix.widget.CirclePopupMenuImageView groupMemberProfilePicHolder;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView roleIconImage;
    private final lynx.remix.widget.RobotoTextView titleText;
    // variables
    @Nullable
    private IMemberItemViewModel mModel;
    /**
     * Bit 0x1 marks the model and 0x2 a full rebind. The all-bits starting value is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GroupProfileMemberBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five tagged views: the root at 0, the picture holder at 1, the role icon at 2, the badge
        // at 3 and the title at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.contactVerifiedStar = (lynx.remix.widget.BotProfileImageBadgeView) bindings[3];
        this.contactVerifiedStar.setTag(null);
        this.groupMemberProfilePicHolder = (lynx.remix.widget.CirclePopupMenuImageView) bindings[1];
        this.groupMemberProfilePicHolder.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roleIconImage = (android.widget.ImageView) bindings[2];
        this.roleIconImage.setTag(null);
        this.titleText = (lynx.remix.widget.RobotoTextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x2 is enough, because executeBindings tests mask 0x3, which covers both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 20, the same id setModel notifies, is accepted; any other id returns false and
     * stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IMemberItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and requests a rebind. Since 0x3 is the only mask used, a new model rebinds
     * all five views, not a subset.
     */
    public void setModel(@Nullable IMemberItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IMemberItemViewModel getModel() {
        return mModel;
    }

    /**
     * No observed fields were reserved (the constructor passes 0), so field changes never mark
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets a setModel call made during this
        // pass set a fresh bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IMemberItemViewModel model = mModel;
        lynx.remix.chat.vm.IBadgeViewModel modelBotBadgeViewModel = null;
        rx.Observable<java.lang.Boolean> modelIsAdmin = null;
        rx.Observable<java.lang.String> modelTitle = null;
        rx.Observable<java.lang.Boolean> modelIsSuperAdmin = null;
        rx.Observable<java.lang.Boolean> modelShouldShowBotBadge = null;
        rx.Observable<kik.core.interfaces.IImageRequester<android.graphics.Bitmap>> modelProfilePicture = null;
        rx.Observable<java.lang.Boolean> modelIsSuperAdminModelIsAdmin = null;
        rx.Observable<android.graphics.drawable.Drawable> roleIconDrawable = null;

        // With a null model every stream stays null, yet the combined admin stream and the mapped
        // drawable stream are still built from those nulls and bound below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.botBadgeViewModel
                    modelBotBadgeViewModel = model.botBadgeViewModel();
                    // read model.isAdmin
                    modelIsAdmin = model.isAdmin();
                    // read model.title
                    modelTitle = model.title();
                    // read model.isSuperAdmin
                    modelIsSuperAdmin = model.isSuperAdmin();
                    // read model.shouldShowBotBadge
                    modelShouldShowBotBadge = model.shouldShowBotBadge();
                    // read model.profilePicture
                    modelProfilePicture = model.profilePicture();
                }

                // read model.isAdmin || model.isSuperAdmin
                modelIsSuperAdminModelIsAdmin = com.fenterex.util.BindingHelpers.anyBoolean(modelIsAdmin, modelIsSuperAdmin);
                // read model.isSuperAdmin ? @drawable/ic_admin : @drawable/ic_moderator
                roleIconDrawable = com.fenterex.util.BindingHelpers.mapBoolean(modelIsSuperAdmin,
                        getDrawableFromResource(roleIconImage, lynx.remix.R.drawable.ic_admin),
                        getDrawableFromResource(roleIconImage, lynx.remix.R.drawable.ic_moderator));
        }
        // The same model is handed to the picture holder through bindMessageViewModel, and its bot
        // badge view model goes to the badge, so both receive null when no model is set. The role
        // icon's drawable depends on isSuperAdmin alone while its visibility combines isAdmin and
        // isSuperAdmin, so an admin who is not a super admin gets the moderator icon.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.contactVerifiedStar, modelShouldShowBotBadge);
            this.contactVerifiedStar.setModel(modelBotBadgeViewModel);
            com.fenterex.util.BindingAdapters.bindAndroidSrcBitmapRequest(this.groupMemberProfilePicHolder, modelProfilePicture);
            lynx.remix.widget.CirclePopupMenuImageView.bindMessageViewModel(this.groupMemberProfilePicHolder, model);
            com.fenterex.util.BindingAdapters.bindAndroidSrcDrawable(this.roleIconImage, roleIconDrawable);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.roleIconImage, modelIsSuperAdminModelIsAdmin);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.titleText, modelTitle, false);
        }
    }
    /**
     * Uses the default binding component. The variants with a parent defer to DataBindingUtil,
     * while those without one inflate a detached view and pass it through bind.
     */
    @NonNull
    public static GroupProfileMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return GroupProfileMemberBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupProfileMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GroupProfileMemberBinding>inflate(inflater, lynx.remix.R.layout.group_profile_member, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GroupProfileMemberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return GroupProfileMemberBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupProfileMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.group_profile_member, null, false), bindingComponent);
    }
    @NonNull
    public static GroupProfileMemberBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupProfileMemberBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view throws a RuntimeException
        // naming the tag it found.
        if (!"layout/group_profile_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupProfileMemberBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
