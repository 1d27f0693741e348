/*
 * Binds a contact row with a settings button to an IContactListItemViewModel, the same way as the
 * checkbox row but with an ImageView in slot 9. Factories inflate or wrap a view whose root tag
 * names this layout. The constructor maps ten views into public fields. Model changes mark
 * mDirtyFlags and request a rebind, and executeBindings later sets the username's visibility and
 * the badge model. The settings button receives nothing from the model here.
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

public class ListEntryContactsWithOptionsBinding extends ViewDataBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for slots 3 to 9. The root, badge and username sit in slots 0, 1 and 2, are
     * located by binding tag instead, and get their tags cleared in the constructor.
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
        sViewsWithIds.put(R.id.button_settings, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView buttonSettings;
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

    public ListEntryContactsWithOptionsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sized 10 so that indexes 0 to 9 all exist. A view of another type at any slot makes its
        // cast below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonSettings = (android.widget.ImageView) bindings[9];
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
        // Registers this binding on the root, then queues the first bind so the views are set up
        // even with no model yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1 rather than adding it; executeBindings treats
                // this like a model change because 0x2 & 0x3 is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the flags start with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 20 is known. Other ids return false without touching mModel, and a wrongly typed
        // value fails the cast.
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
        // The write is unsynchronized, and null is accepted. A null model makes executeBindings
        // hand null to the badge and to the visibility binding.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about variable 20 first. The bind is only scheduled here, not run.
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
            // Taking and zeroing the flags together under the lock means a change made while
            // binding leaves a new bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lynx.remix.chat.vm.contacts.IContactListItemViewModel model = mModel;
        lynx.remix.chat.vm.IBadgeViewModel modelBotBadgeViewModel = null;
        rx.Observable<Boolean> modelIsAliasUserInverted = null;
        rx.Observable<Boolean> modelIsAliasUser = null;



        // Trace: setModel leaves 0x1, and 0x1 & 0x3 = 1 runs the reads; invalidateAll leaves 0x2,
        // giving 2 and running them too.
        if ((dirtyFlags & 0x3L) != 0) {

                    // Without a model, both locals stay null, and BindingHelpers.invert still
                    // receives that null.
                    if (model != null) {
                        // read model.botBadgeViewModel
                        modelBotBadgeViewModel = model.botBadgeViewModel();
                        // read model.isAliasUser
                        modelIsAliasUser = model.isAliasUser();
                    }


                // read BindingHelpers.invert(model.isAliasUser)
                modelIsAliasUserInverted = BindingHelpers.invert(modelIsAliasUser);
        }
        // Uses the same mask as the read block, so the views always receive the values just read.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdapters.bindAndroidVisibility(this.contactUsername, modelIsAliasUserInverted);
                this.contactVerifiedStar.setModel(modelBotBadgeViewModel);
            }
    }

    @NonNull
    public static ListEntryContactsWithOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryContactsWithOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListEntryContactsWithOptionsBinding) DataBindingUtil.inflate(inflater,
                R.layout.list_entry_contacts_with_options, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListEntryContactsWithOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryContactsWithOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent is used and nothing is attached. bind then applies the same root tag check as
        // for any other view.
        return bind(inflater.inflate(R.layout.list_entry_contacts_with_options, null, false), bindingComponent);
    }

    @NonNull
    public static ListEntryContactsWithOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListEntryContactsWithOptionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag throws here, with the actual tag in the message.
        if (!"layout/list_entry_contacts_with_options_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListEntryContactsWithOptionsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding was built with 0 observed fields.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
