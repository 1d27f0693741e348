/*
 * Binds an empty-state layout of a description text and a button to an IEmptyViewViewModel, so
 * that clicking the button calls the model's onTapped. setModel and invalidateAll set dirty bits
 * and request a rebind. executeBindings reads and clears the bits under the object lock. On a bind
 * with a model, it points a single reused RunnableImpl at that model and passes it to
 * BindingAdapters.bindAndroidOnClick. With no model, it passes null. All static inflate and bind
 * methods end in the constructor, which maps the views and forces the first bind.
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

public class ConversationsEmptyPublicGroupsViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    // views
    @NonNull
    public final Button buttonFindGroup;
    /**
     * The root FrameLayout stays private, and callers reach it through getRoot from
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
     * 0x1 marks a model change and 0x2 an invalidate. -1 sets every bit, so the binding reports
     * pending work from the start.
     */
    private long dirtyFlags = -1;

    static {
        // Only the description is looked up by id. The button at slot 1 and the root at slot 0 are
        // placed by mapBindings without entries here.
        viewIdIndices.put(R.id.textview_description, 2);
    }

    public ConversationsEmptyPublicGroupsViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndices);
        this.buttonFindGroup = (Button) bindings[1];
        this.buttonFindGroup.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.textviewDescription = (RobotoTextView) bindings[2];
        setRootTag(root);
        // The first bind runs through invalidateAll, so the button gets its click binding,
        // possibly null, even if no model is ever set.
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
        // 20 is the only accepted variable id, and other ids return false. A value of the wrong
        // type fails on the cast to IEmptyViewViewModel.
        if (20 == variableId) {
            setModel((IEmptyViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed, and the next bind then passes a null click runnable to the button. The
     * rebind is scheduled rather than done here.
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
            // Copying and resetting inside the lock means a setModel during binding sets a new bit
            // for the next pass instead of being cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IEmptyViewViewModel model = this.model;
        RunnableImpl modelOnTappedT2ViewBindingsNotifyTwoWayAndroidViewOnClickAndroid =
                null;
        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // prepared. If the model is null, the listener is neither created nor updated, and null
        // reaches bindAndroidOnClick.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                    RunnableImpl listener;
                    if (this.clickListener == null) {
                        listener = new RunnableImpl();
                        this.clickListener = listener;
                    } else {
                        listener = this.clickListener;
                    }
                    // For a non-null model, setValue returns the listener itself, so this variable
                    // ends up holding the shared clickListener.
                    modelOnTappedT2ViewBindingsNotifyTwoWayAndroidViewOnClickAndroid = listener.setValue(model);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidOnClick(this.buttonFindGroup, modelOnTappedT2ViewBindingsNotifyTwoWayAndroidViewOnClickAndroid);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable{
        @Nullable
        private IEmptyViewViewModel value;

        @Nullable
        public RunnableImpl setValue(@Nullable IEmptyViewViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller bind no click at all instead of a
            // Runnable with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // There is no null check here. run relies on having been handed out only after
            // setValue stored a non-null model.
            value.onTapped();
        }
    }
    @NonNull
    public static ConversationsEmptyPublicGroupsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConversationsEmptyPublicGroupsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is passed through so its layout params apply even when attachToRoot is false.
        return DataBindingUtil.<ConversationsEmptyPublicGroupsViewBinding>inflate(inflater, R.layout.conversations_empty_public_groups_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConversationsEmptyPublicGroupsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConversationsEmptyPublicGroupsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and left detached, then passed to bind so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.conversations_empty_public_groups_view, null, false), bindingComponent);
    }
    @NonNull
    public static ConversationsEmptyPublicGroupsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConversationsEmptyPublicGroupsViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other view, including one with a null
        // tag, throws before the constructor casts anything.
        if (!"layout/conversations_empty_public_groups_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversationsEmptyPublicGroupsViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observed fields, so there is never a field change to act
        // on.
        return false;
    }
}
