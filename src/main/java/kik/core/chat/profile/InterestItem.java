/*
 * Immutable pair of an id and a display string; two items are equal only when both match.
 */
package kik.core.chat.profile;

import javax.annotation.Nonnull;

public class InterestItem {
    private final String id;
    private final String interestString;

    /**
     * Both arguments must be non-null, because equals and hashCode call methods on them.
     */
    public InterestItem(@Nonnull String id, @Nonnull String interestString) {
        this.id = id;
        this.interestString = interestString;
    }

    public String getId() {
        return id;
    }

    public String getInterestString() {
        return interestString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InterestItem that = (InterestItem) o;

        // Two items with the same id but different text are not equal, and this affects the
        // matching done by Interests.interestsInCommon.
        return id.equals(that.id) && interestString.equals(that.interestString);

    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + interestString.hashCode();
        return result;
    }
}
