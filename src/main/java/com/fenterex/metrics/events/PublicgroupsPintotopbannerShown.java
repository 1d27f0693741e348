/*
 * Models the "publicgroups_pintotopbanner_shown" metrics event, which has no properties. An event
 * is made only through Builder.build(), which passes the builder to the private constructor and
 * then calls populateEvent on the new object.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupsPintotopbannerShown extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private PublicgroupsPintotopbannerShown(SchemaBuilder builder) {
		super();
		_builtFrom = builder;
	}

	public Builder toBuilder() {
		// Returns the same builder instance that built this event, not a copy; the cast holds
		// because build() always passes this class's Builder.
		return (Builder)_builtFrom;
	}

	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() {
		return "publicgroups_pintotopbanner_shown";
	}

	public static class Builder extends SchemaBuilder {
				
		public PublicgroupsPintotopbannerShown build() {
			PublicgroupsPintotopbannerShown newEvent = new PublicgroupsPintotopbannerShown(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			PublicgroupsPintotopbannerShown publicgroupspintotopbannershown = (PublicgroupsPintotopbannerShown)event;
					}
	}

}
