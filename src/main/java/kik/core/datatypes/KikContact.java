/*
 * An abstract contact keyed by a resource-free Jid. It tracks roster membership and blocking
 * separately for the local and remote sides, along with profile, bot and message-key data. Every
 * shorter constructor fills in defaults and delegates to the full one, which validates the JID and
 * normalises the photo timestamp. copyInfo and copyRosterInfo merge fields from another instance
 * of the same contact. Equality and hashing use the node@domain identifier alone.
 */
package kik.core.datatypes;

import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.List;

import kik.core.util.StringUtils;

public abstract class KikContact {

    /**
     * Always built without a resource, so the stored JID string equals its identifier.
     */
    protected final Jid _jid;
    protected String _displayName;
    protected String _userName;
    protected List<String> _tags;

    protected boolean _remoteInRoster;
    protected boolean _isStub;
    protected String _photoUrl;
    /**
     * "0" stands for no photo timestamp. The full constructor and copyInfo overwrite this default.
     */
    protected String _photoTimeStamp = "0";
    protected boolean _remoteIsBlocked;
    protected boolean _isIgnored;
    protected boolean _isDeactivated;
    protected boolean _localInRoster;
    protected boolean _localIsBlocked;
    protected boolean _appearInConvosList;
    /**
     * A counter of roster operation attempts, copied by copyRosterInfo along with the roster and
     * block flags.
     */
    protected int _rosterOperationAttempts;
    protected String _byline;
    protected boolean _isBot;

    /**
     * The byte array is stored and copied by reference, never cloned, so a contact and its copies
     * share one array.
     */
    protected byte[] _messagePublicKey;
    protected boolean _publicKeyResolved;

    public KikContact(Jid jid, String displayName, String userName, boolean inRoster) {
        this(jid, displayName, userName, inRoster, false);
    }

    /**
     * The single blocked value sets both the remote and local block flags. inRoster sets both
     * roster flags the same way.
     */
    public KikContact(Jid jid, String displayName, String userName, boolean inRoster, boolean stub, boolean blocked) {
        this(jid, displayName, userName, inRoster, stub, "0", null, blocked, false, inRoster, blocked, 0);
    }

    /**
     * Defaults: photo timestamp "0", no photo URL, not blocked on either side, not ignored, zero
     * attempts.
     */
    public KikContact(Jid jid, String displayName, String userName, boolean inRoster, boolean stub) {
        this(jid, displayName, userName, inRoster, stub, "0", null, false, false, inRoster, false, 0);
    }

    public KikContact(Jid jid, String displayName, String userName, boolean inRoster, boolean stub, String photoTimeStamp, String photoUrl) {
        this(jid, displayName, userName, inRoster, stub, photoTimeStamp, photoUrl, false, false, inRoster, false, 0);
    }

    public KikContact(Jid jid, String displayName, String userName, boolean remoteInRoster, boolean stub, String photoTimeStamp, String photoUrl,
                      boolean blocked, boolean isIgnored, boolean localInRoster, boolean localIsBlocked, int rosterOperationAttempts) {
        // Defaults: hidden from the convos list, not a bot, no message key, key not resolved.
        this(jid, displayName, userName, remoteInRoster, stub, photoTimeStamp, photoUrl, blocked, isIgnored, localInRoster, localIsBlocked, false, rosterOperationAttempts, false, null, false);
    }

    public KikContact(Jid jid, String displayName, String userName, boolean remoteInRoster, boolean stub, String photoTimeStamp, String photoUrl,
                      boolean blocked, boolean isIgnored, boolean localInRoster, boolean localIsBlocked, boolean appearInConvosList, int rosterOperationAttempts,
                      boolean isBot, byte[] messagePublicKey, boolean publicKeyResolved) {
        // The Jid constructor already rejects a null node or domain, so in practice this guards
        // against a null jid.
        if (jid == null || jid.getNode() == null || jid.getDomain() == null) {
            throw new IllegalArgumentException("Invalid JID");
        }
        // Replace the last three digits of the timestamp with zeros
        _photoTimeStamp = (photoTimeStamp == null || photoTimeStamp.equals("0")) ? "0" : photoTimeStamp.substring(0, photoTimeStamp.length() - 3).concat("000");
        _photoUrl = photoUrl;
        // Any resource on the passed Jid is dropped here.
        _jid = new Jid(jid.getNode(), jid.getDomain(), null);
        _displayName = displayName;
        _userName = userName;
        _remoteInRoster = remoteInRoster;
        _isStub = stub;
        _remoteIsBlocked = blocked;
        _isIgnored = isIgnored;
        _localInRoster = localInRoster;
        _localIsBlocked = localIsBlocked;
        _appearInConvosList = appearInConvosList;
        _rosterOperationAttempts= rosterOperationAttempts;
        _isBot = isBot;
        _messagePublicKey = messagePublicKey;
        _publicKeyResolved = publicKeyResolved;
    }

    public Jid getJid() {
        return this._jid;
    }

    public BareJid getBareJid() {
        return BareJid.fromJid(_jid);
    }

