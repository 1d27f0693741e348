/*
 * Connects a theme purchase dialog to one purchase view model. Title, cost, positive button text
 * and thumbnail come from string observables. The description is converted from markdown into a
 * spannable before display, and the user balance is shown as a CharSequence. The cancel and
 * confirm buttons get reusable runnables that call the model's cancelClicked and confirmClicked.
 * setModel records bit 0x1 and invalidateAll records 0x2, and either bit makes executeBindings
 * reread the model and rebind every view.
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
import android.widget.Button;

import lynx.remix.chat.vm.IKinPurchaseDialogViewModel;
import lynx.remix.widget.RobotoTextView;
import lynx.remix.widget.RoundedEdgesOutlineImage;

import rx.Observable;

public class ConvoThemePurchaseDialogBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all eight views are found by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private IKinPurchaseDialogViewModel mModel;

    public ConvoThemePurchaseDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root layout, 1 to 5 are the title, thumbnail, cost, description
        // and balance, and 6 and 7 are the positive and cancel buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.convoThemePurchaseCancelButton = (android.widget.Button) bindings[7];
        this.convoThemePurchaseCancelButton.setTag(null);
        this.convoThemePurchaseCost = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.convoThemePurchaseCost.setTag(null);
        this.convoThemePurchaseDescription = (lynx.remix.widget.RobotoTextView) bindings[4];
        this.convoThemePurchaseDescription.setTag(null);
        this.convoThemePurchasePositiveButton = (android.widget.Button) bindings[6];
        this.convoThemePurchasePositiveButton.setTag(null);
        this.convoThemePurchaseThumbnail = (lynx.remix.widget.RoundedEdgesOutlineImage) bindings[2];
        this.convoThemePurchaseThumbnail.setTag(null);
        this.convoThemePurchaseTitle = (lynx.remix.widget.RobotoTextView) bindings[1];
        this.convoThemePurchaseTitle.setTag(null);
        this.convoThemePurchaseUserBalance = (lynx.remix.widget.RobotoTextView) bindings[5];
        this.convoThemePurchaseUserBalance.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Mask 0x3 in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 belongs to this layout. Other ids return false, and an object of the
        // wrong type fails the cast.
        if (20 == variableId) {
            setModel((IKinPurchaseDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, announces property 20 and schedules a rebind. Pending bits are preserved by
     * the OR.
     */
    public void setModel(@Nullable IKinPurchaseDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IKinPurchaseDialogViewModel getModel() {
        return mModel;
    }

    /**
     * No observable fields are tracked, because the constructor passed 0 to super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a model change during this pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IKinPurchaseDialogViewModel model = mModel;
        Observable<String> modelPositiveText = null;
        Runnable modelCancelListenerModelCancelClickedRunnableImpl = null;
        Observable<String> modelTitle = null;
        Observable<String> modelThemeDescription = null;
        Observable<String> modelThemeCost = null;
        Observable<String> modelImage = null;
        Observable<CharSequence> modelUserBalance = null;
        Runnable modelConfirmListenerModelConfirmClickedRunnableImpl1 = null;

        // This block and the one below test the same mask 0x3, so they run together. This one only
        // reads from the model, and the second pushes the values onto the views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all values and both runnables stay null, and every view is
                // then bound with null.
                if (model != null) {
                    // read model.themeCost
                    modelThemeCost = model.getThemeCost();
                    // read model.positiveText
                    modelPositiveText = model.getPositiveText();
                    // read model.themeDescription
                    modelThemeDescription = model.getThemeDescription();
                    // read model.title
                    modelTitle = model.getTitle();
                    // reuse one cancel runnable that calls model.cancelClicked()
                    if (mCancelListenerModelCancelClickedRunnable == null) {
                        // The cancel runnable is created once and reused on later passes.
                        mCancelListenerModelCancelClickedRunnable = new RunnableImpl();
                    }
                    // Retargets the cancel runnable at the current model.
                    modelCancelListenerModelCancelClickedRunnableImpl = mCancelListenerModelCancelClickedRunnable.setValue(model);
                    // read model.image
                    modelImage = model.getImage();
                    // reuse one confirm runnable that calls model.confirmClicked()
                    if (mConfirmListenerModelConfirmClickedRunnable == null) {
                        // The confirm runnable is likewise created once and reused.
                        mConfirmListenerModelConfirmClickedRunnable = new RunnableImpl1();
                    }
                    // Retargets the confirm runnable at the current model.
                    modelConfirmListenerModelConfirmClickedRunnableImpl1 = mConfirmListenerModelConfirmClickedRunnable.setValue(model);
                    // read model.userBalance
                    modelUserBalance = model.getUserBalance();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.convoThemePurchaseCancelButton, modelCancelListenerModelCancelClickedRunnableImpl);
                // Cost, title and positive button text are plain strings. The description and
                // balance go through the CharSequence variant.
                com.fenterex.util.BindingAdapters.bindAndroidText(this.convoThemePurchaseCost, modelThemeCost, false);
                // The description is mapped from markdown into a spannable string before being
                // set. The balance below is already a CharSequence and is set directly.
                com.fenterex.util.BindingAdapters.bindAndroidTextWithCharSequence(this.convoThemePurchaseDescription, com.fenterex.util.BindingHelpers.mapMarkdownStringToSpannableString(modelThemeDescription), false);
                // The positive button gets both a click handler and its text from the model.
                com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.convoThemePurchasePositiveButton, modelConfirmListenerModelConfirmClickedRunnableImpl1);
                com.fenterex.util.BindingAdapters.bindAndroidText(this.convoThemePurchasePositiveButton, modelPositiveText, false);
                // The thumbnail image is loaded from the model's image observable through the
                // outline image's static binder.
                lynx.remix.widget.AbstractRoundedEdgesOutlineImage.bindSrc(this.convoThemePurchaseThumbnail, modelImage);
                com.fenterex.util.BindingAdapters.bindAndroidText(this.convoThemePurchaseTitle, modelTitle, false);
                com.fenterex.util.BindingAdapters.bindAndroidTextWithCharSequence(this.convoThemePurchaseUserBalance, modelUserBalance, false);
        }
    }
    /**
     * Used for the cancel button. run calls cancelClicked on the held model.
     */
    public static class RunnableImpl implements Runnable{
        private IKinPurchaseDialogViewModel viewModel;
        /**
         * Returns null for a null model, so no runnable that would call a method on null is bound.
         */
        public RunnableImpl setValue(IKinPurchaseDialogViewModel v) {this.viewModel = v; return v == null ? null : this;}
        @Override
        public void run() {
            viewModel.cancelClicked();
            }
    }
    /**
     * Used for the positive button. run calls confirmClicked on the held model.
     */
    public static class RunnableImpl1 implements Runnable{
        private IKinPurchaseDialogViewModel viewModel;
        /**
         * Returns null for a null model, mirroring RunnableImpl.
         */
        public RunnableImpl1 setValue(IKinPurchaseDialogViewModel v) {this.viewModel = v; return v == null ? null : this;}
        @Override
        public void run() {
            viewModel.confirmClicked();
            }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    private RunnableImpl mCancelListenerModelCancelClickedRunnable;
    /**
     * Lazily created in executeBindings and kept for the life of this binding.
     */
    private RunnableImpl1 mConfirmListenerModelConfirmClickedRunnable;
    @NonNull
    public final Button convoThemePurchaseCancelButton;
    @NonNull
    public final RobotoTextView convoThemePurchaseCost;
    @NonNull
    public final RobotoTextView convoThemePurchaseDescription;
    @NonNull
    public final Button convoThemePurchasePositiveButton;
    @NonNull
    public final RoundedEdgesOutlineImage convoThemePurchaseThumbnail;
    @NonNull
    public final RobotoTextView convoThemePurchaseTitle;
    @NonNull
    public final RobotoTextView convoThemePurchaseUserBalance;
    /**
     * Slot 0, the layout root.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the dialog layout and create this binding.
        return android.databinding.DataBindingUtil.<ConvoThemePurchaseDialogBinding>inflate(inflater, lynx.remix.R.layout.convo_theme_purchase_dialog, parent, attachToParent, bindingComponent);
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting root.
        return bind(inflater.inflate(lynx.remix.R.layout.convo_theme_purchase_dialog, null, false), bindingComponent);
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePurchaseDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Do not modify, inflation will be handled by the databinding library.
     */
    @NonNull
    public static ConvoThemePurchaseDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/convo_theme_purchase_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConvoThemePurchaseDialogBinding(bindingComponent, view);
    }
}
