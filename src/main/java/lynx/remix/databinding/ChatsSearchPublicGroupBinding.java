/*
 * Binds one public-group search result row to an IChatsSearchResultViewModel, with an included
 * divider layout below it. The constructor maps the views and the divider, and setModel stores the
 * model, marks it dirty and asks for a rebind. executeBindings later reads the model's image,
 * display name and username observables and its click action into the views. A dirtyFlags word,
 * guarded by synchronizing on the binding, is shared between the methods that mark work and
 * executeBindings, which consumes it. The divider is a child binding: invalidation, pending
 * checks, lifecycle owner and model are all forwarded to it, and its bindings run at the end of
 * each pass.
 */
package lynx.remix.databinding;

import android.view.View;

public class ChatsSearchPublicGroupBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the single include: the view at binding index 0 includes chats_search_divider,
     * whose binding goes into slot 5 of the six-slot array that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts =
                new android.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
                new String[] {"chats_search_divider"},
                new int[] {5},
                new int[] {lynx.remix.R.layout.chats_search_divider});
        // With a null id map, mapBindings finds views only through their binding tags and the
        // include, not by resource id.
        viewIds = null;
    }
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.Nullable
    private final lynx.remix.databinding.ChatsSearchDividerBinding dividerBinding;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout groupLayout;
    @android.support.annotation.NonNull
    private final lynx.remix.widget.CircleCroppedImageView avatarImage;
    @android.support.annotation.NonNull
    private final lynx.remix.widget.RobotoTextView displayNameText;
    @android.support.annotation.NonNull
    private final lynx.remix.widget.RobotoTextView usernameText;
    // variables
    @android.support.annotation.Nullable
    private lynx.remix.chat.vm.chats.search.IChatsSearchResultViewModel mModel;
    /**
     * Click adapter cached across passes, so binding a new model only re-targets this one Runnable
     * instead of allocating another.
     */
    private lynx.remix.databinding.ChatsSearchPublicGroupBinding.RunnableImpl modelOnItemClickJavaLangObjectNullableLxLangObjectNullableAndroidViewViewOnClickListener;

    public ChatsSearchPublicGroupBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Slot indices match the casts below: 0 container, 1 clickable group row, 2 avatar, 3
        // display name, 4 username, 5 divider binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's binding tag once it is mapped; setRootTag then puts this binding's
        // tag back on the root.
        this.container.setTag(null);
        this.dividerBinding = (lynx.remix.databinding.ChatsSearchDividerBinding) bindings[5];
        // Registers the divider as a child, so rebinds and pending state are tied to this binding.
        setContainedBinding(this.dividerBinding);
        this.groupLayout = (android.widget.LinearLayout) bindings[1];
        this.groupLayout.setTag(null);
        this.avatarImage = (lynx.remix.widget.CircleCroppedImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.displayNameText = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.displayNameText.setTag(null);
        this.usernameText = (lynx.remix.widget.RobotoTextView) bindings[4];
        this.usernameText.setTag(null);
        setRootTag(root);
        // Only schedules the first pass; views show no model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x2 alone already passes the 0x3 mask in executeBindings, so a
                // pending 0x1 adds nothing.
                dirtyFlags = 0x2L;
        }
        // Child invalidated as well, so the divider refreshes in the same pass.
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left unconsumed means executeBindings still has work; otherwise the divider
            // is asked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the model variable id shared by these bindings; any other id changes nothing and
        // returns false.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.search.IChatsSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@android.support.annotation.Nullable lynx.remix.chat.vm.chats.search.IChatsSearchResultViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, e.g. 0x2 | 0x1 = 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // A null model is accepted; the next pass then hands null to every adapter and to the
        // divider.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public lynx.remix.chat.vm.chats.search.IChatsSearchResultViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the divider bound to the same lifecycle owner as this row.
        dividerBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Adapts a view model to Runnable: run calls onItemClick on the value last passed to setValue.
     */
    public static class RunnableImpl implements java.lang.Runnable {
        private lynx.remix.chat.vm.chats.search.IChatsSearchResultViewModel value;
        @Override
        public void run() {
            value.onItemClick();
        }
        public lynx.remix.databinding.ChatsSearchPublicGroupBinding.RunnableImpl setValue(lynx.remix.chat.vm.chats.search.IChatsSearchResultViewModel value) {
            this.value = value;
            // Returning null for a null model makes the row's click binding get null rather than a
            // Runnable whose run would throw.
            return value == null ? null : this;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: bits set by setModel during the pass survive and trigger
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        rx.Observable<java.lang.String> modelUsername = null;
        lynx.remix.databinding.ChatsSearchPublicGroupBinding.RunnableImpl modelOnItemClickJavaLangObjectNullableLxLangObjectNullable = null;
        rx.Observable<kik.core.interfaces.IImageRequester<android.graphics.Bitmap>> modelSrcRequest = null;
        rx.Observable<java.lang.String> modelDisplayName = null;
        lynx.remix.chat.vm.chats.search.IChatsSearchResultViewModel model = mModel;

        // 0x3 matches a model change or a full rebind; after setModel the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all four locals stay null.
                if (model != null) {
                    // read model.image
                    modelSrcRequest = model.image();
                    // read model.displayName
                    modelDisplayName = model.displayName();
                    // read model.username
                    modelUsername = model.username();
                    // read model::onItemClick
                    modelOnItemClickJavaLangObjectNullableLxLangObjectNullable = (((modelOnItemClickJavaLangObjectNullableLxLangObjectNullableAndroidViewViewOnClickListener == null) ? (modelOnItemClickJavaLangObjectNullableLxLangObjectNullableAndroidViewViewOnClickListener = new lynx.remix.databinding.ChatsSearchPublicGroupBinding.RunnableImpl()) : modelOnItemClickJavaLangObjectNullableLxLangObjectNullableAndroidViewViewOnClickListener).setValue(model));
                }
        }
        // Same mask as above, so a dirty pass always pushes the locals to the views, nulls
        // included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.dividerBinding.setModel(model);
            // The click adapter gets the cached Runnable, or null when there is no model.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.groupLayout, modelOnItemClickJavaLangObjectNullableLxLangObjectNullable);
            com.fenterex.util.BindingAdapters.bindAndroidSrcBitmapRequest(this.avatarImage, modelSrcRequest);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.displayNameText, modelDisplayName, false);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.usernameText, modelUsername, false);
        }
        // The divider's pending bindings run last, inside this same pass.
        executeBindingsOn(dividerBinding);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchPublicGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchPublicGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.ChatsSearchPublicGroupBinding>inflate(inflater, lynx.remix.R.layout.chats_search_public_group, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchPublicGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchPublicGroupBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(lynx.remix.R.layout.chats_search_public_group, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchPublicGroupBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static lynx.remix.databinding.ChatsSearchPublicGroupBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a missing or different tag throws, since
        // getTag returning null fails equals.
        if (!"layout/chats_search_public_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new lynx.remix.databinding.ChatsSearchPublicGroupBinding(bindingComponent, view);
    }

}
