/*
 * Models the "nokindialog_cancel_tapped" event, which carries two optional properties, group_jid
 * and admin_status. Values are collected on the Builder; build() constructs the event and then
 * populateEvent wraps each non-null value in a named EventProperty and stores it through a private
 * setter. getEventProperties then appends the stored properties, group_jid before admin_status,
 * after those the base class returns, so an unset value never appears in the output.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * This schema represents the event that describes a user's tap on the 'Cancel' button of the 'No Kin' modal dialog.
 */
public class NokindialogCancelTapped extends SchemaObjectBase implements Event {
    /**
     * Stays null unless the builder had a group JID at build time; the private setter means only
     * the Builder can fill it.
     */
    private EventProperty<CommonTypes.GroupJid> groupJid;
    private void setGroupJidProperty(EventProperty<CommonTypes.GroupJid> groupJidProperty) {
        groupJid = groupJidProperty;
    }

    private EventProperty<CommonTypes.AdminStatus> adminStatus;
    private void setAdminStatusProperty(EventProperty<CommonTypes.AdminStatus> adminStatusProperty) {
        adminStatus = adminStatusProperty;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        
        // A null field means no value was given, so the property is omitted rather than sent
        // empty.
        if (groupJid != null) {
            properties.add(groupJid);
        }
        
        if (adminStatus != null) {
            properties.add(adminStatus);
        }
        
        return properties;
    }

    private NokindialogCancelTapped(final SchemaBuilder _builder) {
        super();
        _builtFrom = _builder;
    }

    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "nokindialog_cancel_tapped";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        /**
         * Holds the raw value until build(); a second call overwrites the first, and passing null
         * clears it so the property is dropped.
         */
        private CommonTypes.GroupJid groupJid;
        public Builder setGroupJid(final CommonTypes.GroupJid propertyValue) {
            groupJid = propertyValue;
            return this;
        }

        private CommonTypes.AdminStatus adminStatus;
        public Builder setAdminStatus(final CommonTypes.AdminStatus propertyValue) {
            adminStatus = propertyValue;
            return this;
        }

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            NokindialogCancelTapped builtEvent = (NokindialogCancelTapped) targetObject;
            
            // The string keys are the reported property names; for example, setGroupJid(x) alone
            // yields one extra property named group_jid and none named admin_status.
            if (groupJid != null) {
                builtEvent.setGroupJidProperty(new EventProperty<>("group_jid", groupJid));
            }
            
            if (adminStatus != null) {
                builtEvent.setAdminStatusProperty(new EventProperty<>("admin_status", adminStatus));
            }
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NokindialogCancelTapped build() {
            // Population copies the builder's values at this moment, so setter calls made on the
            // builder after build() do not change this event.
            NokindialogCancelTapped returnedObject = new NokindialogCancelTapped(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
