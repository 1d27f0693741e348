/*
 * Models the "publicgroups_pintotopbanner_tapped" metrics event with no properties.
 * Builder.build() is the only way to create one: it runs the private constructor, which stores the
 * builder, and then populateEvent, whose base version in SchemaBuilder does nothing.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupsPintotopbannerTapped extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private PublicgroupsPintotopbannerTapped(SchemaBuilder builder) {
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
		return "publicgroups_pintotopbanner_tapped";
	}

	public static class Builder extends SchemaBuilder {
				
		public PublicgroupsPintotopbannerTapped build() {
			PublicgroupsPintotopbannerTapped newEvent = new PublicgroupsPintotopbannerTapped(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			// The base step is empty in SchemaBuilder, and this event adds nothing after it.
			super.populateEvent(event);
			PublicgroupsPintotopbannerTapped publicgroupspintotopbannertapped = (PublicgroupsPintotopbannerTapped)event;
					}
	}

}
