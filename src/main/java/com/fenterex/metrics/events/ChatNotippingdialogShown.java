/*
 * Defines the chat_notippingdialog_shown event, a ChatDialogshownBase subtype with no fields of
 * its own. Building goes through Builder.build(), which creates the event and then fills it
 * through the inherited populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public  class ChatNotippingdialogShown extends ChatDialogshownBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> propList = super.getEventProperties();
    return propList;
  }

  private ChatNotippingdialogShown(SchemaBuilder builder) {
    super(builder);
    _builtFrom = builder;
  }

  /**
   * Returns the builder that made this event, typed as this class's Builder. Calling build() on it
   * again produces another, separate event.
   */
  public ChatNotippingdialogShown.Builder toBuilder() {
    return (ChatNotippingdialogShown.Builder) _builtFrom;
  }

  public static ChatNotippingdialogShown.Builder builder() {
    return new ChatNotippingdialogShown.Builder();
  }

  @Override
  public java.lang.String getName() { return "chat_notippingdialog_shown"; }

  public static class Builder extends ChatDialogshownBase.Builder<ChatNotippingdialogShown.Builder> {


    public ChatNotippingdialogShown build() {

      ChatNotippingdialogShown object = new ChatNotippingdialogShown(this);

      this.populateEvent(object);

      return object;

    }
    
    @Override
    protected void populateEvent(SchemaObject object) {
      
      super.populateEvent(object);

      ChatNotippingdialogShown thisObject = (ChatNotippingdialogShown) object;

    }

  }
}
