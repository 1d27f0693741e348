/*
 * Builds the event matchingprofile_avatarupload_failed, which may carry a reason property: a
 * String wrapped in the nested Reason type. A reason set on the Builder becomes an EventProperty
 * named reason during populateEvent. getEventProperties appends it after the base properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class MatchingprofileAvataruploadFailed extends SchemaObjectBase implements Event {

	private EventProperty<Reason> reason;
	private void setReasonProperty(EventProperty<Reason> value){
		this.reason = value;
	}
	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		// With no reason set, only the base properties are returned.
		if (this.reason != null){
			list.add(this.reason);
		}
		return list;
	}

	private MatchingprofileAvataruploadFailed(SchemaBuilder from){
        _builtFrom =  from;
	}

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "matchingprofile_avatarupload_failed";
	}

	public static class Builder extends SchemaBuilder {
		private Reason reason;

		public Builder setReason(Reason value){
			this.reason = value;
			return this;
		}

		public MatchingprofileAvataruploadFailed build(){
			MatchingprofileAvataruploadFailed event = new MatchingprofileAvataruploadFailed(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingprofileAvataruploadFailed implementation = (MatchingprofileAvataruploadFailed)event;

			// When the builder has no reason, the event's reason field stays null, and
			// getEventProperties then leaves it out.
			if (this.reason != null) {
				implementation.setReasonProperty(new EventProperty<Reason>("reason", this.reason));
			}

		}
    }

    /**
     * A typed wrapper, so reason values go through EventPropertyValue rather than as a bare
     * String; the constructor just passes the value up.
     */
    public static class Reason extends EventPropertyValue<String> {
        public Reason(String value){
            super(value);
        }
    }

}
