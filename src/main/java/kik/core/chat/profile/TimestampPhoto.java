/*
 * Immutable value holding a photo URL and a millisecond timestamp, with equality and hashing over
 * both fields; photoUrl may be null.
 */
package kik.core.chat.profile;

public final class TimestampPhoto {
    public final String photoUrl;
    public final long timestampMillis;

    public TimestampPhoto(String photoUrl, long timestampMillis) {
        this.photoUrl = photoUrl;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimestampPhoto that = (TimestampPhoto) o;

        // A null photoUrl equals only another null photoUrl.
        if (photoUrl != null ? !photoUrl.equals(that.photoUrl) : that.photoUrl != null) return false;
        return timestampMillis == that.timestampMillis;

    }

    @Override
    public int hashCode() {
        int result = photoUrl != null ? photoUrl.hashCode() : 0;
        // Folds the high 32 bits of the timestamp into the low ones before narrowing to int.
        // Example: with a null URL and timestampMillis = 2^32, the XOR gives 2^32 + 1, which
        // narrows to 1, so the hash is 1.
        result = 31 * result + (int) (timestampMillis ^ (timestampMillis >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "TimestampPhoto{" +
                "photoUrl=" + photoUrl + '\'' +
                "timestamp=" + timestampMillis + '\'' +
                '}';
    }
}
