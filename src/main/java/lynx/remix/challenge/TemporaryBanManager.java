package lynx.remix.challenge;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IDeviceEvents;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.ITemporaryBanManager;
import kik.core.net.outgoing.TemporaryBanDialogDescriptor;
import kik.core.util.TimeUtils;

import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.fragment.TemporaryBanDialog;
import lynx.remix.interfaces.IKikApplication;
import lynx.remix.util.LogUtils;
import lynx.remix.widget.KikEULA;

/**
 * Holds one pending temporary ban in storage and shows at most one TemporaryBanDialog for it. The
 * stored ban end is reset once both the roster fetch and the QoS fetch have completed.
 */
public class TemporaryBanManager implements ITemporaryBanManager {
    //we should be extra careful when displaying the temp ban dialog.
    //we should never have multiple instances of the dialog showing at the same time.

    private ICommunication communication;
    private IKikApplication app;
    private IStorage storage;
    private EventHub eventHub = new EventHub();
    private TemporaryBanDialog banDialog = null;

    /**
     * Server time when the dialog was last dismissed. It is null before any dismissal and is reset
     * whenever a new dialog is created.
     */
    private Long resignedAtMillis = null;

    //the ban is cleared once both the roster fetch and the qos fetch have completed
    private static boolean rosterFetched = false;
    /**
     * These flags are static, so every instance shares them. Only clearBan resets them, after both
     * are set.
     */
    private static boolean qosFetched = false;

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static long serverBufferTimeMillis = 5 * 60 * 1000; //5mins

    public static final String TEMPORARY_BAN_DIALOG_TITLE = "temporary.ban.manager.title";
    public static final String TEMPORARY_BAN_DIALOG_TAG = "challenge.temp.ban.dialog";
    public static final String TEMPORARY_BAN_DIALOG_BODY = "temporary.ban.manager.body";
    public static final String TEMPORARY_BAN_DIALOG_TIMER_TEXT = "temporary.ban.manager.timer.text";
    public static final String TEMPORARY_BAN_DIALOG_BAN_END = "temporary.ban.manager.ban.end";
    public static final String TEMPORARY_BAN_BTN_TEXT_BAN = "temporary.ban.manager.btn.text.ban";
    public static final String TEMPORARY_BAN_BTN_TEXT_EXPIRE = "temporary.ban.manager.btn.text.expire";


    private Promise<Void> tempBanDialogResignedPromise = new Promise<>();
    final PromiseListener<Void> banDialogResignedListener = new PromiseListener<Void>() {
        @Override
        public void succeeded(Void val) {
            // The stored ban is removed after the dismissal time is recorded, so a later
            // userPresent or EULA event does not show it again.
            tempBanDialogResignedPromise.resolve(null);
            resignedAtMillis = TimeUtils.getServerTimeMillis();
            clearStoredBan();
        }
    };

    final PromiseListener<Void> timerFinishedListener = new PromiseListener<Void>() {
        @Override
        public void succeeded(Void val) {
            // When the countdown ends, a connection is requested.
            communication.requestConnection();
        }
    };

    public static final String TEMPORARY_BAN_EXISTS = "temporary.ban.manager.exists";

    final PromiseListener<Void> eulaAcceptedListener = new PromiseListener<Void>() {
        @Override
        public void succeeded(Void val) {
            showStoredBanIfNeeded();
        }
    };

    EventListener<Void> rosterFetchListener = new EventListener<Void>() {
        @Override
        public void onEvent(Object sender, Void args) {
            // The fetches can finish in either order. Whichever finishes second triggers clearBan.
            setRosterFetched(true);
            if (qosFetched){
                clearBan();
            }
        }
    };

    EventListener<Void> qosFetchListener = new EventListener<Void>() {
        @Override
        public void onEvent(Object sender, Void args) {
            qosFetched = true;
            if (rosterFetched){
                clearBan();
            }
        }
    };

    EventListener<Void> userPresentListener = new EventListener<Void>() {
        @Override
        public void onEvent(Object sender, Void args) {
            showStoredBanIfNeeded();
        }
    };

    static boolean setRosterFetched(boolean rosterFetched) {
        TemporaryBanManager.rosterFetched = rosterFetched;
        return rosterFetched;
    }

