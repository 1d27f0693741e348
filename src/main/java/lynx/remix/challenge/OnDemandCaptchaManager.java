package lynx.remix.challenge;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fenterex.cards.browser.PreCaptchaDescriptiveDialogFragment;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IDeviceEvents;
import kik.core.interfaces.IOnDemandCaptchaManager;
import kik.core.interfaces.IStorage;
import kik.core.net.outgoing.QosRequest;

import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;

/**
 * Shows a captcha right away when the app can, otherwise stores the URL and shows it when the user
 * next unlocks the device.
 */
public class OnDemandCaptchaManager implements IOnDemandCaptchaManager {

    public static final String ON_DEMAND_CAPTCHA_URL = "challenge.on.demand.manager.url";
    public static final String ON_DEMAND_CAPTCHA_SHOWN = "challenge.OnDemandCaptchaManager.shown";

    private ICommunication communication;
    private IStorage storage;
    private KikApplication app;

    /**
     * Deferred requests return this instance until the stored URL is shown, after which a fresh
     * instance is used. It is settled when the stored URL is finally shown and solved.
     */
    private Promise<String> resultPromise = new Promise<>();

    private EventHub eventHub = new EventHub();

    private final IConversation conversation;

    public OnDemandCaptchaManager(ICommunication communication, IConversation conversation, KikApplication app, IStorage storage, IDeviceEvents deviceEvents) {
        this.app = app;
        this.communication = communication;
        this.storage = storage;
        // userPresentListener is a field initializer, which runs before this constructor body, so
        // it is already non-null here.
        eventHub.attach(deviceEvents.userPresent(), userPresentListener);
        this.conversation = conversation;
    }

    //event handler called when device is unlocked
    EventListener<Void> userPresentListener = new EventListener<Void>() {
        @Override
        public void onEvent(Object sender, Void args) {
            handleUserPresent(sender, args);
        }

        public void handleUserPresent(Object sender, Void args) {
            //if there is a captcha URL and have the ability to show the pre captcha dialog
            if(storage.getString(ON_DEMAND_CAPTCHA_URL) != null && canShowCaptcha()) {
                // pass the result from the chained promise from showCaptchaDialog into the resultPromise
                Promises.chain(showCaptchaDialog(storage.getString(ON_DEMAND_CAPTCHA_URL)), resultPromise);
                resultPromise = new Promise<>();
                // Cleared only once the dialog is shown. If canShowCaptcha fails, the URL stays
                // stored for the next unlock.
                storage.removeValue(ON_DEMAND_CAPTCHA_URL);
            }
        }
    };

    /**
     * Call to show a dialog with information regarding the solving the Captcha Challenge
     *
     * Captcha is shown under the following conditions:
     * <ol>
     *     <li>The device is connected</li>
     *     <li>The app is in the foreground</li>
     *     <li>The foreground activity is a FragmentWrapperActivity</li>
     * </ol>
     *
     * If the device is connected and the app is in the background or showing a
     * SimpleFragmentWrapperActivity, the url is stored and the captcha is shown once the user is present.
     * @param url captcha url to show
     * @return either a succeeded (with result url) or failed promise
     */
    @Override
    public Promise<String> requestSolveCaptcha(String url) {

        //if there is a connection and the app is not in the foreground
        // or the foreground activity is a simplefragmentwrapperactivity
        if(communication.isConnected() && (!app.isAppCurrentlyForeground()
                || app.getForegroundActivity() instanceof SimpleFragmentWrapperActivity)) {
            // A newer URL overwrites an older pending one. This branch does not set
            // ON_DEMAND_CAPTCHA_SHOWN.
            storage.putString(ON_DEMAND_CAPTCHA_URL, url);
            return resultPromise;
        } else if (canShowCaptcha()) {
            //if we can show the captcha then show it
            storage.putBoolean(ON_DEMAND_CAPTCHA_SHOWN, true);
            // The flag is set before the dialog opens and reset only on success in
            // showCaptchaDialog.
            return showCaptchaDialog(url);
        } else {
            //otherwise kick back a failed promise
            return Promises.failedPromise(new IllegalStateException("Captcha Shown Conditions were not met"));
        }
    }

    /**
     * Shows the PreCaptchaDialog that will allow a user to solve the captcha
     * @param url captcha url passed to the predialog
     * @return Promise<String> of the result of the user solving it
     */
    private Promise<String> showCaptchaDialog(final String url) {
        final Promise<String>promise = new Promise<>();
        // Precondition: the foreground activity is a FragmentWrapperActivity, as checked by
        // canShowCaptcha. Otherwise the cast throws.
        final FragmentWrapperActivity fragmentWrapperActivity = (FragmentWrapperActivity)app.getForegroundActivity();

        String fragClassName = fragmentWrapperActivity.getCurrentFragment().getClass().getSimpleName();

        PreCaptchaDescriptiveDialogFragment preCaptchaDescriptiveDialogFragment = new PreCaptchaDescriptiveDialogFragment();
        preCaptchaDescriptiveDialogFragment.setArguments(new PreCaptchaDescriptiveDialogFragment.FragmentBundle()
                .setCaptchaUrl(url)
                .setSrcFragName(fragClassName)
                .build());

        FragmentManager fm = fragmentWrapperActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(preCaptchaDescriptiveDialogFragment, "challenge.precaptchadialog");
        // Allows the commit even after the activity has saved its state, e.g. when triggered from
        // the unlock event. The dialog can then be lost on restore.
        transaction.commitAllowingStateLoss();

        preCaptchaDescriptiveDialogFragment.getResultPromise().add(new PromiseListener<Bundle>(){
            @Override
            public void succeeded(Bundle s) {
                super.succeeded(s);
                String url = s.getString("extra.resultUrl");
                // Cleared only on success. A failed or cancelled dialog leaves the flag as it was.
                storage.putBoolean(ON_DEMAND_CAPTCHA_SHOWN, false);
                // Sent before the caller's promise resolves, whatever the caller does with the
                // URL.
                communication.sendStanza(new QosRequest(conversation), true);
                promise.resolve(url);
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                super.failedOrCancelled(reason);
                promise.fail(reason);
            }
        });

        return promise;
    }

    /**
     * a check to see if the user is connected, the app is in the foreground and the
     * foreground activity is suitable to show the dialog
     * @return if user can show the captcha dialog
     */
    private boolean canShowCaptcha() {
        // Being connected is required on every path, so the offline case in requestSolveCaptcha
        // falls through to the failed promise.
        return communication.isConnected() &&
                app.isAppCurrentlyForeground() &&
                app.getForegroundActivity() instanceof FragmentWrapperActivity;
    }
}
