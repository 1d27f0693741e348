/*
 * Binds a call-to-action cell to an IPublicGroupsCallToActionViewModel. setModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. When either bit is pending, executeBindings reads drawable resource
 * ids, texts, text colours and two click handlers from the model and applies them all together.
 * Two reusable runnables route clicks: the close button calls onDismissed, and the outer
 * ShownMetricFrameLayout calls onTapped. The static inflate and bind methods create instances, and
 * bind checks the root view's layout tag first.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.R;

public class PublicGroupCallToActionCellBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * cell_container is found by id rather than by tag and lands in slot 6 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cell_container, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView buttonClose;
    @NonNull
    public final android.widget.RelativeLayout cellContainer;
    @NonNull
    private final lynx.remix.widget.ShownMetricFrameLayout shownMetricFrame;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView backgroundImage;
    @NonNull
    private final lynx.remix.widget.RobotoTextView secondaryTextView;
    @NonNull
    public final android.widget.ImageView pgCallToActionImage;
    @NonNull
    public final lynx.remix.widget.RobotoTextView textviewLookingForFriends;
    // variables
    @Nullable
    private lynx.remix.chat.vm.conversations.calltoaction.IPublicGroupsCallToActionViewModel model;
    // listeners
    private lynx.remix.databinding.PublicGroupCallToActionCellBinding.RunnableImpl1 tapRunnable;
    /**
     * Both runnables are created on the first pass that has a model, then retargeted on later
     * passes.
     */
    private lynx.remix.databinding.PublicGroupCallToActionCellBinding.RunnableImpl dismissRunnable;

    /**
     * Routes a tap on the whole cell to onTapped; setValue(null) yields null, so no handler is
     * bound.
     */
    public static class RunnableImpl1 implements java.lang.Runnable {
        private lynx.remix.chat.vm.conversations.calltoaction.IPublicGroupsCallToActionViewModel value;
        public RunnableImpl1 setValue(lynx.remix.chat.vm.conversations.calltoaction.IPublicGroupsCallToActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onTapped();
        }
    }

    /**
     * Routes a click on buttonClose to onDismissed, with the same null handling in setValue.
     */
    public static class RunnableImpl implements java.lang.Runnable {
        private lynx.remix.chat.vm.conversations.calltoaction.IPublicGroupsCallToActionViewModel value;
        public RunnableImpl setValue(lynx.remix.chat.vm.conversations.calltoaction.IPublicGroupsCallToActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onDismissed();
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    public PublicGroupCallToActionCellBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 5 hold tagged views, and 6 holds the id-mapped cellContainer.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonClose = (android.widget.ImageView) bindings[5];
        this.buttonClose.setTag(null);
        // No setTag(null) here, because cellContainer was located by id and not by a binding tag.
        this.cellContainer = (android.widget.RelativeLayout) bindings[6];
        this.shownMetricFrame = (lynx.remix.widget.ShownMetricFrameLayout) bindings[0];
        this.shownMetricFrame.setTag(null);
        this.backgroundImage = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.secondaryTextView = (lynx.remix.widget.RobotoTextView) bindings[4];
        this.secondaryTextView.setTag(null);
        this.pgCallToActionImage = (android.widget.ImageView) bindings[2];
        this.pgCallToActionImage.setTag(null);
        this.textviewLookingForFriends = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.textviewLookingForFriends.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which runs with a null model and applies zero and null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which mask 0x3 in executeBindings accepts.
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
        // Id 20 is the only variable; any other id returns false.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.conversations.calltoaction.IPublicGroupsCallToActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so this always returns false.
        return false;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.conversations.calltoaction.IPublicGroupsCallToActionViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 is set for null models too, so clearing the model also rebinds the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.conversations.calltoaction.IPublicGroupsCallToActionViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a concurrent setModel bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.conversations.calltoaction.IPublicGroupsCallToActionViewModel Model = model;
        // With a null model every int stays 0, and the texts and runnables stay null.
        lynx.remix.databinding.PublicGroupCallToActionCellBinding.RunnableImpl1 modelOnTappedJavaLangO = null;
        int modelCloseImage = 0;
        int modelBackground = 0;
        java.lang.String modelPrimaryText = null;
        int modelPrimaryTextColor = 0;
        int modelSecondaryTextColor = 0;
        java.lang.String modelSecondaryText = null;
        int modelImage = 0;
        lynx.remix.databinding.PublicGroupCallToActionCellBinding.RunnableImpl modelOnDismissedJavaLangO = null;

        // Mask 0x3 covers the model bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Model != null) {
                // read model.image
                modelImage = Model.image();
                // read model.secondaryText
                modelSecondaryText = Model.secondaryText();
                // read model.onDismissed
                modelOnDismissedJavaLangO = (((dismissRunnable == null) ? (dismissRunnable = new RunnableImpl()) : dismissRunnable).setValue(Model));
                // read model.closeImage
                modelCloseImage = Model.closeImage();
                // read model.primaryTextColor
                modelPrimaryTextColor = Model.primaryTextColor();
                // read model.secondaryTextColor
                modelSecondaryTextColor = Model.secondaryTextColor();
                // read model.background
                modelBackground = Model.background();
                // read model.onTapped
                modelOnTappedJavaLangO = (((tapRunnable == null) ? (tapRunnable = new RunnableImpl1()) : tapRunnable).setValue(Model));
                // read model.primaryText
                modelPrimaryText = Model.primaryText();
            }



        }

        // Every view binding depends on the model alone, so all of them are applied together under
        // one mask.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.buttonClose, modelOnDismissedJavaLangO);
            // Drawable resource ids go through the BindingAdapters helper; with no model they are
            // 0.
            com.fenterex.util.BindingAdapters.bindAndroidSrcDrawableResource(this.buttonClose, modelCloseImage);
            // The tap handler is set on the root frame, so a click anywhere in the cell reaches
            // onTapped.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.shownMetricFrame, modelOnTappedJavaLangO);
            com.fenterex.util.BindingAdapters.bindAndroidSrcDrawableResource(this.backgroundImage, modelBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, modelSecondaryText);
            // Colours are raw ARGB ints; with a null model 0 is applied, which is fully
            // transparent.
            this.secondaryTextView.setTextColor(modelSecondaryTextColor);
            com.fenterex.util.BindingAdapters.bindAndroidSrcDrawableResource(this.pgCallToActionImage, modelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textviewLookingForFriends, modelPrimaryText);
            this.textviewLookingForFriends.setTextColor(modelPrimaryTextColor);
        }
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupCallToActionCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupCallToActionCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds the binding for
        // it.
        return android.databinding.DataBindingUtil.<lynx.remix.databinding.PublicGroupCallToActionCellBinding>inflate(inflater, lynx.remix.R.layout.public_group_call_to_action_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupCallToActionCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupCallToActionCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.public_group_call_to_action_cell, null, false), bindingComponent);
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupCallToActionCellBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static lynx.remix.databinding.PublicGroupCallToActionCellBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException.
        if (!"layout/public_group_call_to_action_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new lynx.remix.databinding.PublicGroupCallToActionCellBinding(bindingComponent, view);
    }
}
