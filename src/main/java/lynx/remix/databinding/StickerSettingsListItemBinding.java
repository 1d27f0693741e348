/*
 * Binds the shared list-item content, an image and a text view, which both sticker-pack row
 * bindings include. The constructor maps bindings across an array of root views and tags every one
 * of them. setModel stores the model, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings reads the model's image and text observables and passes them to static adapters.
 * The parent rows call setModel and executeBindingsOn on this binding during their own passes.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StickerSettingsListItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView image;
    @NonNull
    private final android.widget.TextView text;
    // variables
    @Nullable
    private lynx.remix.chat.vm.widget.IStickerSettingsListItem mModel;
    // State flags

    private long mDirtyFlags = -1L;
    /**
     * roots[0] serves as the superclass's root. mapBindings fills slot 0 with the image and slot 1
     * with the text view.
     */
    public StickerSettingsListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[0];
        this.image.setTag(null);
        this.text = (android.widget.TextView) bindings[1];
        this.text.setTag(null);
        // Every root gets this binding as its tag, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This is the full-rebind bit; the 0x3 mask below makes it equivalent to a model
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id of the "model" variable
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.widget.IStickerSettingsListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.widget.IStickerSettingsListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // After construction the flags are 0x2, so the first setModel makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.widget.IStickerSettingsListItem getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so this callback never has work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setModel arriving at the same time is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.String> modelText = null;
        rx.Observable<android.graphics.Bitmap> modelImage = null;
        lynx.remix.chat.vm.widget.IStickerSettingsListItem model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both observables null, and the adapters receive those nulls.
                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                    // read model.image
                    modelImage = model.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindAndroidSrcBitmap(this.image, modelImage);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.text, modelText, false);
        }
    }

    @NonNull
    public static lynx.remix.databinding.StickerSettingsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Standalone inflation goes through DataBindingUtil with the list-item layout. The row
     * bindings instead receive this binding from mapBindings through their include tables.
     */
    @NonNull
    public static lynx.remix.databinding.StickerSettingsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.StickerSettingsListItemBinding>inflate(inflater, lynx.remix.R.layout.sticker_settings_list_item, root, attachToRoot, bindingComponent);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
