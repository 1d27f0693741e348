/*
 * Builds the analytics event "chat_contentmessage_tapped", which carries up to seven optional
 * properties about a tapped content message. Callers get a Builder from builder(), set raw values
 * through chained setters, and call build(). build() constructs the event around the builder. It
 * then runs populateEvent, which wraps each non-null value in an EventProperty under its wire name
 * and stores it through the event's private setters. getEventProperties later returns the
 * inherited properties followed by whichever of the seven were set, so an unset value never
 * appears, and toBuilder hands back the builder that made the event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;
import com.fenterex.metrics.events.CommonTypes.AnonMatchJid;
import com.fenterex.metrics.events.CommonTypes.AnyJid;
import com.fenterex.metrics.events.CommonTypes.ChatType;
import com.fenterex.metrics.events.CommonTypes.GroupJid;
import com.fenterex.metrics.events.CommonTypes.UserJid;

import java.util.List;

/**
 * Reported when the user taps on a content message.
 */
public class ChatContentmessageTapped extends SchemaObjectBase implements Event 
{
    /***
     * content layout type of the message
     */
    public static class ContentLayoutType extends EventPropertyValue<String>
    {
        /**
         * The constructor is private, so code outside this file cannot create layout values beyond
         * these six shared instances; callers reach them only through the factory methods below.
         */
        private static final ContentLayoutType DEFAULT_EMPTY = new ContentLayoutType("default");
        private static final ContentLayoutType ARTICLE = new ContentLayoutType("article");
        private static final ContentLayoutType PHOTO = new ContentLayoutType("photo");
        private static final ContentLayoutType VIDEO = new ContentLayoutType("video");
        private static final ContentLayoutType OVERLAY = new ContentLayoutType("overlay");
        private static final ContentLayoutType AUDIO = new ContentLayoutType("audio");

        private ContentLayoutType(String value)
        {
            super(value);
        }

        /**
         * Choosing this still emits content_layout_type with the value "default"; leaving the
         * builder's layout field null omits the property entirely.
         */
        public static ContentLayoutType defaultEmpty() { return DEFAULT_EMPTY; }
        public static ContentLayoutType article() { return ARTICLE; }
        public static ContentLayoutType photo() { return PHOTO; }
        public static ContentLayoutType video() { return VIDEO; }
        public static ContentLayoutType overlay() { return OVERLAY; }
        public static ContentLayoutType audio() { return AUDIO; }
    }

    
    /***
     * number of participants in the chat
     */
    public static class ParticipantCount extends EventPropertyValue<Integer>
    {
        /**
         * Unlike the layout and call-to-action types, this constructor is public and nothing here
         * checks the range, so a zero or negative count is accepted as given.
         */
        public ParticipantCount(Integer value) {
            super(value);
        }
    }
    
    
    /***
     * whether the content message showed a photo
     */
    public static class HasPhoto extends EventPropertyValue<Boolean>
    {
        /**
         * Any Boolean is accepted; the property is emitted only when a HasPhoto object is set on
         * the builder, so false and absent stay distinct in the output.
         */
        public HasPhoto(Boolean value) {
            super(value);
        }
    }
    

    /***
     * call to action of the content
     */
    public static class CallToActionType extends EventPropertyValue<String>
    {
        /**
         * Same closed-set pattern as ContentLayoutType: a private constructor and two shared
         * instances reached through play() and text().
         */
        private static final CallToActionType PLAY = new CallToActionType("play");
        private static final CallToActionType TEXT = new CallToActionType("text");

        private CallToActionType(String value)
        {
            super(value);
        }

        public static CallToActionType play() { return PLAY; }
        public static CallToActionType text() { return TEXT; }
        
    }
    
    /***
     * type of the chat where this event occured
     */
    private EventProperty<ChatType> chatType;
    /**
     * These numbered private setters are called only from Builder.populateEvent during build, so
     * the event's properties cannot be changed through it after construction.
     */
    private void setChatType7(EventProperty<ChatType> value) 
    {
        chatType = value;
    }

    /***
     * jid of the user who sent the message 
     */
    private EventProperty<UserJid> senderJid;
    private void setSenderJid2(EventProperty<UserJid> value) 
    {
        senderJid = value;
    }

    /***
     * content layout type of the message
     */
    private EventProperty<ContentLayoutType> contentLayoutType;
    private void setContentLayoutType2(EventProperty<ContentLayoutType> value) 
    {
        contentLayoutType = value;
    }

    /***
     * number of participants in the chat
     */
    private EventProperty<ParticipantCount> participantCount;
    private void setParticipantCount3(EventProperty<ParticipantCount> value) 
    {
        participantCount = value;
    }

    /***
     * jid of the chat related to this event
     */
    private EventProperty<AnyJid> relatedChat;
    private void setRelatedChat5(EventProperty<AnyJid> value) 
    {
        relatedChat = value;
    }

    /***
     * call to action of the content
     */
    private EventProperty<CallToActionType> callToActionType;
    private void setCallToActionType2(EventProperty<CallToActionType> value) 
    {
        callToActionType = value;
    }

    /***
     * whether the content message showed a photo
     */
    private EventProperty<HasPhoto> hasPhoto;
    private void setHasPhoto2(EventProperty<HasPhoto> value) 
    {
        hasPhoto = value;
    }


    /**
     * For example, a build with only setChatType and setHasPhoto returns the inherited entries
     * followed by chat_type and then has_photo, and the five null fields are skipped.
     */
    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> result = super.getEventProperties();
        
