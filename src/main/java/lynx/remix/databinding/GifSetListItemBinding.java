/*
 * Binds one gif_set_list_item row to an IGifSetViewModel: the set's name, its first-frame drawable
 * and gif stream, a sponsored marker, and a click action. setModel or setVariable marks the model
 * dirty and schedules executeBindings. That pass takes and clears the dirty bits under the lock,
 * reads each value once, and passes it to a static view adapter. Clicks on the row's root layout
 * go through a reused RunnableImpl that calls onClick on the current model.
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
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.gifs.view.AbsoluteSizeGifView;
import lynx.remix.gifs.view.GifDrawable;
import lynx.remix.gifs.vm.IGifSetViewModel;
import lynx.remix.widget.MaskedFramelayout;
import lynx.remix.widget.RobotoTextView;

public class GifSetListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full rebind. The value -1 starts with every bit
     * set, and every access is synchronized on this binding.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final AbsoluteSizeGifView gifSetBackground;
    @NonNull
    public final RobotoTextView gifSetTextview;
    /**
     * This is the row's root layout. It is private, so callers reach its click handling only
     * through the model.
     */
    @NonNull
    private final MaskedFramelayout gifSetItemLayout;
    @NonNull
    public final ImageView sponsoredGifIcon;
    @Nullable
    private IGifSetViewModel mModel;
    /**
     * Created on the first pass that has a model and reused by later passes, which repoint it at
     * the newest model.
     */
    private lynx.remix.databinding.GifSetListItemBinding.RunnableImpl mModelOnClickAndroidSubjectRunnable;

    public GifSetListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Finds the four tagged views. The casts assume the root layout at 0, the gif background
        // at 1, the text at 2 and the sponsored icon at 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.gifSetBackground = (AbsoluteSizeGifView) bindings[1];
        this.gifSetBackground.setTag(null);
        this.gifSetTextview = (RobotoTextView) bindings[2];
        this.gifSetTextview.setTag(null);
        this.gifSetItemLayout = (MaskedFramelayout) bindings[0];
        this.gifSetItemLayout.setTag(null);
        this.sponsoredGifIcon = (ImageView) bindings[3];
        this.sponsoredGifIcon.setTag(null);
        setRootTag(root);
        // Queues the first pass, which binds the null and false defaults until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-rebind bit; executeBindings tests both bits
                // with one mask, so the result is the same.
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
            // Only variable id 20 is accepted; any other id returns false.
            if (20 == variableId) {
                setModel((IGifSetViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable IGifSetViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The dirty bit is set under the lock before observers are notified and a rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IGifSetViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together, so a setModel during this pass leaves a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSetName = null;
        android.graphics.drawable.Drawable modelFirstFrameDrawable = null;
        rx.Observable<GifDrawable> modelGif = null;
        lynx.remix.databinding.GifSetListItemBinding.RunnableImpl modelOnClickAndroidSubjectRunnable = null;
        // These defaults apply when the model is null: null text, drawable, stream and listener,
        // and false for sponsored.
        boolean modelIsSponsored = false;

        IGifSetViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the row is bound to those defaults, so a recycled row shows no
                // name and its icon receives false.
                if (model != null) {
                    // read model.setName
                    modelSetName = model.setName();
                    // read model.gif
                    modelGif = model.gif();
                    // read model.firstFrameDrawable
                    modelFirstFrameDrawable = model.firstFrameDrawable();
                    // read model.isSponsored
                    modelIsSponsored = model.isSponsored();
                    // read model.onClick
                    modelOnClickAndroidSubjectRunnable = ((mModelOnClickAndroidSubjectRunnable == null) ? (mModelOnClickAndroidSubjectRunnable = new lynx.remix.databinding.GifSetListItemBinding.RunnableImpl()) : mModelOnClickAndroidSubjectRunnable).setValue(model);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // In each pass the first-frame drawable is handed to the view before the gif
                // stream.
                lynx.remix.gifs.view.GifView.bindGifFirstFrameDrawable(this.gifSetBackground, modelFirstFrameDrawable);
                lynx.remix.gifs.view.GifView.bindGifViewGifDrawable(this.gifSetBackground, modelGif);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.gifSetTextview, modelSetName);
                BindingAdapters.bindAndroidOnClick(this.gifSetItemLayout, modelOnClickAndroidSubjectRunnable);
                // Unlike the stream-based adapters, the sponsored icon takes a plain boolean read
                // once per pass. A later change in isSponsored shows only after setModel or
                // invalidateAll runs again.
                BindingAdapters.bindAndroidVisibilityBoolean(this.sponsoredGifIcon, modelIsSponsored);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        private IGifSetViewModel value;
        /**
         * Returns null for a null model, so the row never gets a listener that could dereference a
         * null model. Here it is called only with a non-null model.
         */
        public RunnableImpl setValue(IGifSetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the click to whichever model the last pass stored.
            this.value.onClick();
        }
    }
    @NonNull
    public static GifSetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifSetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GifSetListItemBinding) DataBindingUtil.inflate(inflater, R.layout.gif_set_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GifSetListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifSetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the view directly, so layout params from a parent are
        // not applied.
        return bind(inflater.inflate(R.layout.gif_set_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static GifSetListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifSetListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view still carrying this layout's root tag is accepted. Anything else throws a
        // RuntimeException naming the tag it found.
        if (!"layout/gif_set_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GifSetListItemBinding(bindingComponent, view);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
