/*
 * Binds the gif_preview layout to an IGifPreviewViewModel by wiring the model's Rx observables and
 * action methods to six views. Inflating or binding a view runs the constructor, which looks up
 * the views and queues a first pass. setGifPreviewModel or setVariable then stores the model and
 * marks it dirty. Each rebind runs executeBindings, which takes and clears the dirty bits under
 * the object's lock, reads every stream from the model once and hands each to a static adapter.
 * Clicks go through three reusable Runnable holders that forward to send, favouriteClicked and
 * cancel on the current model.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.gifs.view.AspectRatioGifView;
import lynx.remix.gifs.view.GifDrawable;
import lynx.remix.gifs.view.GifFavouriteToggle;
import lynx.remix.gifs.vm.IGifPreviewViewModel;

public class GifPreviewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits shared by the setters and the binding pass: 0x1 means the model changed and 0x2
     * means a full rebind was requested. Starting at -1 sets every bit. Every read and write
     * happens under synchronized(this), so a pass and a setter on another thread never lose a bit.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final AspectRatioGifView gifPreviewImage;
    @NonNull
    public final FrameLayout gifPreviewView;
    @NonNull
    public final ImageView gifRechooseButton;
    @NonNull
    public final ImageView gifUseButton;
    /**
     * These two views are private, so outside code reaches the progress view and the favourite
     * toggle only through what the model streams drive.
     */
    @NonNull
    private final CircularProgressView gifPreviewProgress;
    @NonNull
    private final GifFavouriteToggle gifFavouriteToggle;
    @Nullable
    private IGifPreviewViewModel mGifPreviewModel;
    /**
     * Each holder is created lazily on the first pass that has a model and is reused after that.
     * Each rebind points the same holder at the new model instead of allocating a new listener.
     */
    private lynx.remix.databinding.GifPreviewBinding.RunnableImpl mGifPreviewModelSendAndroidSubjectRunnable;
    private lynx.remix.databinding.GifPreviewBinding.FavouriteClickedRunnableImpl mGifPreviewModelFavouriteClickedAndroidSubjectRunnable;
    private lynx.remix.databinding.GifPreviewBinding.CancelRunnableImpl mGifPreviewModelCancelAndroidSubjectRunnable;

    public GifPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the six tagged views into an array indexed by binding position. The casts below
        // depend on this order: root at 0, progress view at 1, gif at 2, the two buttons at 3 and
        // 4, and the toggle at 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.gifPreviewImage = (AspectRatioGifView) bindings[2];
        // Each tag is cleared once its view has been found, so the view no longer carries the
        // lookup marker that mapBindings used.
        this.gifPreviewImage.setTag(null);
        this.gifPreviewView = (FrameLayout) bindings[0];
        this.gifPreviewView.setTag(null);
        this.gifRechooseButton = (ImageView) bindings[3];
        this.gifRechooseButton.setTag(null);
        this.gifUseButton = (ImageView) bindings[4];
        this.gifUseButton.setTag(null);
        this.gifPreviewProgress = (CircularProgressView) bindings[1];
        this.gifPreviewProgress.setTag(null);
        this.gifFavouriteToggle = (GifFavouriteToggle) bindings[5];
        this.gifFavouriteToggle.setTag(null);
        setRootTag(root);
        // Queues the first binding pass. Until a model is set, that pass binds every view to null
        // streams and null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // full-rebind bit. executeBindings tests both bits with the same 0x3 mask, so the
                // pass does the same work either way.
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
            // Only variable id 15 is accepted. Any other id returns false, telling the caller that
            // this layout has no such variable.
            if (15 == variableId) {
                setGifPreviewModel((IGifPreviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setGifPreviewModel(@Nullable IGifPreviewViewModel GifPreviewModel) {
        this.mGifPreviewModel = GifPreviewModel;
        synchronized(this) {
            // The bit is set inside the lock, but the field write above is not.
            // notifyPropertyChanged then informs observers of this binding, and requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public IGifPreviewViewModel getGifPreviewModel() {
        return mGifPreviewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together. A setter that runs during the rest of this
            // pass therefore leaves a fresh bit and triggers another pass instead of being
            // swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<GifDrawable> gifPreviewModelGifDrawable = null;
        lynx.remix.databinding.GifPreviewBinding.RunnableImpl gifPreviewModelSendAndroidSubjectRunnable = null;
        lynx.remix.databinding.GifPreviewBinding.FavouriteClickedRunnableImpl gifPreviewModelFavouriteClickedAndroidSubjectRunnable = null;
        rx.Observable<java.lang.Boolean> gifPreviewModelIsReadyToSend = null;
        lynx.remix.databinding.GifPreviewBinding.CancelRunnableImpl gifPreviewModelCancelAndroidSubjectRunnable = null;
        rx.Observable<java.lang.Boolean> gifPreviewModelVisibility = null;
        rx.Observable<java.lang.Boolean> gifPreviewModelIsFavourited = null;
        rx.Observable<java.lang.Boolean> gifPreviewModelIsLoading = null;
        rx.Observable<java.lang.Boolean> gifPreviewModelIsLoadingInverted = null;
        rx.Observable<java.lang.Boolean> gifPreviewModelFavouriteToggleVisibility = null;
        rx.Observable<android.graphics.Point> gifPreviewModelAspectRatio = null;

        // The model is read once into a local, so every stream and listener below comes from the
        // same instance even if the field is replaced mid-pass.
        IGifPreviewViewModel gifPreviewModel = mGifPreviewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local keeps its null default. Each adapter below is then
                // called with null, and the click holders are not touched.
                if (gifPreviewModel != null) {
                    // read gifPreviewModel.isReadyToSend
                    gifPreviewModelIsReadyToSend = gifPreviewModel.isReadyToSend();
                    // read gifPreviewModel.gifDrawable
                    gifPreviewModelGifDrawable = gifPreviewModel.gifDrawable();
                    // read gifPreviewModel.send
                    gifPreviewModelSendAndroidSubjectRunnable = ((mGifPreviewModelSendAndroidSubjectRunnable == null) ? (mGifPreviewModelSendAndroidSubjectRunnable = new lynx.remix.databinding.GifPreviewBinding.RunnableImpl()) : mGifPreviewModelSendAndroidSubjectRunnable).setValue(gifPreviewModel);
                    // read gifPreviewModel.favouriteClicked
                    gifPreviewModelFavouriteClickedAndroidSubjectRunnable = ((mGifPreviewModelFavouriteClickedAndroidSubjectRunnable == null) ? (mGifPreviewModelFavouriteClickedAndroidSubjectRunnable = new lynx.remix.databinding.GifPreviewBinding.FavouriteClickedRunnableImpl()) : mGifPreviewModelFavouriteClickedAndroidSubjectRunnable).setValue(gifPreviewModel);
                    // read gifPreviewModel.visibility
                    gifPreviewModelVisibility = gifPreviewModel.visibility();
                    // read gifPreviewModel.favouriteToggleVisibility
                    gifPreviewModelFavouriteToggleVisibility = gifPreviewModel.favouriteToggleVisibility();
                    // read gifPreviewModel.cancel
                    gifPreviewModelCancelAndroidSubjectRunnable = ((mGifPreviewModelCancelAndroidSubjectRunnable == null) ? (mGifPreviewModelCancelAndroidSubjectRunnable = new lynx.remix.databinding.GifPreviewBinding.CancelRunnableImpl()) : mGifPreviewModelCancelAndroidSubjectRunnable).setValue(gifPreviewModel);
                    // read gifPreviewModel.isLoading
                    gifPreviewModelIsLoading = gifPreviewModel.isLoading();
                    // read gifPreviewModel.isFavourited
                    gifPreviewModelIsFavourited = gifPreviewModel.isFavourited();
                    // read gifPreviewModel.aspectRatio
                    gifPreviewModelAspectRatio = gifPreviewModel.aspectRatio();
                }

                // read !gifPreviewModel.isLoading
                gifPreviewModelIsLoadingInverted = BindingHelpers.invert(gifPreviewModelIsLoading);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The image gets the inverted loading stream and the progress view gets the raw
                // one. When isLoading emits true, the progress view receives true and the image
                // receives false; the reverse happens on false.
                BindingAdapters.bindAndroidVisibility(this.gifPreviewImage, gifPreviewModelIsLoadingInverted);
                lynx.remix.gifs.view.AspectRatioGifView.bindAspectRatio(this.gifPreviewImage, gifPreviewModelAspectRatio);
                lynx.remix.gifs.view.GifView.bindGifViewGifDrawable(this.gifPreviewImage, gifPreviewModelGifDrawable);
                BindingAdapters.bindAndroidVisibility(this.gifPreviewView, gifPreviewModelVisibility);
                BindingAdapters.bindAndroidOnClick(this.gifRechooseButton, gifPreviewModelCancelAndroidSubjectRunnable);
                // The use button forwards to send, and its enabled state follows isReadyToSend.
                // The rechoose button above forwards to cancel.
                BindingAdapters.bindAndroidOnClick(this.gifUseButton, gifPreviewModelSendAndroidSubjectRunnable);
                BindingAdapters.bindAndroidEnabled(this.gifUseButton, gifPreviewModelIsReadyToSend);
                BindingAdapters.bindAndroidVisibility(this.gifPreviewProgress, gifPreviewModelIsLoading);
                lynx.remix.gifs.view.GifFavouriteToggle.bindFavouriteTransition(this.gifFavouriteToggle, gifPreviewModelIsFavourited);
                // The toggle's appearance follows isFavourited, its clicks go to favouriteClicked,
                // and its visibility follows a separate stream, so hiding it does not depend on
                // the favourite state.
                BindingAdapters.bindAndroidOnClick(this.gifFavouriteToggle, gifPreviewModelFavouriteClickedAndroidSubjectRunnable);
                BindingAdapters.bindAndroidVisibility(this.gifFavouriteToggle, gifPreviewModelFavouriteToggleVisibility);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        private IGifPreviewViewModel value;
        /**
         * Returns itself for a non-null model and null otherwise, so a caller never gets a
         * listener whose run would dereference a null model. Within this class it is called only
         * with a model already checked for null.
         */
        public RunnableImpl setValue(IGifPreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls the model stored by the most recent setValue, so a click after a rebind
            // reaches the newest model.
            this.value.send();
        }
    }
    public static class FavouriteClickedRunnableImpl implements Runnable {
        private IGifPreviewViewModel value;
        /**
         * Follows the same null rule as RunnableImpl.setValue; run forwards the click to
         * favouriteClicked.
         */
        public FavouriteClickedRunnableImpl setValue(IGifPreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.favouriteClicked();
        }
    }
    public static class CancelRunnableImpl implements Runnable {
        private IGifPreviewViewModel value;
        /**
         * Follows the same null rule as RunnableImpl.setValue; run forwards the click to cancel on
         * the stored model.
         */
        public CancelRunnableImpl setValue(IGifPreviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.cancel();
        }
    }
    @NonNull
    public static GifPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil create the binding for R.layout.gif_preview and optionally attach
        // the view to root. The cast relies on that layout resolving to this class.
        return (GifPreviewBinding) DataBindingUtil.inflate(inflater, R.layout.gif_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GifPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the view directly. Layout params
        // that a parent would supply are therefore not applied.
        return bind(inflater.inflate(R.layout.gif_preview, null, false), bindingComponent);
    }
    @NonNull
    public static GifPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view still tagged as this layout's root is accepted. Any other tag, or no tag,
        // throws a RuntimeException that includes the tag it found.
        if (!"layout/gif_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GifPreviewBinding(bindingComponent, view);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
