/*
 * Defines the publicgroupchat_pintotopbanner_dismissed event directly on SchemaObjectBase, with no
 * properties of its own. Its Builder extends SchemaBuilder. build() runs the private constructor,
 * which only records the builder, and then populateEvent, which leaves all field setting to the
 * SchemaBuilder superclass.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupchatPintotopbannerDismissed extends SchemaObjectBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupchatPintotopbannerDismissed(final SchemaBuilder Builder) {

 
		// The builder is only stored here, and its values reach the event later, in populateEvent.
		_builtFrom = Builder;
 
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getName() {
		return "publicgroupchat_pintotopbanner_dismissed";
	}

	public static class Builder extends SchemaBuilder  {
	
		public PublicgroupchatPintotopbannerDismissed build() {
			PublicgroupchatPintotopbannerDismissed event = new PublicgroupchatPintotopbannerDismissed(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupchatPintotopbannerDismissed e = (PublicgroupchatPintotopbannerDismissed)event;

		}
		
	}

}
