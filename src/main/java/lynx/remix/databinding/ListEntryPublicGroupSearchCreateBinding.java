/*
 * Binds the create-group row to an IPublicGroupSearchingItemViewModel. The root LinearLayout's
 * visibility follows groupNotFound(), the text view shows createGroupText(), and a tap runs
 * onCreateClick. setModel or invalidateAll sets a dirty bit and asks for a rebind. executeBindings
 * then reads and clears the bits under the lock before pushing the three values, and a null model
 * sends null to all three.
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
 * Offers to create the searched hashtag's group when none was found; tapping calls onCreateClick.
 */
public class ListEntryPublicGroupSearchCreateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout createLayout;
    @NonNull
    public final lynx.remix.widget.RobotoTextView createText;
    @Nullable
    private lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel mModel;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full rebind. The all-ones start is replaced with 0x2
     * by the constructor.
     */
    private long mDirtyFlags = -1;

    public ListEntryPublicGroupSearchCreateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root layout and index 1 the text view; no includes or id
        // lookups are used.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.createLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag from each bound view, freeing the tag for other use.
        this.createLayout.setTag(null);
        this.createText = (lynx.remix.widget.RobotoTextView) bindings[1];
        this.createText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which drops a pending 0x1. Since 0x2 alone passes the 0x3
            // test, no update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 20, the id setModel announces, and returns false for any other. A value
        // of the wrong type fails the cast.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel model) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only setModel and invalidateAll can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock lets a setModel during the pass set a new
            // bit for its own rebind.
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so visibility,
            // text and click are all reapplied from the current model.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.createLayout, model != null ? model.groupNotFound() : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createText, model != null ? model.createGroupText() : null);
            // The Runnable holds the model read in this pass, so taps reach that model until a
            // later rebind replaces it.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.createLayout, model != null ? (java.lang.Runnable) model::onCreateClick : null);
        }
    }

    @NonNull
    public static ListEntryPublicGroupSearchCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupSearchCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListEntryPublicGroupSearchCreateBinding>inflate(inflater, lynx.remix.R.layout.list_entry_public_group_search_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListEntryPublicGroupSearchCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupSearchCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and without a parent, then runs bind so the tag is still checked.
        return bind(inflater.inflate(lynx.remix.R.layout.list_entry_public_group_search_create, null, false), bindingComponent);
    }
    @NonNull
    public static ListEntryPublicGroupSearchCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupSearchCreateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root has this tag. Any other view throws with its actual tag in the
        // message.
        if (!"layout/list_entry_public_group_search_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryPublicGroupSearchCreateBinding(bindingComponent, view);
    }
}
