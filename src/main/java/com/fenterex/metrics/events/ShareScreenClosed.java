/*
 * Builds a share_screen_closed event that adds no properties of its own, so getEventProperties
 * returns the inherited list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ShareScreenClosed extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  private ShareScreenClosed(SchemaBuilder from) {
    this._builtFrom = from;
  }

  public Builder toBuilder() {
    // Hands back the builder instance passed in by Builder.build; the cast cannot fail for events
    // made that way because the constructor is private.
    return (Builder) _builtFrom;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getName()
  {
    return "share_screen_closed";
  }

  public static class Builder extends SchemaBuilder {

    public ShareScreenClosed build()
    {
      ShareScreenClosed result = new ShareScreenClosed(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      // The cast still throws ClassCastException if another event type is passed.
      ShareScreenClosed target = (ShareScreenClosed) result;
    }
  }
}
