/*
 * Binds the match bar layout, whose root is itself the AnonymousMatchBarView, to an
 * IAnonymousMatchBarViewModel. setModel stores the model, sets a dirty bit and asks for a rebind;
 * executeBindings then passes the model's show and animate values to the view's bar animation and
 * routes taps to onBarClicked. With no included layout and no tracked field, the two dirty bits
 * are this binding's whole pending state.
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
 * The "meet new people" bar under the conversations list: it slides in and out as the model says and opens
 * anonymous matching when tapped.
 */
public class AnonymousMatchBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // No included layouts and no views found only by id: the root is the single bound view.
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    public final lynx.remix.widget.AnonymousMatchBarView matchBar;
    @Nullable
    private lynx.remix.chat.vm.conversations.IAnonymousMatchBarViewModel mModel;
    /**
     * 0x1 marks a model change and 0x2 a full rebind; -1 keeps every bit set until invalidateAll
     * sets 0x2.
     */
    private long mDirtyFlags = -1;

    public AnonymousMatchBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, the root, so matchBar and the root view are the same view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.matchBar = (lynx.remix.widget.AnonymousMatchBarView) bindings[0];
        this.matchBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the bits, since a full rebind covers any pending model change.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 is the only variable; it goes to setModel, and other ids return false.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.conversations.IAnonymousMatchBarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.conversations.IAnonymousMatchBarViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Bits change under the lock; the rebind asked for below runs later, not inside this
            // call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.conversations.IAnonymousMatchBarViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks anything dirty, since this binding observes no field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while binding cause another pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.conversations.IAnonymousMatchBarViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model the animation binding is skipped and the bar is left as it was; only
            // the click binding below receives null.
            if (model != null) {
                // shouldShow and shouldAnimate are read from the model once per pass and passed
                // with the fixed arguments 300 and 0.
                lynx.remix.widget.AnonymousMatchBarView.bindBarAnimation(this.matchBar, model.shouldShow(), model.shouldAnimate(), 300, 0);
            }
            // Taps go to onBarClicked on the model captured at this pass, until a later setModel
            // rebinds.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.matchBar, model != null ? (java.lang.Runnable) model::onBarClicked : null);
        }
    }

    @NonNull
    public static AnonymousMatchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonymousMatchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AnonymousMatchBarBinding>inflate(inflater, lynx.remix.R.layout.anonymous_match_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AnonymousMatchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonymousMatchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(lynx.remix.R.layout.anonymous_match_bar, null, false), bindingComponent);
    }
    @NonNull
    public static AnonymousMatchBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonymousMatchBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root does not carry this layout's tag, before the constructor casts it.
        if (!"layout/anonymous_match_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnonymousMatchBarBinding(bindingComponent, view);
    }
}
