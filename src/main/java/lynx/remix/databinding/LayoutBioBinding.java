/*
 * Binds an IBioViewModel to a FrameLayout that holds a BioExpandableView: the whole model goes to
 * the expandable view, and the frame's visibility follows canShowBio. setModel or setVariable
 * stores the model and sets dirty bit 0x1, and invalidateAll sets 0x2. requestRebind later runs
 * executeBindings, which clears the flags under the lock and reapplies both bindings. Each factory
 * funnels into bind, which checks the root tag before constructing.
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
import lynx.remix.chat.view.BioExpandableView;
import lynx.remix.chat.vm.chats.profile.IBioViewModel;

import rx.Observable;

public class LayoutBioBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. Any state other than 0 makes
     * hasPendingBindings true and lets executeBindings rebind.
     */
    private long dirtyFlags;
    @Nullable
    private IBioViewModel model;
    /**
     * Public, unlike the container, so holders of the binding can reach this view directly. It is
     * mapped from binding index 1.
     */
    @NonNull
    public final BioExpandableView bioViewText;
    @NonNull
    private final FrameLayout container;

    /**
     * The constructor registers zero observed fields with the superclass, so this never reports a
     * change. Rebinding comes only from setModel or invalidateAll.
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
            // Overwrites any pending 0x1 bit. The 0x3 mask in executeBindings still matches, and
            // the pass reads the current model anyway.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 20 maps to the model; other ids return false without touching state.
        if (20 == variableId) {
            this.setModel((IBioViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores first, then flags under the lock, notifies listeners of property 20 and schedules a
     * rebind. A null model is allowed.
     */
    public void setModel(@Nullable final IBioViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IBioViewModel getModel() {
        return this.model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags atomically, so a concurrent setModel after this point
        // triggers a new pass rather than being skipped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IBioViewModel Model = this.model;
        Observable<Boolean> modelCanShowBioandroidVisible = null;
        // canShowBio is read only when a bit in 0x3 is set and a model exists. Otherwise the
        // visibility source passed below is null.
        if ((dirtyFlags & 0x3L) != 0x0L && Model != null) {
            modelCanShowBioandroidVisible = Model.canShowBio();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The expandable view receives the same model object, null included, on every dirty
            // pass. It is set before the container's visibility.
            this.bioViewText.setModel(Model);
            BindingAdapters.bindAndroidVisibility(this.container, modelCanShowBioandroidVisible);
        }
    }

    public LayoutBioBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll narrows the flags to 2L, which still passes the
        // 0x3 mask for the first bind.
        this.dirtyFlags = -1L;
        // Two slots: index 0 is the root FrameLayout and index 1 the bio view. Both have their
        // tags cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, LayoutBioBinding.includedLayouts, LayoutBioBinding.viewIdMap);
        (this.bioViewText = (BioExpandableView)bindings[1]).setTag((Object)null);
        (this.container = (FrameLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LayoutBioBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBioBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (LayoutBioBinding)DataBindingUtil.inflate(inflater, R.layout.layout_bio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutBioBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBioBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check below guards this
        // path too.
        return bind(inflater.inflate(R.layout.layout_bio, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LayoutBioBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBioBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A different or null tag throws a
        // RuntimeException that includes the actual tag.
        if (!"layout/layout_bio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBioBinding(bindingComponent, view);
    }
}
