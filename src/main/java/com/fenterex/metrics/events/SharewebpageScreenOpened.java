/*
 * Builds a sharewebpage_screen_opened event that carries only the properties its superclass
 * provides.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SharewebpageScreenOpened extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    // There are no fields of its own, so nothing is appended before returning.
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  private SharewebpageScreenOpened(SchemaBuilder from) {
    this._builtFrom = from;
  }

  public Builder toBuilder() {
    // The cast is sound for events made by Builder.build, the only caller of the private
    // constructor.
    return (Builder) _builtFrom;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getName()
  {
    return "sharewebpage_screen_opened";
  }

  public static class Builder extends SchemaBuilder {

    public SharewebpageScreenOpened build()
    {
      // The event is constructed before populateEvent, so the fill step works on an object that
      // already holds its builder.
      SharewebpageScreenOpened result = new SharewebpageScreenOpened(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      SharewebpageScreenOpened target = (SharewebpageScreenOpened) result;
    }
  }
}
