/*
 * Connects a sticker pack screen, a sticker RecyclerView plus a text view for the empty state, to
 * one sticker pack view model. There are no includes and no id-only views, so the constructor
 * resolves just three tagged slots. setModel and invalidateAll set bits 0x1 and 0x2.
 * executeBindings clears them and, if either was set, pushes the empty text, the empty state, the
 * adapter data and the smooth-scroll position into the views.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.IStickerPackViewModel;

import rx.Observable;

public class FragmentStickerPackViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = null;
    }
    @NonNull
    public final android.widget.TextView emptyRecyclerView;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final lynx.remix.widget.StickerRecyclerView stickerRecyclerView;
    // variables
    @Nullable
    private IStickerPackViewModel model;
    // one bit per variable that needs rebinding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStickerPackViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no nested bindings or observable fields are tracked, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex);
        this.emptyRecyclerView = (android.widget.TextView) bindings[2];
        this.emptyRecyclerView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stickerRecyclerView = (lynx.remix.widget.StickerRecyclerView) bindings[1];
        this.stickerRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2, which the mask 0x3 in executeBindings covers, so every view is rebound on the
     * next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 20 is accepted. Every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IStickerPackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the model as changed, and any later pass rebinds all five view bindings
     * because they share one mask.
     */
    public void setModel(@Nullable IStickerPackViewModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IStickerPackViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock so that a setter running during binding
     * triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IStickerPackViewModel model = this.model;
        Observable<Integer> modelScrollPosition = null;
        String modelEmptyText = null;
        Observable<Boolean> modelStickerRecyclerViewRecyclerViewEmptyInv = null;
        Observable<Boolean> modelStickerRecyclerViewRecyclerViewEmpty = null;

        // If model is null, the text, scroll and empty streams all stay null, and invert receives
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    modelStickerRecyclerViewRecyclerViewEmpty = model.isRecyclerViewEmpty();
                    modelScrollPosition = model.scrollPosition();
                    modelEmptyText = model.emptyText();
                }
            modelStickerRecyclerViewRecyclerViewEmptyInv = BindingHelpers.invert(modelStickerRecyclerViewRecyclerViewEmpty);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The empty text view shows emptyText, and its visibility follows isRecyclerViewEmpty.
            // The recycler's visibility follows the inverted stream, so the two views take
            // opposite values from one source.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyRecyclerView, modelEmptyText);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.emptyRecyclerView, modelStickerRecyclerViewRecyclerViewEmpty);
            lynx.remix.widget.StickerRecyclerView.bindAndroidRecyclerView(this.stickerRecyclerView, model);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.stickerRecyclerView, modelStickerRecyclerViewRecyclerViewEmptyInv);
            // scrollPosition is bound as a smooth-scroll target rather than a jump.
            com.fenterex.util.BindingAdapters.bindRecyclerViewSmoothScrollToPosition(this.stickerRecyclerView, modelScrollPosition);
        }
    }

    @NonNull
    public static FragmentStickerPackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStickerPackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentStickerPackViewBinding>inflate(inflater, R.layout.fragment_sticker_pack_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentStickerPackViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStickerPackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the detached view.
        return bind(inflater.inflate(R.layout.fragment_sticker_pack_view, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentStickerPackViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStickerPackViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected before the constructor casts the
        // three slots.
        if (!"layout/fragment_sticker_pack_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStickerPackViewBinding(bindingComponent, view);
    }
}
