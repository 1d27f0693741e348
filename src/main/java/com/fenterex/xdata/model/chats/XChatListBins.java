/*
 * Defines a protostuff message holding a list of bin identifiers. Each BinId can carry a user JID,
 * a group JID, both or neither, and each JID holds just a local-part string. The schemas nest:
 * XChatListBins writes each BinId as an embedded message under field 1, and BinId in turn embeds
 * its user under field 1 and its group under field 2, using each nested type's static schema.
 * Reading follows the same path in reverse, with every level looping over field numbers until 0
 * and skipping unknown numbers. Each class also serializes through GraphIOUtil for Java's
 * Externalizable.
 */
package com.fenterex.xdata.model.chats;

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

public final class XChatListBins implements Externalizable, Message<XChatListBins>
{

  public static Schema<XChatListBins> getSchema()
  {
    return schema;
  }

  /**
   * One shared instance for getDefaultInstance; it is mutable through setBinsList and addBins.
   */
  static final XChatListBins defaultInstance = new XChatListBins();

  static final Schema<XChatListBins> schema = new Schema<XChatListBins>()
  {
    // Used only by getFieldNumber; bins is the single known name.
    final HashMap<String, Integer> fieldNumbers = new HashMap<String, Integer>();
    {
      fieldNumbers.put("bins", 1);
    }
    
    // schema methods

    public XChatListBins newMessage()
    {
      return new XChatListBins();
    }

    public Class<XChatListBins> typeClass()
    {
      return XChatListBins.class;
    }

    public String messageName()
    {
      return XChatListBins.class.getSimpleName();
    }

    public String messageFullName()
    {
      return XChatListBins.class.getName();
    }

    public boolean isInitialized(XChatListBins message)
    {
      return true;
    }

    public void mergeFrom(Input input, XChatListBins message) throws IOException
    {
      // The loop ends only when readFieldNumber returns 0 at the end of this message.
      for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
      {
        switch(number)
        {
          case 0:
            return;
          case 1: {
            if(message.bins == null) {
              message.bins = new ArrayList<BinId>();
            }
            // Passing null makes mergeObject build a fresh BinId for each occurrence of field 1.
            // Three embedded entries on the wire therefore become three list elements, appended
            // after any already present.
            message.bins.add(input.mergeObject(null, BinId.getSchema()));
            break;
          }
          default:
          // Unknown field numbers are skipped by the input, so extra data does not stop the read.
          input.handleUnknownField(number, this);
        }
      }
    }


    public void writeTo(Output output, XChatListBins message) throws IOException
    {
      if(message.bins != null)
      {
        for(BinId elem : message.bins)
        {
          // Null entries are dropped when writing, and the true flag marks field 1 as repeated.
          if(elem != null)
            output.writeObject(1, elem, BinId.getSchema(), true);
        }
      }
    }

    public String getFieldName(int number)
    {
      switch(number)
      {
        case 1: return "bins";
        default: return null;
      }
    }

    public int getFieldNumber(String name)
    {
      Integer number = fieldNumbers.get(name);
      // Returns 0 for names other than bins, the same value the reader uses as the end marker.
      return number == null ? 0 : number.intValue();
    }

  };

  /**
   * Null until the first bin is added or read; the accessors below treat null as an empty list.
   */
  List<BinId> bins;

  public XChatListBins()
  {

  }

  /**
   * Embedded message with one optional string field, localPart, at number 1; BinId uses it for its
   * user field.
   */
  public static final class XDataBareUserJid implements Externalizable, Message<XDataBareUserJid>
  {

    public static Schema<XDataBareUserJid> getSchema()
    {
      return schema;
    }

    /**
     * Shared default object; setLocalPart on it affects every caller of getDefaultInstance.
     */
    static final XDataBareUserJid defaultInstance = new XDataBareUserJid();

    static final Schema<XDataBareUserJid> schema = new Schema<XDataBareUserJid>()
    {
      final HashMap<String, Integer> fieldNumbers = new HashMap<String, Integer>();
      {
        fieldNumbers.put("localPart", 1);
      }
      
      // schema methods

      public XDataBareUserJid newMessage()
      {
        return new XDataBareUserJid();
      }

      public Class<XDataBareUserJid> typeClass()
      {
        return XDataBareUserJid.class;
      }

      public String messageName()
      {
        return XDataBareUserJid.class.getSimpleName();
      }

      public String messageFullName()
      {
        return XDataBareUserJid.class.getName();
      }

      public boolean isInitialized(XDataBareUserJid message)
      {
        // No required fields, so any instance counts as complete.
        return true;
      }

      public void mergeFrom(Input input, XDataBareUserJid message) throws IOException
      {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
          switch(number)
          {
            case 0:
              return;
            case 1: {
              // A later occurrence of field 1 overwrites the earlier string.
              message.localPart = input.readString();
              break;
            }
            default:
              input.handleUnknownField(number, this);
          }
        }
      }


