/*
 * Holds three optional Boolean settings and converts them to and from protostuff's tagged field
 * format through the static schema. mergeFrom reads fields by number and writeTo writes only the
 * fields that are not null, so a null field is left out and reads back as null, which keeps unset
 * apart from false. readExternal and writeExternal send Java serialization through the same
 * schema, so both paths use the same field layout.
 */
package com.fenterex.xdata.model.addressbook;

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

public final class XAddressBookSettings implements Message<XAddressBookSettings>, Externalizable
{
    

    /**
     * One instance shared by every caller of getDefaultInstance; it is built with all three fields
     * null.
     */
    static final XAddressBookSettings defaultInstance = new XAddressBookSettings();
    static final Schema<XAddressBookSettings> schema = new Schema<XAddressBookSettings>()
    {
        // schema methods

        public XAddressBookSettings newMessage()
        {
            return new XAddressBookSettings();
        }
        
        public Class<XAddressBookSettings> typeClass()
        {
            return XAddressBookSettings.class;
        }
        
        public String messageName()
        {
            return XAddressBookSettings.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return XAddressBookSettings.class.getName();
        }

        public boolean isInitialized(XAddressBookSettings message)
        {
            return true;
        }
        
        public void mergeFrom(Input input, XAddressBookSettings message) throws IOException
        {
            // Reads field numbers until the input returns 0, which protostuff uses to mark the end
            // of the message; if a number appears twice, the later value overwrites the earlier.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.optedIn = input.readBool();
                        break;
                    case 2:
                        message.uploadContactInfoDEPRECATED = input.readBool();
                        break;
                    case 3:
                        message.uploadContactInfo = input.readBool();
                        break;
                    default:
                        // Numbers other than 1 to 3 go to the input's unknown-field handling and
                        // are not stored on the message.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, XAddressBookSettings message) throws IOException
        {
            // The false argument marks a non-repeated field, and a null field is not written at
            // all.
            if(message.optedIn != null)
                output.writeBool(1, message.optedIn, false);

            if(message.uploadContactInfoDEPRECATED != null)
                output.writeBool(2, message.uploadContactInfoDEPRECATED, false);

            if(message.uploadContactInfo != null)
                output.writeBool(3, message.uploadContactInfo, false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "optedIn";
                case 2: return "uploadContactInfoDEPRECATED";
                case 3: return "uploadContactInfo";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            // Names not in fieldMap give 0, which no field of this message uses.
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the initializer block below when the schema object is built; its names and
        // numbers must stay in step with getFieldName and with the cases in mergeFrom and writeTo.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("optedIn", 1);
            fieldMap.put("uploadContactInfoDEPRECATED", 2);
            fieldMap.put("uploadContactInfo", 3);
        }
    };
 
   

    Boolean optedIn;

    Boolean uploadContactInfoDEPRECATED;

    Boolean uploadContactInfo;


    /**
     * Externalizable needs this public no-argument constructor to deserialize, and newMessage
     * calls it too; all fields start null.
     */
    public XAddressBookSettings(){}

    
    public static Schema<XAddressBookSettings> getSchema()
    {
        return schema;
    }

    public static XAddressBookSettings getDefaultInstance()
    {
        return defaultInstance;
    }



    public Boolean getOptedIn()
    {
        return optedIn;
    }
    
    /**
     * Returns this so setters can be chained; passing null clears the field, and writeTo then
     * leaves it out.
     */
    public XAddressBookSettings setOptedIn(Boolean optedIn)
    {
        this.optedIn = optedIn;
        return this;
    }


    public Boolean getUploadContactInfoDEPRECATED()
    {
        return uploadContactInfoDEPRECATED;
    }
    
    public XAddressBookSettings setUploadContactInfoDEPRECATED(Boolean uploadContactInfoDEPRECATED)
    {
        this.uploadContactInfoDEPRECATED = uploadContactInfoDEPRECATED;
        return this;
    }


    public Boolean getUploadContactInfo()
    {
        return uploadContactInfo;
    }
    
    public XAddressBookSettings setUploadContactInfo(Boolean uploadContactInfo)
    {
        this.uploadContactInfo = uploadContactInfo;
        return this;
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message from the stream and merges it into this instance, so
        // fields absent from the stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes through the same schema with the length prefix that readExternal expects when
        // reading back.
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    public Schema<XAddressBookSettings> cachedSchema()
    {
        return schema;
    }

    
}
