package com.fenterex.augmentum.model;

public interface AugStructOrBuilder extends
    // @@protoc_insertion_point(interface_extends:common.augmentum.v1.AugStruct)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
   */
  int getFieldsCount();
  /**
   * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
   */
  boolean containsFields(
      java.lang.String key);
  /**
   * Use {@link #getFieldsMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue>
  getFields();
  /**
   * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
   */
  java.util.Map<java.lang.String, com.fenterex.augmentum.model.AugValue>
  getFieldsMap();
  /**
   * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
   */
  /* nullable */
com.fenterex.augmentum.model.AugValue getFieldsOrDefault(
      java.lang.String key,
      /* nullable */
com.fenterex.augmentum.model.AugValue defaultValue);
  /**
   * <code>map&lt;string, .common.augmentum.v1.AugValue&gt; fields = 1;</code>
   */
  com.fenterex.augmentum.model.AugValue getFieldsOrThrow(
      java.lang.String key);
}
