/*
 * Builds a sharewebpage_screen_closed event that adds no properties to those of its superclass.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SharewebpageScreenClosed extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  /**
   * The builder reference kept here is what toBuilder later casts and returns.
   */
  private SharewebpageScreenClosed(SchemaBuilder from) {
    this._builtFrom = from;
  }

  public Builder toBuilder() {
    return (Builder) _builtFrom;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getName()
  {
    return "sharewebpage_screen_closed";
  }

  public static class Builder extends SchemaBuilder {

    public SharewebpageScreenClosed build()
    {
      SharewebpageScreenClosed result = new SharewebpageScreenClosed(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      // Casting fails with ClassCastException for any other event type.
      SharewebpageScreenClosed target = (SharewebpageScreenClosed) result;
    }
  }
}
