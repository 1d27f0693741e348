/*
 * Groups mobile-wide properties (platform, model, OS version, a version string and network type)
 * into a schema object built through its nested Builder. Builder setters store raw values. build()
 * creates the object, records the builder in _builtFrom, and has populateEvent wrap each non-null
 * value in an EventProperty under a fixed snake_case key through the private setters.
 * getEventProperties then appends these after the base class's list.
 */
package com.fenterex.metrics.common;

import com.fenterex.metrics.events.SchemaBuilder;
import com.fenterex.metrics.events.SchemaObject;
import com.fenterex.metrics.events.SchemaObjectBase;

import java.util.List;

public class MobileCommonData extends SchemaObjectBase
{
  /**
   * Each field stays null unless the matching builder value was set, and null fields are left out
   * of the property list.
   */
  private EventProperty<Platform> platform;

  private EventProperty<Model> model;

  private EventProperty<OsVersion> osVersion;

  private EventProperty<KikVersion> kikVersion;

  private EventProperty<ApproxNetworkType> approxNetworkType;

  /**
   * Setters -- Not intended for direct use!
   */
  private void setPlatformProperty(EventProperty<Platform> platform)
  {
    this.platform = platform;
  }

  private void setModelProperty(EventProperty<Model> model)
  {
    this.model = model;
  }

  private void setOsVersionProperty(EventProperty<OsVersion> osVersion)
  {
    this.osVersion = osVersion;
  }

  private void setKikVersionProperty(EventProperty<KikVersion> kikVersion)
  {
    this.kikVersion = kikVersion;
  }

  private void setApproxNetworkTypeProperty(EventProperty<ApproxNetworkType> approxNetworkType)
  {
    this.approxNetworkType = approxNetworkType;
  }

  @Override
  public List<EventProperty> getEventProperties()
  {
    // The order is fixed: base properties first, then platform, model, OS version, the version
    // string and network type; e.g. with only platform and model set, the base list gains two
    // entries.
    final List<EventProperty> properties = super.getEventProperties();

    if (platform != null) properties.add(platform);
    if (model != null) properties.add(model);
    if (osVersion != null) properties.add(osVersion);
    if (kikVersion != null) properties.add(kikVersion);
    if (approxNetworkType != null) properties.add(approxNetworkType);

    return properties;
  }

  /**
   * Constructors and Builder methods
   */
  protected MobileCommonData(Builder builder)
  {
    // Stores the builder itself, not a copy, so toBuilder hands back the same instance.
    _builtFrom = builder;
  }

  public Builder toBuilder()
  {
    // Changing the returned builder affects later builds, but not this object's property fields,
    // which populateEvent filled at build time.
    return (Builder) _builtFrom;
  }

  public static Builder builder()
  {
    // Each call gives a fresh builder with every value null; the private Builder constructor makes
    // this the only way to create one.
    return new Builder();
  }

  public static class Builder extends SchemaBuilder
  {
    private Builder()
    {
    }

    private Platform platform;

    private Model model;

    private OsVersion osVersion;

    private KikVersion kikVersion;

    private ApproxNetworkType approxNetworkType;

    public MobileCommonData build()
    {
      // The object is constructed before population, so populateEvent can fill it through the
      // private setters that the nested class can reach.
      MobileCommonData event = new MobileCommonData(this);
      populateEvent(event);

      return event;
    }

    @Override
    protected void populateEvent(SchemaObject o)
    {
      // Base population runs first; the cast requires that a MobileCommonData was passed in.
      super.populateEvent(o);
      MobileCommonData event = (MobileCommonData) o;

      if (platform != null) event.setPlatformProperty(new EventProperty<Platform>("platform", this.platform));
      if (model != null) event.setModelProperty(new EventProperty<Model>("model", this.model));
      if (osVersion != null) event.setOsVersionProperty(new EventProperty<OsVersion>("os_version", this.osVersion));
      if (kikVersion != null) event.setKikVersionProperty(new EventProperty<KikVersion>("kik_version", this.kikVersion));
      if (approxNetworkType != null) event.setApproxNetworkTypeProperty(new EventProperty<ApproxNetworkType>("approx_network_type", this.approxNetworkType));
    }

    /**
     * Setters return the builder for chaining; passing null clears a value so that no property is
     * emitted for it.
     */
    public Builder setPlatform(Platform platform)
    {
      this.platform = platform;
      return this;
    }

    public Builder setModel(Model model)
    {
      this.model = model;
      return this;
    }

    public Builder setOsVersion(OsVersion osVersion)
    {
      this.osVersion = osVersion;
      return this;
    }

    public Builder setKikVersion(KikVersion kikVersion)
    {
      this.kikVersion = kikVersion;
      return this;
    }

    public Builder setApproxNetworkType(ApproxNetworkType approxNetworkType)
    {
      this.approxNetworkType = approxNetworkType;
      return this;
    }

  }

  /**
   * Event Properties Definitions
   */
  public static class Platform extends EventPropertyValue<String>
  {
    /**
     * The private constructor leaves these two shared instances as the only Platform values.
     */
    private static final Platform IOS = new Platform("ios");

    private static final Platform ANDROID = new Platform("android");

    public static Platform ios() { return IOS; }

    public static Platform android() { return ANDROID; }

    private Platform(final String value)
    {
      super(value);
    }
  }

  public static class Model extends EventPropertyValue<String>
  {
    public Model(final String value)
    {
      super(value);
    }
  }

  public static class OsVersion extends EventPropertyValue<String>
  {
    public OsVersion(final String value)
    {
      super(value);
    }
  }

  public static class KikVersion extends EventPropertyValue<String>
  {
    public KikVersion(final String value)
    {
      super(value);
    }
  }

  public static class ApproxNetworkType extends EventPropertyValue<String>
  {
    public ApproxNetworkType(final String value)
    {
      super(value);
    }
  }
}
