/*
 * Binds an INavBarTitleViewModel to a navigation bar layout with a logo, back button, title,
 * subtitle, share icon, overflow icon and divider. Callers get an instance from inflate or bind,
 * then hand it a model through setModel or setVariable with id 20. setModel and invalidateAll set
 * bits in a shared dirty mask and request a rebind. executeBindings reads that mask under the
 * lock, clears it, and pushes the model's values and rx Observables onto the views through
 * BindingAdapters. Three lazily created Runnable holders are reused across rebinds and pointed at
 * the current model to forward clicks to it.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.INavBarTitleViewModel;
import lynx.remix.widget.NavbarContainer;

import rx.Observable;

@SuppressWarnings("unchecked")
public class KikDataboundNavbarBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached by its index in the mapped bindings array, none by
     * resource id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final lynx.remix.widget.RobotoTextView groupCountView;
    @NonNull
    public final lynx.remix.widget.NavbarContainer kikNavbar;
    @NonNull
    private final android.widget.ImageView logoView;
    @NonNull
    private final android.widget.LinearLayout backgroundContainer;
    @NonNull
    private final android.widget.FrameLayout backButton;
    @NonNull
    private final android.widget.ImageView backIcon;
    @NonNull
    private final lynx.remix.widget.RobotoTextView titleView;
    @NonNull
    private final android.widget.ImageView shareIcon;
    @NonNull
    private final android.view.View divider;
    @NonNull
    public final android.widget.ImageView overflowMenu;
    // variables
    @Nullable
    private INavBarTitleViewModel model;

    // listeners
    private RunnableImpl shareRunnable;
    /**
     * Each holder is created on the first rebind with a model and then reused, with only its
     * target model swapped on later rebinds.
     */
    private RunnableImpl1 backRunnable;
    private RunnableImpl2 settingsRunnable;

    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. Starting at -1 (all bits set)
     * keeps hasPendingBindings true until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public KikDataboundNavbarBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps exactly 10 views from the layout. Each index below must match the view's position
        // in kik_databound_navbar, or the casts fail at runtime.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.groupCountView = (lynx.remix.widget.RobotoTextView) bindings[6];
        // Clears the tag each view carried in the layout so the view is not mapped again as a
        // binding target.
        this.groupCountView.setTag(null);
        this.kikNavbar = (lynx.remix.widget.NavbarContainer) bindings[0];
        this.kikNavbar.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[1];
        this.logoView.setTag(null);
        this.backgroundContainer = (android.widget.LinearLayout) bindings[2];
        this.backgroundContainer.setTag(null);
        this.backButton = (android.widget.FrameLayout) bindings[3];
        this.backButton.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[4];
        this.backIcon.setTag(null);
        this.titleView = (lynx.remix.widget.RobotoTextView) bindings[5];
        this.titleView.setTag(null);
        this.shareIcon = (android.widget.ImageView) bindings[7];
        this.shareIcon.setTag(null);
        this.divider = (android.view.View) bindings[9];
        this.divider.setTag(null);
        this.overflowMenu = (android.widget.ImageView) bindings[8];
        this.overflowMenu.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. Until it runs, the views
        // show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. Both bits fall
                // under the 0x3 mask in executeBindings, so either one causes the same full
                // rebind.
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
        // Only id 20 is accepted, and the value is cast to INavBarTitleViewModel, so a wrong type
        // throws ClassCastException. Any other id returns false and changes nothing.
        if (20 == variableId) {
            setModel((INavBarTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable INavBarTitleViewModel Model) {
        // The field is written outside the lock. Only the dirty bit is set under it, and
        // executeBindings later copies the field into a local.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 20 changed, then schedules a rebind instead of
        // binding at once.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public INavBarTitleViewModel getModel() {
        return this.model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one synchronized step means a setModel that arrives
            // during binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final INavBarTitleViewModel model = this.model;
        Observable<Boolean> modelShouldShowShareIconBoolean = null;
        Observable<Boolean> modelIsStatusBarTranslucent = null;
        Observable<Boolean> modelShouldShowSettingsIconBoolean = null;
        RunnableImpl modelShareRunnable = null;
        String modelTitle = null;
        Observable<String> modelSubtitle = null;
        Observable<Boolean> modelIsTransparent = null;
        RunnableImpl1 modelBackRunnable = null;
        RunnableImpl2 modelSettingsRunnable = null;
        Observable<Boolean> modelSubtitleStringToBoolean = null;
        Observable<Integer> backgroundColor = null;
        Observable<Drawable> modelIsTransparentModelShareIconShareDrawable = null;
        Observable<Drawable> overflowDrawable = null;
        Observable<Drawable> backDrawable = null;
        Observable<Integer> textColor = null;
        Observable<Boolean> invertModelIsTransparent = null;

        // 0x3 covers both the model bit and the invalidate bit, so either one recomputes every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, every Observable, title and click runnable stays null and is
                // passed to the adapters as null.
                if (model != null) {
                    // read model.shouldShowShareIcon()
                    modelShouldShowShareIconBoolean = model.shouldShowShareIcon();
                    // read model.isStatusBarTranslucent()
                    modelIsStatusBarTranslucent = model.isStatusBarTranslucent();
                    // read model.shouldShowSettingsIcon()
                    modelShouldShowSettingsIconBoolean = model.shouldShowSettingsIcon();
                    // read model::onShareClicked
                    if (shareRunnable == null) {
                        shareRunnable = new RunnableImpl();
                    }
                    // setValue returns null when given null; here the model is non-null, so the
                    // shared holder itself is returned.
                    modelShareRunnable = shareRunnable.setValue(model);
                    // read model.title()
                    modelTitle = model.title();
                    // read model.subtitle()
                    modelSubtitle = model.subtitle();
                    // read model.isTransparent()
                    modelIsTransparent = model.isTransparent();
                    // read model::onBackClick
                    if (backRunnable == null) {
                        backRunnable = new RunnableImpl1();
                    }
                    modelBackRunnable = backRunnable.setValue(model);
                    // read model::onSettingsClicked
                    if (settingsRunnable == null) {
                        settingsRunnable = new RunnableImpl2();
                    }
                    modelSettingsRunnable = settingsRunnable.setValue(model);
                }

            // The group count view reuses the subtitle stream for both its text and its
            // visibility.
            modelSubtitleStringToBoolean = BindingHelpers.stringToBoolean(modelSubtitle);
            // The transparency stream picks between 0 and the color from the theme's
            // appbar_background attribute, which is resolved from the root view's context on every
            // rebind.
            backgroundColor = BindingHelpers.mapBoolean(modelIsTransparent, 0,
                    BindingHelpers.getColorFromAttribute(getRoot().getContext(), R.attr.appbar_background));
            // Both the white and the regular drawable are loaded on each rebind, whatever the
            // current transparency value is. Only the Observable chooses between them later.
            modelIsTransparentModelShareIconShareDrawable = BindingHelpers.mapBoolean(modelIsTransparent,
                    getDrawableFromResource(shareIcon, R.drawable.ic_share_white),
                    getDrawableFromResource(shareIcon, R.drawable.ic_share));
            overflowDrawable = BindingHelpers.mapBoolean(modelIsTransparent,
                    getDrawableFromResource(overflowMenu, R.drawable.ic_overflow_white),
                    getDrawableFromResource(overflowMenu, R.drawable.ic_overflow_menu));
            backDrawable = BindingHelpers.mapBoolean(modelIsTransparent,
                    getDrawableFromResource(backIcon, R.drawable.ic_back_white_shadow),
                    getDrawableFromResource(backIcon, R.drawable.ic_back));
            textColor = BindingHelpers.mapBoolean(modelIsTransparent,
                    getColorFromResource(titleView, R.color.absolute_white),
                    getColorFromResource(titleView, R.color.text_primary));
            // The logo uses isTransparent directly while the divider uses this inverted stream, so
            // the two toggle in opposite directions.
            invertModelIsTransparent = BindingHelpers.invert(modelIsTransparent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAndroidVisibility(this.groupCountView, modelSubtitleStringToBoolean);
            BindingAdapters.bindAndroidText(this.groupCountView, modelSubtitle, false);
            NavbarContainer.bindStatusBarTranslucency(this.kikNavbar, modelIsStatusBarTranslucent);
            BindingAdapters.bindAndroidVisibility(this.logoView, modelIsTransparent);
            BindingAdapters.bindAndroidBackgroundColor(this.backgroundContainer, backgroundColor);
            BindingAdapters.bindAndroidOnClick(this.backButton, modelBackRunnable);
            BindingAdapters.bindAndroidSrcDrawable(this.backIcon, backDrawable);
            // The title is a plain String read once per rebind, unlike the subtitle stream. A new
            // title shows only after setModel or invalidateAll.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            BindingAdapters.bindAndroidTextColor(this.titleView, textColor);
            BindingAdapters.bindAndroidSrcDrawable(this.shareIcon, modelIsTransparentModelShareIconShareDrawable);
            BindingAdapters.bindAndroidVisibility(this.shareIcon, modelShouldShowShareIconBoolean);
            // Only the share click is debounced, with a 500 ms window. The back and overflow
            // clicks use the plain click adapter.
            BindingAdapters.bindDebouncedClick(this.shareIcon, modelShareRunnable, 500L);
            BindingAdapters.bindAndroidVisibility(this.divider, invertModelIsTransparent);
            BindingAdapters.bindAndroidOnClick(this.overflowMenu, modelSettingsRunnable);
            BindingAdapters.bindAndroidSrcDrawable(this.overflowMenu, overflowDrawable);
            BindingAdapters.bindAndroidVisibility(this.overflowMenu, modelShouldShowSettingsIconBoolean);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No data-binding observable fields are registered (the constructor passes 0 to super), so
        // emissions from the rx Observables never set dirty bits. Only setModel and invalidateAll
        // cause a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private INavBarTitleViewModel value;
        public RunnableImpl setValue(INavBarTitleViewModel value) {
            this.value = value;
            // A null target returns null, so the adapter receives no listener instead of a
            // runnable with nothing to call.
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onShareClicked();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        private INavBarTitleViewModel value;
        public RunnableImpl1 setValue(INavBarTitleViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onBackClick();
        }
    }
    public static class RunnableImpl2 implements java.lang.Runnable {
        private INavBarTitleViewModel value;
        public RunnableImpl2 setValue(INavBarTitleViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onSettingsClicked();
        }
    }

    @NonNull
    public static KikDataboundNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KikDataboundNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the layout and
        // optionally attaches it to root.
        return (KikDataboundNavbarBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, lynx.remix.R.layout.kik_databound_navbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static KikDataboundNavbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KikDataboundNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(lynx.remix.R.layout.kik_databound_navbar, null, false), bindingComponent);
    }
    @NonNull
    public static KikDataboundNavbarBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KikDataboundNavbarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag layout/kik_databound_navbar_0. Any other view,
        // including one from a different layout, is rejected with a RuntimeException.
        if (!"layout/kik_databound_navbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KikDataboundNavbarBinding(bindingComponent, view);
    }
}
