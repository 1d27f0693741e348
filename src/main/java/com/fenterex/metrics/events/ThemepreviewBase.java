/*
 * Shared base for theme-preview events: it holds up to seven optional properties and the generic
 * Builder that sets them. Builder setters store plain values. When a subclass's build calls
 * populateEvent, each non-null value is wrapped in an EventProperty under its key (chat_type,
 * purchased, price, theme_id, admin_status, is_paid, chat_id) and handed to a private setter on
 * the event. getEventProperties then adds to the superclass list only the properties that were
 * set. Purchased and IsPaid are Boolean wrappers defined here for two of these fields.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public abstract class ThemepreviewBase extends SchemaObjectBase {

    /**
     * Each property field stays null until populateEvent sets it, which happens only when the
     * matching builder value was non-null.
     */
    private EventProperty<CommonTypes.ChatType> chatType;
    private void setChatTypeProperty(EventProperty<CommonTypes.ChatType> chatType) { this.chatType = chatType; }
    private EventProperty<Purchased> purchased;
    private void setPurchasedProperty(EventProperty<Purchased> purchased) { this.purchased = purchased; }
    private EventProperty<CommonTypes.KinValue> price;
    private void setPriceProperty(EventProperty<CommonTypes.KinValue> price) { this.price = price; }
    private EventProperty<CommonTypes.Uuid> themeId;
    private void setThemeIdProperty(EventProperty<CommonTypes.Uuid> themeId) { this.themeId = themeId; }
    private EventProperty<CommonTypes.AdminStatus> adminStatus;
    private void setAdminStatusProperty(EventProperty<CommonTypes.AdminStatus> adminStatus) { this.adminStatus = adminStatus; }
    private EventProperty<IsPaid> isPaid;
    private void setIsPaidProperty(EventProperty<IsPaid> isPaid) { this.isPaid = isPaid; }
    private EventProperty<CommonTypes.AnyJid> chatId;
    private void setChatIdProperty(EventProperty<CommonTypes.AnyJid> chatId) { this.chatId = chatId; }

    @Override
    public List<EventProperty> getEventProperties() {
        // The seven properties are appended in a fixed order after the superclass entries, and
        // null ones are skipped. For example, with only price and themeId set, the result is the
        // superclass entries followed by price and then theme_id.
        List<EventProperty> props = super.getEventProperties();
        if(chatType != null) {
            props.add(chatType);
        }
        if(purchased != null) {
            props.add(purchased);
        }
        if(price != null) {
            props.add(price);
        }
        if(themeId != null) {
            props.add(themeId);
        }
        if(adminStatus != null) {
            props.add(adminStatus);
        }
        if(isPaid != null) {
            props.add(isPaid);
        }
        if(chatId != null) {
            props.add(chatId);
        }
        return props;
    }

    /**
     * Package-private, so only subclasses in this package such as
     * ThemepreviewConfirmnotificationShown can call it.
     */
    ThemepreviewBase(SchemaBuilder builder) {
        _builtFrom = builder;
    }

    /**
     * The self-referencing type parameter lets each setter return the concrete subclass builder,
     * so calls chain across levels, as in setPrice(...).setBalance(...) on
     * ThemepreviewConfirmnotificationShown.Builder. The unchecked (T) this cast holds as long as
     * each subclass passes its own Builder type as T.
     */
    public static abstract class Builder<T extends Builder<T>> extends SchemaBuilder {
        private CommonTypes.ChatType chatType;
        public T setChatType(CommonTypes.ChatType _v) { this.chatType = _v; return (T) this; }
        private Purchased purchased;
        public T setPurchased(Purchased _v) { this.purchased = _v; return (T) this; }
        private CommonTypes.KinValue price;
        public T setPrice(CommonTypes.KinValue _v) { this.price = _v; return (T) this; }
        private CommonTypes.Uuid themeId;
        public T setThemeId(CommonTypes.Uuid _v) { this.themeId = _v; return (T) this; }
        private CommonTypes.AdminStatus adminStatus;
        public T setAdminStatus(CommonTypes.AdminStatus _v) { this.adminStatus = _v; return (T) this; }
        private IsPaid isPaid;
        public T setIsPaid(IsPaid _v) { this.isPaid = _v; return (T) this; }
        private CommonTypes.AnyJid chatId;
        public T setChatId(CommonTypes.AnyJid _v) { this.chatId = _v; return (T) this; }
        /**
         * These overloads wrap a user, group or anon-match jid in a new AnyJid. A null argument
         * clears chatId instead of wrapping it, so chat_id is then left out of the built event.
         */
        public T setChatId(CommonTypes.UserJid _v) { if(_v == null) { this.chatId = null; } else { this.chatId = new CommonTypes.AnyJid(_v); } return (T) this; }
        public T setChatId(CommonTypes.GroupJid _v) { if(_v == null) { this.chatId = null; } else { this.chatId = new CommonTypes.AnyJid(_v); } return (T) this; }
        public T setChatId(CommonTypes.AnonMatchJid _v) { if(_v == null) { this.chatId = null; } else { this.chatId = new CommonTypes.AnyJid(_v); } return (T) this; }

        @Override
        protected void populateEvent(SchemaObject e) {
            // The superclass runs first, and then each non-null builder value is turned into an
            // EventProperty with its key. A value that was never set, or was set to null, produces
            // no property at all.
            super.populateEvent(e);
            ThemepreviewBase event = (ThemepreviewBase) e;
            if(this.chatType != null) {
                event.setChatTypeProperty(new EventProperty<CommonTypes.ChatType>("chat_type", this.chatType));
            }
            if(this.purchased != null) {
                event.setPurchasedProperty(new EventProperty<Purchased>("purchased", this.purchased));
            }
            if(this.price != null) {
                event.setPriceProperty(new EventProperty<CommonTypes.KinValue>("price", this.price));
            }
            if(this.themeId != null) {
                event.setThemeIdProperty(new EventProperty<CommonTypes.Uuid>("theme_id", this.themeId));
            }
            if(this.adminStatus != null) {
                event.setAdminStatusProperty(new EventProperty<CommonTypes.AdminStatus>("admin_status", this.adminStatus));
            }
            if(this.isPaid != null) {
                event.setIsPaidProperty(new EventProperty<IsPaid>("is_paid", this.isPaid));
            }
            if(this.chatId != null) {
                event.setChatIdProperty(new EventProperty<CommonTypes.AnyJid>("chat_id", this.chatId));
            }
        }
    }
    /**
     * Wraps a Boolean so it can be used as the value type of the purchased property.
     */
    public static class Purchased extends EventPropertyValue<Boolean> {
        public Purchased(Boolean value) {
            super(value);
        }
    }

    /**
     * Boolean wrapper used as the value type of the is_paid property.
     */
    public static class IsPaid extends EventPropertyValue<Boolean> {
        public IsPaid(Boolean value) {
            super(value);
        }
    }

}
