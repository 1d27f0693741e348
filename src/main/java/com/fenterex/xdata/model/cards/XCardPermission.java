/*
 * Defines a protostuff message for one permission entry: a name enum and a state enum, held as
 * nullable fields and encoded as field numbers 1 and 2. The anonymous schema works in both
 * directions. mergeFrom fills a message from an Input until field number 0 ends it, and writeTo
 * emits only the fields that are non-null. Java serialization goes through the same schema via
 * GraphIOUtil, so Externalizable streams and protostuff streams share the same field layout.
 */
package com.fenterex.xdata.model.cards;

import com.dyuproject.protostuff.EnumLite;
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

public final class XCardPermission implements Externalizable, Message<XCardPermission>
{


    /**
     * Wire values for the permission name; the number, not the ordinal, is what gets written and
     * read back.
     */
    public enum XCardPermissionName implements EnumLite<XCardPermissionName>
    {
        PROFILE(1),
        LOCATION(2);

        public final int number;

        XCardPermissionName (int number)
        {
            this.number = number;
        }

        public int getNumber()
        {
            return number;
        }

        /**
         * Maps a wire number back to a constant. Any number other than 1 or 2 yields null, which
         * mergeFrom then stores as an unset name.
         */
        public static XCardPermissionName valueOf(int number)
        {
            switch(number)
            {
                case 1: return PROFILE;
                case 2: return LOCATION;
                default: return null;
            }
        }
    }
    /**
     * State numbering starts at 0 with UNSPECIFIED, which is also what getValue reports when the
     * field is unset.
     */
    public enum XCardPermissionState implements EnumLite<XCardPermissionState>
    {
        UNSPECIFIED(0),
        ALLOWED(1),
        DECLINED(2);

        public final int number;

        XCardPermissionState (int number)
        {
            this.number = number;
        }

        public int getNumber()
        {
            return number;
        }

        /**
         * Returns null for numbers outside 0 to 2. For example, valueOf(5) is null, so an unknown
         * state read from the wire leaves value null and is not written back out.
         */
        public static XCardPermissionState valueOf(int number)
        {
            switch(number)
            {
                case 0: return UNSPECIFIED;
                case 1: return ALLOWED;
                case 2: return DECLINED;
                default: return null;
            }
        }
    }

    public static Schema<XCardPermission> getSchema()
    {
        return schema;
    }

    /**
     * Single shared instance. getDefaultInstance hands out this same object, so setters called on
     * it change it for every caller holding it.
     */
    static final XCardPermission defaultInstance = new XCardPermission();

    static final Schema<XCardPermission> schema = new Schema<XCardPermission>()
    {
        // Name-to-number table used only by getFieldNumber; it has to agree with getFieldName and
        // with the cases in mergeFrom.
        final HashMap<String, Integer> fieldNumbers = new HashMap<String, Integer>();
        {
            fieldNumbers.put("name", 1);
            fieldNumbers.put("value", 2);
        }

        // schema methods

        public XCardPermission newMessage()
        {
            return new XCardPermission();
        }

        public Class<XCardPermission> typeClass()
        {
            return XCardPermission.class;
        }

        public String messageName()
        {
            return XCardPermission.class.getSimpleName();
        }

        public String messageFullName()
        {
            return XCardPermission.class.getName();
        }

        public boolean isInitialized(XCardPermission message)
        {
            // No field is required, so every message counts as complete.
            return true;
        }

        public void mergeFrom(Input input, XCardPermission message) throws IOException
        {
            // readFieldNumber returns 0 at the end of the message, and that is the only way out of
            // this loop. Fields may arrive in any order, and a repeated number overwrites the
            // earlier value.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1: {
                        message.name = XCardPermissionName.valueOf(input.readEnum());
                        break;
                    }
                    case 2: {
                        message.value = XCardPermissionState.valueOf(input.readEnum());
                        break;
                    }
                    default:
                        // Any field number other than 1 or 2 is handed back to the input to skip,
                        // so streams carrying extra fields can still be read.
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, XCardPermission message) throws IOException
        {
            // Null fields are omitted, and false marks each field as a single, non-repeated value.
            // An unset name is therefore absent on the wire even though getName reports PROFILE.
            if(message.name != null)
                output.writeEnum(1, message.name.number, false);

            if(message.value != null)
                output.writeEnum(2, message.value.number, false);

        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "name";
                case 2: return "value";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            Integer number = fieldNumbers.get(name);
            // Unknown names map to 0, the same number mergeFrom treats as end of message, so 0
            // means "no such field" here.
            return number == null ? 0 : number.intValue();
        }
    };

    XCardPermissionName name;
    XCardPermissionState value;

    public XCardPermission()
    {

    }

    public static XCardPermission getDefaultInstance()
    {
        return defaultInstance;
    }

    public XCardPermissionName getName()
    {
        // An unset name reads as PROFILE, so this getter cannot tell an unset name from one
        // explicitly set to PROFILE.
        return name == null ? XCardPermissionName.PROFILE : name;
    }

    public XCardPermission setName(XCardPermissionName name)
    {
        this.name = name;
        return this;
    }

    public XCardPermissionState getValue()
    {
        return value == null ? XCardPermissionState.UNSPECIFIED : value;
    }

    public XCardPermission setValue(XCardPermissionState value)
    {
        this.value = value;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads one length-delimited protostuff message from the stream and merges it into this
        // object; fields absent from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    // message method

    public Schema<XCardPermission> cachedSchema()
    {
        return schema;
    }

}
