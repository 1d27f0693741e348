/*
 * Holds one optional string, anonymousId, and serializes it with protostuff through a single
 * static schema that the static accessors and cachedSchema all return. The schema writes the
 * string as field 1 only when it is non-null, and on read it merges the value into an existing
 * instance. Java serialization goes through the same schema in length-delimited graph form, so
 * writeExternal and readExternal must be used as a pair on the same stream.
 */
package com.fenterex.xdata.model.clientmetrics;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class XMetricsAnonymousId implements Message<XMetricsAnonymousId>, Externalizable
{
    
    public static Schema<XMetricsAnonymousId> getSchema()
    {
        return schema;
    }
    
    public static XMetricsAnonymousId getDefaultInstance()
    {
        return defaultInstance;
    }
    
    static final XMetricsAnonymousId defaultInstance = new XMetricsAnonymousId();
    /**
     * There is one shared schema instance. Its only state is the name lookup map, so one copy
     * serves every message.
     */
    static final Schema<XMetricsAnonymousId> schema = new Schema<XMetricsAnonymousId>()
    {
        // schema methods
        
        public XMetricsAnonymousId newMessage()
        {
            return new XMetricsAnonymousId();
        }
        
        public Class<XMetricsAnonymousId> typeClass()
        {
            return XMetricsAnonymousId.class;
        }
        
        public String messageName()
        {
            return XMetricsAnonymousId.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return XMetricsAnonymousId.class.getName();
        }
        
        public boolean isInitialized(XMetricsAnonymousId message)
        {
            return true;
        }
        
        public void mergeFrom(Input input, XMetricsAnonymousId message) throws IOException
        {
            // Loops until readFieldNumber returns 0, which protostuff uses to mark the end of the
            // message. If a field appears more than once in the input, each read overwrites the
            // last, so the last occurrence wins.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case 1:
                        message.anonymousId = input.readString();
                        break;
                    
                    default:
                        // Unrecognized field numbers are handed back to the input instead of being
                        // rejected, so data that carries extra fields still parses.
                        input.handleUnknownField(number, this);
                }
            }
        }
        
        
        public void writeTo(Output output, XMetricsAnonymousId message) throws IOException
        {
            // A null id writes nothing, so after a round trip it reads back as null; an empty
            // string is still written and comes back as empty.
            if (message.anonymousId != null)
                output.writeString(1, message.anonymousId, false);
        }
        
        public String getFieldName(int number)
        {
            switch (number)
            {
                case 1: return "anonymousId";
                default: return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names map to 0, which is not a valid field number here.
            return number == null ? 0 : number.intValue();
        }
        
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("anonymousId", 1);
        }
    };
    
    
    /**
     * Null means unset, and that is the only state that writeTo leaves out.
     */
    String anonymousId;
    
    public XMetricsAnonymousId()
    {
        
    }
    
    // getters and setters
    
    // anonymousId
    
    public String getAnonymousId()
    {
        return anonymousId;
    }
    
    public XMetricsAnonymousId setAnonymousId(String anonymousId)
    {
        this.anonymousId = anonymousId;
        return this;
    }
    
    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }
    
    // message method
    
    public Schema<XMetricsAnonymousId> cachedSchema()
    {
        return schema;
    }
    
}
