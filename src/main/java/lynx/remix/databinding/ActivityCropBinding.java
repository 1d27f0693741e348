/*
 * Binding for the photo crop screen that maps 11 view slots and pushes its single crop view model
 * onto two of them. Whenever the model is set or everything is invalidated, the model's title goes
 * to the title text and its ratio width to the crop view. setModel sets bit 0x1 and invalidateAll
 * sets bit 0x2; executeBindings acts on either bit and then clears both.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lynx.remix.R;
import lynx.remix.chat.vm.ICropPhotoViewModel;
import lynx.remix.widget.KikCropView;

public class ActivityCropBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private ICropPhotoViewModel mModel;
    /**
     * 0x1 means the model changed and 0x2 means full refresh. It starts with all bits set until
     * the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout backButton;
    @NonNull
    public final ImageView backButtonImage;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final KikCropView cropView;
    @NonNull
    public final ImageView leftButton;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final ImageView rightButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout topBarLayout;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.top_bar_layout, 3);
        ActivityCropBinding.sViewsWithIds.put(R.id.back_button, 4);
        ActivityCropBinding.sViewsWithIds.put(R.id.back_button_image, 5);
        ActivityCropBinding.sViewsWithIds.put(R.id.left_button, 6);
        ActivityCropBinding.sViewsWithIds.put(R.id.right_button, 7);
        ActivityCropBinding.sViewsWithIds.put(R.id.bottom_bar, 8);
        ActivityCropBinding.sViewsWithIds.put(R.id.cancel_button, 9);
        ActivityCropBinding.sViewsWithIds.put(R.id.ok_button, 10);
    }

    public ActivityCropBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] mapBindings = mapBindings(bindingComponent, root, 11, ActivityCropBinding.sIncludes, ActivityCropBinding.sViewsWithIds);
        this.backButton = (FrameLayout)mapBindings[4];
        this.backButtonImage = (ImageView)mapBindings[5];
        this.bottomBar = (LinearLayout)mapBindings[8];
        this.cancelButton = (TextView)mapBindings[9];
        this.cropView = (KikCropView)mapBindings[2];
        this.cropView.setTag((Object)null);
        this.leftButton = (ImageView)mapBindings[6];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.okButton = (TextView)mapBindings[10];
        this.rightButton = (ImageView)mapBindings[7];
        this.titleView = (TextView)mapBindings[1];
        this.titleView.setTag((Object)null);
        this.topBarLayout = (LinearLayout)mapBindings[3];
        this.setRootTag(root);
        // Makes sure the first pass pushes values even if setModel is never called; with no model,
        // a ratio width of 0 and a null title are applied.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, since it has no nested bindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Any other variable id is refused with false, and the cast throws if o is not a crop
        // model.
        if (20 != n) {
            return false;
        }
        this.setModel((ICropPhotoViewModel)o);
        return true;
    }

    public void setModel(@Nullable final ICropPhotoViewModel mModel) {
        // Stores the model, marks 0x1, notifies listeners of variable id 20, then schedules a
        // rebind.
        this.mModel = mModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public ICropPhotoViewModel getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so no field change can ever request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass stay
            // pending for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ICropPhotoViewModel mModel = this.mModel;
        int ratioWidth = 0;
        String title = null;
        // The defaults stay at 0 and null when the model is null. For example, after
        // setModel(null) the flags are 0x1, 0x1 & 0x3 is nonzero, and the crop view receives ratio
        // width 0.
        if ((mDirtyFlags & 0x3L) != 0x0L && mModel != null) {
            title = mModel.title();
            ratioWidth = mModel.ratioWidth();
        }
        // Both views update together on either bit, so a new model always replaces the title and
        // the ratio at once.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            KikCropView.bindRatioWidth(this.cropView, ratioWidth);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<ActivityCropBinding>inflate(layoutInflater, R.layout.activity_crop, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent before binding, so the caller must attach the root.
        return bind(layoutInflater.inflate(R.layout.activity_crop, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityCropBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException reports the
        // tag that was found.
        if ("layout/activity_crop_0".equals(view.getTag())) {
            return new ActivityCropBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
