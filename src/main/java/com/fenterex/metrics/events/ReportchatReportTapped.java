/*
 * Models the "reportchat_report_tapped" metrics event with no properties. builder() returns a new
 * Builder whose build() creates the event, links it back to the builder and runs the inherited
 * no-op population step.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ReportchatReportTapped extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private ReportchatReportTapped(SchemaBuilder builder) {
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
		return "reportchat_report_tapped";
	}

	public static class Builder extends SchemaBuilder {
				
		public ReportchatReportTapped build() {
			// The event must exist before populateEvent can fill it, which is why construction
			// comes first.
			ReportchatReportTapped newEvent = new ReportchatReportTapped(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			ReportchatReportTapped reportchatreporttapped = (ReportchatReportTapped)event;
					}
	}

}
