/*
 * Describes one smiley with four string fields and an install timestamp, numbered 1 to 5, and
 * converts it through one shared protostuff schema. mergeFrom fills an instance as field numbers
 * arrive, and writeTo emits the set fields in number order. readExternal and writeExternal reuse
 * the same schema. getFieldName, getFieldNumber and fieldMap give the same number-to-name pairs in
 * both directions, so all four places must change together.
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
 * Protostuff message for one installed smiley (a "smiley_list" subrecord). installDate is in
 * milliseconds.
 */
public final class XSmiley implements Message<XSmiley>, Externalizable
{

    public static Schema<XSmiley> getSchema()
    {
        return schema;
    }

    public static XSmiley getDefaultInstance()
    {
        return defaultInstance;
    }

    /**
     * Every caller of getDefaultInstance gets this same instance, and any setter called on it
     * changes it for all of them.
     */
    static final XSmiley defaultInstance = new XSmiley();
    static final Schema<XSmiley> schema = new Schema<XSmiley>()
    {
        public XSmiley newMessage()
        {
            return new XSmiley();
        }

        public Class<XSmiley> typeClass()
        {
            return XSmiley.class;
        }

        public String messageName()
        {
            return XSmiley.class.getSimpleName();
        }

        public String messageFullName()
        {
            return XSmiley.class.getName();
        }

        public boolean isInitialized(XSmiley message)
        {
            // No field is required, so a smiley with every field null is still accepted.
            return true;
        }

        public void mergeFrom(Input input, XSmiley message) throws IOException
        {
            // Field number 0 marks the end of the message; unknown numbers are skipped.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case 1:
                        message.id = input.readString();
                        break;
                    case 2:
                        message.title = input.readString();
                        break;
                    case 3:
                        message.categoryId = input.readString();
                        break;
                    case 4:
                        message.text = input.readString();
                        break;
                    case 5:
                        // readInt64 matches the writeInt64 in writeTo. A 32-bit read would lose
                        // millisecond values above about 2.1 billion, which is 2^31 - 1.
                        message.installDate = input.readInt64();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        public void writeTo(Output output, XSmiley message) throws IOException
        {
            // Unset (null) fields are not written.
            if (message.id != null)
                output.writeString(1, message.id, false);
            if (message.title != null)
                output.writeString(2, message.title, false);
            if (message.categoryId != null)
                output.writeString(3, message.categoryId, false);
            if (message.text != null)
                output.writeString(4, message.text, false);
            if (message.installDate != null)
                output.writeInt64(5, message.installDate, false);
        }

        public String getFieldName(int number)
        {
            switch (number)
            {
                case 1: return "id";
                case 2: return "title";
                case 3: return "categoryId";
                case 4: return "text";
                case 5: return "installDate";
                // Any number outside 1 to 5 has no name and gives null.
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The anonymous class's instance initializer fills this map when the schema is built. Its
        // five entries must equal the cases in getFieldName.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("id", 1);
            fieldMap.put("title", 2);
            fieldMap.put("categoryId", 3);
            fieldMap.put("text", 4);
            fieldMap.put("installDate", 5);
        }
    };

    String id;
    String title;
    String categoryId;
    String text;
    /**
     * Every field is boxed so that null means unset and is left out by writeTo, which keeps it
     * apart from 0 or an empty string.
     */
    Long installDate;

    public XSmiley()
    {
    }

    public String getId()
    {
        return id;
    }

    public XSmiley setId(String id)
    {
        this.id = id;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public XSmiley setTitle(String title)
    {
        this.title = title;
        return this;
    }

    public String getCategoryId()
    {
        return categoryId;
    }

    public XSmiley setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
        return this;
    }

    public String getText()
    {
        return text;
    }

    public XSmiley setText(String text)
    {
        this.text = text;
        return this;
    }

    public Long getInstallDate()
    {
        return installDate;
    }

    /**
     * Returns this so that the five setters can be chained on one new instance.
     */
    public XSmiley setInstallDate(Long installDate)
    {
        this.installDate = installDate;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The length prefix lets readExternal read exactly this message back out of a longer
        // object stream.
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    public Schema<XSmiley> cachedSchema()
    {
        return schema;
    }
}
