/*
 * Defines the publicgroupadmin_banfromgroup_tapped event, which adds no fields and takes owner,
 * group_size, page_origin and group_hashtag from PublicgroupadminBase. Its Builder uses itself as
 * the base builder's type argument so that inherited setters chain back to it. build() constructs
 * the event and relies on the base populateEvent for the shared properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupadminBanfromgroupTapped extends PublicgroupadminBase implements Event {

    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        return props;
    }

    // Builder
    private PublicgroupadminBanfromgroupTapped(SchemaBuilder builder) {
        // The base constructor also records the builder, so toBuilder returns the same instance
        // either way.
        super(builder);
        this._builtFrom = builder;
    }

    public PublicgroupadminBanfromgroupTapped.Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static PublicgroupadminBanfromgroupTapped.Builder builder() {
        return new Builder();
    }

    public String getName() {
        return "publicgroupadmin_banfromgroup_tapped";
    }

    /**
     * The self type argument keeps chained inherited setters typed as this Builder, so build()
     * stays reachable.
     */
    public static class Builder extends PublicgroupadminBase.Builder<PublicgroupadminBanfromgroupTapped.Builder> {

        public PublicgroupadminBanfromgroupTapped build() {
            PublicgroupadminBanfromgroupTapped r = new PublicgroupadminBanfromgroupTapped(this);
            populateEvent(r);
            return r;
        }

        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            PublicgroupadminBanfromgroupTapped e = (PublicgroupadminBanfromgroupTapped) o;

        }
    }
}
