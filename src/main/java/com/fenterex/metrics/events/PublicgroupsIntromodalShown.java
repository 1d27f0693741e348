/*
 * Models the "publicgroups_intromodal_shown" metrics event, which carries no properties.
 * Builder.build() constructs the event, stores the builder in it and then runs populateEvent, so
 * toBuilder() returns the very builder that made it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupsIntromodalShown extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		// Yields a fresh empty list on each call, since no properties are added here.
		return super.getEventProperties();
	}

	private PublicgroupsIntromodalShown(SchemaBuilder builder) {
		super();
		_builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}

	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() {
		return "publicgroups_intromodal_shown";
	}

	public static class Builder extends SchemaBuilder {
				
		public PublicgroupsIntromodalShown build() {
			PublicgroupsIntromodalShown newEvent = new PublicgroupsIntromodalShown(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			PublicgroupsIntromodalShown publicgroupsintromodalshown = (PublicgroupsIntromodalShown)event;
					}
	}

}
