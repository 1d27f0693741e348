/*
 * Defines the account_changeemail_tapped event. It adds no properties of its own, so its property
 * list is exactly the base class's. Its Builder has no setters; build() creates the event, records
 * the builder and runs only the base population step.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AccountChangeemailTapped extends SchemaObjectBase implements Event
{
  @Override
  public String getName()
  {
    return "account_changeemail_tapped";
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
  private AccountChangeemailTapped(SchemaBuilder builder)
  {
    _builtFrom = builder;
  }

  /**
   * Returns the recorded builder instance itself, not a copy, so it can build again.
   */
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
    public AccountChangeemailTapped build()
    {
      AccountChangeemailTapped event = new AccountChangeemailTapped(this);
      populateEvent(event);

      return event;
    }

    @Override
    protected void populateEvent(SchemaObject o)
    {
      super.populateEvent(o);
      AccountChangeemailTapped event = (AccountChangeemailTapped) o;

    }

  }

}
