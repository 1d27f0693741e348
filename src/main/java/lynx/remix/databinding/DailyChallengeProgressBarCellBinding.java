/*
 * Binds one progress-bar cell image to an IAnonMatchingRewardsItemViewModel. The model's bar-shape
 * stream sets the image background and its bar-color stream sets the enabled state. setModel sets
 * the change bit and requests a rebind; executeBindings snapshots and clears the flags under a
 * lock, reads both streams and hands them to the binding adapters. invalidateAll forces a full
 * pass, and the constructor calls it so the first pass always runs.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DailyChallengeProgressBarCellBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A single bound view with no includes and no id-only views needs neither table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.AppCompatImageView barImage;
    // variables
    @Nullable
    private lynx.remix.chat.vm.conversations.IAnonMatchingRewardsItemViewModel model;
    // dirty flags: 0x1 model changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public DailyChallengeProgressBarCellBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the root image view at index 0, which is also the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.barImage = (android.support.v7.widget.AppCompatImageView) bindings[0];
        this.barImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags (initially -1) with the full-rebind bit 0x2 alone, dropping
                // any pending 0x1 since a full pass covers it.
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
        // Returns true only for id 20; other ids return false and change nothing, and a value of
        // the wrong type for id 20 throws ClassCastException.
        boolean variableSet = true;
        // 20 is the id of the "model" variable
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.conversations.IAnonMatchingRewardsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.conversations.IAnonMatchingRewardsItemViewModel model) {
        this.model = model;
        synchronized(this) {
            // ORed in so a pending full rebind stays; guarded by the same lock executeBindings
            // uses for its snapshot.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 20 on this binding hear of the new model before the rebind is
        // scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.conversations.IAnonMatchingRewardsItemViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setModel racing with this pass sets a
            // new bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.conversations.IAnonMatchingRewardsItemViewModel model = this.model;
        rx.Observable<java.lang.Boolean> modelAnonMatchingChallengeBarColor = null;
        rx.Observable<java.lang.Integer> modelAnonMatchingChallengeBarShape = null;

        // Mask 0x3 covers a model change or a full rebind; with a null model both streams stay
        // null and are still passed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.AnonMatchingChallengeBarColor
                modelAnonMatchingChallengeBarColor = model.anonMatchingChallengeBarColor();
                // read model.AnonMatchingChallengeBarShape
                modelAnonMatchingChallengeBarShape = model.anonMatchingChallengeBarShape();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background comes from the Integer shape stream and the enabled state from the
            // Boolean color stream; both are rebound on every pass.
            com.fenterex.util.BindingAdapters.bindAndroidBackground(this.barImage, modelAnonMatchingChallengeBarShape);
            com.fenterex.util.BindingAdapters.bindAndroidEnabled(this.barImage, modelAnonMatchingChallengeBarColor);
        }
    }
    @NonNull
    public static DailyChallengeProgressBarCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyChallengeProgressBarCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DailyChallengeProgressBarCellBinding>inflate(inflater, lynx.remix.R.layout.daily_challenge_progress_bar_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DailyChallengeProgressBarCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyChallengeProgressBarCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.daily_challenge_progress_bar_cell, null, false), bindingComponent);
    }
    @NonNull
    public static DailyChallengeProgressBarCellBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyChallengeProgressBarCellBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag isn't this layout's tag, throwing a RuntimeException that names
        // the tag found.
        if (!"layout/daily_challenge_progress_bar_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DailyChallengeProgressBarCellBinding(bindingComponent, view);
    }

    /**
     * With no observable fields tracked, field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
