/*
 * Ties the root FrameLayout of the riffsy_attribution_bar layout to an IGifWidgetViewModel,
 * showing or hiding the bar from the model's showAttribution stream through
 * BindingAdapters.bindAndroidVisibility. setModel and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock, then reads the model
 * and binds. Every inflate and bind factory leads to the constructor, which maps the single view
 * and schedules the first full bind.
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
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.gifs.vm.IGifWidgetViewModel;

import rx.Observable;

public class RiffsyAttributionBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    public final  FrameLayout gifAttributionBar;
    // variables
    @Nullable
    private IGifWidgetViewModel model;
    // dirty flags: 0x1 model, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Maps one tagged view into slot 0 and clears its binding tag. The final invalidateAll turns
     * the -1 start value into bit 0x2, so the bar is bound once even with no model.
     */
    public RiffsyAttributionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.gifAttributionBar = (FrameLayout) bindings[0];
        this.gifAttributionBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone passes the 0x3 mask, so a pending 0x1 bit
                // is not needed.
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
        // Id 20 is the only id this binding accepts. Any other id is refused with false and no
        // state change.
        if (20 == variableId) {
            setModel((IGifWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ORs in 0x1 under the lock so a concurrent invalidate bit survives. It then notifies property
     * listeners and schedules a rebind.
     */
    public void setModel(@Nullable IGifWidgetViewModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IGifWidgetViewModel getModel() {
        return model;
    }

    /**
     * No local fields are observed (the constructor passes 0), so field changes never dirty this
     * binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setModel during this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable<Boolean> modelShowAttribution = null;
        IGifWidgetViewModel model = this.model;

        // Either a new model (0x1) or a full invalidation (0x2) triggers the visibility binding.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the model is null, the stream stays null and the adapter is still called with
                // it.
                if (model != null) {
                    // read model.showAttribution
                    modelShowAttribution = model.showAttribution();
                }
            if((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindAndroidVisibility(this.gifAttributionBar, modelShowAttribution);
            }
        }
    }
    @NonNull
    public static RiffsyAttributionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RiffsyAttributionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RiffsyAttributionBarBinding>inflate(inflater, R.layout.riffsy_attribution_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RiffsyAttributionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RiffsyAttributionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and routes through bind, so the root tag is verified before
        // construction.
        return bind(inflater.inflate(R.layout.riffsy_attribution_bar, null, false), bindingComponent);
    }
    @NonNull
    public static RiffsyAttributionBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RiffsyAttributionBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted, because the constructor expects the bar
        // at slot 0; any other view throws with its actual tag.
        if (!"layout/riffsy_attribution_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RiffsyAttributionBarBinding(bindingComponent, view);
    }
}
