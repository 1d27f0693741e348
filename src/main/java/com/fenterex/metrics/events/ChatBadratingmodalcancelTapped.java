/*
 * Models the chat_badratingmodalcancel_tapped event, which adds three optional properties (chat
 * type, rating and rating variant) to those of SchemaObjectBase. The Builder stores raw
 * CommonTypes values, and build() constructs the event. populateEvent then wraps each non-null
 * value as an EventProperty, which getEventProperties appends to the inherited list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatBadratingmodalcancelTapped extends SchemaObjectBase implements Event {

	//Scalar Properties
	private EventProperty<CommonTypes.ChatType> chatType;
	private EventProperty<CommonTypes.Rating> rating;
	private EventProperty<CommonTypes.RatingVariant> ratingVariant;
	
	//Setter Methods
	private void setChatType(EventProperty<CommonTypes.ChatType> chatType) {this.chatType = chatType;}
	private void setRating(EventProperty<CommonTypes.Rating> rating) {this.rating = rating;}
	private void setRatingVariant(EventProperty<CommonTypes.RatingVariant> ratingVariant) {this.ratingVariant = ratingVariant;}

	
	@Override
	public List<EventProperty> getEventProperties() { 
		// Appends in the fixed order chat_type, rating, rating_variant, each only when set. With
		// all three unset, the list is just the inherited one.
		List<EventProperty> eventProperties = super.getEventProperties(); 

		//Persist Scalar Properties
		if( this.chatType != null )
			eventProperties.add(chatType);
		if( this.rating != null )
			eventProperties.add(rating);
		if( this.ratingVariant != null )
			eventProperties.add(ratingVariant);

		return eventProperties; 
	}
	
	private ChatBadratingmodalcancelTapped(SchemaBuilder builder) { 
    	// The builder is not passed to super(); it is only stored in _builtFrom.
    	super(); 
		this._builtFrom = builder; 
	} 
	
	public Builder toBuilder() {
		return (Builder) _builtFrom; 
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() { 
		return "chat_badratingmodalcancel_tapped";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		//Scalar Properties
		private CommonTypes.ChatType chatType;
		private CommonTypes.Rating rating;
		private CommonTypes.RatingVariant ratingVariant;
		
		//Setter Methods
		public Builder setChatType(CommonTypes.ChatType chatType) {this.chatType = chatType;return this;}
		/**
		 * Calling a setter twice keeps only the last value, since each setter just overwrites the
		 * field.
		 */
		public Builder setRating(CommonTypes.Rating rating) {this.rating = rating;return this;}
		public Builder setRatingVariant(CommonTypes.RatingVariant ratingVariant) {this.ratingVariant = ratingVariant;return this;}

		
		public ChatBadratingmodalcancelTapped build() {
			ChatBadratingmodalcancelTapped schemaData = new ChatBadratingmodalcancelTapped(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			// Example: setChatType(c) and setRating(r) with no rating variant give two new
			// properties, chat_type=c and rating=r, while ratingVariant stays null.
			ChatBadratingmodalcancelTapped schemas = (ChatBadratingmodalcancelTapped) schemaObject;

			//Persist Scalar Properties
			if( this.chatType != null )
				schemas.setChatType(new EventProperty<>("chat_type",this.chatType));
			if( this.rating != null )
				schemas.setRating(new EventProperty<>("rating",this.rating));
			if( this.ratingVariant != null )
				schemas.setRatingVariant(new EventProperty<>("rating_variant",this.ratingVariant));

		}
		
	} 
	
}
