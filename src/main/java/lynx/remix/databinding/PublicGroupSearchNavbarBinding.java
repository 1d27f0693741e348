/*
 * Binds a navbar layout that includes a back-button layout, exposed as layoutBack. It holds an
 * IConvoStyleViewModel, but no view reads that model. Its work is keeping the included binding in
 * step with it. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to layoutBack. A field-0 change reported by layoutBack sets bit 0x1 in this binding's
 * own flags. The static inflate and bind methods create instances after checking the root view's
 * layout tag.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.R;

public class PublicGroupSearchNavbarBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots. The back-button layout is included under slot 1 (navbarContentContainer),
        // and its binding is stored in slot 2 with the given tag name and layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"kik_back_button"},
            new int[] {2},
            new int[] {lynx.remix.R.layout.kik_back_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // add_button is located by id into slot 3, so its tag is left alone.
        sViewsWithIds.put(R.id.add_button, 3);
    }
    // views
    @Nullable
    public final lynx.remix.databinding.KikBackButtonBinding layoutBack;
    @NonNull
    private final android.widget.LinearLayout navbarContainer;
    @NonNull
    public final android.widget.FrameLayout addButton;
    @NonNull
    private final android.widget.LinearLayout navbarContentContainer;
    // variables
    @Nullable
    private lynx.remix.chat.vm.IConvoStyleViewModel model;

    private long mDirtyFlags = -1;
    public PublicGroupSearchNavbarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 1 reserves one observed local field, id 0, used for layoutBack.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addButton = (android.widget.FrameLayout) bindings[3];
        this.layoutBack = (lynx.remix.databinding.KikBackButtonBinding) bindings[2];
        // Links layoutBack to this binding as its parent, so its changes arrive in onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.layoutBack);
        this.navbarContainer = (android.widget.LinearLayout) bindings[0];
        this.navbarContainer.setTag(null);
        this.navbarContentContainer = (android.widget.LinearLayout) bindings[1];
        this.navbarContentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the back button.
        this.layoutBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding's flags or the child's are set.
        if (layoutBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.IConvoStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBack((lynx.remix.databinding.KikBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBack(lynx.remix.databinding.KikBackButtonBinding LayoutBack, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // the model is not bound to any view, so setting it triggers no rebind
    public void setModel(@Nullable lynx.remix.chat.vm.IConvoStyleViewModel Model) {
        // No view reads the model, so setting it triggers no rebind.
        this.model = Model;
    }
    @Nullable
    public lynx.remix.chat.vm.IConvoStyleViewModel getModel() {
        return model;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        layoutBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are cleared under the lock but select no views here; the only work is running the
        // child's pending bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBack);
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupSearchNavbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupSearchNavbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds this binding.
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.PublicGroupSearchNavbarBinding>inflate(inflater, lynx.remix.R.layout.public_group_search_navbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupSearchNavbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupSearchNavbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.public_group_search_navbar, null, false), bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupSearchNavbarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupSearchNavbarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than the layout's own, including null, throws a RuntimeException.
        if (!"layout/public_group_search_navbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new lynx.remix.databinding.PublicGroupSearchNavbarBinding(bindingComponent, view);
    }
}
