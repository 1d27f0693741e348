/*
 * Keeps the views of a profile toggle row in step with an IToggleItemViewModel and an icon
 * drawable. The constructor maps six views and marks everything dirty. setModel and setIcon each
 * store a value, OR a bit into mDirtyFlags under the instance lock, and request a rebind.
 * executeBindings takes and clears the flags, then pushes only what those bits select. The icon
 * drawable is pushed for bits 0x2 or 0x4. The model's title, subtitle, visibility, image level,
 * checked state, change action, click runnable and text colour are pushed for bits 0x1 or 0x4. The
 * static inflate and bind methods build instances, and bind rejects a view whose tag does not name
 * this layout.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.R;

public class ProfileSwitchItemBinding extends ViewDataBinding  {

    /**
     * Both lookup tables are null: this layout includes no other layout, and no view is found by
     * id alone, so every bound view comes from a tagged slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView chatInfoButtonIcon;
    @NonNull
    public final lynx.remix.widget.RobotoTextView chatInfoButtonText;
    @NonNull
    public final android.widget.LinearLayout chatInfoCell;
    @NonNull
    private final android.widget.FrameLayout visibilityContainer;
    @NonNull
    private final lynx.remix.widget.RobotoTextView chatInfoSubtitle;
    @NonNull
    private final android.support.v7.widget.SwitchCompat chatInfoSwitch;
    // variables
    @Nullable
    private lynx.remix.chat.vm.profile.IToggleItemViewModel model;
    /**
     * Set through setIcon or setVariable with id 17, and applied to chatInfoButtonIcon separately
     * from the model.
     */
    @Nullable
    private android.graphics.drawable.Drawable icon;
    // listeners
    private lynx.remix.databinding.ProfileSwitchItemBinding.RunnableImpl modelRunnable;

    /**
     * One instance is kept in modelRunnable and retargeted on each model pass. setValue returns
     * null for a null model, so the click binding then receives null instead of a runnable.
     */
    public static class RunnableImpl implements java.lang.Runnable {
        private lynx.remix.chat.vm.profile.IToggleItemViewModel value;
        public RunnableImpl setValue(lynx.remix.chat.vm.profile.IToggleItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards a click on chatInfoCell to tapped on whichever model was last passed to
            // setValue.
            value.tapped();
        }
    }

    // 0x1: model, 0x2: icon, 0x4: invalidate all; 0x8/0x10 record the destructive branch taken
    private long mDirtyFlags = -1L;
    public ProfileSwitchItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots; the casts below show slot 0 is the root FrameLayout and slots 1 to 5 are its
        // bound children.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.chatInfoButtonIcon = (android.widget.ImageView) bindings[2];
        // Each view's tag is cleared once the view has been located; the same step follows every
        // view below.
        this.chatInfoButtonIcon.setTag(null);
        this.chatInfoButtonText = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.chatInfoButtonText.setTag(null);
        this.chatInfoCell = (android.widget.LinearLayout) bindings[1];
        this.chatInfoCell.setTag(null);
        this.visibilityContainer = (android.widget.FrameLayout) bindings[0];
        this.visibilityContainer.setTag(null);
        this.chatInfoSubtitle = (lynx.remix.widget.RobotoTextView) bindings[4];
        this.chatInfoSubtitle.setTag(null);
        this.chatInfoSwitch = (android.support.v7.widget.SwitchCompat) bindings[5];
        this.chatInfoSwitch.setTag(null);
        setRootTag(root);
        // Runs before any variable is set, so the first pass applies every binding with null model
        // and icon values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR replaces any pending bits. 0x4 overlaps both masks 0x5 and
        // 0x6, so the next pass rebinds everything.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 20 routes to setModel and id 17 to setIcon; any other id returns false. A value of
        // the wrong type fails the cast with ClassCastException.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.profile.IToggleItemViewModel) variable);
        }
        else if (17 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so field changes never
        // dirty this binding.
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.profile.IToggleItemViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 is set even when Model is null; the next pass then binds null observables
            // and the default text colour.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.profile.IToggleItemViewModel getModel() {
        return model;
    }
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            // Bit 0x2 selects only the icon drawable binding, leaving the model bindings
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return icon;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock the setters use. A setter that runs
        // during this pass therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.profile.IToggleItemViewModel Model = model;
        android.graphics.drawable.Drawable Icon = icon;
        // These defaults stay in place when Model is null: the flag stays false, and the
        // observables, change action and runnable stay null.
        boolean modelIsDestructive = false;
        int colorFromAttributeTextColorPrimary = 0;
        rx.Observable<java.lang.String> modelSubtitle = null;
        rx.Observable<java.lang.Boolean> modelVisibility = null;
        rx.functions.Action1<java.lang.Boolean> modelChanged = null;
        lynx.remix.databinding.ProfileSwitchItemBinding.RunnableImpl modelTappedRunnable = null;
        rx.Observable<java.lang.Boolean> modelSelected = null;
        rx.Observable<java.lang.Integer> modelImageLevel = null;
        rx.Observable modelTitle = null;

        // Mask 0x5 is the model bit or the invalidate-all bit. Each accessor is read at most once
        // per pass.
        if ((dirtyFlags & 0x5L) != 0) {

            if (Model != null) {
                // read model.title
                modelTitle = Model.title();
                // read model.subtitle
                modelSubtitle = Model.subtitle();
                // read model.isDestructive
                modelIsDestructive = Model.isDestructive();
                // read model.visibility
                modelVisibility = Model.visibility();
                // read model.imageLevel
                modelImageLevel = Model.imageLevel();
                // read model.changed
                modelChanged = Model.changed();
                // read model::tapped
                modelTappedRunnable = (((modelRunnable == null) ? (modelRunnable = new RunnableImpl()) : modelRunnable).setValue(Model));
                // read model.selected
                modelSelected = Model.selected();
            }


            // Destructive rows use the warning_red colour resource, and all others use the
            // text_primary theme attribute. With a null model the flag stays false, so
            // text_primary is used.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsDestructive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isDestructive ? @color/warning_red : ?attr/text_primary
                colorFromAttributeTextColorPrimary = modelIsDestructive ? getColorFromResource(chatInfoButtonText, R.color.warning_red) : com.fenterex.util.BindingHelpers.getColorFromAttribute(getRoot().getContext(), R.attr.text_primary);
        }


        // Mask 0x6 is the icon bit or the invalidate-all bit. Example: after only setIcon the
        // flags are 0x2. Then 0x2 & 0x6 is 2, but 0x2 & 0x5 is 0, so only the drawable is
        // reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chatInfoButtonIcon, Icon);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The observables themselves are passed to the BindingAdapters helpers, not values
            // read from them.
            com.fenterex.util.BindingAdapters.bindImageLevel(this.chatInfoButtonIcon, modelImageLevel);
            this.chatInfoButtonText.setTextColor(colorFromAttributeTextColorPrimary);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.chatInfoButtonText, modelTitle, false);
            // Receives null when no model is set, from the initial null or from setValue(null).
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.chatInfoCell, modelTappedRunnable);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.visibilityContainer, modelVisibility);
            // The subtitle observable feeds two bindings on chatInfoSubtitle: one for its
            // visibility and one for its text.
            com.fenterex.util.BindingAdapters.bindAndroidVisibilityString(this.chatInfoSubtitle, modelSubtitle);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.chatInfoSubtitle, modelSubtitle, false);
            // The checked state follows selected, and switch changes are reported through the
            // model's changed action.
            com.fenterex.util.BindingAdapters.bindAndroidChecked(this.chatInfoSwitch, modelSelected);
            com.fenterex.util.BindingAdapters.bindSwitchOnChange(this.chatInfoSwitch, modelChanged);
        }
    }
    @NonNull
    public static lynx.remix.databinding.ProfileSwitchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the overloads below do the same whenever none is
        // given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.ProfileSwitchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.ProfileSwitchItemBinding>inflate(inflater, lynx.remix.R.layout.profile_switch_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.ProfileSwitchItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.ProfileSwitchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(lynx.remix.R.layout.profile_switch_item, null, false), bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.ProfileSwitchItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.ProfileSwitchItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException before a binding is created.
        if (!"layout/profile_switch_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new lynx.remix.databinding.ProfileSwitchItemBinding(bindingComponent, view);
    }
}
