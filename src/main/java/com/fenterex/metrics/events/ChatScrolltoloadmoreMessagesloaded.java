/*
 * Defines the chat_scrolltoloadmore_messagesloaded event, which carries up to thirteen optional
 * values: a load duration, a chat type, integer counts and sizes, and boolean flags. Callers fill
 * the Builder through chained setters. build() then creates the event, and populateEvent wraps
 * each non-null value in an EventProperty under its schema key. getEventProperties returns the
 * base properties followed by the set ones in declaration order. The nested value classes each
 * wrap one Integer or Boolean and are separate types from the same-named classes in ChatReady.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/**
 * Every property field stays null until populateEvent sets it, and the private setters are called
 * only from there.
 */
public class ChatScrolltoloadmoreMessagesloaded extends SchemaObjectBase implements Event {
  public static final String NAME = "chat_scrolltoloadmore_messagesloaded";
  
  private EventProperty<CommonTypes.DurationSeconds> loadDuration;
  
  private void setLoadDurationProperty(EventProperty<CommonTypes.DurationSeconds> value) {
    loadDuration = value;
  }
  
  private EventProperty<BatchCount> batchCount;
  
  private void setBatchCountProperty(EventProperty<BatchCount> value) {
    batchCount = value;
  }
  
  private EventProperty<MessageCount> messageCount;
  
  private void setMessageCountProperty(EventProperty<MessageCount> value) {
    messageCount = value;
  }
  
  private EventProperty<IsContact> isContact;
  
  private void setIsContactProperty(EventProperty<IsContact> value) {
    isContact = value;
  }
  
  private EventProperty<CommonTypes.ChatType> chatType;
  
  private void setChatTypeProperty(EventProperty<CommonTypes.ChatType> value) {
    chatType = value;
  }
  
  private EventProperty<UnreadCount> unreadCount;
  
  private void setUnreadCountProperty(EventProperty<UnreadCount> value) {
    unreadCount = value;
  }
  
  private EventProperty<ParticipantCount> participantCount;
  
  private void setParticipantCountProperty(EventProperty<ParticipantCount> value) {
    participantCount = value;
  }
  
  private EventProperty<IsKeyboardUp> isKeyboardUp;
  
  private void setIsKeyboardUpProperty(EventProperty<IsKeyboardUp> value) {
    isKeyboardUp = value;
  }
  
  private EventProperty<IsMediaTrayOpen> isMediaTrayOpen;
  
  private void setIsMediaTrayOpenProperty(EventProperty<IsMediaTrayOpen> value) {
    isMediaTrayOpen = value;
  }
  
  /**
   * The field and its private setter use the name initialBatchSize, while the value type, the
   * public setter setInitalBatchSize and the key inital_batch_size use the other spelling;
   * searches for one form will not find the other.
   */
  private EventProperty<InitalBatchSize> initialBatchSize;
  
  private void setInitialBatchSize(EventProperty<InitalBatchSize> value) {
    initialBatchSize = value;
  }
  
  private EventProperty<ContentCount> contentCount;
  
  private void setContentCountProperty(EventProperty<ContentCount> value) {
    contentCount = value;
  }
  
  private EventProperty<WasConnected> wasConnected;
  
  private void setWasConnectedProperty(EventProperty<WasConnected> value) {
    wasConnected = value;
  }
  
  private EventProperty<SubsequentBatchSize> subsequentBatchSize;
  
  private void setSubsequentBatchSizeProperty(EventProperty<SubsequentBatchSize> value) {
    subsequentBatchSize = value;
  }
  
  /**
   * Base properties come first, then each set value in the order of the checks below. Example: a
   * builder given only setLoadDuration(d) and setBatchCount(new BatchCount(3)) yields the base
   * entries, then load_duration, then batch_count. Unset values leave no entry at all, not an
   * entry holding null.
   */
  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> _list = super.getEventProperties();
    
