/*
 * Binds the interests picker layout to an IAnonymousInterestPickerViewModel in the same way as the
 * filter: setModel records the model and a dirty bit, and the framework's later executeBindings
 * pass hands the model's streams and save action to the shared adapters. The included back button
 * binding is invalidated, checked, given the lifecycle owner and executed together with this one.
 * Views come from the constructor's single lookup over a root whose tag bind verifies.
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

/**
 * The interests picker of anonymous matching (chat by interest): the interests to pick from, a loading wheel
 * while they load, and the done button that hands the picks back.
 */
public class AnonymousChatInterestsPickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 1 (the navbar) includes the back button layout, and its binding takes slot 6 of the
        // seven.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[] {"kik_back_button"}, new int[] {6}, new int[] {lynx.remix.R.layout.kik_back_button});
        viewIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout navbar;
    @NonNull
    public final lynx.remix.widget.KikTextView doneButton;
    @NonNull
    public final lynx.remix.widget.RobotoTextView titleText;
    @NonNull
    public final lynx.remix.widget.SelecteableInterestsRecyclerView interestsList;
    @NonNull
    public final com.github.rahatarmanahmed.cpv.CircularProgressView progressWheel;
    @Nullable
    public final lynx.remix.databinding.KikBackButtonBinding backButton;
    @Nullable
    private lynx.remix.chat.vm.conversations.IAnonymousInterestPickerViewModel mModel;
    /**
     * 0x1 marks a model change and 0x2 a full rebind; -1 leaves all bits set until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public AnonymousChatInterestsPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below assume the layout lists the root and its five tagged views as slots 0 to
        // 5 and the included binding as slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout's lookup tag is cleared once the view is found, so the view's tag is free
        // afterwards.
        this.rootLayout.setTag(null);
        this.navbar = (android.widget.LinearLayout) bindings[1];
        this.navbar.setTag(null);
        this.doneButton = (lynx.remix.widget.KikTextView) bindings[2];
        this.doneButton.setTag(null);
        this.titleText = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.titleText.setTag(null);
        this.interestsList = (lynx.remix.widget.SelecteableInterestsRecyclerView) bindings[4];
        this.interestsList.setTag(null);
        this.progressWheel = (com.github.rahatarmanahmed.cpv.CircularProgressView) bindings[5];
        this.progressWheel.setTag(null);
        this.backButton = (lynx.remix.databinding.KikBackButtonBinding) bindings[6];
        // Ties the back button binding to this one, so its rebind requests are run through this
        // binding.
        setContainedBinding(this.backButton);
        setRootTag(root);
        // Starts fully dirty, so the first pass binds every view whether or not a model has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since a full rebind already covers a pending model
            // change.
            mDirtyFlags = 0x2L;
        }
        backButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included back button's pending work counts as this binding's too.
        if (backButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 20 is accepted and routed to setModel; other ids return false so the caller
        // knows nothing was set.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.conversations.IAnonymousInterestPickerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.conversations.IAnonymousInterestPickerViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Only the flags are locked; executeBindings takes the flags first and then reads this
            // field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // Schedules rather than binds, so changes before the next pass share one pass.
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.conversations.IAnonymousInterestPickerViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed by field, so this never marks bits; view updates come through the
        // observables given to the adapters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during this pass trigger a new
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.conversations.IAnonymousInterestPickerViewModel model = mModel;
        rx.Observable<java.lang.Boolean> loading = null;
        // A model change or a full invalidation both lead to the same full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a model this stays null and every argument below is null too.
            loading = model != null ? model.allInterestsListLoading() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindAndroidEnabled(this.doneButton, model != null ? model.selectedInterestsChanged() : null);
            // The click target is the model captured at this pass; a new model only takes effect
            // after its rebind.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.doneButton, model != null ? (java.lang.Runnable) model::saveInterests : null);
            // The list gets the loading stream via BindingHelpers.invert and the wheel gets it as
            // is; with no model both get null.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.interestsList, loading != null ? com.fenterex.util.BindingHelpers.invert(loading) : null);
            // The recycler view is left untouched when there is no model.
            if (model != null) {
                com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.interestsList, model);
            }
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.progressWheel, loading);
        }
        // The back button binding runs on each pass regardless of this binding's flags.
        executeBindingsOn(backButton);
    }

    @NonNull
    public static AnonymousChatInterestsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonymousChatInterestsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AnonymousChatInterestsPickerBinding>inflate(inflater, lynx.remix.R.layout.anonymous_chat_interests_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AnonymousChatInterestsPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonymousChatInterestsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind so its tag is checked
        // first.
        return bind(inflater.inflate(lynx.remix.R.layout.anonymous_chat_interests_picker, null, false), bindingComponent);
    }
    @NonNull
    public static AnonymousChatInterestsPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonymousChatInterestsPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout fails here, before the constructor casts its views.
        if (!"layout/anonymous_chat_interests_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnonymousChatInterestsPickerBinding(bindingComponent, view);
    }
}
