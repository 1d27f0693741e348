/*
 * Binds a progress-circle layout to an IProgressViewModel; the layout is a container frame holding
 * a progress bar, a complete image and an error image. setModel and invalidateAll set dirty bits
 * and request a rebind. executeBindings takes and clears those bits under the lock, reads five
 * observables from the model and passes each one to a visibility or progress adapter. Instances
 * come from the static inflate and bind factories, which reject a root without this layout's tag.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.chat.vm.IProgressViewModel;

public class LayoutProgressCircleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means a full refresh. The constructor's
     * call to invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.FrameLayout progressContainer;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.ImageView completeImage;
    @NonNull
    private final android.widget.ImageView errorImage;

    public LayoutProgressCircleBinding(
            @NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four tagged slots: 0 is the container, 1 the progress bar, 2 the complete
        // image and 3 the error image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,sIncludes, sViewsWithIds);
        this.progressContainer = (android.widget.FrameLayout) bindings[0];
        this.progressContainer.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.completeImage = (android.widget.ImageView) bindings[2];
        this.completeImage.setTag(null);
        this.errorImage = (android.widget.ImageView) bindings[3];
        this.errorImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are bound even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending bits with 0x2. Either bit leads to the same full pass in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that guards their writes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is handled. An object of another type makes the cast throw, and any
        // other id returns false.
        if (20 == variableId) {
            setModel((IProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IProgressViewModel Model) {
        // A null model is accepted. The next pass then sends null observables to all five
        // adapters.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IProgressViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setModel and invalidateAll lead to a rebind.
        return false;
    }

    @Nullable
    private IProgressViewModel mModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock. A setModel that arrives
            // during the pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Boolean> modelShouldShowProgress = null;
        rx.Observable<java.lang.Float> modelProgress = null;
        rx.Observable<java.lang.Boolean> modelShouldShowError = null;
        rx.Observable<java.lang.Boolean> modelIsShown = null;
        rx.Observable<java.lang.Boolean> modelShouldShowComplete = null;
        lynx.remix.chat.vm.IProgressViewModel model = mModel;

        // Example: dirtyFlags of 0x1 or 0x2 both pass the 0x3 mask. A value of 0 means nothing is
        // pending, and no view is touched.
        if (((dirtyFlags & 0x3L) != 0)) {



                // When the model is null these reads are skipped, and all five observables stay
                // null.
                if (model != null) {
                    // read model.shouldShowProgress()
                    modelShouldShowProgress = model.shouldShowProgress();
                    // read model.shouldShowError()
                    modelShouldShowError = model.shouldShowError();
                    // read model.isShown()
                    modelIsShown = model.isShown();
                    // read model.shouldShowComplete()
                    modelShouldShowComplete = model.shouldShowComplete();
                    // read model.progress
                    modelProgress = model.getProgress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The container's visibility follows isShown, separately from the flags of the three
            // views inside it.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.progressContainer, modelIsShown);
            // The progress value and the progress bar's visibility are two separate bindings on
            // the same view.
            com.fenterex.util.BindingAdapters.bindAndroidProgress(this.progressBar, modelProgress);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.progressBar, modelShouldShowProgress);
            // The complete and error images each follow their own observable, and nothing here
            // makes the two exclusive.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.completeImage, modelShouldShowComplete);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.errorImage, modelShouldShowError);
        }
    }

    @NonNull
    public static LayoutProgressCircleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProgressCircleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutProgressCircleBinding>inflate(inflater, lynx.remix.R.layout.layout_progress_circle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutProgressCircleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProgressCircleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and no attachment, then checks and wraps it through
        // bind.
        return bind(inflater.inflate(lynx.remix.R.layout.layout_progress_circle, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutProgressCircleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProgressCircleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view gets a RuntimeException
        // carrying the tag it actually had.
        if (!"layout/layout_progress_circle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutProgressCircleBinding(bindingComponent, view);
    }
}
