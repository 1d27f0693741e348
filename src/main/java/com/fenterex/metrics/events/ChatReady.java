/*
 * Defines the chat_ready event, which callers assemble through ChatReady.Builder: chained setters
 * store raw values, then build() creates the event and populateEvent wraps each non-null value in
 * an EventProperty under its schema key. getEventProperties later returns the base class's
 * properties followed by the ones set here, in a fixed order, skipping any left unset. The nested
 * value classes each wrap one Boolean, Integer or String, so every property has its own type.
 * PlatformSpecificProperties carries one of two nested property bags, and each bag is built the
 * same way as the event. The event keeps a reference to the builder that made it, and toBuilder
 * hands that builder back.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.CommonDataTypes;
import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/**
 * Every property field stays null unless the builder held a non-null value for it; the private
 * setters below are called only from Builder.populateEvent in this file.
 */
public class ChatReady extends SchemaObjectBase implements Event {
  public static final String NAME = "chat_ready";
  
  /**
   * Holds the value with its "opened_from" key already attached; the key is added in
   * populateEvent, not here.
   */
  private EventProperty<OpenedFrom> openedFrom;
  
  private void setOpenedFromProperty(EventProperty<OpenedFrom> value) {
    openedFrom = value;
  }
  
  private EventProperty<CommonTypes.ChatType> chatType;
  
  private void setChatTypeProperty(EventProperty<CommonTypes.ChatType> value) {
    chatType = value;
  }
  
  private EventProperty<UnreadCount> unreadCount;
  
  private void setUnreadCountProperty(EventProperty<UnreadCount> value) {
    unreadCount = value;
  }
  
  private EventProperty<CommonTypes.DurationSeconds> loadDuration;
  
  private void setLoadDurationProperty(EventProperty<CommonTypes.DurationSeconds> value) {
    loadDuration = value;
  }
  
  private EventProperty<ParticipantCount> participantCount;
  
  private void setParticipantCountProperty(EventProperty<ParticipantCount> value) {
    participantCount = value;
  }
  
  /**
   * A single slot for either platform bag; whichever overload of setPlatformSpecificProperties ran
   * last on the builder decides what lands here.
   */
  private EventProperty<PlatformSpecificProperties> platformSpecificProperties;
  
  private void setPlatformSpecificPropertiesProperty(EventProperty<PlatformSpecificProperties> value) {
    platformSpecificProperties = value;
  }
  
  private EventProperty<IsWarm> isWarm;
  
  private void setIsWarmProperty(EventProperty<IsWarm> value) {
    isWarm = value;
  }
  
  private EventProperty<WasConnected> wasConnected;
  
  private void setWasConnectedProperty(EventProperty<WasConnected> value) {
    wasConnected = value;
  }
  
  private EventProperty<MessageCount> messageCount;
  
  private void setMessageCountProperty(EventProperty<MessageCount> value) {
    messageCount = value;
  }
  
  private EventProperty<IsContact> isContact;
  
  private void setIsContactProperty(EventProperty<IsContact> value) {
    isContact = value;
  }
  
  /**
   * Starts from the base class's list and appends this event's properties in declaration order,
   * leaving out any still null. Example: built with only setOpenedFrom(OpenedFrom.chatList()) and
   * setMessageCount(new MessageCount(12)), the result is the base entries, then opened_from, then
   * message_count.
   */
  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> _list = super.getEventProperties();
    
