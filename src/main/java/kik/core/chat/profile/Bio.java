/*
 * Immutable value holding one bio string, possibly null; its equality, hash and text form all come
 * from that string alone.
 */
package kik.core.chat.profile;

public final class Bio {
    public final String bioText;

    public Bio(String bioText) {
        this.bioText = bioText;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Bio bio = (Bio) o;

        return bioText != null ? bioText.equals(bio.bioText) : bio.bioText == null;
    }

    @Override
    public int hashCode() {
        // Null text hashes to 0, consistent with equals treating two null texts as equal.
        return bioText != null ? bioText.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Bio{"
                + "bioText='" + bioText + '\''
                + '}';
    }
}
