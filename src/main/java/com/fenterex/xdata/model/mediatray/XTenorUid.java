/*
 * Wraps one optional string, uid, and serializes it with protostuff through a single static schema
 * returned by getSchema and cachedSchema. The schema writes uid as field 1 only when it is
 * non-null and merges it back on read. Java serialization goes through the same schema in
 * length-delimited graph form.
 */
package com.fenterex.xdata.model.mediatray;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class XTenorUid implements Message<XTenorUid>, Externalizable
{
    
    public static Schema<XTenorUid> getSchema()
    {
        return schema;
    }
    
    public static XTenorUid getDefaultInstance()
    {
        return defaultInstance;
    }
    
    static final XTenorUid defaultInstance = new XTenorUid();
    /**
     * There is one shared schema, and its only state is the name map built when it is created.
     */
    static final Schema<XTenorUid> schema = new Schema<XTenorUid>()
    {
        // schema methods
        
        public XTenorUid newMessage()
        {
            return new XTenorUid();
        }
        
        public Class<XTenorUid> typeClass()
        {
            return XTenorUid.class;
        }
        
        public String messageName()
        {
            return XTenorUid.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return XTenorUid.class.getName();
        }
        
        public boolean isInitialized(XTenorUid message)
        {
            return true;
        }
        
        public void mergeFrom(Input input, XTenorUid message) throws IOException
        {
            // Loops until readFieldNumber returns 0 at the end of the message. A repeated field 1
            // overwrites the earlier one, so the last uid read wins.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case 1:
                        message.uid = input.readString();
                        break;
                    
                    default:
                        // Other numbers are handed to the input, so unexpected fields do not stop
                        // the read.
                        input.handleUnknownField(number, this);
                }
            }
        }
        
        
        public void writeTo(Output output, XTenorUid message) throws IOException
        {
            // Null writes nothing. An empty string is still written and reads back as empty.
            if(message.uid != null)
                output.writeString(1, message.uid, false);
        }
        
        public String getFieldName(int number)
        {
            switch (number)
            {
                case 1: return "uid";
                default: return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Any name other than uid gives 0.
            return number == null ? 0 : number.intValue();
        }
        
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("uid", 1);
        }
    };
    
    
    /**
     * Null means unset, and a freshly built object or defaultInstance holds null until the uid is
     * set or read.
     */
    String uid;
    
    public XTenorUid()
    {
        
    }
    
    public String getUid()
    {
        return uid;
    }
    
    /**
     * Assigns without any checks and returns this for chaining.
     */
    public XTenorUid setUid(String uid)
    {
        this.uid = uid;
        return this;
    }
    
    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object, so a stream without field 1 leaves the current uid in place.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }
    
    // message method
    
    public Schema<XTenorUid> cachedSchema()
    {
        return schema;
    }
    
}
