package lynx.remix.chat;

import javax.inject.Inject;

/**
 * The chat service that the video chat view is given by the graph. The view calls none of its
 * members, so it has none yet.
 */
public class ChatService {

    @Inject
    public ChatService() {
    }
}
