/*
 * An immutable hashtag value that converts to and from a PublicGroupsSearchRow; equality and
 * hashing use only the hashtag text.
 */
package com.fenterex.valkyrie.core.publicgroups;

import com.fenterex.valkyrie.core.database.RowConvertible;
import com.fenterex.valkyrie.core.database.models.PublicGroupsSearchRow;

import javax.annotation.Nonnull;

public final class SuggestedHashtag implements RowConvertible<PublicGroupsSearchRow> {
    @Nonnull
    private final String hashtag;

    /**
     * Reads a stored row back into a value, dropping the row's id.
     */
    SuggestedHashtag(PublicGroupsSearchRow row) {
        this(row.getHashtag());
    }

    public SuggestedHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    @Nonnull
    public String getRawHashtag() {
        return hashtag;
    }

    @Nonnull
    @Override
    public PublicGroupsSearchRow toRow() {
        // Only the hashtag is copied, and the row id stays unset.
        return new PublicGroupsSearchRow()
                .setHashtag(hashtag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SuggestedHashtag that = (SuggestedHashtag) o;
        // A null hashtag passed to the public constructor would throw NullPointerException here.
        return hashtag.equals(that.hashtag);
    }

    @Override
    public int hashCode() {
        return hashtag.hashCode();
    }
}
