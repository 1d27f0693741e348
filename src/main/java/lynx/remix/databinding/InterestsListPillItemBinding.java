/*
 * Binds one interest pill to its item model: the text view shows the interest's description, its
 * selected state follows the model, and a tap calls the model's onTapped. Setting the model or
 * invalidating only marks flags and requests a rebind, and executeBindings later applies all three
 * values to the single view together.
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
 * One selected interest shown as a pill: its text, tapped to remove it.
 */
public class InterestsListPillItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    public final lynx.remix.widget.KikTextView pillText;
    @Nullable
    private lynx.remix.chat.vm.IInterestsListItemViewModel mModel;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidate; the initial -1 is overwritten by
     * the constructor.
     */
    private long mDirtyFlags = -1;

    public InterestsListPillItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One tagged view, the pill text at slot 0, which is also the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.pillText = (lynx.remix.widget.KikTextView) bindings[0];
        // The binding tag is cleared once the view is found.
        this.pillText.setTag(null);
        setRootTag(root);
        // Queues the first pass, which binds a null model until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: a pending 0x1 is dropped, harmlessly, since either bit
            // triggers the same full rebind.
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
        // Any id other than 20 is refused with false.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.IInterestsListItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.IInterestsListItemViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Example: 0x2 from the constructor OR 0x1 gives 0x3; executeBindings then sees a
            // nonzero result under the 0x3 mask and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.IInterestsListItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a change made mid-pass set a new bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        // A single read of the field keeps the text, the selection and the click handler tied to
        // one model.
        lynx.remix.chat.vm.IInterestsListItemViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the text is set to null rather than left unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pillText, model != null ? model.interestsDescription() : null);
            com.fenterex.util.BindingAdapters.bindSelected(this.pillText, model != null ? model.isSelected() : null);
            // The click handler is a fresh reference to the current model's onTapped, or null when
            // there is no model.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.pillText, model != null ? (java.lang.Runnable) model::onTapped : null);
        }
    }

    @NonNull
    public static InterestsListPillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InterestsListPillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InterestsListPillItemBinding>inflate(inflater, lynx.remix.R.layout.interests_list_pill_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InterestsListPillItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InterestsListPillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates through bind.
        return bind(inflater.inflate(lynx.remix.R.layout.interests_list_pill_item, null, false), bindingComponent);
    }
    @NonNull
    public static InterestsListPillItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InterestsListPillItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; otherwise a RuntimeException names the
        // tag it found.
        if (!"layout/interests_list_pill_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InterestsListPillItemBinding(bindingComponent, view);
    }
}