    public String getIdentifier() {
        return _jid.getIdentifier();
    }

    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String value) {
        _displayName = value;
    }

    public String getUserName() {
        // A null username is reported as an empty string, so callers never receive null.
        if (_userName == null) {
            return "";
        }
        return _userName;
    }

    public String getFirstName() {
        // Returns the first space-separated word, so "Ann Lee" gives "Ann". A null name gives "",
        // and so does a name that starts with a space.
        String[] names = StringUtils.nullToEmpty(_displayName).split(" ");

        if (names.length == 0) {
            return "";
        }

        return names[0];
    }

    public int getRosterOperationAttempts() {
        return this._rosterOperationAttempts;
    }

    public void setRosterOperationAttempts(int value) {
        this._rosterOperationAttempts = value;
    }

    public boolean isStub() {
        return this._isStub;
    }

    public boolean isIgnored() {
        return this._isIgnored;
    }

    public boolean isDeactivated() {
        return this._isDeactivated;
    }

    public void setIgnored(boolean ignored) {
        this._isIgnored = ignored;
    }

    public boolean isBot() {
        return _isBot;
    }

    public void setIsBot(boolean state) { _isBot = state;}

    public void setMessagePublicKey(byte[] publicKey) { _messagePublicKey = publicKey; }

    public byte[] getMessagePublicKey() { return _messagePublicKey; }

    public boolean isPublicKeyResolved() { return _publicKeyResolved; }

    public void setIsPublicKeyResolved(boolean resolved) { _publicKeyResolved = resolved; }

    public void setByline(String byline) {
        this._byline = byline;
    }

    public String getByline() {
        return this._byline;
    }

    public List<String> getTags() {
        return _tags;
    }

    public void setTags(List<String> list) {
        this._tags = list;
    }

    /**
     * Reads the local flag, the same one isInRosterLocally reads.
     */
    public boolean isInRoster() {
        return this._localInRoster;
    }

    /**
     * Reads the local block flag, not the remote one.
     */
    public boolean isBlocked() {
        return this._localIsBlocked;
    }

    public boolean isInRosterRemotely() {
        return this._remoteInRoster;
    }

    public void setInRosterRemotely(boolean value) {
        this._remoteInRoster = value;
    }

    public boolean isBlockedRemotely() {
        return this._remoteIsBlocked;
    }

    public void setIsBlockedRemotely(boolean value) {
        this._remoteIsBlocked = value;
    }

    public boolean isInRosterLocally() {
        return this._localInRoster;
    }

    public void setInRosterLocally(boolean value) {
        this._localInRoster = value;
    }

    public boolean isBlockedLocally() {
        return this._localIsBlocked;
    }

    public void setIsBlockedLocally(boolean value) {
        this._localIsBlocked = value;
    }

    public String photoUrl() {
        return this._photoUrl;
    }

    public void setPhotoUrl(String newUrl) {
        this._photoUrl = newUrl;
    }

    public String photoTimeStamp() {
        return this._photoTimeStamp;
    }

    public void setphotoTimeStamp(String newTimestamp) {
        this._photoTimeStamp = newTimestamp;
    }

    /**
     * Copies the remote and local roster and block flags plus the attempt counter. Profile fields
     * are left unchanged.
     */
    public void copyRosterInfo(KikContact other) {
        this._remoteInRoster = other._remoteInRoster;
        this._remoteIsBlocked = other._remoteIsBlocked;
        this._localInRoster = other._localInRoster;
        this._localIsBlocked = other._localIsBlocked;
        this._rosterOperationAttempts = other._rosterOperationAttempts;
    }

    public void copyInfo(KikContact other) {
        // Does nothing unless both contacts have the same node and domain. Tags, byline and the
        // deactivated flag are not copied.
        if (this._jid.equals(other._jid)) {
            this._displayName = other._displayName;
            this._userName = other._userName;
            this._isStub = other._isStub;
            this._photoTimeStamp = other._photoTimeStamp;
            this._photoUrl = other._photoUrl;
            this._isIgnored = other._isIgnored;
            this._isBot = other._isBot;
            this._messagePublicKey = other._messagePublicKey;
            this._publicKeyResolved = other._publicKeyResolved;
            this._appearInConvosList = other._appearInConvosList;
            copyRosterInfo(other);
        }
    }

    public boolean isUnFriendly() {
        // For example, a blocked contact is unfriendly. An unblocked bot that is not in the roster
        // is not. An unblocked non-bot that is not in the roster is.
        return isBlocked() || (!(isInRoster() || isBot()));
    }

    @Deprecated
    public void setAppearInConvosList(boolean value) {
        this._appearInConvosList = value;
    }

    @Deprecated
    public boolean getAppearInConvosList() {
        return this._appearInConvosList;
    }

    @Deprecated
    public boolean shouldAppearInConvosList() {
        // True when the flag is set, or whenever the contact is in the local roster, whatever the
        // flag says.
        return this._appearInConvosList || this.isInRoster();
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof KikContact)) {
            return false;
        }

        KikContact otherContact = (KikContact) other;
        // Contacts of different subclasses with the same node@domain compare equal. hashCode uses
        // the same identifier, so the two stay consistent.
        return this.getIdentifier().equals(otherContact.getIdentifier());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        return prime + this.getIdentifier().hashCode();
    }

    public boolean isGroup() {
        return false;
    }

    public abstract static class ContactMatcher {

        public abstract boolean matchesContact(KikContact contact);
    }
}
