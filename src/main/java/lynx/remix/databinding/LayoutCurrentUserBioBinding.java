/*
 * Binds the current user's bio section to an IBioViewModel. A setter stores the model and sets a
 * dirty bit, and executeBindings later reads the model's rx Observables and passes them to
 * BindingAdapters for visibility, text and click wiring. mDirtyFlags is the state shared between
 * setters and the binding pass, and it is guarded by synchronizing on the binding. Bit 0x1 marks a
 * new model and bit 0x2 marks a full rebind. The static inflate and bind factories create
 * instances, and they require the root view to carry this layout's tag.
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
import android.widget.FrameLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.profile.IBioViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class LayoutCurrentUserBioBinding extends ViewDataBinding {

    /**
     * Nullable; when it is null, the next binding pass hides the whole bio container.
     */
    private IBioViewModel bioModel;

    /**
     * Created lazily for the first non-null model and then reused, so each rebind repoints one
     * runnable instead of allocating a new one.
     */
    private RunnableImpl bioTapHandler;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 right away.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout bioContainer;

    @NonNull
    private final FrameLayout bioClickContainer;

    @NonNull
    private final RobotoTextView emptyBioText;

    @NonNull
    public final RobotoTextView profileCurrentBio;

    public LayoutCurrentUserBioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Collects the layout's 4 tagged views into an array indexed by binding tag; the casts
        // below rely on those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, includedViewIds);
        this.bioContainer = (FrameLayout) bindings[0];
        this.bioContainer.setTag(null);
        this.bioClickContainer = (FrameLayout) bindings[1];
        this.bioClickContainer.setTag(null);
        this.emptyBioText = (RobotoTextView) bindings[3];
        this.emptyBioText.setTag(null);
        this.profileCurrentBio = (RobotoTextView) bindings[2];
        this.profileCurrentBio.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect the null-model state before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the 0x3
            // test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is handled; for any other id, state is left untouched and false is
        // returned.
        if (6 == variableId) {
            setBioModel((IBioViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBioModel(@Nullable IBioViewModel BioModel) {
        this.bioModel = BioModel;
        synchronized (this) {
            // Example: after construction the flags are 0x2; this OR makes them 0x3, and the next
            // pass reads 0x3, resets them to 0 and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public IBioViewModel getBioModel() {
        return bioModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so updates reach the views only through the model's
        // Observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a setter that races this pass sets
        // fresh bits for another pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if a setter swaps the
        // field midway.
        IBioViewModel bioModel = this.bioModel;
        Observable<String> ViewModelBio = null;
        Observable<Boolean> ViewModelCanShowBioBoolean = null;
        boolean ViewModelIsNotNullBoolean = false;
        RunnableImpl viewModelBioTapRunnable = null;
        Observable<Boolean> ViewModelBioBoolean = null;
        Observable<Boolean> ViewModelBioIsEmptyBoolean = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if(bioModel != null) {
                ViewModelBio = bioModel.bio();
                ViewModelCanShowBioBoolean = bioModel.canShowBio();
                if(bioTapHandler == null) {
                    bioTapHandler = new RunnableImpl();
                }
                viewModelBioTapRunnable = bioTapHandler.setValue(bioModel);
            }
            // Set outside the null check, so a null model yields false and the container is
            // hidden.
            ViewModelIsNotNullBoolean = bioModel != null;
            ViewModelBioBoolean = BindingHelpers.stringToBoolean(ViewModelBio);
            // The bio text and the empty placeholder get opposite visibility streams from the same
            // derived value.
            ViewModelBioIsEmptyBoolean = BindingHelpers.invert(ViewModelBioBoolean);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidVisibilityBoolean(this.bioContainer, ViewModelIsNotNullBoolean);
            // A null model leaves this runnable null.
            BindingAdapters.bindAndroidOnClick(this.bioClickContainer, viewModelBioTapRunnable);
            BindingAdapters.bindAndroidVisibility(this.bioClickContainer, ViewModelCanShowBioBoolean);
            BindingAdapters.bindAndroidVisibility(this.emptyBioText, ViewModelBioIsEmptyBoolean);
            BindingAdapters.bindAndroidVisibility(this.profileCurrentBio, ViewModelBioBoolean);
            BindingAdapters.bindAndroidText(this.profileCurrentBio, ViewModelBio, false);
        }
    }

    @NonNull
    public static LayoutCurrentUserBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCurrentUserBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCurrentUserBioBinding>inflate(inflater, R.layout.layout_current_user_bio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCurrentUserBioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCurrentUserBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then sends the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_current_user_bio, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutCurrentUserBioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCurrentUserBioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other view, including one with a null tag, fails with RuntimeException before
        // construction.
        if(!"layout/layout_current_user_bio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCurrentUserBioBinding(bindingComponent, view);
    }

    public static class RunnableImpl implements Runnable {

        private IBioViewModel viewModel;

        public RunnableImpl setValue(IBioViewModel value) {
            this.viewModel = value;
            // Returns null for a null model, so no click target is produced for it.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Forwards the tap to the model given to the latest setValue.
            viewModel.onBioTapped();
        }
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds = null;
}