    if (loadDuration != null) {
      _list.add(loadDuration);
    }
    if (batchCount != null) {
      _list.add(batchCount);
    }
    if (messageCount != null) {
      _list.add(messageCount);
    }
    if (isContact != null) {
      _list.add(isContact);
    }
    if (chatType != null) {
      _list.add(chatType);
    }
    if (unreadCount != null) {
      _list.add(unreadCount);
    }
    if (participantCount != null) {
      _list.add(participantCount);
    }
    if (isKeyboardUp != null) {
      _list.add(isKeyboardUp);
    }
    if (isMediaTrayOpen != null) {
      _list.add(isMediaTrayOpen);
    }
    if (initialBatchSize != null) {
      _list.add(initialBatchSize);
    }
    if (contentCount != null) {
      _list.add(contentCount);
    }
    if (wasConnected != null) {
      _list.add(wasConnected);
    }
    if (subsequentBatchSize != null) {
      _list.add(subsequentBatchSize);
    }
    return _list;
  }
  
  /**
   * Private, so events come only from Builder.build, which passes itself; keeping it is what makes
   * the cast in toBuilder hold.
   */
  private ChatScrolltoloadmoreMessagesloaded(SchemaBuilder builder) {
    super();
    _builtFrom = builder;
  }
  
  /**
   * Returns the same builder, not a copy. Later setter calls on it change only events built
   * afterwards, because this event already holds its own EventProperty objects.
   */
  public Builder toBuilder() {
    return (Builder)_builtFrom;
  }
  
  /**
   * Each call starts from a fresh builder in which all thirteen values are null.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Stores raw values without checking them; a null passed to any setter clears that value, so the
   * property is left out of the next build.
   */
  public static class Builder extends SchemaBuilder {
    private CommonTypes.DurationSeconds loadDuration;
    private BatchCount batchCount;
    private MessageCount messageCount;
    private IsContact isContact;
    private CommonTypes.ChatType chatType;
    private UnreadCount unreadCount;
    private ParticipantCount participantCount;
    private IsKeyboardUp isKeyboardUp;
    private IsMediaTrayOpen isMediaTrayOpen;
    private InitalBatchSize initialBatchSize;
    private ContentCount contentCount;
    private WasConnected wasConnected;
    private SubsequentBatchSize subsequentBatchSize;
    
    public Builder setLoadDuration(CommonTypes.DurationSeconds value) {
      loadDuration = value;
      return this;
    }

    public Builder setBatchCount(BatchCount value) {
      batchCount = value;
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

    public Builder setChatType(CommonTypes.ChatType value) {
      chatType = value;
      return this;
    }

    public Builder setUnreadCount(UnreadCount value) {
      unreadCount = value;
      return this;
    }

    public Builder setParticipantCount(ParticipantCount value) {
      participantCount = value;
      return this;
    }

    public Builder setIsKeyboardUp(IsKeyboardUp value) {
      isKeyboardUp = value;
      return this;
    }

    public Builder setIsMediaTrayOpen(IsMediaTrayOpen value) {
      isMediaTrayOpen = value;
      return this;
    }

    /**
     * The only public way to set the initial batch size; it fills the builder field
     * initialBatchSize.
     */
    public Builder setInitalBatchSize(InitalBatchSize value) {
      initialBatchSize = value;
      return this;
    }

    public Builder setContentCount(ContentCount value) {
      contentCount = value;
      return this;
    }

    public Builder setWasConnected(WasConnected value) {
      wasConnected = value;
      return this;
    }

    public Builder setSubsequentBatchSize(SubsequentBatchSize value) {
      subsequentBatchSize = value;
      return this;
    }

    
    /**
     * Creates a new event on every call; building twice gives two events with separate
     * EventProperty objects for the same values.
     */
    public ChatScrolltoloadmoreMessagesloaded build() {
      ChatScrolltoloadmoreMessagesloaded event = new ChatScrolltoloadmoreMessagesloaded(this);
      populateEvent(event);
      return event;
    }
    
    /**
     * Base population runs first, then each non-null value is wrapped with its string key. The
     * order here matches getEventProperties, though only the order in that method decides the
     * order of the returned list. The cast holds for the call in build, which always passes this
     * event type.
     */
    @Override
    protected void populateEvent(SchemaObject object) {
      super.populateEvent(object);
      ChatScrolltoloadmoreMessagesloaded event = (ChatScrolltoloadmoreMessagesloaded)object;
      if (loadDuration != null) {
        event.setLoadDurationProperty(new EventProperty<CommonTypes.DurationSeconds>("load_duration", loadDuration));
      }
      if (batchCount != null) {
        event.setBatchCountProperty(new EventProperty<BatchCount>("batch_count", batchCount));
      }
      if (messageCount != null) {
        event.setMessageCountProperty(new EventProperty<MessageCount>("message_count", messageCount));
      }
      if (isContact != null) {
        event.setIsContactProperty(new EventProperty<IsContact>("is_contact", isContact));
      }
      if (chatType != null) {
        event.setChatTypeProperty(new EventProperty<CommonTypes.ChatType>("chat_type", chatType));
      }
      if (unreadCount != null) {
        event.setUnreadCountProperty(new EventProperty<UnreadCount>("unread_count", unreadCount));
      }
      if (participantCount != null) {
        event.setParticipantCountProperty(new EventProperty<ParticipantCount>("participant_count", participantCount));
      }
      if (isKeyboardUp != null) {
        event.setIsKeyboardUpProperty(new EventProperty<IsKeyboardUp>("is_keyboard_up", isKeyboardUp));
      }
      if (isMediaTrayOpen != null) {
        event.setIsMediaTrayOpenProperty(new EventProperty<IsMediaTrayOpen>("is_media_tray_open", isMediaTrayOpen));
      }
      if (initialBatchSize != null) {
        event.setInitialBatchSize(new EventProperty<InitalBatchSize>("inital_batch_size", initialBatchSize));
      }
      if (contentCount != null) {
        event.setContentCountProperty(new EventProperty<ContentCount>("content_count", contentCount));
      }
      if (wasConnected != null) {
        event.setWasConnectedProperty(new EventProperty<WasConnected>("was_connected", wasConnected));
      }
      if (subsequentBatchSize != null) {
        event.setSubsequentBatchSizeProperty(new EventProperty<SubsequentBatchSize>("subsequent_batch_size", subsequentBatchSize));
      }
    }
  }

  /**
   * Each value class wraps one Integer or Boolean so that properties are typed per event.
   * Constructing one with null is not rejected here; only a null passed to a builder setter makes
   * the property disappear.
   */
  public static class SubsequentBatchSize extends EventPropertyValue<Integer> {
    public SubsequentBatchSize(Integer value) {
      super(value);
    }
  }

  public static class WasConnected extends EventPropertyValue<Boolean> {
    public WasConnected(Boolean value) {
      super(value);
    }
  }

  public static class ContentCount extends EventPropertyValue<Integer> {
    public ContentCount(Integer value) {
      super(value);
    }
  }

  public static class InitalBatchSize extends EventPropertyValue<Integer> {
    public InitalBatchSize(Integer value) {
      super(value);
    }
  }

  public static class IsMediaTrayOpen extends EventPropertyValue<Boolean> {
    public IsMediaTrayOpen(Boolean value) {
      super(value);
    }
  }

  public static class IsKeyboardUp extends EventPropertyValue<Boolean> {
    public IsKeyboardUp(Boolean value) {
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

  public static class BatchCount extends EventPropertyValue<Integer> {
    public BatchCount(Integer value) {
      super(value);
    }
  }
}
