package kik.core.util;

import com.dyuproject.protostuff.LinkedBuffer;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.ProtobufIOUtil;

import java.io.IOException;

/**
 * Converts protostuff messages to and from their protobuf wire bytes.
 */
public class ProtoUtils {

    /**
     * The message of this class read from the bytes; null when the bytes are null, the class cannot
     * be made, or the bytes are not a valid message.
     */
    public static <T extends Message> T getMessageFromBytes(byte[] bytes, Class<T> messageClass) {
        if (bytes == null || messageClass == null) {
            return null;
        }
        try {
            T message = messageClass.newInstance();
            ProtobufIOUtil.mergeFrom(bytes, message, message.cachedSchema());
            return message;
        }
        catch (InstantiationException | IllegalAccessException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The message's wire bytes; null for a null message.
     */
    public static <T extends Message> byte[] getBytesForMessage(T message) {
        if (message == null) {
            return null;
        }
        return ProtobufIOUtil.toByteArray(message, message.cachedSchema(), LinkedBuffer.allocate(LinkedBuffer.DEFAULT_BUFFER_SIZE));
    }
}
