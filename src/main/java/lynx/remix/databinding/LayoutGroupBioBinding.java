/*
 * Binds a group bio layout to an IGroupBioViewModel; the layout is a container holding an
 * expandable bio text and an edit button. setModel or invalidateAll sets dirty bits and requests a
 * rebind. executeBindings then takes and clears those bits under the object's lock, reads the
 * model's observables and settings, and passes them to the view adapters. The edit button's click
 * and the expandable text's inline action both end in the model's onEditClicked, through two
 * wrapper objects that are reused across passes. Instances come from the static inflate and bind
 * factories, which check the root view's tag.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lynx.remix.chat.vm.chats.profile.IGroupBioViewModel;
import lynx.remix.widget.ExpandableTextView;
import lynx.remix.widget.RobotoTextView;

import rx.functions.Action0;

public class LayoutGroupBioBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts and no views found only by id, so mapBindings resolves just
     * the three tagged views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * These wrappers are kept between passes, and each pass points them at the current model
     * instead of allocating new ones.
     */
    private RunnableImpl mEditRunnable;
    private Action0Impl mEditAction;
    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means a full refresh was asked for. The
     * initial -1 is overwritten when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ExpandableTextView bioViewText;
    @NonNull
    private final android.widget.FrameLayout bioContainer;
    @NonNull
    private final RobotoTextView editButton;

    public LayoutGroupBioBinding(
            @NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the container root, 1 is the bio text and 2 is the edit
        // button. The casts below depend on the layout's tags following that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,sIncludes, sViewsWithIds);
        this.bioViewText = (ExpandableTextView) bindings[1];
        // The tag is only needed to locate the view, so it is cleared once the view is held in a
        // field.
        this.bioViewText.setTag(null);
        this.bioContainer = (android.widget.FrameLayout) bindings[0];
        this.bioContainer.setTag(null);
        this.editButton = (RobotoTextView) bindings[2];
        this.editButton.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, so the views are bound even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is a plain assignment, not an OR, so it replaces any pending bits with 0x2.
                // Because executeBindings tests the 0x3 mask, either bit leads to the same full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the lock so that writes made by setModel or invalidateAll
            // on another thread are seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is handled. The cast throws ClassCastException if the object is of
        // another type, and any other id returns false without changing state.
        if (20 == variableId) {
            setModel((IGroupBioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IGroupBioViewModel Model) {
        // Null is accepted. The next pass then binds null observables and listeners to every view.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IGroupBioViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so rebinding happens only after setModel or
        // invalidateAll.
        return false;
    }

    @Nullable
    private IGroupBioViewModel mModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock. A setModel that runs after
            // this point sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMinLines = 0;
        lynx.remix.chat.vm.chats.profile.IGroupBioViewModel model = mModel;
        rx.Observable<java.lang.Boolean> modelShowAddDescriptionButton = null;
        rx.Observable<java.lang.Boolean> modelShowInlineActionButton = null;
        rx.Observable<java.lang.String> modelBio1 = null;
        lynx.remix.widget.ExpandableTextView.ExpandableTextViewListener modelExpandableTextViewListener = null;
        java.lang.String modelEllipsisText = null;
        rx.Observable<java.lang.Boolean> modelCanShowBio = null;
        lynx.remix.databinding.LayoutGroupBioBinding.RunnableImpl modelEditButtonOnClickAndroidViewViewOnClickListener = null;
        lynx.remix.databinding.LayoutGroupBioBinding.Action0Impl modelExpandableTextViewAction = null;
        java.lang.String modelActionText = null;

        // Example: after setModel alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the model is
        // read again. After invalidateAll it is 0x2, which gives the same pass.
        if (((dirtyFlags & 0x3L) != 0)) {



                // With a null model every local keeps its default: null, or 0 for the minimum line
                // count. The wrappers are then left untouched.
                if (model != null) {
                    // read model.showAddDescriptionButton()
                    modelShowAddDescriptionButton = model.showAddDescriptionButton();
                    modelMinLines = model.minLines();
                    modelBio1 = model.bio();
                    // read model.showInlineActionButton()
                    modelShowInlineActionButton = model.showInlineActionButton();
                    // read model.ellipsisText()
                    modelEllipsisText = model.ellipsisText();
                    // read model.actionText()
                    modelActionText = model.actionText();
                    // read model.expandableTextViewListener()
                    modelExpandableTextViewListener = model.expandableTextViewListener();
                    // read model.canShowBio()
                    modelCanShowBio = model.canShowBio();


                    if (mEditRunnable == null) {
                        mEditRunnable = new RunnableImpl();
                    }
                    // The model is non-null here, so setValue returns the wrapper itself.
                    modelEditButtonOnClickAndroidViewViewOnClickListener = mEditRunnable.setValue(model);
                if (mEditAction == null) {
                    mEditAction = new Action0Impl();
                }
                // The same model callback backs the expandable text's inline action, so that
                // action and the edit button both call onEditClicked.
                modelExpandableTextViewAction = mEditAction.setValue(model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bio text's visibility follows canShowBio. The listener is attached before
            // bindFulltext receives the text and its display settings.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.bioViewText, modelCanShowBio);
            lynx.remix.widget.ExpandableTextView.bindTextViewListener(this.bioViewText, modelExpandableTextViewListener);
            lynx.remix.widget.ExpandableTextView.bindFulltext(this.bioViewText, modelBio1, modelShowInlineActionButton, modelExpandableTextViewAction, modelMinLines, modelEllipsisText, modelActionText);
            // The RunnableImpl becomes the edit button's click handler, and the button's
            // visibility follows showAddDescriptionButton.
            com.fenterex.util.BindingAdapters.bindAndroidOnClick(this.editButton, modelEditButtonOnClickAndroidViewViewOnClickListener);
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.editButton, modelShowAddDescriptionButton);
        }
    }

    @NonNull
    public static LayoutGroupBioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGroupBioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutGroupBioBinding>inflate(inflater, lynx.remix.R.layout.layout_group_bio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGroupBioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGroupBioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached from any parent, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(lynx.remix.R.layout.layout_group_bio, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutGroupBioBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGroupBioBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag ending in _0. Any other view gets a
        // RuntimeException whose message shows the tag it actually had.
        if (!"layout/layout_group_bio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGroupBioBinding(bindingComponent, view);
    }
    /**
     * Click handler whose run forwards to the model's onEditClicked. It expects setValue to have
     * stored a non-null model beforehand.
     */
    public static class RunnableImpl implements Runnable {
        private IGroupBioViewModel value;
        /**
         * Stores the model and returns this, or returns null when the model is null so that no
         * handler is bound.
         */
        public RunnableImpl setValue(IGroupBioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onEditClicked();
        }
    }
    /**
     * Forwards to onEditClicked exactly as RunnableImpl does, but as an rx Action0, which is the
     * form handed to the expandable text.
     */
    public static class Action0Impl implements Action0 {
        private IGroupBioViewModel value;
        public Action0Impl setValue(IGroupBioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void call() {
            value.onEditClicked();
        }
    }
}
