/*
 * Binds an IMessageTippingButtonViewModel to a tip button container with two icons. Only the
 * container is bound: clicks on it call the model's disabledButtonTapped, and its visibility
 * follows the inverse of getEnableKPlusButton. setModel or invalidateAll mark the binding dirty,
 * and executeBindings clears the mask and applies both bindings in one pass.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.chat.vm.messagetipping.IMessageTippingButtonViewModel;

import rx.Observable;

@SuppressWarnings("unchecked")
public class KinMessageTipButtonDisabledBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two icons are found by resource id and placed at indices 1 and 2 of the bindings
        // array; the container is the root at index 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lynx.remix.R.id.kin_icon, 1);
        sViewsWithIds.put(lynx.remix.R.id.plus_icon, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView kinIcon;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView plusIcon;
    // variables
    @Nullable
    private IMessageTippingButtonViewModel model;

    // listeners
    private RunnableImpl disabledTapRunnable;

    /**
     * Bit 0x1 marks a model change and 0x2 a full invalidation. The -1 start is narrowed to 0x2 by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public KinMessageTipButtonDisabledBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped. The icons are reached by id and keep their tags because nothing
        // is bound to them; only the bound container has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.kinIcon = (android.widget.ImageView) bindings[1];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.plusIcon = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in. Both bits fall under the 0x3 mask, so the
                // result is the same full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the only accepted variable, and a non-matching object type fails the cast.
        // Other ids return false.
        if (20 == variableId) {
            setModel((IMessageTippingButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IMessageTippingButtonViewModel Model) {
        this.model = Model;
        // Only the dirty bit is set under the lock. The model is read back into a local when
        // executeBindings runs.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IMessageTippingButtonViewModel getModel() {
        return this.model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask together lets a setModel made during binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final IMessageTippingButtonViewModel model = this.model;
        Observable<Boolean> modelEnableKPlusButton = null;
        Observable<Boolean> invertModelEnableKPlusButton = null;
        RunnableImpl modelDisabledTapRunnable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both the click runnable and the enable stream stay null. The
                // inverted stream is then built from null, and both are passed on to the adapters.
                if (model != null) {
                    // read model::disabledButtonTapped
                    if (disabledTapRunnable == null) {
                        disabledTapRunnable = new RunnableImpl();
                    }
                    // The single holder is created on first use and retargeted on each rebind. It
                    // returns itself because model is non-null here.
                    modelDisabledTapRunnable = disabledTapRunnable.setValue(model);
                    // read model.getEnableKPlusButton()
                    modelEnableKPlusButton = model.getEnableKPlusButton();
                }

                // Inverting makes the container's visibility the opposite of the enable stream,
                // for example shown while getEnableKPlusButton emits false.
                invertModelEnableKPlusButton = BindingHelpers.invert(modelEnableKPlusButton);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidOnClick(this.container, modelDisabledTapRunnable);
            BindingAdapters.bindAndroidVisibility(this.container, invertModelEnableKPlusButton);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No data-binding fields are observed, so emissions from the rx streams never dirty this
        // binding.
        return false;
    }

    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private IMessageTippingButtonViewModel value;
        public RunnableImpl setValue(IMessageTippingButtonViewModel value) {
            this.value = value;
            // Returns null for a null target, so no click listener is handed to the adapter.
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.disabledButtonTapped();
        }
    }

    @NonNull
    public static KinMessageTipButtonDisabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KinMessageTipButtonDisabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (KinMessageTipButtonDisabledBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, lynx.remix.R.layout.kin_message_tip_button_disabled, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static KinMessageTipButtonDisabledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KinMessageTipButtonDisabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(lynx.remix.R.layout.kin_message_tip_button_disabled, null, false), bindingComponent);
    }
    @NonNull
    public static KinMessageTipButtonDisabledBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KinMessageTipButtonDisabledBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/kin_message_tip_button_disabled_0 is accepted; any other view
        // throws a RuntimeException.
        if (!"layout/kin_message_tip_button_disabled_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KinMessageTipButtonDisabledBinding(bindingComponent, view);
    }
}
