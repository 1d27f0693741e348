/*
 * Binds a background photo layout to an IBackgroundPhotoViewModel. The whole frame's visibility
 * follows shouldShowBackgroundPhoto, and a tap on it calls onBackgroundPhotoTapped. Inside it,
 * either a placeholder text or a GlideImageView is shown, depending on hasBackgroundPhoto.
 * setModel sets bit 0x1 of a dirty mask and asks for a rebind. executeBindings reads and clears
 * the mask under the instance lock, reads four values from the model and pushes them to the three
 * views. The nested RunnableImpl carries the model into the click handler and is kept in a field
 * so each rebind reuses it.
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

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import kik.core.chat.profile.TimestampPhoto;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.profile.IBackgroundPhotoViewModel;
import lynx.remix.widget.GlideImageView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class BackgroundPhotoLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final GlideImageView backgroundPhotoView;
    @NonNull
    private final RobotoTextView placeholderText;
    @Nullable
    private IBackgroundPhotoViewModel mModel;
    /**
     * Created lazily in executeBindings the first time a non-null model is bound, then reused;
     * only the model it points at changes.
     */
    private RunnableImpl mModelOnBackgroundPhotoTappedAndroidViewViewOnClick;

    static {
        sIncludes = null;
        // No view is looked up by id; all three views are mapped by their positions 0 to 2 in the
        // bindings array.
        sViewsWithIds = null;
    }
    /**
     * Every bit starts set, so hasPendingBindings reports true until the first pass clears the
     * mask.
     */
    private long mDirtyFlags = -1L;

    public BackgroundPhotoLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the placeholder and slot 2 the photo view, which is the reverse of their field
        // order above.
        this.placeholderText = (RobotoTextView) bindings[1];
        this.placeholderText.setTag(null);
        this.backgroundPhotoView = (GlideImageView) bindings[2];
        this.backgroundPhotoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static BackgroundPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BackgroundPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BackgroundPhotoLayoutBinding>inflate(inflater, lynx.remix.R.layout.background_photo_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BackgroundPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BackgroundPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.background_photo_layout, null, false), bindingComponent);
    }

    @NonNull
    public static BackgroundPhotoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BackgroundPhotoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from background_photo_layout before any cast in the
        // constructor can fail.
        if (!"layout/background_photo_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BackgroundPhotoLayoutBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Leaves only bit 0x2; this still passes the 0x3 checks in executeBindings, so
                // every binding reruns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((IBackgroundPhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IBackgroundPhotoViewModel Model) {
        // Flags bit 0x1 under the lock, notifies id 20 and schedules a rebind. The field itself is
        // written before the lock is taken.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public IBackgroundPhotoViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask in one locked step lets a setModel made during this
            // pass set a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IBackgroundPhotoViewModel model = mModel;
        Observable<TimestampPhoto> modelBackgroundPhoto = null;
        Observable<Boolean> modelNotHasBackgroundPhoto = null;
        Observable<Boolean> modelShouldShowBackgroundPhoto = null;
        RunnableImpl modelOnBackgroundPhotoTappedAndroidViewViewOnClick = null;
        Observable<Boolean> modelHasBackgroundPhoto = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Only a non-null model yields a click handler and observables. With a null model
                // the root gets a null handler, and the visibility and photo bindings receive
                // null.
                if (model != null) {
                    // read model::onBackgroundPhotoTapped
                    modelOnBackgroundPhotoTappedAndroidViewViewOnClick = ((mModelOnBackgroundPhotoTappedAndroidViewViewOnClick == null) ? (mModelOnBackgroundPhotoTappedAndroidViewViewOnClick = new RunnableImpl()) : mModelOnBackgroundPhotoTappedAndroidViewViewOnClick).setValue(model);
                    // read model.backgroundPhoto()
                    modelBackgroundPhoto = model.backgroundPhoto();
                    // read model.shouldShowBackgroundPhoto()
                    modelShouldShowBackgroundPhoto = model.shouldShowBackgroundPhoto();
                    // read model.hasBackgroundPhoto()
                    modelHasBackgroundPhoto = model.hasBackgroundPhoto();
                }
                // This runs even when the model is null, so invert is then given null. Its result
                // drives the placeholder, while the uninverted value drives the photo view.
                modelNotHasBackgroundPhoto = BindingHelpers.invert(modelHasBackgroundPhoto);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The root frame carries both the tap handler and the overall visibility; the
                // inner views only switch between placeholder and photo.
                BindingAdapters.bindAndroidOnClick(this.rootLayout, modelOnBackgroundPhotoTappedAndroidViewViewOnClick);
                BindingAdapters.bindAndroidVisibility(this.rootLayout, modelShouldShowBackgroundPhoto);
                BindingAdapters.bindAndroidVisibility(this.placeholderText, modelNotHasBackgroundPhoto);
                BindingAdapters.bindAndroidVisibility(this.backgroundPhotoView, modelHasBackgroundPhoto);
                GlideImageView.bindBackgroundPhoto(this.backgroundPhotoView, modelBackgroundPhoto);
        }
    }

    /**
     * setValue returns null for a null model, so the click binding gets no handler rather than one
     * whose run would call through a null reference.
     */
    public static class RunnableImpl implements Runnable {
        private IBackgroundPhotoViewModel value;
        public RunnableImpl setValue(IBackgroundPhotoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls the model most recently given to setValue; since the instance is shared across
            // rebinds, a tap reaches the currently bound model.
            this.value.onBackgroundPhotoTapped();
        }
    }
}
