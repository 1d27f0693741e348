/*
 * Binds a start-chatting item, made of a root frame holding a progress bar and an included
 * action-button layout, to one IStartChattingActionItemViewModel. setModel raises a dirty bit and
 * requests a rebind. executeBindings then clears the bits, gives the model to the included
 * binding, feeds the model's isRequestingToAddUser observable to the progress bar's visibility
 * adapter, and finally runs the included binding's pending work. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach into the included binding, so the parent and the child stay in
 * step.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingAdapters;

import lynx.remix.chat.vm.profile.IStartChattingActionItemViewModel;

import rx.Observable;

public class ProfileStartChattingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized for three bindings. The entry at parent index 0 says the root frame holds the
        // included button layout, which fills binding slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"profile_default_action_button"},
            new int[] {2},
            new int[] {lynx.remix.R.layout.profile_default_action_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @Nullable
    private final lynx.remix.databinding.ProfileDefaultActionButtonBinding actionButtonBinding;
    // variables
    @Nullable
    private IStartChattingActionItemViewModel model;

    // dirty flag
    private  long mDirtyFlags = -1;
    public ProfileStartChattingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root frame, slot 1 the progress bar and slot 2 the included button
        // binding, matching the include table built above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actionButtonBinding = (lynx.remix.databinding.ProfileDefaultActionButtonBinding) bindings[2];
        // Registering the child makes this binding its container, so the child's rebind requests
        // go through here.
        setContainedBinding(this.actionButtonBinding);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x2 forces the next pass to push the model and rebind the
                // progress bar, even if no model was set.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so one full pass refreshes both layouts.
        actionButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // always flushes it.
        if (actionButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the binding id of the model variable
        if (20 == variableId) {
            // The cast throws ClassCastException for a variable of the wrong type. Other ids
            // return false and change nothing.
            setModel((IStartChattingActionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IStartChattingActionItemViewModel model) {
        // The model is stored before its bit is raised, so a pass that sees the bit reads this
        // model.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IStartChattingActionItemViewModel getModel() {
        return model;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        actionButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setModel that arrives later leaves
        // its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IStartChattingActionItemViewModel modelObj = model;
        // This stays null when the model is null, and that null is what the visibility adapter
        // then receives.
        Observable<Boolean> modelIsRequestingToAddUser = null;

        // Example: after construction the flags are 0x2, and setModel makes them 0x3. Masked with
        // 0x3, either value is nonzero, so the observable is read here once and used below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (modelObj != null) {
                    // read model.isRequestingToAddUser
                    modelIsRequestingToAddUser = modelObj.isRequestingToAddUser();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The child receives the same model object, and the progress bar's visibility is bound
            // to the observable read above.
            this.actionButtonBinding.setModel(modelObj);
            BindingAdapters.bindAndroidVisibility(this.progressBar, modelIsRequestingToAddUser);
        }
        // Runs even when neither bit was set, so work pending only in the child is still applied
        // during this pass.
        executeBindingsOn(actionButtonBinding);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed one by one, so field changes never request a rebind.
        return false;
    }

    //getters and un/bind methods
    @NonNull
    public static ProfileStartChattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileStartChattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProfileStartChattingBinding>inflate(inflater, lynx.remix.R.layout.profile_start_chatting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileStartChattingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileStartChattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the view through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_start_chatting, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileStartChattingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileStartChattingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses views not inflated from this layout. The exception message includes the tag that
        // was found.
        if (!"layout/profile_start_chatting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileStartChattingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
