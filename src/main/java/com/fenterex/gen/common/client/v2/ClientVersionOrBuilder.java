package com.fenterex.gen.common.client.v2;

public interface ClientVersionOrBuilder extends
    // @@protoc_insertion_point(interface_extends:common.client.v2.ClientVersion)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>uint32 major = 1;</code>
   * @return The major.
   */
  int getMajor();

  /**
   * <code>uint32 minor = 2;</code>
   * @return The minor.
   */
  int getMinor();

  /**
   * <code>uint32 bugfix = 3;</code>
   * @return The bugfix.
   */
  int getBugfix();

  /**
   * <code>string build = 4;</code>
   * @return The build.
   */
  java.lang.String getBuild();
  /**
   * <code>string build = 4;</code>
   * @return The bytes for build.
   */
  com.google.protobuf.ByteString
      getBuildBytes();

  /**
   * <code>string dev_build = 5;</code>
   * @return The devBuild.
   */
  java.lang.String getDevBuild();
  /**
   * <code>string dev_build = 5;</code>
   * @return The bytes for devBuild.
   */
  com.google.protobuf.ByteString
      getDevBuildBytes();
}
