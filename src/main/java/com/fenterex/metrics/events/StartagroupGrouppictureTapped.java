/*
 * Builds a startagroup_grouppicture_tapped event with no properties of its own, created through
 * its nested Builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class StartagroupGrouppictureTapped extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    // There are no fields to append, so the inherited list is returned as is.
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  private StartagroupGrouppictureTapped(SchemaBuilder from) {
    // Keeps the builder so toBuilder can return it; this private constructor is only called from
    // Builder.build.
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
    return "startagroup_grouppicture_tapped";
  }

  public static class Builder extends SchemaBuilder {

    public StartagroupGrouppictureTapped build()
    {
      StartagroupGrouppictureTapped result = new StartagroupGrouppictureTapped(this);
      // Construction must come before populateEvent, which takes the finished object as its
      // argument.
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      StartagroupGrouppictureTapped target = (StartagroupGrouppictureTapped) result;
    }
  }
}
