/*
 * Binds a single KikTextView pill to an interests list item model, showing the model's description
 * and calling its onTapped on click. It differs from the selectable pill in that it binds no
 * selected state. setModel sets bit 1 and requests a rebind. executeBindings clears the flags
 * under the lock, reads the description, and points one reused RunnableImpl at the current model
 * before passing both values to the pill.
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

public class SelectedAnonMatchingInterestPillBinding extends ViewDataBinding {

    /**
     * Needs no include or id tables, because the only bound view is the root in slot 0.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit value 1 marks a model change and bit value 2 a full invalidation; -1 is replaced by 2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private IInterestsListItemViewModel model;
    /**
     * Created on the first bind that has a non-null model and kept for later passes.
     */
    private RunnableImpl mModelOnTappedAndroidViewViewOnClickListener;
    private final KikTextView pillText;

    public SelectedAnonMatchingInterestPillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.pillText = (KikTextView) bindings[0];
        // Clears the tag used during mapping; setRootTag then stores this binding on the root.
        this.pillText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending bit 1, but 2 alone still triggers a full
            // bind.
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
        // Variable id 20 is the only one accepted; other ids return false.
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
        String modelInterestsDescription = null;
        RunnableImpl modelOnTappedAndroidViewViewOnClickListener = null;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them atomically, so a setModel during
            // binding schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IInterestsListItemViewModel model = this.model;
        // Both the description and the listener come from the model only when it is non-null; with
        // a null model they stay null.
        if ((dirtyFlags & 3) != 0 && model != null) {
            modelInterestsDescription = model.interestsDescription();
            if (this.mModelOnTappedAndroidViewViewOnClickListener == null) {
                modelOnTappedAndroidViewViewOnClickListener = new RunnableImpl();
                this.mModelOnTappedAndroidViewViewOnClickListener = modelOnTappedAndroidViewViewOnClickListener;
            } else {
                modelOnTappedAndroidViewViewOnClickListener = this.mModelOnTappedAndroidViewViewOnClickListener;
            }
            // Inside the non-null guard, setValue always returns the cached listener.
            modelOnTappedAndroidViewViewOnClickListener = modelOnTappedAndroidViewViewOnClickListener.setValue(model);
        }
        // With a null model and dirty flags, the pill still receives a null listener and null
        // text.
        if ((dirtyFlags & 3) != 0) {
            // The click listener is bound before the text here.
            BindingAdapters.bindAndroidOnClick(this.pillText, modelOnTappedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.pillText, modelInterestsDescription);
        }
    }

    @NonNull
    public static SelectedAnonMatchingInterestPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectedAnonMatchingInterestPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SelectedAnonMatchingInterestPillBinding) DataBindingUtil.inflate(inflater, R.layout.selected_anon_matching_interest_pill, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectedAnonMatchingInterestPillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectedAnonMatchingInterestPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.selected_anon_matching_interest_pill, null, false), bindingComponent);
    }

    @NonNull
    public static SelectedAnonMatchingInterestPillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectedAnonMatchingInterestPillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag throws.
        if ("layout/selected_anon_matching_interest_pill_0".equals(view.getTag())) {
            return new SelectedAnonMatchingInterestPillBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Click handler holding the current model; run calls that model's onTapped.
     */
    public static class RunnableImpl implements Runnable {
        private IInterestsListItemViewModel value;

        public RunnableImpl setValue(IInterestsListItemViewModel value) {
            this.value = value;
            // Gives back null for a null model, so a listener is never returned that would fail in
            // run.
            return value == null ? null : this;
        }

        public void run() {
            this.value.onTapped();
        }
    }
}
