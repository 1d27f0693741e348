/*
 * Binds a private group search row: four views of its own plus one included divider layout, all
 * fed from one group view model. setModel stores the model and schedules a rebind. executeBindings
 * then sets the click action, avatar request and the two texts, gives the same model to the
 * divider binding and runs the divider's bindings at once. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to the divider, so the two stay in step.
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

/**
 * A private group row of the chats search: avatar, name and the group's members line, the click target, and the
 * section divider given the same model.
 */
public class ChatsSearchPrivateGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Of the six slots, slot 5 is the included divider and comes back from mapBindings as a
        // child binding. Slots 0 to 4 are plain views of this layout.
        includedLayouts.setIncludes(0, new String[] {"chats_search_divider"}, new int[] {5}, new int[] {lynx.remix.R.layout.chats_search_divider});
        viewIds = null;
    }
    /**
     * These views are private, so code outside the class cannot reach them directly. Only
     * dividerBinding is exposed.
     */
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.LinearLayout groupLayout;
    @NonNull
    private final lynx.remix.widget.CircleCroppedImageView avatarImage;
    @NonNull
    private final lynx.remix.widget.RobotoTextView displayNameText;
    @NonNull
    private final lynx.remix.widget.RobotoTextView usernameText;
    @Nullable
    public final lynx.remix.databinding.ChatsSearchDividerBinding dividerBinding;
    @Nullable
    private lynx.remix.chat.vm.chats.search.IPrivateGroupChatsSearchResultViewModel mModel;
    /**
     * 0x1 marks a new model and 0x2 a full invalidation. Starting at -1 sets all bits, so the row
     * counts as pending from the start.
     */
    private long mDirtyFlags = -1;

    public ChatsSearchPrivateGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // Slot 1 is the group layout inside the outer container in slot 0. Only slot 1 receives
        // the click action.
        this.groupLayout = (android.widget.LinearLayout) bindings[1];
        this.groupLayout.setTag(null);
        this.avatarImage = (lynx.remix.widget.CircleCroppedImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.displayNameText = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.displayNameText.setTag(null);
        this.usernameText = (lynx.remix.widget.RobotoTextView) bindings[4];
        this.usernameText.setTag(null);
        this.dividerBinding = (lynx.remix.databinding.ChatsSearchDividerBinding) bindings[5];
        setContainedBinding(this.dividerBinding);
        setRootTag(root);
        // Called last, because invalidateAll reaches into dividerBinding, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The divider is invalidated with the row, so a full redraw covers both.
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The divider only runs from this binding's executeBindings, so its pending work must be
        // reported here.
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 20 is handled. Other ids return false and leave the model unchanged.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.search.IPrivateGroupChatsSearchResultViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.chats.search.IPrivateGroupChatsSearchResultViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.chats.search.IPrivateGroupChatsSearchResultViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the divider observes the same lifecycle owner as the row.
        dividerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.chats.search.IPrivateGroupChatsSearchResultViewModel model = mModel;
        // Example: right after construction, setModel(g) leaves the flags at 0x2 | 0x1 = 0x3, so
        // this block binds all four views from g and gives g to the divider. A later invalidateAll
        // alone sets 0x2, which also passes the 0x3 mask and rebinds from the current model.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the click action by passing null, rather than a method reference
            // on null.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.groupLayout, model != null ? (java.lang.Runnable) model::onItemClick : null);
            com.fenterex.util.BindingAdapters.bindAndroidSrcBitmapRequest(this.avatarImage, model != null ? model.image() : null);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.displayNameText, model != null ? model.displayName() : null, false);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.usernameText, model != null ? model.username() : null, false);
            // The divider only gets the model inside this block. The executeBindingsOn call below
            // runs on every pass, though, so changes made directly to the divider still apply.
            this.dividerBinding.setModel(model);
        }
        executeBindingsOn(dividerBinding);
    }

    @NonNull
    public static ChatsSearchPrivateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchPrivateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChatsSearchPrivateGroupBinding>inflate(inflater, lynx.remix.R.layout.chats_search_private_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatsSearchPrivateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchPrivateGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.chats_search_private_group, null, false), bindingComponent);
    }
    @NonNull
    public static ChatsSearchPrivateGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchPrivateGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException before any
        // mapping happens.
        if (!"layout/chats_search_private_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatsSearchPrivateGroupBinding(bindingComponent, view);
    }
}
