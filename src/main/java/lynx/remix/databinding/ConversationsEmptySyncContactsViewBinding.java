/*
 * Binds an empty-state layout of a description text and a find-friends button to an
 * IEmptyViewViewModel, routing button clicks to the model's onTapped. Changing the model or
 * invalidating sets a dirty bit and requests a rebind. executeBindings takes and clears those bits
 * under the object lock. When a model is present, it aims one reused RunnableImpl at the model and
 * gives it to BindingAdapters.bindAndroidOnClick. Otherwise, it gives null. The static inflate and
 * bind paths all end in the constructor, which maps views and triggers the first bind.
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
import android.widget.Button;
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.conversations.emptyview.IEmptyViewViewModel;
import lynx.remix.widget.RobotoTextView;

public class ConversationsEmptySyncContactsViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    // views
    @NonNull
    public final Button buttonFindFriends;
    /**
     * The FrameLayout root is private, and outside code gets it through getRoot on
     * ViewDataBinding.
     */
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    public final RobotoTextView textviewDescription;
    // variables
    @Nullable
    private IEmptyViewViewModel model;
    // listeners
    @Nullable
    private RunnableImpl clickListener;

    /**
     * Bit 0x1 is a model change and 0x2 an invalidate. With -1 every bit is set, so work is
     * pending from construction.
     */
    private long dirtyFlags = -1;

    static {
        // The description is the only view found by id. The button fills slot 1 and the root fills
        // slot 0 without entries in this table.
        viewIdIndices.put(R.id.textview_description, 2);
    }

    public ConversationsEmptySyncContactsViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndices);
        this.buttonFindFriends = (Button) bindings[1];
        this.buttonFindFriends.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.textviewDescription = (RobotoTextView) bindings[2];
        setRootTag(root);
        // The first bind comes from invalidateAll, so the button always gets a click binding, null
        // if there is no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 20 is ignored and returns false. An object that is not an
        // IEmptyViewViewModel fails on the cast.
        if (20 == variableId) {
            setModel((IEmptyViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, in which case the next bind clears the button's click runnable to null. The
     * actual bind happens later, through requestRebind.
     */
    public void setModel(@Nullable IEmptyViewViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IEmptyViewViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a model set during binding from being
            // wiped. Its bit survives and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IEmptyViewViewModel model = this.model;
        RunnableImpl modelOnTappedT2ViewBindingsNotifyTwoWayAndroidViewOnClickAndroid =
                null;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is
        // prepared when a model exists. A null model skips it entirely, leaving the click value
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                    RunnableImpl listener;
                    if (this.clickListener == null) {
                        listener = new RunnableImpl();
                        this.clickListener = listener;
                    } else {
                        listener = this.clickListener;
                    }
                    // setValue returns the same listener for a non-null model, so this always
                    // holds the shared clickListener here.
                    modelOnTappedT2ViewBindingsNotifyTwoWayAndroidViewOnClickAndroid = listener.setValue(model);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidOnClick(this.buttonFindFriends, modelOnTappedT2ViewBindingsNotifyTwoWayAndroidViewOnClickAndroid);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable{
        @Nullable
        private IEmptyViewViewModel value;

        @Nullable
        public RunnableImpl setValue(@Nullable IEmptyViewViewModel value) {
            this.value = value;
            // A null model yields null, so the button receives no click at all rather than a
            // Runnable with no target.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // The value is not checked for null. run depends on only being bound after setValue
            // received a non-null model.
            value.onTapped();
        }
    }
    @NonNull
    public static ConversationsEmptySyncContactsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConversationsEmptySyncContactsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is handed on so it supplies layout params even when the view is not attached
        // to it.
        return DataBindingUtil.<ConversationsEmptySyncContactsViewBinding>inflate(inflater, R.layout.conversations_empty_sync_contacts_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConversationsEmptySyncContactsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConversationsEmptySyncContactsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, without a parent, and then passed to bind so its tag is
        // still verified.
        return bind(inflater.inflate(R.layout.conversations_empty_sync_contacts_view, null, false), bindingComponent);
    }
    @NonNull
    public static ConversationsEmptySyncContactsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConversationsEmptySyncContactsViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this layout string is accepted. Anything else, null
        // included, throws a RuntimeException before any cast.
        if (!"layout/conversations_empty_sync_contacts_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversationsEmptySyncContactsViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered with the super call, so false is returned and nothing
        // is ever invalidated from here.
        return false;
    }
}
