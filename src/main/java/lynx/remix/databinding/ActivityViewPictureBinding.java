/*
 * Holds the data binding for the full-screen picture screen, tying one
 * IFullScreenTimestampPhotoViewModel to a background photo view and an overflow menu icon. The
 * constructor maps the layout's views into fields and marks everything dirty.
 * setPhotoTimestampModel records the model, sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits, then pushes the model's streams and a click
 * callback into the views through the BindingAdapters helpers. The dirty flags are the state
 * shared between the setter, invalidateAll and executeBindings, and every change to them is made
 * under the object's lock.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.R;
import lynx.remix.chat.vm.IFullScreenTimestampPhotoViewModel;

public class ActivityViewPictureBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills, here slots 3 to 14; slots
     * 0 to 2 hold the views bound to expressions, which are found through their layout tags
     * instead. The slot count of 15 passed in the constructor must cover the highest slot used
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_play_icon, 3);
        sViewsWithIds.put(R.id.image_display_pic, 4);
        sViewsWithIds.put(R.id.video_view_container, 5);
        sViewsWithIds.put(R.id.video_view, 6);
        sViewsWithIds.put(R.id.contact_display_pic, 7);
        sViewsWithIds.put(R.id.top_bar, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.save_button, 10);
        sViewsWithIds.put(R.id.label_chat_title, 11);
        sViewsWithIds.put(R.id.open_button, 12);
        sViewsWithIds.put(R.id.open_icon, 13);
        sViewsWithIds.put(R.id.open_text, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout backButton;
    @NonNull
    public final com.fenterex.cache.ProfileImageView contactDisplayPic;
    @NonNull
    public final com.fenterex.cache.ContentImageView imageDisplayPic;
    @NonNull
    public final lynx.remix.widget.RobotoTextView labelChatTitle;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final lynx.remix.widget.GlideImageView mboundView1;
    @NonNull
    public final android.widget.LinearLayout openButton;
    @NonNull
    public final android.widget.ImageView openIcon;
    @NonNull
    public final lynx.remix.widget.EllipsizingTextView openText;
    @NonNull
    public final android.widget.ImageView overflowMenu;
    @NonNull
    public final android.widget.ImageButton saveButton;
    @NonNull
    public final android.widget.FrameLayout topBar;
    @NonNull
    public final android.widget.ImageView videoPlayIcon;
    @NonNull
    public final android.widget.VideoView videoView;
    @NonNull
    public final android.widget.FrameLayout videoViewContainer;
    // variables
    @Nullable
    private IFullScreenTimestampPhotoViewModel mPhotoTimestampModel;
    /**
     * Created on the first rebind that has a model and then reused, so later rebinds change only
     * its target and do not allocate a new listener.
     */
    private RunnableImpl mOldViewmodelSetttingsandroidViewViewOnClickListener;
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Takes the root of the already inflated layout; the 0 passed to super means no observable
     * fields are tracked, which is why onFieldChange has no cases.
     */
    public ActivityViewPictureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.FrameLayout) bindings[9];
        this.contactDisplayPic = (com.fenterex.cache.ProfileImageView) bindings[7];
        this.imageDisplayPic = (com.fenterex.cache.ContentImageView) bindings[4];
        this.labelChatTitle = (lynx.remix.widget.RobotoTextView) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags on the bound views drops the binding markers that mapBindings used to
        // find them, so only the root keeps a tag, the one set by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (lynx.remix.widget.GlideImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.openButton = (android.widget.LinearLayout) bindings[12];
        this.openIcon = (android.widget.ImageView) bindings[13];
        this.openText = (lynx.remix.widget.EllipsizingTextView) bindings[14];
        this.overflowMenu = (android.widget.ImageView) bindings[2];
        this.overflowMenu.setTag(null);
        this.saveButton = (android.widget.ImageButton) bindings[10];
        this.topBar = (android.widget.FrameLayout) bindings[8];
        this.videoPlayIcon = (android.widget.ImageView) bindings[3];
        this.videoView = (android.widget.VideoView) bindings[6];
        this.videoViewContainer = (android.widget.FrameLayout) bindings[5];
        setRootTag(root);
        // Ends the constructor by requesting a full rebind, so the overflow drawable is set on the
        // first pass even if no model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the starting value of -1L (all bits set) becomes just
                // 0x2 once the constructor calls this method.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the period after construction and before the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (23 == variableId) {
            setPhotoTimestampModel((IFullScreenTimestampPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhotoTimestampModel(@Nullable IFullScreenTimestampPhotoViewModel PhotoTimestampModel) {
        // The field is written before the lock is taken, and the dirty bit is set afterwards, so
        // executeBindings sees the new model once it sees the bit.
        this.mPhotoTimestampModel = PhotoTimestampModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public IFullScreenTimestampPhotoViewModel getPhotoTimestampModel() {
        return mPhotoTimestampModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored with false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter call that runs
            // during the binding pass sets its bit again and triggers another pass rather than
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rx.Observable<java.lang.Boolean> modelHasTimestampPhoto = null;
        rx.Observable<kik.core.chat.profile.TimestampPhoto> modelTimestampPhoto = null;
        boolean modelShouldShowSettingsIcon = false;
        android.graphics.drawable.Drawable OverflowMenuAndroidSrcDrawableIcOverflowWhite = null;
        RunnableImpl viewModelSetttingsandroidViewViewOnClickListener = null;
        lynx.remix.chat.vm.IFullScreenTimestampPhotoViewModel photoTimestampModel = mPhotoTimestampModel;

        // Runs when the model changed (0x1) or a full rebind was requested (0x2); for example,
        // after construction the flags are 0x2 and 0x2 & 0x3 is nonzero, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local keeps its default of null or false, and those
                // defaults are what the adapters below receive.
                if (photoTimestampModel != null) {
                    // read model.timestampPhoto
                    modelTimestampPhoto = photoTimestampModel.timestampPhoto();
                    // read ViewModel.this::onSettingsClicked
                    viewModelSetttingsandroidViewViewOnClickListener = ((mOldViewmodelSetttingsandroidViewViewOnClickListener == null) ? (mOldViewmodelSetttingsandroidViewViewOnClickListener = new RunnableImpl()) : mOldViewmodelSetttingsandroidViewViewOnClickListener).setValue(photoTimestampModel);
                    // read model.shouldShowSettingsIcon()
                    modelShouldShowSettingsIcon = photoTimestampModel.shouldShowSettingsIcon();
                    // read model.hasTimestampPhoto()
                    modelHasTimestampPhoto = photoTimestampModel.hasTimestampPhoto();
                }
        }
        // The visibility and the photo of the background view come from two separate streams,
        // hasTimestampPhoto and timestampPhoto.
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.mboundView1, modelHasTimestampPhoto);
            lynx.remix.widget.GlideImageView.bindBackgroundPhoto(this.mboundView1, modelTimestampPhoto);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.overflowMenu, viewModelSetttingsandroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindAndroidVisibilityBoolean(this.overflowMenu, modelShouldShowSettingsIcon);
        }
        // The drawable is loaded only on a full rebind (bit 0x2), because it depends on a resource
        // and not on the model; calling setPhotoTimestampModel alone sets only 0x1 and skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {
            OverflowMenuAndroidSrcDrawableIcOverflowWhite = getDrawableFromResource(this.overflowMenu, R.drawable.ic_overflow_white);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.overflowMenu, OverflowMenuAndroidSrcDrawableIcOverflowWhite);
        }
    }

    /**
     * Adapts the model's onSettingsClicked to a Runnable, so the click adapter can accept it as a
     * plain callback.
     */
    public static class RunnableImpl implements Runnable {
        private IFullScreenTimestampPhotoViewModel value;
        public RunnableImpl setValue(IFullScreenTimestampPhotoViewModel value) {
            this.value = value;
            // Returns null for a null model, so the click adapter is handed null instead of a
            // runnable that has no target.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls the model that was stored by the last setValue.
            value.onSettingsClicked();
        }
    }

    @NonNull
    public static ActivityViewPictureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload lets DataBindingUtil
        // inflate the layout and build the binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViewPictureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityViewPictureBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_view_picture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityViewPictureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViewPictureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before constructing the
        // binding.
        return bind(inflater.inflate(R.layout.activity_view_picture, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityViewPictureBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViewPictureBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, or a view with no tag, is
        // rejected with a RuntimeException that shows the tag it found.
        if (!"layout/activity_view_picture_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViewPictureBinding(bindingComponent, view);
    }
}
