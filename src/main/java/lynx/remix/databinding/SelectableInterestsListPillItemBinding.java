/*
 * Binds a single KikTextView pill to an interests list item model, supplying its text, its
 * selected state and a click that calls the model's onTapped. setModel sets bit 1 and requests a
 * rebind. executeBindings reads and clears the dirty flags under the lock, takes the description
 * and the isSelected Observable from the model, and reuses one RunnableImpl across passes,
 * pointing it at the current model. When the model is null, the three values stay null and are
 * still passed to the adapters.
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

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.IInterestsListItemViewModel;
import lynx.remix.widget.KikTextView;

import rx.Observable;

public class SelectableInterestsListPillItemBinding extends ViewDataBinding {

    /**
     * Neither includes nor an id table are needed, because the only bound view is the root in slot
     * 0.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit value 1 means model changed and bit value 2 means full invalidation; both fall inside
     * the mask of 3 used in executeBindings.
     */
    private long mDirtyFlags = -1L;
    private IInterestsListItemViewModel model;
    /**
     * A single click listener is created lazily on the first bind that has a model, then reused on
     * later passes.
     */
    private RunnableImpl mModelOnTappedAndroidViewViewOnClickListener;
    @NonNull
    private final KikTextView pillText;

    public SelectableInterestsListPillItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps the view tree into a single slot that holds the root pill.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.pillText = (KikTextView) bindings[0];
        this.pillText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it, which replaces any pending bit 1; 2 still passes
            // the mask of 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 20 is the only one accepted; any other id returns false.
        if (20 == variableId) {
            setModel((IInterestsListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IInterestsListItemViewModel model) {
        this.model = model;
        synchronized (this) {
            // OR-ing keeps bit 2 if a full invalidation is already pending.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IInterestsListItemViewModel getModel() {
        return this.model;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        Observable<Boolean> modelAndroidViewViewIsSelectedBoolean = null;
        String modelInterestsDescription = null;
        RunnableImpl modelOnTappedAndroidViewViewOnClickListener = null;
        synchronized (this) {
            // Reading and clearing the flags together under the lock keeps any change made during
            // this pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IInterestsListItemViewModel model = this.model;
        // The model is queried only when something is dirty and the model is non-null; otherwise
        // the three locals stay null.
        if ((dirtyFlags & 3) != 0 && model != null) {
            modelInterestsDescription = model.interestsDescription();
            modelAndroidViewViewIsSelectedBoolean = model.isSelected();
            // Reuses the cached listener instead of allocating a new one each time the model
            // changes.
            if (this.mModelOnTappedAndroidViewViewOnClickListener == null) {
                modelOnTappedAndroidViewViewOnClickListener = new RunnableImpl();
                this.mModelOnTappedAndroidViewViewOnClickListener = modelOnTappedAndroidViewViewOnClickListener;
            } else {
                modelOnTappedAndroidViewViewOnClickListener = this.mModelOnTappedAndroidViewViewOnClickListener;
            }
            // Because model is non-null inside this guard, setValue here always returns the same
            // listener.
            modelOnTappedAndroidViewViewOnClickListener = modelOnTappedAndroidViewViewOnClickListener.setValue(model);
        }
        // This second check has no null guard, so a dirty pass with a null model sends null text,
        // a null listener and a null Observable to the pill.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.pillText, modelInterestsDescription);
            BindingAdapters.bindAndroidOnClick(this.pillText, modelOnTappedAndroidViewViewOnClickListener);
            BindingAdapters.bindSelected(this.pillText, modelAndroidViewViewIsSelectedBoolean);
        }
    }

    @NonNull
    public static SelectableInterestsListPillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectableInterestsListPillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SelectableInterestsListPillItemBinding) DataBindingUtil.inflate(inflater, R.layout.selectable_interests_list_pill_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectableInterestsListPillItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectableInterestsListPillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.selectable_interests_list_pill_item, null, false), bindingComponent);
    }

    @NonNull
    public static SelectableInterestsListPillItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectableInterestsListPillItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/selectable_interests_list_pill_item_0".equals(view.getTag())) {
            return new SelectableInterestsListPillItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Click handler holding the current model; run forwards the tap to that model's onTapped.
     */
    public static class RunnableImpl implements Runnable {
        private IInterestsListItemViewModel value;

        public RunnableImpl setValue(IInterestsListItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller receives no listener rather than one
            // whose run would dereference null.
            return value == null ? null : this;
        }

        public void run() {
            this.value.onTapped();
        }
    }
}
