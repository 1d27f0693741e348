/*
 * Defines the chat_notippableadminsdialog_shown event on top of ChatDialogshownBase without extra
 * fields, so its property list is exactly the base one. The Builder passes its own class as the
 * generic argument and adds only build(), which constructs the event and then runs populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public  class ChatNotippableadminsdialogShown extends ChatDialogshownBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> propList = super.getEventProperties();
    return propList;
  }

  private ChatNotippableadminsdialogShown(SchemaBuilder builder) {
    super(builder);
    _builtFrom = builder;
  }

  /**
   * Returns the stored builder. The cast holds because build() passes this builder to the private
   * constructor.
   */
  public ChatNotippableadminsdialogShown.Builder toBuilder() {
    return (ChatNotippableadminsdialogShown.Builder) _builtFrom;
  }

  public static ChatNotippableadminsdialogShown.Builder builder() {
    return new ChatNotippableadminsdialogShown.Builder();
  }

  @Override
  public java.lang.String getName() { return "chat_notippableadminsdialog_shown"; }

  public static class Builder extends ChatDialogshownBase.Builder<ChatNotippableadminsdialogShown.Builder> {


    public ChatNotippableadminsdialogShown build() {

      ChatNotippableadminsdialogShown object = new ChatNotippableadminsdialogShown(this);

      this.populateEvent(object);

      return object;

    }
    
    @Override
    protected void populateEvent(SchemaObject object) {
      
      super.populateEvent(object);

      ChatNotippableadminsdialogShown thisObject = (ChatNotippableadminsdialogShown) object;

    }

  }
}
