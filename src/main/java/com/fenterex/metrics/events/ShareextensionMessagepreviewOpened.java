/*
 * Builds a shareextension_messagepreview_opened event with no properties of its own.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ShareextensionMessagepreviewOpened extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    // Returned as the superclass gave it, with nothing added.
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  private ShareextensionMessagepreviewOpened(SchemaBuilder from) {
    this._builtFrom = from;
  }

  public Builder toBuilder() {
    // Yields the very builder object that produced this event, so building from it again gives a
    // new, separate event.
    return (Builder) _builtFrom;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getName()
  {
    return "shareextension_messagepreview_opened";
  }

  public static class Builder extends SchemaBuilder {

    public ShareextensionMessagepreviewOpened build()
    {
      ShareextensionMessagepreviewOpened result = new ShareextensionMessagepreviewOpened(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      // The cast throws ClassCastException if populateEvent is handed another event type.
      ShareextensionMessagepreviewOpened target = (ShareextensionMessagepreviewOpened) result;
    }
  }
}
