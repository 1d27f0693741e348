/*
 * Records the event "anonymouschat_shareusername_tapped" with one optional property, the origin of
 * the share action. build() creates the event, and populateEvent wraps a non-null origin as a
 * "share_username_origin" EventProperty. getEventProperties appends it after the base-class
 * entries. ShareUsernameOrigin restricts the origin to two shared values.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class AnonymouschatShareusernameTapped extends SchemaObjectBase implements Event
{

    private EventProperty<ShareUsernameOrigin> shareUsernameOrigin;
    private void setShareUsernameOrigin2(EventProperty<ShareUsernameOrigin> value)
    {
        this.shareUsernameOrigin = value;
    }
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        // A builder without an origin leaves this null, so the list holds only the base entries.
        if (this.shareUsernameOrigin != null) result.add(this.shareUsernameOrigin);
        return result;
    }

    private AnonymouschatShareusernameTapped(SchemaBuilder builder)
    {
        _builtFrom = builder;
    }

    public Builder toBuilder()
    {
        // Returns the original builder rather than a copy; later setter calls on it affect only
        // events built afterwards.
        return (Builder)_builtFrom;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String getName()
    {
        return "anonymouschat_shareusername_tapped";
    }

    public static class Builder extends SchemaBuilder
    {
        private ShareUsernameOrigin shareUsernameOrigin;
        public Builder setShareUsernameOrigin(ShareUsernameOrigin val)
        {
            this.shareUsernameOrigin = val;
            return this;
        }
        public AnonymouschatShareusernameTapped build()
        {
            AnonymouschatShareusernameTapped result = new AnonymouschatShareusernameTapped(this);
            this.populateEvent(result);
            return result;
        }
        @Override
        protected void populateEvent(SchemaObject event)
        {
            super.populateEvent(event);
            AnonymouschatShareusernameTapped e = (AnonymouschatShareusernameTapped)event;
            // The builder keeps the raw origin; it is wrapped under its fixed name only here, at
            // build time.
            if (this.shareUsernameOrigin != null) e.setShareUsernameOrigin2(new EventProperty<ShareUsernameOrigin>("share_username_origin", this.shareUsernameOrigin));
        }
    }

    /**
     * The private constructor leaves "modal" and "timer_banner" as the only values; modal() and
     * timerBanner() return the same shared instance on every call.
     */
    public static class ShareUsernameOrigin extends EventPropertyValue<String>
    {
        private static final ShareUsernameOrigin modalOrigin = new ShareUsernameOrigin("modal");
        private static final ShareUsernameOrigin timerBannerOrigin = new ShareUsernameOrigin("timer_banner");

        private ShareUsernameOrigin(String val)
        {
            super(val);
        }

        public static ShareUsernameOrigin modal()
        {
            return modalOrigin;
        }

        public static ShareUsernameOrigin timerBanner()
        {
            return timerBannerOrigin;
        }

    }

}
