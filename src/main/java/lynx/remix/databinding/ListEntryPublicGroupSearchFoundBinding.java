/*
 * Binds one row of the public group search list to an IPublicGroupSearchingItemViewModel. The row
 * shows the found group's image, name, hashtag and member count, and a tap on it is passed to the
 * model. The constructor locates the views once through mapBindings and keeps them in final
 * fields. setModel and invalidateAll set bits in dirtyFlags and request a rebind; executeBindings
 * later snapshots those bits, pulls the observables from the model and hands them to
 * BindingAdapters. The static inflate and bind factories all end in the constructor, which queues
 * the first full bind.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;

import kik.core.interfaces.IImageRequester;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSearchingItemViewModel;
import lynx.remix.widget.CircleCroppedImageView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class ListEntryPublicGroupSearchFoundBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Only views with an id but no bound expression go in this map; group_item_container gets
        // slot 5 of the bindings array, after the root at 0 and the four bound views at 1 to 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.group_item_container, 5);
    }

    @NonNull
    public final RelativeLayout contactContainer;
    @NonNull
    public final RobotoTextView groupHashtag;
    @NonNull
    public final CircleCroppedImageView groupImage;
    @NonNull
    public final LinearLayout groupItemContainer;
    @NonNull
    public final RobotoTextView groupMemberCount;
    @NonNull
    public final RobotoTextView groupName;
    @Nullable
    private IPublicGroupSearchingItemViewModel model;
    /**
     * Bit 0x1 records a model change and bit 0x2 a full invalidation; the constructor's
     * invalidateAll call replaces the starting value of -1 with 0x2.
     */
    private long dirtyFlags = -1;
    /**
     * One Runnable is kept per binding and repointed at the current model on each bind, so a
     * rebind with a new model reuses it instead of allocating.
     */
    private ListEntryPublicGroupSearchFoundBinding.RunnableImpl clickRunnable;

    public ListEntryPublicGroupSearchFoundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 6 is the length of the bindings array, one slot per root, tagged view or viewIdMap
        // entry; it and the indices below must change together when the layout's views change.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.contactContainer = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view;
        // groupItemContainer at slot 5 was found through viewIdMap by id, so it gets no such call.
        this.contactContainer.setTag(null);
        this.groupHashtag = (RobotoTextView) bindings[4];
        this.groupHashtag.setTag(null);
        this.groupImage = (CircleCroppedImageView) bindings[1];
        this.groupImage.setTag(null);
        this.groupItemContainer = (LinearLayout) bindings[5];
        this.groupMemberCount = (RobotoTextView) bindings[2];
        this.groupMemberCount.setTag(null);
        this.groupName = (RobotoTextView) bindings[3];
        this.groupName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes values to the views even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; executeBindings tests
            // both bits with the same 0x3 mask, so the row is still fully rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is handled; any other id leaves the binding untouched and returns
        // false so the caller knows it was not taken.
        if (20 == variableId) {
            setModel((IPublicGroupSearchingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IPublicGroupSearchingItemViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to snapshot and clear,
            // so a model set during a bind leaves 0x1 set and triggers another pass instead of
            // being lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IPublicGroupSearchingItemViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags together means hasPendingBindings reports false once this
        // pass starts. Example: after setModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // every view below is rebound and the field is left at 0.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IPublicGroupSearchingItemViewModel Model = this.model;
        Observable<IImageRequester<Bitmap>> modelImage = null;
        Observable<String> modelMemberCount = null;
        Observable<Boolean> modelGroupFound = null;
        Observable<String> modelHashtag = null;
        Drawable groupImageAndroidDrawableImgHashtagSmall = null;
        Observable<String> modelName = null;
        ListEntryPublicGroupSearchFoundBinding.RunnableImpl modelClickRunnable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every observable and the click runnable stay null and are still
            // passed on, so each adapter below receives null.
            if (Model != null) {
                // read model.image
                modelImage = Model.image();
                // read model.memberCount
                modelMemberCount = Model.memberCount();
                // read model.groupFound
                modelGroupFound = Model.groupFound();
                // read model.hashtag
                modelHashtag = Model.hashtag();

                if (this.clickRunnable == null) {
                    this.clickRunnable = new ListEntryPublicGroupSearchFoundBinding.RunnableImpl();
                }
                // setValue returns null only for a null model, and Model is non-null here, so this
                // always yields the shared runnable, now pointing at Model.
                modelClickRunnable = this.clickRunnable.setValue(Model);
                // read model.name
                modelName = Model.name();
            }
            // read getDrawableFromResource(groupImage, R.drawable.img_hashtag_small)
            groupImageAndroidDrawableImgHashtagSmall = getDrawableFromResource(this.groupImage, R.drawable.img_hashtag_small);
        }
        // Uses the same mask as the read block, so the values read and the views updated always
        // come from the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidOnClick(this.contactContainer, modelClickRunnable);
            BindingAdapters.bindAndroidVisibility(this.contactContainer, modelGroupFound);
            BindingAdapters.bindAndroidText(this.groupHashtag, modelHashtag, false);
            BindingAdapters.bindAndroidSrcBitmapRequest(this.groupImage, modelImage, groupImageAndroidDrawableImgHashtagSmall);
            BindingAdapters.bindAndroidText(this.groupMemberCount, modelMemberCount, false);
            BindingAdapters.bindAndroidText(this.groupName, modelName, false);
        }
    }

    @NonNull
    public static ListEntryPublicGroupSearchFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which returns the binding for
        // the layout; the cast relies on this layout being bound by this class.
        return (ListEntryPublicGroupSearchFoundBinding) DataBindingUtil.inflate(inflater, R.layout.list_entry_public_group_search_found, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListEntryPublicGroupSearchFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's
        // layout tag is checked.
        return bind(inflater.inflate(R.layout.list_entry_public_group_search_found, null, false), bindingComponent);
    }

    @NonNull
    public static ListEntryPublicGroupSearchFoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryPublicGroupSearchFoundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here, and the
        // message shows the tag it actually had.
        if (!"layout/list_entry_public_group_search_found_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryPublicGroupSearchFoundBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0 to super), so there is no
        // field change to react to and false is returned.
        return false;
    }

    public static class RunnableImpl implements Runnable {
        private IPublicGroupSearchingItemViewModel value;
        public RunnableImpl setValue(IPublicGroupSearchingItemViewModel value) {
            this.value = value;
            // A null model yields a null handler, so the click adapter gets no runnable rather
            // than one that would call into a null model.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls whichever model the latest setValue stored, so a reused instance always acts
            // on the model currently bound.
            value.onItemClick();
        }
    }
}
