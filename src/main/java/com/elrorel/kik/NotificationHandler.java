/*
 * Remembers, per id, the text of the last notification shown and the conversation it belonged to.
 * Both are stored as strings in the default DataCache store, each under a fixed prefix plus the
 * id. The conversation is flattened to "isMulti###id###size" and rebuilt into a group or
 * one-on-one conversation on read.
 */
package com.elrorel.kik;

import android.text.TextUtils;

public class NotificationHandler {
    private final String LAST_NOTIFICATION_ID_KEY = "rkik.LAST_NOTIFICATION_ID_KEY";
    private final String LAST_NOTIFICATION_CONVERSATION_KEY = "rkik.LAST_NOTIFICATION_CONVERSATION_KEY";

    public void onNotificationDismissed(String conversationId){
        DataCache.remove(VideoAppModule.context(), LAST_NOTIFICATION_ID_KEY + conversationId);
        DataCache.remove(VideoAppModule.context(), LAST_NOTIFICATION_CONVERSATION_KEY + conversationId);
    }

    /**
     * Stores nothing when the text is empty or the conversation is null, so earlier entries for
     * the same id stay.
     */
    public void onNotificationShown(String notificationId, String notificationText, Conversation conversation){
        if(!TextUtils.isEmpty(notificationText) && conversation != null){
            DataCache.putString(VideoAppModule.context(), LAST_NOTIFICATION_ID_KEY + notificationId, notificationText);
            DataCache.putString(VideoAppModule.context(), LAST_NOTIFICATION_CONVERSATION_KEY + notificationId, encodeConversation(conversation));
        }
    }

    /**
     * Returns the notification text saved by onNotificationShown under this id, or null if none
     * was saved.
     */
    public String getLastNotificationIdShown(String conversationId){
        return DataCache.getString(VideoAppModule.context(), LAST_NOTIFICATION_ID_KEY + conversationId);
    }

    public Conversation getLastConversationShown(String conversationId){
        return decodeConversation(DataCache.getString(VideoAppModule.context(), LAST_NOTIFICATION_CONVERSATION_KEY + conversationId, null));
    }

    private final String DELIMITER = "###";

    /**
     * For example, a group with id "abc" and size 4 becomes "true###abc###4".
     */
    private String encodeConversation(Conversation conversation){
        StringBuilder encodedData = new StringBuilder();

        encodedData.append(conversation.isMulti());
        encodedData.append(DELIMITER);
        encodedData.append(conversation.id);
        encodedData.append(DELIMITER);
        encodedData.append(conversation.size);

        return encodedData.toString();
    }

    private Conversation decodeConversation(String encodedData){
        if(TextUtils.isEmpty(encodedData)){
            return null;
        }
        // split takes the delimiter as a regular expression; "###" has no special characters, so
        // it splits literally.
        String[] arr = encodedData.split(DELIMITER);
        if(arr == null || arr.length < 3){
            return null;
        }

        try {
            // Anything other than "true", ignoring case, parses as false and gives a one-on-one
            // conversation, for which the stored size is ignored.
            boolean isGroup = Boolean.parseBoolean(arr[0]);
            if(isGroup){
                return new GroupConversation(arr[1], Integer.parseInt(arr[2]));
            } else {
                return new OneOnOneConversation(arr[1]);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }
}
