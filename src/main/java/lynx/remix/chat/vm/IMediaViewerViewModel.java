/*
 * Exposes a video playback time plus content and conversation ids for a media viewer, outside the
 * IViewModel lifecycle.
 */
package lynx.remix.chat.vm;

public interface IMediaViewerViewModel {
    int getCurrentVideoTime();

    String getContentId();

    String getConversationId();
}
