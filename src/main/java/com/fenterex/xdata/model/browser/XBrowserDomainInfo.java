/*
 * Groups a host string, a list of permission messages and one nested key message, and reads and
 * writes them in protostuff's tagged format. In mergeFrom each field-2 entry appends a newly read
 * element, while field 3 merges into any key already present, so the two nested kinds combine
 * input differently. writeTo writes the string, then each non-null list element as a repeated
 * field 2, then the key, taking the nested schemas from XBrowserPermission.getSchema and
 * XBrowserAnonymousKey.getSchema. Java serialization goes through the same schema.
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

public final class XBrowserDomainInfo implements Message<XBrowserDomainInfo>, Externalizable
{
    

    static final XBrowserDomainInfo defaultInstance = new XBrowserDomainInfo();
    static final Schema<XBrowserDomainInfo> schema = new Schema<XBrowserDomainInfo>()
    {
        // schema methods

        public XBrowserDomainInfo newMessage()
        {
            return new XBrowserDomainInfo();
        }
        
        public Class<XBrowserDomainInfo> typeClass()
        {
            return XBrowserDomainInfo.class;
        }
        
        public String messageName()
        {
            return XBrowserDomainInfo.class.getSimpleName();
        }
        
        public String messageFullName()
        {
            return XBrowserDomainInfo.class.getName();
        }

        public boolean isInitialized(XBrowserDomainInfo message)
        {
            return true;
        }
        
        public void mergeFrom(Input input, XBrowserDomainInfo message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        message.hostport = input.readString();
                        break;
                    case 2:
                        // The list is created on the first field-2 entry, so a message with no
                        // permissions reads back with a null list, not an empty one.
                        if(message.permissions == null)
                            message.permissions = new ArrayList<XBrowserPermission>();
                        // Passing null makes mergeObject build a new element for each entry, and
                        // entries are appended in stream order.
                        message.permissions.add(input.mergeObject(null, XBrowserPermission.getSchema()));
                        break;
                    case 3:
                        // Passing the current key makes a second field-3 entry merge into the
                        // first: fields it sets overwrite, fields it leaves out keep their earlier
                        // values.
                        message.anonymousKey = input.mergeObject(message.anonymousKey, XBrowserAnonymousKey.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        public void writeTo(Output output, XBrowserDomainInfo message) throws IOException
        {
            if(message.hostport != null)
                output.writeString(1, message.hostport, false);

            if(message.permissions != null)
            {
                for(XBrowserPermission permissions : message.permissions)
                {
                    // Null elements are skipped, so a list [a, null, b] reads back as [a, b] with
                    // two entries; the true argument marks field 2 as repeated.
                    if(permissions != null)
                        output.writeObject(2, permissions, XBrowserPermission.getSchema(), true);
                }
            }

            if(message.anonymousKey != null)
                output.writeObject(3, message.anonymousKey, XBrowserAnonymousKey.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1: return "hostport";
                case 2: return "permissions";
                case 3: return "anonymousKey";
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
            fieldMap.put("hostport", 1);
            fieldMap.put("permissions", 2);
            fieldMap.put("anonymousKey", 3);
        }
    };
   

    String hostport;

    List<XBrowserPermission> permissions;

    XBrowserAnonymousKey anonymousKey;


    public XBrowserDomainInfo(){}

    
    public static Schema<XBrowserDomainInfo> getSchema()
    {
        return schema;
    }

    public static XBrowserDomainInfo getDefaultInstance()
    {
        return defaultInstance;
    }



    public String getHostport()
    {
        return hostport;
    }
    
    public XBrowserDomainInfo setHostport(String hostport)
    {
        this.hostport = hostport;
        return this;
    }


    /**
     * Returns the stored list itself, so changes made through it change this message and what
     * writeTo writes.
     */
    public List<XBrowserPermission> getPermissionsList()
    {
        return permissions;
    }
    
    public XBrowserDomainInfo setPermissionsList(List<XBrowserPermission> permissions)
    {
        this.permissions = permissions;
        return this;
    }
    
    /**
     * A null list gives null for any index; otherwise List.get throws for an index outside 0 to
     * size-1.
     */
    public XBrowserPermission getPermissions(int idx)
    {
        return permissions == null ? null : permissions.get(idx);
    }
    
    public int getPermissionsCount()
    {
        return permissions == null ? 0 : permissions.size();
    }
    
    /**
     * Creates the list on first use, the same as mergeFrom does; a null argument is accepted here
     * but writeTo drops it.
     */
    public XBrowserDomainInfo addPermissions(XBrowserPermission permissions)
    {
        if(this.permissions == null)
            this.permissions = new ArrayList<XBrowserPermission>();
        this.permissions.add(permissions);
        return this;
    }


    public XBrowserAnonymousKey getAnonymousKey()
    {
        return anonymousKey;
    }
    
    public XBrowserDomainInfo setAnonymousKey(XBrowserAnonymousKey anonymousKey)
    {
        this.anonymousKey = anonymousKey;
        return this;
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance, so permissions read from the stream are appended to any list
        // already present.
        GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    public Schema<XBrowserDomainInfo> cachedSchema()
    {
        return schema;
    }

    
}
