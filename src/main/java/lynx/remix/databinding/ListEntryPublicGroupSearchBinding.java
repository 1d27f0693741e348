/*
 * Binds the hashtag search row, whose FrameLayout root holds five included layouts: found, not
 * found, searching, timed out and create. One IPublicGroupSearchingItemViewModel is fanned out to
 * all of them. Invalidation, pending checks and the lifecycle owner are passed down to each child
 * in the same fixed order. In executeBindings the model reaches the children only when this
 * binding's own bits are dirty, but every child's pending bindings are flushed on each pass.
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
 * The hashtag search row of public groups: the found, not found, searching, timed out and create-group states,
 * each an included layout given the same IPublicGroupSearchingItemViewModel.
 */
public class ListEntryPublicGroupSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Six binding slots: the root at index 0 and the five included bindings at 1 to 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The names, indexes and layout ids line up by position, so the first include fills
        // bindings[1] (foundBinding) and the last fills bindings[5] (createBinding). Reordering
        // one array without the others would pair a layout with the wrong field.
        includedLayouts.setIncludes(0, new String[] {"list_entry_public_group_search_found", "list_entry_public_group_search_not_found", "list_entry_public_group_search_searching", "list_entry_public_group_search_timeout", "list_entry_public_group_search_create"}, new int[] {1, 2, 3, 4, 5}, new int[] {lynx.remix.R.layout.list_entry_public_group_search_found, lynx.remix.R.layout.list_entry_public_group_search_not_found, lynx.remix.R.layout.list_entry_public_group_search_searching, lynx.remix.R.layout.list_entry_public_group_search_timeout, lynx.remix.R.layout.list_entry_public_group_search_create});
        viewIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout container;
    /**
     * Though marked nullable, every include field is used here without a null check, so the layout
     * must provide all five.
     */
    @Nullable
    public final lynx.remix.databinding.ListEntryPublicGroupSearchFoundBinding foundBinding;
    @Nullable
    public final lynx.remix.databinding.ListEntryPublicGroupSearchNotFoundBinding notFoundBinding;
    @Nullable
    public final lynx.remix.databinding.ListEntryPublicGroupSearchSearchingBinding searchingBinding;
    @Nullable
    public final lynx.remix.databinding.ListEntryPublicGroupSearchTimeoutBinding timeoutBinding;
    @Nullable
    public final lynx.remix.databinding.ListEntryPublicGroupSearchCreateBinding createBinding;
    @Nullable
    private lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel mModel;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full rebind. The initial all-ones value is replaced
     * with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ListEntryPublicGroupSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps the root and the five includes. Include slots come back as child bindings, not
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.foundBinding = (lynx.remix.databinding.ListEntryPublicGroupSearchFoundBinding) bindings[1];
        // Registers this binding as the child's container; each include below is handled the same
        // way.
        setContainedBinding(this.foundBinding);
        this.notFoundBinding = (lynx.remix.databinding.ListEntryPublicGroupSearchNotFoundBinding) bindings[2];
        setContainedBinding(this.notFoundBinding);
        this.searchingBinding = (lynx.remix.databinding.ListEntryPublicGroupSearchSearchingBinding) bindings[3];
        setContainedBinding(this.searchingBinding);
        this.timeoutBinding = (lynx.remix.databinding.ListEntryPublicGroupSearchTimeoutBinding) bindings[4];
        setContainedBinding(this.timeoutBinding);
        this.createBinding = (lynx.remix.databinding.ListEntryPublicGroupSearchCreateBinding) bindings[5];
        setContainedBinding(this.createBinding);
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2 and drops a pending 0x1. Both pass the 0x3 test, so the model is still
            // pushed to the children.
            mDirtyFlags = 0x2L;
        }
        // Each child is invalidated as well, so the next pass redraws every include, not only this
        // binding's state.
        foundBinding.invalidateAll();
        notFoundBinding.invalidateAll();
        searchingBinding.invalidateAll();
        timeoutBinding.invalidateAll();
        createBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending when any child is. Children are checked in field order, and
        // the check stops at the first pending one.
        if (foundBinding.hasPendingBindings()) {
            return true;
        }
        if (notFoundBinding.hasPendingBindings()) {
            return true;
        }
        if (searchingBinding.hasPendingBindings()) {
            return true;
        }
        if (timeoutBinding.hasPendingBindings()) {
            return true;
        }
        if (createBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 20, which setModel also announces, is accepted; any other id returns false. A
        // value of another type fails the cast.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel model) {
        // Null is allowed and is passed on unchanged to all five children in the next pass.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to each include, so all five follow the row's owner.
        super.setLifecycleOwner(lifecycleOwner);
        foundBinding.setLifecycleOwner(lifecycleOwner);
        notFoundBinding.setLifecycleOwner(lifecycleOwner);
        searchingBinding.setLifecycleOwner(lifecycleOwner);
        timeoutBinding.setLifecycleOwner(lifecycleOwner);
        createBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setModel and invalidateAll dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so a change arriving mid-pass sets a fresh
            // bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel model = mModel;
        // Example: after setModel the flags are 0x1, so all five children receive the same model
        // and each marks itself dirty. With flags 0 this step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.foundBinding.setModel(model);
            this.notFoundBinding.setModel(model);
            this.searchingBinding.setModel(model);
            this.timeoutBinding.setModel(model);
            this.createBinding.setModel(model);
        }
        // Runs outside the dirty test, so a child dirtied by the setModel calls above, or on its
        // own, is bound in this same pass, in include order.
        executeBindingsOn(foundBinding);
        executeBindingsOn(notFoundBinding);
        executeBindingsOn(searchingBinding);
        executeBindingsOn(timeoutBinding);
        executeBindingsOn(createBinding);
    }

    @NonNull
    public static ListEntryPublicGroupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListEntryPublicGroupSearchBinding>inflate(inflater, lynx.remix.R.layout.list_entry_public_group_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListEntryPublicGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the root tag check
        // still applies.
        return bind(inflater.inflate(lynx.remix.R.layout.list_entry_public_group_search, null, false), bindingComponent);
    }
    @NonNull
    public static ListEntryPublicGroupSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout has this tag. Any other view throws, and the message shows
        // its tag.
        if (!"layout/list_entry_public_group_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryPublicGroupSearchBinding(bindingComponent, view);
    }
}
