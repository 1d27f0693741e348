/*
 * Binds a contact list row to an IContactListItemViewModel. Only two views are driven by the
 * model: the username's visibility, obtained by inverting isAliasUser, and the verified-star
 * badge, which receives the model's badge view model. The other views are located by id and
 * exposed as public fields for code outside the binding. setModel and invalidateAll set dirty bits
 * and request a rebind, and executeBindings takes and clears those bits under the lock before
 * binding.
 */
package lynx.remix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenterex.cache.ContactImageView;

import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.contacts.IContactListItemViewModel;
import lynx.remix.widget.BotProfileImageBadgeView;

public class ListEntryContactsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that has an id but no binding tag to its slot in the bindings array. These
     * fill slots 3 to 8, while slots 0 to 2 are the views found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Bit 0x1 records a model change and bit 0x2 a full refresh. The constructor's invalidateAll
     * replaces the initial -1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout contactContainer;
    @Nullable
    public final android.view.View contactDividerLong;
    @Nullable
    public final android.view.View contactDividerShort;
    @NonNull
    public final ContactImageView contactImage;
    @NonNull
    public final android.widget.RelativeLayout contactImageContainer;
    @NonNull
    public final android.widget.LinearLayout contactItemContainer;
    @NonNull
    public final lynx.remix.widget.RobotoTextView contactName;
    @NonNull
    public final lynx.remix.widget.RobotoTextView contactUsername;
    @NonNull
    public final BotProfileImageBadgeView contactVerifiedStar;

    static {
        // Example: the view with id contact_name goes into slot 8, and the constructor reads it
        // back from bindings[8] as contactName.
        sViewsWithIds.put(lynx.remix.R.id.contact_divider_short, 3);
        sViewsWithIds.put(lynx.remix.R.id.contact_divider_long, 4);
        sViewsWithIds.put(lynx.remix.R.id.contact_image_container, 5);
        sViewsWithIds.put(lynx.remix.R.id.contact_image, 6);
        sViewsWithIds.put(lynx.remix.R.id.contact_item_container, 7);
        sViewsWithIds.put(lynx.remix.R.id.contact_name, 8);
    }

    public ListEntryContactsBinding(
            @NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are nine slots: three tagged views (0 the container, 1 the verified star, 2 the
        // username) and six views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9,sIncludes, sViewsWithIds);
        this.contactContainer = (android.widget.RelativeLayout) bindings[0];
        this.contactContainer.setTag(null);
        // Views found by id keep their tags. Only the three tagged views have their tags cleared.
        this.contactDividerLong = (android.view.View) bindings[4];
        this.contactDividerShort = (android.view.View) bindings[3];
        this.contactImage = (ContactImageView) bindings[6];
        this.contactImageContainer = (android.widget.RelativeLayout) bindings[5];
        this.contactItemContainer = (android.widget.LinearLayout) bindings[7];
        this.contactName = (lynx.remix.widget.RobotoTextView) bindings[8];
        this.contactUsername = (lynx.remix.widget.RobotoTextView) bindings[2];
        this.contactUsername.setTag(null);
        this.contactVerifiedStar = (BotProfileImageBadgeView) bindings[1];
        this.contactVerifiedStar.setTag(null);
        // Records this binding on the root row view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first pass, so the username and the badge are bound before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces pending bits with 0x2. Either bit passes the 0x3 test in
                // executeBindings and gives the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Other ids return false, and a non-matching object makes
        // the cast throw.
        if (20 == variableId) {
            setModel((IContactListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IContactListItemViewModel Model) {
        // A null model is allowed. The next pass then binds null to the badge and to the
        // visibility helper.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public IContactListItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes arrive only through setModel or
        // invalidateAll.
        return false;
    }

    @Nullable
    private IContactListItemViewModel mModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together under the lock. A model set during the pass
            // marks fresh bits and is bound in the next pass.
            mDirtyFlags = 0;
        }
        IBadgeViewModel modelBotBadgeViewModel = null;
        rx.Observable<java.lang.Boolean> modelIsAliasUser = null;
        rx.Observable<java.lang.Boolean> usernameVisible = null;
        lynx.remix.chat.vm.contacts.IContactListItemViewModel model = mModel;

        // Example: with dirtyFlags 0x2 from invalidateAll, 0x2 & 0x3 is nonzero, so both model
        // values are read again.
        if (((dirtyFlags & 0x3L) != 0)) {



                // With a null model both locals stay null. The invert call below sits outside this
                // check, so it still runs and receives null.
                if (model != null) {
                    // read model.botBadgeViewModel()
                    modelBotBadgeViewModel = model.botBadgeViewModel();
                    // read model.isAliasUser()
                    modelIsAliasUser = model.isAliasUser();
                }
                // the username is shown only for users that aren't aliases
                usernameVisible = com.fenterex.util.BindingHelpers.invert(modelIsAliasUser);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The username's visibility follows the inverted alias flag, while the name view
            // itself is not bound here.
            com.fenterex.util.BindingAdapters.bindAndroidVisibility(this.contactUsername, usernameVisible);
            // The badge view receives the model's badge view model directly, or null when no model
            // is set.
            this.contactVerifiedStar.setModel(modelBotBadgeViewModel);
        }
    }

    @NonNull
    public static ListEntryContactsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryContactsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListEntryContactsBinding>inflate(inflater, lynx.remix.R.layout.list_entry_contacts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListEntryContactsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryContactsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the row with no parent and no attachment, then wraps it through bind so the tag
        // is checked.
        return bind(inflater.inflate(lynx.remix.R.layout.list_entry_contacts, null, false), bindingComponent);
    }
    @NonNull
    public static ListEntryContactsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListEntryContactsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag that was
        // found.
        if (!"layout/list_entry_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryContactsBinding(bindingComponent, view);
    }
}
