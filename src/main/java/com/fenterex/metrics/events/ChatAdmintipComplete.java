/*
 * Models the chat_admintip_complete event, adding an optional transaction id to the
 * TipadminpageBase properties. The Builder holds a raw Uuid, populateEvent wraps it as a named
 * property, and getEventProperties appends it to the inherited list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ChatAdmintipComplete extends TipadminpageBase implements Event {

	//Scalar Properties
	private EventProperty<CommonTypes.Uuid> transactionId;
	
	//Setter Methods
	private void setTransactionId(EventProperty<CommonTypes.Uuid> transactionId) {this.transactionId = transactionId;}

	
	@Override
	public List<EventProperty> getEventProperties() { 
		// Appends transaction_id after the inherited properties, and only when the builder set
		// one.
		List<EventProperty> eventProperties = super.getEventProperties(); 

		//Persist Scalar Properties
		if( this.transactionId != null )
			eventProperties.add(transactionId);

		return eventProperties; 
	}
	
	private ChatAdmintipComplete(SchemaBuilder builder) { 
    	// The builder goes to the TipadminpageBase constructor and is also kept in _builtFrom.
    	super(builder); 
		this._builtFrom = builder; 
	} 
	
	public ChatAdmintipComplete.Builder toBuilder() {
		return (ChatAdmintipComplete.Builder) _builtFrom; 
	}
	
	public static ChatAdmintipComplete.Builder builder() {
		return new ChatAdmintipComplete.Builder();
	}
	
	@Override
	public String getName() { 
		return "chat_admintip_complete";
	} 
	
	
	public static class Builder extends TipadminpageBase.Builder<ChatAdmintipComplete.Builder>  { 
		
		//Scalar Properties
		private CommonTypes.Uuid transactionId;
		
		//Setter Methods
		public ChatAdmintipComplete.Builder setTransactionId(CommonTypes.Uuid transactionId) {this.transactionId = transactionId;return this;}

		
		public ChatAdmintipComplete build() {
			ChatAdmintipComplete schemaData = new ChatAdmintipComplete(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			// Example: setTransactionId(id) then build() gives the event a transaction_id property
			// holding id. With no setter call the field stays null and is left out of the list.
			ChatAdmintipComplete schemas = (ChatAdmintipComplete) schemaObject;

			//Persist Scalar Properties
			if( this.transactionId != null )
				schemas.setTransactionId(new EventProperty<>("transaction_id",this.transactionId));

		}
		
	} 
	
}
