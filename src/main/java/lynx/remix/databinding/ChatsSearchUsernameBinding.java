/*
 * Binds the username search result area: a container whose result frame includes four layouts, for
 * the found, not found, timed out and searching states. All four are driven by one
 * IUsernameSearchResultViewModel. This binding reads nothing from the model itself: setModel only
 * marks a dirty bit, and executeBindings passes the model to each child and then runs the
 * children's bindings in a fixed order. Invalidation, pending checks and the lifecycle owner are
 * forwarded to all four children, so the parent reports pending work while any child has some.
 * Static helpers inflate the chats_search_username layout or bind an existing view of it.
 */
package lynx.remix.databinding;

import android.view.View;

public class ChatsSearchUsernameBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts =
                new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // All four includes sit inside the view at index 1, the result frame; their bindings fill
        // slots 2 to 5 in the order found, not found, timed out, searching, in a seven-slot array.
        includedLayouts.setIncludes(1,
                new String[] {
                        "chats_search_username_found",
                        "chats_search_username_not_found",
                        "chats_search_username_timed_out",
                        "chats_search_username_searching"
                },
                new int[] {
                        2,
                        3,
                        4,
                        5
                },
                new int[] {
                        lynx.remix.R.layout.chats_search_username_found,
                        lynx.remix.R.layout.chats_search_username_not_found,
                        lynx.remix.R.layout.chats_search_username_timed_out,
                        lynx.remix.R.layout.chats_search_username_searching});
        // The helper text view is found by its resource id and placed in slot 6; nothing binds to
        // it, so its tag is never cleared.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(lynx.remix.R.id.recent_list_helper_tag, 6);
    }
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout resultFrame;
    @android.support.annotation.Nullable
    private final lynx.remix.databinding.ChatsSearchUsernameFoundBinding foundBinding;
    @android.support.annotation.Nullable
    private final lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding notFoundBinding;
    @android.support.annotation.Nullable
    private final lynx.remix.databinding.ChatsSearchUsernameTimedOutBinding timedOutBinding;
    @android.support.annotation.Nullable
    private final lynx.remix.databinding.ChatsSearchUsernameSearchingBinding searchingBinding;
    @android.support.annotation.NonNull
    public final lynx.remix.widget.RobotoTextView recentListHelperTag;
    // variables
    @android.support.annotation.Nullable
    private lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel mModel;

    public ChatsSearchUsernameBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 container, 1 result frame, 2 to 5 the four state bindings, 6 the helper text.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.resultFrame = (android.widget.FrameLayout) bindings[1];
        this.resultFrame.setTag(null);
        this.foundBinding = (lynx.remix.databinding.ChatsSearchUsernameFoundBinding) bindings[2];
        // Each include is registered as a child, so the parent tracks its rebinds.
        setContainedBinding(this.foundBinding);
        this.notFoundBinding = (lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding) bindings[3];
        setContainedBinding(this.notFoundBinding);
        this.timedOutBinding = (lynx.remix.databinding.ChatsSearchUsernameTimedOutBinding) bindings[4];
        setContainedBinding(this.timedOutBinding);
        this.searchingBinding = (lynx.remix.databinding.ChatsSearchUsernameSearchingBinding) bindings[5];
        setContainedBinding(this.searchingBinding);
        this.recentListHelperTag = (lynx.remix.widget.RobotoTextView) bindings[6];
        setRootTag(root);
        // Only schedules the first pass; the children get no model until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces any pending model bit, since 0x2 alone passes the 0x3
                // mask.
                dirtyFlags = 0x2L;
        }
        // All four children are invalidated, so each state view refreshes in the same pass.
        foundBinding.invalidateAll();
        notFoundBinding.invalidateAll();
        timedOutBinding.invalidateAll();
        searchingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each child in include order; the first one with
            // work stops the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (foundBinding.hasPendingBindings()) {
            return true;
        }
        if (notFoundBinding.hasPendingBindings()) {
            return true;
        }
        if (timedOutBinding.hasPendingBindings()) {
            return true;
        }
        if (searchingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the model variable id; any other id changes nothing and returns false.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@android.support.annotation.Nullable lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // A null model is accepted; the next pass then hands null to all four children.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same lifecycle owner as this binding.
        foundBinding.setLifecycleOwner(lifecycleOwner);
        notFoundBinding.setLifecycleOwner(lifecycleOwner);
        timedOutBinding.setLifecycleOwner(lifecycleOwner);
        searchingBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so nothing needs
        // handling here.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during the pass start a new pass instead
            // of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel model = mModel;

        // Either bit forwards the model; e.g. flags 0x2 after invalidateAll give 0x2 & 0x3 = 2, so
        // all four children get it, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.foundBinding.setModel(model);
            this.notFoundBinding.setModel(model);
            this.timedOutBinding.setModel(model);
            this.searchingBinding.setModel(model);
        }
        // Runs each child's pending bindings in include order on every pass, even when this
        // binding had no dirty bits.
        executeBindingsOn(foundBinding);
        executeBindingsOn(notFoundBinding);
        executeBindingsOn(timedOutBinding);
        executeBindingsOn(searchingBinding);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.ChatsSearchUsernameBinding>inflate(inflater, lynx.remix.R.layout.chats_search_username, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(lynx.remix.R.layout.chats_search_username, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, or none, throws.
        if (!"layout/chats_search_username_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new lynx.remix.databinding.ChatsSearchUsernameBinding(bindingComponent, view);
    }

}
