/*
 * Defines the addpeople_bot_searched event, which carries an optional BotJid under key bot_jid and
 * an optional GroupJid under key group_jid. The Builder holds the raw values. build() creates the
 * event, and populateEvent wraps each non-null value in an EventProperty through the private
 * setters. getEventProperties appends them after the base properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.events.CommonTypes.BotJid;
import com.fenterex.metrics.events.CommonTypes.GroupJid;

import java.util.List;

public class AddpeopleBotSearched extends SchemaObjectBase implements Event
{
  /**
   * Null until populateEvent sets it; a null field is left out of the property list.
   */
  private EventProperty<BotJid> botJid;

  private EventProperty<GroupJid> groupJid;

  /**
   * Setters -- Not intended for direct use!
   */
  private void setBotJidProperty(EventProperty<BotJid> botJid)
  {
    this.botJid = botJid;
  }

  private void setGroupJidProperty(EventProperty<GroupJid> groupJid)
  {
    this.groupJid = groupJid;
  }

  @Override
  public String getName()
  {
    return "addpeople_bot_searched";
  }

  @Override
  public List<EventProperty> getEventProperties()
  {
    final List<EventProperty> properties = super.getEventProperties();

    // The order is base properties, then bot_jid, then group_jid; with only groupJid set, the list
    // gains one entry.
    if (botJid != null) properties.add(botJid);
    if (groupJid != null) properties.add(groupJid);

    return properties;
  }

  /**
   * Constructors and Builder methods
   */
  private AddpeopleBotSearched(SchemaBuilder builder)
  {
    _builtFrom = builder;
  }

  public Builder toBuilder()
  {
    // Returns the recorded builder itself, not a copy.
    return (Builder) _builtFrom;
  }

  public static Builder builder()
  {
    return new Builder();
  }

  public static class Builder extends SchemaBuilder
  {
    private BotJid botJid;

    private GroupJid groupJid;

    public AddpeopleBotSearched build()
    {
      AddpeopleBotSearched event = new AddpeopleBotSearched(this);
      populateEvent(event);

      return event;
    }

    @Override
    protected void populateEvent(SchemaObject o)
    {
      super.populateEvent(o);
      AddpeopleBotSearched event = (AddpeopleBotSearched) o;

      // Null builder values are skipped, so an unset field never appears as a property holding
      // null.
      if (botJid != null) event.setBotJidProperty(new EventProperty<BotJid>("bot_jid", this.botJid));
      if (groupJid != null) event.setGroupJidProperty(new EventProperty<GroupJid>("group_jid", this.groupJid));
    }

    /**
     * Returns this builder for chaining, e.g. builder().setBotJid(b).setGroupJid(g).build().
     */
    public Builder setBotJid(BotJid botJid)
    {
      this.botJid = botJid;
      return this;
    }

    public Builder setGroupJid(GroupJid groupJid)
    {
      this.groupJid = groupJid;
      return this;
    }

  }

}
