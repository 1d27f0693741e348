/*
 * Pairs a property name with a typed value, as the event classes build them under fixed snake_case
 * keys.
 */
package com.fenterex.metrics.common;

public class EventProperty<T extends EventPropertyValue>
{
  private final String name;
  private final T value;

  public EventProperty(final String name, final T value)
  {
    this.name = name;
    this.value = value;
  }

  public String getName()
  {
    return name;
  }

  public T getValue()
  {
    return value;
  }

  @Override
  public boolean equals(Object o)
  {
    // A property whose value is null equals only itself, even compared with another null-valued
    // property of the same name; names are compared null-safely.
    if (this == o) return true;
    if (o == null) return false;
    if (value == null) return false;
    if (getClass() != o.getClass()) return false;

    EventProperty<?> that = (EventProperty<?>) o;

    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    return value.equals(that.value);
  }
}
