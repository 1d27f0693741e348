/*
 * Defines the chat_screen_closed event, which has no properties of its own: the builder has no
 * setters, build() runs only the base population, and getEventProperties returns the base list
 * unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatScreenClosed extends SchemaObjectBase implements Event {
  public static final String NAME = "chat_screen_closed";
  
  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> _list = super.getEventProperties();
    
    
    return _list;
  }
  
  private ChatScreenClosed(SchemaBuilder builder) {
    super();
    _builtFrom = builder;
  }
  
  /**
   * Returns the builder that made this event, not a copy.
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

  /**
   * Holds no state of its own; each build() call yields a new event.
   */
  public static class Builder extends SchemaBuilder {
    
    
    public ChatScreenClosed build() {
      ChatScreenClosed event = new ChatScreenClosed(this);
      populateEvent(event);
      return event;
    }
    
    @Override
    protected void populateEvent(SchemaObject object) {
      super.populateEvent(object);
      ChatScreenClosed event = (ChatScreenClosed)object;
    }
  }
}
