/*
 * Models the property-less "reportchat_cancel_tapped" metrics event. Builder.build() makes the
 * event, stores the builder in it and calls populateEvent, after which getName() gives the event
 * name and getEventProperties() an empty list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ReportchatCancelTapped extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private ReportchatCancelTapped(SchemaBuilder builder) {
		super();
		_builtFrom = builder;
	}

	public Builder toBuilder() {
		// Returns the builder that made this event, so calling build() on it creates another event
		// of this kind.
		return (Builder)_builtFrom;
	}

	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() {
		return "reportchat_cancel_tapped";
	}

	public static class Builder extends SchemaBuilder {
				
		public ReportchatCancelTapped build() {
			ReportchatCancelTapped newEvent = new ReportchatCancelTapped(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			ReportchatCancelTapped reportchatcanceltapped = (ReportchatCancelTapped)event;
					}
	}

}
