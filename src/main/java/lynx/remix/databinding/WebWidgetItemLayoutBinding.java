/*
 * Binds a web tray item: a LinearLayout container, a preview ImageView and a title TextView, all
 * driven by one item view model. setModel ORs in bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears them under the lock, reads the model's preview-image Observable and text,
 * and prepares a click runnable, then hands all three to binding adapters. The nested RunnableImpl
 * is created once, reused across passes, and calls the model's onAppClick when run. With a null
 * model, the click listener, the image and the text are all bound to null.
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

import lynx.remix.R;

public class WebWidgetItemLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; all three views are located through their
        // layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.ImageView previewImage;
    @NonNull
    private final android.widget.TextView titleText;
    // variables
    @Nullable
    private lynx.remix.chat.vm.widget.IWebTrayItemViewModel model;
    // listeners
    private RunnableImpl clickRunnable;

    public WebWidgetItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots are: 0 the container, 1 the preview image, 2 the title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.previewImage = (android.widget.ImageView) bindings[1];
        this.previewImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; both bits lead to the same rebind because
                // executeBindings tests 0x3.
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
        // Only variable id 20 is accepted; for any other id it returns false and leaves the model
        // unchanged.
        boolean variableSet = true;
        // 20 is the variable id of model
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.widget.IWebTrayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, which may be null, marks bit 0x1, notifies observers of property 20 and
     * schedules a rebind.
     */
    public void setModel(@Nullable lynx.remix.chat.vm.widget.IWebTrayItemViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.widget.IWebTrayItemViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock, so changes made during the pass set fresh bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        lynx.remix.chat.vm.widget.IWebTrayItemViewModel model = this.model;
        // These stay null when the model is null, so each adapter below is handed null.
        java.lang.String modelText = null;
        RunnableImpl modelOnAppClickAndroidViewViewOnClickListener = null;
        rx.Observable<android.graphics.Bitmap> modelPreviewImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.previewImage()
                    modelPreviewImage = model.previewImage();
                    // read model.text()
                    modelText = model.text();

                    // Creates the shared runnable on the first pass that has a model; later passes
                    // reuse the same instance.
                    modelOnAppClickAndroidViewViewOnClickListener = (clickRunnable == null) ? (clickRunnable = new RunnableImpl()) : clickRunnable;
                    // setValue returns the runnable itself for a non-null model. Its null result
                    // is not reachable here, because the model was already checked.
                    modelOnAppClickAndroidViewViewOnClickListener = modelOnAppClickAndroidViewViewOnClickListener.setValue(model);
                }
        }
        // Views are only touched when the setter bit or the invalidate bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.containerLayout, modelOnAppClickAndroidViewViewOnClickListener);
            // The adapter receives the Observable itself, not a Bitmap, so any subscribing happens
            // inside the adapter.
            com.fenterex.util.BindingAdapters.bindAndroidSrcBitmap(this.previewImage, modelPreviewImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelText);
        }
    }

    @NonNull
    public static WebWidgetItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebWidgetItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WebWidgetItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.web_widget_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WebWidgetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebWidgetItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind keeps the tag check in the path.
        return bind(inflater.inflate(R.layout.web_widget_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static WebWidgetItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebWidgetItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, throwing a RuntimeException that
        // includes the actual tag.
        if (!"layout/web_widget_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebWidgetItemLayoutBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this binding reacts only to setModel and
        // invalidateAll.
        return false;
    }

    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        /**
         * The model the next run() forwards to; run() uses it without a null check, so it must be
         * set first.
         */
        private lynx.remix.chat.vm.widget.IWebTrayItemViewModel value;
        /**
         * Returning null for a null model makes the caller bind no click action, rather than one
         * holding no model.
         */
        public RunnableImpl setValue(lynx.remix.chat.vm.widget.IWebTrayItemViewModel value) {
            this.value = value;
            return value == null ? null : this;        }

        @Override
        public void run() {
            // A container click ends here and is passed to the model's onAppClick.
            this.value.onAppClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
