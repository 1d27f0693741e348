/*
 * Binds a contact row that carries a checkbox to an IContactListItemViewModel. The static inflate
 * and bind factories build it, and the constructor pulls ten views from the hierarchy through
 * mapBindings and exposes them as fields. setModel and invalidateAll set a bit in mDirtyFlags and
 * request a rebind. executeBindings later reads the model and updates just two views: the
 * username's visibility and the bot badge. The checkbox and the other views are only exposed for
 * callers to use.
 */
package lynx.remix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.widget.BotProfileImageBadgeView;
import lynx.remix.widget.RobotoTextView;

public class ListEntryContactsCheckboxBinding extends ViewDataBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots (3 to 9) in the array mapBindings returns. Slots 0 to 2 have no
     * id entry and are found through the layout's binding tags, which is why the constructor
     * clears the tag on exactly those three views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contact_divider_short, 3);
        sViewsWithIds.put(R.id.contact_divider_long, 4);
        sViewsWithIds.put(R.id.contact_image_container, 5);
        sViewsWithIds.put(R.id.contact_image, 6);
        sViewsWithIds.put(R.id.contact_item_container, 7);
        sViewsWithIds.put(R.id.contact_name, 8);
        sViewsWithIds.put(R.id.contact_checkbox, 9);
    }
    // views
    @NonNull
    public final android.widget.CheckBox contactCheckbox;
    @NonNull
    public final android.widget.RelativeLayout contactContainer;
    @Nullable
    public final android.view.View contactDividerLong;
    @Nullable
    public final android.view.View contactDividerShort;
    @NonNull
    public final com.fenterex.cache.ContactImageView contactImage;
    @NonNull
    public final android.widget.RelativeLayout contactImageContainer;
    @NonNull
    public final android.widget.LinearLayout contactItemContainer;
    @NonNull
    public final RobotoTextView contactName;
    @NonNull
    public final RobotoTextView contactUsername;
    @NonNull
    public final BotProfileImageBadgeView contactVerifiedStar;
    // variables
    @Nullable
    private lynx.remix.chat.vm.contacts.IContactListItemViewModel mModel;

    public ListEntryContactsCheckboxBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the array size, one slot per index 0 to 9. Each cast below assumes the layout puts
        // that exact view type at that slot; any other type throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contactCheckbox = (android.widget.CheckBox) bindings[9];
        this.contactContainer = (android.widget.RelativeLayout) bindings[0];
        this.contactContainer.setTag(null);
        this.contactDividerLong = (android.view.View) bindings[4];
        this.contactDividerShort = (android.view.View) bindings[3];
        this.contactImage = (com.fenterex.cache.ContactImageView) bindings[6];
        this.contactImageContainer = (android.widget.RelativeLayout) bindings[5];
        this.contactItemContainer = (android.widget.LinearLayout) bindings[7];
        this.contactName = (lynx.remix.widget.RobotoTextView) bindings[8];
        this.contactUsername = (lynx.remix.widget.RobotoTextView) bindings[2];
        this.contactUsername.setTag(null);
        this.contactVerifiedStar = (BotProfileImageBadgeView) bindings[1];
        this.contactVerifiedStar.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules a first
        // bind, so the row is filled even before setModel is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so bit 1 alone replaces the all-ones start value.
                // executeBindings tests 0x3, and 0x2 & 0x3 = 2, so this still forces a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true even before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves the model alone and returns false, meaning this layout has no such
        // variable. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 20 is the variable id of "model"
        if (20 == variableId) {
            setModel((lynx.remix.chat.vm.contacts.IContactListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable lynx.remix.chat.vm.contacts.IContactListItemViewModel Model) {
        // Only the dirty bit is guarded by the lock. A null model is allowed; executeBindings then
        // passes null to both bound views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 20. The views themselves change later, in
        // executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public lynx.remix.chat.vm.contacts.IContactListItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setModel that arrives mid-pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.contacts.IContactListItemViewModel model = mModel;
        lynx.remix.chat.vm.IBadgeViewModel modelBotBadgeViewModel = null;
        rx.Observable<Boolean> modelIsAliasUserInverted = null;
        rx.Observable<Boolean> modelIsAliasUser = null;



        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 = 1, so the model is reread.
        // invalidateAll's 0x2 gives 2 and does the same.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null model both locals stay null, and invert is still called with
                    // that null observable.
                    if (model != null) {
                        // read model.botBadgeViewModel
                        modelBotBadgeViewModel = model.botBadgeViewModel();
                        // read model.isAliasUser
                        modelIsAliasUser = model.isAliasUser();
                    }


                // read BindingHelpers.invert(model.isAliasUser)
                modelIsAliasUserInverted = BindingHelpers.invert(modelIsAliasUser);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdapters.bindAndroidVisibility(this.contactUsername, modelIsAliasUserInverted);
                this.contactVerifiedStar.setModel(modelBotBadgeViewModel);
            }
    }

    @NonNull
    public static ListEntryContactsCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryContactsCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListEntryContactsCheckboxBinding) DataBindingUtil.inflate(inflater,
                R.layout.list_entry_contacts_checkbox, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListEntryContactsCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryContactsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes the view through bind so it gets
        // the same root tag check.
        return bind(inflater.inflate(R.layout.list_entry_contacts_checkbox, null, false), bindingComponent);
    }

    @NonNull
    public static ListEntryContactsCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryContactsCheckboxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a view with no tag.
        // The message shows the tag that was found.
        if (!"layout/list_entry_contacts_checkbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryContactsCheckboxBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
