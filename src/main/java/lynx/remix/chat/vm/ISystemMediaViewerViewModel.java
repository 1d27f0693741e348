/*
 * Supplies a single URI string for media opened in a system viewer.
 */
package lynx.remix.chat.vm;

public interface ISystemMediaViewerViewModel {
    String getUri();
}
