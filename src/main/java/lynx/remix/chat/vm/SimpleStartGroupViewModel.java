/*
 * An immutable holder for start-group settings: whether the group is public, plus an optional
 * hashtag that the one-argument constructor leaves null.
 */
package lynx.remix.chat.vm;

public class SimpleStartGroupViewModel implements IStartGroupViewModel {
    private final boolean isPublic;
    private final String hashtag;

    public SimpleStartGroupViewModel(boolean isPublic) {
        this(isPublic, null);
    }

    public SimpleStartGroupViewModel(boolean isPublic, String hashtag) {
        this.isPublic = isPublic;
        this.hashtag = hashtag;
    }

    @Override
    public boolean isPublic() {
        return isPublic;
    }

    @Override
    public String hashtag() {
        return hashtag;
    }
}
