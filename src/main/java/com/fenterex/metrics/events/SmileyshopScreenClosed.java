/*
 * Builds a smileyshop_screen_closed event with no properties of its own; build() wires the builder
 * into it and then defers to the inherited populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SmileyshopScreenClosed extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    // Returned unchanged from the superclass.
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  private SmileyshopScreenClosed(SchemaBuilder from) {
    this._builtFrom = from;
  }

  public Builder toBuilder() {
    // Returns the original builder, not a copy.
    return (Builder) _builtFrom;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getName()
  {
    return "smileyshop_screen_closed";
  }

  public static class Builder extends SchemaBuilder {

    public SmileyshopScreenClosed build()
    {
      SmileyshopScreenClosed result = new SmileyshopScreenClosed(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      // Passing an object of another event type here throws ClassCastException.
      SmileyshopScreenClosed target = (SmileyshopScreenClosed) result;
    }
  }
}
