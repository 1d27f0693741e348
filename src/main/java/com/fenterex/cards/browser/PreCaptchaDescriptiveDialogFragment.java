/*
 * Shows a non-cancellable dialog that explains a coming captcha; its Continue button opens
 * CaptchaWindowFragment for the stored captcha address. onCreateDialog injects dependencies, reads
 * the arguments, sets up the texts and button, and tracks a shown event on first creation only.
 * onStart then rebinds the positive button to openCaptcha, so a tap does not dismiss the dialog.
 * openCaptcha launches the captcha screen for a result, and _captchaOpen stops a second tap from
 * starting another one. A result that carries a solved address resolves the dialog with that
 * bundle; any other outcome leaves the dialog open for another try.
 */
package com.fenterex.cards.browser;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenterex.events.PromiseListener;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikDialogFragment;

/**
 * Tells the user why a captcha is needed before it is shown. Continue opens the captcha; the
 * dialog stays up until it is solved, and then resolves with the captcha's result bundle (the
 * solved address under {@link CaptchaWindowFragment#EXTRA_RESULT_URL}).
 */
public class PreCaptchaDescriptiveDialogFragment extends KikDialogFragment {

    @Inject
    protected Mixpanel _mixpanel;

    private final FragmentBundle _bundle = new FragmentBundle();
    /**
     * True while a captcha screen launched from here is open; both outcomes clear it so the button
     * works again.
     */
    private boolean _captchaOpen;

    public static class FragmentBundle extends lynx.remix.util.FragmentBundle {
        private static final String CAPTCHA_URL_KEY = "PreCaptchaDescriptiveDialogFragment.captchaUrl";
        private static final String SRC_FRAG_NAME_KEY = "PreCaptchaDescriptiveDialogFragment.srcFragName";

        public FragmentBundle setCaptchaUrl(String url) {
            putString(CAPTCHA_URL_KEY, url);
            return this;
        }

        public String getCaptchaUrl() {
            return getString(CAPTCHA_URL_KEY);
        }

        public FragmentBundle setSrcFragName(String srcFragName) {
            putString(SRC_FRAG_NAME_KEY, srcFragName);
            return this;
        }

        public String getSrcFragName() {
            return getString(SRC_FRAG_NAME_KEY);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((ICoreComponentProvider) getContext().getApplicationContext()).getCoreComponent().inject(this);
        _bundle.setBundle(getArguments());

        setTitle(R.string.pre_captcha_title);
        setMessage(R.string.pre_captcha_message);
        // The listener is replaced in onStart, so that the button does not close the dialog.
        setPositiveButton(R.string.pre_captcha_continue, null);
        // Back presses and taps outside the dialog do not dismiss it.
        setIsCancelable(false);

        // The state is null only on first creation, so recreating the dialog, for example after
        // rotation, does not send the event again.
        if (savedInstanceState == null) {
            _mixpanel.track(Mixpanel.Events.ON_DEMAND_PRECAPTCHA_SHOWN)
                    .put("Source", _bundle.getSrcFragName())
                    .send();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // super.onStart shows the dialog, and AlertDialog creates its buttons when shown, so the
        // lookup must follow it.
        if (dialog instanceof AlertDialog) {
            View button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                button.setOnClickListener(v -> openCaptcha());
            }
        }
    }

    private void openCaptcha() {
        // Ignores a double tap while a captcha is already open, and any tap once the fragment has
        // no activity to launch from.
        if (_captchaOpen || getActivity() == null) {
            return;
        }
        _captchaOpen = true;
        CaptchaWindowFragment.FragmentBundle captchaBundle = new CaptchaWindowFragment.FragmentBundle();
        // Passes the address on unchanged; if it is null, the captcha screen loads nothing.
        captchaBundle.setCaptchaUrl(_bundle.getCaptchaUrl());
        KActivityLauncher.makeDescriptor(captchaBundle, getActivity()).startForResult()
                .add(new PromiseListener<Bundle>() {
                    @Override
                    public void succeeded(Bundle result) {
                        _captchaOpen = false;
                        // Only a bundle that carries the solved address resolves the dialog. A
                        // null bundle, or one without the address, is treated like the failure
                        // case below.
                        if (result != null && result.getString(CaptchaWindowFragment.EXTRA_RESULT_URL) != null) {
                            setDataAndResolve(result);
                        }
                    }

                    @Override
                    public void failedOrCancelled(Throwable reason) {
                        // Left unsolved: the dialog stays so the user can try again.
                        _captchaOpen = false;
                    }
                });
    }
}
