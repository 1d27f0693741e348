package ai.brireno.medialabauth;

/**
 * The authenticated user: its uid, the session token that requests carry, and whether the user
 * was created by this session start.
 */
public class BrireNoUser {

    private final String uid;
    private final String sessionToken;
    private final boolean newUser;

    public BrireNoUser(String uid, String sessionToken, boolean newUser) {
        this.uid = uid;
        this.sessionToken = sessionToken;
        this.newUser = newUser;
    }

    public String getUid() {
        return uid;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
