/*
 * Defines the publicgroupdiscover_hashtag_searched event, which adds one optional search_term
 * property holding a string. The value goes from Builder.setSearchTerm into the builder's field.
 * populateEvent then wraps it as an EventProperty on the event, and getEventProperties appends it
 * to the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/**
  * Hashtag Searched
***/
public class PublicgroupdiscoverHashtagSearched extends SchemaObjectBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();
			// The property is skipped when no term was set, so the list then holds only base
			// properties. Otherwise search_term comes last, so a base list [a, b] becomes [a, b,
			// search_term].
			if (searchTermProperty != null)
				eventProperties.add(searchTermProperty);

		return eventProperties;
	}
	private EventProperty<SearchTerm> searchTermProperty;
	private void setSearchTermProperty(final EventProperty<SearchTerm> newSearchTermProperty) {
		this.searchTermProperty = newSearchTermProperty;
	}

	//A Builder object should be passed as the argument.
	private PublicgroupdiscoverHashtagSearched(final SchemaBuilder Builder) {

 
		_builtFrom = Builder;
 
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getName() {
		return "publicgroupdiscover_hashtag_searched";
	}

	public static class Builder extends SchemaBuilder  {
		private SearchTerm searchTerm;
		/**
		 * Returns the builder for chaining. Calling it again replaces the earlier term, and
		 * passing null means no search_term property is added at build time.
		 */
		public Builder setSearchTerm(final SearchTerm newSearchTerm) {
			this.searchTerm = newSearchTerm;
			return this;
		}

		public PublicgroupdiscoverHashtagSearched build() {
			PublicgroupdiscoverHashtagSearched event = new PublicgroupdiscoverHashtagSearched(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupdiscoverHashtagSearched e = (PublicgroupdiscoverHashtagSearched)event;
				if (searchTerm != null)
					e.setSearchTermProperty(new EventProperty<SearchTerm>("search_term", searchTerm));

		}
	}

	public static class SearchTerm extends EventPropertyValue<String> {
		public SearchTerm(String value) {
			super(value);
		}
	}

}
