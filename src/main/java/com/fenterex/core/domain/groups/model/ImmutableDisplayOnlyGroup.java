/*
 * Implements DisplayOnlyGroup as a value that is built only through the nested Builder, since the
 * constructor is private. The Builder starts from a BareJid, takes optional fields through chained
 * setters, and build() hands its current values to the constructor; two factories fill a Builder
 * from a group search result or from a KikDisplayOnlyGroup plus member sets. The photo URL is
 * normalised to end in /thumb.jpg, and the member count is either given explicitly or taken from
 * the member set's size.
 */
package com.fenterex.core.domain.groups.model;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.groups.GroupSearchService;
import com.fenterex.groups.GroupsCommon;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.Jid;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.xiphias.XiphiasUtils;

public class ImmutableDisplayOnlyGroup implements DisplayOnlyGroup {

    private final BareJid jid;
    private final String displayName;
    private final String hashtag;
    private final String photoUrl;
    private final int maxGroupSize;
    private final Set<DisplayOnlyUser> groupMembers;
    private final Set<DisplayOnlyUser> groupAdmins;
    private final Set<DisplayOnlyUser> groupSuperAdmins;
    private final String joinToken;
    private final String inviteCode;
    /**
     * Member count kept apart from groupMembers; a group built from search details has a count but
     * an empty member set.
     */
    private final int numMembers;

    private ImmutableDisplayOnlyGroup(BareJid jid,
                                      String displayName,
                                      String hashtag,
                                      String photoUrl,
                                      Set<DisplayOnlyUser> groupMembers,
                                      Set<DisplayOnlyUser> groupAdmins,
                                      Set<DisplayOnlyUser> groupSuperAdmins,
                                      String joinToken,
                                      String inviteCode,
                                      int numMembers,
                                      int maxGroupSize) {

        this.jid = jid;
        this.displayName = displayName;
        this.hashtag = hashtag;
        this.photoUrl = photoUrl;
        this.maxGroupSize = maxGroupSize;
        this.groupMembers = groupMembers;
        this.groupAdmins = groupAdmins;
        this.groupSuperAdmins = groupSuperAdmins;
        this.joinToken = joinToken;
        this.inviteCode = inviteCode;
        this.numMembers = numMembers;
    }


    /**
     * The three sets are copied. numMembers is kept from the original. Example: a group built by
     * from() with memberCount 30 and no members copies with numMembers 30.
     */
    public static DisplayOnlyGroup copyOf(ImmutableDisplayOnlyGroup toCopy) {
        return new ImmutableDisplayOnlyGroup(
                toCopy.getJid(),
                toCopy.getDisplayName(),
                toCopy.getHashtag(),
                toCopy.getPhotoUrl(),
                new HashSet<>(toCopy.getGroupMembers()),
                new HashSet<>(toCopy.getGroupAdmins()),
                new HashSet<>(toCopy.getGroupSuperAdmins()),
                toCopy.getJoinToken(),
                toCopy.getInviteCode(),
                toCopy.getNumMembers(),
                toCopy.getMaxGroupSize()
        );
    }

    @Override
    public BareJid getJid() {
        return jid;
    }

    @Override
    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getHashtag() {
        return hashtag;
    }

    @Override
    @Nullable
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public Set<DisplayOnlyUser> getGroupMembers() {
        // Returns the stored set itself, so a caller that changes it changes this group; copyOf is
        // the way to get separate sets.
        return groupMembers;
    }

    @Override
    public Set<DisplayOnlyUser> getGroupAdmins() {
        return groupAdmins;
    }

    @Override
    public Set<DisplayOnlyUser> getGroupSuperAdmins() {
        return groupSuperAdmins;
    }

    @Override
    public int getMaxGroupSize() {
        return maxGroupSize;
    }

    @Override
    public String getJoinToken() {
        return joinToken;
    }

    @Override
    public String getInviteCode() {
        return inviteCode;
    }

    @Override
    public int getNumMembers() {
        return numMembers;
    }

    public static class Builder {
        private final BareJid jid;
        private String displayName;
        private String hashtag;
        private String photoUrl;
        private String joinToken;
        private String inviteCode;
        private int memberCount;
        /**
         * The three sets start empty, so build() passes non-null sets even when no set setter is
         * called.
         */
        private Set<DisplayOnlyUser> groupMembers = new HashSet<>();
        private Set<DisplayOnlyUser> groupAdmins = new HashSet<>();
        private Set<DisplayOnlyUser> groupSuperAdmins = new HashSet<>();
        /**
         * Cap used when maxGroupSize is never called.
         */
        private int maxGroupSize = 50;

        private Builder(@Nonnull BareJid jid) {
            this.jid = jid;
        }

