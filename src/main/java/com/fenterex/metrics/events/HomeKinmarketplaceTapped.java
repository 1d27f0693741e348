/*
 * Builds the "home_kinmarketplace_tapped" metrics event with one optional boolean property,
 * badge_shown. The builder holds the raw value until build, when populateEvent wraps it in an
 * EventProperty keyed "badge_shown" and hands it over through a private setter; getEventProperties
 * then appends it after the base class's properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class HomeKinmarketplaceTapped extends SchemaObjectBase implements Event {
	

	public static class BadgeShown extends EventPropertyValue<Boolean> {
		public BadgeShown(Boolean value) {
			super(value);
		}
	}

	private EventProperty<BadgeShown> badgeShown;
	
	private void setBadgeShown2(EventProperty<BadgeShown> badgeShown) {
		this.badgeShown = badgeShown;
	}
	

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();
		
		// An unset builder value leaves this field null, so the property is left out of the list
		// rather than sent empty.
		if(badgeShown != null) {
			list.add(badgeShown);
		}

		return list;
	}

	private HomeKinmarketplaceTapped(SchemaBuilder builder) {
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
		return "home_kinmarketplace_tapped";
	}

	static public class Builder extends SchemaBuilder {
		private BadgeShown badgeShown;
		public Builder setBadgeShown(BadgeShown badgeShown) {
			this.badgeShown = badgeShown;
			return this;
		}
		
		public HomeKinmarketplaceTapped build() {
			HomeKinmarketplaceTapped instance = new HomeKinmarketplaceTapped(this);
			populateEvent(instance);
			return instance;
		}

		@Override
		protected void populateEvent(SchemaObject object) {
			super.populateEvent(object);
			HomeKinmarketplaceTapped instance = (HomeKinmarketplaceTapped)object;
			
			// Only the wrapper is checked, so new BadgeShown(null) still yields a property;
			// wrapping happens per build, so later builder changes leave built events alone.
			if(badgeShown != null) {
				instance.setBadgeShown2(new EventProperty<HomeKinmarketplaceTapped.BadgeShown>("badge_shown", badgeShown));
			}

		}

		
		
	}

}
