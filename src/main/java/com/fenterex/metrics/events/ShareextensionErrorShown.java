/*
 * Builds a shareextension_error_shown event with an optional error_type property drawn from a
 * closed set of string values. ErrorType hides its constructor and exposes one shared instance per
 * value through static factory methods, so callers cannot invent new codes. The Builder keeps the
 * chosen ErrorType, and build() creates the event around the builder. populateEvent then wraps the
 * value under the key error_type so that getEventProperties can append it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ShareextensionErrorShown extends SchemaObjectBase implements Event {

  public static class ErrorType extends EventPropertyValue<String> {

    /**
     * Each constant is created once when the class initializes, so every call to a factory such as
     * loginRequired() returns the same object.
     */
    private static final ErrorType CONTENT_CREATION_ERROR = new ErrorType("content_creation_error");
    public static ErrorType contentCreationError() { return CONTENT_CREATION_ERROR; }

    private static final ErrorType LOGIN_REQUIRED = new ErrorType("login_required");
    public static ErrorType loginRequired() { return LOGIN_REQUIRED; }

    private static final ErrorType TEMP_BANNED = new ErrorType("temp_banned");
    public static ErrorType tempBanned() { return TEMP_BANNED; }

    private static final ErrorType MIGRATION_REQUIRED = new ErrorType("migration_required");
    public static ErrorType migrationRequired() { return MIGRATION_REQUIRED; }

    private static final ErrorType CHALLENGE_REQUIRED = new ErrorType("challenge_required");
    public static ErrorType challengeRequired() { return CHALLENGE_REQUIRED; }

    private static final ErrorType TRANSCODE_ERROR = new ErrorType("transcode_error");
    public static ErrorType transcodeError() { return TRANSCODE_ERROR; }

    private static final ErrorType UPLOAD_CONTENT_ERROR = new ErrorType("upload_content_error");
    public static ErrorType uploadContentError() { return UPLOAD_CONTENT_ERROR; }

    private static final ErrorType STORE_CONTENT_ERROR = new ErrorType("store_content_error");
    public static ErrorType storeContentError() { return STORE_CONTENT_ERROR; }

    private static final ErrorType SERIALIZE_ERROR = new ErrorType("serialize_error");
    public static ErrorType serializeError() { return SERIALIZE_ERROR; }

    private static final ErrorType SEND_MESSAGE_ERROR = new ErrorType("send_message_error");
    public static ErrorType sendMessageError() { return SEND_MESSAGE_ERROR; }

    /**
     * Private, so the ten values declared above are the only ErrorType instances.
     */
    private ErrorType(String value) {
      super(value);
    }
  }

  private EventProperty<ErrorType>  errorType;
  private void setErrorType2(EventProperty<ErrorType> value)  {
    this.errorType = value;
  }

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> properties = super.getEventProperties();
    // Without a setErrorType call, or after setErrorType(null), the field stays null and the event
    // reports only the inherited properties.
    if (errorType != null) {
      properties.add(errorType);
    }
    return properties;
  }

  private ShareextensionErrorShown(SchemaBuilder from) {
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
    return "shareextension_error_shown";
  }

  public static class Builder extends SchemaBuilder {

    private ErrorType errorType;
    /**
     * Returns the builder for chaining; a later call replaces the earlier value.
     */
    public Builder setErrorType(ErrorType errorType) {
      this.errorType = errorType;
      return this;
    }

    public ShareextensionErrorShown build()
    {
      ShareextensionErrorShown result = new ShareextensionErrorShown(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      ShareextensionErrorShown target = (ShareextensionErrorShown) result;
      // Example: setErrorType(ErrorType.tempBanned()) leads here to a property keyed error_type
      // that holds the temp_banned value.
      if (errorType != null) {
        target.setErrorType2(new EventProperty<ErrorType>("error_type", errorType));
      }
    }
  }
}
