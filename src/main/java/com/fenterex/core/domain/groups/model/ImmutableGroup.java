/*
 * Implements Group as a snapshot whose set getters never return null and hand out fresh copies.
 * Instances come from the constructors, from copyOf, which snapshots any Group, or from
 * getGroupFromKikGroup, which converts a KikGroup's string JIDs into BareJids. Per-member DM
 * settings live in a map keyed by JID text, and lookups for unknown JIDs report false. isPublic is
 * derived from the hashtag rather than stored.
 */
package com.fenterex.core.domain.groups.model;

import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kik.core.datatypes.KikGroup;
import kik.core.datatypes.MemberPermissions;
import kik.core.util.StringUtils;

public class ImmutableGroup implements Group {

    private final BareJid jid;
    private final String displayName;
    private final String hashtag;
    private final String photoUrl;
    private final long photoTimestamp;
    private Set<BareJid> members;
    private Set<BareJid> bannedList;
    private Set<BareJid> admins;
    private Set<BareJid> superAdmins;
    private final boolean inRoster;
    private final MemberPermissions currentUserPermissions;
    private final int groupSize;
    private final boolean currentUserRemoved;
    private final boolean currentDmDisabled;
    private Map<String, Boolean> dmDisabledByJid;

    public ImmutableGroup(BareJid jid,
                          String displayName,
                          String hashtag,
                          String photoUrl,
                          long photoTimestamp,
                          Set<BareJid> members,
                          Set<BareJid> bannedList,
                          Set<BareJid> admins,
                          Set<BareJid> superAdmins,
                          boolean inRoster,
                          MemberPermissions currentUserPermissions,
                          boolean currentUserRemoved,
                          int groupSize,
                          Map<String, Boolean> dmDisabledByJid) {
        // Delegates with currentUserDmDisabled set to false.
        this(jid, displayName, hashtag, photoUrl, photoTimestamp, members, bannedList, admins, superAdmins, inRoster,
                currentUserPermissions, currentUserRemoved, groupSize, false, dmDisabledByJid);
    }

    public ImmutableGroup(BareJid jid,
                          String displayName,
                          String hashtag,
                          String photoUrl,
                          long photoTimestamp,
                          Set<BareJid> members,
                          Set<BareJid> bannedList,
                          Set<BareJid> admins,
                          Set<BareJid> superAdmins,
                          boolean inRoster,
                          MemberPermissions currentUserPermissions,
                          boolean currentUserRemoved,
                          int groupSize,
                          boolean currentUserDmDisabled,
                          Map<String, Boolean> dmDisabledByJid) {

        this.jid = jid;
        this.displayName = displayName;
        this.hashtag = hashtag;
        this.photoUrl = photoUrl;
        this.photoTimestamp = photoTimestamp;
        // Null sets become empty ones, so the copying getters always have a set to copy.
        this.members = members == null ? new HashSet<>() : members;
        this.bannedList = bannedList == null ? new HashSet<>() : bannedList;
        this.admins = admins == null ? new HashSet<>() : admins;
        this.superAdmins = superAdmins == null ? new HashSet<>() : superAdmins;
        this.inRoster = inRoster;
        this.currentUserPermissions = currentUserPermissions;
        this.groupSize = groupSize;
        this.currentUserRemoved = currentUserRemoved;
        this.currentDmDisabled = currentUserDmDisabled;
        // The map is stored as given, not copied.
        this.dmDisabledByJid = dmDisabledByJid;
    }

    /**
     * Returns null for null. The DM map is rebuilt from isDmDisabled for current members only:
     * with members a and b and only a disabled it becomes {a=true, b=false}; entries for JIDs
     * outside the member list are dropped, and they read as false afterwards anyway.
     */
    public static Group copyOf(Group toCopy) {
        if(toCopy == null) {
            return null;
        }

        Map<String, Boolean> dmDisabledByJid = new HashMap<>();
        for(BareJid bareJid : toCopy.getMembersList()){
            String jidText = bareJid.toString();
            dmDisabledByJid.put(jidText, toCopy.isDmDisabled(jidText));
        }

        return new ImmutableGroup(
                toCopy.getJid(),
                toCopy.getDisplayName(),
                toCopy.getHashtag(),
                toCopy.getPhotoUrl(),
                toCopy.getPhotoTimestamp(),
                new HashSet<BareJid>(toCopy.getMembersList()),
                new HashSet<BareJid>(toCopy.getBannedList()),
                new HashSet<BareJid>(toCopy.getAdmins()),
                new HashSet<BareJid>(toCopy.getSuperAdmins()),
                toCopy.isInRoster(),
                toCopy.getCurrentUserPermissions(),
                toCopy.isCurrentUserRemoved(),
                toCopy.getGroupSize(),
                toCopy.isCurrentDmDisabled(),
                dmDisabledByJid
        );
    }

