/*
 * Binds an IContentMessageViewModel to a cover FrameLayout and a blurred-media label. The
 * container's visibility follows isSenderUnfriendly, a tap calls revealTapped and a long press
 * calls revealLongTapped, while the label's visibility follows isMediaBlurred. setModel (variable
 * id 20) stores the model and sets dirty bit 0x1; executeBindings later snapshots and clears the
 * flags and rebinds. The constructor takes an array of root views and maps the two views across
 * them. Two cached runnables are retargeted at the current model on each dirty pass.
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
import lynx.remix.chat.vm.messaging.IContentMessageViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class LayoutContentCoverBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 0x1 comes from setModel and bit 0x2 from invalidateAll; either one makes executeBindings
     * rebind.
     */
    private long dirtyFlags;
    @Nullable
    private IContentMessageViewModel model;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final RobotoTextView mediaBlurredText;
    /**
     * Long-click and click handlers, created on the first dirty pass with a non-null model and
     * reused afterwards with only their model swapped.
     */
    private RunnableImpl modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel;
    private RunnableImpl1 modelRevealTappedAndroidOnClickkikCoreChatMessagingIContentMessageViewModel;

    /**
     * The constructor registers no observed fields, so this never triggers a rebind.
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
            // Replaces rather than ORs the flags; the 0x3 mask in executeBindings matches either
            // way.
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
        // Only variable id 20 sets the model; other ids return false.
        if (20 == variableId) {
            this.setModel((IContentMessageViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, flags bit 0x1 under the lock, notifies property 20 and schedules a rebind.
     * Null is allowed.
     */
    public void setModel(@Nullable final IContentMessageViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IContentMessageViewModel getModel() {
        return this.model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps a concurrent setModel from being lost
        // between passes.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IContentMessageViewModel Model = this.model;
        Observable<Boolean> modelIsSenderUnfriendlyandroidVisible = null;
        RunnableImpl modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel = null;
        Observable<Boolean> modelIsMediaBlurredandroidVisible = null;
        RunnableImpl1 modelRevealTappedAndroidOnClick2 = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // With a null model, all four locals stay null, so the container gets null click,
            // long-click and visibility sources.
            if (Model != null) {
                modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel = this.modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel;
                if (modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel == null) {
                    modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel = new RunnableImpl();
                    this.modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel = modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel;
                }
                // setValue returns the cached runnable itself here because Model is non-null.
                modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel = modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel.setValue(Model);
                modelIsSenderUnfriendlyandroidVisible = Model.isSenderUnfriendly();
                modelIsMediaBlurredandroidVisible = Model.isMediaBlurred();
                modelRevealTappedAndroidOnClick2 = this.modelRevealTappedAndroidOnClickkikCoreChatMessagingIContentMessageViewModel;
                if (modelRevealTappedAndroidOnClick2 == null) {
                    modelRevealTappedAndroidOnClick2 = new RunnableImpl1();
                    this.modelRevealTappedAndroidOnClickkikCoreChatMessagingIContentMessageViewModel = modelRevealTappedAndroidOnClick2;
                }
                // Same reuse for the tap handler, kept separate so a tap and a long press call
                // different model methods.
                modelRevealTappedAndroidOnClick2 = modelRevealTappedAndroidOnClick2.setValue(Model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The container gets the tap handler, its visibility from isSenderUnfriendly and the
            // long-press handler, in that order.
            BindingAdapters.bindAndroidOnClick(this.container, modelRevealTappedAndroidOnClick2);
            BindingAdapters.bindAndroidVisibility(this.container, modelIsSenderUnfriendlyandroidVisible);
            BindingAdapters.bindOnLongClick(this.container, modelRevealLongTappedAndroidOnLongClickkikCoreChatMessagingIContentMessageViewModel);
            // The label's visibility depends only on isMediaBlurred, independent of the
            // container's own visibility source.
            BindingAdapters.bindAndroidVisibility(this.mediaBlurredText, modelIsMediaBlurredandroidVisible);
        }
    }

    /**
     * The first root serves as this binding's root view, while mapBindings searches every root for
     * the two slots: index 0 is the container and index 1 the label.
     */
    public LayoutContentCoverBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View[] roots) {
        super(bindingComponent, roots[0], 0);
        // All bits are set until invalidateAll narrows the flags to 2L for the first pass.
        this.dirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, LayoutContentCoverBinding.includedLayouts, LayoutContentCoverBinding.viewIdMap);
        (this.container = (FrameLayout)bindings[0]).setTag((Object)null);
        (this.mediaBlurredText = (RobotoTextView)bindings[1]).setTag((Object)null);
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @NonNull
    public static LayoutContentCoverBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutContentCoverBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which builds this binding from the inflated
        // roots.
        return (LayoutContentCoverBinding)DataBindingUtil.inflate(inflater, R.layout.layout_content_cover, root, attachToRoot, bindingComponent);
    }

    /**
     * Long-press handler that calls revealLongTapped. run dereferences value, so the runnable must
     * only be bound after a non-null setValue.
     */
    public static class RunnableImpl implements Runnable
    {
        private IContentMessageViewModel value;

        @Override
        public void run() {
            this.value.revealLongTapped();
        }

        public RunnableImpl setValue(final IContentMessageViewModel value) {
            // A null model yields a null return, so the adapter receives no handler.
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Tap handler that calls revealTapped, with the same non-null precondition as the long-press
     * handler.
     */
    public static class RunnableImpl1 implements Runnable
    {
        private IContentMessageViewModel value;

        @Override
        public void run() {
            this.value.revealTapped();
        }

        public RunnableImpl1 setValue(final IContentMessageViewModel value) {
            // Returns this for a non-null model and null otherwise, matching
            // RunnableImpl.setValue.
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
