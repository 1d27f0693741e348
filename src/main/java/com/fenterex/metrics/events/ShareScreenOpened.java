/*
 * Builds a share_screen_opened event with no properties of its own; build() constructs it around
 * the builder and lets the inherited populateEvent fill it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ShareScreenOpened extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    // Nothing is appended, so the result is exactly what the superclass returns.
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  private ShareScreenOpened(SchemaBuilder from) {
    this._builtFrom = from;
  }

  public Builder toBuilder() {
    // Calling toBuilder and then build() again produces a new event from the same builder object.
    return (Builder) _builtFrom;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getName()
  {
    return "share_screen_opened";
  }

  public static class Builder extends SchemaBuilder {

    public ShareScreenOpened build()
    {
      ShareScreenOpened result = new ShareScreenOpened(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      ShareScreenOpened target = (ShareScreenOpened) result;
    }
  }
}
