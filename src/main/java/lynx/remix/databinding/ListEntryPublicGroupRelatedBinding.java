/*
 * Binds one related public group row to an IPublicGroupRelatedGroupItemViewModel. The root
 * LinearLayout sends taps to the model's onItemClick, and the image, hashtag, name and member
 * count views each show one model value. setModel or invalidateAll sets a dirty bit and asks for a
 * rebind. The later executeBindings pass copies and clears the bits under the lock, then pushes
 * all five values together. The static inflate and bind methods build the instance, and each path
 * first checks the root tag.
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
 * A related public group in the search results: image, hashtag, name and member count; tapping opens it.
 */
public class ListEntryPublicGroupRelatedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout groupLayout;
    @NonNull
    public final lynx.remix.widget.CircleCroppedImageView groupImage;
    @NonNull
    public final lynx.remix.widget.RobotoTextView hashtagText;
    @NonNull
    public final lynx.remix.widget.RobotoTextView nameText;
    @NonNull
    public final lynx.remix.widget.RobotoTextView memberCountText;
    @Nullable
    private lynx.remix.chat.vm.chats.publicgroups.IPublicGroupRelatedGroupItemViewModel mModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * marks a new model and bit 0x2 a full rebind; executeBindings does the same work for either.
     */
    private long mDirtyFlags = -1;

    public ListEntryPublicGroupRelatedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gathers the five bound views by binding index, with index 0 the root. Both static tables
        // are null, so there are no includes and no id lookups.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.groupLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that found the view during mapping, which leaves the tag free for other
        // use; the same is done for each view below.
        this.groupLayout.setTag(null);
        this.groupImage = (lynx.remix.widget.CircleCroppedImageView) bindings[1];
        this.groupImage.setTag(null);
        this.hashtagText = (lynx.remix.widget.RobotoTextView) bindings[2];
        this.hashtagText.setTag(null);
        this.nameText = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.nameText.setTag(null);
        this.memberCountText = (lynx.remix.widget.RobotoTextView) bindings[4];
        this.memberCountText.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Schedules the first bind so the views are set even before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost because 0x2
            // alone passes the 0x3 test.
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
        // Only id 20, the same id setModel announces, is accepted; any other id returns false. A
        // value of another type fails the cast with ClassCastException.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.publicgroups.IPublicGroupRelatedGroupItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.chats.publicgroups.IPublicGroupRelatedGroupItemViewModel model) {
        // Null is allowed and makes every view receive null in the next pass.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public lynx.remix.chat.vm.chats.publicgroups.IPublicGroupRelatedGroupItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setModel and invalidateAll ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so a setModel arriving during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.chats.publicgroups.IPublicGroupRelatedGroupItemViewModel model = mModel;
        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 = 1, so all five views update.
        // After a finished pass the flags are 0 and nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // The method reference holds the model read in this pass, so a tap reaches that model
            // until the next rebind replaces it.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.groupLayout, model != null ? (java.lang.Runnable) model::onItemClick : null);
            com.fenterex.util.BindingAdapters.bindAndroidSrcBitmapRequest(this.groupImage, model != null ? model.image() : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hashtagText, model != null ? model.hashtag() : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, model != null ? model.name() : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountText, model != null ? model.memberCount() : null);
        }
    }

    @NonNull
    public static ListEntryPublicGroupRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListEntryPublicGroupRelatedBinding>inflate(inflater, lynx.remix.R.layout.list_entry_public_group_related, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListEntryPublicGroupRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the tag check still
        // runs.
        return bind(inflater.inflate(lynx.remix.R.layout.list_entry_public_group_related, null, false), bindingComponent);
    }
    @NonNull
    public static ListEntryPublicGroupRelatedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupRelatedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A view from any other layout throws here,
        // and the message shows the tag it had.
        if (!"layout/list_entry_public_group_related_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryPublicGroupRelatedBinding(bindingComponent, view);
    }
}
