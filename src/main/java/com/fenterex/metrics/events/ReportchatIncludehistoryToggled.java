/*
 * Models the "reportchat_includehistory_toggled" metrics event, which has no properties. Instances
 * come only from Builder.build(), which runs the private constructor to store the builder and then
 * calls populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ReportchatIncludehistoryToggled extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		// Returns a new empty ArrayList each time, so a caller may add to it without affecting
		// later calls.
		return super.getEventProperties();
	}

	private ReportchatIncludehistoryToggled(SchemaBuilder builder) {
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
		return "reportchat_includehistory_toggled";
	}

	public static class Builder extends SchemaBuilder {
				
		public ReportchatIncludehistoryToggled build() {
			ReportchatIncludehistoryToggled newEvent = new ReportchatIncludehistoryToggled(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			ReportchatIncludehistoryToggled reportchatincludehistorytoggled = (ReportchatIncludehistoryToggled)event;
					}
	}

}
