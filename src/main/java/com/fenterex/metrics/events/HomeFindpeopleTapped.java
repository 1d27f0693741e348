/*
 * Builds the "home_findpeople_tapped" metrics event, carrying only properties the base class
 * supplies. Builder.build passes itself into the private constructor, keeping a link back from the
 * event, and then calls populateEvent for the base builder's shared setup.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class HomeFindpeopleTapped extends SchemaObjectBase implements Event {
	



	

	

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();
		
		

		return list;
	}

	private HomeFindpeopleTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}

	public Builder toBuilder() {
		// Hands back the stored builder itself rather than a copy, so changes made to it reach any
		// later build.
		return (Builder)_builtFrom;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getName() {
		return "home_findpeople_tapped";
	}

	static public class Builder extends SchemaBuilder {
		public HomeFindpeopleTapped build() {
			HomeFindpeopleTapped instance = new HomeFindpeopleTapped(this);
			populateEvent(instance);
			return instance;
		}

		@Override
		protected void populateEvent(SchemaObject object) {
			super.populateEvent(object);
			HomeFindpeopleTapped instance = (HomeFindpeopleTapped)object;
			
			

		}

		
		
	}

}
