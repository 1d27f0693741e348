/*
 * Shows the found-contact state of a username search: a FrameLayout whose visibility follows the
 * model's contactFound observable, and which holds an included chats_search_individual row given
 * the same model. setModel stores the model and sets a dirty bit under a lock. executeBindings
 * takes and clears the bits, reads contactFound, forwards the model to the child and binds
 * visibility, then runs the child's bindings. The static helpers inflate the
 * chats_search_username_found layout or bind an existing view of it.
 */
package lynx.remix.databinding;

import android.view.View;

public class ChatsSearchUsernameFoundBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts =
                new android.databinding.ViewDataBinding.IncludedLayouts(2);
        // The root frame at index 0 includes the individual row, whose binding goes into slot 1 of
        // a two-slot array.
        includedLayouts.setIncludes(0,
                new String[] {"chats_search_individual"},
                new int[] {1},
                new int[] {lynx.remix.R.layout.chats_search_individual});
        // No views are found by resource id; the frame and the include are reached through binding
        // tags.
        viewIds = null;
    }
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long dirtyFlags = -1;
    @android.support.annotation.Nullable
    private final lynx.remix.databinding.ChatsSearchIndividualBinding individualBinding;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout foundLayout;
    // variables
    @android.support.annotation.Nullable
    private lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel mModel;

    public ChatsSearchUsernameFoundBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        // Slot 1 is read before slot 0; the order does not matter because mapBindings has already
        // filled both.
        this.individualBinding = (lynx.remix.databinding.ChatsSearchIndividualBinding) bindings[1];
        setContainedBinding(this.individualBinding);
        this.foundLayout = (android.widget.FrameLayout) bindings[0];
        this.foundLayout.setTag(null);
        setRootTag(root);
        // Only schedules the first pass; the frame's visibility is not bound until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces any pending model bit, since 0x2 alone passes the 0x3
                // mask.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the individual row refreshes in the same pass.
        individualBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then the individual row's.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (individualBinding.hasPendingBindings()) {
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
        // A null model is accepted; the frame's visibility and the child then get null on the next
        // pass.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the individual row the same lifecycle owner.
        individualBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing needs handling here.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during the pass start another pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        rx.Observable<java.lang.Boolean> modelContactFound = null;
        lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel model = mModel;

        // 0x3 matches a model change or a full rebind; only then is contactFound read, and with no
        // model it stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.contactFound
                    modelContactFound = model.contactFound();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The child gets the same search result model, so the row it shows comes from this
            // result.
            this.individualBinding.setModel(model);
            // The frame's visibility is tied to the contactFound observable, or to null when there
            // is no model.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.foundLayout, modelContactFound);
        }
        // The child's pending bindings run after the frame is bound, in the same pass.
        executeBindingsOn(individualBinding);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameFoundBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameFoundBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.ChatsSearchUsernameFoundBinding>inflate(inflater, lynx.remix.R.layout.chats_search_username_found, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameFoundBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameFoundBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(lynx.remix.R.layout.chats_search_username_found, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameFoundBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameFoundBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, or none, throws.
        if (!"layout/chats_search_username_found_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new lynx.remix.databinding.ChatsSearchUsernameFoundBinding(bindingComponent, view);
    }

}
