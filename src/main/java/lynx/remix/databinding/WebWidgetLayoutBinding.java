/*
 * Binds a web tray: a single WebTrayRecyclerView root driven by a tray view model. Setting the
 * model ORs in bit 0x1 and invalidating sets bit 0x2. executeBindings reads and clears these under
 * the lock, reads the model's touch callback and size, and applies the model, the callback and the
 * count to the recycler view. A null model binds a null model, a null callback and a count of 0.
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

import lynx.remix.R;

public class WebWidgetLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views; the only view is the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final lynx.remix.widget.WebTrayRecyclerView recyclerView;
    // variables
    @Nullable
    private lynx.remix.chat.vm.widget.IWebTrayViewModel model;

    public WebWidgetLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A one-slot array whose slot 0 is the root recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (lynx.remix.widget.WebTrayRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2; executeBindings treats 0x1 and 0x2 alike through
                // the 0x3 mask.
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
        // Only variable id 20 is accepted; other ids return false and change nothing.
        boolean variableSet = true;
        // 20 is the variable id of model
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.widget.IWebTrayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, which may be null, marks bit 0x1, notifies observers of property 20 and
     * requests a rebind.
     */
    public void setModel(@Nullable lynx.remix.chat.vm.widget.IWebTrayViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.widget.IWebTrayViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a concurrent setModel is not lost; it sets bits
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        lynx.remix.chat.vm.widget.IWebTrayViewModel model = this.model;
        // Defaults of 0 and null are what reach the view when the model is null.
        int modelSize = 0;
        // The callback takes an Integer and a Float and returns a Boolean; it is passed to the
        // view unchanged.
        rx.functions.Func2<java.lang.Integer,java.lang.Float,java.lang.Boolean> modelOnTouch = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.onTouch()
                    modelOnTouch = model.onTouch();
                }
                // Separate null checks guard each read; a null model leaves both defaults in
                // place.
                if (model != null) {
                    // read model.size()
                    modelSize = model.size();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole model is passed to the project adapter, null included.
            com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.recyclerView, model);
            lynx.remix.widget.WebTrayRecyclerView.bindOnTouch(this.recyclerView, modelOnTouch);
            // For example, a model whose size() is 4 yields setWebAppCount(4), and a null model
            // yields setWebAppCount(0).
            this.recyclerView.setWebAppCount(modelSize);
        }
    }

    @NonNull
    public static WebWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WebWidgetLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.web_widget_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WebWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.web_widget_layout, null, false), bindingComponent);
    }

    @NonNull
    public static WebWidgetLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebWidgetLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other throws a
        // RuntimeException.
        if (!"layout/web_widget_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebWidgetLayoutBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so only setModel and
        // invalidateAll cause rebinds.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
