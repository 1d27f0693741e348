/*
 * Binds an empty-state layout for suggested groups to one view model and also drives an included
 * quick-suggestions binding. setEmptyModel sets dirty bit 0x2, a change reported by the included
 * binding sets 0x1, and invalidateAll sets 0x4. executeBindings updates this layout's views only
 * under mask 0x6. It hands the model to the included binding and then always runs that binding's
 * pending work. The retry button's click is routed through a reusable RunnableImpl that forwards
 * to the model's retry method. Lifecycle owner, invalidation and pending checks are passed on to
 * the included binding.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupEmptyViewModel;

import rx.Observable;

public class SuggestedGroupsEmptyViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six include slots match the six binding slots. Inside the root view (index 0), the
        // include named public_groups_quick_suggestions takes slot 5 and uses the given layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"public_groups_quick_suggestions"},
            new int[] {5},
            new int[] { lynx.remix.R.layout.public_groups_quick_suggestions});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.github.rahatarmanahmed.cpv.CircularProgressView progressWheel;
    @Nullable
    public final lynx.remix.databinding.PublicGroupsQuickSuggestionsBinding quickSuggestionsView;
    @NonNull
    public final android.widget.Button refreshSuggestedButton;
    @NonNull
    public final android.widget.LinearLayout suggestedGroupsRetryButtonLayout;
    @NonNull
    public final android.widget.FrameLayout suggestedGroupsRetryLayout;
    // variables
    @Nullable
    private IPublicGroupEmptyViewModel mEmptyModel;
    // listeners
    private RunnableImpl mModelOnRetrySuggestionsClickAndroidViewViewOnClickListener;

    public SuggestedGroupsEmptyViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is declared; it is the included binding, which onFieldChange handles as
        // field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressWheel = (com.github.rahatarmanahmed.cpv.CircularProgressView) bindings[2];
        this.progressWheel.setTag(null);
        this.quickSuggestionsView = (lynx.remix.databinding.PublicGroupsQuickSuggestionsBinding) bindings[5];
        // Registers the included binding as a child of this one. It is not a plain view, so it
        // gets no setTag(null).
        setContainedBinding(this.quickSuggestionsView);
        this.refreshSuggestedButton = (android.widget.Button) bindings[4];
        this.refreshSuggestedButton.setTag(null);
        this.suggestedGroupsRetryButtonLayout = (android.widget.LinearLayout) bindings[3];
        this.suggestedGroupsRetryButtonLayout.setTag(null);
        this.suggestedGroupsRetryLayout = (android.widget.FrameLayout) bindings[1];
        this.suggestedGroupsRetryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full refresh here also fully re-binds
        // the quick-suggestions view.
        quickSuggestionsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included one still has dirty bits.
        if (quickSuggestionsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted; any other id returns false and a value of the wrong type throws
        // at the cast.
        if (12 == variableId) {
            setEmptyModel((IPublicGroupEmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyModel(@Nullable IPublicGroupEmptyViewModel EmptyModel) {
        this.mEmptyModel = EmptyModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public IPublicGroupEmptyViewModel getEmptyModel() {
        return mEmptyModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        quickSuggestionsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other field id is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onQuickSuggestionsViewChanged((PublicGroupsQuickSuggestionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onQuickSuggestionsViewChanged(PublicGroupsQuickSuggestionsBinding QuickSuggestionsView, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and reports the change. Any other field id returns false and
            // leaves the flags as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IPublicGroupEmptyViewModel emptyModel = mEmptyModel;
        Observable<Boolean> modelSuggestionsLoadingVisibleAndroidDatabindingViewVisibleModelSuggestionsLoadingVisibleAndroidDatabindingViewVisibleModelSuggestionsLoadingVisibleModelSuggestionsLoadingVisibleNotModelSuggestionsLoadingVisible = null;
        Observable<Boolean> modelSuggestionsLoadingVisible = null;
        RunnableImpl modelAndroidViewViewOnClickListener = null;
        Observable<Boolean> modelSuggestionsErrorVisible = null;

        // Example: after setEmptyModel the flags are 0x2 and 0x2 & 0x6 is nonzero. A pass with
        // only 0x1 set skips both blocks and only runs the included binding.
        if ((dirtyFlags & 0x6L) != 0) {
            if (emptyModel != null) {
                // One listener object is created on first need and reused on later binds, with
                // only its stored model swapped.
                if (mModelOnRetrySuggestionsClickAndroidViewViewOnClickListener == null) {
                    mModelOnRetrySuggestionsClickAndroidViewViewOnClickListener = new RunnableImpl();
                }
                // setValue returns null for a null model, so the button then gets a null click
                // listener, and the two streams also stay null.
                modelAndroidViewViewOnClickListener = mModelOnRetrySuggestionsClickAndroidViewViewOnClickListener.setValue(emptyModel);

                modelSuggestionsLoadingVisible = emptyModel.suggestionsLoadingVisible();
                modelSuggestionsErrorVisible = emptyModel.suggestionsErrorVisible();
            }

                // read !emptyModel.suggestionsLoadingVisible()
                modelSuggestionsLoadingVisibleAndroidDatabindingViewVisibleModelSuggestionsLoadingVisibleAndroidDatabindingViewVisibleModelSuggestionsLoadingVisibleModelSuggestionsLoadingVisibleNotModelSuggestionsLoadingVisible = com.fenterex.util.BindingHelpers.invert(modelSuggestionsLoadingVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The progress wheel follows the loading stream. The retry button layout follows its
            // inverse, and the retry layout follows the error stream.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.progressWheel, modelSuggestionsLoadingVisible);
            // Passing the model into the included binding sets that binding's own dirty bit, and
            // the executeBindingsOn call below then applies it.
            this.quickSuggestionsView.setEmptyModel(emptyModel);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.refreshSuggestedButton, modelAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.suggestedGroupsRetryButtonLayout, modelSuggestionsLoadingVisibleAndroidDatabindingViewVisibleModelSuggestionsLoadingVisibleAndroidDatabindingViewVisibleModelSuggestionsLoadingVisibleModelSuggestionsLoadingVisibleNotModelSuggestionsLoadingVisible);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.suggestedGroupsRetryLayout, modelSuggestionsErrorVisible);
        }
        // Runs on every pass, even one where this binding's own masks matched nothing, so child
        // changes reported through bit 0x1 are still applied.
        executeBindingsOn(quickSuggestionsView);
    }
    /**
     * Holds the current model for the retry click. run calls onRetrySuggestionsClick on whatever
     * model setValue stored last.
     */
    public static class RunnableImpl implements Runnable {
        private IPublicGroupEmptyViewModel value;
        public RunnableImpl setValue(IPublicGroupEmptyViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onRetrySuggestionsClick(); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

   @NonNull
    public static SuggestedGroupsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedGroupsEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.suggested_groups_empty_view, null, false), bindingComponent);
    }
    @NonNull
    public static SuggestedGroupsEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedGroupsEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SuggestedGroupsEmptyViewBinding>inflate(inflater, lynx.remix.R.layout.suggested_groups_empty_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SuggestedGroupsEmptyViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedGroupsEmptyViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws before a
        // binding is made.
        if (!"layout/suggested_groups_empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedGroupsEmptyViewBinding(bindingComponent, view);
    }
}
