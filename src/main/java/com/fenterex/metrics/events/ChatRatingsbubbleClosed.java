/*
 * Builds the chat_ratingsbubble_closed event, carrying an optional chat type, already-rated value
 * and rating variant. The Builder keeps raw values until build(), which constructs the event.
 * populateEvent then wraps each non-null value as an EventProperty under its fixed key.
 * getEventProperties reports the base properties and then only those values that were supplied.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public  class ChatRatingsbubbleClosed extends SchemaObjectBase implements Event {

  private EventProperty<CommonTypes.ChatType> chatType;

  private void setChatTypeProperty( EventProperty<CommonTypes.ChatType> chatType) { this.chatType = chatType; }

  private EventProperty<CommonTypes.AlreadyRated> alreadyRated;

  private void setAlreadyRatedProperty( EventProperty<CommonTypes.AlreadyRated> alreadyRated) { this.alreadyRated = alreadyRated; }

  private EventProperty<CommonTypes.RatingVariant> ratingVariant;

  private void setRatingVariantProperty( EventProperty<CommonTypes.RatingVariant> ratingVariant) { this.ratingVariant = ratingVariant; }

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> propList = super.getEventProperties();
    if (this.chatType != null) {
      propList.add(this.chatType);
    }

    // A missing already-rated value is omitted from the list, not reported as null.
    if (this.alreadyRated != null) {
      propList.add(this.alreadyRated);
    }

    if (this.ratingVariant != null) {
      propList.add(this.ratingVariant);
    }

    return propList;
  }

  private ChatRatingsbubbleClosed(SchemaBuilder builder) {
    _builtFrom = builder;
  }

  /**
   * Returns the builder kept since construction. The cast cannot fail, because the constructor is
   * private and only Builder.build calls it, passing itself.
   */
  public ChatRatingsbubbleClosed.Builder toBuilder() {
    return (ChatRatingsbubbleClosed.Builder) _builtFrom;
  }

  public static ChatRatingsbubbleClosed.Builder builder() {
    return new ChatRatingsbubbleClosed.Builder();
  }

  @Override
  public java.lang.String getName() { return "chat_ratingsbubble_closed"; }

  public static class Builder extends SchemaBuilder {

    private CommonTypes.ChatType chatType;

    public ChatRatingsbubbleClosed.Builder setChatType( CommonTypes.ChatType chatType) {
      this.chatType = chatType;
		return this;
    }

    private CommonTypes.AlreadyRated alreadyRated;

    /**
     * Setters return this so calls can be chained. Repeated calls overwrite each other, and the
     * last value set before build() is the one recorded.
     */
    public ChatRatingsbubbleClosed.Builder setAlreadyRated( CommonTypes.AlreadyRated alreadyRated) {
      this.alreadyRated = alreadyRated;
		return this;
    }

    private CommonTypes.RatingVariant ratingVariant;

    public ChatRatingsbubbleClosed.Builder setRatingVariant( CommonTypes.RatingVariant ratingVariant) {
      this.ratingVariant = ratingVariant;
		return this;
    }


    public ChatRatingsbubbleClosed build() {

      ChatRatingsbubbleClosed object = new ChatRatingsbubbleClosed(this);

      // Needed after construction, because the event's property fields start null and stay null
      // unless populateEvent sets them.
      this.populateEvent(object);

      return object;

    }
    
    @Override
    protected void populateEvent(SchemaObject object) {
      
      super.populateEvent(object);

      ChatRatingsbubbleClosed thisObject = (ChatRatingsbubbleClosed) object;

      if (chatType != null) {
        thisObject.setChatTypeProperty( new EventProperty<CommonTypes.ChatType>("chat_type", chatType));
      }

      // Keys such as already_rated are fixed strings here, so renaming the Java field does not
      // change what is reported.
      if (alreadyRated != null) {
        thisObject.setAlreadyRatedProperty( new EventProperty<CommonTypes.AlreadyRated>("already_rated", alreadyRated));
      }

      if (ratingVariant != null) {
        thisObject.setRatingVariantProperty( new EventProperty<CommonTypes.RatingVariant>("rating_variant", ratingVariant));
      }

    }

  }
}
