/*
 * Binds a dialog layout whose only view, the root RadioButtonDialogRecycler, to an
 * IDialogRadioViewModel. setModel or invalidateAll marks mDirtyFlags and requests a rebind.
 * executeBindings clears the flags and hands the whole model, null included, to the
 * BindingAdapters recycler helper, which decides what the list shows. No listeners are held, and
 * the static inflate and bind methods create the binding after checking the root tag.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogSingleSelectRadioBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final lynx.remix.widget.RadioButtonDialogRecycler recycler;
    // variables
    @Nullable
    private lynx.remix.chat.vm.IDialogRadioViewModel model;
    // 0x1: model changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public DialogSingleSelectRadioBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one view is mapped, the root at index 0, so the recycler is itself the layout root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray);
        this.recycler = (lynx.remix.widget.RadioButtonDialogRecycler) bindings[0];
        this.recycler.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which hands the recycler helper a null model until setModel is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the flags to 0x2 outright; because executeBindings tests 0x1 and 0x2
                // together, a pending model change is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is handled; anything else returns false and leaves the model unchanged. A
        // wrongly typed object makes the cast throw.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.IDialogRadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.IDialogRadioViewModel Model) {
        // The model is assigned before the dirty bit is set, so the rebind requested below reads
        // it.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.IDialogRadioViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setModel or invalidateAll lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock means a model set after this point triggers a later pass
        // instead of being skipped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IDialogRadioViewModel model = this.model;

        // Example: flags are 0x2 after construction and 0x3 after setModel; either way the 0x3
        // mask is nonzero, and the recycler receives the current model.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.recycler, model);
        }
    }

    @NonNull
    public static DialogSingleSelectRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogSingleSelectRadioBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSingleSelectRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogSingleSelectRadioBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, lynx.remix.R.layout.dialog_single_select_radio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSingleSelectRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogSingleSelectRadioBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSingleSelectRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(lynx.remix.R.layout.dialog_single_select_radio, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSingleSelectRadioBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSingleSelectRadioBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without exactly this root tag is rejected with its actual tag in the message.
        if (!"layout/dialog_single_select_radio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSingleSelectRadioBinding(bindingComponent, view);
    }
}
