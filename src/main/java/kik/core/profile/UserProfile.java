/*
 * Holds the signed-in user's profile data in memory, backed by IStorage, and sends profile changes
 * to the server as UserProfileRequest stanzas over ICommunication. setup must run before other
 * use: it creates the fireables, loads the stored profile and starts listening for connection
 * events, and teardown detaches that listener. Each change method sends a stanza, then in the
 * promise callback merges the server's reply, overlaid with the requested values, through
 * setProfileData. setProfileData saves and announces a change only when the merge altered
 * something, notifying both an event fireable and an RxJava subject. getProfileData hands out
 * copies, so callers cannot alter the held state.
 */
package kik.core.profile;

import com.fenterex.events.AsyncFireable;
import com.fenterex.events.Event;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.Fireable;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;

import kik.core.CredentialData;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.UserProfileRequest;
import kik.core.util.SecurityUtils;
import kik.core.util.StringUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Exposes methods for retrieving and updating user profile information.
 */
public class UserProfile implements IUserProfile {
    /**
     * This is null before setup. After setup it holds whatever UserProfileData.load returned, and
     * getProfileData and hasProfPicExternally both allow for null.
     */
    private UserProfileData profileData;
    private IStorage storage;
    private ICommunication communication;
    private final EventHub eventHub = new EventHub();

    public UserProfile(IStorage storage, ICommunication communication) {
        this.storage = storage;
        this.communication = communication;
    }

    /**
     * These are assigned only in setup, so the event accessors below must not be called before
     * setup runs.
     */
    private Fireable<Void> loginSucceededFireable;
    private Fireable<String> profileDataUpdatedFireable;
    private Fireable<String> passwordChangedFireable;

    /**
     * fireRegistrationSucceeded resolves this promise and notifyLoginSucceeded cancels it.
     */
    private Promise<Object> registrationSucceededPromise = new Promise<>();
    /**
     * It has no initial value, so subscribers receive nothing until the first login notification
     * and then get the latest value.
     */
    private BehaviorSubject<Boolean> loggedInSubject = BehaviorSubject.create();
    /**
     * The seed value gives new subscribers, including hasUserProfileData, an immediate emission
     * before any real change.
     */
    private BehaviorSubject<String> profileDataUpdated = BehaviorSubject.create("No Change");

    public Event<String> profileDataUpdated() {
        return profileDataUpdatedFireable.getEvent();
    }

    public Observable<String> profileDataUpdatedObservable() {
        return profileDataUpdated.asObservable();
    }

    public Observable<Boolean> hasUserProfileData() {
        // The emitted label is ignored and the held data is re-checked on each emission. The
        // seeded first emission therefore reports whether setup loaded any data.
        return profileDataUpdatedObservable().map(updated -> getProfileData() != null);
    }

    public Event<Void> loginSucceeded() {
        return loginSucceededFireable.getEvent();
    }

    public Observable<Boolean> isLoggedIn() {
        return loggedInSubject;
    }

    public Observable<Boolean> credentialsPersisted() {
        return CredentialData.authStatus(storage);
    }

    public Event<String> passwordChanged() {
        return passwordChangedFireable.getEvent();
    }

    /**
     * Get a copy of the current user profile data.
     *
     * @return Profile data for the currentUser
     */
    @Override
    public UserProfileData getProfileData() {
        // Defensive copy to prevent nasty side-effects
        return profileData == null ? null : profileData.copy();
    }

    /**
     * update merges the given data into the held data and returns whether anything changed. Only
     * then is the result saved and the field label sent to both the fireable and the subject, so a
     * merge that changes nothing notifies no one.
     */
    public void setProfileData(UserProfileData profileData, String field) {
        if (this.profileData.update(profileData)) {
            this.profileData.save(storage);

            profileDataUpdatedFireable.fire(field);
            profileDataUpdated.onNext(field);
        }
    }

    public void updateProfileData() {
        // A request built with null is sent, and on success the server's returned data is adopted
        // under the label "Persisted to Server".
        communication.sendStanza(new UserProfileRequest(null))
                .add(new PromiseListener<OutgoingXmppStanza>() {
                    @Override
                    public void succeeded(OutgoingXmppStanza stanza) {
                        handleStanza(stanza);
                    }

                    public void handleStanza(OutgoingXmppStanza stanza) {
                        // The resolved stanza is cast back to UserProfileRequest to read the user
                        // data it carries.
                        final UserProfileRequest request = (UserProfileRequest) stanza;
                        setProfileData(request.getUserData(), "Persisted to Server");
                    }
                });
    }

