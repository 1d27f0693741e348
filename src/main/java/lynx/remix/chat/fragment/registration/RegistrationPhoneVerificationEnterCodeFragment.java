/*
 * Drives the registration screen where the user enters the phone verification code. Injection in
 * onCreate supplies the presenter, network provider, address book integration and analytics
 * tracker. onCreateView binds the layout, attaches the code view to the presenter, and hands the
 * presenter the reference and phone number read from the fragment arguments. The presenter reports
 * back through the event-handler callbacks. Each of the three finish paths writes a result Bundle
 * under RESULT_KEY before calling finish, and failures show one of five dialogs chosen by status
 * code.
 */
package lynx.remix.chat.fragment.registration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.PhoneverificationcodeScreenOpened;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.util.StringUtils;

import lynx.remix.R;
import lynx.remix.challenge.PhoneNumberModel;
import lynx.remix.challenge.PhoneVerificationNetworkProvider;
import lynx.remix.chat.fragment.KikBasicDialog;
import lynx.remix.chat.fragment.KikIqFragmentBase;
import lynx.remix.chat.presentation.PhoneVerificationEnterCodePresenter;
import lynx.remix.chat.view.PhoneVerificationEnterCodeView;

public class RegistrationPhoneVerificationEnterCodeFragment extends KikIqFragmentBase implements PhoneVerificationEnterCodePresenter.PhoneVerificationEventHandler {

    @BindView(R.id.reg_pv_enter_code_view)
    PhoneVerificationEnterCodeView _enterCodeView;

    @Inject
    PhoneVerificationEnterCodePresenter presenter;
    @Inject
    IAddressBookIntegration addressBookIntegration;
    @Inject
    PhoneVerificationNetworkProvider networkProvider;
    @Inject
    Mixpanel mixpanel;

