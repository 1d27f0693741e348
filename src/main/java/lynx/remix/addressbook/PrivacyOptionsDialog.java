/*
 * Privacy options dialog with a single checkbox controlling contact info upload, acting as the
 * view for a presenter that handles confirmation. asDialog inflates and binds the layout, builds a
 * cancelable fragment, sets the checkbox from the stored permission state, and sends a "shown"
 * event tagged with the source derived from reason. The fragment is cached and returned on later
 * calls. Cancel, dismiss and the dismiss listener all clear the cache, so the next asDialog builds
 * and tracks a fresh dialog.
 */
package lynx.remix.addressbook;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlafen.remix.Mixpanel;

import kik.core.interfaces.IAddressBookIntegration;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.presentation.AdvancedViewDialogPresenter;
import lynx.remix.chat.presentation.AdvancedViewDialogPresenterImpl;
import lynx.remix.chat.view.AdvancedOptionsDialogView;
import lynx.remix.util.AddressbookMetricsUtil;
import lynx.remix.util.OptOutCallback;

public class PrivacyOptionsDialog implements AdvancedOptionsDialogView {

    private KikDialogFragment dialog;
    private AdvancedViewDialogPresenter presenter;
    private Context context;
    private IAddressBookIntegration addressBookIntegration;
    private Mixpanel mixpanel;
    private String reason;

    @BindView(R.id.contact_info_upload_checkbox_container)
    protected ViewGroup _uploadContactInfoCheckboxContainer;

    @BindView(R.id.contact_info_upload_checkbox)
    protected CheckBox  _findMeCheckBox;

    public PrivacyOptionsDialog(Context context, IAddressBookIntegration addressBookIntegration, Mixpanel mixpanel, String reason, OptOutCallback callback) {
        this.context = context;
        this.addressBookIntegration = addressBookIntegration;
        this.mixpanel = mixpanel;
        this.reason = reason;
        // The presenter gets this object as its view and the callback, and the done button
        // forwards to it.
        this.presenter = new AdvancedViewDialogPresenterImpl(this, addressBookIntegration, callback);
    }

    @Override
    public void hideAdvancedOptions() {
        //do nothing, advanced options are always shown in this dialog.
    }

    @Override
    public void showAdvancedOptions() {
        //do nothing, advanced options are always shown in this dialog.
    }

    @Override
    public boolean isAdvancedViewVisible() {
        // Always true, because the checkbox is part of the layout and never hidden.
        return true;
    }

    @Override
    public boolean getAdvancedOptionsValue() {
        // The checkbox field is set only by binding in asDialog, so this must not be called before
        // a dialog has been built.
        return _findMeCheckBox.isChecked();
    }

    @Override
    public void dismiss() { dialog.dismiss(); dialog = null; }

    @Override
    public KikDialogFragment asDialog() {
        // Returning the cached fragment also skips rebinding and the "shown" event, so repeated
        // calls do not log it twice.
        if (dialog != null) {
            return dialog;
        }

        View dialogView = View.inflate(context, getLayoutResId(), null);
        // Each new dialog rebinds the fields to its own freshly inflated view.
        ButterKnife.bind(this, dialogView);

        KikDialogFragment.Builder builder = new KikDialogFragment.Builder();

        builder.setCancelable(true)
               .setOnCancelListener(new DialogInterface.OnCancelListener() {
                   @Override
                   public void onCancel(DialogInterface di) {
                       dialog = null;
                   }
               })
               .setPositiveButton(R.string.title_done_caps, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface di, int which) {
                       // The presenter is notified before the dialog is dismissed, while the
                       // checkbox still holds the user's choice.
                       presenter.confirmClicked();
                       di.dismiss();
                   }
               })
               .setOnDismissListener(new KikDialogFragment.OnDismissListener() {
                   @Override
                   public void onDismiss() {
                       dialog = null;
                   }
               })
               .setView(dialogView);

        dialog = builder.build();

        // Any stored state other than FALSE starts the box checked, so upload is on by default
        // unless it was explicitly refused.
        _findMeCheckBox.setChecked(addressBookIntegration.getUserUploadInfoPermissionState() != IAddressBookIntegration.UploadInfoPermissionState.FALSE);
        _uploadContactInfoCheckboxContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the container toggles the box, so the whole row acts as the
                // checkbox.
                _findMeCheckBox.setChecked(!_findMeCheckBox.isChecked());
            }
        });

        // Sent only when a new dialog is built, tagged with the source mapped from the reason
        // given to the constructor.
        mixpanel.track("ABM Opt Out Options Shown")
                .put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason(reason))
                .forwardToAugmentum()
                .send();

        return dialog;
    }

    private int getLayoutResId() {
        return R.layout.privacy_settings_dialog;
    }

}
