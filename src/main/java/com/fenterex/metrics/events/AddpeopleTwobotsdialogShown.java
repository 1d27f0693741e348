/*
 * Defines the addpeople_twobotsdialog_shown event, which carries an optional GroupJid and two
 * optional BotJid values. The two BotJid values share a type and differ only by key:
 * already_selected_bot_jid and newly_selected_bot_jid. Builder setters store raw values. build()
 * creates the event and runs populateEvent, which wraps each non-null value in an EventProperty
 * and stores it through the private setters. getEventProperties appends them after the base
 * class's properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.events.CommonTypes.BotJid;
import com.fenterex.metrics.events.CommonTypes.GroupJid;

import java.util.List;

public class AddpeopleTwobotsdialogShown extends SchemaObjectBase implements Event
{
  /**
   * Each field stays null unless the builder held a value, and null fields are left out of the
   * property list.
   */
  private EventProperty<GroupJid> groupJid;

  /**
   * Has the same type as newlySelectedBotJid, so only the key set in populateEvent tells the two
   * apart.
   */
  private EventProperty<BotJid> alreadySelectedBotJid;

  private EventProperty<BotJid> newlySelectedBotJid;

  /**
   * Setters -- Not intended for direct use!
   */
  private void setGroupJidProperty(EventProperty<GroupJid> groupJid)
  {
    this.groupJid = groupJid;
  }

  private void setAlreadySelectedBotJidProperty(EventProperty<BotJid> alreadySelectedBotJid)
  {
    this.alreadySelectedBotJid = alreadySelectedBotJid;
  }

  private void setNewlySelectedBotJidProperty(EventProperty<BotJid> newlySelectedBotJid)
  {
    this.newlySelectedBotJid = newlySelectedBotJid;
  }

  @Override
  public String getName()
  {
    return "addpeople_twobotsdialog_shown";
  }

  @Override
  public List<EventProperty> getEventProperties()
  {
    final List<EventProperty> properties = super.getEventProperties();

    // The order is base properties, then group_jid, already_selected_bot_jid and
    // newly_selected_bot_jid; e.g. with only the two bot values set, the list gains two entries in
    // that order.
    if (groupJid != null) properties.add(groupJid);
    if (alreadySelectedBotJid != null) properties.add(alreadySelectedBotJid);
    if (newlySelectedBotJid != null) properties.add(newlySelectedBotJid);

    return properties;
  }

  /**
   * Constructors and Builder methods
   */
  private AddpeopleTwobotsdialogShown(SchemaBuilder builder)
  {
    _builtFrom = builder;
  }

  public Builder toBuilder()
  {
    // Returns the recorded builder, not a copy; building from it again creates a new event and
    // leaves this one's properties as they were.
    return (Builder) _builtFrom;
  }

  public static Builder builder()
  {
    return new Builder();
  }

  public static class Builder extends SchemaBuilder
  {
    private GroupJid groupJid;

    private BotJid alreadySelectedBotJid;

    private BotJid newlySelectedBotJid;

    public AddpeopleTwobotsdialogShown build()
    {
      AddpeopleTwobotsdialogShown event = new AddpeopleTwobotsdialogShown(this);
      populateEvent(event);

      return event;
    }

    @Override
    protected void populateEvent(SchemaObject o)
    {
      super.populateEvent(o);
      AddpeopleTwobotsdialogShown event = (AddpeopleTwobotsdialogShown) o;

      // Base population runs first; each set value gets a new EventProperty, and null values are
      // skipped.
      if (groupJid != null) event.setGroupJidProperty(new EventProperty<GroupJid>("group_jid", this.groupJid));
      if (alreadySelectedBotJid != null) event.setAlreadySelectedBotJidProperty(new EventProperty<BotJid>("already_selected_bot_jid", this.alreadySelectedBotJid));
      if (newlySelectedBotJid != null) event.setNewlySelectedBotJidProperty(new EventProperty<BotJid>("newly_selected_bot_jid", this.newlySelectedBotJid));
    }

    public Builder setGroupJid(GroupJid groupJid)
    {
      this.groupJid = groupJid;
      return this;
    }

    /**
     * Swapping the arguments of setAlreadySelectedBotJid and setNewlySelectedBotJid compiles,
     * since both take BotJid, but it reports each value under the other key.
     */
    public Builder setAlreadySelectedBotJid(BotJid alreadySelectedBotJid)
    {
      this.alreadySelectedBotJid = alreadySelectedBotJid;
      return this;
    }

    /**
     * Returns this builder for chaining; passing null means no newly_selected_bot_jid property is
     * emitted.
     */
    public Builder setNewlySelectedBotJid(BotJid newlySelectedBotJid)
    {
      this.newlySelectedBotJid = newlySelectedBotJid;
      return this;
    }

  }

}
