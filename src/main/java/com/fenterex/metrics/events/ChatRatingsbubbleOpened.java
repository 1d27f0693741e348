/*
 * Builds the chat_ratingsbubble_opened event, whose optional values are chat type, already-rated
 * state and rating variant. Values collected on the Builder become EventProperty objects only in
 * populateEvent, and only when non-null. build() calls populateEvent right after the private
 * constructor. getEventProperties then lists the base properties followed by the present ones, in
 * declaration order.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public  class ChatRatingsbubbleOpened extends SchemaObjectBase implements Event {

  /**
   * Null until populateEvent supplies a chat type. While it is null, chat_type is left out of the
   * property list.
   */
  private EventProperty<CommonTypes.ChatType> chatType;

  private void setChatTypeProperty( EventProperty<CommonTypes.ChatType> chatType) { this.chatType = chatType; }

  private EventProperty<CommonTypes.AlreadyRated> alreadyRated;

  private void setAlreadyRatedProperty( EventProperty<CommonTypes.AlreadyRated> alreadyRated) { this.alreadyRated = alreadyRated; }

  private EventProperty<CommonTypes.RatingVariant> ratingVariant;

  private void setRatingVariantProperty( EventProperty<CommonTypes.RatingVariant> ratingVariant) { this.ratingVariant = ratingVariant; }

  @Override
  public List<EventProperty> getEventProperties() {
    // The base list comes first, so this event's properties always follow the inherited ones.
    List<EventProperty> propList = super.getEventProperties();
    if (this.chatType != null) {
      propList.add(this.chatType);
    }

    if (this.alreadyRated != null) {
      propList.add(this.alreadyRated);
    }

    if (this.ratingVariant != null) {
      propList.add(this.ratingVariant);
    }

    return propList;
  }

  private ChatRatingsbubbleOpened(SchemaBuilder builder) {
    _builtFrom = builder;
  }

  /**
   * Returns the same builder that built this event. This event keeps its own wrapped properties
   * even if the builder is changed later.
   */
  public ChatRatingsbubbleOpened.Builder toBuilder() {
    return (ChatRatingsbubbleOpened.Builder) _builtFrom;
  }

  public static ChatRatingsbubbleOpened.Builder builder() {
    return new ChatRatingsbubbleOpened.Builder();
  }

  @Override
  public java.lang.String getName() { return "chat_ratingsbubble_opened"; }

  public static class Builder extends SchemaBuilder {

    private CommonTypes.ChatType chatType;

    public ChatRatingsbubbleOpened.Builder setChatType( CommonTypes.ChatType chatType) {
      this.chatType = chatType;
		return this;
    }

    private CommonTypes.AlreadyRated alreadyRated;

    public ChatRatingsbubbleOpened.Builder setAlreadyRated( CommonTypes.AlreadyRated alreadyRated) {
      this.alreadyRated = alreadyRated;
		return this;
    }

    private CommonTypes.RatingVariant ratingVariant;

    public ChatRatingsbubbleOpened.Builder setRatingVariant( CommonTypes.RatingVariant ratingVariant) {
      this.ratingVariant = ratingVariant;
		return this;
    }


    /**
     * Every call constructs a fresh event, so building twice gives two distinct objects with the
     * same builder behind them.
     */
    public ChatRatingsbubbleOpened build() {

      ChatRatingsbubbleOpened object = new ChatRatingsbubbleOpened(this);

      this.populateEvent(object);

      return object;

    }
    
    @Override
    protected void populateEvent(SchemaObject object) {
      
      // Inherited values are filled in before this class's own properties.
      super.populateEvent(object);

      ChatRatingsbubbleOpened thisObject = (ChatRatingsbubbleOpened) object;

      if (chatType != null) {
        thisObject.setChatTypeProperty( new EventProperty<CommonTypes.ChatType>("chat_type", chatType));
      }

      if (alreadyRated != null) {
        thisObject.setAlreadyRatedProperty( new EventProperty<CommonTypes.AlreadyRated>("already_rated", alreadyRated));
      }

      // An unset variant produces no rating_variant entry.
      if (ratingVariant != null) {
        thisObject.setRatingVariantProperty( new EventProperty<CommonTypes.RatingVariant>("rating_variant", ratingVariant));
      }

    }

  }
}
