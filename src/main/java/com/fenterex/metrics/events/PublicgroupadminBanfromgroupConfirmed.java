/*
 * Defines the publicgroupadmin_banfromgroup_confirmed event, which adds no fields and takes owner,
 * group_size, page_origin and group_hashtag from PublicgroupadminBase. Its Builder extends the
 * generic base builder with itself as the type argument, so the inherited setters chain back to
 * this Builder. build() constructs the event and lets the base populateEvent fill the shared
 * properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupadminBanfromgroupConfirmed extends PublicgroupadminBase implements Event {

    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        return props;
    }

    // Builder
    private PublicgroupadminBanfromgroupConfirmed(SchemaBuilder builder) {
        // The base constructor also records the builder, so toBuilder returns the same instance
        // either way.
        super(builder);
        this._builtFrom = builder;
    }

    public PublicgroupadminBanfromgroupConfirmed.Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static PublicgroupadminBanfromgroupConfirmed.Builder builder() {
        return new Builder();
    }

    public String getName() {
        return "publicgroupadmin_banfromgroup_confirmed";
    }

    /**
     * Passing this Builder as the type argument lets setOwner and the other inherited setters
     * return it, so build() can end a chain.
     */
    public static class Builder extends PublicgroupadminBase.Builder<PublicgroupadminBanfromgroupConfirmed.Builder> {

        public PublicgroupadminBanfromgroupConfirmed build() {
            PublicgroupadminBanfromgroupConfirmed r = new PublicgroupadminBanfromgroupConfirmed(this);
            populateEvent(r);
            return r;
        }

        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            PublicgroupadminBanfromgroupConfirmed e = (PublicgroupadminBanfromgroupConfirmed) o;

        }
    }
}
