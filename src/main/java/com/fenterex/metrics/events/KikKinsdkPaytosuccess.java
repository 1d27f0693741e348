/*
 * Builds the kik_kinsdk_paytosuccess event, with optional chat_type, feature, recipient_jid,
 * conversation_jid and offer_id properties. It extends SchemaObjectBase directly, not the failure
 * template, so it declares its own Feature and OfferId wrappers and has no exception or cause. The
 * Builder gathers values and build() creates the event around itself. populateEvent then turns
 * each non-null value into a named EventProperty on the event. getEventProperties reports these
 * after the inherited ones.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class KikKinsdkPaytosuccess extends SchemaObjectBase implements Event 
{
    private EventProperty<CommonTypes.ChatType> chatType; 
    private EventProperty<Feature> feature; 
    /**
     * Held in the wider UserBareOrAliasJid form; the builder converts UserJid and AliasJid inputs
     * before they reach this field.
     */
    private EventProperty<CommonTypes.UserBareOrAliasJid> recipientJid; 
    /**
     * Held as AnyJid, whichever narrower JID type the caller supplied to the builder.
     */
    private EventProperty<CommonTypes.AnyJid> conversationJid; 
    private EventProperty<OfferId> offerId; 

    private void setChatTypeProperty(EventProperty<CommonTypes.ChatType> chatType){ this.chatType = chatType; }
    private void setFeatureProperty(EventProperty<Feature> feature){ this.feature = feature; }
    private void setRecipientJidProperty(EventProperty<CommonTypes.UserBareOrAliasJid> recipientJid){ this.recipientJid = recipientJid; }
    private void setConversationJidProperty(EventProperty<CommonTypes.AnyJid> conversationJid){ this.conversationJid = conversationJid; }
    private void setOfferIdProperty(EventProperty<OfferId> offerId){ this.offerId = offerId; }

    /**
     * Order is fixed: inherited entries, then chat_type, feature, recipient_jid, conversation_jid,
     * offer_id, with unset ones skipped. For example, setting only offer_id and feature gives the
     * base entries, then feature, then offer_id.
     */
    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        if (chatType != null) props.add(chatType );
        if (feature != null) props.add(feature );
        if (recipientJid != null) props.add(recipientJid );
        if (conversationJid != null) props.add(conversationJid );
        if (offerId != null) props.add(offerId );
        return props;
    }

    /**
     * These are distinct from the same-named wrappers in the failure events, so a
     * KikKinsdkPaytofailed.Feature cannot be passed to this Builder.
     */
    public static class Feature extends EventPropertyValue<String>{ public Feature(String value){ super(value); } }
    public static class OfferId extends EventPropertyValue<String>{ public OfferId(String value){ super(value); } }

    public static class Builder extends SchemaBuilder {
        public Builder(){ }

        private CommonTypes.ChatType chatType; 
        private Feature feature; 
        private CommonTypes.UserBareOrAliasJid recipientJid; 
        private CommonTypes.AnyJid conversationJid; 
        private OfferId offerId; 

        public Builder setChatType(CommonTypes.ChatType chatType){ this.chatType = chatType; return this; }
        public Builder setFeature(Feature feature){ this.feature = feature; return this; }
        public Builder setRecipientJid(CommonTypes.UserBareOrAliasJid recipientJid){ this.recipientJid = recipientJid; return this; }
        /**
         * Null clears the recipient, while a non-null UserJid or AliasJid is wrapped in
         * UserBareOrAliasJid. A later call of any recipient overload replaces the value.
         */
        public Builder setRecipientJid(CommonTypes.UserJid recipientJid){ if(recipientJid == null) this.recipientJid = null; else this.recipientJid = new CommonTypes.UserBareOrAliasJid(recipientJid); return this; }
        public Builder setRecipientJid(CommonTypes.AliasJid recipientJid){ if(recipientJid == null) this.recipientJid = null; else this.recipientJid = new CommonTypes.UserBareOrAliasJid(recipientJid); return this; }
        public Builder setConversationJid(CommonTypes.AnyJid conversationJid){ this.conversationJid = conversationJid; return this; }
        /**
         * The UserJid, GroupJid and AnonMatchJid overloads all wrap their argument in AnyJid the
         * same way, and null means the event gets no conversation_jid.
         */
        public Builder setConversationJid(CommonTypes.UserJid conversationJid){ if(conversationJid == null) this.conversationJid = null; else this.conversationJid = new CommonTypes.AnyJid(conversationJid); return this; }
        public Builder setConversationJid(CommonTypes.GroupJid conversationJid){ if(conversationJid == null) this.conversationJid = null; else this.conversationJid = new CommonTypes.AnyJid(conversationJid); return this; }
        public Builder setConversationJid(CommonTypes.AnonMatchJid conversationJid){ if(conversationJid == null) this.conversationJid = null; else this.conversationJid = new CommonTypes.AnyJid(conversationJid); return this; }
        public Builder setOfferId(OfferId offerId){ this.offerId = offerId; return this; }

        public KikKinsdkPaytosuccess build()
        {
            KikKinsdkPaytosuccess event = new KikKinsdkPaytosuccess(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {

            // Base fields are filled before the cast and before the local properties. The cast
            // holds for the call from build(), which passes an instance of this class.
            super.populateEvent(event); // Event Super Fields
            KikKinsdkPaytosuccess specificEvent = (KikKinsdkPaytosuccess)event;

            if(this.chatType != null) specificEvent.setChatTypeProperty(new EventProperty("chat_type", this.chatType ));
            if(this.feature != null) specificEvent.setFeatureProperty(new EventProperty("feature", this.feature ));
            if(this.recipientJid != null) specificEvent.setRecipientJidProperty(new EventProperty("recipient_jid", this.recipientJid ));
            if(this.conversationJid != null) specificEvent.setConversationJidProperty(new EventProperty("conversation_jid", this.conversationJid ));
            if(this.offerId != null) specificEvent.setOfferIdProperty(new EventProperty("offer_id", this.offerId ));

        }
    }
    
    private KikKinsdkPaytosuccess(SchemaBuilder builder) {
        super();
        this._builtFrom = builder;
    }


    /**
     * Returns the builder this event came from rather than a copy, so edits made through it change
     * later builds only.
     */
    public Builder toBuilder(){	return (Builder)_builtFrom;   }
    public static Builder builder(){	return new Builder(); 	    }

    @Override
    public String getName() {
        return "kik_kinsdk_paytosuccess";
    }
}
