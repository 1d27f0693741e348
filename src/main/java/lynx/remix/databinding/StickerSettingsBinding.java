/*
 * Binds the sticker settings screen: a root FrameLayout with a top bar, a back button and its
 * image, a title label and a StickerSettingsRecyclerView. Only the recycler view takes data.
 * setModel stores the screen model, marks dirty bit 0x1 and requests a rebind, and executeBindings
 * then passes the model to the recycler view's static bindAndroidRecyclerView. The other views are
 * exposed as fields for callers to use directly. Dirty bits are read and cleared under the
 * instance lock.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StickerSettingsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The four top-bar views are found by view id instead, and
        // each is mapped to a binding slot from 2 to 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lynx.remix.R.id.sticker_settings_top_bar, 2);
        sViewsWithIds.put(lynx.remix.R.id.back_button, 3);
        sViewsWithIds.put(lynx.remix.R.id.back_button_image, 4);
        sViewsWithIds.put(lynx.remix.R.id.label_sticker_settings, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout backButton;
    @NonNull
    public final android.widget.ImageView backButtonImage;
    @NonNull
    public final lynx.remix.widget.RobotoTextView labelStickerSettings;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final lynx.remix.widget.StickerSettingsRecyclerView stickerSettingsRecyclerView;
    @NonNull
    public final android.widget.FrameLayout stickerSettingsTopBar;
    // variables
    @Nullable
    private lynx.remix.chat.vm.IStickerSettingsViewModel mModel;
    // State flags

    private long mDirtyFlags = -1L;
    public StickerSettingsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 and 1, the root and the recycler view, come from binding tags, and 2 to 5
        // come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.FrameLayout) bindings[3];
        this.backButtonImage = (android.widget.ImageView) bindings[4];
        this.labelStickerSettings = (lynx.remix.widget.RobotoTextView) bindings[5];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stickerSettingsRecyclerView = (lynx.remix.widget.StickerSettingsRecyclerView) bindings[1];
        this.stickerSettingsRecyclerView.setTag(null);
        // Only the tag-located views, slots 0 and 1, have their tags cleared; the id-located views
        // are left as they are.
        this.stickerSettingsTopBar = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 stands for a full rebind. Since executeBindings masks with 0x3,
                // dropping a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this object's own bits decide whether
            // work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the model's, telling the caller this layout lacks
        // that variable.
        boolean variableSet = true;
        // 20 is the id of the "model" variable
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.IStickerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.IStickerSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a new model, and ORing keeps a pending full-rebind bit, so 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.IStickerSettingsViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered with the superclass, so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setModel arriving at the same time
        // sets a bit for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IStickerSettingsViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                    // This runs on any set bit, including the first pass before any model exists,
                    // so the recycler view's binder receives null in that case.
                    lynx.remix.widget.StickerSettingsRecyclerView.bindAndroidRecyclerView(this.stickerSettingsRecyclerView, model);
        }
    }

    @NonNull
    public static lynx.remix.databinding.StickerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.sticker_settings, null, false), bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.StickerSettingsBinding>inflate(inflater, lynx.remix.R.layout.sticker_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.StickerSettingsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from the sticker_settings layout, checked through the root
        // tag that layout carries. Anything else, including an untagged view since equals(null) is
        // false, throws a RuntimeException naming the tag found.
        if (!"layout/sticker_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new lynx.remix.databinding.StickerSettingsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
