/*
 * Holds an eight-field string record describing linked content and serializes it with protostuff
 * through one shared static schema. The schema's mergeFrom and writeTo tie each field to a fixed
 * tag number from 1 to 8, and getFieldName, getFieldNumber and fieldMap use the same numbering, so
 * all of them must change together. url and appName are required: isInitialized checks them and
 * writeTo refuses to emit a record without them. The Externalizable methods send Java
 * serialization through the same schema in length-delimited form.
 */
package com.fenterex.contentlink.model.attachments;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import common.util.text.StringHelper;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

public final class ContentUri implements Message<ContentUri>, Externalizable
{
/**
 * Shared empty instance; its url and appName are null, so passing it to writeTo throws
 * UninitializedMessageException.
 */
static final ContentUri defaultInstance = new ContentUri();

static final Schema<ContentUri> schema = new Schema<ContentUri>()
{
    // schema methods

    public ContentUri newMessage()
    {
        return new ContentUri();
    }

    public Class<ContentUri> typeClass()
    {
        return ContentUri.class;
    }

    public String messageName()
    {
        return ContentUri.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ContentUri.class.getName();
    }

    public boolean isInitialized(ContentUri message)
    {
        return message.url != null
            && message.appName != null;
    }

    public void mergeFrom(Input input, ContentUri message) throws IOException
    {
        // readFieldNumber returns 0 once the message ends, and that is the only way out of this
        // loop; a tag seen twice overwrites the earlier value, so the last one wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.platform = input.readString();
                    break;
                case 2:
                    message.type = input.readString();
                    break;
                case 3:
                    message.byline = input.readString();
                    break;
                case 4:
                    message.url = input.readString();
                    break;
                case 5:
                    message.iconUrl = input.readString();
                    break;
                case 6:
                    message.appName = input.readString();
                    break;
                case 7:
                    message.contentFileType = input.readString();
                    break;
                case 8:
                    message.priority = input.readString();
                    break;
                default:
                    // Tags outside 1 to 8 are handed back to the input rather than stored on the
                    // message.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    // Writes fields in ascending tag order and skips null optional fields. The required checks sit
    // in that same order, so a record missing url has already written tags 1 to 3 to the output
    // when the exception is thrown.
    public void writeTo(Output output, ContentUri message) throws IOException
    {
        if(message.platform != null)
             output.writeString(1, message.platform, false);
     
        if(message.type != null)
             output.writeString(2, message.type, false);
     
        if(message.byline != null)
             output.writeString(3, message.byline, false);

        if(message.url == null)
            throw new UninitializedMessageException(message);
        output.writeString(4, message.url, false);
     
        if(message.iconUrl != null)
            output.writeString(5, message.iconUrl, false);
     
        if(message.appName == null)
            throw new UninitializedMessageException(message);
        output.writeString(6, message.appName, false);
     
        if(message.contentFileType != null)
             output.writeString(7, message.contentFileType, false);
     
        if(message.priority != null)
             output.writeString(8, message.priority, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "platform";
            case 2: return "type";
            case 3: return "byline";
            case 4: return "url";
            case 5: return "iconUrl";
            case 6: return "appName";
            case 7: return "contentFileType";
            case 8: return "priority";
            default: return null;
        }
    }

    // Returns 0 for any name not in fieldMap, including null, since HashMap.get(null) finds no
    // entry here.
    public int getFieldNumber(String name)
    {
        final Integer number = fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    // Filled by the instance initializer below when the static schema is created, so the map is
    // built once and shared by every lookup.
    final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
    {
        fieldMap.put("platform", 1);
        fieldMap.put("type", 2);
        fieldMap.put("byline", 3);
        fieldMap.put("url", 4);
        fieldMap.put("iconUrl", 5);
        fieldMap.put("appName", 6);
        fieldMap.put("contentFileType", 7);
        fieldMap.put("priority", 8);
    }
    
};


/** Custom accessors **/
public String getPlatform() {
    return platform;
}

public ContentUri setPlatform(String platform) {
    this.platform = platform;
    return this;
}
public String getType() {
    return type;
}

public ContentUri setType(String type) {
    this.type = type;
    return this;
}
public String getByline() {
    return byline;
}

public ContentUri setByline(String byline) {
    this.byline = byline;
    return this;
}
/**
 * Returns the stored url passed through StringHelper.transform, not the raw field; setUrl and
 * writeTo work on the raw value.
 */
public String getUrl() {
    return StringHelper.transform(url);
}

public ContentUri setUrl(String url) {
    this.url = url;
    return this;
}
public String getIconUrl() {
    return iconUrl;
}

public ContentUri setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
    return this;
}

public String getAppName() {
    return appName;
}

public ContentUri setAppName(String appName) {
    this.appName = appName;
    return this;
}

public String getContentFileType() {
    return contentFileType;
}

public ContentUri setContentFileType(String fileType) {
    this.contentFileType = fileType;
    return this;
}

public String getPriority() {
    return priority;
}

public ContentUri setPriority(String priority) {
    this.priority = priority;
    return this;
}

public static Schema<ContentUri> getSchema()
{
    return schema;
}

public static ContentUri getDefaultInstance()
{
    return defaultInstance;
}

    String platform;
    String type;
    String byline;
    String url;
    String iconUrl;
    String appName;
    String contentFileType;
    String priority;

/**
 * Externalizable needs a public no-argument constructor to rebuild the object before readExternal
 * runs; it leaves every field null.
 */
public ContentUri()
{
    
}

/**
 * Sets the two fields writeTo requires, so a record made this way can be serialized without
 * further setters, provided both arguments are non-null.
 */
public ContentUri(String url, String appName)
{
    this.url = url;
    this.appName = appName;
}

public void readExternal(ObjectInput in) throws IOException
{
    // Merges into this object, so a field already set keeps its value unless the stream carries
    // the same tag.
    GraphIOUtil.mergeDelimitedFrom(in, this, schema);
}

public void writeExternal(ObjectOutput out) throws IOException
{
    GraphIOUtil.writeDelimitedTo(out, this, schema);
}

public Schema<ContentUri> cachedSchema()
{
    return schema;
}


}
