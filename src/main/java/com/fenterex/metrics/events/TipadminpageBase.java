/*
 * Holds the six optional properties shared by the tip admin page events: group_jid, admin_kin_id,
 * kin_balance, admin_status, admin_selected and kin_value. The generic Builder stores values set
 * through chained setters. Its populateEvent copies each non-null value into an EventProperty on
 * the event through private setters, and getEventProperties later appends these after the
 * SchemaObjectBase properties. Concrete event builders extend this Builder and reach its
 * populateEvent from their build().
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public abstract class TipadminpageBase extends SchemaObjectBase {

    private EventProperty<CommonTypes.GroupJid> groupJid;
    private EventProperty<CommonTypes.KinId> adminKinId;
    private EventProperty<CommonTypes.KinBalance> kinBalance;
    private EventProperty<CommonTypes.AdminStatus> adminStatus;
    private EventProperty<AdminSelected> adminSelected;
    private EventProperty<CommonTypes.KinValue> kinValue;

    private void setGroupJid6(EventProperty<CommonTypes.GroupJid> groupJid) {
        this.groupJid = groupJid;
    }

    private void setAdminKinId2(EventProperty<CommonTypes.KinId> adminKinId) {
        this.adminKinId = adminKinId;
    }

    private void setKinBalance2(EventProperty<CommonTypes.KinBalance> kinBalance) {
        this.kinBalance = kinBalance;
    }

    private void setAdminStatus2(EventProperty<CommonTypes.AdminStatus> adminStatus) {
        this.adminStatus = adminStatus;
    }

    private void setAdminSelected2(EventProperty<AdminSelected> adminSelected) {
        this.adminSelected = adminSelected;
    }

    private void setKinValue2(EventProperty<CommonTypes.KinValue> kinValue) {
        this.kinValue = kinValue;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // Adds the six properties in declaration order after the superclass ones, leaving out any
        // that are unset. For example, with only group_jid and kin_value set, two entries are
        // added, group_jid before kin_value.
        List<EventProperty> superList = super.getEventProperties();
        if (groupJid != null) {
            superList.add(groupJid);
        }
        if (adminKinId != null) {
            superList.add(adminKinId);
        }
        if (kinBalance != null) {
            superList.add(kinBalance);
        }
        if (adminStatus != null) {
            superList.add(adminStatus);
        }
        if (adminSelected != null) {
            superList.add(adminSelected);
        }
        if (kinValue != null) {
            superList.add(kinValue);
        }

        return superList;
    }

    /**
     * Package-private, so only classes in this package can subclass it. It records the builder but
     * leaves the properties null until the Builder's populateEvent fills them.
     */
    TipadminpageBase(SchemaBuilder builder) {
        _builtFrom = builder;
    }

    /**
     * T is the concrete builder type, so each setter returns (T)this. Chained calls such as
     * setGroupJid(...).build() keep access to the subclass's build().
     */
    public static abstract class Builder<T extends Builder<T>> extends SchemaBuilder {


        private CommonTypes.GroupJid groupJid;
        private CommonTypes.KinId adminKinId;
        private CommonTypes.KinBalance kinBalance;
        private CommonTypes.AdminStatus adminStatus;
        private AdminSelected adminSelected;
        private CommonTypes.KinValue kinValue;


        public T setGroupJid(CommonTypes.GroupJid arg) { this.groupJid = arg; return (T)this; }
        public T setAdminKinId(CommonTypes.KinId arg) { this.adminKinId = arg; return (T)this; }
        public T setKinBalance(CommonTypes.KinBalance arg) { this.kinBalance = arg; return (T)this; }
        public T setAdminStatus(CommonTypes.AdminStatus arg) { this.adminStatus = arg; return (T)this; }
        public T setAdminSelected(AdminSelected arg) { this.adminSelected = arg; return (T)this; }
        public T setKinValue(CommonTypes.KinValue arg) { this.kinValue = arg; return (T)this; }

        @Override
        protected void populateEvent(SchemaObject m) {
            super.populateEvent(m);

            // The private setters below can be called here because Builder is nested in this
            // class.
            TipadminpageBase o = (TipadminpageBase)m;

            if (groupJid != null) { o.setGroupJid6(new EventProperty<>("group_jid", this.groupJid)); }
            if (adminKinId != null) { o.setAdminKinId2(new EventProperty<>("admin_kin_id", this.adminKinId)); }
            if (kinBalance != null) { o.setKinBalance2(new EventProperty<>("kin_balance", this.kinBalance)); }
            if (adminStatus != null) { o.setAdminStatus2(new EventProperty<>("admin_status", this.adminStatus)); }
            if (adminSelected != null) { o.setAdminSelected2(new EventProperty<>("admin_selected", this.adminSelected)); }
            if (kinValue != null) { o.setKinValue2(new EventProperty<>("kin_value", this.kinValue)); }


        }
    }

    /**
     * Boolean wrapper for the admin_selected property.
     */
    public static class AdminSelected extends EventPropertyValue<Boolean> {
        public AdminSelected(Boolean value) {
            super(value);
        }
    }
}
