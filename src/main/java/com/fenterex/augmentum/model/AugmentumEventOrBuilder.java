package com.fenterex.augmentum.model;

public interface AugmentumEventOrBuilder extends
    // @@protoc_insertion_point(interface_extends:common.augmentum.v1.AugmentumEvent)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>.google.protobuf.Timestamp timestamp = 1;</code>
   * @return Whether the timestamp field is set.
   */
  boolean hasTimestamp();
  /**
   * <code>.google.protobuf.Timestamp timestamp = 1;</code>
   * @return The timestamp.
   */
  com.google.protobuf.Timestamp getTimestamp();
  /**
   * <code>.google.protobuf.Timestamp timestamp = 1;</code>
   */
  com.google.protobuf.TimestampOrBuilder getTimestampOrBuilder();

  /**
   * <code>.common.augmentum.v1.AugmentumEvent.EventId event = 2;</code>
   * @return Whether the event field is set.
   */
  boolean hasEvent();
  /**
   * <code>.common.augmentum.v1.AugmentumEvent.EventId event = 2;</code>
   * @return The event.
   */
  com.fenterex.augmentum.model.AugmentumEvent.EventId getEvent();
  /**
   * <code>.common.augmentum.v1.AugmentumEvent.EventId event = 2;</code>
   */
  com.fenterex.augmentum.model.AugmentumEvent.EventIdOrBuilder getEventOrBuilder();

  /**
   * <code>.common.XiUuid instance_id = 3;</code>
   * @return Whether the instanceId field is set.
   */
  boolean hasInstanceId();
  /**
   * <code>.common.XiUuid instance_id = 3;</code>
   * @return The instanceId.
   */
  com.fenterex.ximodel.XiUuid getInstanceId();
  /**
   * <code>.common.XiUuid instance_id = 3;</code>
   */
  com.fenterex.ximodel.XiUuidOrBuilder getInstanceIdOrBuilder();

  /**
   * <code>.common.XiBareUserJid user_jid = 4;</code>
   * @return Whether the userJid field is set.
   */
  boolean hasUserJid();
  /**
   * <code>.common.XiBareUserJid user_jid = 4;</code>
   * @return The userJid.
   */
  com.fenterex.ximodel.XiBareUserJid getUserJid();
  /**
   * <code>.common.XiBareUserJid user_jid = 4;</code>
   */
  com.fenterex.ximodel.XiBareUserJidOrBuilder getUserJidOrBuilder();

  /**
   * <code>string device_id = 5;</code>
   * @return The deviceId.
   */
  java.lang.String getDeviceId();
  /**
   * <code>string device_id = 5;</code>
   * @return The bytes for deviceId.
   */
  com.google.protobuf.ByteString getDeviceIdBytes();

  /**
   * <code>.common.XiUuid packet_id = 6;</code>
   * @return Whether the packetId field is set.
   */
  boolean hasPacketId();
  /**
   * <code>.common.XiUuid packet_id = 6;</code>
   * @return The packetId.
   */
  com.fenterex.ximodel.XiUuid getPacketId();
  /**
   * <code>.common.XiUuid packet_id = 6;</code>
   */
  com.fenterex.ximodel.XiUuidOrBuilder getPacketIdOrBuilder();

  /**
   * <code>.common.XiGroupJid group_jid = 7;</code>
   * @return Whether the groupJid field is set.
   */
  boolean hasGroupJid();
  /**
   * <code>.common.XiGroupJid group_jid = 7;</code>
   * @return The groupJid.
   */
  com.fenterex.ximodel.XiGroupJid getGroupJid();
  /**
   * <code>.common.XiGroupJid group_jid = 7;</code>
   */
  com.fenterex.ximodel.XiGroupJidOrBuilder getGroupJidOrBuilder();

  /**
   * <code>string username = 20;</code>
   * @return The username.
   */
  java.lang.String getUsername();
  /**
   * <code>string username = 20;</code>
   * @return The bytes for username.
   */
  com.google.protobuf.ByteString getUsernameBytes();

  /**
   * <code>.common.XiUuid content_id = 21;</code>
   * @return Whether the contentId field is set.
   */
  boolean hasContentId();
  /**
   * <code>.common.XiUuid content_id = 21;</code>
   * @return The contentId.
   */
  com.fenterex.ximodel.XiUuid getContentId();
  /**
   * <code>.common.XiUuid content_id = 21;</code>
   */
  com.fenterex.ximodel.XiUuidOrBuilder getContentIdOrBuilder();

  /**
   * <code>string oauthed_email = 22;</code>
   * @return The oauthedEmail.
   */
  java.lang.String getOauthedEmail();
  /**
   * <code>string oauthed_email = 22;</code>
   * @return The bytes for oauthedEmail.
   */
  com.google.protobuf.ByteString getOauthedEmailBytes();

  /**
   * <code>string client_version = 8;</code>
   * @return The clientVersion.
   */
  java.lang.String getClientVersion();
  /**
   * <code>string client_version = 8;</code>
   * @return The bytes for clientVersion.
   */
  com.google.protobuf.ByteString getClientVersionBytes();

  /**
   * <code>.common.XiDeviceId.DevicePrefix device_prefix = 9;</code>
   * @return The enum numeric value on the wire for devicePrefix.
   */
  int getDevicePrefixValue();
  /**
   * <code>.common.XiDeviceId.DevicePrefix device_prefix = 9;</code>
   * @return The devicePrefix.
   */
  com.fenterex.ximodel.XiDeviceId.DevicePrefix getDevicePrefix();

  /**
   * <code>.common.augmentum.v1.AugStruct common_data = 10;</code>
   * @return Whether the commonData field is set.
   */
  boolean hasCommonData();
  /**
   * <code>.common.augmentum.v1.AugStruct common_data = 10;</code>
   * @return The commonData.
   */
  com.fenterex.augmentum.model.AugStruct getCommonData();
  /**
   * <code>.common.augmentum.v1.AugStruct common_data = 10;</code>
   */
  com.fenterex.augmentum.model.AugStructOrBuilder getCommonDataOrBuilder();

  /**
   * <code>.common.augmentum.v1.AugStruct event_data = 11;</code>
   * @return Whether the eventData field is set.
   */
  boolean hasEventData();
  /**
   * <code>.common.augmentum.v1.AugStruct event_data = 11;</code>
   * @return The eventData.
   */
  com.fenterex.augmentum.model.AugStruct getEventData();
  /**
   * <code>.common.augmentum.v1.AugStruct event_data = 11;</code>
   */
  com.fenterex.augmentum.model.AugStructOrBuilder getEventDataOrBuilder();

  /**
   * <code>.common.augmentum.v1.AugmentumEvent.AugmentumAttributes augmentum = 12;</code>
   * @return Whether the augmentum field is set.
   */
  boolean hasAugmentum();
  /**
   * <code>.common.augmentum.v1.AugmentumEvent.AugmentumAttributes augmentum = 12;</code>
   * @return The augmentum.
   */
  com.fenterex.augmentum.model.AugmentumEvent.AugmentumAttributes getAugmentum();
  /**
   * <code>.common.augmentum.v1.AugmentumEvent.AugmentumAttributes augmentum = 12;</code>
   */
  com.fenterex.augmentum.model.AugmentumEvent.AugmentumAttributesOrBuilder getAugmentumOrBuilder();
}
