/*
 * Builds a settings_themebutton_tapped event that may carry one boolean property. Callers set a
 * BackgroundAlreadySet on the Builder. build() then constructs the event around that builder, and
 * populateEvent wraps the value under the key background_already_set. getEventProperties appends
 * it to the inherited list only when it was set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class SettingsThemebuttonTapped extends SchemaObjectBase implements Event {

  /**
   * Unlike the string value classes with fixed constants, this wrapper has a public constructor,
   * so it can wrap any Boolean, null included.
   */
  public static class BackgroundAlreadySet extends EventPropertyValue<Boolean> {
    public BackgroundAlreadySet(Boolean value) {
      super(value);
    }
  }

  private EventProperty<BackgroundAlreadySet>  backgroundAlreadySet;
  private void setBackgroundAlreadySet2(EventProperty<BackgroundAlreadySet> value)  {
    this.backgroundAlreadySet = value;
  }

  @Override
  public List<EventProperty> getEventProperties() {
    List<EventProperty> properties = super.getEventProperties();
    // The check is on the wrapper, not its content, so new BackgroundAlreadySet(null) still adds a
    // property whose inner value is null; only an unset builder field skips it.
    if (backgroundAlreadySet != null) {
      properties.add(backgroundAlreadySet);
    }
    return properties;
  }

  private SettingsThemebuttonTapped(SchemaBuilder from) {
    this._builtFrom = from;
  }

  public Builder toBuilder() {
    // Returns the same builder that built this event, not a copy; the cast holds because the
    // private constructor is only called from Builder.build.
    return (Builder) _builtFrom;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getName()
  {
    return "settings_themebutton_tapped";
  }

  public static class Builder extends SchemaBuilder {

    private BackgroundAlreadySet backgroundAlreadySet;
    public Builder setBackgroundAlreadySet(BackgroundAlreadySet backgroundAlreadySet) {
      this.backgroundAlreadySet = backgroundAlreadySet;
      return this;
    }

    public SettingsThemebuttonTapped build()
    {
      SettingsThemebuttonTapped result = new SettingsThemebuttonTapped(this);
      this.populateEvent(result);
      return result;
    }

    @Override
    protected void populateEvent(SchemaObject result) {
      super.populateEvent(result);
      SettingsThemebuttonTapped target = (SettingsThemebuttonTapped) result;
      if (backgroundAlreadySet != null) {
        target.setBackgroundAlreadySet2(new EventProperty<BackgroundAlreadySet>("background_already_set", backgroundAlreadySet));
      }
    }
  }
}
