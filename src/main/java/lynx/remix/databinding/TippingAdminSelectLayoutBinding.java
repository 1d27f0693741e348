/*
 * Binds the tipping admin picker layout to an IAdminsGroupTippingViewModel. The static bind and
 * inflate factories check the root's layout tag and build the binding, which looks up its eleven
 * views once through mapBindings. Setting a model through setModel or setVariable marks a dirty
 * bit and asks for a rebind. executeBindings later takes and clears the bits, then pushes the
 * model's observables for the selected admin's name, picture and role badge into the views, wires
 * the change-admin click and hands the model to the users list. dirtyFlags is shared between the
 * setters and executeBindings, so after construction every update to it takes the binding's lock.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import lynx.remix.chat.vm.tipping.list.IAdminsGroupTippingViewModel;
import lynx.remix.widget.CircleCroppedImageView;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;

public class TippingAdminSelectLayoutBinding extends ViewDataBinding {
    /**
     * No other bound layouts are included, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have ids but no binding expression the array slots 7 to 10, so they can
     * still be exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout adminImage;
    @NonNull
    public final FrameLayout adminListLayout;
    @NonNull
    public final CircleCroppedImageView adminProfilePicHolder;
    @NonNull
    public final RelativeLayout animatedLayout;
    @NonNull
    public final RelativeLayout changeAdmin;
    @NonNull
    public final ImageView editImage;
    @Nullable
    public final View navBarShadow;
    @NonNull
    public final RelativeLayout selectedAdmin;
    @NonNull
    public final RobotoTextView selectedName;
    @NonNull
    public final RecyclerView tippingUsersList;
    /**
     * A single runnable is created lazily and reused across rebinds; each bind only swaps its
     * model through setValue.
     */
    private RunnableImpl changeAdminListener;
    /**
     * Bit value 1 means the model changed and bit value 2 means everything must be rebound;
     * executeBindings acts when either is set, using the mask 3.
     */
    private long dirtyFlags;
    @Nullable
    private IAdminsGroupTippingViewModel model;
    @NonNull
    private final ImageView roleBadge;

    static {
        sViewsWithIds.put(R.id.nav_bar_shadow, 7);
        sViewsWithIds.put(R.id.selected_admin, 8);
        sViewsWithIds.put(R.id.admin_image, 9);
        sViewsWithIds.put(R.id.edit_image, 10);
    }

    public TippingAdminSelectLayoutBinding(DataBindingComponent component, View view) {

        super(component, view, 0);
        // All bits stay set only until invalidateAll at the end of the constructor narrows them to
        // 2.
        dirtyFlags = -1L;
        // 11 is the slot count: views tagged for binding fill slots 0 to 6, and the id-mapped
        // views fill 7 to 10.
        Object boundViews[] = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
        adminImage = (RelativeLayout) boundViews[9];
        adminListLayout = (FrameLayout) boundViews[0];
        // Clears the binding tag the view carried so mapBindings could find it.
        adminListLayout.setTag(null);
        adminProfilePicHolder = (CircleCroppedImageView) boundViews[3];
        adminProfilePicHolder.setTag(null);
        animatedLayout = (RelativeLayout) boundViews[1];
        animatedLayout.setTag(null);
        changeAdmin = (RelativeLayout) boundViews[6];
        changeAdmin.setTag(null);
        editImage = (ImageView) boundViews[10];
        roleBadge = (ImageView) boundViews[4];
        roleBadge.setTag(null);
        navBarShadow = (View) boundViews[7];
        selectedAdmin = (RelativeLayout) boundViews[8];
        selectedName = (RobotoTextView) boundViews[5];
        selectedName.setTag(null);
        tippingUsersList = (RecyclerView) boundViews[2];
        tippingUsersList.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Marks the first full bind as pending and schedules it.
        invalidateAll();
    }

    @NonNull
    public static TippingAdminSelectLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TippingAdminSelectLayoutBinding bind(View view, DataBindingComponent component) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // with a null tag, falls through to the exception.
        if ("layout/tipping_admin_select_layout_0".equals(view.getTag())) {
            return new TippingAdminSelectLayoutBinding(component, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @NonNull
    public static TippingAdminSelectLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TippingAdminSelectLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // With a null parent the root is not attached, so bind runs on it directly.
        return bind(inflater.inflate(R.layout.tipping_admin_select_layout, null, false), component);
    }

    @NonNull
    public static TippingAdminSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TippingAdminSelectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        return (TippingAdminSelectLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.tipping_admin_select_layout, parent, attachToParent, component);
    }

    @Nullable
    public IAdminsGroupTippingViewModel getModel() {
        return model;
    }

    public void setModel(@Nullable IAdminsGroupTippingViewModel viewModel) {
        model = viewModel;
        synchronized (this) {
            // OR keeps bit 2 if a full rebind is already pending.
            dirtyFlags = 1L | dirtyFlags;
        }
        // 20 is the same variable id that setVariable accepts.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;

        // Reading and clearing under one lock means a model set during this bind raises a fresh
        // bit and a new rebind, instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        IAdminsGroupTippingViewModel viewModel = model;
        RunnableImpl changeAdminRunnable;
        Observable<Boolean> selectedAdminIsSuper;
        Observable<String> selectedAdminName;
        Observable<IImageRequester<Bitmap>> profilePicture;
        Observable<Drawable> roleBadgeDrawable;
        // True when the model changed (1), a full rebind is pending (2), or both (3).
        if ((flags & 3L) != 0L) {
            if (viewModel != null) {
                if (changeAdminListener == null) {
                    changeAdminRunnable = new RunnableImpl();
                    changeAdminListener = changeAdminRunnable;
                } else {
                    changeAdminRunnable = changeAdminListener;
                }
                // The model is non-null here, so setValue returns the same runnable.
                changeAdminRunnable = changeAdminRunnable.setValue(viewModel);
                selectedAdminIsSuper = viewModel.getSelectedAdminIsSuper();
                selectedAdminName = viewModel.getSelectedAdminName();
                profilePicture = viewModel.getProfilePicture();
            } else {
                // With no model, each bound view receives null below.
                changeAdminRunnable = null;
                selectedAdminIsSuper = null;
                selectedAdminName = null;
                profilePicture = null;
            }
            // Chooses between the admin and moderator icons according to selectedAdminIsSuper.
            // Both drawables are resolved on every bind, even when the model is null.
            roleBadgeDrawable = BindingHelpers.mapBoolean(selectedAdminIsSuper, getDrawableFromResource(roleBadge, R.drawable.ic_admin), getDrawableFromResource(roleBadge, R.drawable.ic_moderator));
        } else {
            // With no dirty bits, the guard below skips every view update, so these nulls never
            // reach the views.
            changeAdminRunnable = null;
            profilePicture = null;
            selectedAdminName = null;
            roleBadgeDrawable = null;
        }
        if ((flags & 3L) != 0L) {
            BindingAdapters.bindAndroidSrcBitmapRequest(adminProfilePicHolder, profilePicture);
            BindingAdapters.bindAndroidOnClick(changeAdmin, changeAdminRunnable);
            BindingAdapters.bindAndroidSrcDrawable(roleBadge, roleBadgeDrawable);
            BindingAdapters.bindAndroidText(selectedName, selectedAdminName, false);
            // The view model itself is the list's source, together with the class name of the item
            // view creator for its rows.
            BindingAdapters.bindAndroidRecyclerView(tippingUsersList, viewModel, "lynx.remix.chat.vm.tipping.list.TippingContactItemViewCreator");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setModel or invalidateAll, means views are stale.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 2 alone already forces every binding.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed a local field count of 0, so no observable fields are registered
        // and none can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int index, Object variable) {
        switch (index) {
            case 20:
                setModel((IAdminsGroupTippingViewModel) variable);
                return true;
        }
        // Any id other than 20 is rejected, so callers learn this layout has no such variable.
        return false;
    }

    public static class RunnableImpl
            implements Runnable {

        private IAdminsGroupTippingViewModel model;

        @Override
        public void run() {
            model.onChangeAdminButtonPressed();
        }

        public RunnableImpl setValue(IAdminsGroupTippingViewModel viewModel) {
            model = viewModel;
            // Returning null for a null model means no click handler is passed to the view.
            return viewModel != null ? this : null;
        }
    }

}
