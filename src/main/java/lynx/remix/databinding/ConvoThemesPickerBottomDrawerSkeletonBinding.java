/*
 * Binds the loading skeleton's root layout to an IConvoThemeListViewModel, driving its visibility
 * with the inverted areThemesLoaded stream, the opposite of what the outer picker binding feeds
 * its recycler view. setModel sets the change bit and requests a rebind; executeBindings snapshots
 * and clears the flags, reads the stream, inverts it and passes the result to the visibility
 * adapter. The outer binding normally supplies the model and runs this binding's pending work from
 * its own pass.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ConvoThemesPickerBottomDrawerSkeletonBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has one bound view and nothing included, so neither an include table nor an
        // id map is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private lynx.remix.chat.vm.IConvoThemeListViewModel model;
    // dirty flags: 0x1 model changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ConvoThemesPickerBottomDrawerSkeletonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot: the root LinearLayout at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1; invalidateAll replaces it with the full-rebind bit 0x2 so the
        // first pass binds the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for variable id 20; other ids return false and change nothing, and a
        // non-model value for id 20 throws ClassCastException.
        boolean variableSet = true;
        // 20 is the id of the "model" variable
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.IConvoThemeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.IConvoThemeListViewModel model) {
        this.model = model;
        synchronized(this) {
            // ORed in, so a pending full rebind (0x2) survives; the lock pairs with the snapshot
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.IConvoThemeListViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a model set while this pass runs sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IConvoThemeListViewModel model = this.model;
        rx.Observable<java.lang.Boolean> modelAreThemesLoaded = null;
        rx.Observable<java.lang.Boolean> areThemesLoadedInvert = null;

        // Runs on a model change (0x1) or a full rebind (0x2). With a null model the stream stays
        // null, yet invert is still called with that null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.areThemesLoaded
                modelAreThemesLoaded = model.areThemesLoaded();
            }


            // read BindingHelpers.invert(model.areThemesLoaded)
            areThemesLoadedInvert = com.fenterex.util.BindingHelpers.invert(modelAreThemesLoaded);
        }
        // Same mask as the block above, so the visibility is updated in every pass that computed
        // the inverted stream.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.rootLayout, areThemesLoadedInvert);
        }
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ConvoThemesPickerBottomDrawerSkeletonBinding>inflate(inflater, lynx.remix.R.layout.convo_themes_picker_bottom_drawer_skeleton, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.convo_themes_picker_bottom_drawer_skeleton, null, false), bindingComponent);
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerSkeletonBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerSkeletonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't this layout's tag, throwing a RuntimeException that
        // names the tag found.
        if (!"layout/convo_themes_picker_bottom_drawer_skeleton_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConvoThemesPickerBottomDrawerSkeletonBinding(bindingComponent, view);
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
