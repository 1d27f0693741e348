/*
 * Binds one row of the tipping contacts list to an ITippingContactItemViewModel. The factories
 * check the root's layout tag and build the binding, which maps its five views once. setModel or
 * setVariable marks a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the binding's lock, then binds the display name, profile picture and admin-or-moderator
 * badge. It routes taps on the content layout to onSelected and sets that layout's alpha from
 * getKinEnabled.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import kik.core.interfaces.IImageRequester;

import lynx.remix.R;
import lynx.remix.chat.vm.tipping.list.ITippingContactItemViewModel;
import lynx.remix.widget.CircleCroppedImageView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class TippingItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of the five views carries a binding expression, so there are no id-only mappings.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView adminBadge;
    @NonNull
    public final CircleCroppedImageView adminProfilePicHolder;
    @NonNull
    private final RelativeLayout contentLayout;
    /**
     * Bit value 1 marks a model change and bit value 2 a full rebind; the mask 3 tests either.
     */
    private long dirtyFlags;
    @NonNull
    private final RobotoTextView displayName;
    @NonNull
    private final FrameLayout itemFrame;
    @Nullable
    private ITippingContactItemViewModel model;
    /**
     * A single runnable is created lazily and reused across rebinds, with its model swapped by
     * setValue.
     */
    private RunnableImpl selectListener;

    public TippingItemLayoutBinding(DataBindingComponent component, View view) {

        super(component, view, 0);
        dirtyFlags = -1L;
        // Slot 0 is the frame root, 1 the content layout, 2 the picture, 3 the badge and 4 the
        // name.
        Object[] boundViews  = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        adminProfilePicHolder = (CircleCroppedImageView) boundViews[2];
        adminProfilePicHolder.setTag(null);
        itemFrame = (FrameLayout) boundViews[0];
        itemFrame.setTag(null);
        contentLayout = (RelativeLayout) boundViews[1];
        contentLayout.setTag(null);
        adminBadge = (ImageView) boundViews[3];
        adminBadge.setTag(null);
        displayName = (RobotoTextView) boundViews[4];
        displayName.setTag(null);
        setRootTag(view);
        // Narrows the all-bits start value to 2 and schedules the first bind.
        invalidateAll();
    }

    @NonNull
    public static TippingItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TippingItemLayoutBinding bind(View view, DataBindingComponent component) {
        // Any other tag, including null, throws below.
        if ("layout/tipping_item_layout_0".equals(view.getTag())) {
            return new TippingItemLayoutBinding(component, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @NonNull
    public static TippingItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TippingItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.tipping_item_layout, null, false), component);
    }

    @NonNull
    public static TippingItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TippingItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        return (TippingItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.tipping_item_layout, parent, attachToParent, component);
    }

    @Nullable
    public ITippingContactItemViewModel getModel() {
        return model;
    }

    public void setModel(@Nullable ITippingContactItemViewModel viewModel) {
        model = viewModel;
        synchronized (this) {
            // OR keeps a pending full rebind.
            dirtyFlags = 1L | dirtyFlags;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        float alpha = 0.0F;

        synchronized (this) {

            flags = dirtyFlags;
            // Taken and cleared together so a model set mid-bind triggers another pass.
            dirtyFlags = 0L;
        }

        ITippingContactItemViewModel viewModel = model;
        Observable<String> displayNameText = null;
        // The defaults used when there is no model: superAdmin and kinEnabled are false, and the
        // other values are null.
        boolean superAdmin = false;
        Observable<IImageRequester<Bitmap>> profilePicture = null;
        boolean kinEnabled = false;
        RunnableImpl selectRunnable = null;
        Drawable badgeDrawable = null;
        if ((3L & flags) != 0) {
            if (viewModel != null) {
                displayNameText = viewModel.getDisplayName();

                if (selectListener == null) {
                    selectRunnable = new RunnableImpl();
                    selectListener = selectRunnable;
                } else {
                    selectRunnable = selectListener;
                }
                // The model is non-null here, so the runnable itself comes back.
                selectRunnable = selectRunnable.setValue(viewModel);
                profilePicture = viewModel.profilePicture();
                // getKinEnabled and isSuperAdmin return plain booleans, not observables, so they
                // are read only when a rebind runs.
                kinEnabled = viewModel.getKinEnabled();
                superAdmin = viewModel.isSuperAdmin();
            }
        }
        if ((flags & 3L) != 0) {
            if ((flags & 3L) != 0L) {
                if (kinEnabled) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }

            // Contacts without kin are shown dimmed
            alpha = kinEnabled ? 1.0F : 0.4F;
            // Chooses between the admin and moderator icons by superAdmin. Without a model
            // superAdmin is false, so the badge still gets one of the two.
            badgeDrawable = BindingHelpers.mapBoolean(superAdmin, getDrawableFromResource(adminBadge, R.drawable.ic_admin), getDrawableFromResource(adminBadge, R.drawable.ic_moderator));
        }

        // With no dirty bits, every view keeps its current state.
        if ((flags & 3L) != 0) {

            BindingAdapters.bindAndroidSrcBitmapRequest(adminProfilePicHolder, profilePicture);
            BindingAdapters.bindAndroidOnClick(contentLayout, selectRunnable);
            // Sets the resolved drawable directly, because mapBoolean was given a plain boolean
            // here rather than an observable.
            ImageViewBindingAdapter.setImageDrawable(adminBadge, badgeDrawable);
            BindingAdapters.bindAndroidText(displayName, displayNameText, false);

            // View.setAlpha exists only from API 11, so older platforms keep full opacity.
            if (getBuildSdkInt() >= 11)
                contentLayout.setAlpha(alpha);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits, since bit 2 alone forces every binding.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so field changes never request a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int index, Object variable) {
        switch (index) {
            case 20:
                setModel((ITippingContactItemViewModel) variable);
                return true;
        }
        // Ids other than 20 are not variables of this layout.
        return false;
    }

    public static class RunnableImpl
            implements Runnable {

        private ITippingContactItemViewModel model;

        @Override
        public void run() {
            model.onSelected();
        }

        public RunnableImpl setValue(ITippingContactItemViewModel viewModel) {
            model = viewModel;
            // A null model yields no runnable, so no click handler is passed to the content
            // layout.
            return viewModel != null ? this : null;
        }
    }

}
