/*
 * Carries four opaque byte fields and serializes them with protostuff through one static schema,
 * which getSchema, cachedSchema and the Java serialization hooks all share. The class only stores
 * and transports the bytes; nothing shown here encrypts, decrypts or checks them. Fields are
 * written in number order 1 to 4, and each is skipped when null. Reading merges whatever fields
 * appear into an existing instance. Setters return this, so an envelope can be built in one
 * chained expression.
 */
package com.fenterex.xdata.model.crypto;

import com.dyuproject.protostuff.ByteString;
import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class XPrivateEnvelope implements Message<XPrivateEnvelope>, Externalizable
{
    
    public static Schema<XPrivateEnvelope> getSchema()
    {
        return schema;
    }
    
    public static XPrivateEnvelope getDefaultInstance()
    {
        return defaultInstance;
    }
    
    static final XPrivateEnvelope defaultInstance = new XPrivateEnvelope();
    /**
     * All instances share this schema. Its only state is the name-to-number map, which is built
     * once when the schema is created.
     */
    static final Schema<XPrivateEnvelope> schema = new Schema<XPrivateEnvelope>()
    {
        // schema methods
        
        public XPrivateEnvelope newMessage()
        {
            return new XPrivateEnvelope();
        }
        
        public Class<XPrivateEnvelope> typeClass()
        {
            return XPrivateEnvelope.class;
        }
        
        public String messageName()
        {
            return XPrivateEnvelope.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return XPrivateEnvelope.class.getName();
        }
        
        public boolean isInitialized(XPrivateEnvelope message)
        {
            return true;
        }
        
        public void mergeFrom(Input input, XPrivateEnvelope message) throws IOException
        {
            // Reads tag after tag until 0 marks the end. Fields absent from the input keep
            // whatever value the target message already held, so merging into a reused envelope
            // can mix old and new bytes.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case 1:
                        message.keyId = input.readBytes();
                        break;
                    case 2:
                        message.initializationVector = input.readBytes();
                        break;
                    case 3:
                        message.payload = input.readBytes();
                        break;
                    case 4:
                        message.mac = input.readBytes();
                        break;
                    
                    default:
                        // Unknown field numbers are passed to the input to handle instead of
                        // failing the read.
                        input.handleUnknownField(number, this);
                }
            }
        }
        
        
        public void writeTo(Output output, XPrivateEnvelope message) throws IOException
        {
            // Each field is written only when it is non-null. An empty ByteString is still
            // written, so after a round trip an empty field and a missing field stay distinct.
            if(message.keyId != null)
                output.writeBytes(1, message.keyId, false);
            
            if(message.initializationVector != null)
                output.writeBytes(2, message.initializationVector, false);
            
            if(message.payload != null)
                output.writeBytes(3, message.payload, false);
            
            if(message.mac != null)
                output.writeBytes(4, message.mac, false);
        }
        
        public String getFieldName(int number)
        {
            switch (number)
            {
                case 1: return "keyId";
                case 2: return "initializationVector";
                case 3: return "payload";
                case 4: return "mac";
                default: return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Returns 0 for a name not in the map, and no field of this message uses 0.
            return number == null ? 0 : number.intValue();
        }
        
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("keyId", 1);
            fieldMap.put("initializationVector", 2);
            fieldMap.put("payload", 3);
            fieldMap.put("mac", 4);
        }
    };
    
    
    /**
     * All four byte fields default to null, which writeTo treats as absent.
     */
    ByteString keyId;
    
    ByteString initializationVector;
    
    ByteString payload;
    
    ByteString mac;
    
    public XPrivateEnvelope()
    {
        
    }
    
    // getters and setters
    
    // keyId
    
    public ByteString getKeyId()
    {
        return keyId;
    }
    
    /**
     * Stores the reference as given and returns this for chaining. Passing null clears the field,
     * so it is left out on write.
     */
    public XPrivateEnvelope setKeyId(ByteString keyId)
    {
        this.keyId = keyId;
        return this;
    }
    
    // initializationVector
    
    public ByteString getInitializationVector()
    {
        return initializationVector;
    }
    
    public XPrivateEnvelope setInitializationVector(ByteString initializationVector)
    {
        this.initializationVector = initializationVector;
        return this;
    }
    
    // payload
    
    public ByteString getPayload()
    {
        return payload;
    }
    
    public XPrivateEnvelope setPayload(ByteString payload)
    {
        this.payload = payload;
        return this;
    }
    
    // mac
    
    public ByteString getMac()
    {
        return mac;
    }
    
    public XPrivateEnvelope setMac(ByteString mac)
    {
        this.mac = mac;
        return this;
    }
    
    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance instead of replacing it, so it expects the fresh object that
        // Java serialization creates through the public no-arg constructor.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }
    
    // message method
    
    public Schema<XPrivateEnvelope> cachedSchema()
    {
        return schema;
    }
    
}
