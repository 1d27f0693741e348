/*
 * Binds one suggested public group row to its item view model: the row's hashtag text, its icon
 * resource and a tap handler on the root layout. setModel sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and clears the flags, and if either bit is set it reads the
 * model and pushes the values into the three views. Taps are routed through a reusable
 * RunnableImpl that calls the model's tapped method. The static inflate and bind helpers check the
 * root tag before constructing a binding.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupQuickSearchItemViewModel;

public class SuggestedPublicGroupViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final lynx.remix.widget.RobotoTextView hashtagView;
    // variables
    @Nullable
    private IPublicGroupQuickSearchItemViewModel mModel;
    // listeners
    private RunnableImpl mModelTappedAndroidViewViewOnClickListener;

    public SuggestedPublicGroupViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three binding slots map to the root layout, the icon and the hashtag text, in the index
        // order used by the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.hashtagView = (lynx.remix.widget.RobotoTextView) bindings[2];
        this.hashtagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It lies inside the 0x3 mask, so the next pass
                // rebinds all three views.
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
        // Only id 20 is accepted; any other id returns false and a value of the wrong type throws
        // at the cast.
        if (20 == variableId) {
            setModel((IPublicGroupQuickSearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1, notifies observers under id 20 and schedules a rebind. A
     * null model is allowed.
     */
    public void setModel(@Nullable IPublicGroupQuickSearchItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IPublicGroupQuickSearchItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a concurrent setModel from having its bit lost
        // during this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IPublicGroupQuickSearchItemViewModel model = mModel;
        String modelHashtag = null;
        // With a null model these defaults are what reach the views: icon resource 0, null text
        // and a null click listener.
        int modelIcon = 0;
        RunnableImpl modelAndroidViewViewOnClickListener = null;

        // Example: setModel leaves flags 0x1 and 0x1 & 0x3 is 1, while invalidateAll leaves 0x2
        // and 0x2 & 0x3 is 2. Either way the block runs, and with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelHashtag = model.hashtag();
                modelIcon = model.icon();
                // The listener is created once and reused, with only its stored model replaced on
                // later binds.
                if (mModelTappedAndroidViewViewOnClickListener == null) {
                    mModelTappedAndroidViewViewOnClickListener = new RunnableImpl();
                }
                modelAndroidViewViewOnClickListener = mModelTappedAndroidViewViewOnClickListener.setValue(model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tap handler goes on the whole row's root layout, not on the icon or text alone.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.rootLayout, modelAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindAndroidSrcDrawableResource(this.iconView, modelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hashtagView, modelHashtag);
        }
    }
    /**
     * Holds the current row model. setValue returns null for a null model so no listener is
     * attached, and run forwards the tap to tapped on the stored model.
     */
    public static class RunnableImpl implements Runnable {
        private IPublicGroupQuickSearchItemViewModel value;
        public RunnableImpl setValue(IPublicGroupQuickSearchItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.tapped(); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

   @NonNull
    public static SuggestedPublicGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedPublicGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.suggested_public_group_view, null, false), bindingComponent);
    }
    @NonNull
    public static SuggestedPublicGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedPublicGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SuggestedPublicGroupViewBinding>inflate(inflater, lynx.remix.R.layout.suggested_public_group_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SuggestedPublicGroupViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedPublicGroupViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws before a
        // binding is made.
        if (!"layout/suggested_public_group_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedPublicGroupViewBinding(bindingComponent, view);
    }
}
