package com.fenterex.augmentum.model;

public interface AugValueOrBuilder extends
    // @@protoc_insertion_point(interface_extends:common.augmentum.v1.AugValue)
    com.google.protobuf.MessageOrBuilder {
  /**
   * <code>.common.augmentum.v1.AugNullValue null_value = 1;</code>
   * @return The enum numeric value on the wire for nullValue.
   */
  int getNullValueValue();
  /**
   * <code>.common.augmentum.v1.AugNullValue null_value = 1;</code>
   * @return The nullValue.
   */
  com.fenterex.augmentum.model.AugNullValue getNullValue();
  /**
   * <code>double number_value = 2;</code>
   * @return The numberValue.
   */
  double getNumberValue();
  /**
   * <code>string string_value = 3;</code>
   * @return The stringValue.
   */
  java.lang.String getStringValue();
  /**
   * <code>string string_value = 3;</code>
   * @return The bytes for stringValue.
   */
  com.google.protobuf.ByteString getStringValueBytes();
  /**
   * <code>bool bool_value = 4;</code>
   * @return The boolValue.
   */
  boolean getBoolValue();
  /**
   * <code>.common.augmentum.v1.AugStruct struct_value = 5;</code>
   * @return The structValue.
   */
  com.fenterex.augmentum.model.AugStruct getStructValue();
  /**
   * <code>.common.augmentum.v1.AugStruct struct_value = 5;</code>
   */
  com.fenterex.augmentum.model.AugStructOrBuilder getStructValueOrBuilder();
  /**
   * <code>.common.augmentum.v1.AugListValue list_value = 6;</code>
   * @return The listValue.
   */
  com.fenterex.augmentum.model.AugListValue getListValue();
  /**
   * <code>.common.augmentum.v1.AugListValue list_value = 6;</code>
   */
  com.fenterex.augmentum.model.AugListValueOrBuilder getListValueOrBuilder();

  public com.fenterex.augmentum.model.AugValue.KindCase getKindCase();
}
