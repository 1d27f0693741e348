/*
 * Defines the analytics event "groupinfo_adddescription_tapped", which adds no properties beyond
 * GroupinfoGroupdescriptionsBase. Its Builder extends the base builder and passes itself as the
 * type argument. build() constructs the event and then runs populateEvent, which lets the base
 * builder fill the base fields. toBuilder() returns the same builder instance that the event
 * stored.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupinfoAdddescriptionTapped extends GroupinfoGroupdescriptionsBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GroupinfoAdddescriptionTapped(SchemaBuilder builder) {
        // The builder is passed to the base constructor and also saved in _builtFrom, which
        // toBuilder() later casts back.
        super(builder);
        _builtFrom = builder;
    }
	
	public GroupinfoAdddescriptionTapped.Builder toBuilder() {
        return (GroupinfoAdddescriptionTapped.Builder)_builtFrom;
    }
	
	public static GroupinfoAdddescriptionTapped.Builder builder() {
        return new GroupinfoAdddescriptionTapped.Builder();
    }

	@Override
	public String getName() {
		return "groupinfo_adddescription_tapped";
	}
	
	/**
	 * Supplying this Builder as the base builder's type argument ties the inherited builder to
	 * this concrete event's Builder.
	 */
	public static class Builder extends GroupinfoGroupdescriptionsBase.Builder<GroupinfoAdddescriptionTapped.Builder> {

        public GroupinfoAdddescriptionTapped build() {
            GroupinfoAdddescriptionTapped event = new GroupinfoAdddescriptionTapped(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            // Everything this event carries is set in the base class, so the override only calls
            // super and checks the type.
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GroupinfoAdddescriptionTapped tevent = (GroupinfoAdddescriptionTapped) event;
		}
	}
}
