/*
 * Holds the signed-in user's profile, where a null field means "not known yet". copy() makes an
 * independent duplicate. update() merges in another profile without losing known values. save()
 * and load() round-trip the profile through IStorage under fixed keys, except photoTimestamp,
 * which lives only in memory. The round trip does not keep every unknown: a null emailConfirmed
 * comes back as false, while a null notifyNewPeople can come back as null.
 */
package kik.core.datatypes;

import kik.core.interfaces.IStorage;

/**
 * The signed-in user's own profile. A field left null is unknown; {@link #update(UserProfileData)}
 * takes only the known fields of the other profile.
 */
public class UserProfileData {

    /**
     * These strings are the storage keys; renaming one leaves any value saved under the old key
     * unread by load().
     */
    private static final String KEY_USERNAME = "user_profile.username";
    private static final String KEY_EMAIL = "user_profile.email";
    private static final String KEY_FIRST_NAME = "user_profile.first_name";
    private static final String KEY_LAST_NAME = "user_profile.last_name";
    private static final String KEY_PHOTO_URL = "user_profile.photo_url";
    private static final String KEY_EMAIL_CONFIRMED = "user_profile.email_confirmed";
    private static final String KEY_NOTIFY_NEW_PEOPLE = "user_profile.notify_new_people";

    public String username;
    public String email;
    public String firstName;
    public String lastName;
    public String photoUrl;
    /** When this app last uploaded the picture (the url stays the same); not saved. */
    public String photoTimestamp;
    public Boolean emailConfirmed;
    public Boolean notifyNewPeople;

    public UserProfileData copy() {
        UserProfileData copy = new UserProfileData();
        copy.username = username;
        copy.email = email;
        copy.firstName = firstName;
        copy.lastName = lastName;
        copy.photoUrl = photoUrl;
        // All fields are Strings or Booleans and are only ever reassigned, never mutated, so later
        // changes to either object don't reach the other.
        copy.photoTimestamp = photoTimestamp;
        copy.emailConfirmed = emailConfirmed;
        copy.notifyNewPeople = notifyNewPeople;
        return copy;
    }

    /**
     * Takes every non-null field of the other profile.
     *
     * @return true if any field changed
     */
    public boolean update(UserProfileData other) {
        if (other == null) {
            return false;
        }
        boolean changed = false;
        // A null in the other profile means unknown, so it never erases a known value; calling
        // equals on the other's non-null value also covers our own null. Example: our username
        // "a", theirs null gives no change; theirs "b" sets it and returns true.
        if (other.username != null && !other.username.equals(username)) {
            username = other.username;
            changed = true;
        }
        if (other.email != null && !other.email.equals(email)) {
            email = other.email;
            changed = true;
        }
        if (other.firstName != null && !other.firstName.equals(firstName)) {
            firstName = other.firstName;
            changed = true;
        }
        if (other.lastName != null && !other.lastName.equals(lastName)) {
            lastName = other.lastName;
            changed = true;
        }
        if (other.photoUrl != null && !other.photoUrl.equals(photoUrl)) {
            photoUrl = other.photoUrl;
            changed = true;
        }
        // Booleans are compared with equals, not ==, so an equal value in a different Boolean
        // object counts as unchanged.
        if (other.emailConfirmed != null && !other.emailConfirmed.equals(emailConfirmed)) {
            emailConfirmed = other.emailConfirmed;
            changed = true;
        }
        if (other.notifyNewPeople != null && !other.notifyNewPeople.equals(notifyNewPeople)) {
            notifyNewPeople = other.notifyNewPeople;
            changed = true;
        }
        return changed;
    }

    /** Forgets every field (the user signed out). */
    public void clear() {
        username = null;
        email = null;
        firstName = null;
        lastName = null;
        photoUrl = null;
        photoTimestamp = null;
        emailConfirmed = null;
        notifyNewPeople = null;
    }

    /**
     * True while the server has not yet told us the username, email or name.
     */
    public boolean isMissingInformation() {
        // Only these four fields count; a missing photo or unknown flags do not make the profile
        // incomplete.
        return username == null || email == null || firstName == null || lastName == null;
    }

    public void save(IStorage storage) {
        storage.putString(KEY_USERNAME, username);
        storage.putString(KEY_EMAIL, email);
        storage.putString(KEY_FIRST_NAME, firstName);
        storage.putString(KEY_LAST_NAME, lastName);
        storage.putString(KEY_PHOTO_URL, photoUrl);
        // An unknown emailConfirmed is written as false, so after load() it reads as false rather
        // than null.
        storage.putBoolean(KEY_EMAIL_CONFIRMED, emailConfirmed != null && emailConfirmed);
        // When notifyNewPeople is unknown nothing is written, so a value saved earlier under this
        // key is left as it was.
        if (notifyNewPeople != null) {
            storage.putBoolean(KEY_NOTIFY_NEW_PEOPLE, notifyNewPeople);
        }
    }

    public static UserProfileData load(IStorage storage) {
        UserProfileData data = new UserProfileData();
        data.username = storage.getString(KEY_USERNAME);
        data.email = storage.getString(KEY_EMAIL);
        data.firstName = storage.getString(KEY_FIRST_NAME);
        data.lastName = storage.getString(KEY_LAST_NAME);
        data.photoUrl = storage.getString(KEY_PHOTO_URL);
        data.emailConfirmed = storage.getBoolean(KEY_EMAIL_CONFIRMED, false);
        // contains() is checked first so an unsaved flag loads as null (unknown) instead of a
        // default.
        data.notifyNewPeople = storage.contains(KEY_NOTIFY_NEW_PEOPLE) ? storage.getBoolean(KEY_NOTIFY_NEW_PEOPLE) : null;
        return data;
    }
}
