/*
 * A protostuff message type with no fields. Its single static schema skips every field it reads,
 * writes nothing, and maps no field names or numbers. Java serialization goes through GraphIOUtil
 * with that same schema, so both paths share one format.
 */
package com.fenterex.xdata.model.browser;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Protostuff message for one permission of a browser domain (XBrowserDomainInfo field 2).
 * No caller reads or sets its fields.
 */
public final class XBrowserPermission implements Message<XBrowserPermission>, Externalizable
{

    public static Schema<XBrowserPermission> getSchema()
    {
        return schema;
    }

    public static XBrowserPermission getDefaultInstance()
    {
        return defaultInstance;
    }

    static final XBrowserPermission defaultInstance = new XBrowserPermission();
    /**
     * This one schema instance is what getSchema, cachedSchema and both serialization methods use.
     */
    static final Schema<XBrowserPermission> schema = new Schema<XBrowserPermission>()
    {
        public XBrowserPermission newMessage()
        {
            return new XBrowserPermission();
        }

        public Class<XBrowserPermission> typeClass()
        {
            return XBrowserPermission.class;
        }

        public String messageName()
        {
            return XBrowserPermission.class.getSimpleName();
        }

        public String messageFullName()
        {
            return XBrowserPermission.class.getName();
        }

        public boolean isInitialized(XBrowserPermission message)
        {
            // With no required fields, every message counts as complete.
            return true;
        }

        public void mergeFrom(Input input, XBrowserPermission message) throws IOException
        {
            // Field number 0 marks the end of the message; unknown numbers are skipped.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    default:
                        // The switch has only the end case, so every nonzero field number lands
                        // here.
                        input.handleUnknownField(number, this);
                }
            }
        }

        // Nothing is written, so every instance serializes to an empty body.
        public void writeTo(Output output, XBrowserPermission message) throws IOException
        {
        }

        public String getFieldName(int number)
        {
            switch (number)
            {
                // No field number has a name.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // The map stays empty, so every name gives 0, the number that means no field.
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
        }
    };


    public XBrowserPermission()
    {
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message from the stream and merges it into this instance
        // through the shared schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this instance length-delimited; since the schema writes no fields, only an empty
        // message goes out.
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    public Schema<XBrowserPermission> cachedSchema()
    {
        return schema;
    }
}
