/*
 * Pairs a category id with the id of its active smiley and moves the pair between objects and
 * protostuff input and output through one shared schema. mergeFrom sets each field as its number
 * arrives, and writeTo emits the fields that are non-null. Java serialization routes through the
 * same schema with length-prefixed messages. The numbers 1 and 2 must match across mergeFrom,
 * writeTo, getFieldName and fieldMap.
 */
package com.fenterex.xdata.model.smileys;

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
 * Protostuff message for the alternate chosen in a smiley category (a "smiley_alternate" subrecord):
 * the category and the id of its active smiley.
 */
public final class XAlternateSmileys implements Message<XAlternateSmileys>, Externalizable
{

    public static Schema<XAlternateSmileys> getSchema()
    {
        return schema;
    }

    public static XAlternateSmileys getDefaultInstance()
    {
        return defaultInstance;
    }

    /**
     * A single shared instance, mutable through the setters, is returned to every caller of
     * getDefaultInstance.
     */
    static final XAlternateSmileys defaultInstance = new XAlternateSmileys();
    static final Schema<XAlternateSmileys> schema = new Schema<XAlternateSmileys>()
    {
        public XAlternateSmileys newMessage()
        {
            return new XAlternateSmileys();
        }

        public Class<XAlternateSmileys> typeClass()
        {
            return XAlternateSmileys.class;
        }

        public String messageName()
        {
            return XAlternateSmileys.class.getSimpleName();
        }

        public String messageFullName()
        {
            return XAlternateSmileys.class.getName();
        }

        public boolean isInitialized(XAlternateSmileys message)
        {
            // Neither field is required, so even an empty pair passes this check.
            return true;
        }

        public void mergeFrom(Input input, XAlternateSmileys message) throws IOException
        {
            // Field number 0 marks the end of the message; unknown numbers are skipped.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case 1:
                        // Reading field 1 then field 2 fills categoryId and activeId. A stream
                        // that holds only field 2 leaves categoryId as it was, which is null on a
                        // fresh newMessage instance.
                        message.categoryId = input.readString();
                        break;
                    case 2:
                        message.activeId = input.readString();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        public void writeTo(Output output, XAlternateSmileys message) throws IOException
        {
            // Unset (null) fields are not written.
            if (message.categoryId != null)
                output.writeString(1, message.categoryId, false);
            // Each field is written on its own, so a pair with only activeId set writes just field
            // 2.
            if (message.activeId != null)
                output.writeString(2, message.activeId, false);
        }

        public String getFieldName(int number)
        {
            switch (number)
            {
                case 1: return "categoryId";
                case 2: return "activeId";
                // Numbers other than 1 and 2 give null, just as getFieldNumber gives 0 for any
                // name other than these two.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("categoryId", 1);
            fieldMap.put("activeId", 2);
        }
    };

    String categoryId;
    String activeId;

    /**
     * This public no-arg constructor is needed: newMessage and Externalizable deserialization both
     * create instances through it.
     */
    public XAlternateSmileys()
    {
    }

    public String getCategoryId()
    {
        return categoryId;
    }

    public XAlternateSmileys setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
        return this;
    }

    public String getActiveId()
    {
        return activeId;
    }

    /**
     * Returns this so that a pair can be built in one chained expression.
     */
    public XAlternateSmileys setActiveId(String activeId)
    {
        this.activeId = activeId;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance rather than replacing it, reading a length-prefixed message
        // through the shared schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    public Schema<XAlternateSmileys> cachedSchema()
    {
        return schema;
    }
}
