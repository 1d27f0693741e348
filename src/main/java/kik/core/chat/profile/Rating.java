/*
 * Immutable value pairing an average rating with the number of ratings behind it, compared and
 * hashed field by field.
 */
package kik.core.chat.profile;

public class Rating {
    public final float averageRating;
    public final long totalRatingsCount;

    public Rating(float averageRating, long totalRatingsCount) {
        this.averageRating = averageRating;
        this.totalRatingsCount = totalRatingsCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Rating rating = (Rating) o;

        if (averageRating != rating.averageRating) return false;
        return totalRatingsCount == rating.totalRatingsCount;

    }

    /**
     * Example: for Rating(0f, 0) both boxed hashes are 0, so the result is 31 * (31 * 23) = 31 *
     * 713 = 22103.
     */
    @Override
    public int hashCode() {
        int result = 23;
        result = 31 * result + ((Float)averageRating).hashCode();
        result = 31 * result + ((Long)totalRatingsCount).hashCode();
        return result;
    }

    /**
     * Example output for Rating(4.5f, 10): Rating{averageRating='4.5'totalRatingsCount='10'}.
     */
    @Override
    public String toString() {
        return "Rating{" +
                "averageRating='" + averageRating + '\'' +
                "totalRatingsCount='" + totalRatingsCount + '\'' +
                '}';
    }
}
