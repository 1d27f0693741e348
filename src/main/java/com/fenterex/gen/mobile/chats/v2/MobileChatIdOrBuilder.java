/*
 * Read-only accessors shared by MobileChatId and its Builder, so callers can query one_to_one_id
 * without caring whether the value is built or still being edited.
 */
package com.fenterex.gen.mobile.chats.v2;

import com.google.protobuf.MessageOrBuilder;
import com.fenterex.gen.common.v2.OneToOneId;
import com.fenterex.gen.common.v2.OneToOneIdOrBuilder;

public  interface MobileChatIdOrBuilder extends
    MessageOrBuilder {

  /**
   * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
   */
  boolean hasOneToOneId();
  /**
   * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
   */
  OneToOneId getOneToOneId();
  /**
   * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
   */
  OneToOneIdOrBuilder getOneToOneIdOrBuilder();
}
