/*
 * Holds four optional strings and one optional unsigned 64-bit number, and maps them to protostuff
 * fields 1 to 5 through the static schema. mergeFrom assigns each field as it is read, with a
 * later duplicate overwriting an earlier one, and writeTo writes only the fields that are not
 * null, so every field keeps unset apart from set. XBrowserHistoryBatch uses this schema for the
 * elements of its list, and Java serialization goes through the same schema.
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
import java.util.HashMap;

public final class XBrowserHistoryItem implements Message<XBrowserHistoryItem>, Externalizable
{
    

    /**
     * Shared by every caller of getDefaultInstance; all five fields start null.
     */
    static final XBrowserHistoryItem defaultInstance = new XBrowserHistoryItem();
    static final Schema<XBrowserHistoryItem> schema = new Schema<XBrowserHistoryItem>()
    {
        // schema methods

        public XBrowserHistoryItem newMessage()
        {
            return new XBrowserHistoryItem();
        }
        
        public Class<XBrowserHistoryItem> typeClass()
        {
            return XBrowserHistoryItem.class;
        }
        
        public String messageName()
        {
            return XBrowserHistoryItem.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return XBrowserHistoryItem.class.getName();
        }

        public boolean isInitialized(XBrowserHistoryItem message)
        {
            return true;
        }
        
        public void mergeFrom(Input input, XBrowserHistoryItem message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.url = input.readString();
                        break;
                    case 2:
                        message.title = input.readString();
                        break;
                    case 3:
                        message.faviconUrl = input.readString();
                        break;
                    case 4:
                        // readUInt64 returns a Java long, so a wire value above Long.MAX_VALUE
                        // arrives negative; for example, 2^63 reads as Long.MIN_VALUE.
                        message.timestamp = input.readUInt64();
                        break;
                    case 5:
                        message.uniqueId = input.readString();
                        break;
                    default:
                        // Any number outside 1 to 5 goes to the input's unknown-field handling and
                        // is not stored.
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, XBrowserHistoryItem message) throws IOException
        {
            if(message.url != null)
                output.writeString(1, message.url, false);

            if(message.title != null)
                output.writeString(2, message.title, false);

            if(message.faviconUrl != null)
                output.writeString(3, message.faviconUrl, false);

            // Written with writeUInt64, the counterpart of readUInt64 in mergeFrom, so a negative
            // Long goes out as its unsigned bit pattern and reads back as the same value.
            if(message.timestamp != null)
                output.writeUInt64(4, message.timestamp, false);

            if(message.uniqueId != null)
                output.writeString(5, message.uniqueId, false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "url";
                case 2: return "title";
                case 3: return "faviconUrl";
                case 4: return "timestamp";
                case 5: return "uniqueId";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // Filled by the initializer block when the schema is built; its names and numbers must
        // match getFieldName and the cases in mergeFrom and writeTo.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("url", 1);
            fieldMap.put("title", 2);
            fieldMap.put("faviconUrl", 3);
            fieldMap.put("timestamp", 4);
            fieldMap.put("uniqueId", 5);
        }
    };
   

    String url;

    String title;

    String faviconUrl;

    Long timestamp;

    String uniqueId;


    /**
     * Externalizable needs this public no-argument constructor, and newMessage calls it too.
     */
    public XBrowserHistoryItem(){}

    
    public static Schema<XBrowserHistoryItem> getSchema()
    {
        return schema;
    }

    public static XBrowserHistoryItem getDefaultInstance()
    {
        return defaultInstance;
    }



    public String getUrl()
    {
        return url;
    }
    
    public XBrowserHistoryItem setUrl(String url)
    {
        this.url = url;
        return this;
    }


    public String getTitle()
    {
        return title;
    }
    
    public XBrowserHistoryItem setTitle(String title)
    {
        this.title = title;
        return this;
    }


    public String getFaviconUrl()
    {
        return faviconUrl;
    }
    
    public XBrowserHistoryItem setFaviconUrl(String faviconUrl)
    {
        this.faviconUrl = faviconUrl;
        return this;
    }


    public Long getTimestamp()
    {
        return timestamp;
    }
    
    /**
     * Accepts null to clear the timestamp, and writeTo then leaves out field 4.
     */
    public XBrowserHistoryItem setTimestamp(Long timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }


    public String getUniqueId()
    {
        return uniqueId;
    }
    
    public XBrowserHistoryItem setUniqueId(String uniqueId)
    {
        this.uniqueId = uniqueId;
        return this;
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message into this instance, so fields missing from the stream
        // keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes with the length prefix that readExternal expects when reading back.
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    public Schema<XBrowserHistoryItem> cachedSchema()
    {
        return schema;
    }

    
}
