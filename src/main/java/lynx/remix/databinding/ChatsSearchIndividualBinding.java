/*
 * Binds one chats search person row to its view model. The constructor looks up the five tagged
 * views. Later, setModel marks the binding dirty and schedules a rebind. executeBindings then
 * pushes the model's click action, avatar request, two text values and badge visibility to those
 * views in a single pass. The static inflate and bind helpers create instances, and all pending
 * state lives in one bit field guarded by the binding's own lock.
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
 * One person in the chats search: avatar, display name, username and bot badge, all from one
 * IOneToOneChatsSearchResultViewModel; tapping the row calls onItemClick.
 */
public class ChatsSearchIndividualBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Both stay null, so mapBindings finds views only through the binding tags in the layout.
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout individualLayout;
    @NonNull
    public final lynx.remix.widget.CircleCroppedImageView avatarImage;
    @NonNull
    public final lynx.remix.widget.RobotoTextView displayNameText;
    @NonNull
    public final lynx.remix.widget.RobotoTextView usernameText;
    @NonNull
    public final android.widget.ImageView botBadge;
    @Nullable
    private lynx.remix.chat.vm.chats.search.IOneToOneChatsSearchResultViewModel mModel;
    /**
     * Bit 0x1 means a new model and bit 0x2 means a full redraw. Starting at -1 sets every bit, so
     * the binding counts as pending even before the constructor's invalidateAll narrows the field
     * to 0x2.
     */
    private long mDirtyFlags = -1;

    public ChatsSearchIndividualBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills five slots by index. Slot 0 is the row layout that takes clicks, and
        // slots 1 to 4 are the avatar, the two texts and the badge.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.individualLayout = (android.widget.LinearLayout) bindings[0];
        this.individualLayout.setTag(null);
        this.avatarImage = (lynx.remix.widget.CircleCroppedImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.displayNameText = (lynx.remix.widget.RobotoTextView) bindings[2];
        this.displayNameText.setTag(null);
        this.usernameText = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.usernameText.setTag(null);
        this.botBadge = (android.widget.ImageView) bindings[4];
        this.botBadge.setTag(null);
        setRootTag(root);
        // This call comes after every field is assigned, because the rebind it schedules reads
        // those fields in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending 0x1. Nothing is lost, because
            // executeBindings treats 0x1 and 0x2 alike under its 0x3 mask.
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
        // Only variable id 20 is accepted, the same id setModel notifies. Any other id returns
        // false, so the caller learns the variable does not belong to this layout.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.search.IOneToOneChatsSearchResultViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.chats.search.IOneToOneChatsSearchResultViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the field.
            // A set that overlaps a pass is therefore either seen by that pass or left for the
            // next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.chats.search.IOneToOneChatsSearchResultViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero observed fields with super. Only
        // setModel and invalidateAll start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setModel during the view updates
            // below then sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every view in this pass sees the same object. Example: after
        // construction and setModel(m) the flags are 0x2 | 0x1 = 0x3, the mask test passes, and
        // all five views are bound from m. With a null model the same pass hands null to every
        // adapter instead of calling into the model.
        lynx.remix.chat.vm.chats.search.IOneToOneChatsSearchResultViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the click action by passing null, rather than building a method
            // reference on null.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.individualLayout, model != null ? (java.lang.Runnable) model::onItemClick : null);
            com.fenterex.util.BindingAdapters.bindAndroidSrcBitmapRequest(this.avatarImage, model != null ? model.image() : null);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.displayNameText, model != null ? model.displayName() : null, false);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.usernameText, model != null ? model.username() : null, false);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.botBadge, model != null ? model.isBot() : null);
        }
    }

    @NonNull
    public static ChatsSearchIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChatsSearchIndividualBinding>inflate(inflater, lynx.remix.R.layout.chats_search_individual, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatsSearchIndividualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchIndividualBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still applies.
        return bind(inflater.inflate(lynx.remix.R.layout.chats_search_individual, null, false), bindingComponent);
    }
    @NonNull
    public static ChatsSearchIndividualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatsSearchIndividualBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root tag is accepted. Any other view,
        // including an untagged one, throws before the constructor maps it.
        if (!"layout/chats_search_individual_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatsSearchIndividualBinding(bindingComponent, view);
    }
}
