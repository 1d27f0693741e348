/*
 * Defines a protocol buffer message that carries a conversation video state and a notification id,
 * together with the file descriptor that describes it. The outer class's static block builds the
 * file descriptor from serialized descriptor data and the descriptors it depends on. It then
 * derives the message descriptor and a reflection accessor table, which the message and its
 * Builder both read. Messages come from the Builder or from PARSER, which reads the wire format
 * tag by tag. The Builder keeps the nested state either as a plain value or inside a lazily
 * created field builder, never both. Unknown fields are skipped when parsing, and the Builder's
 * unknown-field setters do nothing.
 */
package com.fenterex.video.mobileremote;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.protovalidation.ProtobufValidation;
import com.fenterex.video.VideoCommon;
import com.fenterex.ximodel.CommonModelProto;
import com.fenterex.xiphias.rpc.CommonRpcProto;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the file descriptor, the message descriptor and the accessor table shared by the message
 * and its Builder; its private constructor means it is never instantiated.
 */
public final class MobileVideoService {
  /**
   * This field is not final because the assigner callback in the static block sets it, and
   * messageDescriptor is then derived from it.
   */
  private static Descriptors.FileDescriptor
      descriptor;

  /**
   * Read-only view shared by the built message and its Builder, so callers can read fields from
   * either without building.
   */
  public interface OnConvoVideoStateChangedNotificationOrBuilder extends
      MessageOrBuilder {

    boolean hasConvoVideoState();

    VideoCommon.ConvoVideoState getConvoVideoState();

    VideoCommon.ConvoVideoStateOrBuilder getConvoVideoStateOrBuilder();

    String getNotificationId();

    ByteString
        getNotificationIdBytes();
  }

