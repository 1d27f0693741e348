/*
 * Binds one row of the list of chat packs, connecting an IAnonMatchingBuyChatsItemViewModel to the
 * row layout, a divider and two text views. setModel marks the binding dirty and requests a
 * rebind. executeBindings then takes the model's string streams and its selected stream and passes
 * them to the BindingAdapters helpers. A tap on the row is routed to the model's onTapped through
 * a reusable Runnable. Only chatsText is found by id and has no binding; each of the other four
 * views is bound to an expression.
 */
package lynx.remix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.R;
import lynx.remix.chat.vm.IAnonMatchingBuyChatsItemViewModel;

public class AnonMatchingBuyChatsCellBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // chatsText is the only view looked up by id, in slot 4; slots 0 to 3 are the bound views
        // found through their tags, which is why the constructor asks mapBindings for 5 slots.
        sViewsWithIds.put(R.id.chats_text, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout cellLayout;
    @NonNull
    public final android.view.View chatsDivider;
    @NonNull
    public final lynx.remix.widget.RobotoTextView chatsText;
    @NonNull
    private final lynx.remix.widget.RobotoTextView mboundView3;
    @NonNull
    public final lynx.remix.widget.RobotoTextView numberOfChats;
    // variables
    @Nullable
    private IAnonMatchingBuyChatsItemViewModel mModel;
    /**
     * Kept between rebinds, so the row reuses a single click Runnable and only changes which model
     * it points at.
     */
    private RunnableImpl mOldModelinputTapped;
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Fills each field from its slot and clears the tags on the bound views, then invalidates
     * everything so the first pass runs.
     */
    public AnonMatchingBuyChatsCellBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cellLayout = (android.widget.LinearLayout) bindings[0];
        this.cellLayout.setTag(null);
        this.chatsDivider = (android.view.View) bindings[2];
        this.chatsDivider.setTag(null);
        this.chatsText = (lynx.remix.widget.RobotoTextView) bindings[4];
        this.mboundView3 = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.numberOfChats = (lynx.remix.widget.RobotoTextView) bindings[1];
        this.numberOfChats.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value with 0x2; hasPendingBindings stays true
                // until executeBindings clears the flags.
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
        // Only variable id 20 is accepted; for any other id the method returns false and changes
        // nothing.
        if (20 == variableId) {
            setModel((IAnonMatchingBuyChatsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IAnonMatchingBuyChatsItemViewModel Model) {
        // The reference is stored before the dirty bit is set under the lock, so the next binding
        // pass reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IAnonMatchingBuyChatsItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked in this binding, so this always returns false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a setModel call that races with
            // this pass marks the binding dirty again instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IAnonMatchingBuyChatsItemViewModel model = mModel;
        rx.Observable<java.lang.Boolean> modelIsSelected = null;
        rx.Observable<java.lang.Integer> modelIsSelectedBigHeightSmallHeight = null;
        rx.Observable<java.lang.Boolean> modelIsSelected0 = null;
        rx.Observable<java.lang.String> modelCostOfChats = null;
        rx.Observable<java.lang.String> modelNumberOfChats = null;
        RunnableImpl viewModelInputTapped = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.costOfChats
                    modelCostOfChats = model.costOfChats();
                    // read model.numberOfChats
                    modelNumberOfChats = model.numberOfChats();
                    // read model.isSelected()
                    modelIsSelected0 = model.isSelected();
                    // isSelected() is read twice; the first stream feeds the height mapping and
                    // this one feeds the three selected-state bindings.
                    modelIsSelected = model.isSelected();
                    // read ViewModel.this::onTapped
                    viewModelInputTapped = ((mOldModelinputTapped == null) ? (mOldModelinputTapped = new RunnableImpl()) : mOldModelinputTapped).setValue(model);
                }
                // read model.isSelected().map(isSelected -> isSelected ? 2 : 1)
                modelIsSelectedBigHeightSmallHeight = com.fenterex.util.BindingHelpers.mapBoolean(modelIsSelected0, 2, 1);
        }
        // Both dirty bits lead to the same work, since every binding here depends on the model.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model gives a null listener through setValue, so the row is bound with no
            // click callback.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.cellLayout, viewModelInputTapped);
            // The row, the divider and the count text all get the same selected stream, so they
            // change state together.
            com.fenterex.util.BindingAdapters.bindSelected(this.cellLayout, modelIsSelected);
            com.fenterex.util.BindingAdapters.bindLayoutHeight(this.chatsDivider, modelIsSelectedBigHeightSmallHeight);
            com.fenterex.util.BindingAdapters.bindSelected(this.chatsDivider, modelIsSelected);
            // The cost goes into the unnamed text view in slot 3 and the count into numberOfChats.
            com.fenterex.util.BindingAdapters.bindAndroidText(this.mboundView3, modelCostOfChats, false);
            com.fenterex.util.BindingAdapters.bindSelected(this.numberOfChats, modelIsSelected);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.numberOfChats, modelNumberOfChats, false);
        }
    }

    public static class RunnableImpl implements Runnable {
        private IAnonMatchingBuyChatsItemViewModel value;
        public RunnableImpl setValue(IAnonMatchingBuyChatsItemViewModel value) {
            this.value = value;
            // Returns null instead of itself for a null model, so no click callback with no target
            // is ever passed on.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards the tap to the model stored by the last setValue.
            value.onTapped();
        }
    }

    @NonNull
    public static AnonMatchingBuyChatsCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingBuyChatsCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the row layout and attach it to root when attachToRoot is
        // true.
        return (AnonMatchingBuyChatsCellBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.anon_matching_buy_chats_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AnonMatchingBuyChatsCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingBuyChatsCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.anon_matching_buy_chats_cell, null, false), bindingComponent);
    }
    @NonNull
    public static AnonMatchingBuyChatsCellBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnonMatchingBuyChatsCellBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout tag is rejected, so a binding cannot be built over some other
        // layout.
        if (!"layout/anon_matching_buy_chats_cell_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnonMatchingBuyChatsCellBinding(bindingComponent, view);
    }
}
