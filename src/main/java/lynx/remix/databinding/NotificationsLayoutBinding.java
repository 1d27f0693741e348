/*
 * Binds the notification settings screen to an INotificationsViewModel. The mute title and the
 * sound and vibrate rows take their visibility from the inverse of the model's muted stream. The
 * two switches take their checked state and change actions from the model, a secondary text is fed
 * by the model's info stream, and a clickable row calls the model's openNotificationDialog. An
 * included navbar binding is nested and observed as local field 0, and invalidation, pending
 * checks, the lifecycle owner and bind passes are forwarded to it. Dirty bits are 0x1 for a navbar
 * change, 0x2 for a new model and 0x4 for a full invalidation.
 */
package lynx.remix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenterex.util.BindingAdapters;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.INotificationsViewModel;
import lynx.remix.widget.RobotoTextView;

import rx.Observable;
import rx.functions.Action1;

public class NotificationsLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIds;

    static {
        // There are eleven slots: the root layout in slot 0 includes kik_databound_navbar, which
        // lands in slot 9.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(
                0, new String[]{"kik_databound_navbar"}, new int[]{9},
                new int[]{R.layout.kik_databound_navbar});
        // mute_primary has no binding tag, so mapBindings finds it by its id and puts it in slot
        // 10.
        includedViewIds = new SparseIntArray();
        includedViewIds.put(R.id.mute_primary, 10);
    }

    /**
     * Public handle on the nested navbar binding, which is also the one field this binding
     * observes.
     */
    @Nullable
    public final KikDataboundNavbarBinding backButton;
    @NonNull
    public final RobotoTextView muteSecondary;
    // views
    @NonNull
    private final LinearLayout muteSectionLayout;
    @NonNull
    private final LinearLayout dividerLayout;
    @NonNull
    private final LinearLayout openDialogRow;
    @NonNull
    private final RobotoTextView muteTitle;
    @NonNull
    private final LinearLayout soundRow;
    @NonNull
    private final SwitchCompat vibrateSwitch;
    @NonNull
    private final LinearLayout vibrateRow;
    @NonNull
    private final SwitchCompat soundSwitch;
    @NonNull
    public final RobotoTextView mutePrimary;
    // variables
    @Nullable
    private INotificationsViewModel model;
    // listeners
    private RunnableImpl openDialogRunnable;

    private long dirtyFlags = -1L;

    public NotificationsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable local field, the navbar binding, watched under id 0 so that
        // onFieldChange hears of its changes.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, includedViewIds);
        this.backButton = (KikDataboundNavbarBinding) bindings[9];
        setContainedBinding(this.backButton);
        this.muteSectionLayout = (LinearLayout) bindings[0];
        this.muteSectionLayout.setTag(null);
        this.dividerLayout = (LinearLayout) bindings[1];
        this.dividerLayout.setTag(null);
        this.openDialogRow = (LinearLayout) bindings[2];
        this.openDialogRow.setTag(null);
        this.muteTitle = (RobotoTextView) bindings[4];
        this.muteTitle.setTag(null);
        this.soundRow = (LinearLayout) bindings[5];
        this.soundRow.setTag(null);
        this.vibrateSwitch = (SwitchCompat) bindings[6];
        this.vibrateSwitch.setTag(null);
        this.vibrateRow = (LinearLayout) bindings[7];
        this.vibrateRow.setTag(null);
        this.soundSwitch = (SwitchCompat) bindings[8];
        this.soundSwitch.setTag(null);
        // There is no setTag(null) here, because this view was matched by its id, not by a binding
        // tag.
        this.mutePrimary = (RobotoTextView) bindings[10];
        this.muteSecondary = (RobotoTextView) bindings[3];
        this.muteSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, dropping any pending 0x1 or 0x2, and invalidates the navbar separately
            // so it refreshes as well.
            dirtyFlags = 0x4L;
        }
        backButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navbar counts as pending work here.
        if (backButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((INotificationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable INotificationsViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // A model change uses bit 0x2 rather than 0x1, because 0x1 belongs to the navbar
            // field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public INotificationsViewModel getModel() {
        return model;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the navbar uses the same lifecycle.
        backButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the navbar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onBackButtonChange((KikDataboundNavbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A change with field id 0 sets bit 0x1 and returns true to report it; any other field id is
     * ignored. Bit 0x1 lies outside the 0x6 mask in executeBindings, so such a pass rebinds only
     * the navbar, through executeBindingsOn.
     */
    private boolean onBackButtonChange(KikDataboundNavbarBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Action1<Boolean> modelOnVibrateChange = null;
        RunnableImpl modelOpenNotificationDialog = null;
        Action1<Boolean> modelOnSoundChange = null;
        Observable<Boolean> rxBindingInvertModelIsMutedBoolean = null;
        Observable<Boolean> modelVibrateOn = null;
        Observable<Boolean> modelSoundOn = null;
        Observable<Boolean> modelIsMuted = null;
        Observable<String> modelNotificationsInfo = null;

        INotificationsViewModel model = this.model;
        // 0x6 covers a new model and a full invalidation; a pass with only 0x1 set skips both
        // blocks and just runs the navbar.
        if ((dirtyFlags & 0x6L) != 0) {
            // With no model, every local stays null, invert still receives null, and those nulls
            // reach every adapter below.
            if (model != null) {
                // read model.isMuted()
                modelIsMuted = model.isMuted();
                // read (model)::openNotificationDialog
                if (openDialogRunnable == null) {
                    // Created on the first pass that has a model, then reused.
                    openDialogRunnable = new RunnableImpl();
                }
                // Each pass points the listener at the current model, so the click row always
                // calls the latest model.
                modelOpenNotificationDialog = openDialogRunnable.setValue(model);
                // read model.soundOn()
                modelSoundOn = model.soundOn();
                // read model.vibrateOn()
                modelVibrateOn = model.vibrateOn();
                // read model.onSoundChange()
                modelOnSoundChange = model.onSoundChange();
                // read model.notificationsInfo()
                modelNotificationsInfo = model.notificationsInfo();
                // read model.onVibrateChange()
                modelOnVibrateChange = model.onVibrateChange();
            }
            // read ((rx.Observable) (model.isMuted))::invert
            rxBindingInvertModelIsMutedBoolean = BindingHelpers.invert(modelIsMuted);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindAndroidOnClick(this.openDialogRow, modelOpenNotificationDialog);
            // The same inverted muted stream drives the title and both setting rows, so all three
            // follow it together.
            BindingAdapters.bindAndroidVisibility(this.muteTitle, rxBindingInvertModelIsMutedBoolean);
            BindingAdapters.bindAndroidVisibility(this.soundRow, rxBindingInvertModelIsMutedBoolean);
            // Each switch gets its checked stream and its change action from the model; the
            // model's Action1 is passed as is.
            BindingAdapters.bindAndroidChecked(this.vibrateSwitch, modelVibrateOn);
            BindingAdapters.bindSwitchOnChange(this.vibrateSwitch, modelOnVibrateChange);
            BindingAdapters.bindAndroidVisibility(this.vibrateRow, rxBindingInvertModelIsMutedBoolean);
            BindingAdapters.bindAndroidChecked(this.soundSwitch, modelSoundOn);
            BindingAdapters.bindSwitchOnChange(this.soundSwitch, modelOnSoundChange);
            BindingAdapters.bindAndroidText(this.muteSecondary, modelNotificationsInfo, false);
        }
        // Runs on every pass, outside the dirty test, so navbar changes flagged by 0x1 are applied
        // here.
        executeBindingsOn(backButton);
    }

    @NonNull
    public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NotificationsLayoutBinding>inflate(inflater, R.layout.notifications_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.notifications_layout, null, false), bindingComponent);
    }

    @NonNull
    public static NotificationsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is accepted; anything else throws with the
        // tag that was found.
        if ("layout/notifications_layout_0".equals(view.getTag())) {
            return new NotificationsLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private INotificationsViewModel value;

        /**
         * Returns null for a null model, so the row gets a null listener; otherwise it returns
         * this same object, now pointing at the given model.
         */
        public RunnableImpl setValue(INotificationsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Calls the model last given to setValue; openDialogRow receives this runnable as its
            // click action.
            this.value.openNotificationDialog();
        }
    }

}