  /**
   * Protobuf type {@code mobileremote.video.v1.OnConvoVideoStateChangedNotification}
   */
  public static final class OnConvoVideoStateChangedNotification extends
      GeneratedMessageV3 implements
      OnConvoVideoStateChangedNotificationOrBuilder {
    // Use OnConvoVideoStateChangedNotification.newBuilder() to construct.
    private OnConvoVideoStateChangedNotification(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets the id to empty so that the default instance, and any parse without field 2, report an
     * empty id; the nested state stays null, meaning absent.
     */
    private OnConvoVideoStateChangedNotification() {
      notificationId_ = "";
    }

    /**
     * Always reports an empty set, because the parsing constructor skips unknown tags instead of
     * collecting them.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until end of input (tag 0) or until skipField returns false. A tag packs (field
     * number << 3) | wire type, so field 1, which is length-delimited, arrives as 1<<3|2 = 10, and
     * field 2 arrives as 2<<3|2 = 18.
     */
    private OnConvoVideoStateChangedNotification(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any other tag is skipped and its data dropped, including a known field number sent
            // with a different wire type. Java matches case labels by value, so this default still
            // catches only unmatched tags even though it comes first.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // If field 1 appears more than once, each later copy is merged into the earlier one
            // instead of replacing it, as protocol buffers do for embedded messages.
            case 10: {
              VideoCommon.ConvoVideoState.Builder subBuilder = null;
              if (convoVideoState_ != null) {
                subBuilder = convoVideoState_.toBuilder();
              }
              convoVideoState_ = input.readMessage(VideoCommon.ConvoVideoState.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(convoVideoState_);
                convoVideoState_ = subBuilder.buildPartial();
              }

              break;
            }
            // Bytes that are not valid UTF-8 cause an InvalidProtocolBufferException here; if
            // field 2 repeats, the last value wins.
            case 18: {
              String s = input.readStringRequireUtf8();

              notificationId_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partly filled message lets callers such as Builder.mergeFrom keep what was
        // read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped, so this constructor only throws
        // InvalidProtocolBufferException, still carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return MobileVideoService.messageDescriptor;
    }

    /**
     * On first use, binds the shared accessor table to this class and its Builder; reflective
     * getField and setField go through it.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return MobileVideoService.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              OnConvoVideoStateChangedNotification.class, OnConvoVideoStateChangedNotification.Builder.class);
    }

    public static final int CONVO_VIDEO_STATE_FIELD_NUMBER = 1;
    /**
     * Null means the field was never set. The getters substitute the default instance so callers
     * never see null, and hasConvoVideoState tells the two cases apart.
     */
    private VideoCommon.ConvoVideoState convoVideoState_;
    public boolean hasConvoVideoState() {
      return convoVideoState_ != null;
    }
    public VideoCommon.ConvoVideoState getConvoVideoState() {
      return convoVideoState_ == null ? VideoCommon.ConvoVideoState.getDefaultInstance() : convoVideoState_;
    }
    public VideoCommon.ConvoVideoStateOrBuilder getConvoVideoStateOrBuilder() {
      return getConvoVideoState();
    }

    public static final int NOTIFICATION_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the UTF-8 ByteString it came from. Each getter converts to the form
     * it needs and stores that form back, so repeated calls in the same form skip the conversion;
     * volatile makes the stored replacement visible to other threads.
     */
    private volatile Object notificationId_;
    public String getNotificationId() {
      Object ref = notificationId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        notificationId_ = s;
        return s;
      }
    }
    public ByteString
    getNotificationIdBytes() {
      Object ref = notificationId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        notificationId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false; with no required fields nothing
     * ever stores 0, so the answer is always true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws java.io.IOException {
      // Field 1 is written whenever it is set, even if its value equals the default instance; an
      // empty id is left out entirely.
      if (convoVideoState_ != null) {
        output.writeMessage(1, getConvoVideoState());
      }
      // Checking emptiness through getNotificationIdBytes leaves the field in byte form, so
      // writeString can write those bytes without encoding again.
      if (!getNotificationIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, notificationId_);
      }
    }

    @Override
    public int getSerializedSize() {
      // Computed once and reused from memoizedSize, where -1 means not yet computed. Example: an
      // id of "ab" alone costs 1 tag byte + 1 length byte + 2 data bytes = 4.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (convoVideoState_ != null) {
        size += CodedOutputStream
            .computeMessageSize(1, getConvoVideoState());
      }
      if (!getNotificationIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, notificationId_);
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // An object of any other type goes to the superclass comparison instead of simply returning
      // false.
      if (!(obj instanceof OnConvoVideoStateChangedNotification)) {
        return super.equals(obj);
      }
      OnConvoVideoStateChangedNotification other = (OnConvoVideoStateChangedNotification) obj;

      boolean result = true;
      // Presence has to match first, because an absent state and a state set to the default return
      // equal values from getConvoVideoState.
      result = result && (hasConvoVideoState() == other.hasConvoVideoState());
      if (hasConvoVideoState()) {
        result = result && getConvoVideoState()
            .equals(other.getConvoVideoState());
      }
      result = result && getNotificationId()
          .equals(other.getNotificationId());
      return result;
    }

    @Override
    public int hashCode() {
      // 0 marks the hash as not yet computed, so a hash that happens to come out as 0 is
      // recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each present field as its number followed by its value with
      // separate primes, so the same value in a different field hashes differently.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasConvoVideoState()) {
        hash = (37 * hash) + CONVO_VIDEO_STATE_FIELD_NUMBER;
        hash = (53 * hash) + getConvoVideoState().hashCode();
      }
      hash = (37 * hash) + NOTIFICATION_ID_FIELD_NUMBER;
      hash = (53 * hash) + getNotificationId().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload hands its input to PARSER, which builds the message through the
     * parsing constructor.
     */
    public static OnConvoVideoStateChangedNotification parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static OnConvoVideoStateChangedNotification parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static OnConvoVideoStateChangedNotification parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static OnConvoVideoStateChangedNotification parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static OnConvoVideoStateChangedNotification parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static OnConvoVideoStateChangedNotification parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads use the IOException helpers, so a read failure surfaces as the
     * underlying IOException instead of being wrapped.
     */
    public static OnConvoVideoStateChangedNotification parseFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static OnConvoVideoStateChangedNotification parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited form reads a varint length prefix first and then only that many bytes, so
     * several messages can follow each other on one stream.
     */
    public static OnConvoVideoStateChangedNotification parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static OnConvoVideoStateChangedNotification parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static OnConvoVideoStateChangedNotification parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static OnConvoVideoStateChangedNotification parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * New builders start from the default instance, so every field begins absent or empty.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(OnConvoVideoStateChangedNotification prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // When this is the default instance there is nothing to copy, so the merge is skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder nested under a parent, so that changes made here are reported to the
     * parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code mobileremote.video.v1.OnConvoVideoStateChangedNotification}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        OnConvoVideoStateChangedNotificationOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return MobileVideoService.messageDescriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return MobileVideoService.fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                OnConvoVideoStateChangedNotification.class, OnConvoVideoStateChangedNotification.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Also drops the nested field builder, so a later getConvoVideoStateBuilder starts a fresh
       * one.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (convoVideoStateBuilder_ == null) {
          convoVideoState_ = null;
        } else {
          convoVideoState_ = null;
          convoVideoStateBuilder_ = null;
        }
        notificationId_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return MobileVideoService.messageDescriptor;
      }

