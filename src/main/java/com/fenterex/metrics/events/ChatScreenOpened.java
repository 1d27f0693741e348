/*
 * Defines the chat_screen_opened event with one optional chat_type property. The Builder stores a
 * CommonTypes.ChatType, build() wraps it under the key chat_type when it is non-null, and
 * getEventProperties returns the base properties followed by it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatScreenOpened extends SchemaObjectBase implements Event {
  public static final String NAME = "chat_screen_opened";
  
  private EventProperty<CommonTypes.ChatType> chatType;
  
  private void setChatTypeProperty(EventProperty<CommonTypes.ChatType> value) {
    chatType = value;
  }
  
  /**
   * If setChatType was never called or was given null, the list holds only the base properties.
   */
  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> _list = super.getEventProperties();
    
    if (chatType != null) {
      _list.add(chatType);
    }
    return _list;
  }
  
  private ChatScreenOpened(SchemaBuilder builder) {
    super();
    _builtFrom = builder;
  }
  
  /**
   * Returns the builder this event came from, not a copy; a chat type set on it afterwards affects
   * only later builds.
   */
  public Builder toBuilder() {
    return (Builder)_builtFrom;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public String getName() {
    return NAME;
  }

  public static class Builder extends SchemaBuilder {
    private CommonTypes.ChatType chatType;
    
    public Builder setChatType(CommonTypes.ChatType value) {
      chatType = value;
      return this;
    }

    
    public ChatScreenOpened build() {
      ChatScreenOpened event = new ChatScreenOpened(this);
      populateEvent(event);
      return event;
    }
    
    /**
     * Base population runs before the chat type is attached.
     */
    @Override
    protected void populateEvent(SchemaObject object) {
      super.populateEvent(object);
      ChatScreenOpened event = (ChatScreenOpened)object;
      if (chatType != null) {
        event.setChatTypeProperty(new EventProperty<CommonTypes.ChatType>("chat_type", chatType));
      }
    }
  }
}
