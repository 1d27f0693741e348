/*
 * Gson deserializer that turns a JSON message into the matching BaseVidyoMessage subclass. It
 * reads the messageType tag through BaseVidyoMessage.getMessageType, then lets Gson's context
 * parse the same JSON as the class that type names.
 */
package com.elrorel.kik.conference.messaging;

import android.annotation.SuppressLint;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.elrorel.kik.logs.Logging;

import java.lang.reflect.Type;

import org.slf4j.Logger;

public class VidyoMessageDeserializer
        implements JsonDeserializer<BaseVidyoMessage> {

    @SuppressLint("StaticFieldLeak")
    private static Logger LOGGER = Logging.getLogger(VidyoMessageDeserializer.class);

    @Override
    public BaseVidyoMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Input that is not a JSON object, or has a missing or unknown tag, yields null rather
        // than an exception; only the unknown-tag case is logged.
        BaseVidyoMessage result = null;
        if (json != null && json instanceof JsonObject) {
            BaseVidyoMessage.MessageType type = BaseVidyoMessage.getMessageType((JsonObject) json);
            if (type != null) {
                // The cast holds because every MessageType constant is built with a subclass of
                // BaseVidyoMessage.
                result = (BaseVidyoMessage) context.deserialize(json, type.messageClass());
            } else {
                LOGGER.warn("could not parse message, message type parsed as null");
            }
        }
        return result;
    }
}
