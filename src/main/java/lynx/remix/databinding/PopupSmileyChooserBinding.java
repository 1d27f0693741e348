/*
 * Binds the smiley chooser popup layout, whose single view is a SmileyPopupRecyclerView, to an
 * ISmileyPopupViewModel. setModel, or setVariable with id 20, stores the model, sets dirty bit 0x1
 * and requests a rebind. executeBindings then clears the flags under lock and passes the whole
 * model to the recycler view adapter. The static inflate and bind methods build instances from the
 * popup_smiley_chooser layout after checking the root's tag.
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

import lynx.remix.chat.vm.widget.ISmileyPopupViewModel;
import lynx.remix.widget.SmileyPopupRecyclerView;

public class PopupSmileyChooserBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no views with ids but without expressions, so mapBindings gets null here.
        sViewsWithIds = null;
    }
    @NonNull
    public final SmileyPopupRecyclerView smileyChooserRecycler;
    // variables
    @Nullable
    private ISmileyPopupViewModel mModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    public PopupSmileyChooserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There is one view slot, and the recycler at index 0 is the root view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.smileyChooserRecycler = (SmileyPopupRecyclerView) bindings[0];
        this.smileyChooserRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty; together with the model bit 0x1 it makes up the 0x3
                // mask tested in executeBindings.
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
        // Only id 20 is handled; other ids return false, and a value of the wrong type fails the
        // cast.
        if (20 == variableId) {
            setModel((ISmileyPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
        }

    public void setModel(@Nullable ISmileyPopupViewModel Model) {
        // A null model is allowed and reaches the recycler adapter as null on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public ISmileyPopupViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps a model set during the pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final lynx.remix.chat.vm.widget.ISmileyPopupViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter receives the view model object itself rather than separate values read
            // from it.
            com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.smileyChooserRecycler, model);
        }
    }
    @NonNull
    public static PopupSmileyChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupSmileyChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupSmileyChooserBinding>inflate(inflater, lynx.remix.R.layout.popup_smiley_chooser, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupSmileyChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupSmileyChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.popup_smiley_chooser, null, false), bindingComponent);
    }
    @NonNull
    public static PopupSmileyChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupSmileyChooserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from popup_smiley_chooser fail this check and cause a
        // RuntimeException that reports their tag.
        if (!"layout/popup_smiley_chooser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupSmileyChooserBinding(bindingComponent, view);
    }
}
