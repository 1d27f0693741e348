/*
 * Converts metrics events into AugmentumEvent protobufs and queues them for upload. track builds
 * the event, stores its serialized bytes and then calls uploader.flush, so each tracked event
 * triggers an upload attempt. The timestamp comes from the server clock, and the event name is
 * paired with this sink's origin. Property lists from the event and the common data are turned
 * into AugStruct maps, with values mapped recursively by Java type.
 */
package com.fenterex.metrics.augmentum;

import com.google.protobuf.Timestamp;
import com.fenterex.augmentum.model.AugListValue;
import com.fenterex.augmentum.model.AugNullValue;
import com.fenterex.augmentum.model.AugStruct;
import com.fenterex.augmentum.model.AugValue;
import com.fenterex.augmentum.model.AugmentumEvent;
import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;
import com.fenterex.metrics.common.MobileCommonData;
import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.service.EventSink;

import org.slf4j.Logger;

import java.util.Collection;
import java.util.List;

/**
 * Turns each tracked event into an AugmentumEvent (its name under this sink's origin, the server time, who
 * sent it, the common data and the event's own properties), stores it, and wakes the uploader.
 */
public class AugmentumSink implements EventSink
{
  /**
   * Who and what is sending: the user (null while unknown), the device and the client version.
   */
  public interface InfoProvider
  {
    /**
     * Null means the user is not yet known; the event is then stored without a username.
     */
    String getUserIdentity();

    String getDeviceId();

    String getClientVersion();
  }

  private final InfoProvider infoProvider;
  private final TimeProvider timeProvider;
  private final String origin;
  private final Logger logger;
  private final AugmentumUploader uploader;
  private final AugmentumStorage storage;

  public AugmentumSink(InfoProvider infoProvider, TimeProvider timeProvider, String origin, Logger logger,
                       AugmentumUploader uploader, AugmentumStorage storage)
  {
    this.infoProvider = infoProvider;
    this.timeProvider = timeProvider;
    this.origin = origin;
    this.logger = logger;
    this.uploader = uploader;
    this.storage = storage;
  }

  @Override
  public void track(final Event event, final MobileCommonData commonData)
  {
    AugmentumEvent augmentumEvent;
    try {
      // Only RuntimeException is caught; the event is logged by name and dropped, and nothing is
      // stored or flushed.
      augmentumEvent = toAugmentumEvent(event, commonData);
    } catch (RuntimeException e) {
      logger.error("[AUG] Cannot serialize event " + event.getName(), e);
      return;
    }
    // Storing comes before flush so that the uploader can see the new event.
    storage.storeEvent(augmentumEvent.toByteArray());
    uploader.flush();
  }

  AugmentumEvent toAugmentumEvent(Event event, MobileCommonData commonData)
  {
    long millis = timeProvider.getServerTimestamp();
    // Millis are split into seconds and nanos, for example 1234567 ms becomes 1234 s and 567 *
    // 1,000,000 = 567,000,000 ns.
    AugmentumEvent.Builder builder = AugmentumEvent.newBuilder()
        .setTimestamp(Timestamp.newBuilder().setSeconds(millis / 1000).setNanos((int) (millis % 1000) * 1000000))
        .setEvent(AugmentumEvent.EventId.newBuilder().setOrigin(origin).setName(event.getName()))
        .setEventData(toStruct(event.getEventProperties()));
    // Common data is optional; without it the commonData field stays unset rather than holding an
    // empty struct.
    if (commonData != null) {
      builder.setCommonData(toStruct(commonData.getEventProperties()));
    }
    String user = infoProvider.getUserIdentity();
    if (user != null) {
      builder.setUsername(user);
    }
    String deviceId = infoProvider.getDeviceId();
    if (deviceId != null) {
      builder.setDeviceId(deviceId);
    }
    // Each of the three info fields is set only when non-null, because protobuf builder setters do
    // not accept null strings.
    String clientVersion = infoProvider.getClientVersion();
    if (clientVersion != null) {
      builder.setClientVersion(clientVersion);
    }
    return builder.build();
  }

  /**
   * Properties that are null or have a null name are skipped. If two properties share a name, the
   * later one replaces the earlier one in the map.
   */
  private static AugStruct toStruct(List<EventProperty> properties)
  {
    AugStruct.Builder struct = AugStruct.newBuilder();
    if (properties != null) {
      for (EventProperty property : properties) {
        if (property == null || property.getName() == null) {
          continue;
        }
        // A property with a null value is still written, as an explicit null value.
        EventPropertyValue value = property.getValue();
        struct.putFields(property.getName(), toValue(value == null ? null : value.getValue()));
      }
    }
    return struct.build();
  }

  /**
   * The order of the tests matters. Boolean is checked before the generic fallback, and every
   * Number becomes a double, so a long above 2^53 can lose precision.
   */
  private static AugValue toValue(Object value)
  {
    AugValue.Builder augValue = AugValue.newBuilder();
    if (value == null) {
      augValue.setNullValue(AugNullValue.NULL_VALUE);
    } else if (value instanceof Boolean) {
      augValue.setBoolValue((Boolean) value);
    } else if (value instanceof Number) {
      augValue.setNumberValue(((Number) value).doubleValue());
    } else if (value instanceof EventPropertyValue) {
      // Wrapped values are unwrapped recursively, so nested wrappers end up as their innermost
      // value.
      return toValue(((EventPropertyValue) value).getValue());
    } else if (value instanceof Collection) {
      AugListValue.Builder list = AugListValue.newBuilder();
      for (Object item : (Collection<?>) value) {
        // Each element is converted in turn, so lists can nest, and null items become null values.
        list.addValues(toValue(item));
      }
      augValue.setListValue(list);
    } else {
      // Any type not matched above, such as String or enum, is sent as its toString text.
      augValue.setStringValue(value.toString());
    }
    return augValue.build();
  }
}
