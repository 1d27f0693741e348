/*
 * Builds a shareextension_screen_opened event that can record which kind of content was shared, as
 * one of three fixed string values. ContentType hands out single shared instances for photo, video
 * and web. The Builder holds the chosen one, and build() first constructs the event around the
 * builder. populateEvent then wraps the value under content_type so that getEventProperties
 * includes it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ShareextensionScreenOpened extends SchemaObjectBase implements Event {

  public static class ContentType extends EventPropertyValue<String> {

    private static final ContentType PHOTO = new ContentType("photo");
    public static ContentType photo() { return PHOTO; }

    private static final ContentType VIDEO = new ContentType("video");
    public static ContentType video() { return VIDEO; }

    private static final ContentType WEB = new ContentType("web");
    public static ContentType web() { return WEB; }

    /**
     * The private constructor keeps ContentType limited to the three instances above.
     */
    private ContentType(String value) {
      super(value);
    }
  }

  private EventProperty<ContentType>  contentType;
  private void setContentType2(EventProperty<ContentType> value)  {
    this.contentType = value;
  }

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> properties = super.getEventProperties();
    // Skipped when no content type was set, so the event then reports only inherited properties.
    if (contentType != null) {
      properties.add(contentType);
    }
    return properties;
  }

  private ShareextensionScreenOpened(SchemaBuilder from) {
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
    return "shareextension_screen_opened";
  }

  public static class Builder extends SchemaBuilder {

    private ContentType contentType;
    public Builder setContentType(ContentType contentType) {
      this.contentType = contentType;
      return this;
    }

    public ShareextensionScreenOpened build()
    {
      ShareextensionScreenOpened result = new ShareextensionScreenOpened(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      ShareextensionScreenOpened target = (ShareextensionScreenOpened) result;
      if (contentType != null) {
        // Each build creates a new EventProperty, so two events built from one builder hold
        // separate property objects.
        target.setContentType2(new EventProperty<ContentType>("content_type", contentType));
      }
    }
  }
}
