/*
 * Abstract base for the pre-registration fragments, which receives its services from the core
 * component when created and offers helpers for disabling buttons and showing an error dialog
 * described by a button action. displayCustomErrorDialog picks the dialog's behaviour from that
 * action. DISMISS gives a cancelable dialog that returns orientation control to the user, while
 * FORCEQUIT gives a non-cancelable one whose button reports the user as booted through the core
 * events service.
 */
package lynx.remix.chat.fragment;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.ICoreAuthority;
import kik.core.ICoreEvents;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.outgoing.CustomDialogDescriptor;

import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.ViewUtils;

abstract public class KikPreregistrationFragmentBase extends KikIqFragmentBase {
    @Inject protected IStorage _storage;
    @Inject protected IAbManager _abManager;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected ISHA1Provider _sha1;
    @Inject protected IUserProfile _userProfile;
    @Inject protected ICoreAuthority _coreAuthority;
    @Inject protected ISharedPrefProvider _sharedPrefProvider;
    @Inject protected ICommunication _comm;
    @Inject protected ICoreEvents _core;
    protected String _errorButtonText;
    protected CustomDialogDescriptor.ButtonAction _errorButtonAction;
    protected boolean _showCustomErrorDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the @Inject fields are still null while the
        // superclass's creation code executes.
        getCoreComponent().inject(this);
    }

    abstract protected int getLayoutResourceId();

    protected void goToIntroScreen () {
        finish();
    }

    protected void disableAllButtons(View... v){
        runOnUiIfAttached(() -> ViewUtils.setClickableAndCancelClicks(false, v));
    }

    /**
     * Only the DISMISS and FORCEQUIT actions show anything. For any other action, including null,
     * the builder is filled in but never displayed.
     */
    protected void displayCustomErrorDialog(String errorTitle, String errorMsg, String buttonText, CustomDialogDescriptor.ButtonAction action) {
        KikDialogFragment.Builder builder = new KikDialogFragment.Builder()
                .setTitle(errorTitle).setMessage(errorMsg).setLinkifyViewId(android.R.id.message, KikDialogFragment.LinkifyType.HTML);
        if (action == CustomDialogDescriptor.ButtonAction.DISMISS) {

            DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                // Clears the current dialog and hands screen orientation back to the user.
                replaceDialog(null);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            };


            DialogInterface.OnCancelListener cancelListener = dialog -> {
                // The activity may already be gone when the cancel arrives, so orientation is
                // reset only if it is still there.
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            };

            builder.setCancelable(true)
                    .setOnCancelListener(cancelListener);

            displayDialog(builder, onClickListener, buttonText);
        } else if (action == CustomDialogDescriptor.ButtonAction.FORCEQUIT){
            // A forced quit cannot be cancelled, which leaves the button as the only way out of
            // the dialog.
            builder.setCancelable(false)
                    .setOnCancelListener(null);

            DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                notifyUserBooted();
            };
            displayDialog(builder, onClickListener, buttonText);
        }
    }

    /**
     * Package-private hook that forwards to the core events service. The FORCEQUIT button calls
     * it.
     */
    void notifyUserBooted() {
        _core.notifyUserBooted();
    }
}
