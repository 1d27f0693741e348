/*
 * Models the chat_badratingmodal_shown event, adding an optional chat type and rating variant to
 * the SchemaObjectBase properties. populateEvent wraps values set on the Builder under the keys
 * chat_type and rating_variant, and getEventProperties appends whichever were set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatBadratingmodalShown extends SchemaObjectBase implements Event {

	//Scalar Properties
	private EventProperty<CommonTypes.ChatType> chatType;
	private EventProperty<CommonTypes.RatingVariant> ratingVariant;
	
	//Setter Methods
	private void setChatType(EventProperty<CommonTypes.ChatType> chatType) {this.chatType = chatType;}
	private void setRatingVariant(EventProperty<CommonTypes.RatingVariant> ratingVariant) {this.ratingVariant = ratingVariant;}

	
	@Override
	public List<EventProperty> getEventProperties() { 
		// The result is ordered as inherited properties, then chat_type, then rating_variant.
		// Unset fields are skipped rather than added as nulls.
		List<EventProperty> eventProperties = super.getEventProperties(); 

		//Persist Scalar Properties
		if( this.chatType != null )
			eventProperties.add(chatType);
		if( this.ratingVariant != null )
			eventProperties.add(ratingVariant);

		return eventProperties; 
	}
	
	private ChatBadratingmodalShown(SchemaBuilder builder) { 
    	super(); 
		this._builtFrom = builder; 
	} 
	
	/**
	 * Gives back the builder that produced this event, the same object rather than a new one.
	 */
	public Builder toBuilder() {
		return (Builder) _builtFrom; 
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() { 
		return "chat_badratingmodal_shown";
	} 
	
	
	public static class Builder extends SchemaBuilder { 
		
		//Scalar Properties
		private CommonTypes.ChatType chatType;
		private CommonTypes.RatingVariant ratingVariant;
		
		//Setter Methods
		public Builder setChatType(CommonTypes.ChatType chatType) {this.chatType = chatType;return this;}
		/**
		 * Setters return the builder, so calls can be chained before build().
		 */
		public Builder setRatingVariant(CommonTypes.RatingVariant ratingVariant) {this.ratingVariant = ratingVariant;return this;}

		
		public ChatBadratingmodalShown build() {
			ChatBadratingmodalShown schemaData = new ChatBadratingmodalShown(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			// Example: builder().setRatingVariant(v).build() sets only ratingVariant, so
			// getEventProperties returns the inherited list plus rating_variant=v.
			ChatBadratingmodalShown schemas = (ChatBadratingmodalShown) schemaObject;

			//Persist Scalar Properties
			if( this.chatType != null )
				schemas.setChatType(new EventProperty<>("chat_type",this.chatType));
			if( this.ratingVariant != null )
				schemas.setRatingVariant(new EventProperty<>("rating_variant",this.ratingVariant));

		}
		
	} 
	
}
