/*
 * Models the "nokindialog_gotokinmarketplace_tapped" event with two optional properties, group_jid
 * and admin_status. Callers set values on the Builder and call build(), which constructs the
 * event, records the builder, and then has populateEvent wrap each non-null value as a named
 * EventProperty stored through private setters. When the event is read, getEventProperties appends
 * whichever of the two were stored, group_jid first, to the list from the base class.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * This schema represents the event that describes a user's tap on the 'Go to Kin Marketplace' button of the 'No Kin' modal dialog.
 */
public class NokindialogGotokinmarketplaceTapped extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.GroupJid> groupJid;
    private void setGroupJidProperty(EventProperty<CommonTypes.GroupJid> groupJidProperty) {
        groupJid = groupJidProperty;
    }

    /**
     * Null unless an admin status was supplied to the builder before build(); only populateEvent
     * can set it.
     */
    private EventProperty<CommonTypes.AdminStatus> adminStatus;
    private void setAdminStatusProperty(EventProperty<CommonTypes.AdminStatus> adminStatusProperty) {
        adminStatus = adminStatusProperty;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        
        // Each property is added only when present; with neither value set, the result is just the
        // base class's properties.
        if (groupJid != null) {
            properties.add(groupJid);
        }
        
        if (adminStatus != null) {
            properties.add(adminStatus);
        }
        
        return properties;
    }

    private NokindialogGotokinmarketplaceTapped(final SchemaBuilder _builder) {
        super();
        _builtFrom = _builder;
    }

    /**
     * Returns the originating builder itself, so changing it and calling build() again produces a
     * new event while this one keeps its values.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "nokindialog_gotokinmarketplace_tapped";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        private CommonTypes.GroupJid groupJid;
        public Builder setGroupJid(final CommonTypes.GroupJid propertyValue) {
            groupJid = propertyValue;
            return this;
        }

        private CommonTypes.AdminStatus adminStatus;
        /**
         * Returns this for chaining; null is accepted and leaves admin_status out of the built
         * event.
         */
        public Builder setAdminStatus(final CommonTypes.AdminStatus propertyValue) {
            adminStatus = propertyValue;
            return this;
        }

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            NokindialogGotokinmarketplaceTapped builtEvent = (NokindialogGotokinmarketplaceTapped) targetObject;
            
            if (groupJid != null) {
                builtEvent.setGroupJidProperty(new EventProperty<>("group_jid", groupJid));
            }
            
            // Keys must stay "group_jid" and "admin_status" because those strings are the names
            // the properties are reported under.
            if (adminStatus != null) {
                builtEvent.setAdminStatusProperty(new EventProperty<>("admin_status", adminStatus));
            }
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NokindialogGotokinmarketplaceTapped build() {
            NokindialogGotokinmarketplaceTapped returnedObject = new NokindialogGotokinmarketplaceTapped(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
