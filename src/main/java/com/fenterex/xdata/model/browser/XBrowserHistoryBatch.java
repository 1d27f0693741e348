/*
 * Wraps a repeated list of history item messages under field number 1 and converts it to and from
 * protostuff's tagged format. mergeFrom appends one newly read item for each field-1 entry, and
 * writeTo writes each non-null item in list order, with XBrowserHistoryItem.getSchema supplying
 * the schema for the items. readExternal and writeExternal send Java serialization through the
 * same schema.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class XBrowserHistoryBatch implements Message<XBrowserHistoryBatch>, Externalizable
{
    

    /**
     * Shared by every caller of getDefaultInstance; its list starts null.
     */
    static final XBrowserHistoryBatch defaultInstance = new XBrowserHistoryBatch();
    static final Schema<XBrowserHistoryBatch> schema = new Schema<XBrowserHistoryBatch>()
    {
        // schema methods

        public XBrowserHistoryBatch newMessage()
        {
            return new XBrowserHistoryBatch();
        }
        
        public Class<XBrowserHistoryBatch> typeClass()
        {
            return XBrowserHistoryBatch.class;
        }
        
        public String messageName()
        {
            return XBrowserHistoryBatch.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return XBrowserHistoryBatch.class.getName();
        }

        public boolean isInitialized(XBrowserHistoryBatch message)
        {
            return true;
        }
        
        public void mergeFrom(Input input, XBrowserHistoryBatch message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        // The list is created only when the first item arrives, so an empty batch
                        // reads back with a null list and getListCount returns 0.
                        if(message.list == null)
                            message.list = new ArrayList<XBrowserHistoryItem>();
                        // Calling mergeObject with null builds a new item for each entry, and the
                        // order in the stream is kept.
                        message.list.add(input.mergeObject(null, XBrowserHistoryItem.getSchema()));
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, XBrowserHistoryBatch message) throws IOException
        {
            if(message.list != null)
            {
                for(XBrowserHistoryItem list : message.list)
                {
                    // Null items are left out, so writing [x, null, y] and reading it back gives
                    // the two-item list [x, y]; the true argument marks field 1 as repeated.
                    if(list != null)
                        output.writeObject(1, list, XBrowserHistoryItem.getSchema(), true);
                }
            }
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "list";
                default: return null;
            }
        }

        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }
        
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("list", 1);
        }
    };
   

    List<XBrowserHistoryItem> list;


    public XBrowserHistoryBatch(){}

    
    public static Schema<XBrowserHistoryBatch> getSchema()
    {
        return schema;
    }

    public static XBrowserHistoryBatch getDefaultInstance()
    {
        return defaultInstance;
    }



    /**
     * Returns the stored list, not a copy, so edits made through it change what writeTo writes.
     */
    public List<XBrowserHistoryItem> getListList()
    {
        return list;
    }
    
    public XBrowserHistoryBatch setListList(List<XBrowserHistoryItem> list)
    {
        this.list = list;
        return this;
    }
    
    /**
     * A null list gives null for any index; otherwise an index outside 0 to size-1 makes List.get
     * throw.
     */
    public XBrowserHistoryItem getList(int idx)
    {
        return list == null ? null : list.get(idx);
    }
    
    public int getListCount()
    {
        return list == null ? 0 : list.size();
    }
    
    /**
     * Creates the list on the first call, the same as mergeFrom does, and returns this for
     * chaining.
     */
    public XBrowserHistoryBatch addList(XBrowserHistoryItem list)
    {
        if(this.list == null)
            this.list = new ArrayList<XBrowserHistoryItem>();
        this.list.add(list);
        return this;
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance, so items from the stream are appended after any already in
        // the list.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    public Schema<XBrowserHistoryBatch> cachedSchema()
    {
        return schema;
    }

    
}
