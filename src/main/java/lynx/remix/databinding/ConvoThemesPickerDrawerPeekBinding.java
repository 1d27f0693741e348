/*
 * Binds the picker's peek strip (theme title, created-by line and an action button) to an
 * IConvoThemeListViewModel. executeBindings reads five values from the model and converts the
 * created-by markdown text into a spannable. It then pushes text, enabled state and a click
 * handler into the views through binding adapters. Clicks reach the model through one reused
 * RunnableImpl that calls actionButtonClicked. The model normally arrives from the outer
 * bottom-drawer binding, which also runs this binding's pending work.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.R;

public class ConvoThemesPickerDrawerPeekBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // drawer_tab has an id but no bound expression, so it is mapped to slot 4 by id rather
        // than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_tab, 4);
    }
    // views
    @NonNull
    public final lynx.remix.chat.view.SizeAwareConstraintLayout drawerPeekLayout;
    @NonNull
    public final android.view.View drawerTab;
    @NonNull
    private final lynx.remix.widget.KikTextView themeCreatedBy;
    @NonNull
    public final android.widget.Button themePickerSetThemeButton;
    @NonNull
    public final lynx.remix.widget.KikTextView themeTitle;
    // variables
    @Nullable
    private lynx.remix.chat.vm.IConvoThemeListViewModel model;
    // dirty flags: 0x1 model changed, 0x2 full rebind
    private long mDirtyFlags = -1L;
    // listeners
    private  lynx.remix.databinding.ConvoThemesPickerDrawerPeekBinding.RunnableImpl actionRunnable;

    public ConvoThemesPickerDrawerPeekBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, title 1, created-by 2, button 3, and the tab at 4 from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.drawerPeekLayout = (lynx.remix.chat.view.SizeAwareConstraintLayout) bindings[0];
        this.drawerPeekLayout.setTag(null);
        // Unlike the tagged views, the tab found by id keeps its tag.
        this.drawerTab = (android.view.View) bindings[4];
        this.themeCreatedBy = (lynx.remix.widget.KikTextView) bindings[2];
        this.themeCreatedBy.setTag(null);
        this.themePickerSetThemeButton = (android.widget.Button) bindings[3];
        this.themePickerSetThemeButton.setTag(null);
        this.themeTitle = (lynx.remix.widget.KikTextView) bindings[1];
        this.themeTitle.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit 0x2 so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for variable id 20; other ids return false, and a non-model value for
        // id 20 throws ClassCastException.
        boolean variableSet = true;
        // 20 is the id of the "model" variable
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.IConvoThemeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.IConvoThemeListViewModel model) {
        this.model = model;
        synchronized(this) {
            // ORed in so a pending 0x2 survives; the lock pairs with the snapshot in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.IConvoThemeListViewModel getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setModel during this pass sets a new bit and
            // triggers another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.IConvoThemeListViewModel model = this.model;
        rx.Observable<java.lang.Boolean> modelActionButtonEnabled = null;
        rx.Observable modelSelectedThemeCreatedByText = null;
        rx.Observable<java.lang.String> modelActionButtonText = null;
        rx.Observable<java.lang.String> modelSelectedThemeName = null;
        lynx.remix.databinding.ConvoThemesPickerDrawerPeekBinding.RunnableImpl modelActionButtonClicked = null;

        // Runs on bit 0x1 or 0x2. With a null model all four streams and the click runnable stay
        // null, and the markdown mapping is still applied to the null created-by stream.
        if ((dirtyFlags & 0x3L) != 0) {


            // Inside this branch setValue always gets a non-null model, so it returns the shared
            // runnable, now pointed at this model; for a null model the click adapter receives
            // null.
            if (model != null) {
                // read model.selectedThemeName
                modelSelectedThemeName = model.selectedThemeName();
                // reuse the click runnable, pointed at the current model
                modelActionButtonClicked = ((actionRunnable == null) ? (actionRunnable = new RunnableImpl()) : actionRunnable).setValue(model);
                // read model.actionButtonEnabled
                modelActionButtonEnabled = model.actionButtonEnabled();
                // read model.selectedThemeCreatedByText
                modelSelectedThemeCreatedByText = model.selectedThemeCreatedByText();
                // read model.actionButtonText
                modelActionButtonText = model.actionButtonText();
            }


            // read com.fenterex.util.BindingHelpers.mapMarkdownStringToSpannableString(model.selectedThemeCreatedByText)
            modelSelectedThemeCreatedByText = com.fenterex.util.BindingHelpers.mapMarkdownStringToSpannableString(modelSelectedThemeCreatedByText);
        }
        // Same mask as the block above, so every view is updated in the pass that read the
        // streams.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenterex.util.BindingAdapters.bindAndroidTextWithCharSequence(this.themeCreatedBy, modelSelectedThemeCreatedByText, true);
            com.fenterex.util.BindingAdapters.bindAndroidEnabled(this.themePickerSetThemeButton, modelActionButtonEnabled);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.themePickerSetThemeButton, modelActionButtonClicked);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.themePickerSetThemeButton, modelActionButtonText, false);
            com.fenterex.util.BindingAdapters.bindAndroidText(this.themeTitle, modelSelectedThemeName, true);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        /**
         * The model a click is forwarded to; each rebind with a model replaces it, so the single
         * handler always reaches the newest model.
         */
        private lynx.remix.chat.vm.IConvoThemeListViewModel value;
        /**
         * Returns this for chaining, or null when the value is null so the caller hands no handler
         * to the click adapter.
         */
        public lynx.remix.databinding.ConvoThemesPickerDrawerPeekBinding.RunnableImpl setValue(lynx.remix.chat.vm.IConvoThemeListViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        /**
         * Calls the model held from the latest setValue; the binding attaches this instance only
         * after a non-null setValue.
         */
        @Override
        public void run() {
            this.value.actionButtonClicked();
        }
    }
    @NonNull
    public static ConvoThemesPickerDrawerPeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConvoThemesPickerDrawerPeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ConvoThemesPickerDrawerPeekBinding>inflate(inflater, lynx.remix.R.layout.convo_themes_picker_drawer_peek, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConvoThemesPickerDrawerPeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConvoThemesPickerDrawerPeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lynx.remix.R.layout.convo_themes_picker_drawer_peek, null, false), bindingComponent);
    }
    @NonNull
    public static ConvoThemesPickerDrawerPeekBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConvoThemesPickerDrawerPeekBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views lacking this layout's tag with a RuntimeException naming the tag found.
        if (!"layout/convo_themes_picker_drawer_peek_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConvoThemesPickerDrawerPeekBinding(bindingComponent, view);
    }

    /**
     * No observable fields are tracked; rebinds come only from setModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