      public void writeTo(Output output, XDataBareUserJid message) throws IOException
      {
        // A null localPart is left out, so an unset user is written as an embedded message with no
        // fields.
        if(message.localPart != null)
          output.writeString(1, message.localPart, false);
      }

      public String getFieldName(int number)
      {
        switch(number)
        {
          case 1: return "localPart";
          default: return null;
        }
      }

      public int getFieldNumber(String name)
      {
        Integer number = fieldNumbers.get(name);
        // Unknown names give 0, which no field uses.
        return number == null ? 0 : number.intValue();
      }

    };

    String localPart;

    public XDataBareUserJid()
    {

    }

    public static XDataBareUserJid getDefaultInstance()
    {
      return defaultInstance;
    }

    public String getLocalPart()
    {
      // Returns null when nothing was set or read.
      return localPart;
    }

    public XDataBareUserJid setLocalPart(String localPart)
    {
      this.localPart = localPart;
      return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
      GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
      GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    // message method

    public Schema<XDataBareUserJid> cachedSchema()
    {
      return schema;
    }

  }

  /**
   * Same layout as XDataBareUserJid, but a separate type with its own schema; BinId uses it for
   * its group field.
   */
  public static final class XDataGroupJid implements Externalizable, Message<XDataGroupJid>
  {

    public static Schema<XDataGroupJid> getSchema()
    {
      return schema;
    }

    static final XDataGroupJid defaultInstance = new XDataGroupJid();

    static final Schema<XDataGroupJid> schema = new Schema<XDataGroupJid>()
    {
      final HashMap<String, Integer> fieldNumbers = new HashMap<String, Integer>();
      {
        fieldNumbers.put("localPart", 1);
      }
      
      // schema methods

      public XDataGroupJid newMessage()
      {
        return new XDataGroupJid();
      }

      public Class<XDataGroupJid> typeClass()
      {
        return XDataGroupJid.class;
      }

      public String messageName()
      {
        return XDataGroupJid.class.getSimpleName();
      }

      public String messageFullName()
      {
        return XDataGroupJid.class.getName();
      }

      public boolean isInitialized(XDataGroupJid message)
      {
        return true;
      }

      public void mergeFrom(Input input, XDataGroupJid message) throws IOException
      {
        // Same read loop as the user JID: it runs until field number 0 and skips any number other
        // than 1.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
          switch(number)
          {
            case 0:
              return;
            case 1: {
              // The last occurrence of field 1 in the stream wins.
              message.localPart = input.readString();
              break;
            }
            default:
              input.handleUnknownField(number, this);
          }
        }
      }


      public void writeTo(Output output, XDataGroupJid message) throws IOException
      {
        // Omitted when null, so reading an empty group message back leaves localPart null.
        if(message.localPart != null)
          output.writeString(1, message.localPart, false);
      }

      public String getFieldName(int number)
      {
        switch(number)
        {
          case 1: return "localPart";
          default: return null;
        }
      }

      public int getFieldNumber(String name)
      {
        Integer number = fieldNumbers.get(name);
        // Unknown names give 0.
        return number == null ? 0 : number.intValue();
      }

    };

    String localPart;

    public XDataGroupJid()
    {

    }

    public static XDataGroupJid getDefaultInstance()
    {
      return defaultInstance;
    }

    public String getLocalPart()
    {
      // Null when unset; no default string is substituted.
      return localPart;
    }

    public XDataGroupJid setLocalPart(String localPart)
    {
      this.localPart = localPart;
      return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
      GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
      GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    // message method

    public Schema<XDataGroupJid> cachedSchema()
    {
      return schema;
    }

  }

  /**
   * Identifies one bin by a user JID under field 1 and a group JID under field 2. The code
   * requires neither and allows both.
   */
  public static final class BinId implements Externalizable, Message<BinId>
  {

    public static Schema<BinId> getSchema()
    {
      return schema;
    }

