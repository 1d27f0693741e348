/*
 * Builds a settings_trophy_tapped event with one optional CommonTypes.WithBadge property. build()
 * passes the Builder to the private constructor and then runs populateEvent, which stores the
 * value under the key with_badge. getEventProperties appends that property to the inherited list
 * only when it was set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsTrophyTapped extends SchemaObjectBase implements Event {

  private EventProperty<CommonTypes.WithBadge>  withBadge;
  private void setWithBadge2(EventProperty<CommonTypes.WithBadge> value)  {
    this.withBadge = value;
  }

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> properties = super.getEventProperties();
    if (withBadge != null) {
      properties.add(withBadge);
    }
    return properties;
  }

  private SettingsTrophyTapped(SchemaBuilder from) {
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
    return "settings_trophy_tapped";
  }

  public static class Builder extends SchemaBuilder {

    private CommonTypes.WithBadge withBadge;
    public Builder setWithBadge(CommonTypes.WithBadge withBadge) {
      this.withBadge = withBadge;
      return this;
    }

    public SettingsTrophyTapped build()
    {
      SettingsTrophyTapped result = new SettingsTrophyTapped(this);
      // populateEvent runs after construction, so _builtFrom is already set; setter calls made on
      // the builder afterwards do not change this event's withBadge field.
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      SettingsTrophyTapped target = (SettingsTrophyTapped) result;
      if (withBadge != null) {
        target.setWithBadge2(new EventProperty<CommonTypes.WithBadge>("with_badge", withBadge));
      }
    }
  }
}
