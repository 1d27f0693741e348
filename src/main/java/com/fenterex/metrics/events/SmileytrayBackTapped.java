/*
 * Builds a smileytray_back_tapped event with no properties of its own, created only through its
 * nested Builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SmileytrayBackTapped extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    // The superclass list is returned unchanged.
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  private SmileytrayBackTapped(SchemaBuilder from) {
    this._builtFrom = from;
  }

  public Builder toBuilder() {
    // Gives back the builder stored at construction; building from it again yields a separate
    // event.
    return (Builder) _builtFrom;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getName()
  {
    return "smileytray_back_tapped";
  }

  public static class Builder extends SchemaBuilder {

    public SmileytrayBackTapped build()
    {
      SmileytrayBackTapped result = new SmileytrayBackTapped(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      // The inherited fill step runs first, and this class has nothing further to copy.
      super.populateEvent(result);
      SmileytrayBackTapped target = (SmileytrayBackTapped) result;
    }
  }
}
