/*
 * Defines the chat_nokindialog_shown event, which adds no properties of its own to those of
 * ChatDialogshownBase. Its Builder only supplies build(), so every value comes from the base
 * builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public  class ChatNokindialogShown extends ChatDialogshownBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> propList = super.getEventProperties();
    return propList;
  }

  private ChatNokindialogShown(SchemaBuilder builder) {
    // The base constructor runs first, then the builder is stored so toBuilder can return it with
    // the subclass type.
    super(builder);
    _builtFrom = builder;
  }

  public ChatNokindialogShown.Builder toBuilder() {
    return (ChatNokindialogShown.Builder) _builtFrom;
  }

  public static ChatNokindialogShown.Builder builder() {
    return new ChatNokindialogShown.Builder();
  }

  @Override
  public java.lang.String getName() { return "chat_nokindialog_shown"; }

  public static class Builder extends ChatDialogshownBase.Builder<ChatNokindialogShown.Builder> {


    public ChatNokindialogShown build() {

      ChatNokindialogShown object = new ChatNokindialogShown(this);

      this.populateEvent(object);

      return object;

    }
    
    @Override
    protected void populateEvent(SchemaObject object) {
      
      super.populateEvent(object);

      ChatNokindialogShown thisObject = (ChatNokindialogShown) object;

    }

  }
}
