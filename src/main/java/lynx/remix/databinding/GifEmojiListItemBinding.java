/*
 * Connects a list-item layout of a root frame and two images to an IGifEmojiViewModel. setModel
 * and invalidateAll record dirty bits under the instance lock and request a rebind.
 * executeBindings then snapshots those bits and, when a model is present, reads its image
 * Observable, its sponsored flag and a click Runnable, and hands them to BindingAdapters. The
 * inflate and bind overloads all end in the constructor, which captures the views by slot and
 * schedules a full first bind.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.gifs.vm.IGifEmojiViewModel;

import rx.Observable;

public class GifEmojiListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Runnable kept across rebinds and pointed at the current model, so a new item model does not
     * allocate a new click handler.
     */
    private RunnableImpl mVmOnClickKotlinFunction0;
    @NonNull
    public final ImageView emojiImage;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView sponsoredIcon;
    @Nullable
    private IGifEmojiViewModel mModel;
    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public GifEmojiListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 3 view slots: 0 is the root frame, 1 the emoji image and 2 the sponsored icon,
        // which matches the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emojiImage = (ImageView) bindings[1];
        this.emojiImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sponsoredIcon = (ImageView) bindings[2];
        this.sponsoredIcon.setTag(null);
        setRootTag(root);
        // Forces a first pass. With no model yet, the image and click adapters get null and the
        // visibility adapter gets false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them, since bit 1 by itself already
                // satisfies the 0x3 test.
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
        boolean variableSet = true;
        // Variable id 20 is the only one handled; other ids report false. A value of the wrong
        // type with this id fails the cast.
        if (20 == variableId) {
            setModel((IGifEmojiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IGifEmojiViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 20 changed, then schedules the rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IGifEmojiViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change during the bind leaves fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the model is null: no bitmap source, no
        // click handler, and false for sponsorship.
        boolean modelIsSponsored = false;
        IGifEmojiViewModel model = mModel;
        Observable<Bitmap> modelImage = null;
        RunnableImpl vmOnClickKotlinFunction = null;

        // Unlike the gallery widget, every read here, including the sponsored flag, is skipped
        // when the model is null.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            modelImage = model.image();
            modelIsSponsored = model.isSponsored();
            if (mVmOnClickKotlinFunction0 == null) {
                mVmOnClickKotlinFunction0 = new RunnableImpl();
            }
            // The model is non-null in this branch, so setValue returns the cached runnable and
            // never null.
            vmOnClickKotlinFunction = mVmOnClickKotlinFunction0.setValue(model);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindAndroidSrcBitmap(this.emojiImage, modelImage);
                // The click handler is set on the root frame, so a tap anywhere on the item
                // reaches the model.
                BindingAdapters.bindAndroidOnClick(this.mboundView0, vmOnClickKotlinFunction);
                // The sponsored flag is a plain boolean read once per bind. A later change in the
                // model reaches the icon only after another setModel or invalidateAll.
                BindingAdapters.bindAndroidVisibilityBoolean(this.sponsoredIcon, modelIsSponsored);
        }
    }
    @NonNull
    public static GifEmojiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifEmojiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GifEmojiListItemBinding)DataBindingUtil.inflate(inflater, R.layout.gif_emoji_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GifEmojiListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifEmojiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the same tag check as the other
        // bind calls.
        return bind(inflater.inflate(R.layout.gif_emoji_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static GifEmojiListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifEmojiListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, throwing RuntimeException
        // with the tag it found.
        if (!"layout/gif_emoji_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GifEmojiListItemBinding(bindingComponent, view);
    }
    public static class RunnableImpl implements Runnable {
        private IGifEmojiViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the result can go straight into
         * the click adapter.
         */
        public RunnableImpl setValue(IGifEmojiViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
                // Uses the model from the latest setValue call.
                this.value.onClick();
        }
    }
}