    public void fireRegistrationSucceeded() {
        registrationSucceededPromise.resolve(null);
    }

    public Promise<Object> registrationSucceeded() {
        return registrationSucceededPromise;
    }

    /**
     * Both image sizes are written to storage and photoTimestamp is set to the current millis.
     * Because this bypasses setProfileData, only the fireable announces "Profile Picture" and the
     * profileDataUpdated subject does not emit.
     */
    public void saveMyProfPic(byte[] iconImage, byte[] largeIconImage) {
        storage.saveMyProfilePic(iconImage, profileData);
        storage.saveMyProfilePicLarge(largeIconImage, profileData);
        profileData.photoTimestamp = String.valueOf(System.currentTimeMillis());

        profileDataUpdatedFireable.fire("Profile Picture");
    }

    public Object getLargeProfPic() {
        // Null is returned when there are no persisted credentials or the credentials have no jid
        // or identifier. Otherwise storage is asked for that identifier's image.
        final CredentialData credentials = CredentialData.getPersistedCredentials(storage);

        if (credentials == null ||
            credentials.getJid() == null ||
            credentials.getJid().getIdentifier() == null) {

            return null;
        }

        final String jid = credentials.getJid().getIdentifier();

        return storage.getImageForContact(jid, -1);
    }

    public boolean hasProfPicLocally() {
        return storage.hasUserProfilePicture();
    }

    public boolean hasProfPicExternally() {
        return profileData != null && profileData.photoUrl != null;
    }

    private void updateIfMissingInformation() {
        if (profileData.isMissingInformation()) {
            updateProfileData();
        }
    }

    @Override
    public void ensurePicUpToDate() {
        // A refetch happens only when there is no local picture but the held profile has a photo
        // URL, so the server data can supply it.
        if (!hasProfPicLocally() &&
            hasProfPicExternally()) {

            updateProfileData();
        }
    }

    /**
     * This listener is attached to the connected event in setup. Each true value refetches the
     * profile if the held data is missing information, and false values are ignored.
     */
    private final EventListener<Boolean> connectionListener = new EventListener<Boolean>() {
        @Override
        public void onEvent(Object o, Boolean value) {
            handleEvent(o, value);
        }

        public void handleEvent(Object sender, Boolean connected) {
            if (connected) {
                updateIfMissingInformation();
            }
        }
    };

    /* Public Methods */

    public Promise<UserProfileData> changeEmail(final String email) {
        // The persisted password hash and the new email go into SecurityUtils.generateDerivedKey
        // with the same fixed string used in changePassword. The raw bytes are kept for storage
        // and their hex form is sent.
        final String passSha1 = CredentialData.getPersistedCredentials(storage).getPasswordSHA1();

        final byte[] emailPasskeyBytes = SecurityUtils.generateDerivedKey(passSha1, email, "niCRwL7isZHny24qgLvy");

        final String emailPasskey = StringUtils.byteArrayToHexString(emailPasskeyBytes);

        final Promise<UserProfileRequest> userProfile = Promises.cast(communication.sendStanza(new UserProfileRequest.Builder()
                                                                                               .setEmail(email)
                                                                                               .setEmailPasskey(emailPasskey)
                                                                                               .build()), UserProfileRequest.class);

        return Promises.apply(userProfile, request -> {
            final UserProfileData data = request.getUserData();
            // The requested email is written over the server's reply before merging, so the held
            // data carries the new address.
            data.email = email;
            UserProfile.this.setProfileData(data, "Email");

            // Stored credentials receive the raw passkey bytes only inside the success callback,
            // after the merge.
            CredentialData.updateEmailPasskey(emailPasskeyBytes, storage);

            return UserProfile.this.getProfileData();
        });
    }

    public Promise<Void> requestEmailConfirmationResend() {
        // The request carries only the currently held email.
        final UserProfileRequest.Builder builder = new UserProfileRequest.Builder()
                .setEmail(this.profileData.email);

        return Promises.eraseType(communication.sendStanza(builder.build()));
    }