    /**
     * Shared default; setUser and setGroup on it change what every getDefaultInstance caller sees.
     */
    static final BinId defaultInstance = new BinId();

    static final Schema<BinId> schema = new Schema<BinId>()
    {
      final HashMap<String, Integer> fieldNumbers = new HashMap<String, Integer>();
      {
        fieldNumbers.put("user", 1);
        fieldNumbers.put("group", 2);
      }
      
      // schema methods

      public BinId newMessage()
      {
        return new BinId();
      }

      public Class<BinId> typeClass()
      {
        return BinId.class;
      }

      public String messageName()
      {
        return BinId.class.getSimpleName();
      }

      public String messageFullName()
      {
        return BinId.class.getName();
      }

      public boolean isInitialized(BinId message)
      {
        // Neither user nor group is required, so an empty BinId passes.
        return true;
      }

      public void mergeFrom(Input input, BinId message) throws IOException
      {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
          switch(number)
          {
            case 0:
              return;
            case 1: {
              // Passing the current user lets a repeated field 1 merge into the same object
              // instead of replacing it. Two user entries with localParts a then b leave one user
              // whose localPart is b.
              message.user = input.mergeObject(message.user, XDataBareUserJid.getSchema());
              break;}
            case 2: {
              // Same merge rule for the group: an existing group object is filled in rather than
              // discarded.
              message.group = input.mergeObject(message.group, XDataGroupJid.getSchema());
              break;
            }
            default:
              // Numbers other than 1 and 2 are skipped by the input.
              input.handleUnknownField(number, this);
          }
        }
      }


      public void writeTo(Output output, BinId message) throws IOException
      {
        // Each sub-message is written only when present, as a single embedded value, since false
        // means not repeated.
        if(message.user != null)
          output.writeObject(1, message.user, XDataBareUserJid.getSchema(), false);

        if(message.group != null)
          output.writeObject(2, message.group, XDataGroupJid.getSchema(), false);
      }

      public String getFieldName(int number)
      {
        switch(number)
        {
          case 1: return "user";
          case 2: return "group";
          default: return null;
        }
      }

      public int getFieldNumber(String name)
      {
        Integer number = fieldNumbers.get(name);
        // Unknown names give 0.
        return number == null ? 0 : number.intValue();
      }

    };

    /**
     * Both fields start null and stay null unless set or read; writeTo then omits them.
     */
    XDataBareUserJid user;
    XDataGroupJid group;

    public BinId()
    {

    }

    public static BinId getDefaultInstance()
    {
      return defaultInstance;
    }

    public XDataBareUserJid getUser()
    {
      // Returns null when no user is set; no default object is created.
      return user;
    }

    public BinId setUser(XDataBareUserJid user)
    {
      this.user = user;
      return this;
    }

    public XDataGroupJid getGroup()
    {
      // Returns null when no group is set.
      return group;
    }

    public BinId setGroup(XDataGroupJid group)
    {
      this.group = group;
      return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
      GraphIOUtil.mergeDelimitedFrom(in, this, schema);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
      GraphIOUtil.writeDelimitedTo(out, this, schema);
    }

    // message method

    public Schema<BinId> cachedSchema()
    {
      return schema;
    }

  }

  public List<BinId> getBinsList()
  {
    // Returns the held list itself, possibly null; edits to it change this message.
    return bins;
  }

  public XChatListBins setBinsList(List<BinId> bins)
  {
    // Replaces the whole list with the given reference, which may be null.
    this.bins = bins;
    return this;
  }

  public BinId getBins(int index)
  {
    // With no list this returns null for any index. With a list, an out-of-range index throws
    // IndexOutOfBoundsException.
    return bins == null ? null : bins.get(index);
  }

  public int getBinsCount()
  {
    // A null list counts as 0 bins.
    return bins == null ? 0 : bins.size();
  }

  public XChatListBins addBins(BinId bins)
  {
    // Creates the list on first add; a null bin is stored but later skipped by writeTo.
    if(this.bins == null)
      this.bins = new ArrayList<BinId>();
    this.bins.add(bins);
    return this;
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges a length-delimited message from the stream into this object, appending its bins to
    // any already held.
    GraphIOUtil.mergeDelimitedFrom(in, this, schema);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Writes this message length-delimited through the same schema that protostuff output uses.
    GraphIOUtil.writeDelimitedTo(out, this, schema);
  }

  // message method

  public Schema<XChatListBins> cachedSchema()
  {
    return schema;
  }

}
