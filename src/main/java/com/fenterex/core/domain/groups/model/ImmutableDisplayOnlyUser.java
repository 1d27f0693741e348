/*
 * A display-only group member held as a plain value whose equals and hashCode use all three
 * fields.
 */
package com.fenterex.core.domain.groups.model;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A group member as a value: two users with the same display name, photo url and group jid are
 * equal, so a set holds each member once.
 */
public class ImmutableDisplayOnlyUser implements DisplayOnlyUser {

    private final String displayName;
    @Nullable
    private final String photoUrl;
    private final String groupJid;

    public ImmutableDisplayOnlyUser(String displayName, @Nullable String photoUrl, String groupJid) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.groupJid = groupJid;
    }

    @Override
    public String getGroupJid() {
        return groupJid;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than getClass, so a subclass instance can equal one of this
        // class.
        if (!(o instanceof ImmutableDisplayOnlyUser)) {
            return false;
        }
        ImmutableDisplayOnlyUser other = (ImmutableDisplayOnlyUser) o;
        // Objects.equals matches two nulls, so a missing photo url on both sides still matches;
        // because the jid takes part, the same name and photo in two groups make two members.
        return Objects.equals(displayName, other.displayName)
                && Objects.equals(photoUrl, other.photoUrl)
                && Objects.equals(groupJid, other.groupJid);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal users fall in the same
        // bucket of a set or map.
        return Objects.hash(displayName, photoUrl, groupJid);
    }
}
