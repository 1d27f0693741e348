/*
 * Builds a smileytray_screen_closed event whose properties are exactly those its superclass
 * reports.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SmileytrayScreenClosed extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  /**
   * Stores the builder that created this event so toBuilder can hand it back; only Builder.build
   * calls this.
   */
  private SmileytrayScreenClosed(SchemaBuilder from) {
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
    return "smileytray_screen_closed";
  }

  public static class Builder extends SchemaBuilder {

    public SmileytrayScreenClosed build()
    {
      SmileytrayScreenClosed result = new SmileytrayScreenClosed(this);
      // populateEvent follows construction, so the event already references its builder when the
      // inherited fill runs.
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      // A mismatched event type makes this cast throw ClassCastException.
      SmileytrayScreenClosed target = (SmileytrayScreenClosed) result;
    }
  }
}
