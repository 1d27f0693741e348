/*
 * Builds a shareextension_screen_closed event with an optional reason property limited to three
 * fixed string values. Reason offers shared instances through messageSent(), cancelled() and
 * error(). The Builder stores the choice, and build() runs populateEvent after construction.
 * populateEvent wraps the value under the key reason for getEventProperties to append.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ShareextensionScreenClosed extends SchemaObjectBase implements Event {

  public static class Reason extends EventPropertyValue<String> {

    private static final Reason MESSAGE_SENT = new Reason("message_sent");
    public static Reason messageSent() { return MESSAGE_SENT; }

    private static final Reason CANCELLED = new Reason("cancelled");
    public static Reason cancelled() { return CANCELLED; }

    private static final Reason ERROR = new Reason("error");
    public static Reason error() { return ERROR; }

    /**
     * Private, so callers can only pass one of the three shared instances or null.
     */
    private Reason(String value) {
      super(value);
    }
  }

  private EventProperty<Reason>  reason;
  private void setReason4(EventProperty<Reason> value)  {
    this.reason = value;
  }

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> properties = super.getEventProperties();
    // A null reason, whether never set or set to null, leaves the list as the superclass returned
    // it.
    if (reason != null) {
      properties.add(reason);
    }
    return properties;
  }

  private ShareextensionScreenClosed(SchemaBuilder from) {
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
    return "shareextension_screen_closed";
  }

  public static class Builder extends SchemaBuilder {

    private Reason reason;
    public Builder setReason(Reason reason) {
      this.reason = reason;
      return this;
    }

    public ShareextensionScreenClosed build()
    {
      ShareextensionScreenClosed result = new ShareextensionScreenClosed(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      ShareextensionScreenClosed target = (ShareextensionScreenClosed) result;
      // Example: setReason(Reason.cancelled()) yields a property named reason that holds
      // cancelled.
      if (reason != null) {
        target.setReason4(new EventProperty<Reason>("reason", reason));
      }
    }
  }
}
