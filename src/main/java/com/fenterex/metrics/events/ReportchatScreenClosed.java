/*
 * Models the "reportchat_screen_closed" metrics event, which has no properties. Builder.build()
 * constructs it, keeping a reference to the builder for toBuilder(), and then calls populateEvent,
 * which adds nothing beyond the base class.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ReportchatScreenClosed extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private ReportchatScreenClosed(SchemaBuilder builder) {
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
		// The name string is fixed, so every instance of this class reports the same one.
		return "reportchat_screen_closed";
	}

	public static class Builder extends SchemaBuilder {
				
		public ReportchatScreenClosed build() {
			ReportchatScreenClosed newEvent = new ReportchatScreenClosed(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			ReportchatScreenClosed reportchatscreenclosed = (ReportchatScreenClosed)event;
					}
	}

}
