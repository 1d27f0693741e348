/*
 * Binds a theme-picker item: a FrameLayout root holding a theme ImageView and an included
 * progress-circle layout whose binding receives the progress view model. Setting the model ORs in
 * dirty bit 0x1, and invalidateAll sets bit 0x2; either one requests a rebind. executeBindings
 * reads and clears the flags under the object lock, passes the model to the included binding when
 * either bit is set, then runs that child's pending bindings. Instances come from the inflate
 * overloads or from bind, which first checks the root view's tag.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class ViewConvoThemePickerItemBinding extends ViewDataBinding  {

    /**
     * Include table for a 3-slot bindings array: the root in slot 0 includes one progress-circle
     * layout, whose binding is stored at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_progress_circle"},
            new int[] {1},
            new int[] {lynx.remix.R.layout.layout_progress_circle});
        // The theme image is found by id rather than by tag and lands at index 2 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(lynx.remix.R.id.theme_image, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView themeImage;
    @Nullable
    private final lynx.remix.databinding.LayoutProgressCircleBinding layoutProgressCircle;
    // variables
    @Nullable
    private lynx.remix.chat.vm.IProgressViewModel progressViewModel;

    public ViewConvoThemePickerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of locally observed fields; it is zero, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The returned array holds the root FrameLayout at 0, the included progress binding at 1
        // and the theme image at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutProgressCircle = (lynx.remix.databinding.LayoutProgressCircleBinding) bindings[1];
        // Registering the include as a contained binding ties it to this binding, alongside the
        // explicit forwarding of invalidation, pending checks and lifecycle owner below.
        setContainedBinding(this.layoutProgressCircle);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.themeImage = (android.widget.ImageView) bindings[2];
        // Stores this binding on the root view after the per-view tags used for mapping have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing, so a pending 0x1 is dropped; that is
                // harmless because executeBindings tests 0x3 and either bit triggers the same full
                // pass. The constructor's call also overwrites the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so its own views refresh on the next pass.
        layoutProgressCircle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one still has dirty bits.
        if (layoutProgressCircle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 26 is accepted. Any other id leaves state untouched and returns false,
        // and an object that is not an IProgressViewModel fails the cast.
        boolean variableSet = true;
        // 26 is the variable id of progressViewModel
        if (26 == variableId) {
            setProgressViewModel((lynx.remix.chat.vm.IProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, which may be null, marks bit 0x1, notifies observers of property 26, then
     * schedules a rebind that hands it to the include.
     */
    public void setProgressViewModel(@Nullable lynx.remix.chat.vm.IProgressViewModel ProgressViewModel) {
        this.progressViewModel = ProgressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.IProgressViewModel getProgressViewModel() {
        return progressViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding runs under the same lifecycle as this one.
        this.layoutProgressCircle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a setter on another thread
            // either lands before it or leaves new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        lynx.remix.chat.vm.IProgressViewModel progressViewModel = this.progressViewModel;

        // The mask 0x3 covers both the setter bit and the invalidate bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the still-null model is pushed to
        // the include.
        if ((dirtyFlags & 0x3L) != 0) {

                this.layoutProgressCircle.setModel(progressViewModel);
        }
        // The child runs its own pending bindings even when nothing changed here, since it keeps
        // its own dirty flags.
        executeBindingsOn(layoutProgressCircle);
    }

    @NonNull
    public static ViewConvoThemePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewConvoThemePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewConvoThemePickerItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_convo_theme_picker_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewConvoThemePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewConvoThemePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.view_convo_theme_picker_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewConvoThemePickerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewConvoThemePickerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view carrying any other tag, such as the root of a different layout, is rejected with
        // a RuntimeException.
        if (!"layout/view_convo_theme_picker_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewConvoThemePickerItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
