package kik.core.manager;

import android.text.Spannable;

import java.util.List;

import kik.core.datatypes.Message;

/**
 * Per-conversation store of an unsent text draft and pending content messages.
 */
public interface IConversationDraftManager {
    /**
     * Store a contentMessage for a conversation
     */
    void saveContentMessageForConversation(String conversationId, Message contentMessage);

    /**
     * Store a list of content messages for a conversation
     */
    void saveContentMessagesListForConversation(String conversationId, List<Message> contentMessageList);

    /**
     * Store a draft for a conversation.
     */
    void saveDraftForConversation(String conversationId, Spannable draftMessage);


    /**
     * Clear a conversation's pending content messages, keeping its text draft.
     */
    void deleteContentMessage(String conversationId);

    /**
     * Remove the draft message.
     */
    void deleteDraftForConversation(String conversationId);

    /**
     * Get a draft that was saved for this conversation.
     */
    Spannable getDraftForConversation(String conversationId);

    /**
     * Get a list of messages pending for sending to the conversation
     */
    List<Message> getPendingContentForConversation(String conversationId);
}
