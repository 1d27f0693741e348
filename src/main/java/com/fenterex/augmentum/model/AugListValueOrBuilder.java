package com.fenterex.augmentum.model;

public interface AugListValueOrBuilder extends
    // @@protoc_insertion_point(interface_extends:common.augmentum.v1.AugListValue)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
   */
  java.util.List<com.fenterex.augmentum.model.AugValue> 
      getValuesList();
  /**
   * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
   */
  com.fenterex.augmentum.model.AugValue getValues(int index);
  /**
   * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
   */
  int getValuesCount();
  /**
   * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
   */
  java.util.List<? extends com.fenterex.augmentum.model.AugValueOrBuilder> 
      getValuesOrBuilderList();
  /**
   * <code>repeated .common.augmentum.v1.AugValue values = 1;</code>
   */
  com.fenterex.augmentum.model.AugValueOrBuilder getValuesOrBuilder(
      int index);
}
