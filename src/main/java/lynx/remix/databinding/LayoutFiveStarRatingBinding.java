/*
 * Binds a five-star rating block to an IRatingViewModel. setModel stores the model and sets dirty
 * bit 0x1, and invalidateAll sets 0x2. executeBindings clears both bits under the lock and routes
 * three model streams to the views: the average rating to a RatingBar, a formatted count to a text
 * view, and a show flag to the container's visibility. The inflate and bind factories create
 * instances after checking the root view's layout tag.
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
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.profile.IRatingViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class LayoutFiveStarRatingBinding extends ViewDataBinding {

    /**
     * Filled by setModel; a null value leaves all three streams null during binding.
     */
    private IRatingViewModel ratingModel;
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout ratingContainer;

    @NonNull
    private final RatingBar ratingBar;

    @NonNull
    private final RobotoTextView ratingCountText;

    public LayoutFiveStarRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps 3 tagged views by index: 0 container, 1 rating bar, 2 count text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, includedViewIds);
        this.ratingContainer = (LinearLayout) bindings[0];
        this.ratingContainer.setTag(null);
        this.ratingBar = (RatingBar) bindings[1];
        this.ratingBar.setTag(null);
        this.ratingCountText = (RobotoTextView) bindings[2];
        this.ratingCountText.setTag(null);
        setRootTag(root);
        // Forces the initial binding pass so the views are set up before any model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 overwrites any earlier bits but still matches the 0x3 mask, so everything is
            // rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 20 is routed to setModel; every other id returns false.
        if (20 == variableId) {
            setModel((IRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IRatingViewModel Model) {
        this.ratingModel = Model;
        synchronized (this) {
            // Example: flags go from 0x2 to 0x3, and the next pass reads 0x3 and resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        // Fires the property-changed notice for id 20 before the rebind request.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IRatingViewModel getModel() {
        return ratingModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super call passes 0, so this never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing together under the lock preserves bits set by a concurrent
            // setter for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field, so this pass binds against one model only.
        IRatingViewModel ratingModel = this.ratingModel;
        Observable<Float> ViewModelAverageStarRatingFloat = null;
        Observable<String> ViewModelTotalRatingsCountFormattedStringString = null;
        Observable<Boolean> ViewModelCanShowRatingBoolean = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if(ratingModel != null) {
                // All three streams are fetched only for a non-null model.
                ViewModelAverageStarRatingFloat = ratingModel.averageStarRating();
                ViewModelTotalRatingsCountFormattedStringString = ratingModel.totalRatingsCountFormattedString();
                ViewModelCanShowRatingBoolean = ratingModel.canShowRating();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The show-rating flag controls the whole container, including the bar and the count.
            BindingAdapters.bindAndroidVisibility(this.ratingContainer, ViewModelCanShowRatingBoolean);
            // Hands the Float stream of the average rating to the RatingBar adapter.
            BindingAdapters.bindAndroidRating(this.ratingBar, ViewModelAverageStarRatingFloat);
            // The count text comes already formatted from the model; the adapter only sets it.
            BindingAdapters.bindAndroidText(this.ratingCountText, ViewModelTotalRatingsCountFormattedStringString, false);
        }
    }

    @NonNull
    public static LayoutFiveStarRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFiveStarRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutFiveStarRatingBinding>inflate(inflater, R.layout.layout_five_star_rating, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutFiveStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFiveStarRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and must then pass bind's tag check.
        return bind(inflater.inflate(R.layout.layout_five_star_rating, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutFiveStarRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFiveStarRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag is rejected with RuntimeException.
        if(!"layout/layout_five_star_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFiveStarRatingBinding(bindingComponent, view);
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds = null;
}
