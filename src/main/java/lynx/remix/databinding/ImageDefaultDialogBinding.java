/*
 * Shows a simple dialog by binding a DialogViewModel's image, title and message to an image view
 * and two text views inside a scroll view. setModel or setVariable marks the model dirty and
 * schedules a rebind. executeBindings then reads the three values and applies them through the
 * standard image and text adapters. No included layouts or id-only views are involved, so every
 * view is found by its tag.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.widget.RobotoTextView;

public class ImageDefaultDialogBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    /**
     * Bit 1 means the model changed and bit 2 means full invalidation. The constructor replaces -1
     * with 2 via invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ImageView imageView;
    @Nullable 
    private DialogViewModel model;
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    private final RobotoTextView titleTextview;
    @NonNull
    public final RobotoTextView tippingMessageTextview;

    public ImageDefaultDialogBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // Four slots: 0 is the scroll view, 1 is the image, 2 is the title and 3 is the message
        // text view.
        Object[] bindings = mapBindings(component, root, 4, includes, viewsWithIds);
        rootScrollView = (ScrollView)bindings[0];
        rootScrollView.setTag(null);
        imageView = (ImageView)bindings[1];
        imageView.setTag(null);
        titleTextview = (RobotoTextView)bindings[2];
        titleTextview.setTag(null);
        tippingMessageTextview = (RobotoTextView)bindings[3];
        tippingMessageTextview.setTag(null);
        setRootTag(root);
        // Ensures one binding pass happens even before a model is set, which clears all three
        // views to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the variable id for model. Other ids return false.
        if (20 == variableId) {
            this.setModel((DialogViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable DialogViewModel model) {
        this.model = model;
        synchronized(this) {
            // OR keeps pending bits. For example, after construction 2 | 1 = 3, and that still
            // passes the mask 3 test.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public DialogViewModel getModel() {
        return this.model;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor reserves no observed local fields.
        return false;
    }

    protected void executeBindings() {
        Drawable modelImageAndroidGraphicsDrawableDrawable = null;
        String modelTitleJavaLangString = null;
        String modelMessageJavaLangString = null;
        long dirtyFlags = 0L;
        // Takes and clears the flags in one lock so a setModel during the pass is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DialogViewModel model = this.model;
        // The model is read only when a bit in mask 3 is set and the model is non-null. A null
        // model leaves all three values null.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            modelImageAndroidGraphicsDrawableDrawable = model.image();
            modelMessageJavaLangString = model.message();
            modelTitleJavaLangString = model.title();
        }

        // This is tested separately from the read above, so a null model still pushes nulls and
        // clears the image and both texts.
        if ((dirtyFlags & 3L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, modelImageAndroidGraphicsDrawableDrawable);
            TextViewBindingAdapter.setText(this.titleTextview, modelTitleJavaLangString);
            // The model's message goes into the view named tippingMessageTextview.
            TextViewBindingAdapter.setText(this.tippingMessageTextview, modelMessageJavaLangString);
        }

    }

    @NonNull
    public static ImageDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageDefaultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.image_default_dialog, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ImageDefaultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageDefaultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ImageDefaultDialogBinding)DataBindingUtil.inflate(inflater, R.layout.image_default_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ImageDefaultDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageDefaultDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that is not the root of image_default_dialog. The exception message
        // includes the tag that was found.
        if (!"layout/image_default_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ImageDefaultDialogBinding(bindingComponent, view);
        }
    }
}
