/*
 * Binds the dialog offered when chats run out to an IAnonMatchingBuyChatsDialogViewModel, covering
 * a buy button, a cancel button, a recycler list of packs, an icon, a balance text and a countdown
 * text. setModel sets a dirty bit and schedules a rebind. executeBindings snapshots the bits,
 * reads ten values from the model and hands them to the BindingAdapters helpers. The confirm
 * action goes through a reusable Runnable that calls onConfirm, while the cancel action is the
 * Runnable the model returns from getOnCancel. The two buttons share one width stream derived from
 * buttonSize.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.R;
import lynx.remix.chat.vm.IAnonMatchingBuyChatsDialogViewModel;

public class AnonMatchingBuyChatsDialogBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Five unbound views are looked up by id in slots 7 to 11, and slots 0 to 6 hold the bound
        // views; the constructor passes 12 to mapBindings so the array covers slot 11.
        sViewsWithIds.put(R.id.out_of_chats_title, 7);
        sViewsWithIds.put(R.id.continue_chatting_in_text, 8);
        sViewsWithIds.put(R.id.list_divider, 9);
        sViewsWithIds.put(R.id.skip_the_wait_text, 10);
        sViewsWithIds.put(R.id.your_balance_text, 11);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton buyButton;
    @NonNull
    public final lynx.remix.widget.RobotoTextView continueChattingInText;
    @NonNull
    public final lynx.remix.widget.BuyChatsRecyclerView layoutCells;
    @NonNull
    public final android.view.View listDivider;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final lynx.remix.widget.RobotoTextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    public final lynx.remix.widget.RobotoTextView outOfChatsTitle;
    @NonNull
    public final lynx.remix.widget.RobotoTextView skipTheWaitText;
    @NonNull
    public final lynx.remix.widget.RobotoTextView tempBanCountdown;
    @NonNull
    public final lynx.remix.widget.RobotoTextView yourBalanceText;
    // variables
    @Nullable
    private IAnonMatchingBuyChatsDialogViewModel mModel;
    /**
     * Created once and reused, so each rebind only moves the same confirm listener to the current
     * model.
     */
    private RunnableImpl mOldModelonConfirm;
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Casts each slot to its view type; the field names do not follow slot numbers, for example
     * tempBanCountdown comes from slot 1 and mboundView1 from slot 3.
     */
    public AnonMatchingBuyChatsDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buyButton = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.buyButton.setTag(null);
        this.continueChattingInText = (lynx.remix.widget.RobotoTextView) bindings[8];
        this.layoutCells = (lynx.remix.widget.BuyChatsRecyclerView) bindings[2];
        this.layoutCells.setTag(null);
        this.listDivider = (android.view.View) bindings[9];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView4 = (lynx.remix.widget.RobotoTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.outOfChatsTitle = (lynx.remix.widget.RobotoTextView) bindings[7];
        this.skipTheWaitText = (lynx.remix.widget.RobotoTextView) bindings[10];
        this.tempBanCountdown = (lynx.remix.widget.RobotoTextView) bindings[1];
        this.tempBanCountdown.setTag(null);
        this.yourBalanceText = (lynx.remix.widget.RobotoTextView) bindings[11];
        setRootTag(root);
        // Requests a first full pass so the views are bound even before setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment overwrites the initial -1L with 0x2, the full-rebind bit.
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
        // Only variable id 20 sets anything; any other id returns false.
        if (20 == variableId) {
            setModel((IAnonMatchingBuyChatsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IAnonMatchingBuyChatsDialogViewModel Model) {
        // The new model is stored first, and then the dirty bit is set under the lock and a rebind
        // is requested.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IAnonMatchingBuyChatsDialogViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so any bit set after this
            // point triggers a separate pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IAnonMatchingBuyChatsDialogViewModel model = mModel;
        rx.Observable<android.graphics.drawable.Drawable> modelDrawableColor = null;
        rx.Observable<java.lang.String> modelButtonText = null;
        rx.Observable<java.lang.String> modelKinBalance = null;
        java.lang.Runnable modelOnCancel = null;
        // The recycler view receives this concrete view model type, not the interface held in
        // mModel.
        lynx.remix.chat.vm.AnonMatchingBuyChatsDialogViewModel modelViewModel = null;
        rx.Observable<java.lang.CharSequence> modelTimeText = null;
        rx.Observable<java.lang.Integer> modelButtonSizeBigWidthSmallWidth = null;
        RunnableImpl viewModelOnConfirm = null;
        rx.Observable<java.lang.Integer> modelTextColor = null;
        rx.Observable<java.lang.Boolean> modelButtonEnabled = null;
        rx.Observable<java.lang.Boolean> androidEnabledBooleanModelButtonEnabledInvert = null;
        rx.Observable<java.lang.Boolean> modelButtonSize0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the model is null, every stream, the runnable and the view model stay null,
                // and the helper calls after this block receive those nulls.
                if (model != null) {
                    // read model.kinBalance
                    modelKinBalance = model.kinBalance();
                    // read model.timeText
                    modelTimeText = model.timeText();
                    // read ViewModel.this::onConfirm
                    viewModelOnConfirm = ((mOldModelonConfirm == null) ? (mOldModelonConfirm = new RunnableImpl()) : mOldModelonConfirm).setValue(model);
                    // read model.buyButtonEnabled()
                    modelButtonEnabled = model.buyButtonEnabled();
                    // read model.viewModel
                    modelViewModel = model.viewModel();
                    // read model.buttonText
                    modelButtonText = model.buttonText();
                    // read model.OnCancel
                    modelOnCancel = model.getOnCancel();
                    // read model.textColor
                    modelTextColor = model.textColor();
                    // read model.drawableColor
                    modelDrawableColor = model.drawableColor();
                    // read model.buttonSize()
                    modelButtonSize0 = model.buttonSize();
                }
                // read model.buyButtonEnabled().invert()
                androidEnabledBooleanModelButtonEnabledInvert = com.fenterex.util.BindingHelpers.invert(modelButtonEnabled);
                // read model.buttonSize().map(isBigSize -> isBigSize ? 148 : 220)
                modelButtonSizeBigWidthSmallWidth = com.fenterex.util.BindingHelpers.mapBoolean(modelButtonSize0, 148, 220);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.fenterex.util.BindingAdapters.bindLayoutWidth(this.buyButton, modelButtonSizeBigWidthSmallWidth);
            com.fenterex.util.BindingAdapters.bindAndroidEnabled(this.buyButton, androidEnabledBooleanModelButtonEnabledInvert);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.buyButton, viewModelOnConfirm);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.buyButton, modelButtonText, false);
            // Hands the whole view model to the recycler adapter, which fills the list of pack
            // cells from it.
            com.fenterex.util.BindingAdapters.bindAndroidRecyclerView(this.layoutCells, modelViewModel);
            com.fenterex.util.BindingAdapters.bindAndroidSrcDrawable(this.mboundView1, modelDrawableColor);
            // Text color and text for the balance view come from separate streams, textColor and
            // kinBalance.
            com.fenterex.util.BindingAdapters.bindAndroidTextColor(this.mboundView4, modelTextColor);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.mboundView4, modelKinBalance, false);
            com.fenterex.util.BindingAdapters.bindLayoutWidth(this.mboundView6, modelButtonSizeBigWidthSmallWidth);
            // The cancel button uses the model's own Runnable directly, with no wrapper, unlike
            // the confirm path.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.mboundView6, modelOnCancel);
            // The countdown uses the CharSequence variant of the text adapter, because timeText
            // emits CharSequence and not String.
            com.fenterex.util.BindingAdapters.bindAndroidTextWithCharSequence(this.tempBanCountdown, modelTimeText, false);
        }
    }

    public static class RunnableImpl implements Runnable {
        private IAnonMatchingBuyChatsDialogViewModel value;
        public RunnableImpl setValue(IAnonMatchingBuyChatsDialogViewModel value) {
            this.value = value;
            // Returns null for a null model, so the click adapter receives null instead of a
            // callback with no target.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the click to the model stored by the most recent setValue.
            value.onConfirm();
        }
    }

    @NonNull
    public static AnonMatchingBuyChatsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingBuyChatsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the dialog layout through DataBindingUtil, using the component given, and casts
        // the result to this binding.
        return (AnonMatchingBuyChatsDialogBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.anon_matching_buy_chats_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AnonMatchingBuyChatsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingBuyChatsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.anon_matching_buy_chats_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static AnonMatchingBuyChatsDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingBuyChatsDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this exact layout tag is rejected with a RuntimeException that includes
        // the tag found.
        if (!"layout/anon_matching_buy_chats_dialog_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnonMatchingBuyChatsDialogBinding(bindingComponent, view);
    }
}
