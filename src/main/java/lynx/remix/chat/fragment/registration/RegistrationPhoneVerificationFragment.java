/*
 * Runs the registration screen where the user enters a phone number, acting as the event handler
 * for PhoneVerificationEnterNumberPresenter. Dependencies are injected in onCreate, and the number
 * view is bound and attached to the presenter in onCreateView. A verification reference from the
 * presenter opens the enter-code screen for a result, and that screen's answer decides whether
 * this screen finishes with success, finishes as captcha-required, or stays open. Every exit
 * writes a bundle under RESULT_KEY with setResultData before finish(). The last reference seen is
 * kept in verificationReference so that a retry can reopen code entry.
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

import com.fenterex.events.PromiseListener;
import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.PhoneverificationScreenOpened;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.util.StringUtils;

import lynx.remix.R;
import lynx.remix.challenge.CountryCode;
import lynx.remix.challenge.PhoneNumberModel;
import lynx.remix.challenge.PhoneVerificationNetworkProvider;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikBasicDialog;
import lynx.remix.chat.fragment.KikIqFragmentBase;
import lynx.remix.chat.fragment.PhoneVerificationCountryCodePickerFragment;
import lynx.remix.chat.presentation.PhoneVerificationEnterNumberPresenter;
import lynx.remix.chat.view.PhoneVerificationEnterNumberView;

public class RegistrationPhoneVerificationFragment extends KikIqFragmentBase implements PhoneVerificationEnterNumberPresenter.PhoneVerificationEventHandler {

    /**
     * These are the keys and values of the bundle handed back to the launcher. RESULT_KEY holds
     * one of the three RESULT_ values, and EXTRA_VERIFICATION_REFERENCE goes only with success.
     * The same value strings are matched against the enter-code screen's result.
     */
    public static final String RESULT_KEY = "phone-verification-result";
    public static final String RESULT_SUCCESS = "result-success";
    public static final String RESULT_CANCELLED = "result-cancelled";
    public static final String RESULT_CAPTCHA_REQUIRED = "result-captcha-required";
    public static final String EXTRA_VERIFICATION_REFERENCE = "extra-verification-reference";

    @Inject
    PhoneVerificationEnterNumberPresenter presenter;

    @Inject
    Mixpanel mixpanel;

    @Inject
    PhoneVerificationNetworkProvider networkProvider;

    /**
     * Assigned during ButterKnife.bind by RegistrationPhoneVerificationFragment_ViewBinding and
     * set back to null by its unbind.
     */
    @BindView(R.id.reg_pv_enter_phone_number_view)
    PhoneVerificationEnterNumberView _enterNumberView;

    /**
     * Null until the presenter delivers a reference or a cancelled enter-code screen returns one;
     * retryVerification branches on whether it is empty.
     */
    private String verificationReference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @Inject fields and must come before onCreateView, which uses presenter,
        // networkProvider and mixpanel.
        getCoreComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reg_pv_enter_phone, container, false);
        // Binding must come first, because attachView would otherwise receive a null
        // _enterNumberView.
        ButterKnife.bind(this, v);

        presenter.attachView(_enterNumberView);
        // The fragment itself fills three argument positions, one of them as the event handler
        // whose callbacks follow. The model starts from the phone number in the launch arguments.
        presenter.bindDependencies(buildPhoneNumberModel(), this, networkProvider, this,
                getActivity(), this);

        FragmentBundle fragmentBundle = getFragmentBundle();

        // "Already Has Phone Number" is true only for a non-null, non-empty number. The
        // auto-detected flag reads as false when it was never set.
        mixpanel.track("Phone Verification Shown")
                .put("Source", "Registration")
                .put("Already Has Phone Number", !StringUtils.isNullOrEmpty(fragmentBundle.getPhoneNumber()))
                .put("OS Detected Phone Number", fragmentBundle.isPhoneNumberAutoDetected())
                .forwardToAugmentum()
                .send();

        return v;
    }

    @Nullable
    @Override
    protected Event screenOpenedEvent() {
        return PhoneverificationScreenOpened.builder().build();
    }

    /**
     * Returns true after recording a cancelled result and finishing.
     */
    @Override
    public boolean onHardBackPressed() {
        finishWithCancelled();

        return true;
    }

    @Override
    public void onCountryCodeChangeTapped() {
        // The picker's result bundle carries the chosen CountryCode as a parcelable, which is
        // passed straight to the presenter.
        KActivityLauncher.makeDescriptor(new PhoneVerificationCountryCodePickerFragment.FragmentBundle(), getActivity())
                .startForResult()
                .add(new PromiseListener() {
                    @Override
                    public void succeeded(Object result) {
                        handleCountryCodeResult((Bundle) result);
                    }

                    private void handleCountryCodeResult(Bundle bundle) {
                        // The bundle goes to the base listener before it is read.
                        super.succeeded(bundle);
                        CountryCode selectedCountryCode = bundle.getParcelable("extra-selected-country-code");
                        presenter.onCountryCodeChanged(selectedCountryCode);
                    }
                });
    }

    @Override
    public void onWhyDoesKikNeedMyPhoneClick() {
        // The only button dismisses the dialog by replacing the current dialog with null.
        KikBasicDialog.Builder builder = new KikBasicDialog.Builder(getContext());

        builder.setCancelable(true)
                .setPositiveButton(R.string.title_got_it, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replaceDialog(null);
                    }
                })
                .setTitle(R.string.title_why_does_kik_need_my_number)
                .setMessage(R.string.description_why_does_kik_need_my_number);

        replaceDialog(builder.build());

        mixpanel.track("Phone Verification More Information Shown")
                .forwardToAugmentum()
                .send();
    }

    @Override
    public void onVerificationReferenceReceived(String phoneVerificationReference, PhoneNumberModel phoneNumberModel) {
        // The reference is stored before launching so that a later error code 2 can reopen code
        // entry without a new request.
        verificationReference = phoneVerificationReference;

        startEnterCodeFlow(phoneVerificationReference, phoneNumberModel);
    }

    @Override
    public void onVerificationInitiationFailed(int errorCode, PhoneNumberModel phoneNumberModel) {
        // For example, 400 shows the unsupported-country dialog, while any code not listed, such
        // as 0, falls through to the generic network-error dialog.
        switch (errorCode) {
            case 2:
                retryVerification(phoneNumberModel);
                break;
            case 400:
                showUnsupportedCountryDialog(phoneNumberModel);
                break;
            case 500:
                showServerDownDialog();
                break;
            default:
                showNetworkErrorDialog();
                break;
        }
    }

    @Override
    public void onAttemptToRegisterWithInvalidPhone() {
        // The invalid-number dialog only offers OK. An error event with reason "Invalid Phone" is
        // logged when it appears.
        KikBasicDialog.Builder builder = new KikBasicDialog.Builder(getContext());
        builder.setTitle(R.string.title_verification_error);
        builder.setCancelable(true);
        builder.setMessage(R.string.inline_alert_invalid_phone);
        builder.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceDialog(null);
            }
        });

        replaceDialog(builder.build());


        mixpanel.track("Phone Verification Error")
                .put("Reason", "Invalid Phone")
                .forwardToAugmentum()
                .send();
    }

    @OnClick(R.id.reg_pv_enter_phone_skip_button)
    public void onSkipPhoneVerificationClick() {
        // Skipping gives RESULT_CAPTCHA_REQUIRED, the same result the skip button of the
        // unsupported-country and server-down dialogs produces.
        finishWithCaptchaRequired();
        mixpanel.track("Phone Verification Skip Confirmed")
                .put("Source", "Verify Phone")
                .forwardToAugmentum()
                .send();
    }

    /**
     * The cancelled result carries no reference, even if one was stored.
     */
    private void finishWithCancelled() {
        Bundle resultBundle = new Bundle();
        resultBundle.putString(RESULT_KEY, RESULT_CANCELLED);
        setResultData(resultBundle);

        finish();
    }

    private void showUnsupportedCountryDialog(final PhoneNumberModel phoneNumberModel) {
        KikBasicDialog.Builder builder = new KikBasicDialog.Builder(getContext());

        builder.setTitle(R.string.title_phone_verification_unavailable);
        builder.setCancelable(true);
        builder.setMessage(R.string.description_phone_verification_unavailable);
        // Cancelling the dialog only logs that the skip was declined, and the screen stays open
        // for another number.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The country name is read when the listener fires, from the model captured when
                // the error arrived.
                String countryName = phoneNumberModel.getCountryCode().countryName;
                mixpanel.track("Phone Verification Skip Cancelled")
                        .put("Source", "Unsupported Country")
                        .put("Selected Country", countryName)
                        .forwardToAugmentum()
                        .send();
            }
        });
        // The skip path logs first, then dismisses the dialog, then finishes with
        // captcha-required.
        builder.setPositiveButton(R.string.title_skip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countryName = phoneNumberModel.getCountryCode().countryName;
                mixpanel.track("Phone Verification Skip Confirmed")
                        .put("Source", "Unsupported Country")
                        .put("Selected Country", countryName)
                        .forwardToAugmentum()
                        .send();
                replaceDialog(null);
                finishWithCaptchaRequired();
            }
        });

        // Both "Skip Shown" and "Error" are sent as soon as the dialog appears, whatever the user
        // chooses later.
        replaceDialog(builder.build());

        String countryName = phoneNumberModel.getCountryCode().countryName;

        mixpanel.track("Phone Verification Skip Shown")
                .put("Source", "Unsupported Country")
                .put("Selected Country", countryName)
                .forwardToAugmentum()
                .send();

        mixpanel.track("Phone Verification Error")
                .put("Reason", "Unsupported Country")
                .put("Selected Country", countryName)
                .forwardToAugmentum()
                .send();
    }

    /**
     * This dialog has the same shape as the unsupported-country one, but its events carry no
     * selected country.
     */
    private void showServerDownDialog() {
        KikBasicDialog.Builder builder = new KikBasicDialog.Builder(getContext());

        builder.setTitle(R.string.title_phone_verification_unavailable);
        builder.setCancelable(true);
        builder.setMessage(R.string.description_phone_verification_down);
        builder.setPositiveButton(R.string.title_skip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mixpanel.track("Phone Verification Skip Confirmed")
                        .put("Source", "Server Down")
                        .forwardToAugmentum()
                        .send();
                replaceDialog(null);
                finishWithCaptchaRequired();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mixpanel.track("Phone Verification Skip Cancelled")
                        .put("Source", "Server Down")
                        .forwardToAugmentum()
                        .send();
            }
        });

        replaceDialog(builder.build());

        mixpanel.track("Phone Verification Skip Shown")
                .put("Source", "Server Down")
                .forwardToAugmentum()
                .send();

        mixpanel.track("Phone Verification Error")
                .put("Reason", "Server Down")
                .forwardToAugmentum()
                .send();
    }

    /**
     * Unlike the other two error dialogs, this one sends no events and offers no skip.
     */
    private void showNetworkErrorDialog() {
        KikBasicDialog.Builder builder = new KikBasicDialog.Builder(getContext());

        builder.setTitle(R.string.title_oops);
        builder.setCancelable(true);
        builder.setMessage(R.string.network_error_dialog_message);
        builder.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceDialog(null);
            }
        });

        replaceDialog(builder.build());
    }

    private void retryVerification(PhoneNumberModel phoneNumberModel) {
        // For example, on a code-2 failure before any reference has arrived, only the request
        // timer is reset. Once a reference is stored, the enter-code screen is reopened with it.
        if (StringUtils.isNullOrEmpty(verificationReference)) {
            networkProvider.resetVerificationReferenceRequestTimer();
        } else {
            startEnterCodeFlow(verificationReference, phoneNumberModel);
        }
    }

    private void startEnterCodeFlow(String verificationReference, PhoneNumberModel phoneNumberModel) {

        // The number model and reference travel to the enter-code screen in its fragment bundle,
        // and its outcome comes back through the listener below.
        KActivityLauncher.makeDescriptor(new RegistrationPhoneVerificationEnterCodeFragment.FragmentBundle()
                .setPhoneNumberModel(phoneNumberModel)
                .setPhoneVerificationReference(verificationReference), getActivity())
                .startForResult()
                .add(new PromiseListener() {
                    @Override
                    public void succeeded(Object result) {
                        handleEnterCodeResult((Bundle) result);
                    }

                    private void handleEnterCodeResult(Bundle bundle) {
                        super.succeeded(bundle);

                        // A missing or empty result leaves this screen open with its state
                        // unchanged.
                        String result = bundle.getString("result-pv-enter-code", null);

                        if (StringUtils.isNullOrEmpty(result)) {
                            return;
                        }

                        // Success finishes with the reference the enter-code screen returned, not
                        // the one stored in this fragment.
                        if (RESULT_SUCCESS.equals(result)) {
                            String verificationReference = bundle.getString(EXTRA_VERIFICATION_REFERENCE);
                            finishWithSuccess(verificationReference);
                        } else if (RESULT_CAPTCHA_REQUIRED.equals(result)) {
                            finishWithCaptchaRequired();
                        } else if (RESULT_CANCELLED.equals(result)) {
                            // On cancel this screen stays open. A non-empty returned reference
                            // replaces the stored one so that the next retry reuses it.
                            String verificationReference = bundle.getString(EXTRA_VERIFICATION_REFERENCE);
                            if (!StringUtils.isNullOrEmpty(verificationReference)) {
                                RegistrationPhoneVerificationFragment.this.verificationReference = verificationReference;
                            }
                        }
                    }

                    // This only delegates to the base listener, so a failed or cancelled launch
                    // leaves this screen as it was.
                    @Override
                    public void failedOrCancelled(Throwable reason) {
                        super.failedOrCancelled(reason);
                    }
                });
    }

    /**
     * The reference is put into the bundle as received, null included.
     */
    private void finishWithSuccess(String phoneVerificationReference) {
        Bundle resultBundle = new Bundle();
        resultBundle.putString(RESULT_KEY, RESULT_SUCCESS);
        resultBundle.putString(EXTRA_VERIFICATION_REFERENCE, phoneVerificationReference);
        setResultData(resultBundle);

        finish();
    }

    private void finishWithCaptchaRequired() {
        Bundle resultBundle = new Bundle();
        resultBundle.putString(RESULT_KEY, RESULT_CAPTCHA_REQUIRED);
        setResultData(resultBundle);

        finish();
    }

    /**
     * Typed view over the launch arguments. setPhoneNumber is its only public writer and stores
     * both the number and whether it was auto-detected, and the outer class reads them through the
     * private getters.
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {

        public FragmentBundle setPhoneNumber(String phoneNumber, boolean isAutoDetect) {
            putString("phone-number", phoneNumber);
            putBoolean("phone-number-auto-detected", isAutoDetect);

            return this;
        }

        @Nullable
        private String getPhoneNumber() {
            // Annotated nullable; the number is absent when none was supplied.
            return getString("phone-number");
        }

        private boolean isPhoneNumberAutoDetected() {
            return getBoolean("phone-number-auto-detected", false);
        }
    }

    private FragmentBundle getFragmentBundle() {
        // A new wrapper around getArguments() is built on every call, so nothing is cached between
        // reads.
        FragmentBundle fragmentBundle = new FragmentBundle();
        fragmentBundle.setBundle(getArguments());

        return fragmentBundle;
    }

    private PhoneNumberModel buildPhoneNumberModel() {
        FragmentBundle fragmentBundle = getFragmentBundle();
        String phoneNumber = fragmentBundle.getPhoneNumber();

        // When the screen was launched without a number, null is passed to PhoneNumberModel
        // unchanged.
        return new PhoneNumberModel(phoneNumber);
    }
}
