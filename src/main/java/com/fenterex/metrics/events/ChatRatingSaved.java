/*
 * Builds a chat rating event with an optional chat type, rating and rating variant. Builder
 * setters store raw values, and build() creates the event. populateEvent then wraps every non-null
 * value in an EventProperty keyed chat_type, rating or rating_variant. getEventProperties returns
 * the base properties plus only those that were set, so a rating saved without a variant simply
 * lacks that property.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public  class ChatRatingSaved extends SchemaObjectBase implements Event {

  private EventProperty<CommonTypes.ChatType> chatType;

  private void setChatTypeProperty( EventProperty<CommonTypes.ChatType> chatType) { this.chatType = chatType; }

  private EventProperty<CommonTypes.Rating> rating;

  private void setRatingProperty( EventProperty<CommonTypes.Rating> rating) { this.rating = rating; }

  private EventProperty<CommonTypes.RatingVariant> ratingVariant;

  private void setRatingVariantProperty( EventProperty<CommonTypes.RatingVariant> ratingVariant) { this.ratingVariant = ratingVariant; }

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> propList = super.getEventProperties();
    // Entries are appended in a fixed order: chat type, then rating, then rating variant, each
    // only if present.
    if (this.chatType != null) {
      propList.add(this.chatType);
    }

    if (this.rating != null) {
      propList.add(this.rating);
    }

    if (this.ratingVariant != null) {
      propList.add(this.ratingVariant);
    }

    return propList;
  }

  private ChatRatingSaved(SchemaBuilder builder) {
    _builtFrom = builder;
  }

  /**
   * Gives back the original builder, not a copy. Later setter calls on it affect only events built
   * afterwards.
   */
  public ChatRatingSaved.Builder toBuilder() {
    return (ChatRatingSaved.Builder) _builtFrom;
  }

  public static ChatRatingSaved.Builder builder() {
    return new ChatRatingSaved.Builder();
  }

  @Override
  public java.lang.String getName() { return "chat_rating_saved"; }

  public static class Builder extends SchemaBuilder {

    private CommonTypes.ChatType chatType;

    public ChatRatingSaved.Builder setChatType( CommonTypes.ChatType chatType) {
      this.chatType = chatType;
		return this;
    }

    private CommonTypes.Rating rating;

    public ChatRatingSaved.Builder setRating( CommonTypes.Rating rating) {
      this.rating = rating;
		return this;
    }

    private CommonTypes.RatingVariant ratingVariant;

    /**
     * Passing null clears an earlier variant, and build() will then leave rating_variant out.
     */
    public ChatRatingSaved.Builder setRatingVariant( CommonTypes.RatingVariant ratingVariant) {
      this.ratingVariant = ratingVariant;
		return this;
    }


    public ChatRatingSaved build() {

      ChatRatingSaved object = new ChatRatingSaved(this);

      this.populateEvent(object);

      return object;

    }
    
    @Override
    protected void populateEvent(SchemaObject object) {
      
      // Base values are applied first, before this event's own properties.
      super.populateEvent(object);

      // The cast holds because build() passes only a ChatRatingSaved here.
      ChatRatingSaved thisObject = (ChatRatingSaved) object;

      if (chatType != null) {
        thisObject.setChatTypeProperty( new EventProperty<CommonTypes.ChatType>("chat_type", chatType));
      }

      if (rating != null) {
        thisObject.setRatingProperty( new EventProperty<CommonTypes.Rating>("rating", rating));
      }

      if (ratingVariant != null) {
        thisObject.setRatingVariantProperty( new EventProperty<CommonTypes.RatingVariant>("rating_variant", ratingVariant));
      }

    }

  }
}
