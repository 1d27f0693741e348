/*
 * Binds a badge row to an IBadgeCollectionViewModel. setModel or setVariable stores the model and
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and requestRebind schedules executeBindings,
 * which reads observables from the model and pushes them into the three views. Every static
 * inflate and bind factory ends in the constructor, which maps the three views, clears their tags
 * and forces a first binding pass. dirtyFlags is the only state shared between setters, which may
 * run on any thread, and the binding pass, so every access to it holds the instance lock.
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
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.profile.IBadgeCollectionViewModel;
import lynx.remix.widget.BotProfileImageBadgeView;

import rx.Observable;

public class LayoutBadgeCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means a full invalidation. executeBindings
     * rebinds when either is set: after setModel alone the flags are 1, and 1 & 3 = 1, which is
     * non-zero.
     */
    private long dirtyFlags;
    @Nullable
    private IBadgeCollectionViewModel model;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final BotProfileImageBadgeView badgeView;
    @NonNull
    private final TextView badgeTextView;

    /**
     * Always false because the constructor passes 0 observed fields to the superclass, so no field
     * change can dirty this binding. Only setModel and invalidateAll mark it dirty.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost, because
            // executeBindings tests both bits with one mask and reads the current model either
            // way.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the lock, so a bit set by setModel on another thread is seen here.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false and leaves the model
        // untouched. A non-null value of the wrong type for id 20 fails the cast with
        // ClassCastException.
        if (20 == variableId) {
            this.setModel((IBadgeCollectionViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before the dirty bit is set, so the scheduled pass reads the new value.
     * Null is accepted, and the next pass then hands null to all three view bindings.
     */
    public void setModel(@Nullable final IBadgeCollectionViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IBadgeCollectionViewModel getModel() {
        return this.model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock. A setModel arriving after this point sets a
        // fresh bit and schedules another pass, so its update is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IBadgeCollectionViewModel Model = this.model;
        Observable<Boolean> modelIsVisibleandroidVisible = null;
        IBadgeViewModel modelKinVerifiedBadgeViewModel = null;
        Observable<String> modelKinVerifiedBadgeViewModelBadgeText = null;
        // With a null model every local stays null. A model whose kinVerifiedBadgeViewModel is
        // null still supplies container visibility, but the badge text source stays null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (Model != null) {
                modelIsVisibleandroidVisible = Model.isVisible();
                modelKinVerifiedBadgeViewModel = Model.kinVerifiedBadgeViewModel();
            }
            if (modelKinVerifiedBadgeViewModel != null) {
                modelKinVerifiedBadgeViewModelBadgeText = modelKinVerifiedBadgeViewModel.badgeText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.bindAndroidVisibility(this.container, modelIsVisibleandroidVisible);
            // The badge view receives the child view model as is, so it may be null here.
            this.badgeView.setModel(modelKinVerifiedBadgeViewModel);
            BindingAdapters.bindAndroidText(this.badgeTextView, modelKinVerifiedBadgeViewModelBadgeText, false);
        }
    }

    public LayoutBadgeCollectionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set before mapping. invalidateAll at the end narrows this to 2L, which
        // still passes the 0x3 mask, so the first pass binds everything.
        this.dirtyFlags = -1L;
        // Three slots: index 0 is the root LinearLayout, 1 the badge view and 2 the text view.
        // Each mapped view then has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, LayoutBadgeCollectionBinding.includedLayouts, LayoutBadgeCollectionBinding.viewIdMap);
        (this.container = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.badgeView = (BotProfileImageBadgeView)bindings[1]).setTag((Object)null);
        (this.badgeTextView = (TextView)bindings[2]).setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first bind, which runs when the requested rebind executes.
        this.invalidateAll();
    }

    @NonNull
    public static LayoutBadgeCollectionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the process-wide default component. The four-argument overload lets DataBindingUtil
        // inflate the layout and construct this binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBadgeCollectionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (LayoutBadgeCollectionBinding)DataBindingUtil.inflate(inflater, R.layout.layout_badge_collection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBadgeCollectionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBadgeCollectionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then routes through bind, so the root-tag
        // check applies.
        return bind(inflater.inflate(R.layout.layout_badge_collection, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBadgeCollectionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBadgeCollectionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string. Any other view, including one
        // whose tag is null, throws instead of being mapped wrongly.
        if (!"layout/layout_badge_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBadgeCollectionBinding(bindingComponent, view);
    }
}
