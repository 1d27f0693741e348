/*
 * Models the chat_admintip_failed event: TipadminpageBase properties plus an optional transaction
 * id and an optional failure status. The Builder holds raw values, and populateEvent wraps each
 * non-null one in an EventProperty keyed transaction_id or failure_status. getEventProperties then
 * appends the wrapped ones after the inherited list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ChatAdmintipFailed extends TipadminpageBase implements Event {

	//Scalar Properties
	private EventProperty<CommonTypes.Uuid> transactionId;
	private EventProperty<FailureStatus> failureStatus;
	
	//Setter Methods
	private void setTransactionId(EventProperty<CommonTypes.Uuid> transactionId) {this.transactionId = transactionId;}
	private void setFailureStatus(EventProperty<FailureStatus> failureStatus) {this.failureStatus = failureStatus;}

	
	@Override
	public List<EventProperty> getEventProperties() { 
		// The result is ordered as inherited properties, then transaction_id, then failure_status,
		// and a null field is skipped. For example, a builder given only setFailureStatus yields
		// the inherited list plus a single failure_status entry.
		List<EventProperty> eventProperties = super.getEventProperties(); 

		//Persist Scalar Properties
		if( this.transactionId != null )
			eventProperties.add(transactionId);
		if( this.failureStatus != null )
			eventProperties.add(failureStatus);

		return eventProperties; 
	}
	
	private ChatAdmintipFailed(SchemaBuilder builder) { 
    	// The builder reaches the TipadminpageBase constructor and is also kept in _builtFrom for
    	// toBuilder.
    	super(builder); 
		this._builtFrom = builder; 
	} 
	
	public ChatAdmintipFailed.Builder toBuilder() {
		return (ChatAdmintipFailed.Builder) _builtFrom; 
	}
	
	public static ChatAdmintipFailed.Builder builder() {
		return new ChatAdmintipFailed.Builder();
	}
	
	@Override
	public String getName() { 
		return "chat_admintip_failed";
	} 
	
	
	public static class Builder extends TipadminpageBase.Builder<ChatAdmintipFailed.Builder>  { 
		
		//Scalar Properties
		private CommonTypes.Uuid transactionId;
		private FailureStatus failureStatus;
		
		//Setter Methods
		public ChatAdmintipFailed.Builder setTransactionId(CommonTypes.Uuid transactionId) {this.transactionId = transactionId;return this;}
		public ChatAdmintipFailed.Builder setFailureStatus(FailureStatus failureStatus) {this.failureStatus = failureStatus;return this;}

		
		public ChatAdmintipFailed build() {
			ChatAdmintipFailed schemaData = new ChatAdmintipFailed(this);
			populateEvent(schemaData);
			return schemaData;
		}
		
		@Override
		protected void populateEvent(SchemaObject schemaObject) {
			super.populateEvent(schemaObject);
			// Each value is wrapped independently, so setting one never requires the other.
			ChatAdmintipFailed schemas = (ChatAdmintipFailed) schemaObject;

			//Persist Scalar Properties
			if( this.transactionId != null )
				schemas.setTransactionId(new EventProperty<>("transaction_id",this.transactionId));
			if( this.failureStatus != null )
				schemas.setFailureStatus(new EventProperty<>("failure_status",this.failureStatus));

		}
		
	} public static class FailureStatus extends EventPropertyValue<String> {
		/**
		 * FailureStatus is a String held in an EventPropertyValue; the constructor just forwards
		 * it to that base.
		 */
		public FailureStatus(String value){
				super(value);
		}}
}
