/*
 * Shows the not-found state of a username search: a container whose visibility follows the model's
 * contactNotFound observable and a text view filled with the model's contactNotFoundDescription.
 * It has no includes and no child bindings, so invalidation and pending checks look only at its
 * own dirtyFlags. setModel stores the model, sets bit 0x1 and asks for a rebind. executeBindings
 * takes and clears the bits, then reads both values and applies them. The static helpers inflate
 * the chats_search_username_not_found layout or bind an existing view of it.
 */
package lynx.remix.databinding;

import android.view.View;

public class ChatsSearchUsernameNotFoundBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        // With no includes, mapBindings fills only plain views.
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // The failure icon is found by its resource id and placed in slot 2; nothing binds to it,
        // so its tag is never cleared.
        viewIds.put(lynx.remix.R.id.failed_icon, 2);
    }
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout contactNotFoundContainer;
    @android.support.annotation.NonNull
    public final lynx.remix.widget.EllipsizingTextView contactNotFoundText;
    @android.support.annotation.NonNull
    public final android.widget.ImageView failedIcon;
    // variables
    @android.support.annotation.Nullable
    private lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel mModel;

    public ChatsSearchUsernameNotFoundBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 container, 1 description text, 2 failure icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.contactNotFoundContainer = (android.widget.LinearLayout) bindings[0];
        this.contactNotFoundContainer.setTag(null);
        this.contactNotFoundText = (lynx.remix.widget.EllipsizingTextView) bindings[1];
        this.contactNotFoundText.setTag(null);
        this.failedIcon = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        // Only schedules the first pass; the views show nothing from the model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces any pending model bit, since 0x2 alone passes the 0x3
                // mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no children, pending work means only an unconsumed bit here.
            if (dirtyFlags != 0) {
                return true;
            }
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
        // A null model is accepted; the next pass then binds null visibility and null text.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel getModel() {
        return mModel;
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
        java.lang.CharSequence modelContactNotFoundDescription = null;
        rx.Observable<java.lang.Boolean> modelContactNotFound = null;
        lynx.remix.chat.vm.chats.search.IUsernameSearchResultViewModel model = mModel;

        // The description is a plain CharSequence read only in a dirty pass, so the text changes
        // only after setModel or invalidateAll, not on its own.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.contactNotFoundDescription
                    modelContactNotFoundDescription = model.contactNotFoundDescription();
                    // read model.contactNotFound
                    modelContactNotFound = model.contactNotFound();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The container's visibility is tied to the contactNotFound observable, or to null
            // when there is no model.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.contactNotFoundContainer, modelContactNotFound);
            // The platform text adapter leaves the text view alone when the new text has the same
            // contents as the current text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactNotFoundText, modelContactNotFoundDescription);
        }
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding>inflate(inflater, lynx.remix.R.layout.chats_search_username_not_found, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(lynx.remix.R.layout.chats_search_username_not_found, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, or none, throws.
        if (!"layout/chats_search_username_not_found_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding(bindingComponent, view);
    }

}
