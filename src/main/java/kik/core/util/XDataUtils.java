package kik.core.util;

import com.dyuproject.protostuff.ByteString;
import com.dyuproject.protostuff.Message;
import com.fenterex.xdata.model.crypto.XPrivateEnvelope;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

import kik.core.net.EncryptionException;

/**
 * General XData proto utils. 
 */
public class XDataUtils {

	/**
	 * Generates a the decoded proto Java object based on the bytes and the Java class object of the proto.
	 * It &lt;T extends Message&gt; is included to ensure that type of proto is derived from proto base message,
	 * which subsequently allows it to be converted to and from bytes.
	 * 
	 * @param bytes a byte array of an encoded protocol buffer
	 * @param messageClass a Java class of the protocol buffer class
	 * @return a Java object representation of the protocol buffer class
	 */
	public static <T extends Message> T getMessageFromBytes(byte[] bytes, Class<T> messageClass) {
        return ProtoUtils.getMessageFromBytes(bytes, messageClass);
	}
	
    /**
     * Generates a byte representation from a proto Java object.
     * @param message the protocol buffer
     * @return a byte array representation
     */
    public static <T extends Message> byte[] getBytesForMessage(T message) {
        return ProtoUtils.getBytesForMessage(message);
    }
    
    /**
     * Utility method to generate a keyId from a key.
     */
    public static byte[] getKeyId(byte[] key) {
        byte[] out = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            out = md.digest(key);
        } catch (NoSuchAlgorithmException nsae) {
          // Do nothing, return null
        }
        return out;
    }

    /**
     * Decrypt an XData data envelope object- Will also check the HMAC of the payload; an envelope without one is refused. 
     * @throws EncryptionException
     */
    public static byte[] decryptPrivateEnvelope(XPrivateEnvelope envelope, byte[] aesKey) {
        byte[] return_value = null;
        
        if (envelope != null && aesKey != null) {
            byte[] decryptedPayload = SecurityUtils.aesDecryptedData(envelope.getPayload().toByteArray(), aesKey, envelope.getInitializationVector().toByteArray());
            byte[] envelope_mac = null;
            if(envelope.getMac() != null)
            {
                envelope_mac = envelope.getMac().toByteArray();
            }

            if(envelope_mac != null)
            {
                byte[] calculated_mac = null;
                try {
                    calculated_mac = SecurityUtils.hmacSha1_40(decryptedPayload, aesKey);
                } catch (InvalidKeyException e) {
                    throw new EncryptionException(e);
                } catch (NoSuchAlgorithmException e) {
                    throw new EncryptionException(e);
                }
                
                if (calculated_mac != null && MessageDigest.isEqual(envelope_mac, calculated_mac))
                {
                    return_value = decryptedPayload;
                } else {
                    throw new EncryptionException("XData MAC mismatch");
                }
            }
            else {
            	throw new EncryptionException("XData MAC missing");
            }
        }
        return return_value;
    }
    
    /**
     * Creates an XData envelope from raw data. 
     */
    public static XPrivateEnvelope encryptDataEnvelope(byte[] decryptedData, byte[] aesKey, byte[] iv) {
    	XPrivateEnvelope output = null;
    	if (decryptedData != null) {
	        output = new XPrivateEnvelope();
	        
            // sign
	        byte[] xdataMac = null;
            try {
                xdataMac = SecurityUtils.hmacSha1_40(decryptedData, aesKey);
            } catch (InvalidKeyException e) {
                throw new EncryptionException(e);
            } catch (NoSuchAlgorithmException e) {
                throw new EncryptionException(e);
            }
            
	        output.setKeyId(ByteString.copyFrom(getKeyId(aesKey)));
	        output.setInitializationVector(ByteString.copyFrom(iv));
	        output.setMac(ByteString.copyFrom(xdataMac));
	        
	        byte[] encryptedData = SecurityUtils.aesEncryptedData(decryptedData, aesKey, iv);
	        if (encryptedData != null) {
	            output.setPayload(ByteString.copyFrom(encryptedData));
	        }
    	}
        return output;
    }
    
    
    public static <T> String debugPrintProto(Message<T> proto) {

        StringBuilder builder = new StringBuilder();
        debugPrintProto(proto, builder, 0);
        return builder.toString();
    }

    protected static <T> void debugPrintProto(Message<T> proto, StringBuilder builder, int tablevel) {

        Class<?> cls = proto.getClass();

        String indent = "";
        for (int i = 0; i < tablevel; i++) {
            indent = indent + " ";
        }

        String typeName = cls.getSimpleName();
        builder.append(indent); builder.append(typeName); builder.append(':'); builder.append('\n');

        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {

            final String fieldName = field.getName();
            final Class<?> fieldType = field.getType();

            int modifiers = field.getModifiers();
            if (!field.getDeclaringClass().equals(cls) || Modifier.isStatic(modifiers) || Modifier.isPrivate(modifiers))
                continue;

            field.setAccessible(true);
            Object value = null;

            try {
                value = field.get(proto);
            } catch (IllegalAccessException e) {
                // ignore
            }

            appendFieldValue(fieldName, value, builder, tablevel);
        }
    }

    private static void appendFieldValue(String fieldName, Object value, StringBuilder builder, int tablevel) {

        String fieldindent = "";
        for (int i = 0; i < tablevel; i++) {
            fieldindent = fieldindent + " ";
        }

        builder.append(fieldindent);
        builder.append(fieldName); builder.append(" = ");

        if (value == null) {
            builder.append("(null)"); builder.append('\n');

        } else if (value instanceof String) {
            String vstr = (String)value;
            builder.append('"'); builder.append(vstr); builder.append('"'); builder.append('\n');

        } else if (value instanceof Number) {
            builder.append(value); builder.append('\n');

        } else if (value instanceof ByteString) {
            ByteString b = (ByteString)value;
            String hex = StringUtils.byteArrayToHexString(b.toByteArray());
            builder.append('['); builder.append(b.size()); builder.append("] ");
            builder.append(hex); builder.append('\n');

        } else if (value instanceof Collection) {
            builder.append('\n');

            int i = 0;
            Collection<?> c = (Collection<?>)value;
            for (Object elem : c) {

            	String indexName = i + "";
                appendFieldValue(indexName, elem, builder, tablevel + 2);
                i++;
            }
        } else if (value instanceof Message) {
            builder.append('(');
            builder.append(value.getClass().getSimpleName());
            builder.append(')');
            builder.append('\n');
            debugPrintProto((Message)value, builder, tablevel + 2);
        } else {
            builder.append(value); builder.append('\n');
        }
    }
}
