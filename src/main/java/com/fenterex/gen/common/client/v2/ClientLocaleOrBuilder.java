package com.fenterex.gen.common.client.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ClientLocale and its Builder, so callers can read locale from either
 * without building.
 */
public interface ClientLocaleOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.fenterex.gen.common.client.v2.ClientLocale)
    MessageOrBuilder {

  /**
   * <code>string locale = 1;</code> Validated against the pattern ^(?i)[a-z]{2,8}(?:_([a-z]{2}|[0-9]{2,3}))?$
   */
  String getLocale();
  /**
   * <code>string locale = 1;</code> Validated against the pattern ^(?i)[a-z]{2,8}(?:_([a-z]{2}|[0-9]{2,3}))?$
   */
  ByteString
      getLocaleBytes();
}
