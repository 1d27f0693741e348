/*
 * Binds the profile_loading_view layout to a nullable IGroupProfileViewModel. The layout's root is
 * a LinearLayout holding a content frame, placeholder views and an included navbar binding.
 * Construction maps six slots, registers the navbar as a contained binding and forces a full pass.
 * Each pass reads model.isLoading(), drives the loading screen's fade with that Observable,
 * forwards the same model to the navbar, and then flushes the navbar's own bindings. Invalidation,
 * pending-binding checks and lifecycle owner changes are also passed on to the navbar, so the two
 * bindings stay in step.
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

public class ProfileLoadingViewBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Six slots in all. The include entry places the navbar's binding in slot 3, under the
        // view in slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
            new String[] {"kik_databound_navbar"},
            new int[] {3},
            new int[] {lynx.remix.R.layout.kik_databound_navbar});
        // These views are located by id: the spinner in slot 2, the picture placeholder in slot 4
        // and the username placeholder in slot 5. Slot 1, the content frame, comes from its layout
        // tag instead.
        viewIds = new SparseIntArray();
        viewIds.put(lynx.remix.R.id.group_progress_spinner, 2);
        viewIds.put(lynx.remix.R.id.profile_pic_placeholder, 4);
        viewIds.put(lynx.remix.R.id.username_placeholder, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout loadingScreen;
    /**
     * Unlike the other view fields this one is nullable, so callers should check it before use.
     */
    @Nullable
    public final android.view.View groupProgressSpinner;
    @NonNull
    public final android.view.View usernamePlaceholder;
    @NonNull
    public final android.view.View profilePicPlaceholder;
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    @Nullable
    private final lynx.remix.databinding.KikDataboundNavbarBinding navbarBinding;
    // variables
    @Nullable
    private lynx.remix.chat.vm.profile.IGroupProfileViewModel model;
    // dirty flag
    private long dirtyFlags = -1;
    /**
     * mapBindings fills the six slots described by the static tables; bind has already verified
     * the root's tag.
     */
    public ProfileLoadingViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.groupProgressSpinner = (android.view.View) bindings[2];
        this.loadingScreen = (android.widget.LinearLayout) bindings[0];
        this.loadingScreen.setTag(null);
        this.navbarBinding = (lynx.remix.databinding.KikDataboundNavbarBinding) bindings[3];
        // Registers the navbar as a child binding of this one.
        setContainedBinding(this.navbarBinding);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.profilePicPlaceholder = (android.view.View) bindings[4];
        this.usernamePlaceholder = (android.view.View) bindings[5];
        setRootTag(root);
        // Leaves both this binding and the navbar marked dirty, so the first pass refreshes them
        // together.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; the navbar is then invalidated too, so a full refresh
                // covers the included layout.
                dirtyFlags = 0x2L;
        }
        navbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navbar counts as pending here, even when this binding's own flags
        // are clear.
        if (navbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 20 is handled; any other id returns false and leaves the model unchanged.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.profile.IGroupProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.profile.IGroupProfileViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Sets bit 0x1, which together with the constructor's 0x2 makes 0x3 until the next
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.profile.IGroupProfileViewModel getModel() {
        return model;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the navbar the same owner, so both bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.navbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a model set during this pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        lynx.remix.chat.vm.profile.IGroupProfileViewModel model = this.model;
        // Stays null when the model is null, so the fade adapter then receives a null Observable.
        rx.Observable<Boolean> modelIsLoading = null;

        // Any pass that has bit 0x1 (model set) or 0x2 (invalidate) set reads isLoading afresh.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.isLoading()
                    modelIsLoading = model.isLoading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Called with the value 200 on each such pass; the navbar then gets the same
                // model, null included.
                com.fenterex.util.BindingAdapters.bindFadeVisibility(this.loadingScreen, modelIsLoading, 200);
                this.navbarBinding.setModel(model);
        }
        // Placed after the navbar's model is set, so the navbar applies that model within this
        // same pass.
        executeBindingsOn(navbarBinding);
    }
    @NonNull
    public static ProfileLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProfileLoadingViewBinding>inflate(inflater, lynx.remix.R.layout.profile_loading_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind so the tag is still checked.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_loading_view, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileLoadingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileLoadingViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/profile_loading_view_0"; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/profile_loading_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileLoadingViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
