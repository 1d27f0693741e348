/*
 * Binds a profile navigation bar layout to an INavBarTitleViewModel. The root NavbarContainer
 * follows status-bar translucency, one image view follows transparency, and the back and share
 * image views get icons, visibility and click handlers. The model exposes its state as
 * Observable<Boolean> streams, which executeBindings either passes straight to BindingAdapters or
 * turns into drawable streams with BindingHelpers.mapBoolean. Clicks go through two small Runnable
 * classes that this binding creates once and points at each new model. setModel and invalidateAll
 * set dirty bits under a lock, and executeBindings consumes them in one pass.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.INavBarTitleViewModel;
import lynx.remix.widget.NavbarContainer;

import rx.Observable;

public class UserProfileNavbarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; executeBindings rebinds every view
     * when either is set.
     */
    private long mDirtyFlags;
    @Nullable
    private UserProfileNavbarBinding.RunnableImpl1 mModelBackClickAndroidViewViewOnClickListener;
    @Nullable
    private UserProfileNavbarBinding.RunnableImpl mModelShareClickedAndroidViewViewOnClickListener;
    @Nullable
    private INavBarTitleViewModel viewModel;
    @NonNull
    public final NavbarContainer kikNavbar;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;

    public UserProfileNavbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots, all located by binding tags: 0 is the root NavbarContainer exposed as
        // kikNavbar, and 1 to 3 are the image views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap);
        this.kikNavbar = (NavbarContainer)bindings[0];
        this.kikNavbar.setTag(null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView)bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // Initial pass; until a model is set, every observable and listener passed to the adapters
        // is null.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 20 is the binding id of the "model" variable
        switch (variableId) {
            case 20:
                this.setModel((INavBarTitleViewModel)variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Model changes are not tracked as observable fields; only setModel and invalidateAll
        // cause a rebind.
        return false;
    }

    public void setModel(@Nullable INavBarTitleViewModel model) {
        this.viewModel = model;
        synchronized(this) {
            // Sets bit 1 under the lock, then notifies listeners of variable 20 and requests a
            // batched rebind.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public INavBarTitleViewModel getModel() {
        return this.viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        UserProfileNavbarBinding.RunnableImpl viewModelShareClickedAndroidViewViewOnClickListener = null;
        UserProfileNavbarBinding.RunnableImpl1 viewModelBackClickAndroidViewViewOnClickListener = null;
        Observable<Boolean> viewModelShouldShowShareIcon = null;
        Observable<Boolean> viewModelIsStatusBarTranslucent = null;
        INavBarTitleViewModel viewModel;
        Observable<Boolean> viewModelIsTransparent = null;

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a concurrent setModel is picked up by a later
            // pass.
            this.mDirtyFlags = 0L;
        }

        viewModel = this.viewModel;
        if ((dirtyFlags & 3) != 0L) {
            if (viewModel != null) {
                viewModelShouldShowShareIcon = viewModel.shouldShowShareIcon();
                viewModelIsStatusBarTranslucent = viewModel.isStatusBarTranslucent();
                // Created once; later passes call setValue on the same instance, so the click
                // target moves to the new model without a new Runnable.
                if (this.mModelShareClickedAndroidViewViewOnClickListener == null) {
                    this.mModelShareClickedAndroidViewViewOnClickListener = new UserProfileNavbarBinding.RunnableImpl();
                }

                // setValue stores the model and returns the runnable itself, because the model is
                // known to be non-null here.
                viewModelShareClickedAndroidViewViewOnClickListener = this.mModelShareClickedAndroidViewViewOnClickListener.setValue(viewModel);
                viewModelIsTransparent = viewModel.isTransparent();
                if (this.mModelBackClickAndroidViewViewOnClickListener == null) {
                    this.mModelBackClickAndroidViewViewOnClickListener = new UserProfileNavbarBinding.RunnableImpl1();
                }

                viewModelBackClickAndroidViewViewOnClickListener = this.mModelBackClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }

        Observable<Drawable> shareBackground;
        Observable<Drawable> back;
        if ((dirtyFlags & 3) != 0L) {
            // mapBoolean turns isTransparent into a drawable stream that chooses between the white
            // shadowed back icon and the plain one; both drawables are loaded through mboundView2
            // on every dirty pass.
            back = BindingHelpers.mapBoolean(viewModelIsTransparent, this.getDrawableFromResource(this.mboundView2, R.drawable.ic_back_white_shadow), this.getDrawableFromResource(this.mboundView2, R.drawable.ic_back));
            // The share icon follows the same transparency stream, choosing between the white and
            // the plain share icon for mboundView3.
            shareBackground = BindingHelpers.mapBoolean(viewModelIsTransparent, this.getDrawableFromResource(this.mboundView3, R.drawable.ic_share_white), this.getDrawableFromResource(this.mboundView3, R.drawable.ic_share));
        } else {
            // Outside a dirty pass these stay null, but they are only read inside the same dirty
            // check below.
            back = null;
            shareBackground = null;
        }

        if ((dirtyFlags & 3) != 0L) {
            NavbarContainer.bindStatusBarTranslucency(this.kikNavbar, viewModelIsStatusBarTranslucent);
            // mboundView1's visibility follows isTransparent directly.
            BindingAdapters.bindAndroidVisibility(this.mboundView1, viewModelIsTransparent);
            BindingAdapters.bindAndroidOnClick(this.mboundView2, viewModelBackClickAndroidViewViewOnClickListener);
            BindingAdapters.bindAndroidSrcDrawable(this.mboundView2, back);
            BindingAdapters.bindAndroidSrcDrawable(this.mboundView3, shareBackground);
            BindingAdapters.bindAndroidVisibility(this.mboundView3, viewModelShouldShowShareIcon);
            // Share clicks go through a debounced adapter with a 500L window, while back clicks on
            // mboundView2 are bound without debounce.
            BindingAdapters.bindDebouncedClick(this.mboundView3, viewModelShareClickedAndroidViewViewOnClickListener, 500L);
        }
    }

    @NonNull
    public static UserProfileNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserProfileNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UserProfileNavbarBinding)DataBindingUtil.inflate(inflater, R.layout.user_profile_navbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserProfileNavbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserProfileNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.user_profile_navbar, null, false), bindingComponent);
    }

    @NonNull
    public static UserProfileNavbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserProfileNavbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of user_profile_navbar carries this tag; any other view makes bind throw a
        // RuntimeException.
        if (!"layout/user_profile_navbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new UserProfileNavbarBinding(bindingComponent, view);
        }
    }

    static {
        includedLayouts = null;
        viewIndexMap = null;
    }

    /**
     * Runnable that forwards a back click to onBackClick on the stored model.
     */
    public static class RunnableImpl1 implements Runnable {
        @Nullable
        private INavBarTitleViewModel value;

        public RunnableImpl1() {
        }

        /**
         * Returns null for a null model, so the adapter receives no handler rather than one
         * holding no target; otherwise it returns this so the result can go straight to the
         * adapter.
         */
        public UserProfileNavbarBinding.RunnableImpl1 setValue(INavBarTitleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.onBackClick();
        }
    }

    /**
     * Runnable that forwards a share click to onShareClicked on the stored model; like
     * RunnableImpl1, its setValue returns null when given null.
     */
    public static class RunnableImpl implements Runnable {
        @Nullable
        private INavBarTitleViewModel value;

        public RunnableImpl() {
        }

        public UserProfileNavbarBinding.RunnableImpl setValue(INavBarTitleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.value.onShareClicked();
        }
    }
}