      @Override
      public OnConvoVideoStateChangedNotification getDefaultInstanceForType() {
        return OnConvoVideoStateChangedNotification.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this type, so build returns the same result as
       * buildPartial and never throws here.
       */
      @Override
      public OnConvoVideoStateChangedNotification build() {
        OnConvoVideoStateChangedNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Takes the nested state from whichever holder is active; the id is passed over in whatever
       * form, String or bytes, it currently holds.
       */
      @Override
      public OnConvoVideoStateChangedNotification buildPartial() {
        OnConvoVideoStateChangedNotification result = new OnConvoVideoStateChangedNotification(this);
        if (convoVideoStateBuilder_ == null) {
          result.convoVideoState_ = convoVideoState_;
        } else {
          result.convoVideoState_ = convoVideoStateBuilder_.build();
        }
        result.notificationId_ = notificationId_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A message of the same type uses the field-by-field merge below; any other message goes
       * through the superclass's generic reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof OnConvoVideoStateChangedNotification) {
          return mergeFrom((OnConvoVideoStateChangedNotification)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A present state is merged into the current one; a non-empty id replaces the current id,
       * while an empty id leaves it alone. Example: merging an id of "" into a builder holding "x"
       * keeps "x".
       */
      public Builder mergeFrom(OnConvoVideoStateChangedNotification other) {
        // This is an identity check only; a distinct but empty message still runs the merge, which
        // then changes nothing.
        if (other == OnConvoVideoStateChangedNotification.getDefaultInstance()) return this;
        if (other.hasConvoVideoState()) {
          mergeConvoVideoState(other.getConvoVideoState());
        }
        if (!other.getNotificationId().isEmpty()) {
          notificationId_ = other.notificationId_;
          onChanged();
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * If parsing fails partway, the fields read so far are still merged into this builder in
       * finally before the exception propagates, so the builder can end up holding a partial
       * result.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        OnConvoVideoStateChangedNotification parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (OnConvoVideoStateChangedNotification) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * At most one of this field and convoVideoStateBuilder_ is non-null; once the field builder
       * exists, the value lives only there.
       */
      private VideoCommon.ConvoVideoState convoVideoState_ = null;
      private SingleFieldBuilderV3<
          VideoCommon.ConvoVideoState, VideoCommon.ConvoVideoState.Builder, VideoCommon.ConvoVideoStateOrBuilder> convoVideoStateBuilder_;
      /**
       * Creating the field builder counts as setting the field, so calling
       * getConvoVideoStateBuilder alone makes this return true.
       */
      public boolean hasConvoVideoState() {
        return convoVideoStateBuilder_ != null || convoVideoState_ != null;
      }
      public VideoCommon.ConvoVideoState getConvoVideoState() {
        if (convoVideoStateBuilder_ == null) {
          return convoVideoState_ == null ? VideoCommon.ConvoVideoState.getDefaultInstance() : convoVideoState_;
        } else {
          return convoVideoStateBuilder_.getMessage();
        }
      }
      /**
       * Null is rejected here when no field builder exists; otherwise the value is handed to the
       * field builder.
       */
      public Builder setConvoVideoState(VideoCommon.ConvoVideoState value) {
        if (convoVideoStateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          convoVideoState_ = value;
          onChanged();
        } else {
          convoVideoStateBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * Builds the given builder immediately, so later changes to that builder do not reach this
       * one.
       */
      public Builder setConvoVideoState(
          VideoCommon.ConvoVideoState.Builder builderForValue) {
        if (convoVideoStateBuilder_ == null) {
          convoVideoState_ = builderForValue.build();
          onChanged();
        } else {
          convoVideoStateBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * With a current value, the two are merged field by field into a new partial message; with
       * none, the given value is taken as it is.
       */
      public Builder mergeConvoVideoState(VideoCommon.ConvoVideoState value) {
        if (convoVideoStateBuilder_ == null) {
          if (convoVideoState_ != null) {
            convoVideoState_ =
                VideoCommon.ConvoVideoState.newBuilder(convoVideoState_).mergeFrom(value).buildPartial();
          } else {
            convoVideoState_ = value;
          }
          onChanged();
        } else {
          convoVideoStateBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearConvoVideoState() {
        if (convoVideoStateBuilder_ == null) {
          convoVideoState_ = null;
          onChanged();
        } else {
          convoVideoState_ = null;
          convoVideoStateBuilder_ = null;
        }

        return this;
      }
      /**
       * Switches the field to builder mode and moves any current value into the field builder;
       * edits made through the returned builder appear in this builder's later builds.
       */
      public VideoCommon.ConvoVideoState.Builder getConvoVideoStateBuilder() {

        onChanged();
        return getConvoVideoStateFieldBuilder().getBuilder();
      }
      public VideoCommon.ConvoVideoStateOrBuilder getConvoVideoStateOrBuilder() {
        if (convoVideoStateBuilder_ != null) {
          return convoVideoStateBuilder_.getMessageOrBuilder();
        } else {
          return convoVideoState_ == null ?
              VideoCommon.ConvoVideoState.getDefaultInstance() : convoVideoState_;
        }
      }
      // Lazily creates the nested field builder, moving the current value into it.
      private SingleFieldBuilderV3<
          VideoCommon.ConvoVideoState, VideoCommon.ConvoVideoState.Builder, VideoCommon.ConvoVideoStateOrBuilder>
      getConvoVideoStateFieldBuilder() {
        if (convoVideoStateBuilder_ == null) {
          convoVideoStateBuilder_ = new SingleFieldBuilderV3<
              VideoCommon.ConvoVideoState, VideoCommon.ConvoVideoState.Builder, VideoCommon.ConvoVideoStateOrBuilder>(
              getConvoVideoState(),
              getParentForChildren(),
              isClean());
          convoVideoState_ = null;
        }
        return convoVideoStateBuilder_;
      }

      /**
       * Like the message's field, this holds a String or a ByteString, and the getters below
       * convert it lazily.
       */
      private Object notificationId_ = "";
      public String getNotificationId() {
        Object ref = notificationId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          notificationId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
      getNotificationIdBytes() {
        Object ref = notificationId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          notificationId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Any Java string is accepted, because it is only encoded to UTF-8 when bytes are needed.
       */
      public Builder setNotificationId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        notificationId_ = value;
        onChanged();
        return this;
      }
      public Builder clearNotificationId() {

        // Resets to the default instance's id, which is the empty string set by the no-argument
        // constructor.
        notificationId_ = getDefaultInstance().getNotificationId();
        onChanged();
        return this;
      }
      public Builder setNotificationIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Rejects byte strings that are not valid UTF-8, the same rule the parser applies to field
        // 2.
        checkByteStringIsUtf8(value);

        notificationId_ = value;
        onChanged();
        return this;
      }
      /**
       * Ignores the given set, so unknown fields can never be attached through this builder.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      /**
       * Also does nothing, which matches the message's getUnknownFields always being empty.
       */
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }

    /**
     * Shared empty instance that newBuilder, toBuilder, mergeFrom and clearNotificationId compare
     * against or copy from.
     */
    private static final OnConvoVideoStateChangedNotification DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OnConvoVideoStateChangedNotification();
    }

    public static OnConvoVideoStateChangedNotification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point ends in the parsing constructor; parsePartialFrom runs no
     * initialization check.
     */
    private static final Parser<OnConvoVideoStateChangedNotification>
        PARSER = new AbstractParser<OnConvoVideoStateChangedNotification>() {
      @Override
      public OnConvoVideoStateChangedNotification parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new OnConvoVideoStateChangedNotification(input, extensionRegistry);
      }
    };

    public static Parser<OnConvoVideoStateChangedNotification> parser() {
      return PARSER;
    }

    @Override
    public Parser<OnConvoVideoStateChangedNotification> getParserForType() {
      return PARSER;
    }

    @Override
    public OnConvoVideoStateChangedNotification getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * The file's first message type; it is assigned in the static block once the file descriptor
   * exists.
   */
  private static final Descriptors.Descriptor
      messageDescriptor;

  private static final
  GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private MobileVideoService() {}

  /**
   * Forwards to the lite overload, whose body is empty, so no extensions are added to the
   * registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  static {
    // Serialized descriptor of this file, split across string literals;
    // internalBuildGeneratedFileFrom joins the pieces and parses them.
    String[] descriptorData = {
        "\n\032mobile_video_service.proto\022\025mobilerem"
            + "ote.video.v1\032\031protobuf_validation.proto"
            + "\032\022common_model.proto\032\020common_rpc.proto\032\033"
            + "video/v1/video_common.proto\"\204\001\n$OnConvo"
            + "VideoStateChangedNotification\022;\n\021convo_"
            + "video_state\030\001 \001(\0132 .common.video.v1.Con"
            + "voVideoState\022\037\n\017notification_id\030\002 \001(\tB\006"
            + "\312\235%\002" + "0$2|\n"
            + "\013MobileVideo\022m\n\030OnConvoVideoStateChange"
            + "d\022;.mobileremote.video.v1.OnConvoVideoSt"
            + "ateChangedNotification\032\024.common.VoidResp"
            + "onseBl\n\032com.kik.video.mobileremoteZNgit.ex"
            + "ample/example-group/xiphias-api-mobileremote/"
            + "generated/go/video/v1;videob\006prot"
            + "o3"
    };
    // The callback stores the built root in descriptor; returning null means no extension registry
    // is needed during the build.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Dependencies are passed as already built descriptors, so their classes are initialized first
    // and the type names that descriptorData refers to resolve against them.
    Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
                ProtobufValidation.getDescriptor(),
                CommonModelProto.getDescriptor(),
                CommonRpcProto.getDescriptor(),
                VideoCommon.getDescriptor(),
            }, assigner);
    // This has to run after the build above, because getDescriptor reads the field that the
    // assigner just set.
    messageDescriptor =
        getDescriptor().getMessageTypes().get(0);
    // The names are the camel-case field names in field-number order; they select the accessor
    // methods that reflection calls, so they have to match getConvoVideoState and
    // getNotificationId.
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        messageDescriptor,
        new String[] { "ConvoVideoState", "NotificationId", });
    // Re-parses the descriptor with the validation extension registered, so its custom options can
    // be read as typed extension values instead of unknown fields.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(ProtobufValidation.fieldValidation);
    com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    ProtobufValidation.getDescriptor();
    CommonModelProto.getDescriptor();
    CommonRpcProto.getDescriptor();
    VideoCommon.getDescriptor();
  }

}
