/*
 * Builds the kik_kinsdk_paytofailed event. It carries the failure template's exception, cause and
 * offer_id plus chat_type, feature, recipient_jid and conversation_jid. Template setters return
 * this Builder, so template and local setters chain in any order before build(). On build,
 * populateEvent first lets the template copy its values, then stores this class's own non-null
 * values. Overloaded JID setters accept narrower JID types and wrap them in the wider type that
 * the field holds.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class KikKinsdkPaytofailed extends KikKinsdkFailedtemplate implements Event 
{
    private EventProperty<CommonTypes.ChatType> chatType; 
    private EventProperty<Feature> feature; 
    private EventProperty<CommonTypes.UserBareOrAliasJid> recipientJid; 
    private EventProperty<CommonTypes.AnyJid> conversationJid; 

    private void setChatTypeProperty(EventProperty<CommonTypes.ChatType> chatType){ this.chatType = chatType; }
    private void setFeatureProperty(EventProperty<Feature> feature){ this.feature = feature; }
    private void setRecipientJidProperty(EventProperty<CommonTypes.UserBareOrAliasJid> recipientJid){ this.recipientJid = recipientJid; }
    private void setConversationJidProperty(EventProperty<CommonTypes.AnyJid> conversationJid){ this.conversationJid = conversationJid; }

    /**
     * Order: base entries, then the template's, then chat_type, feature, recipient_jid and
     * conversation_jid. For example, with cause and conversation_jid set, the list is the base
     * entries, then cause, then conversation_jid; unset fields add nothing.
     */
    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        if (chatType != null) props.add(chatType );
        if (feature != null) props.add(feature );
        if (recipientJid != null) props.add(recipientJid );
        if (conversationJid != null) props.add(conversationJid );
        return props;
    }

    public static class Feature extends EventPropertyValue<String>{ public Feature(String value){ super(value); } }

    public static class Builder extends KikKinsdkFailedtemplate.Builder<Builder> {
        public Builder(){ }

        private CommonTypes.ChatType chatType; 
        private Feature feature; 
        private CommonTypes.UserBareOrAliasJid recipientJid; 
        private CommonTypes.AnyJid conversationJid; 

        public Builder setChatType(CommonTypes.ChatType chatType){ this.chatType = chatType; return this; }
        public Builder setFeature(Feature feature){ this.feature = feature; return this; }
        public Builder setRecipientJid(CommonTypes.UserBareOrAliasJid recipientJid){ this.recipientJid = recipientJid; return this; }
        /**
         * The UserJid and AliasJid overloads wrap their argument in UserBareOrAliasJid, while a
         * null argument clears any earlier recipient. Whichever overload runs last decides the
         * value.
         */
        public Builder setRecipientJid(CommonTypes.UserJid recipientJid){ if(recipientJid == null) this.recipientJid = null; else this.recipientJid = new CommonTypes.UserBareOrAliasJid(recipientJid); return this; }
        public Builder setRecipientJid(CommonTypes.AliasJid recipientJid){ if(recipientJid == null) this.recipientJid = null; else this.recipientJid = new CommonTypes.UserBareOrAliasJid(recipientJid); return this; }
        public Builder setConversationJid(CommonTypes.AnyJid conversationJid){ this.conversationJid = conversationJid; return this; }
        /**
         * Each narrower JID type is wrapped into AnyJid and null clears the field. Calling
         * setConversationJid((GroupJid) null) after setting a UserJid therefore leaves
         * conversation_jid out of the event.
         */
        public Builder setConversationJid(CommonTypes.UserJid conversationJid){ if(conversationJid == null) this.conversationJid = null; else this.conversationJid = new CommonTypes.AnyJid(conversationJid); return this; }
        public Builder setConversationJid(CommonTypes.GroupJid conversationJid){ if(conversationJid == null) this.conversationJid = null; else this.conversationJid = new CommonTypes.AnyJid(conversationJid); return this; }
        public Builder setConversationJid(CommonTypes.AnonMatchJid conversationJid){ if(conversationJid == null) this.conversationJid = null; else this.conversationJid = new CommonTypes.AnyJid(conversationJid); return this; }

        public KikKinsdkPaytofailed build()
        {
            KikKinsdkPaytofailed event = new KikKinsdkPaytofailed(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {

            // Runs the template step first, so exception, cause and offer_id are on the event
            // before this class adds its own four.
            super.populateEvent(event); // Event Super Fields
            KikKinsdkPaytofailed specificEvent = (KikKinsdkPaytofailed)event;

            if(this.chatType != null) specificEvent.setChatTypeProperty(new EventProperty("chat_type", this.chatType ));
            if(this.feature != null) specificEvent.setFeatureProperty(new EventProperty("feature", this.feature ));
            if(this.recipientJid != null) specificEvent.setRecipientJidProperty(new EventProperty("recipient_jid", this.recipientJid ));
            if(this.conversationJid != null) specificEvent.setConversationJidProperty(new EventProperty("conversation_jid", this.conversationJid ));

        }
    }
    
    private KikKinsdkPaytofailed(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }


    /**
     * Returns the builder used for this event, not a copy. Changing it and calling build() again
     * gives a new event and leaves this one as it was.
     */
    public Builder toBuilder(){	return (Builder)_builtFrom;   }
    public static Builder builder(){	return new Builder(); 	    }

    @Override
    public String getName() {
        return "kik_kinsdk_paytofailed";
    }
}
