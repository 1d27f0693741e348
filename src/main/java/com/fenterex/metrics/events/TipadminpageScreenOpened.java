/*
 * Records that the tip admin page screen was opened, with optional group_jid and admin_status
 * properties. Unlike the other tip admin page events it extends SchemaObjectBase directly, so its
 * own Builder stores both values. build constructs the event, and populateEvent wraps each
 * non-null value into a named EventProperty after the base population has run. getEventProperties
 * lists inherited properties, then group_jid, then admin_status, skipping any left unset.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TipadminpageScreenOpened extends SchemaObjectBase implements Event{
    /**
Emitted when screen is opened in tip admin page
     */

    private EventProperty<CommonTypes.GroupJid> groupJid;
    private void setGroupJid(EventProperty<CommonTypes.GroupJid> prop){
        this.groupJid = prop;
    }

    private EventProperty<CommonTypes.AdminStatus> adminStatus;
    private void setAdminStatus(EventProperty<CommonTypes.AdminStatus> prop){
        this.adminStatus = prop;
    }

    @Override
    public List<EventProperty> getEventProperties(){
        // The order of the returned list is fixed: base properties first, then group_jid, then
        // admin_status. For example, setting only admin status yields the base entries followed by
        // one admin_status entry.
        List<EventProperty> props = super.getEventProperties();
        if(groupJid != null) {
            props.add(groupJid);
        }        if(adminStatus != null) {
            props.add(adminStatus);
        }
        return props;
    }

    private TipadminpageScreenOpened(SchemaBuilder b){
        this._builtFrom = b;
    }

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }


@Override
public String getName() {
    return "tipadminpage_screen_opened";
}

    public static class Builder extends SchemaBuilder{

        private CommonTypes.GroupJid groupJid;
        private CommonTypes.AdminStatus adminStatus;

        public Builder setGroupJid(CommonTypes.GroupJid v){
            this.groupJid = v;
            return this;
        }
        /**
         * Each setter overwrites the previous value; null clears it so no property is emitted.
         */
        public Builder setAdminStatus(CommonTypes.AdminStatus v){
            this.adminStatus = v;
            return this;
        }

        public TipadminpageScreenOpened build(){
            TipadminpageScreenOpened ev = new TipadminpageScreenOpened(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TipadminpageScreenOpened ev = (TipadminpageScreenOpened)_ev;

            if(this.groupJid != null) {
                ev.setGroupJid(new EventProperty<CommonTypes.GroupJid>("group_jid", this.groupJid));
            }
            if(this.adminStatus != null) {
                ev.setAdminStatus(new EventProperty<CommonTypes.AdminStatus>("admin_status", this.adminStatus));
            }
        }

    }



}
