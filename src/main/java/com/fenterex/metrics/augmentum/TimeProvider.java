/*
 * Supplies a server timestamp and the system uptime that the uploader uses for scheduling.
 */
package com.fenterex.metrics.augmentum;

public interface TimeProvider
{
  long getServerTimestamp();

  long getCurrentSystemUptime();
}
