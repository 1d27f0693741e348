/*
 * Builds a smileytray_screen_opened event with no properties beyond the inherited ones.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SmileytrayScreenOpened extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    // Returned as the superclass built it.
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  private SmileytrayScreenOpened(SchemaBuilder from) {
    this._builtFrom = from;
  }

  public Builder toBuilder() {
    // The cast succeeds for every instance because the private constructor is reached only from
    // Builder.build.
    return (Builder) _builtFrom;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getName()
  {
    return "smileytray_screen_opened";
  }

  public static class Builder extends SchemaBuilder {

    public SmileytrayScreenOpened build()
    {
      SmileytrayScreenOpened result = new SmileytrayScreenOpened(this);
      // Creates a new event per call, so repeated builds from one builder give distinct objects.
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      SmileytrayScreenOpened target = (SmileytrayScreenOpened) result;
    }
  }
}
