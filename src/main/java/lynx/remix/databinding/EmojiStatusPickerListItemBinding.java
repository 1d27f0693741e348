/*
 * Binds one emoji cell to its list item model: the image shows the model's emoji resource, the
 * frame's selected state follows the model, and a tap calls the model's onTapped. Setting a model
 * or calling invalidateAll only marks flags and requests a rebind. executeBindings later reads the
 * flags under the lock, clears them and pushes the model's values into both views, so the views
 * change only during a binding pass.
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
 * One emoji of the emoji status picker: the emoji image, selected while it is the chosen status, tapped to choose.
 */
public class EmojiStatusPickerListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    public final android.widget.FrameLayout emojiButton;
    @NonNull
    public final android.widget.ImageView emojiImage;
    @Nullable
    private lynx.remix.chat.vm.chats.profile.IEmojiStatusPickerListItemViewModel mModel;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidate; the starting -1 is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public EmojiStatusPickerListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's two tagged views into slots 0 and 1; there are no includes and no
        // views found by id, so both static tables stay null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.emojiButton = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag so the view's tag is free again once the view has been found.
        this.emojiButton.setTag(null);
        this.emojiImage = (android.widget.ImageView) bindings[1];
        this.emojiImage.setTag(null);
        // Links the root view to this binding so DataBindingUtil can return this binding for that
        // view later.
        setRootTag(root);
        // Schedules the first binding pass, which binds a null model until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, so a pending 0x1 bit is dropped; either bit leads
            // to the same full rebind, so nothing is lost.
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
        // Only id 20 is accepted; any other id returns false so the caller knows this layout has
        // no such variable.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.profile.IEmojiStatusPickerListItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.chats.profile.IEmojiStatusPickerListItemViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Example: after the constructor's 0x2, setting a model gives 0x2 | 0x1 = 0x3, and the
            // next pass sees 0x3 & 0x3 != 0 and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.chats.profile.IEmojiStatusPickerListItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setModel that arrives while views
            // are being updated sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so all three views are bound from the same model even if setModel
        // runs meanwhile.
        lynx.remix.chat.vm.chats.profile.IEmojiStatusPickerListItemViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the image adapter is not called, so the image keeps whatever
            // drawable it had.
            if (model != null) {
                com.fenterex.util.BindingAdapters.bindAndroidSrcDrawableResource(this.emojiImage, model.emojiResource());
            }
            // The selected state and the click handler are still passed on when the model is null,
            // as null values.
            com.fenterex.util.BindingAdapters.bindSelected(this.emojiButton, model != null ? model.isSelected() : null);
            // The method reference is built on each pass from the current model, so taps reach the
            // model bound most recently.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.emojiButton, model != null ? (java.lang.Runnable) model::onTapped : null);
        }
    }

    @NonNull
    public static EmojiStatusPickerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmojiStatusPickerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EmojiStatusPickerListItemBinding>inflate(inflater, lynx.remix.R.layout.emoji_status_picker_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EmojiStatusPickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmojiStatusPickerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check applies here too.
        return bind(inflater.inflate(lynx.remix.R.layout.emoji_status_picker_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static EmojiStatusPickerListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmojiStatusPickerListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from any other layout fails here,
        // and the message shows the tag it did carry.
        if (!"layout/emoji_status_picker_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmojiStatusPickerListItemBinding(bindingComponent, view);
    }
}
