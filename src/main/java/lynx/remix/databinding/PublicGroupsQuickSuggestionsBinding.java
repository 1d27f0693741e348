/*
 * Binds the root FrameLayout of the public_groups_quick_suggestions layout to an
 * IPublicGroupEmptyViewModel, so the container fades in or out with the model's searchReady
 * stream. Setting the model or invalidating sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and passes the current stream
 * to BindingAdapters.bindFadeVisibility. Every static inflate and bind factory ends in the
 * constructor, which maps the view and forces a first full bind.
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

import lynx.remix.R;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupEmptyViewModel;

import rx.Observable;

public class PublicGroupsQuickSuggestionsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final FrameLayout suggestionsContainer;
    // variables
    @Nullable
    private IPublicGroupEmptyViewModel emptyModel;
    // dirty flags: 0x1 emptyModel, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Maps one tagged view, with no included layouts and no id-only views, and keeps slot 0 as the
     * container. The trailing invalidateAll replaces the -1 start value of mDirtyFlags with the
     * invalidate-all bit, so the first pass runs before any model is set.
     */
    public PublicGroupsQuickSuggestionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.suggestionsContainer = (FrameLayout) bindings[0];
        this.suggestionsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; 0x2 alone
                // already passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after each setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted. Any other id leaves state untouched and returns false. An object
        // of the wrong type for id 12 fails at the cast.
        if (12 == variableId) {
            setEmptyModel((IPublicGroupEmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then ORs in 0x1 under the lock so a concurrent invalidate bit is kept.
     * requestRebind schedules executeBindings instead of running it inline.
     */
    public void setEmptyModel(@Nullable IPublicGroupEmptyViewModel emptyModel) {
        this.emptyModel = emptyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public IPublicGroupEmptyViewModel getEmptyModel() {
        return emptyModel;
    }

    /**
     * The constructor registers 0 local field observers, so no field change ever marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A setter that races with this pass
        // sets a fresh bit that triggers the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Observable<Boolean> boolSearchReadyEmptyModelSearchReady = null;
        IPublicGroupEmptyViewModel emptyModel = this.emptyModel;

        // Mask 0x3 covers both a new model (0x1) and a full invalidation (0x2). With a null model
        // the adapter still runs and receives a null stream.
        if ((dirtyFlags & 0x3L) != 0) {

                if (emptyModel != null) {
                    // read emptyModel.searchReady
                    boolSearchReadyEmptyModelSearchReady = emptyModel.searchReady();
                }
            if((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindFadeVisibility(this.suggestionsContainer, boolSearchReadyEmptyModelSearchReady, 400, 0);
            }
        }
    }
    @NonNull
    public static PublicGroupsQuickSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublicGroupsQuickSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PublicGroupsQuickSuggestionsBinding>inflate(inflater, R.layout.public_groups_quick_suggestions, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PublicGroupsQuickSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublicGroupsQuickSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root's layout tag is checked
        // before construction.
        return bind(inflater.inflate(R.layout.public_groups_quick_suggestions, null, false), bindingComponent);
    }
    @NonNull
    public static PublicGroupsQuickSuggestionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublicGroupsQuickSuggestionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor maps views by index on the assumption that they come from this layout,
        // so a view without this layout tag is rejected and its actual tag is shown in the
        // message.
        if (!"layout/public_groups_quick_suggestions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicGroupsQuickSuggestionsBinding(bindingComponent, view);
    }
}