        public static Builder init(@Nonnull Jid jid) {
            // Each init overload turns its input into a BareJid before the Builder exists, and
            // that jid stays fixed for the Builder's life.
            return new Builder(BareJid.fromJid(jid));
        }

        public static Builder init(@Nonnull String jidText) {
            return new Builder(BareJid.fromString(jidText));
        }

        public static Builder init(@Nonnull BareJid jid) {
            return new Builder(jid);
        }

        public Builder displayName(String displayText) {
            this.displayName = displayText;
            return this;
        }

        public Builder hashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public Builder photoUrl(String url) {
            // Stores the URL already ending in /thumb.jpg, as appendThumbPath produces it.
            this.photoUrl = appendThumbPath(url);
            return this;
        }

        /**
         * Appends /thumb.jpg once: pics/abc becomes pics/abc/thumb.jpg, pics/abc/thumb.jpg stays
         * as it is, null stays null, and an empty string becomes /thumb.jpg.
         */
        private String appendThumbPath(String url) {
            if (url != null && !url.endsWith("/thumb.jpg")) {
                return url + "/thumb.jpg";
            }

            return url;
        }

        public Builder groupMembers(Set<DisplayOnlyUser> members) {
            // Copies the given set, so later changes to the caller's set do not reach the group; a
            // null set throws NullPointerException from the HashSet constructor.
            this.groupMembers = new HashSet<>(members);

            // Fills memberCount from the set size only when no positive count is set yet:
            // memberCount(30) then a three-member set keeps 30, a three-member set alone gives 3,
            // and a later memberCount call overwrites either.
            if (this.memberCount <= 0) {
                this.memberCount = members.size();
            }

            return this;
        }

        public Builder groupAdmins(Set<DisplayOnlyUser> admins) {
            this.groupAdmins = new HashSet<>(admins);

            return this;
        }

        public Builder groupSuperAdmins(Set<DisplayOnlyUser> superAdmins) {
            this.groupSuperAdmins = new HashSet<>(superAdmins);

            return this;
        }

        public Builder joinToken(String token) {
            this.joinToken = token;
            return this;
        }

        public Builder inviteCode(String code) {
            this.inviteCode = code;
            return this;
        }

        public Builder memberCount(int count) {
            this.memberCount = count;
            return this;
        }

        public Builder maxGroupSize(int size) {
            this.maxGroupSize = size;
            return this;
        }

        public static Builder from(GroupSearchService.LimitedGroupDetails limitedGroupDetails) {
            // The join token's bytes are decoded with the platform default charset.
            String joinToken = new String(limitedGroupDetails.getGroupJoinToken().getToken().toByteArray());
            GroupsCommon.GroupDisplayData displayData = limitedGroupDetails.getDisplayData();
            // Search details carry a member count but no member or admin sets, so those sets stay
            // empty and numMembers comes from memberCount.
            return Builder.init(XiphiasUtils.bareJidFromXiGroupJid(limitedGroupDetails.getJid()))
                    .displayName(displayData.getGroupName().getDisplayName())
                    .hashtag(displayData.getGroupCode().getHashtag())
                    .photoUrl(displayData.getDisplayPicBaseUrl())
                    .memberCount(limitedGroupDetails.getMemberCount())
                    .joinToken(joinToken)
                    .maxGroupSize(limitedGroupDetails.getMaxGroupSize());
        }

        /**
         * memberCount is never called here, so numMembers becomes the size of groupMembers; an
         * empty set leaves it at 0.
         */
        public static Builder init(KikDisplayOnlyGroup group, Set<DisplayOnlyUser> groupMembers, Set<DisplayOnlyUser> groupAdmins, Set<DisplayOnlyUser> groupSuperAdmins) {
            return Builder.init(group.getJid())
                    .displayName(group.getName())
                    .hashtag(group.getHashtag())
                    .photoUrl(group.getProfPicUrl())
                    .groupMembers(groupMembers)
                    .groupAdmins(groupAdmins)
                    .groupSuperAdmins(groupSuperAdmins)
                    .joinToken(group.getPublicGroupJoinToken())
                    .inviteCode(group.getInviteCode())
                    .maxGroupSize(group.getMaxGroupSize());
        }

        /**
         * Passes the Builder's own set instances to the group without copying them again.
         */
        public DisplayOnlyGroup build() {

            return new ImmutableDisplayOnlyGroup(
                    jid,
                    displayName,
                    hashtag,
                    photoUrl,
                    groupMembers,
                    groupAdmins,
                    groupSuperAdmins,
                    joinToken,
                    inviteCode,
                    memberCount,
                    maxGroupSize
            );
        }
    }
}
