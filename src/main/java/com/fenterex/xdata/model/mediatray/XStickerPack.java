/*
 * Describes a sticker pack made of scalar strings, an Integer index, a Boolean active flag and a
 * list of XStickerItem entries, all serialized with protostuff through one static schema. The list
 * is written as repeated field 4, with one nested XStickerItem for each non-null element. On read,
 * each occurrence is appended, so merging into an instance that already holds stickers extends its
 * list instead of replacing it. Boxed Integer and Boolean let null stand for unset, and writeTo
 * leaves out every null field. Java serialization reuses the same schema in length-delimited graph
 * form.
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
import java.util.ArrayList;
import java.util.List;

public final class XStickerPack implements Message<XStickerPack>, Externalizable
{
    
    public static Schema<XStickerPack> getSchema()
    {
        return schema;
    }
    
    public static XStickerPack getDefaultInstance()
    {
        return defaultInstance;
    }
    
    static final XStickerPack defaultInstance = new XStickerPack();
    /**
     * getSchema, cachedSchema and the Java serialization hooks share this schema. It nests
     * XStickerItem's own schema for field 4.
     */
    static final Schema<XStickerPack> schema = new Schema<XStickerPack>()
    {
        // schema methods
        
        public XStickerPack newMessage()
        {
            return new XStickerPack();
        }
        
        public Class<XStickerPack> typeClass()
        {
            return XStickerPack.class;
        }
        
        public String messageName()
        {
            return XStickerPack.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return XStickerPack.class.getName();
        }
        
        public boolean isInitialized(XStickerPack message)
        {
            return true;
        }
        
        public void mergeFrom(Input input, XStickerPack message) throws IOException
        {
            // Reads tags until 0 marks the end. The scalar cases overwrite their field, while case
            // 4 adds to the list.
            for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch (number)
                {
                    case 0:
                        return;
                    case 1:
                        message.title = input.readString();
                        break;
                    case 2:
                        message.icon = input.readString();
                        break;
                    case 3:
                        message.storeLink = input.readString();
                        break;
                    case 4:
                        // The list is created only when the first sticker arrives, so a pack with
                        // no stickers keeps stickerList null, which getStickerCount reports as 0.
                        // For example, merging 3 stickers from the input into a pack that already
                        // has 2 gives 5.
                        if(message.stickerList == null)
                            message.stickerList = new ArrayList<XStickerItem>();
                        // Passing null asks mergeObject to build a fresh XStickerItem through that
                        // schema's newMessage and fill it from the nested data.
                        message.stickerList.add(input.mergeObject(null, XStickerItem.getSchema()));
                        break;
                    case 5:
                        message.identifier = input.readString();
                        break;
                    case 6:
                        message.packDescription = input.readString();
                        break;
                    case 7:
                        message.copyright = input.readString();
                        break;
                    case 8:
                        message.thumb = input.readString();
                        break;
                    case 9:
                        message.sku = input.readString();
                        break;
                    case 10:
                        // The value goes into the boxed Integer, so when the input has no field 10
                        // the index stays null instead of becoming 0.
                        message.index = input.readInt32();
                        break;
                    case 11:
                        message.active = input.readBool();
                        break;

                    default:
                        // Numbers outside 1 to 11 are handed to the input instead of failing the
                        // read.
                        input.handleUnknownField(number, this);
                }
            }
        }
        
        
        public void writeTo(Output output, XStickerPack message) throws IOException
        {
            if(message.title != null)
                output.writeString(1, message.title, false);
            
            if(message.icon != null)
                output.writeString(2, message.icon, false);

            if(message.storeLink != null)
                output.writeString(3, message.storeLink, false);

            if(message.stickerList != null)
            {
                // Null elements are skipped, so a list [a, null, b] is written as two stickers and
                // reads back with getStickerCount() of 2. The true flag marks field 4 as repeated.
                for(XStickerItem sticker : message.stickerList)
                {
                    if(sticker != null)
                        output.writeObject(4, sticker, XStickerItem.getSchema(), true);
                }
            }

            if(message.identifier != null)
                output.writeString(5, message.identifier, false);
            
            if(message.packDescription != null)
                output.writeString(6, message.packDescription, false);
            
            if(message.copyright != null)
                output.writeString(7, message.copyright, false);
            
            if(message.thumb != null)
                output.writeString(8, message.thumb, false);
            
            if(message.sku != null)
                output.writeString(9, message.sku, false);
            
            // The value is unboxed only after the null check, so an unset index is left out
            // instead of throwing. An index of 0 is still written as a real value.
            if(message.index != null)
                output.writeInt32(10, message.index, false);

            if(message.active != null)
                output.writeBool(11, message.active, false);
        }
        
        public String getFieldName(int number)
        {
            switch (number)
            {
                case 1: return "title";
                case 2: return "icon";
                case 3: return "storeLink";
                // The name given for field 4 is sticker, which matches the map below, not the Java
                // field name stickerList.
                case 4: return "sticker";
                case 5: return "identifier";
                case 6: return "packDescription";
                case 7: return "copyright";
                case 8: return "thumb";
                case 9: return "sku";
                case 10: return "index";
                case 11: return "active";
                default: return null;
            }
        }
        
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        // This name-to-number lookup is filled once per schema. Its keys must agree with
        // getFieldName, including sticker for field 4.
        final java.util.HashMap<String,Integer> fieldMap = new java.util.HashMap<String,Integer>();
        {
            fieldMap.put("title", 1);
            fieldMap.put("icon", 2);
            fieldMap.put("storeLink", 3);
            fieldMap.put("sticker", 4);
            fieldMap.put("identifier", 5);
            fieldMap.put("packDescription", 6);
            fieldMap.put("copyright", 7);
            fieldMap.put("thumb", 8);
            fieldMap.put("sku", 9);
            fieldMap.put("index", 10);
            fieldMap.put("active", 11);
        }
    };
    
    
    String title;

    String icon;

    String storeLink;

    /**
     * Stays null until a sticker is added, set or read. It may hold null elements, which writeTo
     * drops.
     */
    List<XStickerItem> stickerList;

    String identifier;

    String packDescription;
    
    String copyright;
    
    String thumb;
    
    String sku;
    
    Integer index;

    Boolean active;
    
    public XStickerPack()
    {
        
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public XStickerPack setTitle(String title)
    {
        this.title = title;
        return this;
    }

    public String getIcon()
    {
        return icon;
    }
    
    public XStickerPack setIcon(String icon)
    {
        this.icon = icon;
        return this;
    }

    public String getStoreLink()
    {
        return storeLink;
    }
    
    public XStickerPack setStoreLink(String storeLink)
    {
        this.storeLink = storeLink;
        return this;
    }

    public List<XStickerItem> getStickerList()
    {
        return stickerList;
    }
    
    /**
     * Keeps the caller's list itself, so later changes to that list show up in this pack and in
     * what addSticker and writeTo see.
     */
    public XStickerPack setStickerList(List<XStickerItem> stickerList)
    {
        this.stickerList = stickerList;
        return this;
    }

    public XStickerItem getSticker(int index)
    {
        // With no list, this returns null for any index. Once a list exists, an out-of-range index
        // throws IndexOutOfBoundsException from List.get.
        return stickerList == null ? null : stickerList.get(index);
    }
    
    public int getStickerCount()
    {
        return stickerList == null ? 0 : stickerList.size();
    }
    
    /**
     * Creates the list on first use, as mergeFrom does. It accepts null, which is kept here but
     * dropped on write.
     */
    public XStickerPack addSticker(XStickerItem sticker)
    {
        if(stickerList == null)
            stickerList = new ArrayList<XStickerItem>();
        
        stickerList.add(sticker);
        return this;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    
    public XStickerPack setIdentifier(String identifier)
    {
        this.identifier = identifier;
        return this;
    }

    public String getPackDescription()
    {
        return packDescription;
    }
    
    public XStickerPack setPackDescription(String packDescription)
    {
        this.packDescription = packDescription;
        return this;
    }

    public String getCopyright()
    {
        return copyright;
    }
    
    public XStickerPack setCopyright(String copyright)
    {
        this.copyright = copyright;
        return this;
    }

    public String getThumb()
    {
        return thumb;
    }
    
    public XStickerPack setThumb(String thumb)
    {
        this.thumb = thumb;
        return this;
    }

    public String getSku()
    {
        return sku;
    }
    
    public XStickerPack setSku(String sku)
    {
        this.sku = sku;
        return this;
    }

    public Integer getIndex()
    {
        return index;
    }
    
    /**
     * Null clears the index, so writeTo leaves out field 10.
     */
    public XStickerPack setIndex(Integer index)
    {
        this.index = index;
        return this;
    }

    public Boolean getActive()
    {
        return active;
    }
    
    /**
     * Null clears the flag, while false is a set value and is written as field 11.
     */
    public XStickerPack setActive(Boolean active)
    {
        this.active = active;
        return this;
    }

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance, so stickers read here are appended to any that are already
        // present.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Produces the delimited form that readExternal reads back, and both go through the schema
        // above.
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }
    
    // message method
    
    public Schema<XStickerPack> cachedSchema()
    {
        return schema;
    }
    
}
