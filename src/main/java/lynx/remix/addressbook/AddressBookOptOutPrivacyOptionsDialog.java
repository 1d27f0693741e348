/*
 * Builds the opt-out dialog lazily in asDialog(), binding the inflated layout's views to the
 * fields. Button clicks go to an AdvancedViewDialogPresenterImpl, which reads the checkbox back
 * through the view methods here. The built dialog is cached until it is dismissed or cancelled, so
 * repeated asDialog() calls return the same one. Each newly built dialog sends one "shown"
 * analytics event, with the source derived from the reason.
 */
package lynx.remix.addressbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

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

/**
 * Asks the user to confirm opting out of address book matching. The "let friends find me" option is hidden until
 * the text is tapped; confirming stores the choice, cancelling tells the callback.
 */
public class AddressBookOptOutPrivacyOptionsDialog implements AdvancedOptionsDialogView {

    /**
     * Null until asDialog() builds the dialog, and null again after a dismiss or cancel; while
     * set, asDialog() returns it instead of building a new one.
     */
    private KikDialogFragment dialog;
    private final AdvancedViewDialogPresenter presenter;
    private final Context context;
    private final IAddressBookIntegration addressBookIntegration;
    private final Mixpanel mixpanel;
    private final String reason;
    private final OptOutCallback callback;

    @BindView(R.id.button_cancel)
    protected Button _cancelButton;

    @BindView(R.id.contact_info_upload_checkbox_container)
    protected ViewGroup _uploadContactInfoCheckboxContainer;

    @BindView(R.id.button_confirm)
    protected Button _confirmButton;

    @BindView(R.id.contact_info_upload_checkbox)
    protected CheckBox _findMeCheckBox;

    @BindView(R.id.addressbook_privacy_dialog_text)
    protected TextView _privacyDialogText;

    public AddressBookOptOutPrivacyOptionsDialog(Context context, IAddressBookIntegration addressBookIntegration, Mixpanel mixpanel, String reason, OptOutCallback callback) {
        this.context = context;
        this.addressBookIntegration = addressBookIntegration;
        this.mixpanel = mixpanel;
        this.reason = reason;
        this.callback = callback;
        this.presenter = new AdvancedViewDialogPresenterImpl(this, addressBookIntegration, callback);
    }

    @Override
    public void hideAdvancedOptions() {
        _uploadContactInfoCheckboxContainer.setVisibility(View.GONE);
    }

    @Override
    public void showAdvancedOptions() {
        _uploadContactInfoCheckboxContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isAdvancedViewVisible() {
        // The null check lets this be asked before asDialog() has bound the views, in which case
        // it reports false.
        return _uploadContactInfoCheckboxContainer != null && _uploadContactInfoCheckboxContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean getAdvancedOptionsValue() {
        // Valid only after asDialog() has bound the views.
        return _findMeCheckBox.isChecked();
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public KikDialogFragment asDialog() {
        if (dialog != null) {
            return dialog;
        }

        View dialogView = View.inflate(context, R.layout.addressbook_opt_out_privacy_dialog, null);
        // Binding has to happen before any view field below is touched; until then those fields
        // are null.
        ButterKnife.bind(this, dialogView);

        dialog = new KikDialogFragment.Builder()
                .setCancelable(true)
                .setOnCancelListener(di -> {
                    // Runs when the dialog is cancelled rather than dismissed; it clears the cache
                    // and tells the callback.
                    dialog = null;
                    if (callback != null) {
                        callback.optOutCancelled();
                    }
                })
                .setOnDismissListener(() -> dialog = null)
                .setView(dialogView)
                .build();

        // Only an explicit FALSE starts the box unchecked; UNSET and TRUE both start it checked.
        _findMeCheckBox.setChecked(addressBookIntegration.getUserUploadInfoPermissionState() != IAddressBookIntegration.UploadInfoPermissionState.FALSE);
        hideAdvancedOptions();
        _privacyDialogText.setOnClickListener(v -> showAdvancedOptions());
        // The whole row toggles the box, so tapping anywhere in it flips the choice.
        _uploadContactInfoCheckboxContainer.setOnClickListener(v -> _findMeCheckBox.setChecked(!_findMeCheckBox.isChecked()));
        _confirmButton.setOnClickListener(v -> {
            // the presenter reads the checkbox before the dialog goes
            presenter.confirmClicked();
            dismiss();
        });
        // Tells the callback before dismissing, as the cancel listener does for a cancel.
        _cancelButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.optOutCancelled();
            }
            dismiss();
        });

        // Sent only when a dialog is built, not when the cached one is returned.
        mixpanel.track("ABM Opt Out Options Shown")
                .put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason(reason))
                .forwardToAugmentum()
                .send();

        return dialog;
    }
}
