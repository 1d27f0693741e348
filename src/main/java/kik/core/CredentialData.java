package kik.core;

import kik.core.datatypes.Jid;
import kik.core.interfaces.IStorage;
import kik.core.util.SecurityUtils;
import kik.core.util.StringUtils;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The signed-in user's credentials as the storage keeps them: the jid, the username, the password's
 * SHA-1 and the passkeys derived from it. A storage without a jid holds no credentials.
 */
public class CredentialData {

    private static final String KEY_JID = "CredentialData.jid";
    private static final String KEY_USERNAME = "CredentialData.username";
    private static final String KEY_PASSWORD_SHA1 = "CredentialData.password_sha1";
    private static final String KEY_EMAIL_PASSKEY = "CredentialData.email_passkey";
    private static final String KEY_USERNAME_PASSKEY = "CredentialData.username_passkey";

    /** Fires with the storage whose credentials changed. */
    private static final PublishSubject<IStorage> changed = PublishSubject.create();

    private final Jid _jid;
    private final String _username;
    private final String _passwordSHA1;
    private final String _emailPasskey;
    private final String _usernamePasskey;

    public CredentialData(Jid jid, String username, String passwordSHA1, String emailPasskey, String usernamePasskey) {
        _jid = jid;
        _username = username;
        _passwordSHA1 = passwordSHA1;
        _emailPasskey = emailPasskey;
        _usernamePasskey = usernamePasskey;
    }

    public Jid getJid() {
        return _jid;
    }

    public String getUsername() {
        return _username;
    }

    public String getPasswordSHA1() {
        return _passwordSHA1;
    }

    public String getEmailPasskey() {
        return _emailPasskey;
    }

    public String getUsernamePasskey() {
        return _usernamePasskey;
    }

    /**
     * The persisted credentials; their jid is null when the user is not signed in.
     */
    public static CredentialData getPersistedCredentials(IStorage storage) {
        String jid = storage.getString(KEY_JID);
        return new CredentialData(StringUtils.isNullOrEmpty(jid) ? null : Jid.fromString(jid),
                storage.getString(KEY_USERNAME),
                storage.getString(KEY_PASSWORD_SHA1),
                storage.getString(KEY_EMAIL_PASSKEY),
                storage.getString(KEY_USERNAME_PASSKEY));
    }

    /**
     * Writes these credentials to the storage.
     */
    public void persist(IStorage storage) {
        storage.putString(KEY_JID, _jid == null ? null : _jid.toString());
        storage.putString(KEY_USERNAME, _username);
        storage.putString(KEY_PASSWORD_SHA1, _passwordSHA1);
        storage.putString(KEY_EMAIL_PASSKEY, _emailPasskey);
        storage.putString(KEY_USERNAME_PASSKEY, _usernamePasskey);
        changed.onNext(storage);
    }

    /**
     * Removes the credentials from the storage (sign out).
     */
    public static void clear(IStorage storage) {
        storage.removeValue(KEY_JID);
        storage.removeValue(KEY_USERNAME);
        storage.removeValue(KEY_PASSWORD_SHA1);
        storage.removeValue(KEY_EMAIL_PASSKEY);
        storage.removeValue(KEY_USERNAME_PASSKEY);
        changed.onNext(storage);
    }

    /**
     * True when the storage holds a signed-in user's jid and password.
     */
    public static boolean isAuthed(IStorage storage) {
        return !StringUtils.isNullOrEmpty(storage.getString(KEY_JID))
                && !StringUtils.isNullOrEmpty(storage.getString(KEY_PASSWORD_SHA1));
    }

    /**
     * Whether credentials are persisted: now, then each time that changes.
     */
    public static Observable<Boolean> authStatus(final IStorage storage) {
        return changed.filter(s -> s == storage)
                .startWith(storage)
                .map(CredentialData::isAuthed)
                .distinctUntilChanged();
    }

    /**
     * The passkey the server knows for a name (the username or the email): the hex of the key derived from the
     * password's SHA-1 and the name, as UserProfile derives them when the password or the email changes.
     */
    public static String passkeyFor(String passwordSHA1, String name) {
        return StringUtils.byteArrayToHexString(SecurityUtils.generateDerivedKey(passwordSHA1, name, "niCRwL7isZHny24qgLvy"));
    }

    /**
     * Keeps the new email passkey (hex of the derived key) after the email changed.
     */
    public static void updateEmailPasskey(byte[] emailPasskey, IStorage storage) {
        storage.putString(KEY_EMAIL_PASSKEY, StringUtils.byteArrayToHexString(emailPasskey));
        changed.onNext(storage);
    }

    /**
     * Keeps the new password's SHA-1 and both passkeys after the password changed.
     */
    public static void updateEmailAndPasswordKeys(String emailPasskey, String usernamePasskey, String passwordSHA1, IStorage storage) {
        storage.putString(KEY_EMAIL_PASSKEY, emailPasskey);
        storage.putString(KEY_USERNAME_PASSKEY, usernamePasskey);
        storage.putString(KEY_PASSWORD_SHA1, passwordSHA1);
        changed.onNext(storage);
    }
}
