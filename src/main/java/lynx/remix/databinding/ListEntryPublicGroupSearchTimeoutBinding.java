/*
 * Binds the "search timed out" row of the public group search list to an
 * IPublicGroupSearchingItemViewModel. The row's visibility follows the model's searchTimedOut
 * observable, and a tap on the row calls the model's onTimeoutClick. setModel and invalidateAll
 * mark dirtyFlags and request a rebind. executeBindings clears the flags, reads the observable and
 * points a reused RunnableImpl at the model, then hands both to BindingAdapters. The static
 * inflate and bind methods create instances through the constructor, which queues the first full
 * bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel;
import lynx.remix.widget.EllipsizingTextView;

import rx.Observable;

public class ListEntryPublicGroupSearchTimeoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Both children are found by id, in slots 1 and 2; neither has a bound expression.
        viewIdMap.put(R.id.retry_icon, 1);
        viewIdMap.put(R.id.search_timed_out_text, 2);
    }

    /**
     * Unlike the other view fields this one is private, so outside code reaches the row only
     * through the binding's root view.
     */
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    public final ImageView retryIcon;
    @NonNull
    public final EllipsizingTextView searchTimedOutText;
    @Nullable
    private IPublicGroupSearchingItemViewModel model;
    /**
     * Bit 0x1 records a model change and bit 0x2 a full invalidation; the constructor's
     * invalidateAll call replaces the starting -1 with 0x2.
     */
    private long dirtyFlags = -1;
    /**
     * Created on the first bind that has a model and reused afterwards, so changing models only
     * repoints it.
     */
    private ListEntryPublicGroupSearchTimeoutBinding.RunnableImpl clickRunnable;

    public ListEntryPublicGroupSearchTimeoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root row at 0 and the two children from viewIdMap at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.retryIcon = (ImageView) bindings[1];
        // The children were located by id, so only the root has its binding tag cleared.
        this.searchTimedOutText = (EllipsizingTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1 bit, which is harmless because executeBindings
            // tests both bits with one mask.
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
            // Set under the lock used by executeBindings, so a model set during a bind keeps its
            // bit and triggers another pass.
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
            // 0x3 is nonzero, so the click handler and visibility are reapplied and the field ends
            // at 0.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IPublicGroupSearchingItemViewModel Model = this.model;
        Observable<Boolean> modelSearchTimedOut = null;
        ListEntryPublicGroupSearchTimeoutBinding.RunnableImpl modelClickRunnable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both the visibility observable and the click runnable stay null,
            // and both are still passed to the adapters below.
            if (Model != null) {
                // read model.searchTimedOut
                modelSearchTimedOut = Model.searchTimedOut();

                if (this.clickRunnable == null) {
                    this.clickRunnable = new ListEntryPublicGroupSearchTimeoutBinding.RunnableImpl();
                }
                // Model is non-null here, so setValue returns the shared runnable rather than
                // null.
                modelClickRunnable = this.clickRunnable.setValue(Model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same view carries both the click handler and the visibility.
            BindingAdapters.bindAndroidOnClick(this.rootContainer, modelClickRunnable);
            BindingAdapters.bindAndroidVisibility(this.rootContainer, modelSearchTimedOut);
        }
    }

    @NonNull
    public static ListEntryPublicGroupSearchTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil; the cast relies on this layout
        // being bound by this class.
        return (ListEntryPublicGroupSearchTimeoutBinding) DataBindingUtil.inflate(inflater, R.layout.list_entry_public_group_search_timeout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListEntryPublicGroupSearchTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind so the layout tag is verified.
        return bind(inflater.inflate(R.layout.list_entry_public_group_search_timeout, null, false), bindingComponent);
    }

    @NonNull
    public static ListEntryPublicGroupSearchTimeoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchTimeoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout is rejected, and its actual tag is reported in the
        // exception.
        if (!"layout/list_entry_public_group_search_timeout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryPublicGroupSearchTimeoutBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super gets 0), so false is always returned.
        return false;
    }

    /**
     * Wraps the model's timeout click handler as a Runnable for the click adapter.
     */
    public static class RunnableImpl implements Runnable {
        private IPublicGroupSearchingItemViewModel value;
        public RunnableImpl setValue(IPublicGroupSearchingItemViewModel value) {
            this.value = value;
            // A null model yields a null handler, so the adapter receives no runnable instead of
            // one bound to nothing.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls whichever model the latest setValue stored, so a reused instance always acts
            // on the currently bound model.
            value.onTimeoutClick();
        }
    }
}
