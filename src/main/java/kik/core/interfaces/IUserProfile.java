/*
 * Holds the signed-in user's profile data and picture, and its setup takes an executor. Changes
 * come through setProfileData, tagged with a change-type string, or through asynchronous methods
 * for email, password, display name and the new-people notification setting. Registration, login,
 * profile and password changes reach listeners through Events, Promises and RxJava Observables,
 * and some older Event accessors are deprecated.
 */
package kik.core.interfaces;

import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

import kik.core.datatypes.UserProfileData;

import rx.Observable;

public interface IUserProfile {
    /**
     * This annotation is kept only in source, so it labels the changeType argument without
     * restricting its value at runtime; the constants inside supply the accepted strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface UserProfileChangedType {
        public static final String NO_CHANGE = "No Change";
        public static final String PROFILE_PICTURE = "Profile Picture";
        public static final String DISPLAY_NAME = "Display Name";
        /**
         * Unlike the other constants, this value is all upper case, so compare against the
         * constant rather than a typed literal.
         */
        public static final String PASSWORD = "PASSWORD";
        public static final String REGISTER = "Register";
        public static final String LOGIN = "Login";
        public static final String LEGACY_UPGRADE = "Legacy Upgrade";
        public static final String EMAIL = "Email";
        public static final String PERSISTED_TO_SERVER = "Persisted to Server";
        public static final String NOTIFY_NEW_PEOPLE = "Notify New People";
    }

    void setup(ExecutorService executorService);

    void teardown();

    Object getLargeProfPic();

    void setProfileData(UserProfileData profile , @UserProfileChangedType String changeType);

    boolean hasProfPicLocally();
    boolean hasProfPicExternally();

    void updateProfileData();
    /**
     * Firing here is paired with the registrationSucceeded Promise below.
     */
    void fireRegistrationSucceeded();
    Promise<Object> registrationSucceeded();

    @Deprecated
    Event<Void> loginSucceeded();
    /**
     * The notify method sits beside the deprecated loginSucceeded Event, and isLoggedIn offers an
     * Observable form.
     */
    void notifyLoginSucceeded();
    // Display name changed
    @Deprecated
    Event<String> profileDataUpdated();
    Observable<String> profileDataUpdatedObservable();
    Observable<Boolean> hasUserProfileData();

    /**
     * Takes both the resized image bytes and the full image bytes.
     */
    void saveMyProfPic(byte[] resizedProfileImage, byte[] profImage);

    UserProfileData getProfileData();

    Observable<Boolean> credentialsPersisted();

    ///  Password Changed

    Event<String> passwordChanged();
    Observable<Boolean> isLoggedIn();

    void ensurePicUpToDate();

    /**
     * Each change method resolves with UserProfileData once the change finishes.
     */
    Promise<UserProfileData> changeEmail(String email);
    Promise<UserProfileData> changePassword(String password);
    Promise<UserProfileData> changeDisplayName(String firstName, String lastName);
    Promise<UserProfileData> changeNotifyNewPeople(boolean shouldNotify);

    Promise<Void> requestEmailConfirmationResend();
}
