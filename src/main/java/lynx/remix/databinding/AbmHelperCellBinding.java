/*
 * Binds the helper cell layout to a call-to-action view model. The close image calls onDismissed,
 * and a tap anywhere on the root container calls onTapped. setModel or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock; if either low bit was set, it points two reusable Runnable holders at the current model
 * and attaches them as click handlers. The static inflate and bind factories all end in the
 * constructor, which maps the five views and schedules the first bind.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.R;
import lynx.remix.chat.vm.conversations.calltoaction.ICallToActionViewModel;

public class AbmHelperCellBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts here. sViewsWithIds maps the three views found by resource id to slots 2
     * to 4 of the bindings array; slots 0 and 1 are found by tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cell_container, 2);
        sViewsWithIds.put(R.id.imageview_friend_helper, 3);
        sViewsWithIds.put(R.id.textview_looking_for_friends, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView buttonClose;
    @NonNull
    public final android.widget.RelativeLayout cellContainer;
    @NonNull
    public final android.widget.ImageView imageviewFriendHelper;
    /**
     * Private because it is read only inside this class, as the target of the tap handler.
     */
    @NonNull
    private final lynx.remix.widget.ShownMetricFrameLayout rootContainer;
    @NonNull
    public final lynx.remix.widget.RobotoTextView textviewLookingForFriends;
    // variables
    @Nullable
    private ICallToActionViewModel mModel;
    // listeners
    private RunnableImpl mModelOnDismissedJavaLangRunnable;
    private RunnableImpl1 mModelOnTappedJavaLangRunnable;
    // dirty flags
    private long mDirtyFlags = -1L;

    public AbmHelperCellBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root container at 0, the close button at 1, and the rest at the indices
        // given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonClose = (android.widget.ImageView) bindings[1];
        // Views located by tag rather than by id have that tag cleared once they are mapped.
        this.buttonClose.setTag(null);
        this.cellContainer = (android.widget.RelativeLayout) bindings[2];
        this.imageviewFriendHelper = (android.widget.ImageView) bindings[3];
        this.rootContainer = (lynx.remix.widget.ShownMetricFrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.textviewLookingForFriends = (lynx.remix.widget.RobotoTextView) bindings[4];
        setRootTag(root);
        // Schedules the first executeBindings, so the click adapters run even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending model bit is replaced; 0x2 alone
                // still causes a full rebind because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 20 is accepted; any other id leaves the binding untouched and
            // returns false.
            if (20 == variableId) {
                setModel((ICallToActionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable ICallToActionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. Setting a model makes them 0x3,
            // and the next executeBindings clears them to 0 and rebinds both click handlers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public ICallToActionViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a setModel that arrives
            // during the bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Runnable modelOnDismissedJavaLangRunnable = null;
        java.lang.Runnable modelOnTappedJavaLangRunnable = null;

        // model
        lynx.remix.chat.vm.conversations.calltoaction.ICallToActionViewModel model = mModel;

        // With a null model both local runnables stay null, and null is handed to the click
        // adapter for both views.
        if (((dirtyFlags & 0x3L) != 0) && model != null) {
            // model != null
            if (mModelOnDismissedJavaLangRunnable == null) {
                mModelOnDismissedJavaLangRunnable = new RunnableImpl();
                modelOnDismissedJavaLangRunnable = mModelOnDismissedJavaLangRunnable;
                mModelOnDismissedJavaLangRunnable.setValue(model);
            } else {
                modelOnDismissedJavaLangRunnable = mModelOnDismissedJavaLangRunnable;
                mModelOnDismissedJavaLangRunnable.setValue(model);
            }
            // RunnableImpl1(model).onTapped()
            if (mModelOnTappedJavaLangRunnable == null) {
                mModelOnTappedJavaLangRunnable = new RunnableImpl1();
                modelOnTappedJavaLangRunnable = mModelOnTappedJavaLangRunnable;
                mModelOnTappedJavaLangRunnable.setValue(model);
            } else {
                modelOnTappedJavaLangRunnable = mModelOnTappedJavaLangRunnable;
                mModelOnTappedJavaLangRunnable.setValue(model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both handlers are re-applied whenever either flag bit was set: the close button
            // dismisses and the root container reports a tap.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.buttonClose, modelOnDismissedJavaLangRunnable);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.rootContainer, modelOnTappedJavaLangRunnable);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl1 implements java.lang.Runnable {
        private ICallToActionViewModel value;
        public RunnableImpl1 setValue(ICallToActionViewModel value) {
            this.value = value;
            // Returns null instead of itself when given a null model.
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            // value is used without a null check; executeBindings calls setValue only with a
            // non-null model.
            value.onTapped();
        }
    }
    public static class RunnableImpl implements java.lang.Runnable {
        private ICallToActionViewModel value;
        public RunnableImpl setValue(ICallToActionViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            value.onDismissed();
        }
    }
    /**
     * The inflate overloads fall back to DataBindingUtil's default binding component when none is
     * passed.
     */
    @NonNull
    public static AbmHelperCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbmHelperCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<AbmHelperCellBinding>inflate(inflater, lynx.remix.R.layout.abm_helper_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AbmHelperCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbmHelperCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the
        // result.
        return bind(inflater.inflate(lynx.remix.R.layout.abm_helper_cell, null, false), bindingComponent);
    }
    @NonNull
    public static AbmHelperCellBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AbmHelperCellBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of abm_helper_cell must carry this layout tag; any other view, including an
        // untagged one, throws.
        if (!"layout/abm_helper_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AbmHelperCellBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
