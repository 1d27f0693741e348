/*
 * Defines the matching_matchsearch_initiated analytics event with an optional search type drawn
 * from two fixed values. Callers take a SearchType from its factory methods, give it to the
 * Builder and call build. build constructs the event around the builder, and populateEvent first
 * does the base population and then wraps the chosen type as the search_type property.
 * getEventProperties lists the base properties, then search_type when present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class MatchingMatchsearchInitiated extends SchemaObjectBase implements Event {
    /**
     * The constructor is private, so only the two shared constants exist. A non-null search_type
     * is therefore always quick_chat or interest_chat, and each factory returns the same object
     * every time.
     */
    public static class SearchType extends EventPropertyValue<String> {

        private static final SearchType quickChatType = new SearchType("quick_chat");
        private static final SearchType interestChatType = new SearchType("interest_chat");

        private SearchType(String value) {super(value);
        }

        public static SearchType quickChat() {
            return quickChatType;
        }

        public static SearchType interestChat() {
            return interestChatType;
        }
    }

    private EventProperty<SearchType> searchType;

    private void setSearchType(EventProperty<SearchType> p) {this.searchType = p;}

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        if (searchType!= null) { properties.add(searchType); }
        return properties;
    }

    private MatchingMatchsearchInitiated(SchemaBuilder builder) { _builtFrom = builder; }
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_matchsearch_initiated"; }


    public static class Builder extends SchemaBuilder {

        private SearchType searchType;

        public Builder setSearchType(SearchType searchType) {
            this.searchType = searchType;
            return this;
        }

        public MatchingMatchsearchInitiated build() {
            MatchingMatchsearchInitiated build = new MatchingMatchsearchInitiated(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingMatchsearchInitiated e = (MatchingMatchsearchInitiated) object;

            // If setSearchType was never called or was given null, the event carries no
            // search_type property at all.
            if (searchType != null) {
                e.setSearchType(new EventProperty<>("search_type", searchType));
            }
        }
    }
}
