/*
 * Binds the fragment_convo_theme_picker layout. Its CoordinatorLayout root holds two included
 * layouts, a dummy chat and a bottom drawer, and each has its own binding. One view model variable
 * is held here. setModel or invalidateAll only marks a dirty bit and requests a rebind;
 * executeBindings later pushes the model, and the style view model read from it, into both
 * included bindings and then runs their bindings. Invalidation, pending checks and the lifecycle
 * owner are passed on to both included bindings as well as handled at this level. Instances come
 * from the static inflate and bind factories, which check the root's layout tag.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.chat.vm.IConvoStyleViewModel;
import lynx.remix.chat.vm.IConvoThemeListViewModel;

public class FragmentConvoThemePickerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: 0 is the root and 1 and 2 are the included layouts. The
        // includes are registered under the root (index 0) and matched by layout name to slots 1
        // and 2 and to their layout resources.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"convo_picker_dummy_chat", "convo_themes_picker_bottom_drawer"},
            new int[] {1, 2},
            new int[] {lynx.remix.R.layout.convo_picker_dummy_chat,
                lynx.remix.R.layout.convo_themes_picker_bottom_drawer});
        // No views are looked up by id alone, so there is no id-to-slot map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // variables
    @Nullable
    private IConvoThemeListViewModel mModel;

    public FragmentConvoThemePickerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 0, is the number of observable fields this binding watches, which is
        // why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // mapBindings walks the root once and fills an array indexed by the slot numbers set up in
        // the static block; the casts below rely on slots 1 and 2 holding the included bindings
        // and slot 0 the CoordinatorLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mContainedBinding1 = (lynx.remix.databinding.ConvoPickerDummyChatBinding) bindings[1];
        setContainedBinding(this.mContainedBinding1);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.mContainedBinding2 = (lynx.remix.databinding.ConvoThemesPickerBottomDrawerBinding) bindings[2];
        setContainedBinding(this.mContainedBinding2);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes values into the children even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone means "rebind everything", and
                // executeBindings tests the mask 0x3, so the model bit is covered as well. During
                // construction this replaces the all-ones start value, leaving 0x2.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so their own bindings rerun with whatever values this
        // binding passes them.
        mContainedBinding1.invalidateAll();
        mContainedBinding2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is queued at this level; otherwise the answer depends on
            // the two included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mContainedBinding1.hasPendingBindings()) {
            return true;
        }
        if (mContainedBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id for model; any other id returns false so the caller knows this
        // layout has no such variable.
        if (20 == variableId) {
            setModel((IConvoThemeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IConvoThemeListViewModel Model) {
        // Stores the model, sets dirty bit 0x1 under the lock, notifies listeners of property 20
        // and schedules a rebind. The views change only when executeBindings runs later, not
        // inside this call.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IConvoThemeListViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mContainedBinding1.setLifecycleOwner(lifecycleOwner);
        mContainedBinding2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the dirty bits and clears them under the lock. A setModel arriving during the
        // rebind therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IConvoThemeListViewModel model = mModel;
        IConvoStyleViewModel modelStyleViewModel = null;

        // 0x3 covers both the model bit and the invalidate-all bit. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so this runs with a null model and
        // both children receive null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.styleViewModel()
                    modelStyleViewModel = model.styleViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The dummy chat receives both the style view model and the theme list model; the
            // bottom drawer receives only the theme list model.
            this.mContainedBinding1.setModel(modelStyleViewModel);
            this.mContainedBinding1.setThemeListModel(model);
            this.mContainedBinding2.setModel(model);
        }
        // The children run their own bindings after receiving the new values, so those values
        // reach their views in the same pass.
        executeBindingsOn(mContainedBinding1);
        executeBindingsOn(mContainedBinding2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    @Nullable
    private final lynx.remix.databinding.ConvoPickerDummyChatBinding mContainedBinding1;
    @Nullable
    private final lynx.remix.databinding.ConvoThemesPickerBottomDrawerBinding mContainedBinding2;
    @NonNull
    public static FragmentConvoThemePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Factories that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConvoThemePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentConvoThemePickerBinding>inflate(inflater, lynx.remix.R.layout.fragment_convo_theme_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConvoThemePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConvoThemePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(lynx.remix.R.layout.fragment_convo_theme_picker, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentConvoThemePickerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConvoThemePickerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including one whose tag is null, is rejected with a
        // RuntimeException before the constructor can cast its children.
        if (!"layout/fragment_convo_theme_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConvoThemePickerBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so a field change
        // never triggers a rebind here.
        return false;
    }
}
