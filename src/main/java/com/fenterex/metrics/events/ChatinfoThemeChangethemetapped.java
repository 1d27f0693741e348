/*
 * Defines the chatinfo_theme_changethemetapped event with four optional properties: chat_type,
 * is_active, admin_status and chat_id. The Builder collects values, build() creates the event, and
 * populateEvent wraps each non-null value in a named EventProperty through the private setters.
 * getEventProperties appends the ones that were set, in that fixed order, after those from
 * SchemaObjectBase.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ChatinfoThemeChangethemetapped extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();

        // Each property is added only when its builder value was non-null, so an event built with
        // just setChatType yields the base properties plus chat_type alone.
        if (chatType != null) {
            properties.add(chatType);
        }
        if (isActive != null) {
            properties.add(isActive);
        }
        if (adminStatus != null) {
            properties.add(adminStatus);
        }
        if (chatId != null) {
            properties.add(chatId);
        }
        return properties;
    }

    /**
     * Wraps a Boolean so is_active has its own type; the builder checks only the wrapper for null,
     * so new IsActive(null) is still recorded.
     */
    public static class IsActive extends EventPropertyValue<Boolean> { public IsActive(Boolean anyValue) { super(anyValue); } }
    /**
     * Each field below holds a value already paired with its property name and is written only by
     * populateEvent through the matching private setter.
     */
    private EventProperty<CommonTypes.ChatType> chatType;
    private void setChatType24(EventProperty<CommonTypes.ChatType> value) { chatType = value; }
    private EventProperty<IsActive> isActive;
    private void setIsActive2(EventProperty<IsActive> value) { isActive = value; }
    private EventProperty<CommonTypes.AdminStatus> adminStatus;
    private void setAdminStatus5(EventProperty<CommonTypes.AdminStatus> value) { adminStatus = value; }
    private EventProperty<CommonTypes.AnyJid> chatId;
    private void setChatId2(EventProperty<CommonTypes.AnyJid> value) { chatId = value; }


    private ChatinfoThemeChangethemetapped(SchemaBuilder builder)
    {

        _builtFrom = builder;
    }

    /**
     * Returns the original builder instance, so later setter calls on it change what the next
     * build() produces but not this event.
     */
    public ChatinfoThemeChangethemetapped.Builder toBuilder() { return( (ChatinfoThemeChangethemetapped.Builder) _builtFrom); }
    public static ChatinfoThemeChangethemetapped.Builder builder() { return( new ChatinfoThemeChangethemetapped.Builder() ); }

    @Override
    public String getName() { return "chatinfo_theme_changethemetapped"; }

    public static class Builder extends SchemaBuilder
    {
        private CommonTypes.ChatType chatType;
        public Builder setChatType(CommonTypes.ChatType chatType) { this.chatType = chatType; return this; }
        private ChatinfoThemeChangethemetapped.IsActive isActive;
        public Builder setIsActive(ChatinfoThemeChangethemetapped.IsActive isActive) { this.isActive = isActive; return this; }
        private CommonTypes.AdminStatus adminStatus;
        public Builder setAdminStatus(CommonTypes.AdminStatus adminStatus) { this.adminStatus = adminStatus; return this; }
        /**
         * chat_id is kept as an AnyJid; the overloads that follow accept the narrower id types and
         * wrap them.
         */
        private CommonTypes.AnyJid chatId;
        public Builder setChatId(CommonTypes.AnyJid chatId) { this.chatId = chatId; return this; }
        /**
         * A null UserJid clears chat_id instead of wrapping it, so an earlier id is dropped and
         * the property is omitted.
         */
        public Builder setChatId(CommonTypes.UserJid chatId) {
            if (chatId == null) {
                this.chatId = null;
            } else {
                this.chatId = new CommonTypes.AnyJid(chatId);
            }
            return this;
        }
        public Builder setChatId(CommonTypes.GroupJid chatId) {
            if (chatId == null) {
                this.chatId = null;
            } else {
                this.chatId = new CommonTypes.AnyJid(chatId);
            }
            return this;
        }
        public Builder setChatId(CommonTypes.AnonMatchJid chatId) {
            if (chatId == null) {
                this.chatId = null;
            } else {
                this.chatId = new CommonTypes.AnyJid(chatId);
            }
            return this;
        }


        public ChatinfoThemeChangethemetapped build()
        {
            ChatinfoThemeChangethemetapped event = new ChatinfoThemeChangethemetapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            // Base population runs first; then each set value is paired with the key the event
            // reports, so a ChatType c becomes chat_type with value c.
            super.populateEvent(event);
            ChatinfoThemeChangethemetapped localEvent = (ChatinfoThemeChangethemetapped) event;
            if (chatType != null) {
                localEvent.setChatType24(new EventProperty<CommonTypes.ChatType>("chat_type", chatType));
            }
            if (isActive != null) {
                localEvent.setIsActive2(new EventProperty<ChatinfoThemeChangethemetapped.IsActive>("is_active", isActive));
            }
            if (adminStatus != null) {
                localEvent.setAdminStatus5(new EventProperty<CommonTypes.AdminStatus>("admin_status", adminStatus));
            }
            if (chatId != null) {
                localEvent.setChatId2(new EventProperty<CommonTypes.AnyJid>("chat_id", chatId));
            }
        }
    }

}