    public Promise<UserProfileData> changeDisplayName(final String newFirstName, final String newLastName) {
        final Promise<UserProfileRequest> promise = Promises.cast(communication.sendStanza(new UserProfileRequest.Builder()
                                                                                           .setFirst(newFirstName)
                                                                                           .setLast(newLastName)
                                                                                           .build()), UserProfileRequest.class);

        return Promises.apply(promise, request -> {
            final UserProfileData data = request.getUserData();
            // The requested names are written over the reply before the merge under the label
            // "Display Name".
            data.firstName = newFirstName;
            data.lastName = newLastName;

            UserProfile.this.setProfileData(data, "Display Name");

            return UserProfile.this.getProfileData();
        });
    }

    /**
     * Change the user's password from the profile.
     */
    public Promise<UserProfileData> changePassword(String password) {
        // This copy supplies the username and email that each passkey is derived from.
        final UserProfileData currentProfile = getProfileData();

        final MessageDigest sha1;

        try {
            // A missing SHA1 algorithm is returned as a failed promise instead of being thrown.
            sha1 = MessageDigest.getInstance("SHA1");
        }
        catch (final NoSuchAlgorithmException exception) {
            return Promises.failedPromise(exception);
        }

        // The hex SHA-1 of the new password feeds both passkeys and, after success, is stored and
        // sent to passwordChanged listeners.
        final String passSha1 = StringUtils.byteArrayToHexString(sha1.digest(password.getBytes()));

        // The same hash and fixed string produce two keys that differ only by username versus
        // email, so both keys change with the password.
        final byte[] rawUserPasskey = SecurityUtils.generateDerivedKey(passSha1, currentProfile.username, "niCRwL7isZHny24qgLvy");
        final byte[] rawEmailPasskey  = SecurityUtils.generateDerivedKey(passSha1, currentProfile.email, "niCRwL7isZHny24qgLvy");

        final String usernamePasskey = StringUtils.byteArrayToHexString(rawUserPasskey);
        final String emailPasskey = StringUtils.byteArrayToHexString(rawEmailPasskey);

        final Promise<UserProfileRequest> promise = Promises.cast(communication.sendStanza(new UserProfileRequest.Builder()
                                                                                           .setEmailPasskey(emailPasskey)
                                                                                           .setUsernamePasskey(usernamePasskey)
                                                                                           .build()), UserProfileRequest.class);

        return Promises.apply(promise, request -> {
            UserProfile.this.setProfileData(request.getUserData(), "PASSWORD");
            // Credentials are updated after the merge, and passwordChanged fires after that. Its
            // fireable was created without the executor in setup.
            CredentialData.updateEmailAndPasswordKeys(emailPasskey, usernamePasskey, passSha1, UserProfile.this.storage);

            UserProfile.this.passwordChangedFireable.fire(passSha1);

            return UserProfile.this.getProfileData();
        });
    }

    public Promise<UserProfileData> changeNotifyNewPeople(final boolean notifyNewPeople) {
        final Promise<UserProfileRequest> promise  = Promises.cast(communication.sendStanza(new UserProfileRequest.Builder()
                                                                                            .setNotifyNewPeople(notifyNewPeople)
                                                                                            .build()), UserProfileRequest.class);

        return Promises.apply(promise, request -> {
            UserProfileData data = request.getUserData();
            // The requested flag is written over the reply before the merge under the label
            // "Notify New People".
            data.notifyNewPeople = notifyNewPeople;
            setProfileData(data, "Notify New People");

            return getProfileData();
        });
    }

    /**
     * Login listeners are fired, isLoggedIn subscribers receive true, and the pending registration
     * promise is cancelled.
     */
    public void notifyLoginSucceeded() {
        loginSucceededFireable.fire(null);
        loggedInSubject.onNext(true);
        registrationSucceededPromise.cancel();
    }

    /**
     * Called when this object should become initialized.
     *
     * @param eventExecutor The executor used when firing asynchronous events.
     */
    public void setup(ExecutorService eventExecutor) {
        // The login and profile-update fireables use eventExecutor, while the password-change
        // fireable is created without it.
        loginSucceededFireable = new AsyncFireable<Void>(this, eventExecutor);
        profileDataUpdatedFireable = new AsyncFireable<String>(this, eventExecutor);
        passwordChangedFireable = new Fireable<String>(this);

        // The profile is loaded here, not in the constructor, so storage is read only once setup
        // runs.
        profileData = UserProfileData.load(storage);

        eventHub.attach(communication.eventConnected(),     connectionListener);
    }

    /**
     * Called when this object should tear down all its pending activities in preparation for disposal.
     */
    public void teardown() {
        // Only the connection listener attached through eventHub is removed, and the fireables and
        // subjects are left in place.
        eventHub.detachAll();
    }
}