    @Override
    public BareJid getJid() {
        return jid;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getHashtag() {
        return hashtag;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public long getPhotoTimestamp() {
        return photoTimestamp;
    }

    @Override
    public boolean isInRoster() {
        return inRoster;
    }

    @Override
    public boolean isPublic() {
        // A group counts as public when StringUtils.isNullOrEmpty rejects its hashtag; there is no
        // separate flag.
        return !StringUtils.isNullOrEmpty(hashtag);
    }

    @Override
    public Set<BareJid> getMembersList() {
        // Returns a new set on each call, so callers can change it without touching this group.
        return new HashSet<BareJid>(members);
    }

    @Override
    public Set<BareJid> getBannedList() {
        return new HashSet<BareJid>(bannedList);
    }

    @Override
    public Set<BareJid> getAdmins() {
        return new HashSet<BareJid>(admins);
    }

    @Override
    public Set<BareJid> getSuperAdmins() {
        return new HashSet<BareJid>(superAdmins);
    }

    @Override
    public MemberPermissions getCurrentUserPermissions() {
        return currentUserPermissions;
    }

    @Override
    public int getGroupSize() {
        return groupSize;
    }

    @Override
    public boolean isCurrentUserRemoved() {
        return currentUserRemoved;
    }

    @Override
    public boolean isDmDisabled(String jid) {
        Boolean isDisabled = dmDisabledByJid.get(jid);
        // An unknown JID reads as false rather than null.
        return isDisabled == null ? false : isDisabled;
    }

    @Override
    public boolean isCurrentDmDisabled() {
        return currentDmDisabled;
    }

    public static Group getGroupFromKikGroup(KikGroup kikGroup) {
        if (kikGroup == null) {
            return null;
        }

        Set<BareJid> members = new HashSet<>();
        Map<String, Boolean> dmDisabledByJid = new HashMap<>();
        // DM flags are keyed by the raw member string from kikGroup, while members holds the
        // parsed BareJid.
        for (String jid : kikGroup.getMembers()) {
            members.add(BareJid.fromString(jid));
            dmDisabledByJid.put(jid, kikGroup.isDmDisabled(jid));
        }
        Set<BareJid> bannedList = new HashSet<>();
        for (String jid : kikGroup.getBannedJids()) {
            bannedList.add(BareJid.fromString(jid));
        }

        Set<BareJid> admins = new HashSet<>();
        for (String jid : kikGroup.getRegularAdmins()) {
            admins.add(BareJid.fromString(jid));
        }

        Set<BareJid> superAdmins = new HashSet<>();
        for (String jid : kikGroup.getSuperAdmins()) {
            superAdmins.add(BareJid.fromString(jid));
        }

        // Falls back to 0 when the timestamp text is not a number; Long.parseLong also throws
        // NumberFormatException for null, so a missing timestamp gives 0 too.
        long photoTimestamp = 0;
        try {
            photoTimestamp = Long.parseLong(kikGroup.photoTimeStamp());
        } catch (NumberFormatException e) {
        }
        // The group JID is rebuilt from the identifier part of kikGroup's Jid.
        return new ImmutableGroup(BareJid.fromString(kikGroup.getJid().getIdentifier()),
                                  kikGroup.getDisplayName(),
                                  kikGroup.getHashtag(),
                                  kikGroup.photoUrl(),
                                  photoTimestamp,
                                  members,
                                  bannedList,
                                  admins,
                                  superAdmins,
                                  kikGroup.isInRoster(),
                                  kikGroup.getCurrentUserPermissions(),
                                  kikGroup.isCurrentUserRemoved(),
                                  kikGroup.getMaxGroupSize(),
                                  kikGroup.getCurrentUserDmDisabled(),
                dmDisabledByJid);
    }
}
