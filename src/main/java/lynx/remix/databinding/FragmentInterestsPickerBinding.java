/*
 * Binds the fragment_interests_picker layout. It has two interest recycler views (mboundView3 for
 * the selected-interests model and mboundView6 for the interests model), a progress wheel, a text
 * view that saves, a text view that suggests an interest, and an included back button in the
 * navbar. Two view model variables drive it, each with its own dirty bit. The selected-interests
 * model feeds only the first list's contents and bottom padding. The interests model feeds loading
 * visibility, the save view's enabled state, the selectable list and both click handlers.
 * executeBindings uses the bits to rerun only the group whose variable changed, and invalidateAll
 * sets a third bit that reruns both.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.chat.vm.IInterestsListViewModel;
import lynx.remix.chat.vm.ISelectedInterestsListViewModel;

import rx.Observable;

public class FragmentInterestsPickerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. Slots 0 to 7 are views in the layout, and slot 8 is the included back
        // button, registered under slot 1 (the navbar).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"kik_back_button"},
            new int[] {8},
            new int[] {lynx.remix.R.layout.kik_back_button});
        // No views are looked up by id alone, so there is no id-to-slot map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout navbar;
    @NonNull
    public final com.github.rahatarmanahmed.cpv.CircularProgressView progressWheel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final lynx.remix.widget.KikTextView mboundView2;
    @NonNull
    private final lynx.remix.widget.SelectedInterestsRecyclerView mboundView3;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView5;
    @NonNull
    private final lynx.remix.widget.SelecteableInterestsRecyclerView mboundView6;
    @NonNull
    private final lynx.remix.widget.RobotoTextView mboundView7;
    // variables
    @Nullable
    private ISelectedInterestsListViewModel mSelectedInterestsModel;
    @Nullable
    private IInterestsListViewModel mModel;
    // listeners
    private RunnableImpl1 mModelSuggestInterestTappedAndroidViewViewOnClickListener;
    private RunnableImpl mModelSaveInterestsAndroidViewViewOnClickListener;

    public FragmentInterestsPickerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot array is filled once from the view tree; the casts below depend on these slot
        // numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 8 holds the included layout's binding object rather than a View.
        this.mContainedBinding1 = (lynx.remix.databinding.KikBackButtonBinding) bindings[8];
        setContainedBinding(this.mContainedBinding1);
        this.mboundView2 = (lynx.remix.widget.KikTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (lynx.remix.widget.SelectedInterestsRecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.support.v4.widget.NestedScrollView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (lynx.remix.widget.SelecteableInterestsRecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (lynx.remix.widget.RobotoTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.navbar = (android.widget.LinearLayout) bindings[1];
        this.navbar.setTag(null);
        // progressWheel is slot 4; every bound view gets its tag reset to null after mapping.
        this.progressWheel = (com.github.rahatarmanahmed.cpv.CircularProgressView) bindings[4];
        this.progressWheel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit. Both masks used in executeBindings (0x5 and
                // 0x6) include it, so every binding reruns. During construction this replaces the
                // all-ones start value.
                mDirtyFlags = 0x4L;
        }
        mContainedBinding1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only the back button is a child binding here, so it is the only one consulted after this
        // level's own bits.
        if (mContainedBinding1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 selects the selected-interests model and id 20 the interests model; any other id
        // returns false.
        if (30 == variableId) {
            setSelectedInterestsModel((ISelectedInterestsListViewModel) variable);
        }
        else if (20 == variableId) {
            setModel((IInterestsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass reruns just the 0x5 group: the selected list's contents
     * and its bottom padding.
     */
    public void setSelectedInterestsModel(@Nullable ISelectedInterestsListViewModel SelectedInterestsModel) {
        this.mSelectedInterestsModel = SelectedInterestsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public ISelectedInterestsListViewModel getSelectedInterestsModel() {
        return mSelectedInterestsModel;
    }
    /**
     * Sets bit 0x2, which only the 0x6 group tests, so the selected list's contents are not
     * rebound.
     */
    public void setModel(@Nullable IInterestsListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IInterestsListViewModel getModel() {
        return mModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mContainedBinding1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock; a setter called mid-pass sets fresh bits
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ISelectedInterestsListViewModel selectedInterestsModel = mSelectedInterestsModel;
        IInterestsListViewModel model = mModel;
        Observable selectedInterestsModelIsInterestsSelected = null;
        Observable<Boolean> modelAllInterestsListLoading = null;
        RunnableImpl1 modelSuggestInterestTappedAndroidViewViewOnClickListener = null;
        RunnableImpl modelSaveInterestsAndroidViewViewOnClickListener = null;
        Observable lynxRemixWidgetBindingHelpersMapBooleanPairBooleanInt024ViewMgetHappenedNmapResult = null;
        Observable<Boolean> lynxRemixWidgetBindingHelpersInvertReturnModelAllInterestsListLoading = null;
        Observable<Boolean> modelSelectedInterestsChanged = null;

        // Runs when the selected-interests model changed or everything is invalid. Example: after
        // setSelectedInterestsModel alone the flags are 0x1; 0x1 & 0x5 = 1, so this group runs,
        // while 0x1 & 0x6 = 0, so the interests-model group is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // The selection observable is read only from a non-null model, but mapBoolean is
                // called in either case, with 0 and 24 as its two values. Its result later sets
                // mboundView3's bottom padding.
                if (selectedInterestsModel != null) {
                    // read selectedInterestsModel.isInterestsSelected()
                    selectedInterestsModelIsInterestsSelected = selectedInterestsModel.isInterestsSelected();
                }


                // read com.fenterex.util.BindingHelpers.mapBoolean(selectedInterestsModel.isInterestsSelected(), 0, 24)
                lynxRemixWidgetBindingHelpersMapBooleanPairBooleanInt024ViewMgetHappenedNmapResult = BindingHelpers.mapBoolean(selectedInterestsModelIsInterestsSelected, 0, 24);
        }
        // Runs when the interests model changed or everything is invalid. BindingHelpers.invert is
        // applied to the loading observable here even when the model is null, in which case it
        // receives null.
        if ((dirtyFlags & 0x6L) != 0) {

                // Each click listener is created once, kept in its field and re-pointed at the
                // current model by setValue. A null model leaves both listeners null.
                if (model != null) {
                    // read model.allInterestsListLoading()
                    modelAllInterestsListLoading = model.allInterestsListLoading();
                    // read model::suggestInterestTapped
                    modelSuggestInterestTappedAndroidViewViewOnClickListener = (((mModelSuggestInterestTappedAndroidViewViewOnClickListener == null) ? (mModelSuggestInterestTappedAndroidViewViewOnClickListener = new RunnableImpl1()) : mModelSuggestInterestTappedAndroidViewViewOnClickListener).setValue(model));
                    // read model::saveInterests
                    modelSaveInterestsAndroidViewViewOnClickListener = (((mModelSaveInterestsAndroidViewViewOnClickListener == null) ? (mModelSaveInterestsAndroidViewViewOnClickListener = new RunnableImpl()) : mModelSaveInterestsAndroidViewViewOnClickListener).setValue(model));
                    // read model.selectedInterestsChanged()
                    modelSelectedInterestsChanged = model.selectedInterestsChanged();
                }

                // read com.fenterex.util.BindingHelpers.invert(model.allInterestsListLoading())
                lynxRemixWidgetBindingHelpersInvertReturnModelAllInterestsListLoading = BindingHelpers.invert(modelAllInterestsListLoading);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView2 is enabled by selectedInterestsChanged, and its click is bound to the
            // listener that calls saveInterests.
            BindingAdapters.bindAndroidEnabled(this.mboundView2, modelSelectedInterestsChanged);
            BindingAdapters.bindAndroidOnClick(this.mboundView2, modelSaveInterestsAndroidViewViewOnClickListener);
            // mboundView3 and mboundView5 take the observable that BindingHelpers.invert built
            // from the loading stream, while progressWheel takes the loading stream itself.
            BindingAdapters.bindAndroidVisibility(this.mboundView3, lynxRemixWidgetBindingHelpersInvertReturnModelAllInterestsListLoading);
            BindingAdapters.bindAndroidVisibility(this.mboundView5, lynxRemixWidgetBindingHelpersInvertReturnModelAllInterestsListLoading);
            // The selectable list is bound to the interests model as a whole.
            BindingAdapters.bindAndroidRecyclerView(this.mboundView6, model);
            // mboundView7's click is bound to the listener that calls suggestInterestTapped.
            BindingAdapters.bindAndroidOnClick(this.mboundView7, modelSuggestInterestTappedAndroidViewViewOnClickListener);
            BindingAdapters.bindAndroidVisibility(this.progressWheel, modelAllInterestsListLoading);
        }
        // mboundView3 is set by both groups: its visibility comes from the interests model above,
        // and its padding and contents come from the selected-interests model here. Changing
        // either variable therefore updates only its own share of that view.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.bindAndroidPaddingBottomInteger(this.mboundView3, lynxRemixWidgetBindingHelpersMapBooleanPairBooleanInt024ViewMgetHappenedNmapResult);
            BindingAdapters.bindAndroidRecyclerView(this.mboundView3, selectedInterestsModel);
        }
        // The back button's bindings run after this level's, within the same pass.
        executeBindingsOn(mContainedBinding1);
    }
    // Listener Stub Implementations
    public static class RunnableImpl1 implements Runnable {
        /**
         * The interests model that run forwards to; setValue replaces it on each rebind.
         */
        private IInterestsListViewModel value;
        public RunnableImpl1 setValue(IInterestsListViewModel value) {
            this.value = value;
            // A null model returns a null listener, so no click handler gets bound.
            return value == null ? null : this;
        }
        @Override
        public void run()  {
            // Calls suggestInterestTapped on the model last given to setValue.
            this.value.suggestInterestTapped();
        }
    }
    /**
     * Same pattern as RunnableImpl1, but run forwards to saveInterests.
     */
    public static class RunnableImpl implements Runnable {
        private IInterestsListViewModel value;
        public RunnableImpl setValue(IInterestsListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run()  {
            this.value.saveInterests();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedInterestsModel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    @Nullable
    private final lynx.remix.databinding.KikBackButtonBinding mContainedBinding1;
    @NonNull
    public static FragmentInterestsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Factories that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInterestsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentInterestsPickerBinding>inflate(inflater, lynx.remix.R.layout.fragment_interests_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInterestsPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInterestsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(lynx.remix.R.layout.fragment_interests_picker, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentInterestsPickerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInterestsPickerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this exact tag, including one with a null tag, is rejected with a
        // RuntimeException before its children are cast.
        if (!"layout/fragment_interests_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInterestsPickerBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so this never reports a change and
        // never causes a rebind.
        return false;
    }
}
