/*
 * Records that the tip in progress dialog was shown, with optional chat_type and conversation_jid
 * properties on top of SchemaObjectBase. The builder accepts a conversation id as an AnyJid or as
 * a UserJid, GroupJid or AnonMatchJid, wrapping the latter three into AnyJid so the field holds a
 * single type. build constructs the event, then populateEvent wraps each non-null value into a
 * named EventProperty after base population. getEventProperties lists inherited properties, then
 * chat_type, then conversation_jid.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TipmessageTipinprogressdialogShown extends SchemaObjectBase implements Event{
    /**
Emitted when the tip in progress dialog is displayed
     */

    private EventProperty<CommonTypes.ChatType> chatType;
    private void setChatType(EventProperty<CommonTypes.ChatType> prop){
        this.chatType = prop;
    }

    private EventProperty<CommonTypes.AnyJid> conversationJid;
    private void setConversationJid(EventProperty<CommonTypes.AnyJid> prop){
        this.conversationJid = prop;
    }

    @Override
    public List<EventProperty> getEventProperties(){
        List<EventProperty> props = super.getEventProperties();
        if(chatType != null) {
            props.add(chatType);
        }        if(conversationJid != null) {
            props.add(conversationJid);
        }
        return props;
    }

    private TipmessageTipinprogressdialogShown(SchemaBuilder b){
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
    return "tipmessage_tipinprogressdialog_shown";
}

    public static class Builder extends SchemaBuilder{

        private CommonTypes.ChatType chatType;
        private CommonTypes.AnyJid conversationJid;

        public Builder setChatType(CommonTypes.ChatType v){
            this.chatType = v;
            return this;
        }
        public Builder setConversationJid(CommonTypes.AnyJid v){
            this.conversationJid = v;
            return this;
        }

        /**
         * Wraps the user jid in a new AnyJid; null clears any earlier conversation jid rather than
         * wrapping it.
         */
        public Builder setConversationJid(CommonTypes.UserJid v){
            if(v == null){
                this.conversationJid = null;
            } else {
                this.conversationJid = new CommonTypes.AnyJid(v);
            }
            return this;
        }

        /**
         * Same as the user overload, for a group jid; whichever setConversationJid call runs last
         * decides the value.
         */
        public Builder setConversationJid(CommonTypes.GroupJid v){
            if(v == null){
                this.conversationJid = null;
            } else {
                this.conversationJid = new CommonTypes.AnyJid(v);
            }
            return this;
        }

        /**
         * Example: setConversationJid(someGroup) followed by
         * setConversationJid((CommonTypes.AnonMatchJid) null) leaves conversation_jid unset, so
         * the event omits it. The cast is needed because a bare null would match several
         * overloads.
         */
        public Builder setConversationJid(CommonTypes.AnonMatchJid v){
            if(v == null){
                this.conversationJid = null;
            } else {
                this.conversationJid = new CommonTypes.AnyJid(v);
            }
            return this;
        }

        public TipmessageTipinprogressdialogShown build(){
            TipmessageTipinprogressdialogShown ev = new TipmessageTipinprogressdialogShown(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TipmessageTipinprogressdialogShown ev = (TipmessageTipinprogressdialogShown)_ev;

            if(this.chatType != null) {
                ev.setChatType(new EventProperty<CommonTypes.ChatType>("chat_type", this.chatType));
            }
            if(this.conversationJid != null) {
                ev.setConversationJid(new EventProperty<CommonTypes.AnyJid>("conversation_jid", this.conversationJid));
            }
        }

    }



}
