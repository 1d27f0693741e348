/*
 * Binds an ISectionedListItemViewModel to a divider layout with two root views, driving them from
 * opposite values of isLastInSection. Nothing is observed, so only setModel (bit 0x1) and
 * invalidateAll (bit 0x2) mark the binding dirty. executeBindings snapshots and clears the mask
 * and rebinds both views whenever either bit is set.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.ISectionedListItemViewModel;

public class ChatsSearchDividerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings receives null for both.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // variables
    @Nullable
    private ISectionedListItemViewModel mModel;

    /**
     * The binding is built from an array of root views. roots[0] serves as the base root, and 0
     * observed fields are registered.
     */
    public ChatsSearchDividerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0], 0);
        // Two slots: index 0 and index 1 each hold one root view.
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        // Tags every root, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which replaces any pending 0x1. Either bit passes the 0x3 test in
                // executeBindings.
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
        // 20 is the same variable id used for the model in the profile binding.
        if (20 == variableId) {
            setModel((ISectionedListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ISectionedListItemViewModel Model) {
        // Stored before the flag is raised so the next pass sees it. Null is accepted.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public ISectionedListItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so updates made during the pass trigger a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsLastInSection = false;
        lynx.remix.chat.vm.ISectionedListItemViewModel model = mModel;
        boolean modelIsLastInSectionViewGONEViewVISIBLE = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves isLastInSection false. The first view then gets false and
                // the second gets true.
                if (model != null) {
                        // read model.isLastInSection
                        modelIsLastInSection = model.isLastInSection();
                }
                if((dirtyFlags & 0x3L) != 0) {
                        // read !model.isLastInSection
                        modelIsLastInSectionViewGONEViewVISIBLE = !modelIsLastInSection;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The two views always receive opposite booleans, so both are updated on every
                // pass.
                BindingAdapters.bindAndroidVisibilityBoolean(mboundView0, modelIsLastInSection);
                BindingAdapters.bindAndroidVisibilityBoolean(mboundView1, modelIsLastInSectionViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ChatsSearchDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates chats_search_divider and creates this binding from its roots.
        return android.databinding.DataBindingUtil.<ChatsSearchDividerBinding>inflate(inflater, R.layout.chats_search_divider, root, attachToRoot, bindingComponent);
    }
}
