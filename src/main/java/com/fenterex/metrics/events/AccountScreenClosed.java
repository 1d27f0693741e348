/*
 * Defines the account_screen_closed event with no properties of its own. Its Builder creates the
 * event, which records the builder for toBuilder, and then runs the base population step.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AccountScreenClosed extends SchemaObjectBase implements Event
{
  @Override
  public String getName()
  {
    return "account_screen_closed";
  }

  @Override
  public List<EventProperty> getEventProperties()
  {
    final List<EventProperty> properties = super.getEventProperties();

    return properties;
  }

  /**
   * Constructors and Builder methods
   */
  private AccountScreenClosed(SchemaBuilder builder)
  {
    _builtFrom = builder;
  }

  public Builder toBuilder()
  {
    return (Builder) _builtFrom;
  }

  public static Builder builder()
  {
    return new Builder();
  }

  public static class Builder extends SchemaBuilder
  {
    /**
     * Each call makes a new event, and every event built from this builder returns it from
     * toBuilder.
     */
    public AccountScreenClosed build()
    {
      AccountScreenClosed event = new AccountScreenClosed(this);
      populateEvent(event);

      return event;
    }

    @Override
    protected void populateEvent(SchemaObject o)
    {
      super.populateEvent(o);
      AccountScreenClosed event = (AccountScreenClosed) o;

    }

  }

}
