/*
 * Binds the "not found" row of the public group search list to an
 * IPublicGroupSearchingItemViewModel. The container's visibility follows the model's groupBanned
 * observable, and the text view shows the model's notFoundText string. setModel and invalidateAll
 * record what changed in dirtyFlags and request a rebind. executeBindings snapshots and clears
 * those flags, reads both values from the model and applies them. The static inflate and bind
 * methods create the binding after checking the root's layout tag, and the constructor queues the
 * first full bind.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel;
import lynx.remix.widget.EllipsizingTextView;

import rx.Observable;

public class ListEntryPublicGroupSearchNotFoundBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // failed_icon has no bound expression, so it is found by id and placed in slot 2, after
        // the root at 0 and the text view at 1.
        viewIdMap.put(R.id.failed_icon, 2);
    }

    @NonNull
    public final LinearLayout contactNotFoundContainer;
    @NonNull
    public final EllipsizingTextView contactNotFoundText;
    @NonNull
    public final ImageView failedIcon;
    @Nullable
    private IPublicGroupSearchingItemViewModel model;
    /**
     * Bit 0x1 records a model change and bit 0x2 a full invalidation; the constructor's
     * invalidateAll call overwrites the starting -1 with 0x2.
     */
    private long dirtyFlags = -1;

    public ListEntryPublicGroupSearchNotFoundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the text view and the failed icon; these indices must stay in
        // step with the layout and with viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.contactNotFoundContainer = (LinearLayout) bindings[0];
        this.contactNotFoundContainer.setTag(null);
        this.contactNotFoundText = (EllipsizingTextView) bindings[1];
        this.contactNotFoundText.setTag(null);
        // No setTag(null) here, because this view was located by id through viewIdMap rather than
        // by a binding tag.
        this.failedIcon = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending 0x1 bit, which is harmless because both bits fall
            // under the 0x3 mask in executeBindings.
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
        // Only variable id 20 is handled; for any other id nothing changes and false tells the
        // caller the variable was not taken.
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
            // Set under the lock that executeBindings uses to snapshot and clear, so a model set
            // mid-bind leaves the bit set for another pass.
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
            // Snapshot and clear together. Example: after setModel the flags are 0x1, and 0x1 &
            // 0x3 is nonzero, so both views are updated and the field ends at 0.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IPublicGroupSearchingItemViewModel Model = this.model;
        String modelNotFoundText = null;
        Observable<Boolean> modelGroupBanned = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the text stays null and the visibility observable stays null, and
            // both are still passed to the setters below.
            if (Model != null) {
                // read model.notFoundText
                modelNotFoundText = Model.notFoundText();
                // read model.groupBanned
                modelGroupBanned = Model.groupBanned();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is a plain String applied once per bind through the platform adapter, while
            // visibility is an Observable handed to BindingAdapters.
            BindingAdapters.bindAndroidVisibility(this.contactNotFoundContainer, modelGroupBanned);
            TextViewBindingAdapter.setText(this.contactNotFoundText, modelNotFoundText);
        }
    }

    @NonNull
    public static ListEntryPublicGroupSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil; the cast relies on this layout
        // being bound by this class.
        return (ListEntryPublicGroupSearchNotFoundBinding) DataBindingUtil.inflate(inflater, R.layout.list_entry_public_group_search_not_found, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListEntryPublicGroupSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then routes through bind so the layout tag is
        // verified.
        return bind(inflater.inflate(R.layout.list_entry_public_group_search_not_found, null, false), bindingComponent);
    }

    @NonNull
    public static ListEntryPublicGroupSearchNotFoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchNotFoundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout is rejected here, and its actual tag is reported in the
        // exception.
        if (!"layout/list_entry_public_group_search_not_found_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryPublicGroupSearchNotFoundBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super gets 0), so false is always returned.
        return false;
    }
}
