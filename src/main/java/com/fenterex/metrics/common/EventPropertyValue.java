/*
 * Wraps one typed value. Equality needs the same runtime class and equal values, so a Model never
 * equals an OsVersion with the same text.
 */
package com.fenterex.metrics.common;

public class EventPropertyValue<T>
{
  private final T value;

  public EventPropertyValue(final T value)
  {
    this.value = value;
  }

  public T getValue()
  {
    return value;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    EventPropertyValue<?> that = (EventPropertyValue<?>) o;

    if (value != null ? !value.equals(that.value) : that.value != null) return false;

    return true;
  }
}
