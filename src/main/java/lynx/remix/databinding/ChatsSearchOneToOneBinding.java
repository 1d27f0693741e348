/*
 * Binds a one-to-one search row made of two included layouts, a person layout and a divider, and
 * passes one model down to both. setModel stores the model and schedules a rebind. executeBindings
 * then hands the model to each child binding and runs their pending bindings at once, so parent
 * and children update in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are forwarded to both children, which keeps the three bindings in step.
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
 * A one-to-one chat (or roster match) row of the chats search: the person layout and the section divider, both
 * given the same model.
 */
public class ChatsSearchOneToOneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The container in slot 0 includes the person layout as slot 1 and the divider as slot 2.
        // mapBindings therefore returns child bindings in those slots rather than plain views.
        includedLayouts.setIncludes(0, new String[] {"chats_search_individual", "chats_search_divider"}, new int[] {1, 2}, new int[] {lynx.remix.R.layout.chats_search_individual, lynx.remix.R.layout.chats_search_divider});
        viewIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Both child bindings are used without null checks in the methods below, so the layout must
     * include both.
     */
    @Nullable
    public final lynx.remix.databinding.ChatsSearchIndividualBinding individualBinding;
    @Nullable
    public final lynx.remix.databinding.ChatsSearchDividerBinding dividerBinding;
    @Nullable
    private lynx.remix.chat.vm.chats.search.IOneToOneChatsSearchResultViewModel mModel;
    /**
     * Same encoding as the person row: 0x1 for a new model and 0x2 for a full invalidation. It
     * starts at -1, so every bit is set.
     */
    private long mDirtyFlags = -1;

    public ChatsSearchOneToOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.individualBinding = (lynx.remix.databinding.ChatsSearchIndividualBinding) bindings[1];
        // setContainedBinding ties the child to this parent, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.individualBinding);
        this.dividerBinding = (lynx.remix.databinding.ChatsSearchDividerBinding) bindings[2];
        setContainedBinding(this.dividerBinding);
        setRootTag(root);
        // Called only after both child fields are set, because invalidateAll calls into each child
        // and would fail on an unassigned one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full redraw of this row also redraws the person
        // and divider views.
        individualBinding.invalidateAll();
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
        // The children only run from this binding's executeBindings, so pending work in either
        // child is reported as pending here.
        if (individualBinding.hasPendingBindings()) {
            return true;
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.search.IOneToOneChatsSearchResultViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.chats.search.IOneToOneChatsSearchResultViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.chats.search.IOneToOneChatsSearchResultViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts observe the same lifecycle owner as the row.
        individualBinding.setLifecycleOwner(lifecycleOwner);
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
        lynx.remix.chat.vm.chats.search.IOneToOneChatsSearchResultViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Each child's setModel sets that child's own dirty bit. Example: setModel(m) after
            // construction leaves 0x3, both children receive m here, and each child then binds its
            // own views from m through the calls below.
            this.individualBinding.setModel(model);
            this.dividerBinding.setModel(model);
        }
        // These calls sit outside the mask test. A child dirtied directly, with no change to this
        // row's flags, is still executed in this pass.
        executeBindingsOn(individualBinding);
        executeBindingsOn(dividerBinding);
    }

    @NonNull
    public static ChatsSearchOneToOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchOneToOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChatsSearchOneToOneBinding>inflate(inflater, lynx.remix.R.layout.chats_search_one_to_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatsSearchOneToOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchOneToOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.chats_search_one_to_one, null, false), bindingComponent);
    }
    @NonNull
    public static ChatsSearchOneToOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchOneToOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException before any
        // mapping happens.
        if (!"layout/chats_search_one_to_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatsSearchOneToOneBinding(bindingComponent, view);
    }
}
