/*
 * Builds a chat event that can carry a chat type and a related chat. A caller takes a Builder from
 * builder(), sets values, and calls build(). build() makes the event and lets populateEvent wrap
 * each non-null value in an EventProperty under a fixed key. getEventProperties then lists the
 * base properties, followed only by the values that were set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public  class ChatJoingiftrayShown extends SchemaObjectBase implements Event {

  private EventProperty<CommonTypes.ChatType> chatType;

  private void setChatTypeProperty( EventProperty<CommonTypes.ChatType> chatType) { this.chatType = chatType; }

  private EventProperty<CommonTypes.AnyJid> relatedChat;

  private void setRelatedChatProperty( EventProperty<CommonTypes.AnyJid> relatedChat) { this.relatedChat = relatedChat; }

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> propList = super.getEventProperties();
    if (this.chatType != null) {
      propList.add(this.chatType);
    }

    if (this.relatedChat != null) {
      propList.add(this.relatedChat);
    }

    return propList;
  }

  private ChatJoingiftrayShown(SchemaBuilder builder) {
    _builtFrom = builder;
  }

  /**
   * Hands back the same builder that made this event, not a copy. Editing it later leaves this
   * event unchanged, since its properties were wrapped at build time.
   */
  public ChatJoingiftrayShown.Builder toBuilder() {
    return (ChatJoingiftrayShown.Builder) _builtFrom;
  }

  public static ChatJoingiftrayShown.Builder builder() {
    return new ChatJoingiftrayShown.Builder();
  }

  @Override
  public java.lang.String getName() { return "chat_joingiftray_shown"; }

  public static class Builder extends SchemaBuilder {

    private CommonTypes.ChatType chatType;

    public ChatJoingiftrayShown.Builder setChatType( CommonTypes.ChatType chatType) {
      this.chatType = chatType;
		return this;
    }

    private CommonTypes.AnyJid relatedChat;

    public ChatJoingiftrayShown.Builder setRelatedChat( CommonTypes.AnyJid relatedChat) {
      this.relatedChat = relatedChat;
      return this;
    }

	/**
	 * Wraps the UserJid in an AnyJid so all JID kinds share one field. A null clears any earlier
	 * value, and whichever setRelatedChat call runs last wins.
	 */
	public ChatJoingiftrayShown.Builder setRelatedChat( CommonTypes.UserJid relatedChat) {

      if (relatedChat == null) {
        this.relatedChat = null;
      } else {
        this.relatedChat = new CommonTypes.AnyJid(relatedChat);
      }
		return this;
    }

	public ChatJoingiftrayShown.Builder setRelatedChat( CommonTypes.GroupJid relatedChat) {

      if (relatedChat == null) {
        this.relatedChat = null;
      } else {
        this.relatedChat = new CommonTypes.AnyJid(relatedChat);
      }
		return this;
    }

	public ChatJoingiftrayShown.Builder setRelatedChat( CommonTypes.AnonMatchJid relatedChat) {

      if (relatedChat == null) {
        this.relatedChat = null;
      } else {
        this.relatedChat = new CommonTypes.AnyJid(relatedChat);
      }
		return this;
    }


    public ChatJoingiftrayShown build() {

      ChatJoingiftrayShown object = new ChatJoingiftrayShown(this);

      // Must follow the constructor, because the private property setters need the new object.
      // Skipping this leaves the event with no properties of its own.
      this.populateEvent(object);

      return object;

    }
    
    @Override
    protected void populateEvent(SchemaObject object) {
      
      super.populateEvent(object);

      ChatJoingiftrayShown thisObject = (ChatJoingiftrayShown) object;

      if (chatType != null) {
        thisObject.setChatTypeProperty( new EventProperty<CommonTypes.ChatType>("chat_type", chatType));
      }

      // A related chat that was never set, or was cleared with null, produces no related_chat
      // property at all.
      if (relatedChat != null) {
        thisObject.setRelatedChatProperty( new EventProperty<CommonTypes.AnyJid>("related_chat", relatedChat));
      }

    }

  }
}
