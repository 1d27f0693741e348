/*
 * Builds a shareextension_messagepreview_cancelled event that carries no properties beyond those
 * the superclass supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ShareextensionMessagepreviewCancelled extends SchemaObjectBase implements Event {

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> properties = super.getEventProperties();
    return properties;
  }

  /**
   * Keeps the builder in _builtFrom so toBuilder can return it; only Builder.build can call this
   * private constructor.
   */
  private ShareextensionMessagepreviewCancelled(SchemaBuilder from) {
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
    return "shareextension_messagepreview_cancelled";
  }

  public static class Builder extends SchemaBuilder {

    public ShareextensionMessagepreviewCancelled build()
    {
      ShareextensionMessagepreviewCancelled result = new ShareextensionMessagepreviewCancelled(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      ShareextensionMessagepreviewCancelled target = (ShareextensionMessagepreviewCancelled) result;
    }
  }
}
