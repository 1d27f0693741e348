/*
 * Minimal contract that exposes a link as a URI string.
 */
package lynx.remix.chat.vm;

public interface ILinkViewModel {
    String getUri();
}
