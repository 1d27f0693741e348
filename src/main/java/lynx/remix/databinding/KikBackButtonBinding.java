/*
 * Binds the back arrow. The constructor wires the arrow's container to the activity's back action
 * once. When a style model is set, it supplies the top bar style that each binding pass applies to
 * the arrow image. The click listener does not depend on the model, so the arrow works even when
 * no style model is ever set. Style changes go through the usual flags: setStyleViewModel marks
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings applies the style when either bit is
 * set.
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
 * The back arrow of a screen's top bar. The host finds it by id (back_button_container / back_button_image);
 * the arrow takes the conversation's top bar style when a style model is set.
 */
public class KikBackButtonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    public final android.widget.FrameLayout backButtonContainer;
    @NonNull
    public final lynx.remix.widget.StyleableImageView backButtonImage;
    @Nullable
    private lynx.remix.chat.vm.IConvoStyleViewModel mStyleViewModel;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1;

    public KikBackButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two tagged views: the container at slot 0 and the image at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.backButtonContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag. The listener set below casts the view's context to Activity on
        // each tap, so the button must be inflated with an Activity context, or a tap throws
        // ClassCastException.
        this.backButtonContainer.setTag(null);
        // a tap on the arrow goes back as the device's back key does
        this.backButtonContainer.setOnClickListener(v -> ((android.app.Activity) v.getContext()).onBackPressed());
        this.backButtonImage = (lynx.remix.widget.StyleableImageView) bindings[1];
        this.backButtonImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no style model set, it applies no style to the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidate bit; a pending 0x1 is overwritten, which is harmless since both bits
            // rebind the same way.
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
        // Id 32 is the only variable; other ids return false.
        if (32 == variableId) {
            setStyleViewModel((lynx.remix.chat.vm.IConvoStyleViewModel) variable);
            return true;
        }
        return false;
    }

    public void setStyleViewModel(@Nullable lynx.remix.chat.vm.IConvoStyleViewModel styleViewModel) {
        this.mStyleViewModel = styleViewModel;
        synchronized(this) {
            // Example: on a fresh binding, 0x2 | 0x1 = 0x3 once a style model arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.IConvoStyleViewModel getStyleViewModel() {
        return mStyleViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so a style change during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IConvoStyleViewModel styleViewModel = mStyleViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a style model the adapter is skipped and the image keeps its current style.
            if (styleViewModel != null) {
                // topbarStyle() is read from the model on each pass, so a newly set model supplies
                // its own style.
                com.fenterex.util.BindingAdapters.bindStyleToStyleableView(this.backButtonImage, styleViewModel.topbarStyle());
            }
        }
    }

    @NonNull
    public static KikBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KikBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<KikBackButtonBinding>inflate(inflater, lynx.remix.R.layout.kik_back_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static KikBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KikBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation, then the tag check in bind.
        return bind(inflater.inflate(lynx.remix.R.layout.kik_back_button, null, false), bindingComponent);
    }
    @NonNull
    public static KikBackButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KikBackButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws, with the tag found, when the root was not inflated from this layout.
        if (!"layout/kik_back_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KikBackButtonBinding(bindingComponent, view);
    }
}
