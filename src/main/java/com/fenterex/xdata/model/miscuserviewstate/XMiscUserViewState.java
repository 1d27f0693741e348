/*
 * Holds one optional timestamp and converts it to and from protostuff's numbered fields through a
 * single schema object shared by the class. The schema's mergeFrom fills an instance field by
 * field number, and writeTo emits only the fields that are set. Java serialization
 * (readExternal/writeExternal) passes through the same schema. All three paths stay in step only
 * while the field numbers in mergeFrom, writeTo, getFieldName and fieldMap agree.
 */
package com.fenterex.xdata.model.miscuserviewstate;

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
 * Protostuff message for the user's view state that is kept in the "misc_user_view_state" record:
 * the time the sticker store was last visited, in milliseconds.
 */
public final class XMiscUserViewState implements Message<XMiscUserViewState>, Externalizable
{

    public static Schema<XMiscUserViewState> getSchema()
    {
        return schema;
    }

    public static XMiscUserViewState getDefaultInstance()
    {
        return defaultInstance;
    }

    /**
     * One instance is shared by every caller of getDefaultInstance, and the setters change it in
     * place, so a value set on it is seen by all of them.
     */
    static final XMiscUserViewState defaultInstance = new XMiscUserViewState();
    static final Schema<XMiscUserViewState> schema = new Schema<XMiscUserViewState>()
    {
        public XMiscUserViewState newMessage()
        {
            return new XMiscUserViewState();
        }

        public Class<XMiscUserViewState> typeClass()
        {
            return XMiscUserViewState.class;
        }

        public String messageName()
        {
            return XMiscUserViewState.class.getSimpleName();
        }

        public String messageFullName()
        {
            return XMiscUserViewState.class.getName();
        }

        public boolean isInitialized(XMiscUserViewState message)
        {
            // No field is required, so a message with every field null still counts as complete.
            return true;
        }

        public void mergeFrom(Input input, XMiscUserViewState message) throws IOException
        {
            // Field number 0 marks the end of the message; unknown numbers are skipped.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case 1:
                        // This merges into the given instance. A field absent from the input keeps
                        // its old value, and if field 1 appears twice, say 5 then 7, the later
                        // value 7 wins.
                        message.stickerStoreLastVisitedDate = input.readInt64();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        public void writeTo(Output output, XMiscUserViewState message) throws IOException
        {
            // Unset (null) fields are not written.
            if (message.stickerStoreLastVisitedDate != null)
                output.writeInt64(1, message.stickerStoreLastVisitedDate, false);
        }

        public String getFieldName(int number)
        {
            switch (number)
            {
                case 1: return "stickerStoreLastVisitedDate";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Unknown names map to 0, the same number mergeFrom treats as the end marker rather
            // than as a field.
            return number == null ? 0 : number.intValue();
        }

        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("stickerStoreLastVisitedDate", 1);
        }
    };

    /**
     * The field is boxed so that null can mean unset, which writeTo keeps apart from an explicit
     * 0.
     */
    Long stickerStoreLastVisitedDate;

    public XMiscUserViewState()
    {
    }

    public Long getStickerStoreLastVisitedDate()
    {
        return stickerStoreLastVisitedDate;
    }

    public XMiscUserViewState setStickerStoreLastVisitedDate(Long stickerStoreLastVisitedDate)
    {
        this.stickerStoreLastVisitedDate = stickerStoreLastVisitedDate;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed message from the stream into this instance. Externalizable
        // deserialization first builds the object with the public no-arg constructor and then
        // calls this.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    public Schema<XMiscUserViewState> cachedSchema()
    {
        return schema;
    }
}
