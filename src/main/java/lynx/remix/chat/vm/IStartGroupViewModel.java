/*
 * Describes a group to start: whether it is public and its hashtag string.
 */
package lynx.remix.chat.vm;

public interface IStartGroupViewModel {
    boolean isPublic();

    String hashtag();
}
