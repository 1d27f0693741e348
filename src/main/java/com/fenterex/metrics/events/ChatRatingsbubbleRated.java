/*
 * Builds the chat_ratingsbubble_rated event with an optional chat type, rating, related user JID
 * and rating variant. The Builder stores raw values. It accepts the related JID either as an
 * AnyJid or as a UserJid, GroupJid or AnonMatchJid, which it wraps into an AnyJid. build()
 * constructs the event, then populateEvent turns each non-null value into an EventProperty with a
 * fixed key. getEventProperties returns the base properties followed by those present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public  class ChatRatingsbubbleRated extends SchemaObjectBase implements Event {

  private EventProperty<CommonTypes.ChatType> chatType;

  private void setChatTypeProperty( EventProperty<CommonTypes.ChatType> chatType) { this.chatType = chatType; }

  private EventProperty<CommonTypes.Rating> rating;

  private void setRatingProperty( EventProperty<CommonTypes.Rating> rating) { this.rating = rating; }

  /**
   * Always held as an AnyJid, whatever JID kind the builder was given, so the single key
   * related_user_jid covers all of them.
   */
  private EventProperty<CommonTypes.AnyJid> relatedUserJid;

  private void setRelatedUserJidProperty( EventProperty<CommonTypes.AnyJid> relatedUserJid) { this.relatedUserJid = relatedUserJid; }

  private EventProperty<CommonTypes.RatingVariant> ratingVariant;

  private void setRatingVariantProperty( EventProperty<CommonTypes.RatingVariant> ratingVariant) { this.ratingVariant = ratingVariant; }

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> propList = super.getEventProperties();
    if (this.chatType != null) {
      propList.add(this.chatType);
    }

    if (this.rating != null) {
      propList.add(this.rating);
    }

    // Entries are appended in the order chat type, rating, related user JID, rating variant, and
    // each is skipped when unset.
    if (this.relatedUserJid != null) {
      propList.add(this.relatedUserJid);
    }

    if (this.ratingVariant != null) {
      propList.add(this.ratingVariant);
    }

    return propList;
  }

  private ChatRatingsbubbleRated(SchemaBuilder builder) {
    _builtFrom = builder;
  }

  /**
   * Hands back the builder this event was made from. The cast holds since only Builder.build calls
   * the private constructor.
   */
  public ChatRatingsbubbleRated.Builder toBuilder() {
    return (ChatRatingsbubbleRated.Builder) _builtFrom;
  }

  public static ChatRatingsbubbleRated.Builder builder() {
    return new ChatRatingsbubbleRated.Builder();
  }

  @Override
  public java.lang.String getName() { return "chat_ratingsbubble_rated"; }

  public static class Builder extends SchemaBuilder {

    private CommonTypes.ChatType chatType;

    public ChatRatingsbubbleRated.Builder setChatType( CommonTypes.ChatType chatType) {
      this.chatType = chatType;
		return this;
    }

    private CommonTypes.Rating rating;

    public ChatRatingsbubbleRated.Builder setRating( CommonTypes.Rating rating) {
      this.rating = rating;
		return this;
    }

    private CommonTypes.AnyJid relatedUserJid;

    public ChatRatingsbubbleRated.Builder setRelatedUserJid( CommonTypes.AnyJid relatedUserJid) {
      this.relatedUserJid = relatedUserJid;
      return this;
    }

	/**
	 * Wraps a UserJid in an AnyJid. A null clears the field rather than being wrapped, so no
	 * related_user_jid property will be built.
	 */
	public ChatRatingsbubbleRated.Builder setRelatedUserJid( CommonTypes.UserJid relatedUserJid) {

      if (relatedUserJid == null) {
        this.relatedUserJid = null;
      } else {
        this.relatedUserJid = new CommonTypes.AnyJid(relatedUserJid);
      }
		return this;
    }

	/**
	 * Same pattern for a GroupJid: despite the field name, a group JID is accepted and reported
	 * under related_user_jid.
	 */
	public ChatRatingsbubbleRated.Builder setRelatedUserJid( CommonTypes.GroupJid relatedUserJid) {

      if (relatedUserJid == null) {
        this.relatedUserJid = null;
      } else {
        this.relatedUserJid = new CommonTypes.AnyJid(relatedUserJid);
      }
		return this;
    }

	/**
	 * Same pattern for an AnonMatchJid. Whichever overload is called last decides the stored
	 * value.
	 */
	public ChatRatingsbubbleRated.Builder setRelatedUserJid( CommonTypes.AnonMatchJid relatedUserJid) {

      if (relatedUserJid == null) {
        this.relatedUserJid = null;
      } else {
        this.relatedUserJid = new CommonTypes.AnyJid(relatedUserJid);
      }
		return this;
    }


    private CommonTypes.RatingVariant ratingVariant;

    public ChatRatingsbubbleRated.Builder setRatingVariant( CommonTypes.RatingVariant ratingVariant) {
      this.ratingVariant = ratingVariant;
		return this;
    }


    public ChatRatingsbubbleRated build() {

      ChatRatingsbubbleRated object = new ChatRatingsbubbleRated(this);

      // Must follow the constructor so the private property setters have the new event to fill.
      this.populateEvent(object);

      return object;

    }
    
    @Override
    protected void populateEvent(SchemaObject object) {
      
      super.populateEvent(object);

      ChatRatingsbubbleRated thisObject = (ChatRatingsbubbleRated) object;

      if (chatType != null) {
        thisObject.setChatTypeProperty( new EventProperty<CommonTypes.ChatType>("chat_type", chatType));
      }

      if (rating != null) {
        thisObject.setRatingProperty( new EventProperty<CommonTypes.Rating>("rating", rating));
      }

      // An AnyJid set through any of the overloads lands here under the same key.
      if (relatedUserJid != null) {
        thisObject.setRelatedUserJidProperty( new EventProperty<CommonTypes.AnyJid>("related_user_jid", relatedUserJid));
      }

      if (ratingVariant != null) {
        thisObject.setRatingVariantProperty( new EventProperty<CommonTypes.RatingVariant>("rating_variant", ratingVariant));
      }

    }

  }
}