    /**
     * A caller reads RESULT_KEY to get one of the three RESULT_ values.
     * EXTRA_VERIFICATION_REFERENCE is always added on success and is added on cancel only after a
     * successful resend. It is never added when the result is captcha required.
     */
    public static final String RESULT_KEY = "result-pv-enter-code";
    public static final String RESULT_SUCCESS = "result-success";
    public static final String RESULT_CANCELLED = "result-cancelled";
    public static final String RESULT_CAPTCHA_REQUIRED = "result-captcha-required";
    public static final String EXTRA_VERIFICATION_REFERENCE = "extra-verification-reference";
    /**
     * New reference, from resend code
     */
    private String reRequestedReference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run here, before onCreateView, because that method uses presenter,
        // networkProvider and mixpanel straight away.
        getCoreComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg_pv_enter_code, container, false);
        // Binding must come before attachView, since _enterCodeView stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);

        presenter.attachView(_enterCodeView);

        // The fragment itself is passed in three argument positions, so it receives the
        // presenter's callbacks. The reference and phone model are read fresh from the fragment
        // arguments.
        presenter.bindDependencies(getPhoneVerificationReference(), getPhoneNumberModel(), this, networkProvider, this, this, getActivity());
        mixpanel.track("Phone Verification Code Screen Shown").put("Source", "Registration").forwardToAugmentum().send();

        return view;
    }

    @Nullable
    @Override
    protected Event screenOpenedEvent() {
        return PhoneverificationcodeScreenOpened.builder().build();
    }

    @Override
    public boolean onHardBackPressed() {
        // Back always ends the screen with a cancelled result, carrying any reference from a
        // successful resend.
        finishWithCancel();
        return true;
    }

    @OnClick(R.id.remix_skip_phone_verification)
    public void onSkipPhoneVerificationClick() {
        showSkipDialog();
    }

    @Override
    public void onVerificationSucceeded(String reference, PhoneNumberModel phone) {
        // The reference passed on is the one from this presenter callback, not the value read from
        // the arguments.
        finishWithSuccess(reference, phone);
    }

    @Override
    public void onVerificationFailed(int httpStatusCode) {
        // One error event is created up front, and each case below adds exactly one Reason. The
        // event is sent once, after the dialog has been shown.
        final Mixpanel.MixpanelEvent errorEvent = mixpanel.track("Phone Verification Code Error");

        // Example: 401 records Reason Wrong Code and shows the wrong-code dialog. 503 matches no
        // case, so it records Unknown and shows the network-error dialog. Case 400 and the default
        // share the Unknown reason but show different dialogs.
        switch (httpStatusCode) {
            case 1:  // invalid code
                errorEvent.put("Reason", "Invalid Code");
                showInvalidCodeDialog();
                break;
            case 401:  // wrong code
                errorEvent.put("Reason", "Wrong Code");
                showWrongCodeDialog();
                break;
            case 400:  // bad reference
                errorEvent.put("Reason", "Unknown");
                showBadReferenceDialog();
                break;
            case 500: // server disruption
                errorEvent.put("Reason", "Server Down");
                showServerDownDialog();
                break;
            default: // network error
                errorEvent.put("Reason", "Unknown");
                showNetworkErrorDialog();
                break;
        }

        errorEvent.forwardToAugmentum().send();
    }

    @Override
    public void onPhoneVerificationCodeReRequested() {
        // This is tracked when a resend is requested, before its outcome is known. Success arrives
        // separately through the next callback.
        mixpanel.track("Phone Verification Code Re-requested").forwardToAugmentum().send();
    }

    /**
     * Each successful resend overwrites the previous value, so a cancel returns only the most
     * recent reference.
     */
    @Override
    public void onPhoneVerificationCodeReRequestSucceeded(String reference) {
        // keep the new reference for a cancelled result
        reRequestedReference = reference;
    }

    private void finishWithSuccess(String reference, PhoneNumberModel phone) {
        mixpanel.track("Phone Verification Complete").forwardToAugmentum().send();

        // phone must not be null here, since getNationalNumber is called on it directly.
        final String normalizedNumber = phone.getNationalNumber();
        final String phoneNumber = addressBookIntegration.getPhoneNumber();

        // The stored number is set only when none is stored or the stored one lacks the national
        // digits. For example, stored 15550100 contains national 5550100, so nothing changes. An
        // empty stored value, or one without those digits, is set to the national number.
        if (StringUtils.isNullOrEmpty(phoneNumber) || !phoneNumber.contains(normalizedNumber)) {
            addressBookIntegration.setNormalizedPhoneNumber(normalizedNumber, true);
        }

        Bundle bundle = new Bundle();
        // A success result always carries the reference given to this method.
        bundle.putString(RESULT_KEY, RESULT_SUCCESS);
        bundle.putString(EXTRA_VERIFICATION_REFERENCE, reference);
        setResultData(bundle);
        finish();
    }

    private void finishWithCaptchaRequired() {
        // A captcha-required result carries no reference, even after a successful resend.
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, RESULT_CAPTCHA_REQUIRED);
        setResultData(bundle);
        finish();
    }

    private void finishWithCancel() {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, RESULT_CANCELLED);
        // Without a successful resend, the cancelled result holds only RESULT_KEY.
        if (reRequestedReference != null) {
            bundle.putString(EXTRA_VERIFICATION_REFERENCE, reRequestedReference);
        }
        setResultData(bundle);
        finish();
    }

    private void showSkipDialog() {
        // Continue is the positive button and Skip the negative one. Only Skip ends the screen,
        // with a captcha-required result. Continue and dismissing the dialog both log Skip
        // Cancelled.
        final KikBasicDialog.Builder dialogBuilder = new KikBasicDialog.Builder(getContext());
        dialogBuilder
                .setCancelable(true)
                .setPositiveButton(R.string.title_continue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replaceDialog(null);
                        mixpanel.track("Phone Verification Skip Cancelled").put("Source", "Verify Code").forwardToAugmentum().send();
                    }
                })
                .setNegativeButton(R.string.title_skip, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mixpanel.track("Phone Verification Skip Confirmed").put("Source", "Verify Code").forwardToAugmentum().send();

                        replaceDialog(null);
                        // The dialog is replaced with none before the result is set and the screen
                        // finishes.
                        finishWithCaptchaRequired();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mixpanel.track("Phone Verification Skip Cancelled").put("Source", "Verify Code").forwardToAugmentum().send();
                    }
                })
                .setTitle(R.string.title_are_you_sure)
                .setMessage(R.string.description_skip_phone_verification);

        replaceDialog(dialogBuilder.build());
        // Every skip-related event from this screen carries Source Verify Code.
        mixpanel.track("Phone Verification Skip Shown").put("Source", "Verify Code").forwardToAugmentum().send();
    }

    private PhoneNumberModel getPhoneNumberModel() {
        // Each call wraps getArguments in a fresh FragmentBundle. Nothing is cached, so both
        // getters read the current arguments.
        final FragmentBundle args = new FragmentBundle();
        args.setBundle(getArguments());
        return args.getPhoneNumberModel();
    }

    private String getPhoneVerificationReference() {
        final FragmentBundle args = new FragmentBundle();
        args.setBundle(getArguments());
        return args.getPhoneVerificationReference();
    }

    private void showServerDownDialog() {
        // This dialog logs Skip Shown just as the skip dialog does. Its only button is Skip, which
        // ends with captcha required; cancelling only logs Skip Cancelled.
        mixpanel.track("Phone Verification Skip Shown").put("Source", "Verify Code").forwardToAugmentum().send();

        final KikBasicDialog.Builder builder = new KikBasicDialog.Builder(getActivity());
        builder.setTitle(R.string.title_phone_verification_unavailable);
        builder.setMessage(R.string.description_phone_verification_down);
        builder.setPositiveButton(R.string.title_skip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mixpanel.track("Phone Verification Skip Confirmed").put("Source", "Verify Code").forwardToAugmentum().send();

                replaceDialog(null);
                finishWithCaptchaRequired();
            }
        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mixpanel.track("Phone Verification Skip Cancelled").put("Source", "Verify Code").forwardToAugmentum().send();
                    }
                });
        replaceDialog(builder.build());
    }

    private void showWrongCodeDialog() {
        // This dialog and the three below it differ only in title and message. Each OK button only
        // replaces the dialog with none, leaving this screen open.
        final KikBasicDialog.Builder dialogBuilder = new KikBasicDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.title_verification_error_dialog);
        dialogBuilder.setMessage(R.string.description_verification_error_dialog);
        dialogBuilder.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceDialog(null);
            }
        });
        replaceDialog(dialogBuilder.build());
    }

    private void showInvalidCodeDialog() {
        final KikBasicDialog.Builder dialogBuilder = new KikBasicDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.title_verification_error);
        dialogBuilder.setMessage(R.string.description_invalid_code);
        dialogBuilder.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceDialog(null);
            }
        });
        replaceDialog(dialogBuilder.build());
    }

    private void showBadReferenceDialog() {
        final KikBasicDialog.Builder dialogBuilder = new KikBasicDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.title_oops);
        dialogBuilder.setMessage(R.string.description_verification_error_dialog_bad_reference);
        dialogBuilder.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceDialog(null);
            }
        });
        replaceDialog(dialogBuilder.build());
    }

    private void showNetworkErrorDialog() {
        final KikBasicDialog.Builder dialogBuilder = new KikBasicDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.title_oops);
        dialogBuilder.setMessage(R.string.network_error_dialog_message);
        dialogBuilder.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceDialog(null);
            }
        });
        replaceDialog(dialogBuilder.build());
    }

    /**
     * Writes and reads this fragment's two arguments. The setters return this, so calls such as
     * setPhoneNumberModel(m).setPhoneVerificationReference(r) can be chained.
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {

        public FragmentBundle setPhoneNumberModel(PhoneNumberModel phoneNumberModel) {
            putParcelable(phoneNumberModelKey, phoneNumberModel);
            return this;
        }

        /**
         * The getters must read with the same keys the setters write.
         */
        private static String phoneNumberModelKey = "phone-number-model";

        public FragmentBundle setPhoneVerificationReference(String phoneVerificationReference) {
            putString(phoneVerificationReferenceKey, phoneVerificationReference);
            return this;
        }

        private static String phoneVerificationReferenceKey = "phone-verification-reference";

        /**
         * Optional, null if {@link #setPhoneNumberModel(PhoneNumberModel)} was not set
         */
        @Nullable
        private PhoneNumberModel getPhoneNumberModel() {
            return (PhoneNumberModel) getParcelable(phoneNumberModelKey);
        }

        /**
         * Both getters are private yet callable from the enclosing fragment, since Java lets an
         * outer class use its nested class's private members.
         */
        private String getPhoneVerificationReference() {
            return getString(phoneVerificationReferenceKey);
        }
    }
}
