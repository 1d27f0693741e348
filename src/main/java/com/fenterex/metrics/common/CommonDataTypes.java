/*
 * Holds two generic property values: one that wraps any object, and one that wraps a list to which
 * add() appends in place.
 */
package com.fenterex.metrics.common;

import java.util.List;

public class CommonDataTypes
{
  public static class AnyEventPropertyValue extends EventPropertyValue<Object>
  {
    public AnyEventPropertyValue(final Object value)
    {
      super(value);
    }
  }

  public static class AnyArray<T extends EventPropertyValue> extends EventPropertyValue<List<T>>
  {
    public AnyArray(final List<T> value)
    {
      super(value);
    }

    public void add(T property)
    {
      // Appends to the very list passed to the constructor, so the caller's list changes too.
      getValue().add(property);
    }
  }
}
