/*
 * Builds a smileyshop_screen_opened event that reports only inherited properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SmileyshopScreenOpened extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    // Nothing is added to the inherited list.
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  /**
   * Private, so instances come only from Builder.build, which passes itself in; that keeps the
   * toBuilder cast from failing.
   */
  private SmileyshopScreenOpened(SchemaBuilder from) {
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
    return "smileyshop_screen_opened";
  }

  public static class Builder extends SchemaBuilder {

    public SmileyshopScreenOpened build()
    {
      SmileyshopScreenOpened result = new SmileyshopScreenOpened(this);
      // Every build() call returns a distinct event, even from the same builder.
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      SmileyshopScreenOpened target = (SmileyshopScreenOpened) result;
    }
  }
}
