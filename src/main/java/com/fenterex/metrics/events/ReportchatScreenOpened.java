/*
 * Models the property-less "reportchat_screen_opened" metrics event. The private constructor
 * forces creation through Builder.build(), which stores the builder in the event and then calls
 * populateEvent before returning it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ReportchatScreenOpened extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private ReportchatScreenOpened(SchemaBuilder builder) {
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
		return "reportchat_screen_opened";
	}

	public static class Builder extends SchemaBuilder {
				
		public ReportchatScreenOpened build() {
			ReportchatScreenOpened newEvent = new ReportchatScreenOpened(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			// SchemaBuilder's version is empty, so population changes nothing and this event
			// differs from others only by its name.
			super.populateEvent(event);
			ReportchatScreenOpened reportchatscreenopened = (ReportchatScreenOpened)event;
					}
	}

}
