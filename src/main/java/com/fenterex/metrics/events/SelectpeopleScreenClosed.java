/*
 * Models the "selectpeople_screen_closed" metrics event, which has no properties. Builder.build()
 * creates the event through the private constructor, storing the builder for toBuilder(), then
 * runs populateEvent; getEventProperties() returns an empty list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SelectpeopleScreenClosed extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private SelectpeopleScreenClosed(SchemaBuilder builder) {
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
		return "selectpeople_screen_closed";
	}

	public static class Builder extends SchemaBuilder {
				
		public SelectpeopleScreenClosed build() {
			SelectpeopleScreenClosed newEvent = new SelectpeopleScreenClosed(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			// When called from build(), the argument is this class's own new event, so the cast
			// succeeds.
			SelectpeopleScreenClosed selectpeoplescreenclosed = (SelectpeopleScreenClosed)event;
					}
	}

}
