/*
 * Holds the four optional tip properties (amount, recipient alias, group and balance) shared by
 * the tip-message events, plus their common builder. Builder setters store raw values, and during
 * build() populateEvent wraps each non-null one in an EventProperty under its wire key and stores
 * it in the event. getEventProperties returns the superclass properties followed by whichever of
 * these four were set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

@SuppressWarnings("PMD")
public abstract class ChatTipmessageTemplate extends SchemaObjectBase {

    /**
     * Null when no tip amount was supplied, and then left out of getEventProperties.
     */
    private EventProperty<CommonTypes.KinValue> messageTipAmount;

    /**
     * Private, so only the nested Builder can set it, and only during populateEvent.
     */
    private void setMessageTipAmount2(EventProperty<CommonTypes.KinValue> messageTipAmount) {
        this.messageTipAmount = messageTipAmount;
    }
    private EventProperty<CommonTypes.AliasJid> recipientAliasJid;

    private void setRecipientAliasJid2(EventProperty<CommonTypes.AliasJid> recipientAliasJid) {
        this.recipientAliasJid = recipientAliasJid;
    }
    private EventProperty<CommonTypes.GroupJid> groupJid;

    private void setGroupJid8(EventProperty<CommonTypes.GroupJid> groupJid) {
        this.groupJid = groupJid;
    }
    private EventProperty<CommonTypes.KinBalance> kinBalance;

    private void setKinBalance4(EventProperty<CommonTypes.KinBalance> kinBalance) {
        this.kinBalance = kinBalance;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // Result order: superclass properties, then message_tip_amount, recipient_alias_jid,
        // group_jid, kin_balance, each present only if set.
        List<EventProperty> superList = super.getEventProperties();

        if (messageTipAmount != null) {
            superList.add(this.messageTipAmount);
        }
        if (recipientAliasJid != null) {
            superList.add(this.recipientAliasJid);
        }
        if (groupJid != null) {
            superList.add(this.groupJid);
        }
        if (kinBalance != null) {
            superList.add(this.kinBalance);
        }

        return superList;
    }

    /**
     * Package-private, reached through the subclass constructors, and it stores the builder that
     * toBuilder later returns.
     */
    ChatTipmessageTemplate(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    @SuppressWarnings("unchecked")
    public static abstract class Builder<T extends Builder<T>> extends SchemaBuilder {
        private CommonTypes.KinValue messageTipAmount;
        public T setMessageTipAmount(CommonTypes.KinValue messageTipAmount) {
            this.messageTipAmount = messageTipAmount;
            return (T)this;
        }
        private CommonTypes.AliasJid recipientAliasJid;
        public T setRecipientAliasJid(CommonTypes.AliasJid recipientAliasJid) {
            this.recipientAliasJid = recipientAliasJid;
            return (T)this;
        }
        private CommonTypes.GroupJid groupJid;
        public T setGroupJid(CommonTypes.GroupJid groupJid) {
            this.groupJid = groupJid;
            return (T)this;
        }
        private CommonTypes.KinBalance kinBalance;
        public T setKinBalance(CommonTypes.KinBalance kinBalance) {
            this.kinBalance = kinBalance;
            return (T)this;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            // Superclass fields are filled first; the cast then needs the object to be a
            // ChatTipmessageTemplate subclass.
            super.populateEvent(o);
            ChatTipmessageTemplate filledObject = (ChatTipmessageTemplate) o;
            // Only non-null values become properties, so an unset amount yields no
            // message_tip_amount entry at all.
            if (this.messageTipAmount != null) {
                filledObject.setMessageTipAmount2(new EventProperty<>("message_tip_amount", this.messageTipAmount));
            }
            if (this.recipientAliasJid != null) {
                filledObject.setRecipientAliasJid2(new EventProperty<>("recipient_alias_jid", this.recipientAliasJid));
            }
            if (this.groupJid != null) {
                filledObject.setGroupJid8(new EventProperty<>("group_jid", this.groupJid));
            }
            if (this.kinBalance != null) {
                filledObject.setKinBalance4(new EventProperty<>("kin_balance", this.kinBalance));
            }
        }
    }
}
