package com.fenterex.gen.common.client.v2;

public interface DeviceDetailsOrBuilder extends
    // @@protoc_insertion_point(interface_extends:common.client.v2.DeviceDetails)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>.common.client.v2.DeviceDetails.DeviceType device_type = 1;</code>
   * @return The enum numeric value on the wire for deviceType.
   */
  int getDeviceTypeValue();
  /**
   * <code>.common.client.v2.DeviceDetails.DeviceType device_type = 1;</code>
   * @return The deviceType.
   */
  com.fenterex.gen.common.client.v2.DeviceDetails.DeviceType getDeviceType();

  /**
   * <code>.common.v2.ClientInstanceId client_id = 2;</code>
   * @return Whether the clientId field is set.
   */
  boolean hasClientId();
  /**
   * <code>.common.v2.ClientInstanceId client_id = 2;</code>
   * @return The clientId.
   */
  com.fenterex.gen.common.v2.ClientInstanceId getClientId();
  /**
   * <code>.common.v2.ClientInstanceId client_id = 2;</code>
   */
  com.fenterex.gen.common.v2.ClientInstanceIdOrBuilder getClientIdOrBuilder();
}
