/*
 * Forwards one group profile model to two layouts included in a frame: the group profile view and
 * a profile loading view. It binds no views of its own. setModel raises flag 0x1 and requests a
 * rebind. executeBindings then gives the current model to both child bindings and executes them in
 * the same pass. Invalidation, pending checks and the lifecycle owner are relayed to both
 * children.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.R;

public class ChatLoadProfileViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root frame at 0, the group profile binding at 1 and the loading binding
        // at 2. Both are included directly under slot 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"chat_group_profile_view", "profile_loading_view"},
            new int[] {1, 2},
            new int[] {lynx.remix.R.layout.chat_group_profile_view,
                lynx.remix.R.layout.profile_loading_view});
        // No views are found by id; every field comes from its slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final lynx.remix.databinding.ProfileLoadingViewBinding mboundView2;
    @Nullable
    private final lynx.remix.databinding.ChatGroupProfileViewBinding mboundView1;
    // variables
    @Nullable
    private lynx.remix.chat.vm.profile.IGroupProfileViewModel mModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    public ChatLoadProfileViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed, so onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (lynx.remix.databinding.ProfileLoadingViewBinding) bindings[2];
        // Both included bindings are registered as contained, so they belong to this binding's
        // tree.
        setContainedBinding(this.mboundView2);
        this.mboundView1 = (lynx.remix.databinding.ChatGroupProfileViewBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind bit. It makes the first pass hand the model, even a null
                // one, to both children.
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated as well, because this binding only executes them and never
        // redoes their views itself.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either child still has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 20 is also the model id in the child group profile binding, so the same model
            // object serves both levels.
            if (20 == variableId) {
                setModel((lynx.remix.chat.vm.profile.IGroupProfileViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.profile.IGroupProfileViewModel Model) {
        // Stores the model and raises bit 0x1. The children receive it only in the next
        // executeBindings.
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
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to both children.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step lets a concurrent setModel raise a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.profile.IGroupProfileViewModel model = mModel;
            // Either bit pushes the model. Example: after setModel the flags are 0x1, and 0x1 &
            // 0x3 is non-zero, so both children get the model.
            if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView1.setModel(model);
                this.mboundView2.setModel(model);
            }
        // Children are executed on every pass, even when this binding had no flags, so their own
        // pending changes still get applied.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }

    @NonNull
    public static ChatLoadProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLoadProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChatLoadProfileViewBinding) DataBindingUtil.inflate(inflater, R.layout.chat_load_profile_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatLoadProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLoadProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.chat_load_profile_view, null, false), bindingComponent);
    }

    @NonNull
    public static ChatLoadProfileViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatLoadProfileViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag for variant 0 of this layout is rejected with a RuntimeException
        // that names the tag it found.
        if (!"layout/chat_load_profile_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatLoadProfileViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
