package lynx.remix.apps;

import android.os.Bundle;
import android.os.Parcelable;

import kik.core.datatypes.Message;

/**
 * A message's identity and text in a form that travels in a screen's arguments.
 */
public final class MessageParcelableUtils {
    public static final String KEY_ID = "message.id";
    public static final String KEY_CORRESPONDENT = "message.correspondent";
    public static final String KEY_BIN = "message.bin";
    public static final String KEY_TEXT = "message.text";
    public static final String KEY_TIMESTAMP = "message.timestamp";
    public static final String KEY_OUTGOING = "message.outgoing";

    private MessageParcelableUtils() {
    }

    /**
     * The message's id, correspondent, conversation, text, time and direction; null for null.
     */
    public static Parcelable messageToKikMessageParcelable(Message message) {
        if (message == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, message.getUID());
        bundle.putString(KEY_CORRESPONDENT, message.getCorrespondentId());
        bundle.putString(KEY_BIN, message.getBinId());
        bundle.putString(KEY_TEXT, message.getString());
        bundle.putLong(KEY_TIMESTAMP, message.getTimestamp());
        bundle.putBoolean(KEY_OUTGOING, message.isOutgoing());
        return bundle;
    }
}