    public TemporaryBanManager(ICommunication communication, IKikApplication app, IStorage storage, IDeviceEvents deviceEvents, IConversation conversationsList, IProfile profile) {
        this.communication = communication;
        this.app = app;
        this.storage = storage;
        eventHub.attach(deviceEvents.userPresent(), userPresentListener);

        eventHub.attach(conversationsList.qosFetchCompleted(), qosFetchListener);
        eventHub.attach(profile.rosterFetchCompleted(), rosterFetchListener);

        KikEULA.getEulaAcceptedPromise().add(eulaAcceptedListener);
    }

    /**
     * when we clear a temporary ban, we reset the stored ban end and end the ban on the dialog
     */
    private void clearBan() {
        //only the stored ban end is reset, the rest of the stored ban stays
        storage.putLong(TEMPORARY_BAN_DIALOG_BAN_END, 0L);

        if (banDialog != null) {
            banDialog.endBan();
        }
        // Both flags are reset, so the next clear again needs a fresh roster fetch and a fresh QoS
        // fetch.
        qosFetched = false;
        rosterFetched = false;
    }

    /**
     * tries to show the ban dialog from the stored descriptor, unless it is already showing.
     */
    private void showBanDialog() {
        // An existing dialog is refreshed with the stored content even when no new one is added
        // below.
        if (banDialog != null) {
            banDialog.setDescriptor(loadDescriptor());
        }

        // Callers check canShowDialog first, because this cast fails for any other activity type.
        FragmentWrapperActivity activity = (FragmentWrapperActivity) app.getForegroundActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> {

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager == null) {
                return;
            }

            // Pending transactions are run first, so a dialog committed but not yet added is found
            // by its tag and never added twice.
            fragmentManager.executePendingTransactions();

            if (fragmentManager.findFragmentByTag(TEMPORARY_BAN_DIALOG_TAG) != null) {
                //our ban dialog is already showing.
                return;
            }

            // A fresh dialog turns off the server buffer until this dialog is dismissed.
            resignedAtMillis = null;
            banDialog = new TemporaryBanDialog();

            //when we request to make our fragment show, we desire to be showing
            banDialog.setDescriptor(loadDescriptor());
            banDialog.getBanDialogResignedPromise().add(banDialogResignedListener);
            banDialog.getTimerFinishedPromise().add(timerFinishedListener);

            FragmentTransaction ft =
                    activity.getSupportFragmentManager().beginTransaction();

            ft.add(banDialog, TEMPORARY_BAN_DIALOG_TAG);
            // This commits even after state is saved. The ban stays stored, so a later userPresent
            // can show it again.
            ft.commitAllowingStateLoss();
        });
    }

    /**
     * save our ban content so that we don't lose it before eula is accepted
     */
    private void persistDescriptor(TemporaryBanDialogDescriptor temporaryBanDialogDescriptor) {
        // showStoredBanIfNeeded checks this flag before showing.
        storage.putBoolean(TEMPORARY_BAN_EXISTS, true);
        storage.putString(TEMPORARY_BAN_DIALOG_TITLE, temporaryBanDialogDescriptor.getTitle());
        storage.putString(TEMPORARY_BAN_DIALOG_BODY, temporaryBanDialogDescriptor.getBody());
        storage.putString(TEMPORARY_BAN_DIALOG_TIMER_TEXT, temporaryBanDialogDescriptor.getTimerMessage());
        storage.putLong(TEMPORARY_BAN_DIALOG_BAN_END, temporaryBanDialogDescriptor.getBanEnd());
        storage.putString(TEMPORARY_BAN_BTN_TEXT_BAN, temporaryBanDialogDescriptor.getButtonText());
        storage.putString(TEMPORARY_BAN_BTN_TEXT_EXPIRE, temporaryBanDialogDescriptor.getButtonTextExpired());
    }

    /**
     * Rebuilds the descriptor from storage. After clearBan, the ban end reads 0.
     */
    private TemporaryBanDialogDescriptor loadDescriptor() {
        TemporaryBanDialogDescriptor temporaryBanDialogDescriptor;
        temporaryBanDialogDescriptor = new TemporaryBanDialogDescriptor();

        temporaryBanDialogDescriptor.setTitle(storage.getString(TEMPORARY_BAN_DIALOG_TITLE));
        temporaryBanDialogDescriptor.setBody(storage.getString(TEMPORARY_BAN_DIALOG_BODY));
        temporaryBanDialogDescriptor.setTimerMessage(storage.getString(TEMPORARY_BAN_DIALOG_TIMER_TEXT));
        temporaryBanDialogDescriptor.setBanEnd(storage.getLong(TEMPORARY_BAN_DIALOG_BAN_END));
        temporaryBanDialogDescriptor.setButtonText(storage.getString(TEMPORARY_BAN_BTN_TEXT_BAN));
        temporaryBanDialogDescriptor.setButtonTextExpired(storage.getString(TEMPORARY_BAN_BTN_TEXT_EXPIRE));

        return temporaryBanDialogDescriptor;
    }

    /**
     * stores the given ban and shows the temporary ban dialog when possible
     */
    @Override
    public void requestTempBanDialogShown(TemporaryBanDialogDescriptor temporaryBanDialogDescriptor) {

        // A request that arrives within the buffer after dismissal, for a ban that has already
        // ended, is dropped without being stored.
        if (shouldAllowServerBufferTime(temporaryBanDialogDescriptor.getBanEnd())){
            return;
        }

        // The ban is stored before the foreground check, so one received in the background or
        // before EULA acceptance is shown later.
        persistDescriptor(temporaryBanDialogDescriptor);

        if (temporaryBanDialogDescriptor.getBanEnd() == 0) {
            // A zero ban end is only logged. The ban is still stored and shown.
            LogUtils.logException(new Exception("Temporary Ban Challenge has no ban end time"));
        }

        //not shown while a SimpleFragmentWrapperActivity is in the foreground
        if (app.isAppCurrentlyForeground() && !(app.getForegroundActivity() instanceof SimpleFragmentWrapperActivity)) {
            if (canShowDialog()) {
                showBanDialog();
            }
        }

    }

    /**
     * True only within serverBufferTimeMillis after the last dismissal, and only if banEnd is
     * already before the current server time.
     */
    public boolean shouldAllowServerBufferTime(long banEnd) {
        //only true shortly after the dialog was dismissed

        if (resignedAtMillis == null) {
            return false;
        }

        //within the buffer after dismissal AND the ban end is already in the past
        long currentTime = TimeUtils.getServerTimeMillis();

        // Example: dismissed at 1000000 and checked at 1100000 with banEnd 1050000. Then 1100000 <
        // 1300000 and 1050000 < 1100000, so the method returns true.
        if (currentTime < resignedAtMillis + serverBufferTimeMillis && banEnd < currentTime) {
            return true;
        }

        return false;
    }


    /**
     * checks whether the ban dialog is already showing; also true when no foreground activity or fragment manager.
     */
    public boolean tempBanShowing() {

        // Having no activity or no fragment manager counts as showing, so callers never try to
        // show a dialog there.
        FragmentWrapperActivity activity = (FragmentWrapperActivity) app.getForegroundActivity();
        if (activity == null) {
            return true;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return true;
        }

        if (fragmentManager.findFragmentByTag(TEMPORARY_BAN_DIALOG_TAG) != null) {
            //our ban dialog is already showing.
            return true;
        }

        return false;
    }

    /**
     * removes the stored ban once the dialog has been dismissed.
     */
    private void clearStoredBan() {
        storage.removeValue(TEMPORARY_BAN_DIALOG_TITLE);
        storage.removeValue(TEMPORARY_BAN_DIALOG_BODY);
        storage.removeValue(TEMPORARY_BAN_DIALOG_TIMER_TEXT);
        storage.removeValue(TEMPORARY_BAN_DIALOG_BAN_END);
        storage.removeValue(TEMPORARY_BAN_BTN_TEXT_BAN);
        storage.removeValue(TEMPORARY_BAN_BTN_TEXT_EXPIRE);
        storage.removeValue(TEMPORARY_BAN_EXISTS);
    }

    /**
     * MUST have eula version validated
     */
    private boolean canShowDialog() {
        // Requires the app in the foreground, a FragmentWrapperActivity on top, and an EULA
        // version that is not invalid.
        return app.isAppCurrentlyForeground() && app.getForegroundActivity() instanceof FragmentWrapperActivity && !KikEULA.oldEulaVersionInvalid();
    }

    /**
     * just checks the storage for if the dialog is saved
     */
    private void showStoredBanIfNeeded() {
        if (storage.getBoolean(TEMPORARY_BAN_EXISTS) && canShowDialog()) {
            showBanDialog();
        }
    }

    @Override
    public Promise<Void> getTempBanDialogResignedPromise() {
        return tempBanDialogResignedPromise;
    }
}
