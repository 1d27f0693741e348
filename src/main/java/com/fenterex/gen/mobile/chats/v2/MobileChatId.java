/*
 * Wraps one optional nested OneToOneId field as an immutable protobuf message, with a mutable
 * Builder and static parse entry points. Bytes go through PARSER into the stream constructor,
 * which keeps field 1 and skips everything else. writeTo and getSerializedSize emit that same
 * field back out. The Builder holds the field either as a plain message or, once a nested builder
 * is requested, inside a SingleFieldBuilderV3, and buildPartial copies whichever is active into a
 * new message. Unknown fields are not kept by parsing or by the Builder, and descriptors and
 * reflection tables come from MobileModel.
 */
package com.fenterex.gen.mobile.chats.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.gen.common.v2.OneToOneId;
import com.fenterex.gen.common.v2.OneToOneIdOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.fenterex.gen.mobile.chats.v2.MobileChatId}
 */
public  final class MobileChatId extends
    GeneratedMessageV3 implements
    MobileChatIdOrBuilder {
  /**
   * Used by Builder.buildPartial, which assigns oneToOneId_ right after this call.
   */
  private MobileChatId(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Leaves oneToOneId_ null, so hasOneToOneId is false; used for DEFAULT_INSTANCE and as the start
   * of the parsing constructor.
   */
  private MobileChatId() {
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Always reports an empty set, because parsing skips unknown fields and the Builder ignores
    // any that are handed to it.
    return UnknownFieldSet.getDefaultInstance();
  }
  private MobileChatId(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    boolean done = false;
    try {
      while (!done) {
        // readTag returns 0 at the end of input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised fields are skipped and dropped; skipField returns false on an end-group
            // tag, which also stops reading.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field number 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
          case 10: {
            OneToOneId.Builder subBuilder = null;
            // If field 1 occurs more than once in the input, the later copy is merged into the
            // earlier one rather than replacing it.
            if (oneToOneId_ != null) {
              subBuilder = oneToOneId_.toBuilder();
            }
            oneToOneId_ = input.readMessage(OneToOneId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(oneToOneId_);
              oneToOneId_ = subBuilder.buildPartial();
            }

            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly read message so callers such as Builder.mergeFrom can keep what was
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped so that this constructor only throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return MobileModel.messageDescriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the field name listed in MobileModel to this class's and the Builder's accessor
    // methods the first time reflection needs them.
    return MobileModel.fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            MobileChatId.class, Builder.class);
  }

  public static final int ONE_TO_ONE_ID_FIELD_NUMBER = 1;
  /**
   * Null means the field is unset; the getters substitute OneToOneId's default instance.
   */
  private OneToOneId oneToOneId_;
  /**
   * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
   */
  @Override
  public boolean hasOneToOneId() {
    return oneToOneId_ != null;
  }
  /**
   * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
   */
  @Override
  public OneToOneId getOneToOneId() {
    // Never returns null, so callers must use hasOneToOneId to tell an unset field from an empty
    // one.
    return oneToOneId_ == null ? OneToOneId.getDefaultInstance() : oneToOneId_;
  }
  /**
   * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
   */
  @Override
  public OneToOneIdOrBuilder getOneToOneIdOrBuilder() {
    return getOneToOneId();
  }

  /**
   * -1 means not yet checked and 1 means initialized; with no required fields, the check below
   * always stores 1.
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
                      throws IOException {
    // An unset field writes nothing, so the default instance serializes to zero bytes.
    if (oneToOneId_ != null) {
      output.writeMessage(1, getOneToOneId());
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size is not yet cached; the field is not reassigned after build, so
    // the cached value stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (oneToOneId_ != null) {
      // Counts the tag, the length varint and the nested bytes; a nested message of 5 bytes gives
      // 1 + 1 + 5 = 7.
      size += CodedOutputStream
        .computeMessageSize(1, getOneToOneId());
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects that are not MobileChatId are compared by the superclass.
    if (!(obj instanceof MobileChatId)) {
      return super.equals(obj);
    }
    MobileChatId other = (MobileChatId) obj;

    boolean result = true;
    // Presence must match, so an unset field and one explicitly set to an empty OneToOneId are not
    // equal.
    result = result && (hasOneToOneId() == other.hasOneToOneId());
    if (hasOneToOneId()) {
      result = result && getOneToOneId()
          .equals(other.getOneToOneId());
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Zero marks an uncomputed hash, so a hash that really equals 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixes in the descriptor, then the field number and value only when the field is set, so
    // unset and empty-but-set give different hashes.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasOneToOneId()) {
      hash = (37 * hash) + ONE_TO_ONE_ID_FIELD_NUMBER;
      hash = (53 * hash) + getOneToOneId().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static MobileChatId parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // PARSER checks isInitialized after parsing, which is always true for this message.
    return PARSER.parseFrom(data);
  }
  public static MobileChatId parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MobileChatId parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MobileChatId parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MobileChatId parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static MobileChatId parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static MobileChatId parseFrom(InputStream input)
      throws IOException {
    // Rethrows an underlying IOException as it is instead of wrapping it as a protocol error.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static MobileChatId parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static MobileChatId parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, returning null if the stream
    // is already at its end.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static MobileChatId parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static MobileChatId parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static MobileChatId parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from an empty Builder, because toBuilder on the default instance skips merging.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MobileChatId prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so that case creates a bare Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is told about later edits, so a Builder nested inside another message's Builder
    // keeps the outer one up to date.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.fenterex.gen.mobile.chats.v2.MobileChatId}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      MobileChatIdOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return MobileModel.messageDescriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MobileModel.fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MobileChatId.class, Builder.class);
    }

    // Construct using com.fenterex.gen.mobile.chats.v2.MobileChatId.Builder
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // Registers the parent that later calls to onChanged will notify.
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // No nested field builders are created eagerly
      if (MobileChatId.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Both branches null the value, and the nested builder is also dropped, so a later
      // getOneToOneIdBuilder starts from an empty message.
      if (oneToOneIdBuilder_ == null) {
        oneToOneId_ = null;
      } else {
        oneToOneId_ = null;
        oneToOneIdBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return MobileModel.messageDescriptor;
    }

    @Override
    public MobileChatId getDefaultInstanceForType() {
      return MobileChatId.getDefaultInstance();
    }

    @Override
    public MobileChatId build() {
      MobileChatId result = buildPartial();
      // Cannot throw here, because isInitialized always returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public MobileChatId buildPartial() {
      MobileChatId result = new MobileChatId(this);
      // Only one of the two storage fields is in use, so the result is taken from whichever one
      // currently holds the value.
      if (oneToOneIdBuilder_ == null) {
        result.oneToOneId_ = oneToOneId_;
      } else {
        result.oneToOneId_ = oneToOneIdBuilder_.build();
      }
      // Resets the Builder's change tracking, so the next edit notifies the parent again.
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
    @Override
    public Builder mergeFrom(Message other) {
      // Same-type messages take the typed merge below; other messages are merged field by field
      // through reflection.
      if (other instanceof MobileChatId) {
        return mergeFrom((MobileChatId)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(MobileChatId other) {
      // Only the shared default instance is short-circuited; other empty messages still reach
      // onChanged.
      if (other == MobileChatId.getDefaultInstance()) return this;
      if (other.hasOneToOneId()) {
        // An incoming value is merged into any existing one rather than replacing it.
        mergeOneToOneId(other.getOneToOneId());
      }
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      MobileChatId parsedMessage = null;
      try {
        // On failure, the finally block still merges whatever was parsed, and then the unwrapped
        // exception is rethrown.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (MobileChatId) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Once oneToOneIdBuilder_ exists, this field stays null and the nested builder holds the value
     * until clear or clearOneToOneId.
     */
    private OneToOneId oneToOneId_ = null;
    private SingleFieldBuilderV3<
        OneToOneId, OneToOneId.Builder, OneToOneIdOrBuilder> oneToOneIdBuilder_;
    /**
     * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
     */
    @Override
    public boolean hasOneToOneId() {
      // Checks both storage fields, since the value lives in exactly one of them when it is set.
      return oneToOneIdBuilder_ != null || oneToOneId_ != null;
    }
    /**
     * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
     */
    @Override
    public OneToOneId getOneToOneId() {
      if (oneToOneIdBuilder_ == null) {
        return oneToOneId_ == null ? OneToOneId.getDefaultInstance() : oneToOneId_;
      } else {
        return oneToOneIdBuilder_.getMessage();
      }
    }
    /**
     * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
     */
    public Builder setOneToOneId(OneToOneId value) {
      if (oneToOneIdBuilder_ == null) {
        if (value == null) {
          // Null is rejected so that the field cannot be silently unset; clearOneToOneId is the
          // way to unset it.
          throw new NullPointerException();
        }
        oneToOneId_ = value;
        onChanged();
      } else {
        oneToOneIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
     */
    public Builder setOneToOneId(
        OneToOneId.Builder builderForValue) {
      if (oneToOneIdBuilder_ == null) {
        // Takes a built snapshot, so later edits to builderForValue do not reach this Builder.
        oneToOneId_ = builderForValue.build();
        onChanged();
      } else {
        oneToOneIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
     */
    public Builder mergeOneToOneId(OneToOneId value) {
      if (oneToOneIdBuilder_ == null) {
        if (oneToOneId_ != null) {
          // Set fields in value overwrite those in the existing message and the rest are kept;
          // buildPartial avoids an initialization check on the merged result.
          oneToOneId_ =
            OneToOneId.newBuilder(oneToOneId_).mergeFrom(value).buildPartial();
        } else {
          // With nothing to merge into, the incoming message is stored as it is.
          oneToOneId_ = value;
        }
        onChanged();
      } else {
        oneToOneIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
     */
    public Builder clearOneToOneId() {
      if (oneToOneIdBuilder_ == null) {
        oneToOneId_ = null;
        onChanged();
      } else {
        oneToOneId_ = null;
        oneToOneIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
     */
    public OneToOneId.Builder getOneToOneIdBuilder() {

      // Marks the Builder changed up front, because the caller is expected to edit the returned
      // nested builder directly.
      onChanged();
      return getOneToOneIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
     */
    @Override
    public OneToOneIdOrBuilder getOneToOneIdOrBuilder() {
      if (oneToOneIdBuilder_ != null) {
        return oneToOneIdBuilder_.getMessageOrBuilder();
      } else {
        return oneToOneId_ == null ?
            OneToOneId.getDefaultInstance() : oneToOneId_;
      }
    }
    /**
     * <code>.common.v2.OneToOneId one_to_one_id = 1;</code>
     */
    private SingleFieldBuilderV3<
        OneToOneId, OneToOneId.Builder, OneToOneIdOrBuilder>
        getOneToOneIdFieldBuilder() {
      if (oneToOneIdBuilder_ == null) {
        // Seeds the nested builder with the current value and this Builder as its parent, so later
        // edits to it propagate upward.
        oneToOneIdBuilder_ = new SingleFieldBuilderV3<
            OneToOneId, OneToOneId.Builder, OneToOneIdOrBuilder>(
                getOneToOneId(),
                getParentForChildren(),
                isClean());
        // Nulled so the nested builder is the only holder of the value from now on.
        oneToOneId_ = null;
      }
      return oneToOneIdBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Ignores the argument, so unknown fields cannot be added through the Builder.
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Also ignores its argument and returns this Builder unchanged.
      return this;
    }

  }

  private static final MobileChatId DEFAULT_INSTANCE;
  static {
    // The shared instance has no field set; getDefaultInstance, toBuilder and mergeFrom compare
    // against it by identity.
    DEFAULT_INSTANCE = new MobileChatId();
  }

  public static MobileChatId getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<MobileChatId>
      PARSER = new AbstractParser<MobileChatId>() {
    @Override
    public MobileChatId parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // Every parse entry point ends up in the stream constructor above.
        return new MobileChatId(input, extensionRegistry);
    }
  };

  public static Parser<MobileChatId> parser() {
    return PARSER;
  }

  @Override
  public Parser<MobileChatId> getParserForType() {
    return PARSER;
  }

  @Override
  public MobileChatId getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
