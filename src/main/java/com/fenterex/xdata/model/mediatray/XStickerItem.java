/*
 * Describes one sticker entry as six optional strings and serializes it with protostuff through a
 * single static schema. Field numbers 1 to 6 follow the order in which the string fields are
 * declared. XStickerPack embeds instances of this class as its repeated field 4 and calls
 * getSchema here to read and write each one. Java serialization goes through the same schema in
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

public final class XStickerItem implements Message<XStickerItem>, Externalizable
{
    
    public static Schema<XStickerItem> getSchema()
    {
        return schema;
    }
    
    public static XStickerItem getDefaultInstance()
    {
        return defaultInstance;
    }
    
    static final XStickerItem defaultInstance = new XStickerItem();
    /**
     * One schema instance serves every message. getSchema, cachedSchema and the Java serialization
     * hooks all use it, and XStickerPack uses it for each embedded sticker.
     */
    static final Schema<XStickerItem> schema = new Schema<XStickerItem>()
    {
        // schema methods
        
        public XStickerItem newMessage()
        {
            return new XStickerItem();
        }
        
        public Class<XStickerItem> typeClass()
        {
            return XStickerItem.class;
        }
        
        public String messageName()
        {
            return XStickerItem.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return XStickerItem.class.getName();
        }
        
        public boolean isInitialized(XStickerItem message)
        {
            return true;
        }
        
        public void mergeFrom(Input input, XStickerItem message) throws IOException
        {
            // Keeps reading tags until readFieldNumber returns 0. When the pack reads a nested
            // sticker, the end of that nested object also shows up as 0.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case 1:
                        message.icon = input.readString();
                        break;
                    case 2:
                        message.pngPreview = input.readString();
                        break;
                    case 3:
                        message.compatPreview = input.readString();
                        break;
                    case 4:
                        message.identifier = input.readString();
                        break;
                    case 5:
                        message.packId = input.readString();
                        break;
                    case 6:
                        message.fallback = input.readString();
                        break;
                    
                    default:
                        // Numbers outside 1 to 6 are handed to the input instead of throwing, so
                        // data with extra fields can still be read.
                        input.handleUnknownField(number, this);
                }
            }
        }
        
        
        public void writeTo(Output output, XStickerItem message) throws IOException
        {
            // Writes fields in number order and skips nulls. An empty string is still written and
            // reads back as empty, not null.
            if(message.icon != null)
                output.writeString(1, message.icon, false);
            
            if (message.pngPreview != null)
                output.writeString(2, message.pngPreview, false);
            
            if(message.compatPreview != null)
                output.writeString(3, message.compatPreview, false);
            
            if(message.identifier != null)
                output.writeString(4, message.identifier, false);
            
            if(message.packId != null)
                output.writeString(5, message.packId, false);
            
            if(message.fallback != null)
                output.writeString(6, message.fallback, false);
        }
        
        public String getFieldName(int number)
        {
            switch (number)
            {
                case 1: return "icon";
                case 2: return "pngPreview";
                case 3: return "compatPreview";
                case 4: return "identifier";
                case 5: return "packId";
                case 6: return "fallback";
                // Numbers outside 1 to 6 have no name and return null. getFieldNumber does the
                // reverse and returns 0 for unknown names.
                default: return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // The instance initializer below fills this map once per schema instance. Its entries must
        // match the numbers used in getFieldName and mergeFrom.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("icon", 1);
            fieldMap.put("pngPreview", 2);
            fieldMap.put("compatPreview", 3);
            fieldMap.put("identifier", 4);
            fieldMap.put("packId", 5);
            fieldMap.put("fallback", 6);
        }
    };
    
    
    /**
     * Every field starts as null and stays null until it is set or read, and writeTo treats null
     * as absent.
     */
    String icon;

    String pngPreview;

    String compatPreview;
    
    String identifier;

    String packId;

    String fallback;

    public XStickerItem()
    {
        
    }
    
    // getters and setters
    
    // icon
    
    public String getIcon()
    {
        return icon;
    }
    
    /**
     * Setters assign without any checks and return this, so calls can be chained while building an
     * item.
     */
    public XStickerItem setIcon(String icon)
    {
        this.icon = icon;
        return this;
    }
    
    // pngPreview
    
    public String getPngPreview()
    {
        return pngPreview;
    }
    
    public XStickerItem setPngPreview(String pngPreview)
    {
        this.pngPreview = pngPreview;
        return this;
    }

    // compatPreview
    public String getCompatPreview() {
        return compatPreview;
    }

    public XStickerItem setCompatPreview(String compatPreview) {
        this.compatPreview = compatPreview;
        return this;
    }

    // identifier

    public String getIdentifier()
    {
        return identifier;
    }
    
    public XStickerItem setIdentifier(String identifier)
    {
        this.identifier = identifier;
        return this;
    }

    // packId

    public String getPackId()
    {
        return packId;
    }
    
    public XStickerItem setPackId(String packId)
    {
        this.packId = packId;
        return this;
    }

    // fallback

    public String getFallback()
    {
        return fallback;
    }
    
    public XStickerItem setFallback(String fallback)
    {
        this.fallback = fallback;
        return this;
    }

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance, so fields absent from the stream keep the values this object
        // already had.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes the same delimited form that readExternal expects, so the two must be kept in
        // step.
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }
    
    // message method
    
    public Schema<XStickerItem> cachedSchema()
    {
        return schema;
    }
    
}
