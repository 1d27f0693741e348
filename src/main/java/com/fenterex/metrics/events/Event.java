/*
 * Marks a schema object as an event that reports its name through getName.
 */
package com.fenterex.metrics.events;

public interface Event extends SchemaObject {
    String getName();
}
