/*
 * Binds an IDropDownBarViewModel to a bar made of a container, an icon, a linkified text view and
 * a close icon. Callers get an instance through inflate or bind, then hand over a model with
 * setModel or setVariable, which sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock. It then reads the model's icon, visible
 * and text observables plus a close-action Runnable and passes them to the BindingAdapters helpers
 * for the four views. The view fields are fixed at construction; afterwards only the model and the
 * cached close Runnable change.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.vm.IDropDownBarViewModel;

public class DataboundBugmeBarBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout bugmeContainer;
    @NonNull
    public final lynx.remix.widget.CustomLinkifiedTextView chatBugmeSingleText;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.ImageView icon;
    // variables
    @Nullable
    private IDropDownBarViewModel mModel;
    private RunnableImpl mModel1;

    public DataboundBugmeBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns one slot per bound view, 4 here, indexed by the layout's binding
        // tags, so each cast below throws ClassCastException if the view type at that index
        // changes in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bugmeContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each tag is set to null once its view is captured; only the root is tagged again, by
        // setRootTag, which ties it to this binding.
        this.bugmeContainer.setTag(null);
        this.chatBugmeSingleText = (lynx.remix.widget.CustomLinkifiedTextView) bindings[2];
        this.chatBugmeSingleText.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[3];
        this.closeIcon.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even before any model is set; with no model every adapter
        // then receives null.
        invalidateAll();
    }

    /**
     * Replaces the flags with only the 0x2 bit instead of OR-ing, which drops a pending 0x1 bit.
     * That is harmless because executeBindings tests the mask 0x3, so either bit alone rebinds
     * every view. It also replaces the all-ones value the field starts with.
     */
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
            // Any set bit means a pass is owed, i.e. between setModel or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the only variable id this binding accepts; any other id leaves the binding
        // untouched and returns false, so the caller can tell the value was not taken.
        if (20 == variableId) {
            // Throws ClassCastException if id 20 arrives with an object that is not an
            // IDropDownBarViewModel.
            setModel((IDropDownBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IDropDownBarViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 20 is reported to property listeners before the rebind is requested. Several
        // setModel calls before the pass runs collapse into one pass that binds the last model.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IDropDownBarViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 as the observable-field count to super, so there is no field to
        // watch and this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setModel arriving while
            // views are being bound sets a fresh bit and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // field / variable / getter expressions
        IDropDownBarViewModel model = mModel;
        rx.Observable<android.graphics.drawable.Drawable> modelIcon = null;
        RunnableImpl modelCloseActionAndroidViewViewOnClickListener = null;
        rx.Observable<java.lang.Boolean> modelVisible = null;
        rx.Observable<android.text.SpannableString> modelText = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the model is
        // read; after setModel they are 0x1 and the same path runs. With a null model the four
        // locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.icon
                    modelIcon = model.icon();
                    // read model::closeAction
                    modelCloseActionAndroidViewViewOnClickListener = ((mModel1 == null) ? (mModel1 = new RunnableImpl()) : mModel1).setValue(model);
                    // read model.visible
                    modelVisible = model.visible();
                    // read model.text
                    modelText = model.text();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four adapters run on every dirty pass; nothing compares against previously bound
            // values.
            com.fenterex.util.BindingAdapters.bindTopTranslateVisibility(this.bugmeContainer, modelVisible, 500);
            com.fenterex.util.BindingAdapters.bindAndroidTexSpannable(this.chatBugmeSingleText, modelText);
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.closeIcon, modelCloseActionAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindAndroidSrcDrawable(this.icon, modelIcon);
        }
    }

    @NonNull
    public static DataboundBugmeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataboundBugmeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating this class for R.layout.databound_bugme_bar.
        return (DataboundBugmeBarBinding) DataBindingUtil.inflate(inflater, R.layout.databound_bugme_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DataboundBugmeBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataboundBugmeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root-tag
        // check below still applies.
        return bind(inflater.inflate(R.layout.databound_bugme_bar, null, false), bindingComponent);
    }

    @NonNull
    public static DataboundBugmeBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataboundBugmeBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with a null
        // tag, fails the equals and throws with the found tag in the message.
        if (!"layout/databound_bugme_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DataboundBugmeBarBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        /**
         * A single instance is cached in mModel1 and re-pointed at the current model on each pass,
         * so the close icon is handed the same Runnable object every time; run forwards to
         * closeAction of the model set last.
         */
        private IDropDownBarViewModel value;
        // returns null for a null model so that no click handler gets bound
        public RunnableImpl setValue(IDropDownBarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.closeAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
