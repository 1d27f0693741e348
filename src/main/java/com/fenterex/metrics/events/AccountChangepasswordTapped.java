/*
 * Defines the account_changepassword_tapped event, which has no fields of its own. The nested
 * Builder has no setters, and build() creates the event and applies only the base population step.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AccountChangepasswordTapped extends SchemaObjectBase implements Event
{
  @Override
  public String getName()
  {
    return "account_changepassword_tapped";
  }

  @Override
  public List<EventProperty> getEventProperties()
  {
    // The base list is returned as is, since this event defines no extra properties.
    final List<EventProperty> properties = super.getEventProperties();

    return properties;
  }

  /**
   * Constructors and Builder methods
   */
  private AccountChangepasswordTapped(SchemaBuilder builder)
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
    public AccountChangepasswordTapped build()
    {
      AccountChangepasswordTapped event = new AccountChangepasswordTapped(this);
      populateEvent(event);

      return event;
    }

    @Override
    protected void populateEvent(SchemaObject o)
    {
      super.populateEvent(o);
      AccountChangepasswordTapped event = (AccountChangepasswordTapped) o;

    }

  }

}
