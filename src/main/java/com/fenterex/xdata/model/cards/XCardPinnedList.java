/*
 * Defines a protostuff message carrying an ordered list of byte strings, written as field number 1
 * once per element. The list stays null until the first element arrives, either through
 * addCardUrlHash or through the schema's mergeFrom. The count and index accessors treat that null
 * as an empty list. writeTo and mergeFrom mirror each other, and the Externalizable methods reuse
 * them through GraphIOUtil.
 */
package com.fenterex.xdata.model.cards;

import com.dyuproject.protostuff.ByteString;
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
import java.util.HashMap;
import java.util.List;

public final class XCardPinnedList implements Externalizable, Message<XCardPinnedList>
{

    public static Schema<XCardPinnedList> getSchema()
    {
        return schema;
    }

    /**
     * Shared instance returned by getDefaultInstance; adding to it changes it for every holder.
     */
    static final XCardPinnedList defaultInstance = new XCardPinnedList();

    static final Schema<XCardPinnedList> schema = new Schema<XCardPinnedList>()
    {
        final HashMap<String, Integer> fieldNumbers = new HashMap<String, Integer>();
        {
            // Only name known to getFieldNumber; the field is named in the singular while the
            // getters use the List suffix.
            fieldNumbers.put("cardUrlHash", 1);
        }

        // schema methods

        public XCardPinnedList newMessage()
        {
            return new XCardPinnedList();
        }

        public Class<XCardPinnedList> typeClass()
        {
            return XCardPinnedList.class;
        }

        public String messageName()
        {
            return XCardPinnedList.class.getSimpleName();
        }

        public String messageFullName()
        {
            return XCardPinnedList.class.getName();
        }

        public boolean isInitialized(XCardPinnedList message)
        {
            return true;
        }

        public void mergeFrom(Input input, XCardPinnedList message) throws IOException
        {
            // Each occurrence of field 1 appends one element, so merging into a message that
            // already has a list extends it rather than replacing it. For example, an existing
            // list of 2 plus a stream with 3 entries gives 5.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1: {
                        if(message.cardUrlHashes == null) {
                            message.cardUrlHashes = new ArrayList<ByteString>();
                        }
                        message.cardUrlHashes.add(input.readBytes());
                        break;
                    }
                    default:
                        // Other field numbers are skipped by the input rather than failing the
                        // read.
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, XCardPinnedList message) throws IOException
        {
            if(message.cardUrlHashes != null)
            {
                for(ByteString elem : message.cardUrlHashes)
                {
                    // Null elements are skipped, so a list [a, null, b] is written as two entries
                    // and reads back with size 2. The true flag marks field 1 as repeated.
                    if(elem != null)
                        output.writeBytes(1, elem, true);
                }
            }
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "cardUrlHash";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            Integer number = fieldNumbers.get(name);
            // Returns 0 for any name other than cardUrlHash.
            return number == null ? 0 : number.intValue();
        }
    };

    List<ByteString> cardUrlHashes;

    public XCardPinnedList()
    {

    }

    public static XCardPinnedList getDefaultInstance()
    {
        return defaultInstance;
    }

    /**
     * Returns the held list itself, which may be null; changes made to it change this message.
     */
    public List<ByteString> getCardUrlHashList()
    {
        return cardUrlHashes;
    }

    public XCardPinnedList setCardUrlHashList(List<ByteString> cardUrlHashes)
    {
        this.cardUrlHashes = cardUrlHashes;
        return this;
    }

    public ByteString getCardUrlHash(int index)
    {
        // With no list this returns null for any index. With a list, an out-of-range index throws
        // IndexOutOfBoundsException from List.get.
        return cardUrlHashes == null ? null : cardUrlHashes.get(index);
    }

    public int getCardUrlHashCount()
    {
        // A null list counts as 0 elements.
        return cardUrlHashes == null ? 0 : cardUrlHashes.size();
    }

    public XCardPinnedList addCardUrlHash(ByteString cardUrlHash)
    {
        // Creates the list on first add; a null argument is stored as is and later dropped by
        // writeTo.
        if(this.cardUrlHashes == null)
            this.cardUrlHashes = new ArrayList<ByteString>();
        this.cardUrlHashes.add(cardUrlHash);
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges one length-delimited message from the stream into this object, so hashes already
        // in the list stay and the new ones are appended.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    // message method

    public Schema<XCardPinnedList> cachedSchema()
    {
        return schema;
    }

}
