/*
 * Carries a pair of byte strings as fields 1 and 2 and maps them to protostuff's tagged format
 * through the static schema. mergeFrom assigns each field it reads, and writeTo writes only the
 * fields that are not null, so an unset key is still null after a round trip. readExternal and
 * writeExternal send Java serialization through the same schema.
 */
package com.fenterex.xdata.model.browser;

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
import java.util.HashMap;

public final class XBrowserAnonymousKey implements Message<XBrowserAnonymousKey>, Externalizable
{
    

    /**
     * Shared by every caller of getDefaultInstance; both fields start null.
     */
    static final XBrowserAnonymousKey defaultInstance = new XBrowserAnonymousKey();
    static final Schema<XBrowserAnonymousKey> schema = new Schema<XBrowserAnonymousKey>()
    {
        // schema methods

        public XBrowserAnonymousKey newMessage()
        {
            return new XBrowserAnonymousKey();
        }
        
        public Class<XBrowserAnonymousKey> typeClass()
        {
            return XBrowserAnonymousKey.class;
        }
        
        public String messageName()
        {
            return XBrowserAnonymousKey.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return XBrowserAnonymousKey.class.getName();
        }

        public boolean isInitialized(XBrowserAnonymousKey message)
        {
            return true;
        }
        
        public void mergeFrom(Input input, XBrowserAnonymousKey message) throws IOException
        {
            // Loops until readFieldNumber returns 0 at the end of the message; a repeated field
            // number replaces the earlier bytes rather than adding to them.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.publicKey = input.readBytes();
                        break;
                    case 2:
                        message.privateKey = input.readBytes();
                        break;
                    default:
                        // Any other number goes to the input's unknown-field handling and is not
                        // stored.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, XBrowserAnonymousKey message) throws IOException
        {
            // An empty byte string is written like any other value; only null is left out.
            if(message.publicKey != null)
                output.writeBytes(1, message.publicKey, false);

            if(message.privateKey != null)
                output.writeBytes(2, message.privateKey, false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "publicKey";
                case 2: return "privateKey";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the initializer block when the schema is built; it must match the numbers used
        // in mergeFrom, writeTo and getFieldName.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("publicKey", 1);
            fieldMap.put("privateKey", 2);
        }
    };
   

    ByteString publicKey;

    ByteString privateKey;


    /**
     * Externalizable needs this public no-argument constructor, and newMessage uses it as well.
     */
    public XBrowserAnonymousKey(){}

    
    public static Schema<XBrowserAnonymousKey> getSchema()
    {
        return schema;
    }

    public static XBrowserAnonymousKey getDefaultInstance()
    {
        return defaultInstance;
    }



    public ByteString getPublicKey()
    {
        return publicKey;
    }
    
    /**
     * Stores the given reference as it is and returns this for chaining.
     */
    public XBrowserAnonymousKey setPublicKey(ByteString publicKey)
    {
        this.publicKey = publicKey;
        return this;
    }


    public ByteString getPrivateKey()
    {
        return privateKey;
    }
    
    public XBrowserAnonymousKey setPrivateKey(ByteString privateKey)
    {
        this.privateKey = privateKey;
        return this;
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message from the stream into this instance; a field missing
        // from the stream keeps its value.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    public Schema<XBrowserAnonymousKey> cachedSchema()
    {
        return schema;
    }

    
}
