/*
 * Binds a bottom-sheet theme picker layout to an IConvoThemeListViewModel and drives two included
 * child bindings, the drawer peek and the loading skeleton, from the same model. setModel or
 * invalidateAll sets dirty bits and requests a rebind. executeBindings later reads the model's
 * observables and pushes them into the views through binding adapters. It then hands the model to
 * both children and runs their bindings. A single Action1 listener, attached to the sheet on full
 * rebinds, turns sheet state changes into setDrawerExpanded calls on the model, and invalidation,
 * pending checks and the lifecycle owner are passed on to both children.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.R;

public class ConvoThemesPickerBottomDrawerBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.Action1.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 2 (the linear layout) holds the skeleton layout included at
        // slot 6, and the root at slot 0 holds the peek layout included at slot 5; the constructor
        // reads these same indices back from mapBindings.
        sIncludes =  new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            2, new String[] {"convo_themes_picker_bottom_drawer_skeleton"},
            new int[] {6}, new int[] {lynx.remix.R.layout.convo_themes_picker_bottom_drawer_skeleton});
        sIncludes.setIncludes(
            0, new String[] {"convo_themes_picker_drawer_peek"},
            new int[] {5}, new int[] {lynx.remix.R.layout.convo_themes_picker_drawer_peek});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final lynx.remix.chat.view.ConvoThemePickerBottomSheet bottomSheet;
    @NonNull
    public final lynx.remix.chat.vm.widget.ConvoThemePickerRecyclerView convoThemePickerRecyclerView;
    @Nullable
    private final lynx.remix.databinding.ConvoThemesPickerDrawerPeekBinding drawerPeek;
    @NonNull
    private final lynx.remix.widget.ConvoThemeScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @Nullable
    private final lynx.remix.databinding.ConvoThemesPickerBottomDrawerSkeletonBinding drawerSkeleton;
    @NonNull
    private final lynx.remix.widget.RobotoTextView robotoTextView;
    // variables
    @Nullable
    private lynx.remix.chat.vm.IConvoThemeListViewModel model;
    // dirty flags: 0x1 model changed, 0x2 full rebind
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final rx.functions.Action1 stateChangeListener;

    public ConvoThemesPickerBottomDrawerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns an array indexed by slot; each cast below assumes the layout puts
        // that view type at that slot, and a mismatch throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomSheet = (lynx.remix.chat.view.ConvoThemePickerBottomSheet) bindings[0];
        this.bottomSheet.setTag(null);
        this.convoThemePickerRecyclerView = (lynx.remix.chat.vm.widget.ConvoThemePickerRecyclerView) bindings[4];
        this.convoThemePickerRecyclerView.setTag(null);
        this.drawerPeek = (lynx.remix.databinding.ConvoThemesPickerDrawerPeekBinding) bindings[5];
        setContainedBinding(this.drawerPeek);
        this.scrollView = (lynx.remix.widget.ConvoThemeScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.drawerSkeleton = (lynx.remix.databinding.ConvoThemesPickerBottomDrawerSkeletonBinding) bindings[6];
        setContainedBinding(this.drawerSkeleton);
        this.robotoTextView = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.robotoTextView.setTag(null);
        setRootTag(root);
        // listeners
        stateChangeListener = new android.databinding.generated.callback.Action1(this, 1);
        // Called last so the first rebind sees every view and the listener in place; mDirtyFlags
        // starts at -1 and is replaced here by the full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated as well, because executeBindings runs their pending bindings
        // right after its own.
        drawerPeek.invalidateAll();
        drawerSkeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, so flushing this binding
        // also flushes the peek and skeleton.
        if (drawerPeek.hasPendingBindings()) {
            return true;
        }
        if (drawerSkeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable id 20; other ids change nothing and return false, and a
        // non-model value for id 20 fails the cast with ClassCastException.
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
            // Bit 0x1 marks a model change and is ORed in, so a pending full-rebind bit 0x2
            // survives; the lock pairs with the snapshot in executeBindings.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        drawerPeek.setLifecycleOwner(lifecycleOwner);
        drawerSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel arriving while bindings run
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IConvoThemeListViewModel model = this.model;
        rx.Observable<java.lang.Boolean> modelIsConvoThemePicker = null;
        rx.Observable<java.lang.Boolean> modelAreThemesLoaded = null;
        rx.Observable<java.lang.Integer> modelSelectedPosition = null;

        // Mask 0x3 is true on a model change or a full rebind. With a null model the three
        // observables stay null and are still handed to the adapters below.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.isConvoThemePicker
                modelIsConvoThemePicker = model.isConvoThemePicker();
                // read model.areThemesLoaded
                modelAreThemesLoaded = model.areThemesLoaded();
                // read model.selectedPosition
                modelSelectedPosition = model.selectedPosition();
            }
        }
        // Only the full-rebind bit applies: the sheet's link to the peek layout id and its state
        // listener don't depend on the model, so a later setModel (flags 0x1) skips them.
        if ((dirtyFlags & 0x2L) != 0) {

            lynx.remix.chat.view.ConvoThemePickerBottomSheet.bindParentSizeAwareConstraintLayout(this.bottomSheet, R.id.drawer_peek_layout);
            lynx.remix.chat.view.ConvoThemePickerBottomSheet.bindStateChangeListener(this.bottomSheet, stateChangeListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.convoThemePickerRecyclerView, modelAreThemesLoaded);
            com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.convoThemePickerRecyclerView, model);
            this.drawerPeek.setModel(model);
            lynx.remix.widget.ConvoThemeScrollView.focusedPosition(this.scrollView, modelSelectedPosition);
            this.drawerSkeleton.setModel(model);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.robotoTextView, modelIsConvoThemePicker);
        }
        // Children run after the model is passed down, so they bind against the current model
        // within this same pass.
        executeBindingsOn(drawerPeek);
        executeBindingsOn(drawerSkeleton);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackCall(int sourceId , Object callbackArg_0) {
        // localize variables for thread safety
        lynx.remix.chat.vm.IConvoThemeListViewModel model = this.model;

        // The model is read into a local once; when it is null the sheet state change is ignored.
        // The argument is cast to Boolean, so any other type throws ClassCastException.
        boolean hasModel = (model != null);
        if (hasModel) {

            model.setDrawerExpanded((java.lang.Boolean) callbackArg_0);
        }
    }
    /**
     * Overloads without a component use the default DataBindingComponent; the attach-to-root form
     * goes through DataBindingUtil, while the plain form inflates detached and checks the root in
     * bind.
     */
    @NonNull
    public static ConvoThemesPickerBottomDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ConvoThemesPickerBottomDrawerBinding>inflate(inflater, lynx.remix.R.layout.convo_themes_picker_bottom_drawer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.convo_themes_picker_bottom_drawer, null, false), bindingComponent);
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConvoThemesPickerBottomDrawerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException naming the tag found.
        if (!"layout/convo_themes_picker_bottom_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConvoThemesPickerBottomDrawerBinding(bindingComponent, view);
    }

    /**
     * The constructor registers 0 local fields, so no observable field is watched and rebinds come
     * only from setModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
