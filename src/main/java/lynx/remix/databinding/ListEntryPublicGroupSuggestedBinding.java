/*
 * Binds a public-group suggestion view model onto one list row: a header text, a hashtag text, a
 * clickable container, a separator and a section spacer. Calling setModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings then takes
 * and clears those bits under the lock, reads the model's values and pushes them into the views.
 * Clicks on the container go through one reused RunnableImpl that forwards to the model's
 * onItemClick.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.fenterex.util.BindingAdapters;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel;

public class ListEntryPublicGroupSuggestedBinding extends ViewDataBinding {
    /**
     * Both tables are null because the layout has no included sub-layouts and no views looked up
     * by id, so mapBindings finds every view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout contactContainer;
    @NonNull
    public final lynx.remix.widget.RobotoTextView groupHashtag;
    @NonNull
    private final lynx.remix.widget.RobotoTextView headerText;
    @NonNull
    private final android.widget.FrameLayout clickableContainer;
    @NonNull
    private final android.view.View separator;
    @NonNull
    private final android.view.View sectionSpacer;
    @Nullable
    private lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel model;
    private RunnableImpl modelOnItemClickRunnable;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidate. The constructor's
     * invalidateAll replaces the starting value of -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListEntryPublicGroupSuggestedBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 6-slot array in the layout's tag order, so each cast below relies on its slot
        // holding the view type the layout declares there.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        this.contactContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, once the view is held in
        // a field.
        this.contactContainer.setTag(null);
        this.groupHashtag = (lynx.remix.widget.RobotoTextView) bindings[3];
        this.groupHashtag.setTag(null);
        this.headerText = (lynx.remix.widget.RobotoTextView) bindings[1];
        this.headerText.setTag(null);
        this.clickableContainer = (android.widget.FrameLayout) bindings[2];
        this.clickableContainer.setTag(null);
        this.separator = (android.view.View) bindings[4];
        this.separator.setTag(null);
        this.sectionSpacer = (android.view.View) bindings[5];
        this.sectionSpacer.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are set even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit. Nothing is lost, because
            // executeBindings tests the mask 0x3, which covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setModel or invalidateAll until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted and routed to setModel. Any other id returns false so
        // the caller knows it was not handled, and a value of the wrong type fails the cast.
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // OR keeps any pending 0x2 bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the model is observed. Only setModel or invalidateAll trigger a rebind,
        // not changes to the model's own values.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setModel that arrives during this
        // pass sets a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy makes the whole pass use one model even if setModel replaces the field
        // meanwhile.
        lynx.remix.chat.vm.chats.publicgroups.IPublicGroupSuggestionItemViewModel model = this.model;
        java.lang.String modelHeaderText = null;
        java.lang.String modelHashtag = null;
        boolean modelIsFirstInSection = false;
        boolean modelIsLastInSection = false;
        boolean modelIsLastInSectionInv = false;
        RunnableImpl modelOnItemClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the texts stay null and both section flags stay false. That gives
            // the header false, the separator true (the inverse of false) and the spacer false.
            if (model != null) {
                // read model.headerText
                modelHeaderText = model.headerText();
                // read model.hashtag
                modelHashtag = model.hashtag();
                // read model.isLastInSection
                modelIsLastInSection = model.isLastInSection();
                // read model.isFirstInSection
                modelIsFirstInSection = model.isFirstInSection();
                // read model.onItemClick
                if (modelOnItemClickRunnable == null) {
                    // Created lazily once and reused on every later bind, so no new listener is
                    // allocated per rebind.
                    modelOnItemClickRunnable = new RunnableImpl();
                }
                // The model is non-null here, so setValue returns the runnable itself.
                modelOnItemClick = modelOnItemClickRunnable.setValue(model);
            }
            // read !model.isLastInSection
            modelIsLastInSectionInv = !modelIsLastInSection;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.groupHashtag, modelHashtag);
            TextViewBindingAdapter.setText(this.headerText, modelHeaderText);
            BindingAdapters.bindAndroidVisibilityBoolean(this.headerText, modelIsFirstInSection);
            // Receives null when the model is null, because modelOnItemClick was never assigned.
            BindingAdapters.bindAndroidOnClick(this.clickableContainer, modelOnItemClick);
            BindingAdapters.bindAndroidVisibilityBoolean(this.separator, modelIsLastInSectionInv);
            BindingAdapters.bindAndroidVisibilityBoolean(this.sectionSpacer, modelIsLastInSection);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        private IPublicGroupSuggestionItemViewModel value;
        /**
         * Returns null for a null model, so the container gets no click runnable in that case.
         */
        public RunnableImpl setValue(IPublicGroupSuggestionItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls onItemClick on whichever model the most recent bind stored.
            this.value.onItemClick();
        }
    }
    @NonNull
    public static ListEntryPublicGroupSuggestedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupSuggestedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListEntryPublicGroupSuggestedBinding>inflate(inflater, R.layout.list_entry_public_group_suggested, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListEntryPublicGroupSuggestedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupSuggestedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root view's tag is checked.
        return bind(inflater.inflate(R.layout.list_entry_public_group_suggested, null, false), bindingComponent);
    }
    @NonNull
    public static ListEntryPublicGroupSuggestedBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryPublicGroupSuggestedBinding bind(@NonNull android.view.View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout throws
        // here, before any casts in the constructor.
        if (!"layout/list_entry_public_group_suggested_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryPublicGroupSuggestedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
