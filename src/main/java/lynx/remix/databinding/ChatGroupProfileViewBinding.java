/*
 * Binds the group profile layout to one group profile view model, including two nested bindings: a
 * navbar and a group bio block. The constructor pulls every view and nested binding out of the
 * mapped array, marks the binding fully dirty and requests a rebind. setModel raises dirty bit
 * 0x1. When the rebind runs, executeBindings reads each observable and sub-model from the model
 * once, inverts some through BindingHelpers, and hands them to BindingAdapters. It then passes
 * models to the nested bindings and executes them in the same pass. Every read and write of
 * mDirtyFlags happens while holding this binding's monitor.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import kik.core.interfaces.IImageRequester;

import lynx.remix.R;
import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.chats.profile.IGroupBioViewModel;
import lynx.remix.chat.vm.profile.IActionItemViewModel;

import rx.Observable;

public class ChatGroupProfileViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for 13 slots, 0 to 12. The bio layout is included under view slot 3
        // and lands at slot 12; the navbar is included under slot 1 and lands at slot 11.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3,
            new String[] {"layout_group_bio"},
            new int[] {12},
            new int[] {lynx.remix.R.layout.layout_group_bio});
        sIncludes.setIncludes(1,
            new String[] {"kik_databound_navbar"},
            new int[] {11},
            new int[] {lynx.remix.R.layout.kik_databound_navbar});
        // No view is looked up by id, so each field comes only from its position in the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final lynx.remix.widget.AutoResizeRecyclerGridView mboundView10;
    @Nullable
    private final lynx.remix.databinding.KikDataboundNavbarBinding mboundView11;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final lynx.remix.databinding.LayoutGroupBioBinding mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final lynx.remix.widget.CircleCroppedImageView mboundView5;
    @NonNull
    private final lynx.remix.widget.CircleCroppedImageView mboundView6;
    @NonNull
    private final lynx.remix.widget.SeparatorLineRecyclerView mboundView9;
    @NonNull
    public final android.widget.TextView profileName;
    @NonNull
    public final android.widget.TextView profileUsername;
    // variables
    @Nullable
    private lynx.remix.chat.vm.profile.IGroupProfileViewModel mModel;
    // listeners
    private lynx.remix.databinding.ChatGroupProfileViewBinding.RunnableImpl mModelOnProfilePictureClickAndroidViewViewOnClickListener;

    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable{
        /**
         * Holds the model that the click handler acts on. One instance is kept per binding and
         * re-pointed on each rebind, so it is not allocated again.
         */
        private lynx.remix.chat.vm.profile.IGroupProfileViewModel value;
        public RunnableImpl setValue(lynx.remix.chat.vm.profile.IGroupProfileViewModel value) {
            this.value = value;
            // For a null model it returns null, so the click bindings get no listener at all
            // instead of a runnable that would dereference null in run.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.onProfilePictureClick();
        }
    }

    public ChatGroupProfileViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the superclass that no local fields are observed, which is why onFieldChange
        // below returns false.
        super(bindingComponent, root, 0);
        // Slots 0 to 10 hold plain views, and slots 11 and 12 hold the included bindings declared
        // in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (lynx.remix.widget.AutoResizeRecyclerGridView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (lynx.remix.databinding.KikDataboundNavbarBinding) bindings[11];
        // Registering the nested binding makes it part of this binding's tree, so it can be
        // invalidated, queried and executed through the calls below.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.support.v4.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView12 = (lynx.remix.databinding.LayoutGroupBioBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (lynx.remix.widget.CircleCroppedImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (lynx.remix.widget.CircleCroppedImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (lynx.remix.widget.SeparatorLineRecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.profileName = (android.widget.TextView) bindings[7];
        this.profileName.setTag(null);
        this.profileUsername = (android.widget.TextView) bindings[8];
        this.profileUsername.setTag(null);
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // Forces the first full bind, so the views are set up even before any model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending model bit instead of adding to it. Nothing is
                // lost, because executeBindings tests 0x3 and treats either bit the same way.
                // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero,
                // so a full pass runs even with a null model.
                mDirtyFlags = 0x2L;
        }
        // The nested bindings keep their own dirty state, so they are invalidated too; otherwise
        // executeBindingsOn would find nothing to redo in them.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either nested binding still has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 20 is the variable id for the model. Any other id returns false, telling the caller
            // that this layout has no such variable.
            if (20 == variableId) {
                setModel((lynx.remix.chat.vm.profile.IGroupProfileViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.profile.IGroupProfileViewModel Model) {
        // The views do not change here. The setter only stores the model, raises bit 0x1, notifies
        // property 20 and schedules a rebind. Assigning the same model again still schedules a
        // full rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.profile.IGroupProfileViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both nested bindings, so they follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock in one step. A setter that runs during the
        // pass therefore raises fresh bits and schedules another pass instead of being cleared
        // unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the model into a local makes the whole pass read from one model, even if
        // setModel runs midway.
        lynx.remix.chat.vm.profile.IGroupProfileViewModel model = mModel;
        Observable<Boolean> modelIsLoading = null;
        Observable<Boolean> modelIsUserRemoved = null;
        Observable<Boolean> modelIsUserRemovedBooleanFalse = null;
        IListViewModel modelGroupMembersModel = null;
        IGroupBioViewModel modelBioModel = null;
        Observable<Boolean> modelProfileIsCircularBooleanFalse = null;
        Observable<Boolean> modelProfileIsCircular = null;
        Observable<Boolean> modelProfileIsCircular1 = null;
        IListViewModel<IActionItemViewModel> modelActionListModel = null;
        Observable<IImageRequester<Bitmap>> modelProfilePicture = null;
        Observable<Boolean> modelIsLoadingBooleanFalse = null;
        Observable<String> modelProfileName = null;
        Observable<String> modelProfileSubtitle = null;
        RunnableImpl modelOnProfilePictureClickAndroidViewViewOnClickListener = null;
            // 0x3 covers both the model bit 0x1 and the full-invalidation bit 0x2.
            if ((dirtyFlags & 0x3L) != 0) {


                    // With a null model every local stays null, and those nulls are handed on to
                    // the adapters and the nested setModel calls below.
                    if (model != null) {
                        if (this.mModelOnProfilePictureClickAndroidViewViewOnClickListener == null) {
                            this.mModelOnProfilePictureClickAndroidViewViewOnClickListener = new RunnableImpl();
                        }
                        // The listener is created lazily once and then re-pointed at the current
                        // model on every pass.
                        modelOnProfilePictureClickAndroidViewViewOnClickListener = this.mModelOnProfilePictureClickAndroidViewViewOnClickListener.setValue(model);
                        // read model.groupMembersModel
                        modelGroupMembersModel = model.groupMembersModel();
                        // read model.isUserRemoved
                        modelIsUserRemoved = model.isUserRemoved();
                        // read model.bioModel
                        modelBioModel = model.bioModel();
                        // read model.profileIsCircular
                        modelProfileIsCircular = model.profileIsCircular();
                        // read model.profilePicture
                        modelProfilePicture = model.profilePicture();
                        // read model.profileSubtitle
                        modelProfileSubtitle = model.profileSubtitle();
                        // read model.profileName
                        modelProfileName = model.profileName();
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                        // read model.actionListModel
                        modelActionListModel = model.actionListModel();
                        // read model.profileIsCircular
                        modelProfileIsCircular1 = model.profileIsCircular();
                    }


                // read BindingHelpers.invert(model.isUserRemoved)
                modelIsUserRemovedBooleanFalse = BindingHelpers.invert(modelIsUserRemoved);
                // read BindingHelpers.invert(model.isLoading)
                modelIsLoadingBooleanFalse = BindingHelpers.invert(modelIsLoading);
                // read BindingHelpers.invert(model.profileIsCircular)
                modelProfileIsCircularBooleanFalse = BindingHelpers.invert(modelProfileIsCircular1);
            }

        // The picture frame in slot 4 follows profileIsCircular, and image slot 6 follows its
        // inverse. The two picture views therefore use opposite visibility inputs, while both show
        // the same picture and run the same click action.
        if ((dirtyFlags & 0x3L) != 0) {
            // The root's visibility follows the inverse of isLoading, and the scroll view (slot 2)
            // follows the inverse of isUserRemoved.
            BindingAdapters.bindAndroidVisibility(this.mboundView0, modelIsLoadingBooleanFalse);
            // The member grid and the action list below each name their item creator class as a
            // string.
            BindingAdapters.bindAndroidRecyclerView(this.mboundView10, modelGroupMembersModel, "lynx.remix.widget.MemberGridItemViewCreator");
            // The navbar binding receives the whole group profile model, while the bio binding
            // gets only its sub-model.
            this.mboundView11.setModel(model);
            BindingAdapters.bindAndroidVisibility(this.mboundView2, modelIsUserRemovedBooleanFalse);
            this.mboundView12.setModel(modelBioModel);
            BindingAdapters.bindAndroidVisibility(this.mboundView4, modelProfileIsCircular);
            // Clicks on the frame are debounced with a 500 ms window, but image slot 6 uses a
            // plain click binding.
            BindingAdapters.bindDebouncedClick(this.mboundView4, modelOnProfilePictureClickAndroidViewViewOnClickListener, 500L);
            BindingAdapters.bindAndroidSrcBitmapRequest(this.mboundView5, modelProfilePicture);
            lynx.remix.widget.CircleCroppedImageView.bindCircularImage(this.mboundView5, modelProfileIsCircular);
            BindingAdapters.bindAndroidOnClick(this.mboundView6, modelOnProfilePictureClickAndroidViewViewOnClickListener);

            BindingAdapters.bindAndroidSrcBitmapRequest(this.mboundView6, modelProfilePicture);
            BindingAdapters.bindAndroidVisibility(this.mboundView6, modelProfileIsCircularBooleanFalse);
            lynx.remix.widget.CircleCroppedImageView.bindCircularImage(this.mboundView6, modelProfileIsCircular);
            BindingAdapters.bindAndroidRecyclerView(this.mboundView9, modelActionListModel, "lynx.remix.widget.ProfileActionItemViewCreator");
            BindingAdapters.bindAndroidText(this.profileName, modelProfileName, false);
            BindingAdapters.bindAndroidText(this.profileUsername, modelProfileSubtitle, false);
        }
        // Nested bindings run after their models are set, so they see the new values. They run on
        // every pass, even when no flag here was raised, so their own pending changes are applied
        // too.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }

    @NonNull
    public static ChatGroupProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatGroupProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, attaching it to root
        // when requested.
        return (ChatGroupProfileViewBinding) DataBindingUtil.inflate(inflater, R.layout.chat_group_profile_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatGroupProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatGroupProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.chat_group_profile_view, null, false), bindingComponent);
    }

    @NonNull
    public static ChatGroupProfileViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatGroupProfileViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for variant 0 of this layout. Any other view, for example
        // one from a different layout, fails with a RuntimeException that includes the tag it
        // found.
        if (!"layout/chat_group_profile_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatGroupProfileViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
