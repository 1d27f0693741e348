/*
 * Builds a smileytray_smileystore_tapped event that adds no properties; its nested Builder is the
 * only way to create one.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SmileytraySmileystoreTapped extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  private SmileytraySmileystoreTapped(SchemaBuilder from) {
    this._builtFrom = from;
  }

  public Builder toBuilder() {
    // Returns the builder instance kept in _builtFrom, not a copy of it.
    return (Builder) _builtFrom;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getName()
  {
    return "smileytray_smileystore_tapped";
  }

  public static class Builder extends SchemaBuilder {

    public SmileytraySmileystoreTapped build()
    {
      SmileytraySmileystoreTapped result = new SmileytraySmileystoreTapped(this);
      // Runs the fill step on the freshly constructed event before returning it.
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      // Any other event type passed here makes the cast throw ClassCastException.
      SmileytraySmileystoreTapped target = (SmileytraySmileystoreTapped) result;
    }
  }
}
