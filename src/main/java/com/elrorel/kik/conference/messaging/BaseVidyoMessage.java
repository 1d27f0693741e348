/*
 * Base type for conference JSON messages, holding the messageType tag that decides which subclass
 * a message becomes. getMessageType reads the tag from a raw JsonObject and maps it to a
 * MessageType constant by comparing it with each constant's SerializedName value. Each constant
 * names the subclass to build, and VidyoMessageDeserializer uses that class to finish parsing.
 */
package com.elrorel.kik.conference.messaging;

import android.annotation.SuppressLint;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;
import com.elrorel.kik.logs.Logging;

import org.slf4j.Logger;

public class BaseVidyoMessage {

    //keys and static values
    private static final String KEY_MESSAGE_TYPE = "messageType";
    // logger
    @SuppressLint("StaticFieldLeak")
    protected static final Logger LOGGER = Logging
            .getLogger(BaseVidyoMessage.class.getSimpleName());
    //fields
    @SerializedName(KEY_MESSAGE_TYPE)
    protected MessageType mMessageType;

    public static MessageType getMessageType(JsonObject obj) {
        if (obj != null) {
            try {
                if (obj.has(BaseVidyoMessage.KEY_MESSAGE_TYPE)) {
                    JsonElement jsonObj = obj.get(BaseVidyoMessage.KEY_MESSAGE_TYPE);
                    if (jsonObj != null) {
                        String strMsg = jsonObj.getAsString();
                        for (MessageType type : MessageType.values()) {
                            // Looks up the enum constant as a public field through reflection to
                            // read its SerializedName, so the wire string such as
                            // "backgroundStatus" is matched, not the Java name BACKGROUND_STATUS.
                            SerializedName annotation = type.getClass()
                                    .getField(type.name())
                                    .getAnnotation(SerializedName.class);
                            if (annotation != null && annotation.value().equals(strMsg)) {
                                return type;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A tag that cannot be read as a string, or a reflection failure, is logged here
                // and the method returns null, the same result as a missing or unknown tag.
                e.printStackTrace();
                LOGGER.error("could not get message type for mesage:  " + obj, e);
            }
        }


        return null;
    }

    public MessageType messageType() {
        return mMessageType;
    }

    public enum MessageType {

        @SerializedName("backgroundStatus")
        BACKGROUND_STATUS(BackgroundStatusMessage.class),

        @SerializedName("phonecallStatus")
        PHONE_STATE(PhoneStateMessage.class);

        /**
         * Subclass that VidyoMessageDeserializer hands to Gson for this type; a new message type
         * needs both a SerializedName on its constant and a class passed here.
         */
        Class<? extends BaseVidyoMessage> mClass;

        final Class<? extends BaseVidyoMessage> messageClass() {
            return mClass;
        }

        MessageType(Class<? extends BaseVidyoMessage> className) {
            mClass = className;
        }

    }
}
