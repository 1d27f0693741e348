package com.elrorel.kik.conference.messaging;

import android.annotation.SuppressLint;

import com.google.gson.JsonObject;
import com.google.gson.a.c;
import com.google.gson.k;
import com.elrorel.kik.logs.Logging;

import org.slf4j.b;

public class BaseVidyoMessage {

    //keys and static values
    private static final String KEY_MESSAGE_TYPE = "messageType";
    // logger
    @SuppressLint("StaticFieldLeak")
    protected static final b LOGGER = Logging
            .getLogger(BaseVidyoMessage.class.getSimpleName());
    //fields
    @c(a = KEY_MESSAGE_TYPE)
    protected MessageType mMessageType;

    /**
     * Matches the messageType value against each constant's annotation value, not its enum name.
     * Returns null for a null object, a missing key, an unmatched value or any failure during the
     * lookup.
     */
    public static MessageType getMessageType(JsonObject obj) {
        if (obj != null) {
            try {
                if (obj.a(BaseVidyoMessage.KEY_MESSAGE_TYPE)) {
                    k jsonObj = obj.b(BaseVidyoMessage.KEY_MESSAGE_TYPE);
                    if (jsonObj != null) {
                        String strMsg = jsonObj.b();
                        for (MessageType type : MessageType.values()) {
                            // Looks the constant up as a public field by its name to reach the
                            // annotation placed on that constant.
                            c annotation = type.getClass()
                                    .getField(type.name())
                                    .getAnnotation(c.class);
                            if (annotation != null && annotation.a().equals(strMsg)) {
                                return type;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failures are logged and the method falls through to null, so callers never see
                // an exception from here.
                LOGGER.error("could not get message type for mesage:  " + obj, e);
            }
        }


        return null;
    }

    public MessageType messageType() {
        return mMessageType;
    }

    /**
     * Each type names the class built for it, so a new message type needs both an annotation value
     * and a class here.
     */
    public enum MessageType {

        @c(a = "backgroundStatus")
        BACKGROUND_STATUS(BackgroundStatusMessage.class),

        @c(a = "phonecallStatus")
        PHONE_STATE(PhoneStateMessage.class);

        Class<? extends BaseVidyoMessage> mClass;

        final Class<? extends BaseVidyoMessage> messageClass() {
            return mClass;
        }

        MessageType(Class<? extends BaseVidyoMessage> className) {
            mClass = className;
        }

    }
}