        // The null checks keep unset properties out of the list, and the order of these lines is
        // the order consumers see.
        if (chatType != null) {result.add(chatType);}
        if (senderJid != null) {result.add(senderJid);}
        if (contentLayoutType != null) {result.add(contentLayoutType);}
        if (participantCount != null) {result.add(participantCount);}
        if (relatedChat != null) {result.add(relatedChat);}
        if (callToActionType != null) {result.add(callToActionType);}
        if (hasPhoto != null) {result.add(hasPhoto);}
        
        return result;
    }
    
    /**
     * Private, so events of this type come only from Builder.build; the builder is kept in
     * _builtFrom so toBuilder can return it.
     */
    private ChatContentmessageTapped(SchemaBuilder builder) 
    {
        _builtFrom = builder;
    }
    
    /**
     * Returns the very builder that produced this event, not a copy. Setters on it replace only
     * the builder's own fields, so this event's stored properties stay as they were, but a later
     * build() yields a new event with the changes.
     */
    public Builder toBuilder()
    {
        return (Builder) _builtFrom;        
    }
    
    public static Builder builder()
    {
        return new Builder();
    }
    
    @Override
    public String getName() 
    {
        // Fixed wire name for this event class, independent of which properties are set.
        return "chat_contentmessage_tapped";
    }
    
    /**
     * Holds raw values until build; every setter returns this for chaining, a repeated call
     * overwrites the earlier value, and passing null clears it so the property is omitted.
     */
    public static class Builder extends SchemaBuilder
    {
        private ChatType chatType;
        public Builder setChatType(ChatType value)
        {
            chatType = value;
            return this;
        }

        private UserJid senderJid;
        public Builder setSenderJid(UserJid value)
        {
            senderJid = value;
            return this;
        }

        private ContentLayoutType contentLayoutType;
        public Builder setContentLayoutType(ContentLayoutType value)
        {
            contentLayoutType = value;
            return this;
        }

        private ParticipantCount participantCount;
        public Builder setParticipantCount(ParticipantCount value)
        {
            participantCount = value;
            return this;
        }

        private AnyJid relatedChat;
        public Builder setRelatedChat(AnyJid value)
        {
            relatedChat = value;
            return this;
        }
        /**
         * This overload and the two after it wrap a user, group or anonymous-match jid in AnyJid
         * so related_chat always has one stored type. A null argument clears the field instead of
         * wrapping null. All four overloads share the field, so the last call wins, and a bare
         * null literal is ambiguous among them and needs a cast to compile.
         */
        public Builder setRelatedChat(UserJid jid)
        {
            if (jid == null)
            {
                relatedChat = null;
            }
            else 
            {
                relatedChat = new AnyJid(jid);
            }
            return this;
        }
        
        public Builder setRelatedChat(GroupJid jid)
        {
            if (jid == null)
            {
                relatedChat = null;
            }
            else 
            {
                relatedChat = new AnyJid(jid);
            }
            return this;
        }
        
        public Builder setRelatedChat(AnonMatchJid jid)
        {
            if (jid == null)
            {
                relatedChat = null;
            }
            else 
            {
                relatedChat = new AnyJid(jid);
            }
            return this;
        }
        
        private CallToActionType callToActionType;
        public Builder setCallToActionType(CallToActionType value)
        {
            callToActionType = value;
            return this;
        }

        private HasPhoto hasPhoto;
        public Builder setHasPhoto(HasPhoto value)
        {
            hasPhoto = value;
            return this;
        }
        
        
        /**
         * The event must exist before populateEvent runs because populateEvent writes into it;
         * each call creates a separate event, and every such event records this same builder.
         */
        public ChatContentmessageTapped build()
        {
            ChatContentmessageTapped item = new ChatContentmessageTapped(this);
            populateEvent(item);
            return item;
        }
        
        @Override
        protected void populateEvent(SchemaObject item)
        {
            // super runs first so SchemaBuilder fills its own part of the item before the seven
            // properties below.
            super.populateEvent(item);
            // The cast holds for the item passed from build(); any other SchemaObject type would
            // throw ClassCastException here.
            ChatContentmessageTapped it = (ChatContentmessageTapped) item;
            if (chatType != null)
            {
                // These quoted strings are the property names consumers receive. Renaming a Java
                // field leaves them unchanged, while editing a string changes the reported data.
                it.setChatType7(new EventProperty<ChatType>("chat_type", chatType));
            }
            if (senderJid != null)
            {
                it.setSenderJid2(new EventProperty<UserJid>("sender_jid", senderJid));
            }
            if (contentLayoutType != null)
            {
                it.setContentLayoutType2(new EventProperty<ContentLayoutType>("content_layout_type", contentLayoutType));
            }
            if (participantCount != null)
            {
                it.setParticipantCount3(new EventProperty<ParticipantCount>("participant_count", participantCount));
            }
            if (relatedChat != null)
            {
                it.setRelatedChat5(new EventProperty<AnyJid>("related_chat", relatedChat));
            }
            if (callToActionType != null)
            {
                it.setCallToActionType2(new EventProperty<CallToActionType>("call_to_action_type", callToActionType));
            }
            if (hasPhoto != null)
            {
                it.setHasPhoto2(new EventProperty<HasPhoto>("has_photo", hasPhoto));
            }
            
        }
    }
    
}
