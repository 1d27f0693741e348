package lynx.remix.chat.fragment;

import android.util.DisplayMetrics;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;
import lynx.remix.util.StringUtils;
import lynx.remix.util.XmppStanzaUtils;

/**
 * A screen that sends requests to the chat server: it shows a wait dialog while one is under way
 * and the error dialogs when one fails.
 */
public class KikIqFragmentBase extends KikScopedDialogFragment {
    @Inject
    protected ICommunication _comm;

    private KikDialogFragment waitDialog;

    /** Title and text of the last error dialog that a request failure showed. */
    protected String _errorTitle;
    protected String _errorText;

    /** Shows the spinner dialog with the text, in place of any dialog shown before. */
    protected void showWaitDialog(String text, boolean cancelable) {
        if (getContext() == null) {
            return;
        }
        waitDialog = new KikIndeterminateProgressDialog.Builder(getContext())
                .setText(text)
                .setCancelable(cancelable)
                .build();
        replaceDialog(waitDialog);
    }

    /** Closes the wait dialog if it is still the one shown. */
    protected void resignWaitDialog() {
        if (waitDialog != null) {
            KikDialogFragment shown = waitDialog;
            waitDialog = null;
            if (isDialogShowing() && getShownDialog() == shown) {
                replaceDialog(null);
            } else {
                shown.dismissAllowingStateLoss();
            }
        }
    }

    /** Shows the error dialog for a failed request whose code has no message of its own. */
    protected void displayGenericIqError(int errorCode) {
        _errorTitle = StringUtils.randomErrorTitle();
        _errorText = XmppStanzaUtils.getDefaultErrorMessage(errorCode);
        displayErrorDialog(_errorTitle, _errorText);
    }

    /** The screen's width in dp when held upright: the shorter side. */
    protected int getPortraitScreenWidthInDip() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density);
    }

    /** The screen's height in dp when held upright: the longer side. */
    protected int getPortraitScreenHeightInDip() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (Math.max(metrics.widthPixels, metrics.heightPixels) / metrics.density);
    }
}