    if (openedFrom != null) {
      _list.add(openedFrom);
    }
    if (chatType != null) {
      _list.add(chatType);
    }
    if (unreadCount != null) {
      _list.add(unreadCount);
    }
    if (loadDuration != null) {
      _list.add(loadDuration);
    }
    if (participantCount != null) {
      _list.add(participantCount);
    }
    if (platformSpecificProperties != null) {
      _list.add(platformSpecificProperties);
    }
    if (isWarm != null) {
      _list.add(isWarm);
    }
    if (wasConnected != null) {
      _list.add(wasConnected);
    }
    if (messageCount != null) {
      _list.add(messageCount);
    }
    if (isContact != null) {
      _list.add(isContact);
    }
    return _list;
  }
  
  /**
   * Private, so events come only from Builder.build, which passes the builder itself; keeping it
   * is what makes the cast in toBuilder hold.
   */
  private ChatReady(SchemaBuilder builder) {
    super();
    _builtFrom = builder;
  }
  
  /**
   * Returns the same builder that produced this event, not a copy. Its setters replace the
   * builder's own fields and do not touch this event's properties, so changes show up only in
   * events built afterwards, and they also affect any other event built from that builder.
   */
  public Builder toBuilder() {
    return (Builder)_builtFrom;
  }
  
  /**
   * Each call starts from a fresh builder in which every value is null.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Collects raw values without checking them; passing null to any setter clears that value, so
   * the built event omits the property.
   */
  public static class Builder extends SchemaBuilder {
    private OpenedFrom openedFrom;
    private CommonTypes.ChatType chatType;
    private UnreadCount unreadCount;
    private CommonTypes.DurationSeconds loadDuration;
    private ParticipantCount participantCount;
    private PlatformSpecificProperties platformSpecificProperties;
    private IsWarm isWarm;
    private WasConnected wasConnected;
    private MessageCount messageCount;
    private IsContact isContact;
    
    /**
     * Only the three shared OpenedFrom values can be passed from outside ChatReady, because its
     * constructor is private.
     */
    public Builder setOpenedFrom(OpenedFrom value) {
      openedFrom = value;
      return this;
    }

    public Builder setChatType(CommonTypes.ChatType value) {
      chatType = value;
      return this;
    }

    public Builder setUnreadCount(UnreadCount value) {
      unreadCount = value;
      return this;
    }

    public Builder setLoadDuration(CommonTypes.DurationSeconds value) {
      loadDuration = value;
      return this;
    }

    public Builder setParticipantCount(ParticipantCount value) {
      participantCount = value;
      return this;
    }

    public Builder setPlatformSpecificProperties(PlatformSpecificProperties value) {
      platformSpecificProperties = value;
      return this;
    }

    /**
     * Wraps the first bag type into PlatformSpecificProperties. A null argument clears the slot
     * instead of wrapping, so the event then has no platform_specific_properties; a non-null one
     * overwrites whatever any overload set before.
     */
    public Builder setPlatformSpecificProperties(PlatformSpecificProperties0 value) {
      if (value == null) {
        platformSpecificProperties = null;
        return this;
      } else {
        return setPlatformSpecificProperties(new PlatformSpecificProperties(value));
      }
    }
    
    /**
     * Same as the overload above, for the second bag type; the last call among the three overloads
     * wins.
     */
    public Builder setPlatformSpecificProperties(PlatformSpecificProperties1 value) {
      if (value == null) {
        platformSpecificProperties = null;
        return this;
      } else {
        return setPlatformSpecificProperties(new PlatformSpecificProperties(value));
      }
    }

    
    public Builder setIsWarm(IsWarm value) {
      isWarm = value;
      return this;
    }

    public Builder setWasConnected(WasConnected value) {
      wasConnected = value;
      return this;
    }

    public Builder setMessageCount(MessageCount value) {
      messageCount = value;
      return this;
    }

    public Builder setIsContact(IsContact value) {
      isContact = value;
      return this;
    }

    
    /**
     * Creates a new event on every call; building twice from one builder gives two events holding
     * separate EventProperty objects for the same values.
     */
    public ChatReady build() {
      ChatReady event = new ChatReady(this);
      populateEvent(event);
      return event;
    }
    
    /**
     * Base population runs first, then each non-null value is wrapped with its string key, which
     * becomes the property's name on the event. The cast holds for the call in build, which always
     * passes a ChatReady.
     */
    @Override
    protected void populateEvent(SchemaObject object) {
      super.populateEvent(object);
      ChatReady event = (ChatReady)object;
      if (openedFrom != null) {
        event.setOpenedFromProperty(new EventProperty<OpenedFrom>("opened_from", openedFrom));
      }
      if (chatType != null) {
        event.setChatTypeProperty(new EventProperty<CommonTypes.ChatType>("chat_type", chatType));
      }
      if (unreadCount != null) {
        event.setUnreadCountProperty(new EventProperty<UnreadCount>("unread_count", unreadCount));
      }
      if (loadDuration != null) {
        event.setLoadDurationProperty(new EventProperty<CommonTypes.DurationSeconds>("load_duration", loadDuration));
      }
      if (participantCount != null) {
        event.setParticipantCountProperty(new EventProperty<ParticipantCount>("participant_count", participantCount));
      }
      if (platformSpecificProperties != null) {
        event.setPlatformSpecificPropertiesProperty(new EventProperty<PlatformSpecificProperties>("platform_specific_properties", platformSpecificProperties));
      }
      if (isWarm != null) {
        event.setIsWarmProperty(new EventProperty<IsWarm>("is_warm", isWarm));
      }
      if (wasConnected != null) {
        event.setWasConnectedProperty(new EventProperty<WasConnected>("was_connected", wasConnected));
      }
      if (messageCount != null) {
        event.setMessageCountProperty(new EventProperty<MessageCount>("message_count", messageCount));
      }
      if (isContact != null) {
        event.setIsContactProperty(new EventProperty<IsContact>("is_contact", isContact));
      }
    }
  }

  /**
   * Each value class wraps one value so that a property has its own type. ChatReady.IsContact and
   * ChatScrolltoloadmoreMessagesloaded.IsContact are distinct types and cannot be swapped between
   * the two builders.
   */
  public static class IsContact extends EventPropertyValue<Boolean> {
    public IsContact(Boolean value) {
      super(value);
    }
  }

  public static class MessageCount extends EventPropertyValue<Integer> {
    public MessageCount(Integer value) {
      super(value);
    }
  }

  public static class WasConnected extends EventPropertyValue<Boolean> {
    public WasConnected(Boolean value) {
      super(value);
    }
  }

  public static class IsWarm extends EventPropertyValue<Boolean> {
    public IsWarm(Boolean value) {
      super(value);
    }
  }

  /**
   * A property bag holding two duration values. It does not implement Event and has no name of its
   * own; it reaches the event only when wrapped in PlatformSpecificProperties.
   */
  public static class PlatformSpecificProperties0 extends SchemaObjectBase {
    private EventProperty<CommonTypes.DurationSeconds> viewDidAppearDuration;
    
    private void setViewDidAppearDurationProperty(EventProperty<CommonTypes.DurationSeconds> value) {
      viewDidAppearDuration = value;
    }
    
    private EventProperty<CommonTypes.DurationSeconds> viewWillAppearDuration;
    
    private void setViewWillAppearDurationProperty(EventProperty<CommonTypes.DurationSeconds> value) {
      viewWillAppearDuration = value;
    }
    
    /**
     * Base properties, then view_did_appear_duration, then view_will_appear_duration, each only if
     * set.
     */
    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> _list = super.getEventProperties();
      if (viewDidAppearDuration != null) {
        _list.add(viewDidAppearDuration);
      }
      if (viewWillAppearDuration != null) {
        _list.add(viewWillAppearDuration);
      }
      return _list;
    }
    private PlatformSpecificProperties0(SchemaBuilder builder) {
      super();
      _builtFrom = builder;
    }
    
    /**
     * Returns the builder this bag was built from, not a copy.
     */
    public Builder toBuilder() {
      return (Builder)_builtFrom;
    }
    
    public static Builder builder() {
      return new Builder();
    }
    
    public static class Builder extends SchemaBuilder {
      private CommonTypes.DurationSeconds viewDidAppearDuration;
      private CommonTypes.DurationSeconds viewWillAppearDuration;
      
      public Builder setViewDidAppearDuration(CommonTypes.DurationSeconds value) {
        viewDidAppearDuration = value;
        return this;
      }
  
      public Builder setViewWillAppearDuration(CommonTypes.DurationSeconds value) {
        viewWillAppearDuration = value;
        return this;
      }
  
      
      public PlatformSpecificProperties0 build() {
        PlatformSpecificProperties0 propertyBag = new PlatformSpecificProperties0(this);
        populateEvent(propertyBag);
        return propertyBag;
      }
      
      /**
       * Attaches each duration under its key only when non-null, so an empty builder yields a bag
       * with just the base properties.
       */
      @Override
      protected void populateEvent(SchemaObject object) {
        super.populateEvent(object);
        PlatformSpecificProperties0 propertyBag = (PlatformSpecificProperties0)object;
        if (viewDidAppearDuration != null) {
          propertyBag.setViewDidAppearDurationProperty(new EventProperty<CommonTypes.DurationSeconds>("view_did_appear_duration", viewDidAppearDuration));
        }
        if (viewWillAppearDuration != null) {
          propertyBag.setViewWillAppearDurationProperty(new EventProperty<CommonTypes.DurationSeconds>("view_will_appear_duration", viewWillAppearDuration));
        }
      }
    }
  }
  
  /**
   * The second bag type, holding a single optional on_resume_duration value and built the same way
   * as the first.
   */
  public static class PlatformSpecificProperties1 extends SchemaObjectBase {
    private EventProperty<CommonTypes.DurationSeconds> onResumeDuration;
    
    private void setOnResumeDurationProperty(EventProperty<CommonTypes.DurationSeconds> value) {
      onResumeDuration = value;
    }
    
    @Override
    public List<EventProperty> getEventProperties() {
      List<EventProperty> _list = super.getEventProperties();
      if (onResumeDuration != null) {
        _list.add(onResumeDuration);
      }
      return _list;
    }
    private PlatformSpecificProperties1(SchemaBuilder builder) {
      super();
      _builtFrom = builder;
    }
    
    public Builder toBuilder() {
      return (Builder)_builtFrom;
    }
    
    public static Builder builder() {
      return new Builder();
    }
    
    public static class Builder extends SchemaBuilder {
      private CommonTypes.DurationSeconds onResumeDuration;
      
      public Builder setOnResumeDuration(CommonTypes.DurationSeconds value) {
        onResumeDuration = value;
        return this;
      }
  
      
      public PlatformSpecificProperties1 build() {
        PlatformSpecificProperties1 propertyBag = new PlatformSpecificProperties1(this);
        populateEvent(propertyBag);
        return propertyBag;
      }
      
      @Override
      protected void populateEvent(SchemaObject object) {
        super.populateEvent(object);
        PlatformSpecificProperties1 propertyBag = (PlatformSpecificProperties1)object;
        if (onResumeDuration != null) {
          propertyBag.setOnResumeDurationProperty(new EventProperty<CommonTypes.DurationSeconds>("on_resume_duration", onResumeDuration));
        }
      }
    }
  }

  /**
   * Its constructors accept only the two bag types and pass the bag to AnyEventPropertyValue, so
   * this one type can fill the event's single platform slot with either bag.
   */
  public static class PlatformSpecificProperties extends CommonDataTypes.AnyEventPropertyValue {
    public PlatformSpecificProperties(PlatformSpecificProperties0 value) {
      super(value);
    }

    public PlatformSpecificProperties(PlatformSpecificProperties1 value) {
      super(value);
    }
  }

  public static class ParticipantCount extends EventPropertyValue<Integer> {
    public ParticipantCount(Integer value) {
      super(value);
    }
  }

  public static class UnreadCount extends EventPropertyValue<Integer> {
    public UnreadCount(Integer value) {
      super(value);
    }
  }

  /**
   * A closed set of string values. Outside ChatReady only the three shared instances below can be
   * obtained, and each factory method returns the same object on every call.
   */
  public static class OpenedFrom extends EventPropertyValue<String> {
    private static final OpenedFrom CHAT_LIST = new OpenedFrom("chat_list");
    private static final OpenedFrom NEW_CHATS = new OpenedFrom("new_chats");
    private static final OpenedFrom PUSH_NOTIFICATION = new OpenedFrom("push_notification");

    private OpenedFrom(String value) {
      super(value);
    }

    public static OpenedFrom chatList() {
      return CHAT_LIST;
    }

    public static OpenedFrom newChats() {
      return NEW_CHATS;
    }

    public static OpenedFrom pushNotification() {
      return PUSH_NOTIFICATION;
    }
  }

}
