/*
 * Holds the shared part of dialog-shown events: four optional properties (group jid, kin balance,
 * variant, admin status) and a generic builder that concrete event classes extend. A subclass
 * builder's populateEvent must call this one so the values set here are wrapped as EventProperty
 * objects and stored through the private setters. getEventProperties then appends the non-null
 * ones after the inherited list. The class defines no getName or build, so only subclasses produce
 * events.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;
import com.fenterex.metrics.events.CommonTypes.AdminStatus;
import com.fenterex.metrics.events.CommonTypes.GroupJid;
import com.fenterex.metrics.events.CommonTypes.KinBalance;

import java.util.List;

/**
 * Event fired when prompted with a dialog
 */
public abstract class ChatDialogshownBase extends SchemaObjectBase 
{
    /***
     * Variant of the dialog that was shown
     */
    public static class Variant extends EventPropertyValue<String>
    {
        /**
         * The constructor is public and unrestricted, so any string becomes the variant value.
         */
        public Variant(String value) {
            super(value);
        }
    }    
    
    /***
     * Jid of the group where this event happened, not applicable if not in a group
     */
    private EventProperty<GroupJid> groupJid;
    /**
     * Private, so only the nested Builder's populateEvent assigns these fields.
     */
    private void setGroupJid7(EventProperty<GroupJid> value) 
    {
        groupJid = value;
    }

    /***
     * Kin balance at the time of the event
     */
    private EventProperty<KinBalance> kinBalance;
    private void setKinBalance3(EventProperty<KinBalance> value) 
    {
        kinBalance = value;
    }

    /***
     * Variant of the dialog that was shown
     */
    private EventProperty<Variant> variant;
    private void setVariant2(EventProperty<Variant> value) 
    {
        variant = value;
    }

    /***
     * Used in group contexts. The admin status of the user at the time of the event
     */
    private EventProperty<AdminStatus> adminStatus;
    private void setAdminStatus3(EventProperty<AdminStatus> value) 
    {
        adminStatus = value;
    }


    /**
     * For example, with only kin balance and admin status set, the result is the inherited
     * entries, then kin_balance, then admin_status.
     */
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        
        if (groupJid != null) {result.add(groupJid);}
        if (kinBalance != null) {result.add(kinBalance);}
        if (variant != null) {result.add(variant);}
        if (adminStatus != null) {result.add(adminStatus);}
        
        return result;
    }
    
    /**
     * Package-private, so only classes in this package can extend it; subclasses pass their
     * builder so it is recorded in _builtFrom.
     */
    ChatDialogshownBase(SchemaBuilder builder) 
    {
        _builtFrom = builder;
    }
    
    
    
    /**
     * The self-referencing type parameter lets each setter return the concrete subclass builder,
     * so a chain can mix base and subclass setters. The unchecked cast in each setter relies on
     * the subclass naming itself as the type argument.
     */
    public static abstract class Builder<T extends Builder<T>> extends SchemaBuilder
    {
        private GroupJid groupJid;
        public T setGroupJid(GroupJid value)
        {
            groupJid = value;
            return (T) this;
        }

        private KinBalance kinBalance;
        public T setKinBalance(KinBalance value)
        {
            kinBalance = value;
            return (T) this;
        }

        private Variant variant;
        public T setVariant(Variant value)
        {
            variant = value;
            return (T) this;
        }

        private AdminStatus adminStatus;
        public T setAdminStatus(AdminStatus value)
        {
            adminStatus = value;
            return (T) this;
        }

        
        @Override
        protected void populateEvent(SchemaObject item)
        {
            // Reached from a subclass's populateEvent; the item must be a ChatDialogshownBase or
            // the cast throws.
            super.populateEvent(item);
            ChatDialogshownBase it = (ChatDialogshownBase) item;
            if (groupJid != null)
            {
                it.setGroupJid7(new EventProperty<GroupJid>("group_jid", groupJid));
            }
            if (kinBalance != null)
            {
                it.setKinBalance3(new EventProperty<KinBalance>("kin_balance", kinBalance));
            }
            if (variant != null)
            {
                it.setVariant2(new EventProperty<Variant>("variant", variant));
            }
            if (adminStatus != null)
            {
                it.setAdminStatus3(new EventProperty<AdminStatus>("admin_status", adminStatus));
            }
            
        }
    }
    
}
