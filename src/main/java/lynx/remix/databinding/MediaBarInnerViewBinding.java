/*
 * Binds the media tab bar's views to an IMediaTabBarViewModel and an IConvoStyleViewModel. The
 * constructor finds every view with mapBindings, stores them in fields and calls invalidateAll to
 * schedule the first pass. Each setter stores its variable, ORs a bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then takes and clears the flags and
 * re-applies only the affected groups. Style bits restyle seven views (the expression bar and its
 * six icon views), and model bits rewire click runnables, selection, icon padding and UGC
 * visibility. The click runnables are cached in fields and re-pointed at the current model on each
 * pass.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import kik.core.themes.items.IStyle;

import lynx.remix.R;
import lynx.remix.chat.vm.IConvoStyleViewModel;
import lynx.remix.chat.vm.IMediaTabBarViewModel;
import lynx.remix.widget.MediaBarEditText;
import lynx.remix.widget.RobotoTextView;
import lynx.remix.widget.StyleableImageView;
import lynx.remix.widget.StyleableLinearLayout;

import rx.Observable;

public class MediaBarInnerViewBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings only resolves plain views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view id to its slot in the bindings array. Slots 0 to 7 (the root layout and the
     * seven styled views) hold no id here and are located by their binding tags, which is why the
     * constructor clears their tags. The highest slot, 20, fits the array size of 21 passed to
     * mapBindings.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.content_attach_layout, 8);
        viewsWithIds.put(R.id.content_attach_scroll_view, 9);
        viewsWithIds.put(R.id.linear_layout_for_images, 10);
        viewsWithIds.put(R.id.bot_tooltip_anchor, 11);
        viewsWithIds.put(R.id.content_attach_section, 12);
        viewsWithIds.put(R.id.content_attach_cover, 13);
        viewsWithIds.put(R.id.main_media_container, 14);
        viewsWithIds.put(R.id.text_media_container, 15);
        viewsWithIds.put(R.id.text_layout, 16);
        viewsWithIds.put(R.id.txt_new_message, 17);
        viewsWithIds.put(R.id.button_send_message, 18);
        viewsWithIds.put(R.id.button_show_suggested_responses, 19);
        viewsWithIds.put(R.id.tooltip_view_layout, 20);
    }
    // views
    @NonNull
    public final View botTooltipAnchor;
    @NonNull
    public final RobotoTextView buttonSendMessage;
    @NonNull
    public final ImageView buttonShowSuggestedResponses;
    @NonNull
    public final View contentAttachCover;
    @NonNull
    public final FrameLayout contentAttachLayout;
    @NonNull
    public final HorizontalScrollView contentAttachScrollView;
    @NonNull
    public final FrameLayout contentAttachSection;
    @NonNull
    public final LinearLayout linearLayoutForImages;
    @NonNull
    public final FrameLayout mainMediaContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final StyleableLinearLayout expressionBarLayout;
    @NonNull
    private final StyleableImageView galleryButton;
    @NonNull
    private final StyleableImageView cameraButton;
    @NonNull
    private final StyleableImageView gifButton;
    @NonNull
    private final StyleableImageView smileyButton;
    @NonNull
    private final StyleableImageView webButton;
    @NonNull
    public final StyleableImageView stickerTabIcon;
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final LinearLayout textMediaContainer;
    @NonNull
    public final ToolTipRelativeLayout tooltipViewLayout;
    @NonNull
    public final MediaBarEditText txtNewMessage;
    // variables
    @Nullable
    private IMediaTabBarViewModel mModel;
    @Nullable
    private IConvoStyleViewModel mStyleViewModel;
    // listeners
    private GalleryClickRunnable mModelGalleryClickedKotlinJa;
    private SmileyClickRunnable mModelSmileyClickedKotlinJa;
    private CameraClickRunnable mModelCameraClickedKotlinJa;
    private WebClickRunnable mModelWebClickedKotlinJa;
    private StickerClickRunnable mModelStickerClickedKotlinJa;
    private GifClickRunnable mModelGifClickedKotlinJa;
    // dirty flags: 0x1 model, 0x2 style view model, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 local observable fields to the base class, which is why onFieldChange has nothing
     * to handle. Each cast must match the view type in the layout at that slot, or construction
     * fails with a ClassCastException.
     */
    public MediaBarInnerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includes, viewsWithIds);
        this.botTooltipAnchor = (View) bindings[11];
        this.buttonSendMessage = (RobotoTextView) bindings[18];
        this.buttonShowSuggestedResponses = (ImageView) bindings[19];
        this.contentAttachCover = (View) bindings[13];
        this.contentAttachLayout = (FrameLayout) bindings[8];
        this.contentAttachScrollView = (HorizontalScrollView) bindings[9];
        this.contentAttachSection = (FrameLayout) bindings[12];
        this.linearLayoutForImages = (LinearLayout) bindings[10];
        this.mainMediaContainer = (FrameLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tag on these slot-0-to-7 views was only needed to find them during
        // mapBindings, so it is cleared once the field holds the view.
        this.rootLayout.setTag(null);
        this.expressionBarLayout = (StyleableLinearLayout) bindings[1];
        this.expressionBarLayout.setTag(null);
        this.galleryButton = (StyleableImageView) bindings[2];
        this.galleryButton.setTag(null);
        this.cameraButton = (StyleableImageView) bindings[3];
        this.cameraButton.setTag(null);
        this.gifButton = (StyleableImageView) bindings[4];
        this.gifButton.setTag(null);
        this.smileyButton = (StyleableImageView) bindings[6];
        this.smileyButton.setTag(null);
        this.webButton = (StyleableImageView) bindings[7];
        this.webButton.setTag(null);
        this.stickerTabIcon = (StyleableImageView) bindings[5];
        this.stickerTabIcon.setTag(null);
        this.textLayout = (LinearLayout) bindings[16];
        this.textMediaContainer = (LinearLayout) bindings[15];
        this.tooltipViewLayout = (ToolTipRelativeLayout) bindings[20];
        this.txtNewMessage = (MediaBarEditText) bindings[17];
        setRootTag(root);
        // Sets 0x4, which the first executeBindings matches under both the 0x5 and 0x6 masks, so
        // every view is bound once even if no model or style is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x4 alone already selects both binding groups, so
            // earlier bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a concurrent flag
        // write is not seen half done.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 20 is the model and 32 is the style view model. Any other id is rejected
        // with false so the caller knows this binding did not take it, and a wrong object type
        // fails at the cast.
        if (20 == variableId) {
            setModel((IMediaTabBarViewModel) variable);
        } else if (32 == variableId) {
            setStyleViewModel((IConvoStyleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is accepted. The next pass then clears every click handler and selection
     * binding and shows the UGC buttons.
     */
    public void setModel(@Nullable IMediaTabBarViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // Bits accumulate until the scheduled pass runs. For example, setModel followed by
        // setStyleViewModel leaves 0x3, and one executeBindings handles both.
        super.requestRebind();
    }

    @Nullable
    public IMediaTabBarViewModel getModel() {
        return mModel;
    }

    public void setStyleViewModel(@Nullable IConvoStyleViewModel StyleViewModel) {
        this.mStyleViewModel = StyleViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public IConvoStyleViewModel getStyleViewModel() {
        return mStyleViewModel;
    }

    /**
     * No observable fields were registered, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A setter that runs while bindings are
        // applied sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final Observable<IStyle> styleViewModelExpressionBarStyle;
        final IMediaTabBarViewModel model = mModel;
        final Observable<Boolean> modelIsGallerySelected;
        final Observable<Boolean> modelIsGifSelected;
        final Observable<Boolean> modelIsSmileySelected;
        final GalleryClickRunnable modelGalleryClickedKotlinJaJavaLangObjectNullAnonymousClass;
        final SmileyClickRunnable modelSmileyClickedKotlinJaJavaLangObjectNullAnonymousClass;
        final Observable<Boolean> modelIsWebSelected;
        final boolean androidBooleanModelIsUGCDisabledGone;
        final CameraClickRunnable modelCameraClickedKotlinJaJavaLangObjectNull;
        final GifClickRunnable modelGifClickedKotlinJaJavaLangObjectNull;
        final WebClickRunnable modelWebClickedKotlinJaJavaLangObjectNull;
        final Observable<Boolean> modelIsStickerSelected;
        final Observable<Integer> modelPaddingBetweenIcons;
        final StickerClickRunnable modelStickerClickedKotlinJaJavaLangObjectNull;
        // 0x5 selects the model bit 0x1 or the invalidate-all bit 0x4. After only
        // setStyleViewModel the flags are 0x2, and 0x2 & 0x5 is 0, so the model reads and model
        // bindings below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            final boolean androidBooleanModelIsUGCDisabledGone1;
            // With a model present, each click runnable is created once if missing and re-pointed
            // via setValue, which returns the runnable itself for a non-null model. The remaining
            // values are read straight from the model as observables, plus the plain isUGCDisabled
            // boolean.
            if (model != null) {
                // read model.galleryClicked
                modelGalleryClickedKotlinJaJavaLangObjectNullAnonymousClass = (mModelGalleryClickedKotlinJa == null ? (mModelGalleryClickedKotlinJa = new GalleryClickRunnable()) : mModelGalleryClickedKotlinJa).setValue(model);
                // read model.smileyClicked
                modelSmileyClickedKotlinJaJavaLangObjectNullAnonymousClass = (mModelSmileyClickedKotlinJa == null ? (mModelSmileyClickedKotlinJa = new SmileyClickRunnable()) : mModelSmileyClickedKotlinJa).setValue(model);
                // read model.isGifSelected
                modelIsGifSelected = model.isGifSelected();
                // read model.isWebSelected
                modelIsWebSelected = model.isWebSelected();
                // read model.cameraClicked
                modelCameraClickedKotlinJaJavaLangObjectNull = (mModelCameraClickedKotlinJa == null ? (mModelCameraClickedKotlinJa = new CameraClickRunnable()) : mModelCameraClickedKotlinJa).setValue(model);
                // read model.webClicked
                modelWebClickedKotlinJaJavaLangObjectNull = (mModelWebClickedKotlinJa == null ? (mModelWebClickedKotlinJa = new WebClickRunnable()) : mModelWebClickedKotlinJa).setValue(model);
                // read model.stickerClicked
                modelStickerClickedKotlinJaJavaLangObjectNull = (mModelStickerClickedKotlinJa == null ? (mModelStickerClickedKotlinJa = new StickerClickRunnable()) : mModelStickerClickedKotlinJa).setValue(model);
                // read model.isGallerySelected
                modelIsGallerySelected = model.isGallerySelected();
                // read model.paddingBetweenIcons
                modelPaddingBetweenIcons = model.paddingBetweenIcons();
                // read model.isSmileySelected
                modelIsSmileySelected = model.isSmileySelected();
                // read model.gifClicked
                modelGifClickedKotlinJaJavaLangObjectNull = (mModelGifClickedKotlinJa == null ? (mModelGifClickedKotlinJa = new GifClickRunnable()) : mModelGifClickedKotlinJa).setValue(model);
                // read model.isUGCDisabled
                androidBooleanModelIsUGCDisabledGone1 = model.isUGCDisabled();
                // read model.isStickerSelected
                modelIsStickerSelected = model.isStickerSelected();
            }
            else {
                // Without a model, every listener and observable is null and the UGC flag is
                // false, which after inversion makes gallery, camera and web visible.
                modelGalleryClickedKotlinJaJavaLangObjectNullAnonymousClass = null;
                modelIsGallerySelected = null;
                modelIsGifSelected = null;
                modelSmileyClickedKotlinJaJavaLangObjectNullAnonymousClass = null;
                modelIsWebSelected = null;
                modelIsSmileySelected = null;
                androidBooleanModelIsUGCDisabledGone1 = false;
                modelCameraClickedKotlinJaJavaLangObjectNull = null;
                modelGifClickedKotlinJaJavaLangObjectNull = null;
                modelWebClickedKotlinJaJavaLangObjectNull = null;
                modelIsStickerSelected = null;
                modelPaddingBetweenIcons = null;
                modelStickerClickedKotlinJaJavaLangObjectNull = null;
            }
            // user-generated content buttons are shown only while UGC is enabled
            androidBooleanModelIsUGCDisabledGone = !androidBooleanModelIsUGCDisabledGone1;
        }
        else {
            // These defaults only satisfy definite assignment of the final locals. The 0x5 block
            // that would read them is skipped on the same condition.
            modelGalleryClickedKotlinJaJavaLangObjectNullAnonymousClass = null;
            modelIsGallerySelected = null;
            modelIsGifSelected = null;
            modelSmileyClickedKotlinJaJavaLangObjectNullAnonymousClass = null;
            modelIsWebSelected = null;
            modelIsSmileySelected = null;
            androidBooleanModelIsUGCDisabledGone = false;
            modelCameraClickedKotlinJaJavaLangObjectNull = null;
            modelGifClickedKotlinJaJavaLangObjectNull = null;
            modelWebClickedKotlinJaJavaLangObjectNull = null;
            modelIsStickerSelected = null;
            modelPaddingBetweenIcons = null;
            modelStickerClickedKotlinJaJavaLangObjectNull = null;
        }
        final IConvoStyleViewModel styleViewModel = mStyleViewModel;
        // 0x6 selects the style bit 0x2 or invalidate-all 0x4. The style observable is read only
        // when one of those is set and a style model exists; otherwise null is passed on.
        if (((dirtyFlags & 0x6L) != 0) && (styleViewModel != null)) {
            // read styleViewModel.expressionBarStyle
            styleViewModelExpressionBarStyle = styleViewModel.expressionBarStyle();
        }
        else {
            styleViewModelExpressionBarStyle = null;
        }

        // The same expressionBarStyle observable goes to the bar and all six icon views, so one
        // style change restyles them together.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindStyleToStyleableView(this.expressionBarLayout, styleViewModelExpressionBarStyle);
            BindingAdapters.bindStyleToStyleableView(this.galleryButton, styleViewModelExpressionBarStyle);
            BindingAdapters.bindStyleToStyleableView(this.cameraButton, styleViewModelExpressionBarStyle);
            BindingAdapters.bindStyleToStyleableView(this.gifButton, styleViewModelExpressionBarStyle);
            BindingAdapters.bindStyleToStyleableView(this.smileyButton, styleViewModelExpressionBarStyle);
            BindingAdapters.bindStyleToStyleableView(this.webButton, styleViewModelExpressionBarStyle);
            BindingAdapters.bindStyleToStyleableView(this.stickerTabIcon, styleViewModelExpressionBarStyle);
        }
        // Padding only goes to the gallery button's right side and the web button's left side.
        // Only gallery, camera and web get the UGC visibility binding, and the camera gets no
        // selection binding.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindAndroidOnClick(this.galleryButton, modelGalleryClickedKotlinJaJavaLangObjectNullAnonymousClass);
            BindingAdapters.bindAndroidPaddingRightInteger(this.galleryButton, modelPaddingBetweenIcons);
            // Receives the inverted UGC flag. For example, isUGCDisabled true becomes false here,
            // and the gallery, camera and web buttons are bound as not visible.
            BindingAdapters.bindAndroidVisibilityBoolean(this.galleryButton, androidBooleanModelIsUGCDisabledGone);
            BindingAdapters.bindSelected(this.galleryButton, modelIsGallerySelected);
            BindingAdapters.bindAndroidOnClick(this.cameraButton, modelCameraClickedKotlinJaJavaLangObjectNull);
            BindingAdapters.bindAndroidVisibilityBoolean(this.cameraButton, androidBooleanModelIsUGCDisabledGone);
            BindingAdapters.bindAndroidOnClick(this.gifButton, modelGifClickedKotlinJaJavaLangObjectNull);
            BindingAdapters.bindSelected(this.gifButton, modelIsGifSelected);
            BindingAdapters.bindAndroidOnClick(this.smileyButton, modelSmileyClickedKotlinJaJavaLangObjectNullAnonymousClass);
            BindingAdapters.bindSelected(this.smileyButton, modelIsSmileySelected);
            BindingAdapters.bindAndroidOnClick(this.webButton, modelWebClickedKotlinJaJavaLangObjectNull);
            BindingAdapters.bindAndroidPaddingLeftInteger(this.webButton, modelPaddingBetweenIcons);
            BindingAdapters.bindAndroidVisibilityBoolean(this.webButton, androidBooleanModelIsUGCDisabledGone);
            BindingAdapters.bindSelected(this.webButton, modelIsWebSelected);
            BindingAdapters.bindAndroidOnClick(this.stickerTabIcon, modelStickerClickedKotlinJaJavaLangObjectNull);
            BindingAdapters.bindSelected(this.stickerTabIcon, modelIsStickerSelected);
        }
    }

    /**
     * Convenience overloads fill in DataBindingUtil's default component and delegate to the
     * four-argument form.
     */
    @NonNull
    public static MediaBarInnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaBarInnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, optionally attaching the
        // root to the given parent.
        return DataBindingUtil.<MediaBarInnerViewBinding>inflate(inflater, R.layout.media_bar_inner_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MediaBarInnerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaBarInnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.media_bar_inner_view, null, false), bindingComponent);
    }

    @NonNull
    public static MediaBarInnerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaBarInnerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of the media_bar_inner_view layout carries this tag. Any other view
        // causes a RuntimeException that shows the tag actually found.
        if (!"layout/media_bar_inner_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaBarInnerViewBinding(bindingComponent, view);
    }
    /**
     * Adapts the model's gallery click to a Runnable for bindAndroidOnClick. setValue returns null
     * for a null model, so the view gets no listener instead of one whose run would dereference
     * null.
     */
    public static class GalleryClickRunnable implements Runnable {
        private IMediaTabBarViewModel value;

        public GalleryClickRunnable setValue(IMediaTabBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls whichever model setValue stored last. Because the instance is reused, clicks
            // after a model change reach the new model.
            value.galleryClicked();
        }
    }
    /**
     * Same pattern as the gallery runnable, forwarding a click to smileyClicked on the stored
     * model.
     */
    public static class SmileyClickRunnable implements Runnable {
        private IMediaTabBarViewModel value;

        public SmileyClickRunnable setValue(IMediaTabBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.smileyClicked();
        }
    }
    /**
     * Same pattern, forwarding a click to cameraClicked. It returns null for a null model so the
     * camera button loses its listener.
     */
    public static class CameraClickRunnable implements Runnable {
        private IMediaTabBarViewModel value;

        public CameraClickRunnable setValue(IMediaTabBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.cameraClicked();
        }
    }
    /**
     * Same pattern, forwarding a click to webClicked on the most recently set model.
     */
    public static class WebClickRunnable implements Runnable {
        private IMediaTabBarViewModel value;

        public WebClickRunnable setValue(IMediaTabBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.webClicked();
        }
    }
    /**
     * Same pattern, forwarding a sticker tab click to stickerClicked.
     */
    public static class StickerClickRunnable implements Runnable {
        private IMediaTabBarViewModel value;

        public StickerClickRunnable setValue(IMediaTabBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.stickerClicked();
        }
    }
    /**
     * Same pattern, forwarding a click to gifClicked. It is reused across rebinds like the others.
     */
    public static class GifClickRunnable implements Runnable {
        private IMediaTabBarViewModel value;

        public GifClickRunnable setValue(IMediaTabBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.gifClicked();
        }
    }
}
