/*
 * Carries a user id and a first-account flag and maps them to protostuff fields 1 and 2 through
 * one shared schema. Reading goes through mergeFrom and writing through writeTo, and Java
 * serialization wraps both via GraphIOUtil. A field added later needs a case in mergeFrom, writeTo
 * and getFieldName plus an entry in fieldMap before it round-trips on every path.
 */
package com.fenterex.xdata.model.mixpanelmetrics;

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
 * Protostuff message for the metrics identity kept in the "enc_mixpanel_metrics" record: the user id
 * and whether this is the first account on the device.
 */
public final class XMixpanelMetrics implements Message<XMixpanelMetrics>, Externalizable
{

    public static Schema<XMixpanelMetrics> getSchema()
    {
        return schema;
    }

    public static XMixpanelMetrics getDefaultInstance()
    {
        return defaultInstance;
    }

    /**
     * Every caller of getDefaultInstance gets this same mutable instance, so setting a value on it
     * changes it for all of them.
     */
    static final XMixpanelMetrics defaultInstance = new XMixpanelMetrics();
    static final Schema<XMixpanelMetrics> schema = new Schema<XMixpanelMetrics>()
    {
        public XMixpanelMetrics newMessage()
        {
            return new XMixpanelMetrics();
        }

        public Class<XMixpanelMetrics> typeClass()
        {
            return XMixpanelMetrics.class;
        }

        public String messageName()
        {
            return XMixpanelMetrics.class.getSimpleName();
        }

        public String messageFullName()
        {
            return XMixpanelMetrics.class.getName();
        }

        public boolean isInitialized(XMixpanelMetrics message)
        {
            return true;
        }

        public void mergeFrom(Input input, XMixpanelMetrics message) throws IOException
        {
            // Field number 0 marks the end of the message; unknown numbers are skipped.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case 1:
                        // Each case overwrites its field only when that number is read. An
                        // instance that already has a userId, merged with input holding only field
                        // 2, keeps its userId and updates isFirstAccount.
                        message.userId = input.readString();
                        break;
                    case 2:
                        message.isFirstAccount = input.readBool();
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }

        public void writeTo(Output output, XMixpanelMetrics message) throws IOException
        {
            // Unset (null) fields are not written.
            if (message.userId != null)
                output.writeString(1, message.userId, false);
            if (message.isFirstAccount != null)
                output.writeBool(2, message.isFirstAccount, false);
        }

        public String getFieldName(int number)
        {
            switch (number)
            {
                case 1: return "userId";
                case 2: return "isFirstAccount";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // The anonymous class's instance initializer fills this map when the schema is created,
        // and only getFieldNumber reads it. getFieldName holds the same pairs in the other
        // direction.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("userId", 1);
            fieldMap.put("isFirstAccount", 2);
        }
    };

    String userId;
    /**
     * Both fields are boxed so that null stands for unset; an instance with both fields null
     * writes no fields at all.
     */
    Boolean isFirstAccount;

    public XMixpanelMetrics()
    {
    }

    public String getUserId()
    {
        return userId;
    }

    /**
     * Returns this so calls chain, as in new
     * XMixpanelMetrics().setUserId(id).setIsFirstAccount(true).
     */
    public XMixpanelMetrics setUserId(String userId)
    {
        this.userId = userId;
        return this;
    }

    public Boolean getIsFirstAccount()
    {
        return isFirstAccount;
    }

    public XMixpanelMetrics setIsFirstAccount(Boolean isFirstAccount)
    {
        this.isFirstAccount = isFirstAccount;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes the message with a length prefix so that readExternal knows where it ends within
        // the object stream.
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    public Schema<XMixpanelMetrics> cachedSchema()
    {
        return schema;
    }
}
