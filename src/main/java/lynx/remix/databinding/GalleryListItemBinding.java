/*
 * Binds one gallery item to a single model: the thumbnail bitmap and its fade-in, a selection
 * overlay with its number, a blur overlay, and a video bar that shows the duration and changes
 * color with selection. setModel sets dirty bit 1 and invalidateAll sets bit 2; either one
 * triggers a rebind. executeBindings takes and clears the flags under the lock and, when either
 * bit is present, reads every model property and rebinds every view in one go. Click and
 * long-click go through two cached Runnables that forward to the model.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.gallery.vm.IGalleryListItemViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class GalleryListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private IGalleryListItemViewModel mModel;
    /**
     * Both Runnables are created on the first pass with a non-null model and then re-pointed at
     * the current model on later passes.
     */
    private RunnableImpl mModelLongClickAndroidViewViewOnF;
    private RunnableImpl1 mModelOnClickAndroidViewViewOnL;
    /**
     * Guarded by synchronized(this); the constructor's invalidateAll replaces this initial value
     * with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout galleryImage;
    @NonNull
    public final ImageView galleryVideoIcon;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    public final FrameLayout videoBar;
    @NonNull
    public final RobotoTextView videoDuration;

    public GalleryListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A 9-slot array; the casts below rely on the layout's slot numbering.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, GalleryListItemBinding.sViewsWithIds);
        this.galleryImage = (FrameLayout)bindings[1];
        this.galleryImage.setTag(null);
        // The icon came from the id table and has no binding marker, so its tag is not cleared.
        this.galleryVideoIcon = (ImageView)bindings[8];
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout)bindings[5];
        this.mboundView5.setTag(null);
        this.videoBar = (FrameLayout)bindings[6];
        this.videoBar.setTag(null);
        this.videoDuration = (RobotoTextView)bindings[7];
        this.videoDuration.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone passes mask 3, so the next pass rebinds everything.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // There are no included layouts, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the id setModel passes to notifyPropertyChanged; any other id reports false.
        if(20 == variableId) {
            this.setModel((IGalleryListItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable IGalleryListItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IGalleryListItemViewModel getModel() {
        return this.mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a setModel during this pass schedules another
            // pass instead of being dropped.
            this.mDirtyFlags = 0L;
        }

        IGalleryListItemViewModel model = this.mModel;
        // 3 combines the model bit 1 with the full-pass bit 2.
        long dirtyFlagsMasked = dirtyFlags & 3L;
        RunnableImpl1 modelOnClickAndroidViewViewOnL = null;
        RunnableImpl modelLongClickAndroidViewViewOnF = null;
        Observable<Bitmap> modelImage = null;
        Observable<Bitmap> modelImage1 = null;
        Observable<String> modelVideoDuration = null;
        Observable<Boolean> modelImageLoaded = null;
        String modelSelectedNumber = null;
        Boolean modelIsSelected = null;
        Boolean modelIsBlurred = null;
        boolean modelIsSelectedUnboxed = false;
        boolean modelIsBlurredUnboxed = false;
        ColorDrawable videoBarColorIdKikBlueGetVideoBarAndroidModelIsSelectedIntR = null;
        if(dirtyFlagsMasked != 0L) {
            if(model != null) {
                // image() is read twice: one result feeds the image view directly, the other is
                // turned into the loaded flag for the fade.
                modelImage1 = model.image();
                modelImage = model.image();
                modelSelectedNumber = model.selectedNumber();
                modelIsBlurred = model.isBlurred();
                modelLongClickAndroidViewViewOnF = this.mModelLongClickAndroidViewViewOnF;
                if(this.mModelLongClickAndroidViewViewOnF == null) {
                    modelLongClickAndroidViewViewOnF = new RunnableImpl();
                    this.mModelLongClickAndroidViewViewOnF = modelLongClickAndroidViewViewOnF;
                }

                modelLongClickAndroidViewViewOnF = modelLongClickAndroidViewViewOnF.setValue(model);
                modelVideoDuration = model.videoDuration();
                modelOnClickAndroidViewViewOnL = this.mModelOnClickAndroidViewViewOnL;
                if(this.mModelOnClickAndroidViewViewOnL == null) {
                    modelOnClickAndroidViewViewOnL = new RunnableImpl1();
                    this.mModelOnClickAndroidViewViewOnL = modelOnClickAndroidViewViewOnL;
                }

                modelOnClickAndroidViewViewOnL = modelOnClickAndroidViewViewOnL.setValue(model);
                modelIsSelected = model.isSelected();
            }

            // bitmapToBoolean is also called for a null model, then with a null observable.
            modelImageLoaded = BindingHelpers.bitmapToBoolean(modelImage);
            // safeUnbox turns a null Boolean into false, so a null model or property hides both
            // the blur and selection overlays and picks the unselected bar color.
            modelIsBlurredUnboxed = ViewDataBinding.safeUnbox(modelIsBlurred);
            modelIsSelectedUnboxed = ViewDataBinding.safeUnbox(modelIsSelected);
            if(dirtyFlagsMasked != 0L) {
                dirtyFlags = modelIsSelectedUnboxed ? dirtyFlags | 8L : dirtyFlags | 4L;
            }

            // Selected items get a highlighted video bar
            int videoBarColor;
            if(modelIsSelectedUnboxed) {
                videoBarColor = R.color.kik_blue;
            } else {
                videoBarColor = R.color.overlay_gallery_video_bar;
            }

            // Example: isSelected true picks the selected color, while null or false picks the
            // overlay color; getColorFromResource resolves the id through videoBar's resources,
            // and the int is wrapped in a ColorDrawable for setBackground.
            videoBarColorIdKikBlueGetVideoBarAndroidModelIsSelectedIntR = Converters.convertColorToDrawable(getColorFromResource(this.videoBar, videoBarColor));
        }

        if((dirtyFlags & 3L) != 0L) {
            BindingAdapters.bindAndroidOnClick(this.galleryImage, modelOnClickAndroidViewViewOnL);
            BindingAdapters.bindOnLongClick(this.galleryImage, modelLongClickAndroidViewViewOnF);
            // The thumbnail container fades in according to whether the image observable has
            // produced a bitmap.
            BindingAdapters.bindFadeVisibility(this.galleryImage, modelImageLoaded, 200);
            BindingAdapters.bindAndroidSrcBitmap(this.mboundView2, modelImage1);
            // The selection overlay and its number are bound from the same pass, so they change
            // together with the bar color.
            BindingAdapters.bindAndroidVisibilityBoolean(this.mboundView3, modelIsSelectedUnboxed);
            TextViewBindingAdapter.setText(this.mboundView4, modelSelectedNumber);
            BindingAdapters.bindAndroidVisibilityBoolean(this.mboundView5, modelIsBlurredUnboxed);
            ViewBindingAdapter.setBackground(this.videoBar, videoBarColorIdKikBlueGetVideoBarAndroidModelIsSelectedIntR);
            // One duration observable drives both the bar's visibility and its label text.
            BindingAdapters.bindAndroidVisibilityString(this.videoBar, modelVideoDuration);
            BindingAdapters.bindAndroidText(this.videoDuration, modelVideoDuration, false);
        }

    }

    @NonNull
    public static GalleryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GalleryListItemBinding)DataBindingUtil.inflate(inflater, R.layout.gallery_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GalleryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.gallery_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static GalleryListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws instead of
        // having the wrong slots mapped.
        if("layout/gallery_list_item_0".equals(view.getTag())) {
            return new GalleryListItemBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Gives the id-only video icon slot 8, so it is still exposed as a field.
        sViewsWithIds.put(R.id.gallery_video_icon, 8);
    }

    /**
     * Click handler: run calls onClick on the stored model without a null check, so setValue hands
     * it out only for a non-null model.
     */
    public static class RunnableImpl1 implements Runnable {
        private IGalleryListItemViewModel value;

        public RunnableImpl1 setValue(IGalleryListItemViewModel value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void run() {
            this.value.onClick();
        }
    }

    /**
     * Long-click handler with the same setValue contract; run forwards to onLongClick.
     */
    public static class RunnableImpl implements Runnable {
        private IGalleryListItemViewModel value;

        public RunnableImpl setValue(IGalleryListItemViewModel value) {
            this.value = value;
            return value == null?null:this;
        }

        @Override
        public void run() {
            this.value.onLongClick();
        }
    }
}
