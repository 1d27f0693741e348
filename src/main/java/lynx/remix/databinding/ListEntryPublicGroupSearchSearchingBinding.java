/*
 * Binds the "searching" row of the public group search list to an
 * IPublicGroupSearchingItemViewModel, showing or hiding the whole row according to the model's
 * searching observable. The progress bar and the text view are located by id and exposed as
 * fields, but no model value is applied to them here. setModel and invalidateAll set bits in
 * dirtyFlags and request a rebind; executeBindings clears the bits and applies the visibility.
 * Instances come from the static inflate and bind methods, which end in the constructor.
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
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel;
import lynx.remix.widget.EllipsizingTextView;

import rx.Observable;

public class ListEntryPublicGroupSearchSearchingBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Neither child has a bound expression, so both are found by id and placed in slots 1 and
        // 2, after the root container at 0.
        viewIdMap.put(R.id.progress_bar, 1);
        viewIdMap.put(R.id.search_text, 2);
    }

    /**
     * Typed as a plain View, so callers get only the View API through this field.
     */
    @Nullable
    public final View progressBar;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final EllipsizingTextView searchText;
    @Nullable
    private IPublicGroupSearchingItemViewModel model;
    /**
     * Bit 0x1 records a model change and bit 0x2 a full invalidation; the constructor's
     * invalidateAll call replaces the starting -1 with 0x2.
     */
    private long dirtyFlags = -1;

    public ListEntryPublicGroupSearchSearchingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        // Slots 1 and 2 were filled by id through viewIdMap, so unlike the root they get no
        // setTag(null).
        this.progressBar = (View) bindings[1];
        this.searchContainer = (LinearLayout) bindings[0];
        this.searchContainer.setTag(null);
        this.searchText = (EllipsizingTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops a pending 0x1 bit, but the 0x3 mask below treats
            // both bits the same.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is handled; any other id leaves the binding unchanged and returns
        // false.
        if (20 == variableId) {
            setModel((IPublicGroupSearchingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IPublicGroupSearchingItemViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // Set under the lock used by executeBindings, so a model assigned during a bind keeps
            // its bit and causes another pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IPublicGroupSearchingItemViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear together. Example: after invalidateAll the flags are 0x2, and 0x2
            // & 0x3 is nonzero, so visibility is reapplied and the field ends at 0.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IPublicGroupSearchingItemViewModel Model = this.model;
        Observable<Boolean> modelSearching = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the observable null, and that null is still passed to the
            // visibility adapter below.
            if (Model != null) {
                // read model.searching
                modelSearching = Model.searching();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the root container is bound; the progress bar and the text view inherit its
            // visibility as its children.
            BindingAdapters. bindAndroidVisibility(this.searchContainer, modelSearching);
        }
    }

    @NonNull
    public static ListEntryPublicGroupSearchSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil; the cast relies on this layout
        // being bound by this class.
        return (ListEntryPublicGroupSearchSearchingBinding) DataBindingUtil.inflate(inflater, R.layout.list_entry_public_group_search_searching, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListEntryPublicGroupSearchSearchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.list_entry_public_group_search_searching, null, false), bindingComponent);
    }

    @NonNull
    public static ListEntryPublicGroupSearchSearchingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchSearchingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout fails here, and its actual tag appears in the exception
        // message.
        if (!"layout/list_entry_public_group_search_searching_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryPublicGroupSearchSearchingBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so there is nothing to track and
        // false is returned.
        return false;
    }
}
