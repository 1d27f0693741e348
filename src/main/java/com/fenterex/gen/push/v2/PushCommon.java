/*
 * Protobuf message classes for push tokens and notification payloads, with their parsing,
 * serialization, equality and builders. PushToken's oneof kind holds an AndroidPushToken (a UTF-8
 * token) or an IosPushToken (a token plus a Type enum). AndroidNotification's oneof holds only a
 * Chat, which has seven singular message fields and a body oneof of text, picture or video. Each
 * message decodes through a private stream constructor reached via its static PARSER, encodes
 * through writeTo with a memoized size, and is assembled by a nested Builder. The outer static
 * block must run first: it builds the file descriptor from embedded bytes and dependencies, then
 * creates each type's descriptor and accessor table.
 */
package com.fenterex.gen.push.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.fenterex.gen.blob.v2.Model;
import com.fenterex.gen.chats.v2.ChatInfo;
import com.fenterex.gen.common.v2.ChatId;
import com.fenterex.gen.common.v2.ChatIdOrBuilder;
import com.fenterex.gen.common.v2.PersonaId;
import com.fenterex.gen.common.v2.PersonaIdOrBuilder;
import com.fenterex.gen.messaging.v2.Model.RenderableText;
import com.fenterex.gen.messaging.v2.Model.RenderableTextOrBuilder;
import com.fenterex.gen.persona.v2.PersonaCommon;
import com.fenterex.protovalidation.ProtobufValidation;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the nested message types and for the static descriptors and field accessor tables
 * they share. All descriptor fields are assigned once in the static block at the end of the class.
 */
public final class PushCommon {
  /**
   * Private so the holder is never instantiated; only its static members and nested types are
   * used.
   */
  private PushCommon() {
  }

  /**
   * Casts to the lite type so the call resolves to the other overload rather than recursing into
   * this one.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * No extensions are declared by these messages, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Returns the file descriptor stored by the assigner in the static block. It is set during class
   * initialization, so any caller that reaches this method after loading sees a non-null value.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  /**
   * Read-only view shared by PushToken and its Builder, so code can read a token without caring
   * whether it is frozen or still being built.
   */
  public interface PushTokenOrBuilder extends MessageOrBuilder {

    /**
     * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
     */
    PushToken.AndroidPushToken getAndroidPushToken();

    /**
     * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
     */
    PushToken.AndroidPushTokenOrBuilder getAndroidPushTokenOrBuilder();

    /**
     * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
     */
    PushToken.IosPushToken getIosPushToken();

    /**
     * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
     */
    PushToken.IosPushTokenOrBuilder getIosPushTokenOrBuilder();

    /**
     * Reports which branch of the kind oneof is set. KIND_NOT_SET means neither token is present.
     */
    public PushToken.KindCase getKindCase();
  }
  /**
   * Protobuf type {@code common.push.v2.PushToken}
   */
  public static final class PushToken extends
      GeneratedMessageV3 implements
      PushTokenOrBuilder {
    // Use PushToken.newBuilder() to construct.
    private PushToken(GeneratedMessageV3.Builder<?> builder) {
      // The base constructor takes over the builder's state; callers then copy the oneof fields in
      // buildPartial.
      super(builder);
    }
    /**
     * Leaves kindCase_ at 0 and kind_ null, which is the KIND_NOT_SET state used by the default
     * instance.
     */
    private PushToken() {
    }

    /**
     * Always hands back the shared empty set, so unrecognized tags read from the wire are not
     * exposed through this accessor.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Decoding constructor used only by PARSER. It loops over tags until end of input, filling the
     * oneof, and attaches the partly built message to any exception so callers can inspect what
     * was read.
     */
    private PushToken(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs the no-argument constructor first so the oneof starts cleared before any tag is
      // applied.
      this();
      // Set when the stream ends (tag 0) or when skipField reports an end-group tag; either stops
      // the loop.
      boolean done = false;
      try {
        while (!done) {
          // readTag returns the field number shifted left by 3 combined with the wire type, or 0
          // at the end of input.
          int tag = input.readTag();
          switch (tag) {
            // A zero tag means the input is exhausted, so decoding ends normally.
            case 0:
              done = true;
              break;
            // Tags for fields not declared here are skipped; skipField returns false only for an
            // end-group marker, which also ends this message.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the length-prefixed
            // AndroidPushToken branch.
            case 10: {
              PushToken.AndroidPushToken.Builder subBuilder = null;
              // If the same branch was already read, its current value is kept so the new
              // occurrence merges into it instead of replacing it.
              if (kindCase_ == 1) {
                subBuilder = ((PushToken.AndroidPushToken) kind_).toBuilder();
              }
              // Reads the length-prefixed submessage; readMessage also bounds the read so the
              // inner parse cannot run past the declared length.
              kind_ =
                  input.readMessage(PushToken.AndroidPushToken.parser(), extensionRegistry);
              // Merging means that for repeated occurrences a later non-empty token wins, matching
              // protobuf's rule for repeated singular message fields.
              if (subBuilder != null) {
                subBuilder.mergeFrom((PushToken.AndroidPushToken) kind_);
                kind_ = subBuilder.buildPartial();
              }
              // The case is set only after a successful read. A later tag 18 switches it to 2 and
              // drops this value, so the last branch seen wins.
              kindCase_ = 1;
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18), the IosPushToken branch.
            case 18: {
              PushToken.IosPushToken.Builder subBuilder = null;
              // Merges only when the current branch is already the iOS one; if the Android branch
              // was set, it is discarded instead.
              if (kindCase_ == 2) {
                subBuilder = ((PushToken.IosPushToken) kind_).toBuilder();
              }
              kind_ =
                  input.readMessage(PushToken.IosPushToken.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((PushToken.IosPushToken) kind_);
                kind_ = subBuilder.buildPartial();
              }
              // Marks the oneof as holding an IosPushToken; any Android value in kind_ was
              // overwritten by the read above.
              kindCase_ = 2;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this half-filled message so a caller, such as Builder.mergeFrom, can recover
        // the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so every parse error surfaces as
        // InvalidProtocolBufferException carrying the unfinished message.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs in finally so the message is frozen whether parsing succeeded or threw.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor looked up by position in the static block. It is only valid once
     * PushCommon's static initializer has finished.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PushCommon.pushTokenDescriptor;
    }

    /**
     * The runtime's reflection-based setField and getField go through this table;
     * ensureFieldAccessorsInitialized binds the accessor names to methods lazily on first use.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PushCommon.pushTokenFieldAccessors
          .ensureFieldAccessorsInitialized(
              PushToken.class, PushToken.Builder.class);
    }

    /**
     * Which oneof branch is active: 0 for none, 1 for android_push_token, 2 for ios_push_token.
     * kind_ must be interpreted through this value.
     */
    @SuppressWarnings("unused")
    private int kindCase_ = 0;
    /**
     * Holds an AndroidPushToken when kindCase_ is 1 and an IosPushToken when it is 2; it is null
     * or stale otherwise, so it is never read without checking the case.
     */
    private Object kind_;
    /**
     * Branch labels for the kind oneof; each constant's number equals the field number of its
     * branch, with 0 reserved for the unset state.
     */
    public enum KindCase
        implements com.google.protobuf.Internal.EnumLite {
      ANDROID_PUSH_TOKEN(1),
      IOS_PUSH_TOKEN(2),
      KIND_NOT_SET(0);
      private final int value;
      private KindCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static KindCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Maps a stored case number to its label. Unknown numbers yield null, so callers holding
       * only values 0 to 2 always get a constant.
       */
      public static KindCase forNumber(int value) {
        switch (value) {
          case 1: return ANDROID_PUSH_TOKEN;
          case 2: return IOS_PUSH_TOKEN;
          case 0: return KIND_NOT_SET;
          default: return null;
        }
      }

      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Translates the private integer into the enum. Since only 0, 1 and 2 are ever stored, the
     * result is never null.
     */
    public KindCase
    getKindCase() {
      return KindCase.forNumber(
          kindCase_);
    }

    /**
     * Used by hashCode so that equal payloads in different branches still hash differently.
     */
    public static final int ANDROID_PUSH_TOKEN_FIELD_NUMBER = 1;
    /**
     * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
     */
    public PushToken.AndroidPushToken getAndroidPushToken() {
      // Casting is safe only because kindCase_ 1 guarantees kind_ holds an AndroidPushToken.
      if (kindCase_ == 1) {
         return (PushToken.AndroidPushToken) kind_;
      }
      // When the Android branch is not set, callers get the empty default instance rather than
      // null, so chained reads never fail on a missing value.
      return PushToken.AndroidPushToken.getDefaultInstance();
    }
    /**
     * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
     */
    public PushToken.AndroidPushTokenOrBuilder getAndroidPushTokenOrBuilder() {
      if (kindCase_ == 1) {
         return (PushToken.AndroidPushToken) kind_;
      }
      return PushToken.AndroidPushToken.getDefaultInstance();
    }

    public static final int IOS_PUSH_TOKEN_FIELD_NUMBER = 2;
    /**
     * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
     */
    public PushToken.IosPushToken getIosPushToken() {
      // The iOS branch is read from kind_ only under case 2; otherwise the default IosPushToken is
      // returned.
      if (kindCase_ == 2) {
         return (PushToken.IosPushToken) kind_;
      }
      return PushToken.IosPushToken.getDefaultInstance();
    }
    /**
     * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
     */
    public PushToken.IosPushTokenOrBuilder getIosPushTokenOrBuilder() {
      if (kindCase_ == 2) {
         return (PushToken.IosPushToken) kind_;
      }
      return PushToken.IosPushToken.getDefaultInstance();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * There are no required fields in this message, so the first call stores 1 and every call
     * returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the active branch; with KIND_NOT_SET nothing is written and the encoding is zero
     * bytes long.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (kindCase_ == 1) {
        output.writeMessage(1, (PushToken.AndroidPushToken) kind_);
      }
      if (kindCase_ == 2) {
        output.writeMessage(2, (PushToken.IosPushToken) kind_);
      }
    }

    /**
     * Computes the encoded length once and caches it in memoizedSize. For example, an Android
     * token "abc" has an inner size of 5, so the total is 1 tag byte + 1 length byte + 5 = 7.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      // A cached value other than -1 is returned directly; the message is immutable, so it cannot
      // go stale.
      if (size != -1) return size;

      size = 0;
      if (kindCase_ == 1) {
        size += CodedOutputStream
          .computeMessageSize(1, (PushToken.AndroidPushToken) kind_);
      }
      if (kindCase_ == 2) {
        size += CodedOutputStream
          .computeMessageSize(2, (PushToken.IosPushToken) kind_);
      }
      // Stores the result so later calls, including the length prefix written by parent messages,
      // skip recomputation.
      memoizedSize = size;
      return size;
    }

    /**
     * Two tokens are equal when they have the same active branch and the branch values compare
     * equal; unset oneofs on both sides are equal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PushToken)) {
        // Objects that are not PushToken instances are handed to the base comparison.
        return super.equals(obj);
      }
      PushToken other = (PushToken) obj;

      boolean result = true;
      result = result && getKindCase().equals(
          other.getKindCase());
      // Exits before the switch when the branches differ, so the casts in the cases below only run
      // for matching branches.
      if (!result) return false;
      switch (kindCase_) {
        case 1:
          result = result && getAndroidPushToken()
              .equals(other.getAndroidPushToken());
          break;
        case 2:
          result = result && getIosPushToken()
              .equals(other.getIosPushToken());
          break;
        // With no branch set, the case comparison above already decided the result.
        case 0:
        default:
      }
      return result;
    }

    /**
     * The hash mixes the descriptor, the active field number and the branch value, then caches it.
     * A computed hash of exactly 0 is not cached and is recomputed on each call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from 41 and multiplies by 19 before adding the descriptor hash, so 41 becomes 779
      // plus that hash; int overflow simply wraps.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      switch (kindCase_) {
        case 1:
          // Mixing in the field number (37 × hash + 1) separates an Android payload from an
          // identical-looking iOS one.
          hash = (37 * hash) + ANDROID_PUSH_TOKEN_FIELD_NUMBER;
          hash = (53 * hash) + getAndroidPushToken().hashCode();
          break;
        case 2:
          hash = (37 * hash) + IOS_PUSH_TOKEN_FIELD_NUMBER;
          hash = (53 * hash) + getIosPushToken().hashCode();
          break;
        case 0:
        default:
      }
      // Unknown fields are mixed in last, using the 29 multiplier.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parses a whole buffer as one PushToken; trailing garbage or a truncated message raises
     * InvalidProtocolBufferException.
     */
    public static PushToken parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PushToken parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PushToken parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PushToken parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Byte-array form of the same parse; the extension-registry overloads below only matter if
     * extensions are ever declared.
     */
    public static PushToken parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PushToken parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Unlike the byte forms, stream parses unwrap protocol errors that came from I/O and rethrow
     * them as IOException.
     */
    public static PushToken parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static PushToken parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read back to back from one stream.
     */
    public static PushToken parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static PushToken parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from an already positioned CodedInputStream, continuing until the stream reports end
     * of input.
     */
    public static PushToken parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static PushToken parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Instance form of newBuilder, used by the runtime when it only holds a message reference.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * A builder that starts with the prototype's active branch merged in.
     */
    public static Builder newBuilder(PushToken prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance skips the merge because it has nothing to copy; any other instance is
     * merged branch by branch.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder variant tied to a parent builder so edits here mark the parent as changed through
     * onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code common.push.v2.PushToken}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        PushTokenOrBuilder {
      /**
       * Same descriptor as the message class, exposed on the builder for static lookups.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PushCommon.pushTokenDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PushCommon.pushTokenFieldAccessors
            .ensureFieldAccessorsInitialized(
                PushToken.class, PushToken.Builder.class);
      }

      // Construct using com.fenterex.gen.push.v2.PushCommon.PushToken.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * The parent receives change notifications whenever this builder is edited while nested
       * inside another builder.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets the base state and drops the active branch; any field builder already created stays
       * allocated but is ignored while kindCase_ is 0.
       */
      public Builder clear() {
        super.clear();
        kindCase_ = 0;
        kind_ = null;
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PushCommon.pushTokenDescriptor;
      }

      public PushToken getDefaultInstanceForType() {
        return PushToken.getDefaultInstance();
      }

      /**
       * Builds and then checks isInitialized; with no required fields the check never fails here.
       */
      public PushToken build() {
        PushToken result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the active branch into a new message. A branch edited through its field builder is
       * taken from that builder, otherwise the stored kind_ value is shared as is.
       */
      public PushToken buildPartial() {
        PushToken result = new PushToken(this);
        if (kindCase_ == 1) {
          if (androidPushTokenBuilder_ == null) {
            result.kind_ = kind_;
          } else {
            result.kind_ = androidPushTokenBuilder_.build();
          }
        }
        if (kindCase_ == 2) {
          if (iosPushTokenBuilder_ == null) {
            result.kind_ = kind_;
          } else {
            result.kind_ = iosPushTokenBuilder_.build();
          }
        }
        // Copied after the branch value so the result's case always matches what was placed in
        // result.kind_.
        result.kindCase_ = kindCase_;
        // Tells the base builder the result was handed out, so later edits notify the parent
        // again.
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Generic merge entry; a PushToken takes the typed path, anything else is merged field by
       * field through reflection by the base class.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof PushToken) {
          return mergeFrom((PushToken)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges the other token's active branch into this builder. For example, if this builder
       * holds an iOS token and other holds an Android one, mergeAndroidPushToken replaces the iOS
       * value and the case becomes 1.
       */
      public Builder mergeFrom(PushToken other) {
        // Merging the default instance is a no-op, which saves the onChanged notification.
        if (other == PushToken.getDefaultInstance()) {
          return this;
        }
        // Only the branch active in other is touched; if other has no branch, this builder keeps
        // whatever it had.
        switch (other.getKindCase()) {
          case ANDROID_PUSH_TOKEN: {
            mergeAndroidPushToken(other.getAndroidPushToken());
            break;
          }
          case IOS_PUSH_TOKEN: {
            mergeIosPushToken(other.getIosPushToken());
            break;
          }
          case KIND_NOT_SET: {
            break;
          }
        }
        onChanged();
        return this;
      }

      /**
       * No field in this message is required, so a builder is always complete.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses from the stream and merges the result. On a parse error, whatever was decoded
       * before the failure is still merged in the finally block before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PushToken parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message attached by the decoding constructor.
          parsedMessage = (PushToken) e.getUnfinishedMessage();
          // Turns protocol errors that wrap an IOException back into that IOException for
          // stream-level callers.
          throw e.unwrapIOException();
        } finally {
          // Null when parsing failed before any message object existed; otherwise the partial or
          // complete result is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-side copy of the case number. It must stay in step with kind_ or the matching
       * field builder, because every getter checks it first.
       */
      private int kindCase_ = 0;
      private Object kind_;
      public KindCase
          getKindCase() {
        return KindCase.forNumber(
            kindCase_);
      }

      /**
       * Drops whichever branch is set and notifies listeners; field builders remain but are
       * ignored while the case is 0.
       */
      public Builder clearKind() {
        kindCase_ = 0;
        kind_ = null;
        onChanged();
        return this;
      }


      /**
       * Created on demand by getAndroidPushTokenFieldBuilder. Once it exists it owns the Android
       * value, and kind_ stays null for that branch.
       */
      private SingleFieldBuilderV3<
          PushToken.AndroidPushToken, PushToken.AndroidPushToken.Builder, PushToken.AndroidPushTokenOrBuilder> androidPushTokenBuilder_;
      /**
       * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
       */
      public PushToken.AndroidPushToken getAndroidPushToken() {
        // Reads from the field builder when one exists, because kind_ is null after the value
        // moved into it.
        if (androidPushTokenBuilder_ == null) {
          if (kindCase_ == 1) {
            return (PushToken.AndroidPushToken) kind_;
          }
          return PushToken.AndroidPushToken.getDefaultInstance();
        } else {
          if (kindCase_ == 1) {
            return androidPushTokenBuilder_.getMessage();
          }
          return PushToken.AndroidPushToken.getDefaultInstance();
        }
      }
      /**
       * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
       */
      public Builder setAndroidPushToken(PushToken.AndroidPushToken value) {
        // Direct values are stored in kind_ unless a field builder exists, in which case that
        // builder takes the message.
        if (androidPushTokenBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          kind_ = value;
          onChanged();
        } else {
          androidPushTokenBuilder_.setMessage(value);
        }
        // The case is switched to 1 last, after the value is in place, so any previous iOS value
        // is abandoned.
        kindCase_ = 1;
        return this;
      }
      /**
       * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
       */
      public Builder setAndroidPushToken(
          PushToken.AndroidPushToken.Builder builderForValue) {
        // Builds the given builder immediately; later edits to builderForValue do not affect this
        // token.
        if (androidPushTokenBuilder_ == null) {
          kind_ = builderForValue.build();
          onChanged();
        } else {
          androidPushTokenBuilder_.setMessage(builderForValue.build());
        }
        kindCase_ = 1;
        return this;
      }
      /**
       * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
       */
      public Builder mergeAndroidPushToken(PushToken.AndroidPushToken value) {
        // Merges into an existing Android value, or installs value when this branch is not active.
        if (androidPushTokenBuilder_ == null) {
          // A stored default instance is replaced rather than merged, which yields the same result
          // without copying.
          if (kindCase_ == 1 &&
              kind_ != PushToken.AndroidPushToken.getDefaultInstance()) {
            kind_ = PushToken.AndroidPushToken.newBuilder((PushToken.AndroidPushToken) kind_)
                .mergeFrom(value).buildPartial();
          } else {
            kind_ = value;
          }
          onChanged();
        } else {
          // With a field builder, merging only happens when the branch is already active;
          // otherwise setMessage replaces the builder's contents so stale data from an earlier use
          // is not merged in.
          if (kindCase_ == 1) {
            androidPushTokenBuilder_.mergeFrom(value);
          } else {
            androidPushTokenBuilder_.setMessage(value);
          }
        }
        // Ensures the branch is marked active even if the case was previously iOS or unset.
        kindCase_ = 1;
        return this;
      }
      /**
       * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
       */
      public Builder clearAndroidPushToken() {
        // Clears only when the Android branch is active, so clearing it never wipes an iOS value.
        if (androidPushTokenBuilder_ == null) {
          if (kindCase_ == 1) {
            kindCase_ = 0;
            kind_ = null;
            onChanged();
          }
        } else {
          if (kindCase_ == 1) {
            kindCase_ = 0;
            kind_ = null;
          }
          // The field builder is reset whether or not the branch was active, so a later reuse
          // starts empty.
          androidPushTokenBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
       */
      public PushToken.AndroidPushToken.Builder getAndroidPushTokenBuilder() {
        // Hands out a mutable nested builder; calling this also activates the Android branch.
        return getAndroidPushTokenFieldBuilder().getBuilder();
      }
      /**
       * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
       */
      public PushToken.AndroidPushTokenOrBuilder getAndroidPushTokenOrBuilder() {
        // Prefers the live field builder's view, so callers see edits made through
        // getAndroidPushTokenBuilder.
        if ((kindCase_ == 1) && (androidPushTokenBuilder_ != null)) {
          return androidPushTokenBuilder_.getMessageOrBuilder();
        } else {
          if (kindCase_ == 1) {
            return (PushToken.AndroidPushToken) kind_;
          }
          return PushToken.AndroidPushToken.getDefaultInstance();
        }
      }
      /**
       * <code>.common.push.v2.PushToken.AndroidPushToken android_push_token = 1;</code>
       */
      private SingleFieldBuilderV3<
          PushToken.AndroidPushToken, PushToken.AndroidPushToken.Builder, PushToken.AndroidPushTokenOrBuilder>
          getAndroidPushTokenFieldBuilder() {
        // Moves the branch value into a new SingleFieldBuilderV3. If another branch was active,
        // the builder is seeded with the default instance, so the old value is dropped.
        if (androidPushTokenBuilder_ == null) {
          if (!(kindCase_ == 1)) {
            kind_ = PushToken.AndroidPushToken.getDefaultInstance();
          }
          // getParentForChildren links nested edits back to this builder, and isClean tells the
          // field builder whether edits must notify upward right away.
          androidPushTokenBuilder_ = new SingleFieldBuilderV3<
              PushToken.AndroidPushToken, PushToken.AndroidPushToken.Builder, PushToken.AndroidPushTokenOrBuilder>(
                  (PushToken.AndroidPushToken) kind_,
                  getParentForChildren(),
                  isClean());
          // The field builder now owns the value; clearing kind_ avoids keeping two copies that
          // could disagree.
          kind_ = null;
        }
        // Asking for the field builder always selects this branch, even if no value is ever
        // written.
        kindCase_ = 1;
        onChanged();;
        return androidPushTokenBuilder_;
      }

      /**
       * Lazily created holder for the iOS branch; once present, it is the only place the iOS value
       * lives.
       */
      private SingleFieldBuilderV3<
          PushToken.IosPushToken, PushToken.IosPushToken.Builder, PushToken.IosPushTokenOrBuilder> iosPushTokenBuilder_;
      /**
       * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
       */
      public PushToken.IosPushToken getIosPushToken() {
        // Follows the same rule as the Android getter: field builder first, then kind_, else the
        // default instance.
        if (iosPushTokenBuilder_ == null) {
          if (kindCase_ == 2) {
            return (PushToken.IosPushToken) kind_;
          }
          return PushToken.IosPushToken.getDefaultInstance();
        } else {
          if (kindCase_ == 2) {
            return iosPushTokenBuilder_.getMessage();
          }
          return PushToken.IosPushToken.getDefaultInstance();
        }
      }
      /**
       * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
       */
      public Builder setIosPushToken(PushToken.IosPushToken value) {
        // Only the plain path checks for null itself; the field-builder path hands value to
        // setMessage.
        if (iosPushTokenBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          kind_ = value;
          onChanged();
        } else {
          iosPushTokenBuilder_.setMessage(value);
        }
        // Selecting case 2 here abandons an Android value that may still sit in kind_ or its field
        // builder.
        kindCase_ = 2;
        return this;
      }
      /**
       * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
       */
      public Builder setIosPushToken(
          PushToken.IosPushToken.Builder builderForValue) {
        // The builder argument is built now, so the stored value is a snapshot.
        if (iosPushTokenBuilder_ == null) {
          kind_ = builderForValue.build();
          onChanged();
        } else {
          iosPushTokenBuilder_.setMessage(builderForValue.build());
        }
        kindCase_ = 2;
        return this;
      }
      /**
       * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
       */
      public Builder mergeIosPushToken(PushToken.IosPushToken value) {
        // Merge rule for the iOS branch: combine with an active non-default value, otherwise
        // replace.
        if (iosPushTokenBuilder_ == null) {
          if (kindCase_ == 2 &&
              kind_ != PushToken.IosPushToken.getDefaultInstance()) {
            kind_ = PushToken.IosPushToken.newBuilder((PushToken.IosPushToken) kind_)
                .mergeFrom(value).buildPartial();
          } else {
            kind_ = value;
          }
          onChanged();
        } else {
          // A field builder that was filled during an earlier iOS activation is reset via
          // setMessage instead of merged when the branch is inactive.
          if (kindCase_ == 2) {
            iosPushTokenBuilder_.mergeFrom(value);
          } else {
            iosPushTokenBuilder_.setMessage(value);
          }
        }
        kindCase_ = 2;
        return this;
      }
      /**
       * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
       */
      public Builder clearIosPushToken() {
        // Leaves other branches untouched; only an active iOS branch is cleared.
        if (iosPushTokenBuilder_ == null) {
          if (kindCase_ == 2) {
            kindCase_ = 0;
            kind_ = null;
            onChanged();
          }
        } else {
          if (kindCase_ == 2) {
            kindCase_ = 0;
            kind_ = null;
          }
          // Reset even when inactive, so stale contents cannot reappear if the branch is
          // reselected.
          iosPushTokenBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
       */
      public PushToken.IosPushToken.Builder getIosPushTokenBuilder() {
        // Returns a builder that edits the iOS token in place and switches the oneof to case 2.
        return getIosPushTokenFieldBuilder().getBuilder();
      }
      /**
       * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
       */
      public PushToken.IosPushTokenOrBuilder getIosPushTokenOrBuilder() {
        // Reads through the live field builder when the iOS branch is active and one exists.
        if ((kindCase_ == 2) && (iosPushTokenBuilder_ != null)) {
          return iosPushTokenBuilder_.getMessageOrBuilder();
        } else {
          if (kindCase_ == 2) {
            return (PushToken.IosPushToken) kind_;
          }
          return PushToken.IosPushToken.getDefaultInstance();
        }
      }
      /**
       * <code>.common.push.v2.PushToken.IosPushToken ios_push_token = 2;</code>
       */
      private SingleFieldBuilderV3<
          PushToken.IosPushToken, PushToken.IosPushToken.Builder, PushToken.IosPushTokenOrBuilder>
          getIosPushTokenFieldBuilder() {
        // Seeds the new field builder with the current iOS value, or with the default instance if
        // another branch was active.
        if (iosPushTokenBuilder_ == null) {
          if (!(kindCase_ == 2)) {
            kind_ = PushToken.IosPushToken.getDefaultInstance();
          }
          iosPushTokenBuilder_ = new SingleFieldBuilderV3<
              PushToken.IosPushToken, PushToken.IosPushToken.Builder, PushToken.IosPushTokenOrBuilder>(
                  (PushToken.IosPushToken) kind_,
                  getParentForChildren(),
                  isClean());
          // The field builder is now the sole owner, so kind_ is cleared to avoid a second copy.
          kind_ = null;
        }
        // Selects the iOS branch and notifies listeners, since handing out the builder counts as a
        // change.
        kindCase_ = 2;
        onChanged();;
        return iosPushTokenBuilder_;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Shared empty PushToken. Identity comparisons against it are used by toBuilder and mergeFrom
     * as fast paths.
     */
    private static final PushToken DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PushToken();
    }

    public static PushToken getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser instance; every static parseFrom method and readMessage calls for nested tokens go
     * through parsePartialFrom here.
     */
    private static final Parser<PushToken>
        PARSER = new AbstractParser<PushToken>() {
      public PushToken parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Delegates to the decoding constructor, which throws with the partial message attached on
        // failure.
        return new PushToken(input, extensionRegistry);
      }
    };

    /**
     * Used by parent messages, for example in readMessage calls, to decode nested PushToken
     * values.
     */
    public static Parser<PushToken> parser() {
      return PARSER;
    }

    @Override
    public Parser<PushToken> getParserForType() {
      return PARSER;
    }

    /**
     * Returns the same shared empty token as getDefaultInstance.
     */
    public PushToken getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code common.push.v2.PushToken.AndroidPushToken}
     */
    public static final class AndroidPushToken extends
        GeneratedMessageV3 implements
        AndroidPushTokenOrBuilder {
      // Use AndroidPushToken.newBuilder() to construct.
      private AndroidPushToken(GeneratedMessageV3.Builder<?> builder) {
        // Adopts builder state; buildPartial then assigns token_.
        super(builder);
      }
      /**
       * An empty string is the proto3 default, and the token is only written when it is non-empty.
       */
      private AndroidPushToken() {
        token_ = "";
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        // Always empty; tags other than field 1 are skipped during decoding and not retained.
        return UnknownFieldSet.getDefaultInstance();
      }
      /**
       * Reads tags until end of input, keeping the last token string seen for field 1.
       */
      private AndroidPushToken(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped, and an end-group tag stops decoding of this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1, wire type 2, the length-prefixed token string.
              case 10: {
                // The UTF-8 check rejects malformed bytes with an exception instead of storing
                // replacement characters.
                String s = input.readStringRequireUtf8();

                // A repeated field 1 simply overwrites the previous token, so the last one wins.
                token_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Carries the partly read token so mergeFrom callers can keep it.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Android token descriptor, found as the first nested type of PushToken in the static
        // block.
        return PushCommon.androidPushTokenDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Accessor table that binds the single Token property for reflection.
        return PushCommon.androidPushTokenFieldAccessors
            .ensureFieldAccessorsInitialized(
                AndroidPushToken.class, AndroidPushToken.Builder.class);
      }

      /**
       * Field number of token, used when writing and hashing.
       */
      public static final int TOKEN_FIELD_NUMBER = 1;
      /**
       * Holds either a String or a ByteString, switched lazily by the two getters below; volatile
       * so a converted form is published to other threads.
       */
      private volatile Object token_;
      /**
       * Returns the text form, decoding and caching it if a ByteString is currently stored. Parsed
       * messages already hold a String, so no conversion is needed then.
       */
      public String getToken() {
        Object ref = token_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          // Decodes the stored bytes as UTF-8; the cache replaces the field so later calls skip
          // decoding.
          String s = bs.toStringUtf8();
          token_ = s;
          return s;
        }
      }
      /**
       * Returns the UTF-8 bytes, encoding and caching them if a String is stored; writeTo and
       * getSerializedSize call this to test for emptiness.
       */
      public ByteString
          getTokenBytes() {
        Object ref = token_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          // Caching the bytes means the next getToken decodes again; alternating calls keep
          // converting back and forth.
          token_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No required fields exist, so initialization is always complete.
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Proto3 omits default values; an empty token produces no bytes at all.
        if (!getTokenBytes().isEmpty()) {
          // writeString accepts either stored form, so no conversion back to String is needed
          // here.
          GeneratedMessageV3.writeString(output, 1, token_);
        }
      }

      /**
       * Memoized encoded length. For token "abc": 1 tag byte + 1 length byte + 3 data bytes = 5.
       */
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getTokenBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(1, token_);
        }
        memoizedSize = size;
        return size;
      }

      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof AndroidPushToken)) {
          return super.equals(obj);
        }
        AndroidPushToken other = (AndroidPushToken) obj;

        boolean result = true;
        // Compares decoded strings, so a String and an equal ByteString form are treated the same.
        result = result && getToken()
            .equals(other.getToken());
        return result;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Hash from 41, the descriptor, field number 1 and the token's string hash; cached unless
        // it comes out as 0.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getToken().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Parses a complete AndroidPushToken from a buffer; malformed UTF-8 in the token fails the
       * parse.
       */
      public static AndroidPushToken parseFrom(
          java.nio.ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static AndroidPushToken parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static AndroidPushToken parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static AndroidPushToken parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static AndroidPushToken parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static AndroidPushToken parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * Stream parse; protocol errors caused by I/O are rethrown as IOException.
       */
      public static AndroidPushToken parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static AndroidPushToken parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix, then exactly that many bytes as one token.
       */
      public static AndroidPushToken parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }
      public static AndroidPushToken parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static AndroidPushToken parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static AndroidPushToken parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Fresh empty builder through the default instance's toBuilder shortcut.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Builder pre-filled with the prototype's token when it is non-empty.
       */
      public static Builder newBuilder(AndroidPushToken prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      /**
       * Non-default tokens are copied into the new builder through mergeFrom.
       */
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      /**
       * Builder tied to a parent, so token edits mark the parent as changed.
       */
      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code common.push.v2.PushToken.AndroidPushToken}
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          AndroidPushTokenOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return PushCommon.androidPushTokenDescriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return PushCommon.androidPushTokenFieldAccessors
              .ensureFieldAccessorsInitialized(
                  AndroidPushToken.class, AndroidPushToken.Builder.class);
        }

        // Construct using com.fenterex.gen.push.v2.PushCommon.PushToken.AndroidPushToken.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3
                  .alwaysUseFieldBuilders) {
          }
        }
        /**
         * Restores the empty token; the builder then builds a message equal to the default
         * instance.
         */
        public Builder clear() {
          super.clear();
          token_ = "";

          return this;
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return PushCommon.androidPushTokenDescriptor;
        }

        public AndroidPushToken getDefaultInstanceForType() {
          return AndroidPushToken.getDefaultInstance();
        }

        /**
         * build and buildPartial differ only by the initialization check, which cannot fail for
         * this type.
         */
        public AndroidPushToken build() {
          AndroidPushToken result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Shares the builder's token_ object, String or ByteString, with the new message; both
         * forms are immutable.
         */
        public AndroidPushToken buildPartial() {
          AndroidPushToken result = new AndroidPushToken(this);
          result.token_ = token_;
          onBuilt();
          return result;
        }

        public Builder clone() {
          return super.clone();
        }
        public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.setField(field, value);
        }
        public Builder clearField(
            Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
        public Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }
        public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.addRepeatedField(field, value);
        }
        /**
         * Typed merge for AndroidPushToken instances, reflective merge for any other message.
         */
        public Builder mergeFrom(Message other) {
          if (other instanceof AndroidPushToken) {
            return mergeFrom((AndroidPushToken)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Copies other's token only if it is non-empty, because proto3 cannot tell an empty token
         * from an unset one. Merging "" into "abc" keeps "abc".
         */
        public Builder mergeFrom(AndroidPushToken other) {
          // The shared default has nothing to merge.
          if (other == AndroidPushToken.getDefaultInstance()) {
            return this;
          }
          if (!other.getToken().isEmpty()) {
            // Takes other's stored form directly, avoiding a conversion.
            token_ = other.token_;
            onChanged();
          }
          onChanged();
          return this;
        }

        /**
         * No required fields, so the builder is always ready to build.
         */
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Merges the parsed token; on failure the partial token is still merged before the
         * exception propagates.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          AndroidPushToken parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // Partial message attached by the decoding constructor.
            parsedMessage = (AndroidPushToken) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        /**
         * Builder's String or ByteString token, starting as empty text.
         */
        private Object token_ = "";
        /**
         * Decodes and caches a ByteString the first time text is asked for.
         */
        public String getToken() {
          Object ref = token_;
          if (!(ref instanceof String)) {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            token_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * Encodes and caches the bytes of a String token.
         */
        public ByteString
            getTokenBytes() {
          Object ref = token_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            token_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * Stores the text as given; null is rejected with NullPointerException.
         */
        public Builder setToken(
            String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  
          token_ = value;
          onChanged();
          return this;
        }
        /**
         * Resets to the default instance's token, which is the empty string.
         */
        public Builder clearToken() {
          
          token_ = getDefaultInstance().getToken();
          onChanged();
          return this;
        }
        /**
         * Stores raw bytes after checking that they are valid UTF-8, so messages built from this
         * builder never hold malformed text.
         */
        public Builder setTokenBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // Throws an exception for invalid UTF-8 before anything is stored.
  checkByteStringIsUtf8(value);
          
          token_ = value;
          onChanged();
          return this;
        }
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          return this;
        }

        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          return this;
        }
      }

      /**
       * Shared empty Android token; identity checks against it short-circuit merges and toBuilder.
       */
      private static final AndroidPushToken DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new AndroidPushToken();
      }

      public static AndroidPushToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Parser used by the static parseFrom methods and by PushToken when reading field 1.
       */
      private static final Parser<AndroidPushToken>
          PARSER = new AbstractParser<AndroidPushToken>() {
        public AndroidPushToken parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new AndroidPushToken(input, extensionRegistry);
        }
      };

      /**
       * PushToken's decoder calls this to read the Android branch.
       */
      public static Parser<AndroidPushToken> parser() {
        return PARSER;
      }

      @Override
      public Parser<AndroidPushToken> getParserForType() {
        return PARSER;
      }

      public AndroidPushToken getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Read view shared by AndroidPushToken and its Builder: the token as text or as UTF-8 bytes.
     */
    public interface AndroidPushTokenOrBuilder extends MessageOrBuilder {

      String getToken();
      ByteString
          getTokenBytes();
    }
    /**
     * Protobuf type {@code common.push.v2.PushToken.IosPushToken}
     */
    public static final class IosPushToken extends
        GeneratedMessageV3 implements
        IosPushTokenOrBuilder {
      // Use IosPushToken.newBuilder() to construct.
      private IosPushToken(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      /**
       * Empty token and type 0 are the proto3 defaults, and both are skipped when writing.
       */
      private IosPushToken() {
        token_ = "";
        type_ = 0;
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
      }
      /**
       * Reads tags until end of input, keeping the last token and the last raw type number seen.
       */
      private IosPushToken(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10: field 1, length-prefixed UTF-8 token.
              case 10: {
                String s = input.readStringRequireUtf8();

                token_ = s;
                break;
              }
              // Tag 16 is field 2 with wire type 0 (2 << 3 | 0 = 16), a varint enum.
              case 16: {
                // The raw number is kept even if it names no Type constant, so unknown values
                // survive a parse and re-encode.
                int rawValue = input.readEnum();

                type_ = rawValue;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partly read token and type to the exception.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Found in the static block as PushToken's second nested type.
        return PushCommon.iosPushTokenDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PushCommon.iosPushTokenFieldAccessors
            .ensureFieldAccessorsInitialized(
                IosPushToken.class, IosPushToken.Builder.class);
      }

      /**
       * Protobuf enum {@code common.push.v2.PushToken.IosPushToken.Type}
       */
      public enum Type
          implements ProtocolMessageEnum {
        /**
         * <code>APPSTORE_PRODUCTION = 0;</code>
         */
        APPSTORE_PRODUCTION(0),
        /**
         * <code>APPSTORE_SANDBOX = 1;</code>
         */
        APPSTORE_SANDBOX(1),
        /**
         * <code>ENTERPRISE_PRODUCTION = 2;</code>
         */
        ENTERPRISE_PRODUCTION(2),
        /**
         * <code>ENTERPRISE_SANDBOX = 3;</code>
         */
        ENTERPRISE_SANDBOX(3),
        /**
         * Stands for any stored number outside 0 to 3; it has no number of its own.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>APPSTORE_PRODUCTION = 0;</code>
         */
        public static final int APPSTORE_PRODUCTION_VALUE = 0;
        /**
         * <code>APPSTORE_SANDBOX = 1;</code>
         */
        public static final int APPSTORE_SANDBOX_VALUE = 1;
        /**
         * <code>ENTERPRISE_PRODUCTION = 2;</code>
         */
        public static final int ENTERPRISE_PRODUCTION_VALUE = 2;
        /**
         * <code>ENTERPRISE_SANDBOX = 3;</code>
         */
        public static final int ENTERPRISE_SANDBOX_VALUE = 3;


        /**
         * Returns the wire number; UNRECOGNIZED has none, so asking for it throws
         * IllegalArgumentException.
         */
        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Maps 0 to 3 onto constants and anything else to null. getType turns that null into
         * UNRECOGNIZED.
         */
        public static Type forNumber(int value) {
          switch (value) {
            case 0: return APPSTORE_PRODUCTION;
            case 1: return APPSTORE_SANDBOX;
            case 2: return ENTERPRISE_PRODUCTION;
            case 3: return ENTERPRISE_SANDBOX;
            default: return null;
          }
        }

        /**
         * Lookup table the runtime uses to map wire numbers to constants.
         */
        public static Internal.EnumLiteMap<Type>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
            Type> internalValueMap =
              new Internal.EnumLiteMap<Type>() {
                // Delegates to forNumber, so unknown numbers yield null here too.
                public Type findValueByNumber(int number) {
                  return Type.forNumber(number);
                }
              };

        /**
         * Looks up the value descriptor by the constant's declaration position.
         */
        public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
          return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor
            getDescriptorForType() {
          return getDescriptor();
        }
        /**
         * Type is the first enum declared inside IosPushToken, hence index 0.
         */
        public static final Descriptors.EnumDescriptor
            getDescriptor() {
          return PushToken.IosPushToken.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached copy of values(), indexed by descriptor position in valueOf.
         */
        private static final Type[] VALUES = values();

        /**
         * Maps a descriptor value back to its constant, rejecting descriptors that belong to
         * another enum.
         */
        public static Type valueOf(
            Descriptors.EnumValueDescriptor desc) {
          if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
              "EnumValueDescriptor is not for this type.");
          }
          // A descriptor index of -1 marks a value unknown to the schema, which maps to
          // UNRECOGNIZED.
          if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
          }
          return VALUES[desc.getIndex()];
        }

        private final int value;

        private Type(int value) {
          this.value = value;
        }
      }

      public static final int TOKEN_FIELD_NUMBER = 1;
      /**
       * String or ByteString holder for the token, switched lazily and published through volatile.
       */
      private volatile Object token_;
      /**
       * Returns text, decoding and caching bytes when needed.
       */
      public String getToken() {
        Object ref = token_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          token_ = s;
          return s;
        }
      }
      /**
       * Returns bytes, encoding and caching text when needed; the writers use it to test for
       * emptiness.
       */
      public ByteString
          getTokenBytes() {
        Object ref = token_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          token_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public static final int TYPE_FIELD_NUMBER = 2;
      /**
       * Raw wire number of the type. It may hold numbers that no constant names, and getType maps
       * those to UNRECOGNIZED.
       */
      private int type_;
      /**
       * <code>.common.push.v2.PushToken.IosPushToken.Type type = 2;</code>
       */
      public int getTypeValue() {
        // Exposes the raw number, including values no constant names.
        return type_;
      }
      /**
       * <code>.common.push.v2.PushToken.IosPushToken.Type type = 2;</code>
       */
      public Type getType() {
        // For example, a stored 7 makes the lookup return null, so the result is UNRECOGNIZED;
        // stored 3 gives ENTERPRISE_SANDBOX.
        Type result = Type.valueOf(type_);
        return result == null ? Type.UNRECOGNIZED : result;
      }

      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No required fields, so the message is always initialized.
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Empty tokens are skipped, as proto3 omits defaults.
        if (!getTokenBytes().isEmpty()) {
          GeneratedMessageV3.writeString(output, 1, token_);
        }
        // Type 0 (APPSTORE_PRODUCTION) is the default and is not written; a parser reading no
        // field 2 restores it as 0.
        if (type_ != Type.APPSTORE_PRODUCTION.getNumber()) {
          // Writes the raw number, so an unrecognized value read earlier is written back
          // unchanged.
          output.writeEnum(2, type_);
        }
      }

      /**
       * Memoized length. For token "abc" with type 3: 5 bytes for the token plus 2 for the enum
       * (tag 16 and value 3) gives 7.
       */
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getTokenBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(1, token_);
        }
        if (type_ != Type.APPSTORE_PRODUCTION.getNumber()) {
          size += CodedOutputStream
            .computeEnumSize(2, type_);
        }
        memoizedSize = size;
        return size;
      }

      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof IosPushToken)) {
          return super.equals(obj);
        }
        IosPushToken other = (IosPushToken) obj;

        boolean result = true;
        // Tokens compare as decoded text, so the stored form does not matter.
        result = result && getToken()
            .equals(other.getToken());
        // Types compare as raw numbers, so two different unrecognized values are not equal.
        result = result && type_ == other.type_;
        return result;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Hash over the descriptor, the token text and the raw type number, each preceded by its
        // field number; cached unless it is 0.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getToken().hashCode();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Parses one IosPushToken from a buffer; bad UTF-8 or truncation fails the parse.
       */
      public static IosPushToken parseFrom(
          java.nio.ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static IosPushToken parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static IosPushToken parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static IosPushToken parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static IosPushToken parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static IosPushToken parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * Stream parse that rethrows I/O-caused protocol errors as IOException.
       */
      public static IosPushToken parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static IosPushToken parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Reads a varint length, then exactly that many bytes as one token.
       */
      public static IosPushToken parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }
      public static IosPushToken parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static IosPushToken parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static IosPushToken parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Empty builder created through the default instance's shortcut.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Builder seeded with the prototype's non-default token and type.
       */
      public static Builder newBuilder(IosPushToken prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      /**
       * Non-default messages are copied in through mergeFrom.
       */
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code common.push.v2.PushToken.IosPushToken}
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          IosPushTokenOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return PushCommon.iosPushTokenDescriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return PushCommon.iosPushTokenFieldAccessors
              .ensureFieldAccessorsInitialized(
                  IosPushToken.class, IosPushToken.Builder.class);
        }

        // Construct using com.fenterex.gen.push.v2.PushCommon.PushToken.IosPushToken.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3
                  .alwaysUseFieldBuilders) {
          }
        }
        /**
         * Returns token and type to the proto3 defaults of empty text and 0.
         */
        public Builder clear() {
          super.clear();
          token_ = "";

          type_ = 0;

          return this;
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return PushCommon.iosPushTokenDescriptor;
        }

        public IosPushToken getDefaultInstanceForType() {
          return IosPushToken.getDefaultInstance();
        }

        /**
         * The validity check after buildPartial cannot fail for this type.
         */
        public IosPushToken build() {
          IosPushToken result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies token object and raw type; the token forms are immutable, so sharing is fine.
         */
        public IosPushToken buildPartial() {
          IosPushToken result = new IosPushToken(this);
          result.token_ = token_;
          result.type_ = type_;
          onBuilt();
          return result;
        }

        public Builder clone() {
          return super.clone();
        }
        public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.setField(field, value);
        }
        public Builder clearField(
            Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
        public Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }
        public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.addRepeatedField(field, value);
        }
        /**
         * Typed merge for IosPushToken, reflective merge for any other message.
         */
        public Builder mergeFrom(Message other) {
          if (other instanceof IosPushToken) {
            return mergeFrom((IosPushToken)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Overwrites only the fields that other sets to non-defaults. For example, this builder
         * with "a" and type 1 merged with "" and type 3 ends as "a" and type 3.
         */
        public Builder mergeFrom(IosPushToken other) {
          if (other == IosPushToken.getDefaultInstance()) {
            return this;
          }
          // An empty token in other leaves this builder's token unchanged.
          if (!other.getToken().isEmpty()) {
            token_ = other.token_;
            onChanged();
          }
          // Type 0 is indistinguishable from unset in proto3, so it never overrides a value
          // already in this builder.
          if (other.type_ != 0) {
            setTypeValue(other.getTypeValue());
          }
          onChanged();
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        /**
         * Merges a stream-parsed token, including a partial one when parsing fails.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          IosPushToken parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (IosPushToken) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        /**
         * Builder copy of the token, starting as empty text.
         */
        private Object token_ = "";
        public String getToken() {
          Object ref = token_;
          if (!(ref instanceof String)) {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            token_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        public ByteString
            getTokenBytes() {
          Object ref = token_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            token_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * Sets the token text; null throws NullPointerException.
         */
        public Builder setToken(
            String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  
          token_ = value;
          onChanged();
          return this;
        }
        /**
         * Resets to the default token, the empty string.
         */
        public Builder clearToken() {
          
          token_ = getDefaultInstance().getToken();
          onChanged();
          return this;
        }
        /**
         * Accepts bytes only if they are valid UTF-8, then stores them as is.
         */
        public Builder setTokenBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
          
          token_ = value;
          onChanged();
          return this;
        }

        /**
         * Raw type number being built; 0 is APPSTORE_PRODUCTION.
         */
        private int type_ = 0;
        /**
         * <code>.common.push.v2.PushToken.IosPushToken.Type type = 2;</code>
         */
        public int getTypeValue() {
          return type_;
        }
        /**
         * <code>.common.push.v2.PushToken.IosPushToken.Type type = 2;</code>
         */
        public Builder setTypeValue(int value) {
          // Accepts any integer without checking, which lets numbers outside the known constants
          // be kept and written.
          type_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>.common.push.v2.PushToken.IosPushToken.Type type = 2;</code>
         */
        public Type getType() {
          // Maps unknown raw numbers to UNRECOGNIZED instead of null.
          Type result = Type.valueOf(type_);
          return result == null ? Type.UNRECOGNIZED : result;
        }
        /**
         * <code>.common.push.v2.PushToken.IosPushToken.Type type = 2;</code>
         */
        public Builder setType(Type value) {
          // Null is rejected before the number is read.
          if (value == null) {
            throw new NullPointerException();
          }
          
          // Passing UNRECOGNIZED throws here, because that constant has no number.
          type_ = value.getNumber();
          onChanged();
          return this;
        }
        /**
         * <code>.common.push.v2.PushToken.IosPushToken.Type type = 2;</code>
         */
        public Builder clearType() {
          
          // Back to 0, the default that writeTo omits.
          type_ = 0;
          onChanged();
          return this;
        }
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          return this;
        }

        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          return this;
        }
      }

      /**
       * Shared empty iOS token, used for identity fast paths.
       */
      private static final IosPushToken DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new IosPushToken();
      }

      public static IosPushToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Parser used by the static parse methods and by PushToken when reading field 2.
       */
      private static final Parser<IosPushToken>
          PARSER = new AbstractParser<IosPushToken>() {
        public IosPushToken parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new IosPushToken(input, extensionRegistry);
        }
      };

      public static Parser<IosPushToken> parser() {
        return PARSER;
      }

      @Override
      public Parser<IosPushToken> getParserForType() {
        return PARSER;
      }

      public IosPushToken getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Read view shared by IosPushToken and its Builder: token as text or bytes, type as a raw
     * number or a constant.
     */
    public interface IosPushTokenOrBuilder extends MessageOrBuilder {

      String getToken();
      ByteString
          getTokenBytes();

      /**
       * <code>.common.push.v2.PushToken.IosPushToken.Type type = 2;</code>
       */
      int getTypeValue();
      /**
       * <code>.common.push.v2.PushToken.IosPushToken.Type type = 2;</code>
       */
      IosPushToken.Type getType();
    }
  }

  /**
   * Read view shared by AndroidNotification and its Builder; the kind oneof currently has a single
   * Chat branch.
   */
  public interface AndroidNotificationOrBuilder extends MessageOrBuilder {

    /**
     * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
     */
    AndroidNotification.Chat getChat();

    /**
     * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
     */
    AndroidNotification.ChatOrBuilder getChatOrBuilder();

    /**
     * CHAT when a Chat is present, KIND_NOT_SET otherwise.
     */
    public AndroidNotification.KindCase getKindCase();
  }
  /**
   * Protobuf type {@code common.push.v2.AndroidNotification}
   */
  public static final class AndroidNotification extends
      GeneratedMessageV3 implements
      AndroidNotificationOrBuilder {
    // Use AndroidNotification.newBuilder() to construct.
    private AndroidNotification(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starts with no branch set (kindCase_ 0, kind_ null).
     */
    private AndroidNotification() {
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until end of input; field 1 fills the Chat branch and other tags are skipped.
     */
    private AndroidNotification(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2, the Chat submessage.
            case 10: {
              AndroidNotification.Chat.Builder subBuilder = null;
              // A second Chat occurrence merges into the first rather than replacing it.
              if (kindCase_ == 1) {
                subBuilder = ((AndroidNotification.Chat) kind_).toBuilder();
              }
              kind_ =
                  input.readMessage(AndroidNotification.Chat.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom((AndroidNotification.Chat) kind_);
                kind_ = subBuilder.buildPartial();
              }
              // Marks the Chat branch as set after a successful read.
              kindCase_ = 1;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly decoded notification to the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Second top-level message type, found by index 1 in the static block.
      return PushCommon.androidNotificationDescriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PushCommon.androidNotificationFieldAccessors
          .ensureFieldAccessorsInitialized(
              AndroidNotification.class, AndroidNotification.Builder.class);
    }

    /**
     * 0 when unset, 1 when kind_ holds a Chat.
     */
    @SuppressWarnings("unused")
    private int kindCase_ = 0;
    private Object kind_;
    /**
     * Oneof labels; CHAT's number matches its field number, 1.
     */
    public enum KindCase
        implements com.google.protobuf.Internal.EnumLite {
      CHAT(1),
      KIND_NOT_SET(0);
      private final int value;
      private KindCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static KindCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Unknown numbers map to null, although only 0 and 1 are ever stored.
       */
      public static KindCase forNumber(int value) {
        switch (value) {
          case 1: return CHAT;
          case 0: return KIND_NOT_SET;
          default: return null;
        }
      }

      public int getNumber() {
        return this.value;
      }
    };

    public KindCase
    getKindCase() {
      return KindCase.forNumber(
          kindCase_);
    }

    /**
     * Used by hashCode to mix the branch identity into the hash.
     */
    public static final int CHAT_FIELD_NUMBER = 1;
    /**
     * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
     */
    public AndroidNotification.Chat getChat() {
      // The cast relies on case 1 meaning kind_ holds a Chat.
      if (kindCase_ == 1) {
         return (AndroidNotification.Chat) kind_;
      }
      // Callers get an empty Chat, never null, when the branch is unset.
      return AndroidNotification.Chat.getDefaultInstance();
    }
    /**
     * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
     */
    public AndroidNotification.ChatOrBuilder getChatOrBuilder() {
      if (kindCase_ == 1) {
         return (AndroidNotification.Chat) kind_;
      }
      return AndroidNotification.Chat.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No required fields; always initialized.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the Chat as field 1 only when set; an empty notification encodes to zero bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (kindCase_ == 1) {
        output.writeMessage(1, (AndroidNotification.Chat) kind_);
      }
    }

    /**
     * Cached length: Chat size plus 1 tag byte plus the varint length bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (kindCase_ == 1) {
        size += CodedOutputStream
          .computeMessageSize(1, (AndroidNotification.Chat) kind_);
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof AndroidNotification)) {
        return super.equals(obj);
      }
      AndroidNotification other = (AndroidNotification) obj;

      // Equal when both have the same branch and, for CHAT, equal Chat values.
      boolean result = true;
      result = result && getKindCase().equals(
          other.getKindCase());
      if (!result) return false;
      switch (kindCase_) {
        case 1:
          result = result && getChat()
              .equals(other.getChat());
          break;
        case 0:
        default:
      }
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Hash over the descriptor and, when set, field number 1 and the Chat's hash; cached unless
      // 0.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      switch (kindCase_) {
        case 1:
          hash = (37 * hash) + CHAT_FIELD_NUMBER;
          hash = (53 * hash) + getChat().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parses one AndroidNotification from a buffer, throwing on malformed input.
     */
    public static AndroidNotification parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AndroidNotification parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AndroidNotification parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AndroidNotification parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AndroidNotification parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AndroidNotification parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream parse; I/O-caused protocol errors surface as IOException.
     */
    public static AndroidNotification parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static AndroidNotification parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, then one notification.
     */
    public static AndroidNotification parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static AndroidNotification parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AndroidNotification parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static AndroidNotification parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Fresh empty builder through the default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder with the prototype's Chat merged in.
     */
    public static Builder newBuilder(AndroidNotification prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance needs no copy; others are merged.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder tied to a parent that is notified on edits.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code common.push.v2.AndroidNotification}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        AndroidNotificationOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PushCommon.androidNotificationDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PushCommon.androidNotificationFieldAccessors
            .ensureFieldAccessorsInitialized(
                AndroidNotification.class, AndroidNotification.Builder.class);
      }

      // Construct using com.fenterex.gen.push.v2.PushCommon.AndroidNotification.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Drops the Chat branch; a previously created chatBuilder_ remains but is ignored while the
       * case is 0.
       */
      public Builder clear() {
        super.clear();
        kindCase_ = 0;
        kind_ = null;
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PushCommon.androidNotificationDescriptor;
      }

      public AndroidNotification getDefaultInstanceForType() {
        return AndroidNotification.getDefaultInstance();
      }

      /**
       * Builds and checks initialization, which cannot fail here.
       */
      public AndroidNotification build() {
        AndroidNotification result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Takes the Chat from chatBuilder_ if one exists, otherwise shares the stored kind_ value.
       */
      public AndroidNotification buildPartial() {
        AndroidNotification result = new AndroidNotification(this);
        if (kindCase_ == 1) {
          if (chatBuilder_ == null) {
            result.kind_ = kind_;
          } else {
            result.kind_ = chatBuilder_.build();
          }
        }
        // Copied after kind_ so the result's case always matches its contents.
        result.kindCase_ = kindCase_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Typed merge for notifications, reflective merge otherwise.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof AndroidNotification) {
          return mergeFrom((AndroidNotification)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges other's Chat branch if set; an unset branch in other leaves this builder unchanged.
       */
      public Builder mergeFrom(AndroidNotification other) {
        if (other == AndroidNotification.getDefaultInstance()) {
          return this;
        }
        switch (other.getKindCase()) {
          case CHAT: {
            mergeChat(other.getChat());
            break;
          }
          case KIND_NOT_SET: {
            break;
          }
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges a parsed notification, including a partial one when parsing fails.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        AndroidNotification parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AndroidNotification) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-side case number, checked by every Chat accessor before kind_ or chatBuilder_ is
       * read.
       */
      private int kindCase_ = 0;
      private Object kind_;
      public KindCase
          getKindCase() {
        return KindCase.forNumber(
            kindCase_);
      }

      /**
       * Clears the oneof and notifies listeners.
       */
      public Builder clearKind() {
        kindCase_ = 0;
        kind_ = null;
        onChanged();
        return this;
      }


      /**
       * Lazily created owner of the Chat value; once it exists, kind_ stays null for this branch.
       */
      private SingleFieldBuilderV3<
          AndroidNotification.Chat, AndroidNotification.Chat.Builder, AndroidNotification.ChatOrBuilder> chatBuilder_;
      /**
       * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
       */
      public AndroidNotification.Chat getChat() {
        // Field builder first, then kind_, else the empty Chat.
        if (chatBuilder_ == null) {
          if (kindCase_ == 1) {
            return (AndroidNotification.Chat) kind_;
          }
          return AndroidNotification.Chat.getDefaultInstance();
        } else {
          if (kindCase_ == 1) {
            return chatBuilder_.getMessage();
          }
          return AndroidNotification.Chat.getDefaultInstance();
        }
      }
      /**
       * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
       */
      public Builder setChat(AndroidNotification.Chat value) {
        // Stores value directly, or hands it to the field builder if one exists; the case becomes
        // 1 either way.
        if (chatBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          kind_ = value;
          onChanged();
        } else {
          chatBuilder_.setMessage(value);
        }
        kindCase_ = 1;
        return this;
      }
      /**
       * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
       */
      public Builder setChat(
          AndroidNotification.Chat.Builder builderForValue) {
        // Snapshots the given builder by building it now.
        if (chatBuilder_ == null) {
          kind_ = builderForValue.build();
          onChanged();
        } else {
          chatBuilder_.setMessage(builderForValue.build());
        }
        kindCase_ = 1;
        return this;
      }
      /**
       * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
       */
      public Builder mergeChat(AndroidNotification.Chat value) {
        // Combines value with an existing non-default Chat field by field; otherwise value
        // replaces what was there.
        if (chatBuilder_ == null) {
          if (kindCase_ == 1 &&
              kind_ != AndroidNotification.Chat.getDefaultInstance()) {
            kind_ = AndroidNotification.Chat.newBuilder((AndroidNotification.Chat) kind_)
                .mergeFrom(value).buildPartial();
          } else {
            kind_ = value;
          }
          onChanged();
        } else {
          // With a field builder, merging happens only for an active branch; otherwise its
          // contents are replaced.
          if (kindCase_ == 1) {
            chatBuilder_.mergeFrom(value);
          } else {
            chatBuilder_.setMessage(value);
          }
        }
        kindCase_ = 1;
        return this;
      }
      /**
       * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
       */
      public Builder clearChat() {
        // Clears only an active Chat branch; the field builder is reset regardless.
        if (chatBuilder_ == null) {
          if (kindCase_ == 1) {
            kindCase_ = 0;
            kind_ = null;
            onChanged();
          }
        } else {
          if (kindCase_ == 1) {
            kindCase_ = 0;
            kind_ = null;
          }
          chatBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
       */
      public AndroidNotification.Chat.Builder getChatBuilder() {
        // Returns a mutable Chat builder and activates the Chat branch.
        return getChatFieldBuilder().getBuilder();
      }
      /**
       * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
       */
      public AndroidNotification.ChatOrBuilder getChatOrBuilder() {
        // Returns the live builder's view when one exists, so in-progress edits are visible.
        if ((kindCase_ == 1) && (chatBuilder_ != null)) {
          return chatBuilder_.getMessageOrBuilder();
        } else {
          if (kindCase_ == 1) {
            return (AndroidNotification.Chat) kind_;
          }
          return AndroidNotification.Chat.getDefaultInstance();
        }
      }
      /**
       * <code>.common.push.v2.AndroidNotification.Chat chat = 1;</code>
       */
      private SingleFieldBuilderV3<
          AndroidNotification.Chat, AndroidNotification.Chat.Builder, AndroidNotification.ChatOrBuilder>
          getChatFieldBuilder() {
        // Moves the Chat into a new SingleFieldBuilderV3, seeding it with the default Chat if the
        // branch was not active.
        if (chatBuilder_ == null) {
          if (!(kindCase_ == 1)) {
            kind_ = AndroidNotification.Chat.getDefaultInstance();
          }
          chatBuilder_ = new SingleFieldBuilderV3<
              AndroidNotification.Chat, AndroidNotification.Chat.Builder, AndroidNotification.ChatOrBuilder>(
                  (AndroidNotification.Chat) kind_,
                  getParentForChildren(),
                  isClean());
          // The field builder now holds the only copy of the Chat.
          kind_ = null;
        }
        // Requesting the builder marks the Chat branch active.
        kindCase_ = 1;
        onChanged();;
        return chatBuilder_;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }
    }

    /**
     * Shared empty notification used for identity fast paths.
     */
    private static final AndroidNotification DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AndroidNotification();
    }

    public static AndroidNotification getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser behind every static parse method of AndroidNotification.
     */
    private static final Parser<AndroidNotification>
        PARSER = new AbstractParser<AndroidNotification>() {
      public AndroidNotification parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AndroidNotification(input, extensionRegistry);
      }
    };

    public static Parser<AndroidNotification> parser() {
      return PARSER;
    }

    @Override
    public Parser<AndroidNotification> getParserForType() {
      return PARSER;
    }

    public AndroidNotification getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code common.push.v2.AndroidNotification.Chat}
     */
    public static final class Chat extends
        GeneratedMessageV3 implements
        ChatOrBuilder {
      // Use Chat.newBuilder() to construct.
      private Chat(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      /**
       * All seven singular fields start null, meaning absent, and the body oneof starts unset.
       */
      private Chat() {
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
      }
      /**
       * Reads tags until end of input. Singular message fields that appear more than once are
       * merged, and body branches follow last-branch-wins.
       */
      private Chat(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10: field 1, chat_id. A repeated occurrence is merged into the first through a
              // builder.
              case 10: {
                ChatId.Builder subBuilder = null;
                if (chatId_ != null) {
                  subBuilder = chatId_.toBuilder();
                }
                chatId_ = input.readMessage(ChatId.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(chatId_);
                  chatId_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 18 is field 2 (2 << 3 | 2), message_id.
              case 18: {
                com.fenterex.gen.messaging.v2.Model.Message.Id.Builder subBuilder = null;
                if (messageId_ != null) {
                  subBuilder = messageId_.toBuilder();
                }
                messageId_ = input.readMessage(com.fenterex.gen.messaging.v2.Model.Message.Id.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(messageId_);
                  messageId_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 26 is field 3 (3 << 3 | 2), sender.
              case 26: {
                PersonaId.Builder subBuilder = null;
                if (sender_ != null) {
                  subBuilder = sender_.toBuilder();
                }
                sender_ = input.readMessage(PersonaId.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(sender_);
                  sender_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 34 is field 4 (4 << 3 | 2), the client-sent Timestamp.
              case 34: {
                Timestamp.Builder subBuilder = null;
                if (clientSentTimestamp_ != null) {
                  subBuilder = clientSentTimestamp_.toBuilder();
                }
                clientSentTimestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(clientSentTimestamp_);
                  clientSentTimestamp_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 42 is field 5 (5 << 3 | 2), notification_title.
              case 42: {
                ChatInfo.DisplayName.Builder subBuilder = null;
                if (notificationTitle_ != null) {
                  subBuilder = notificationTitle_.toBuilder();
                }
                notificationTitle_ = input.readMessage(ChatInfo.DisplayName.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(notificationTitle_);
                  notificationTitle_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 50 is field 6 (6 << 3 | 2), sender_display_name.
              case 50: {
                PersonaCommon.DisplayName.Builder subBuilder = null;
                if (senderDisplayName_ != null) {
                  subBuilder = senderDisplayName_.toBuilder();
                }
                senderDisplayName_ = input.readMessage(PersonaCommon.DisplayName.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(senderDisplayName_);
                  senderDisplayName_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 58 is field 7 (7 << 3 | 2), chat_display_image.
              case 58: {
                Model.BlobReference.Builder subBuilder = null;
                if (chatDisplayImage_ != null) {
                  subBuilder = chatDisplayImage_.toBuilder();
                }
                chatDisplayImage_ = input.readMessage(Model.BlobReference.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(chatDisplayImage_);
                  chatDisplayImage_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 66 is field 8 (8 << 3 | 2), the text branch of body. It merges only when text
              // is already the active branch.
              case 66: {
                RenderableText.Builder subBuilder = null;
                if (bodyCase_ == 8) {
                  subBuilder = ((RenderableText) body_).toBuilder();
                }
                body_ =
                    input.readMessage(RenderableText.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((RenderableText) body_);
                  body_ = subBuilder.buildPartial();
                }
                bodyCase_ = 8;
                break;
              }
              // Tag 74 is field 9, the picture branch. It shares the BlobReference type with
              // video, so only bodyCase_ tells them apart.
              case 74: {
                Model.BlobReference.Builder subBuilder = null;
                if (bodyCase_ == 9) {
                  subBuilder = ((Model.BlobReference) body_).toBuilder();
                }
                body_ =
                    input.readMessage(Model.BlobReference.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((Model.BlobReference) body_);
                  body_ = subBuilder.buildPartial();
                }
                bodyCase_ = 9;
                break;
              }
              // Tag 82 is field 10, the video branch. An earlier picture is discarded, not merged,
              // because its case differs.
              case 82: {
                Model.BlobReference.Builder subBuilder = null;
                if (bodyCase_ == 10) {
                  subBuilder = ((Model.BlobReference) body_).toBuilder();
                }
                body_ =
                    input.readMessage(Model.BlobReference.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((Model.BlobReference) body_);
                  body_ = subBuilder.buildPartial();
                }
                bodyCase_ = 10;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partly decoded Chat to the exception.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        // First nested type of AndroidNotification, found in the static block.
        return PushCommon.chatDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PushCommon.chatFieldAccessors
            .ensureFieldAccessorsInitialized(
                Chat.class, Chat.Builder.class);
      }

      /**
       * Active body branch: 0 for none, 8 for text, 9 for picture, 10 for video. These are the
       * field numbers.
       */
      @SuppressWarnings("unused")
      private int bodyCase_ = 0;
      /**
       * Holds a RenderableText for case 8 and a BlobReference for cases 9 and 10.
       */
      private Object body_;
      /**
       * Body branch labels whose numbers equal the branch field numbers, with 0 meaning no body.
       */
      public enum BodyCase
          implements com.google.protobuf.Internal.EnumLite {
        TEXT(8),
        PICTURE(9),
        VIDEO(10),
        BODY_NOT_SET(0);
        private final int value;
        private BodyCase(int value) {
          this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static BodyCase valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Maps 8, 9, 10 and 0 to labels; other numbers yield null.
         */
        public static BodyCase forNumber(int value) {
          switch (value) {
            case 8: return TEXT;
            case 9: return PICTURE;
            case 10: return VIDEO;
            case 0: return BODY_NOT_SET;
            default: return null;
          }
        }

        public int getNumber() {
          return this.value;
        }
      };

      /**
       * Never null, because only 0, 8, 9 and 10 are ever stored.
       */
      public BodyCase
      getBodyCase() {
        return BodyCase.forNumber(
            bodyCase_);
      }

      public static final int CHAT_ID_FIELD_NUMBER = 1;
      private ChatId chatId_;
      /**
       * Presence is tracked by null-ness, so an explicitly set empty ChatId still counts as
       * present and is written.
       */
      public boolean hasChatId() {
        return chatId_ != null;
      }
      /**
       * Returns the default ChatId when absent, so reads never see null.
       */
      public ChatId getChatId() {
        return chatId_ == null ? ChatId.getDefaultInstance() : chatId_;
      }
      /**
       * The message itself serves as its read-only view.
       */
      public ChatIdOrBuilder getChatIdOrBuilder() {
        return getChatId();
      }

      public static final int MESSAGE_ID_FIELD_NUMBER = 2;
      private com.fenterex.gen.messaging.v2.Model.Message.Id messageId_;
      /**
       * True only if message_id was parsed or set.
       */
      public boolean hasMessageId() {
        return messageId_ != null;
      }
      public com.fenterex.gen.messaging.v2.Model.Message.Id getMessageId() {
        return messageId_ == null ? com.fenterex.gen.messaging.v2.Model.Message.Id.getDefaultInstance() : messageId_;
      }
      public com.fenterex.gen.messaging.v2.Model.Message.IdOrBuilder getMessageIdOrBuilder() {
        return getMessageId();
      }

      public static final int SENDER_FIELD_NUMBER = 3;
      private PersonaId sender_;
      /**
       * True only if a sender was parsed or set.
       */
      public boolean hasSender() {
        return sender_ != null;
      }
      public PersonaId getSender() {
        return sender_ == null ? PersonaId.getDefaultInstance() : sender_;
      }
      public PersonaIdOrBuilder getSenderOrBuilder() {
        return getSender();
      }

      public static final int CLIENT_SENT_TIMESTAMP_FIELD_NUMBER = 4;
      private Timestamp clientSentTimestamp_;
      /**
       * True only if a client-sent timestamp was parsed or set.
       */
      public boolean hasClientSentTimestamp() {
        return clientSentTimestamp_ != null;
      }
      public Timestamp getClientSentTimestamp() {
        return clientSentTimestamp_ == null ? Timestamp.getDefaultInstance() : clientSentTimestamp_;
      }
      public TimestampOrBuilder getClientSentTimestampOrBuilder() {
        return getClientSentTimestamp();
      }

      public static final int NOTIFICATION_TITLE_FIELD_NUMBER = 5;
      private ChatInfo.DisplayName notificationTitle_;
      /**
       * True only if a notification title was parsed or set.
       */
      public boolean hasNotificationTitle() {
        return notificationTitle_ != null;
      }
      public ChatInfo.DisplayName getNotificationTitle() {
        return notificationTitle_ == null ? ChatInfo.DisplayName.getDefaultInstance() : notificationTitle_;
      }
      public ChatInfo.DisplayNameOrBuilder getNotificationTitleOrBuilder() {
        return getNotificationTitle();
      }

      public static final int SENDER_DISPLAY_NAME_FIELD_NUMBER = 6;
      private PersonaCommon.DisplayName senderDisplayName_;
      /**
       * True only if a sender display name was parsed or set.
       */
      public boolean hasSenderDisplayName() {
        return senderDisplayName_ != null;
      }
      public PersonaCommon.DisplayName getSenderDisplayName() {
        return senderDisplayName_ == null ? PersonaCommon.DisplayName.getDefaultInstance() : senderDisplayName_;
      }
      public PersonaCommon.DisplayNameOrBuilder getSenderDisplayNameOrBuilder() {
        return getSenderDisplayName();
      }

      public static final int CHAT_DISPLAY_IMAGE_FIELD_NUMBER = 7;
      private Model.BlobReference chatDisplayImage_;
      /**
       * True only if a chat display image was parsed or set.
       */
      public boolean hasChatDisplayImage() {
        return chatDisplayImage_ != null;
      }
      public Model.BlobReference getChatDisplayImage() {
        return chatDisplayImage_ == null ? Model.BlobReference.getDefaultInstance() : chatDisplayImage_;
      }
      public Model.BlobReferenceOrBuilder getChatDisplayImageOrBuilder() {
        return getChatDisplayImage();
      }

      public static final int TEXT_FIELD_NUMBER = 8;
      /**
       * <code>.common.messaging.v2.RenderableText text = 8;</code>
       */
      public RenderableText getText() {
        // The cast is valid only because case 8 means body_ holds RenderableText.
        if (bodyCase_ == 8) {
           return (RenderableText) body_;
        }
        return RenderableText.getDefaultInstance();
      }
      /**
       * <code>.common.messaging.v2.RenderableText text = 8;</code>
       */
      public RenderableTextOrBuilder getTextOrBuilder() {
        if (bodyCase_ == 8) {
           return (RenderableText) body_;
        }
        return RenderableText.getDefaultInstance();
      }

      public static final int PICTURE_FIELD_NUMBER = 9;
      /**
       * <code>.common.blob.v2.BlobReference picture = 9;</code>
       */
      public Model.BlobReference getPicture() {
        // Case 9 means body_ is the picture; a BlobReference stored under case 10 is never
        // returned here.
        if (bodyCase_ == 9) {
           return (Model.BlobReference) body_;
        }
        return Model.BlobReference.getDefaultInstance();
      }
      /**
       * <code>.common.blob.v2.BlobReference picture = 9;</code>
       */
      public Model.BlobReferenceOrBuilder getPictureOrBuilder() {
        if (bodyCase_ == 9) {
           return (Model.BlobReference) body_;
        }
        return Model.BlobReference.getDefaultInstance();
      }

      public static final int VIDEO_FIELD_NUMBER = 10;
      /**
       * <code>.common.blob.v2.BlobReference video = 10;</code>
       */
      public Model.BlobReference getVideo() {
        // Returns the BlobReference only under case 10; a picture is not mistaken for a video.
        if (bodyCase_ == 10) {
           return (Model.BlobReference) body_;
        }
        return Model.BlobReference.getDefaultInstance();
      }
      /**
       * <code>.common.blob.v2.BlobReference video = 10;</code>
       */
      public Model.BlobReferenceOrBuilder getVideoOrBuilder() {
        if (bodyCase_ == 10) {
           return (Model.BlobReference) body_;
        }
        return Model.BlobReference.getDefaultInstance();
      }

      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No required fields; always initialized.
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes present fields in field-number order (1 to 7), then at most one body branch; absent
       * fields write nothing.
       */
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (chatId_ != null) {
          // Written through the getter, which returns the stored value since the null check above
          // passed.
          output.writeMessage(1, getChatId());
        }
        if (messageId_ != null) {
          output.writeMessage(2, getMessageId());
        }
        if (sender_ != null) {
          output.writeMessage(3, getSender());
        }
        if (clientSentTimestamp_ != null) {
          output.writeMessage(4, getClientSentTimestamp());
        }
        if (notificationTitle_ != null) {
          output.writeMessage(5, getNotificationTitle());
        }
        if (senderDisplayName_ != null) {
          output.writeMessage(6, getSenderDisplayName());
        }
        if (chatDisplayImage_ != null) {
          output.writeMessage(7, getChatDisplayImage());
        }
        // The three body checks are exclusive because bodyCase_ holds a single number.
        if (bodyCase_ == 8) {
          output.writeMessage(8, (RenderableText) body_);
        }
        if (bodyCase_ == 9) {
          output.writeMessage(9, (Model.BlobReference) body_);
        }
        if (bodyCase_ == 10) {
          output.writeMessage(10, (Model.BlobReference) body_);
        }
      }

      /**
       * Cached length summed field by field. For example, if only chat_id is set and its own size
       * is 10, the total is 1 tag + 1 length + 10 = 12.
       */
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (chatId_ != null) {
          size += CodedOutputStream
            .computeMessageSize(1, getChatId());
        }
        if (messageId_ != null) {
          size += CodedOutputStream
            .computeMessageSize(2, getMessageId());
        }
        if (sender_ != null) {
          size += CodedOutputStream
            .computeMessageSize(3, getSender());
        }
        if (clientSentTimestamp_ != null) {
          size += CodedOutputStream
            .computeMessageSize(4, getClientSentTimestamp());
        }
        if (notificationTitle_ != null) {
          size += CodedOutputStream
            .computeMessageSize(5, getNotificationTitle());
        }
        if (senderDisplayName_ != null) {
          size += CodedOutputStream
            .computeMessageSize(6, getSenderDisplayName());
        }
        if (chatDisplayImage_ != null) {
          size += CodedOutputStream
            .computeMessageSize(7, getChatDisplayImage());
        }
        if (bodyCase_ == 8) {
          size += CodedOutputStream
            .computeMessageSize(8, (RenderableText) body_);
        }
        if (bodyCase_ == 9) {
          size += CodedOutputStream
            .computeMessageSize(9, (Model.BlobReference) body_);
        }
        if (bodyCase_ == 10) {
          size += CodedOutputStream
            .computeMessageSize(10, (Model.BlobReference) body_);
        }
        memoizedSize = size;
        return size;
      }

      /**
       * Compares presence of each singular field, then values where present, then the body branch
       * and its value.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof Chat)) {
          return super.equals(obj);
        }
        Chat other = (Chat) obj;

        boolean result = true;
        // A field set on one side but absent on the other makes the messages unequal, even if the
        // set value is empty.
        result = result && (hasChatId() == other.hasChatId());
        if (hasChatId()) {
          result = result && getChatId()
              .equals(other.getChatId());
        }
        result = result && (hasMessageId() == other.hasMessageId());
        if (hasMessageId()) {
          result = result && getMessageId()
              .equals(other.getMessageId());
        }
        result = result && (hasSender() == other.hasSender());
        if (hasSender()) {
          result = result && getSender()
              .equals(other.getSender());
        }
        result = result && (hasClientSentTimestamp() == other.hasClientSentTimestamp());
        if (hasClientSentTimestamp()) {
          result = result && getClientSentTimestamp()
              .equals(other.getClientSentTimestamp());
        }
        result = result && (hasNotificationTitle() == other.hasNotificationTitle());
        if (hasNotificationTitle()) {
          result = result && getNotificationTitle()
              .equals(other.getNotificationTitle());
        }
        result = result && (hasSenderDisplayName() == other.hasSenderDisplayName());
        if (hasSenderDisplayName()) {
          result = result && getSenderDisplayName()
              .equals(other.getSenderDisplayName());
        }
        result = result && (hasChatDisplayImage() == other.hasChatDisplayImage());
        if (hasChatDisplayImage()) {
          result = result && getChatDisplayImage()
              .equals(other.getChatDisplayImage());
        }
        // Different body branches are unequal, even when picture and video hold the same
        // BlobReference.
        result = result && getBodyCase().equals(
            other.getBodyCase());
        // Returns early so the switch only runs when both sides have the same branch.
        if (!result) return false;
        switch (bodyCase_) {
          case 8:
            result = result && getText()
                .equals(other.getText());
            break;
          case 9:
            result = result && getPicture()
                .equals(other.getPicture());
            break;
          case 10:
            result = result && getVideo()
                .equals(other.getVideo());
            break;
          case 0:
          default:
        }
        return result;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Mixes in each present field's number and hash in field order, then the body branch;
        // cached unless the result is 0.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasChatId()) {
          hash = (37 * hash) + CHAT_ID_FIELD_NUMBER;
          hash = (53 * hash) + getChatId().hashCode();
        }
        if (hasMessageId()) {
          hash = (37 * hash) + MESSAGE_ID_FIELD_NUMBER;
          hash = (53 * hash) + getMessageId().hashCode();
        }
        if (hasSender()) {
          hash = (37 * hash) + SENDER_FIELD_NUMBER;
          hash = (53 * hash) + getSender().hashCode();
        }
        if (hasClientSentTimestamp()) {
          hash = (37 * hash) + CLIENT_SENT_TIMESTAMP_FIELD_NUMBER;
          hash = (53 * hash) + getClientSentTimestamp().hashCode();
        }
        if (hasNotificationTitle()) {
          hash = (37 * hash) + NOTIFICATION_TITLE_FIELD_NUMBER;
          hash = (53 * hash) + getNotificationTitle().hashCode();
        }
        if (hasSenderDisplayName()) {
          hash = (37 * hash) + SENDER_DISPLAY_NAME_FIELD_NUMBER;
          hash = (53 * hash) + getSenderDisplayName().hashCode();
        }
        if (hasChatDisplayImage()) {
          hash = (37 * hash) + CHAT_DISPLAY_IMAGE_FIELD_NUMBER;
          hash = (53 * hash) + getChatDisplayImage().hashCode();
        }
        // The field number added per branch keeps identical blobs in picture and video from
        // hashing alike.
        switch (bodyCase_) {
          case 8:
            hash = (37 * hash) + TEXT_FIELD_NUMBER;
            hash = (53 * hash) + getText().hashCode();
            break;
          case 9:
            hash = (37 * hash) + PICTURE_FIELD_NUMBER;
            hash = (53 * hash) + getPicture().hashCode();
            break;
          case 10:
            hash = (37 * hash) + VIDEO_FIELD_NUMBER;
            hash = (53 * hash) + getVideo().hashCode();
            break;
          case 0:
          default:
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Parses one Chat from a buffer, throwing on malformed input.
       */
      public static Chat parseFrom(
          java.nio.ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Chat parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Chat parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Chat parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Chat parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Chat parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * Stream parse; I/O-caused protocol errors become IOException.
       */
      public static Chat parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static Chat parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Reads a length prefix, then exactly one Chat.
       */
      public static Chat parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }
      public static Chat parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static Chat parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static Chat parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Empty builder through the default instance's shortcut.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Builder pre-filled by merging the prototype's present fields and body.
       */
      public static Builder newBuilder(Chat prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      /**
       * Non-default Chats are copied into the new builder by mergeFrom.
       */
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      /**
       * Nested builder whose edits notify the parent builder.
       */
      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code common.push.v2.AndroidNotification.Chat}
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          ChatOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return PushCommon.chatDescriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return PushCommon.chatFieldAccessors
              .ensureFieldAccessorsInitialized(
                  Chat.class, Chat.Builder.class);
        }

        // Construct using com.fenterex.gen.push.v2.PushCommon.AndroidNotification.Chat.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3
                  .alwaysUseFieldBuilders) {
          }
        }
        /**
         * Clears every singular field and drops any field builders, so later accessors fall back
         * to the plain null state. The body is unset, but body field builders remain.
         */
        public Builder clear() {
          super.clear();
          if (chatIdBuilder_ == null) {
            chatId_ = null;
          } else {
            // With a field builder present, both the value and the builder are discarded, so no
            // stale nested edit can leak into a later build.
            chatId_ = null;
            chatIdBuilder_ = null;
          }
          if (messageIdBuilder_ == null) {
            messageId_ = null;
          } else {
            messageId_ = null;
            messageIdBuilder_ = null;
          }
          if (senderBuilder_ == null) {
            sender_ = null;
          } else {
            sender_ = null;
            senderBuilder_ = null;
          }
          if (clientSentTimestampBuilder_ == null) {
            clientSentTimestamp_ = null;
          } else {
            clientSentTimestamp_ = null;
            clientSentTimestampBuilder_ = null;
          }
          if (notificationTitleBuilder_ == null) {
            notificationTitle_ = null;
          } else {
            notificationTitle_ = null;
            notificationTitleBuilder_ = null;
          }
          if (senderDisplayNameBuilder_ == null) {
            senderDisplayName_ = null;
          } else {
            senderDisplayName_ = null;
            senderDisplayNameBuilder_ = null;
          }
          if (chatDisplayImageBuilder_ == null) {
            chatDisplayImage_ = null;
          } else {
            chatDisplayImage_ = null;
            chatDisplayImageBuilder_ = null;
          }
          // Unsets the body oneof; any textBuilder_, pictureBuilder_ or videoBuilder_ stays
          // allocated but is ignored while the case is 0.
          bodyCase_ = 0;
          body_ = null;
          return this;
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return PushCommon.chatDescriptor;
        }

        public Chat getDefaultInstanceForType() {
          return Chat.getDefaultInstance();
        }

        /**
         * The check after buildPartial cannot fail, as no field is required.
         */
        public Chat build() {
          Chat result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Each field comes from its field builder if one was created, otherwise from the stored
         * value, which may be null meaning absent.
         */
        public Chat buildPartial() {
          Chat result = new Chat(this);
          if (chatIdBuilder_ == null) {
            result.chatId_ = chatId_;
          } else {
            result.chatId_ = chatIdBuilder_.build();
          }
          if (messageIdBuilder_ == null) {
            result.messageId_ = messageId_;
          } else {
            result.messageId_ = messageIdBuilder_.build();
          }
          if (senderBuilder_ == null) {
            result.sender_ = sender_;
          } else {
            result.sender_ = senderBuilder_.build();
          }
          if (clientSentTimestampBuilder_ == null) {
            result.clientSentTimestamp_ = clientSentTimestamp_;
          } else {
            result.clientSentTimestamp_ = clientSentTimestampBuilder_.build();
          }
          if (notificationTitleBuilder_ == null) {
            result.notificationTitle_ = notificationTitle_;
          } else {
            result.notificationTitle_ = notificationTitleBuilder_.build();
          }
          if (senderDisplayNameBuilder_ == null) {
            result.senderDisplayName_ = senderDisplayName_;
          } else {
            result.senderDisplayName_ = senderDisplayNameBuilder_.build();
          }
          if (chatDisplayImageBuilder_ == null) {
            result.chatDisplayImage_ = chatDisplayImage_;
          } else {
            result.chatDisplayImage_ = chatDisplayImageBuilder_.build();
          }
          // Only the active body branch is copied, taken from its field builder when one exists.
          if (bodyCase_ == 8) {
            if (textBuilder_ == null) {
              result.body_ = body_;
            } else {
              result.body_ = textBuilder_.build();
            }
          }
          if (bodyCase_ == 9) {
            if (pictureBuilder_ == null) {
              result.body_ = body_;
            } else {
              result.body_ = pictureBuilder_.build();
            }
          }
          if (bodyCase_ == 10) {
            if (videoBuilder_ == null) {
              result.body_ = body_;
            } else {
              result.body_ = videoBuilder_.build();
            }
          }
          // Copied after body_ so the result's case matches its value.
          result.bodyCase_ = bodyCase_;
          onBuilt();
          return result;
        }

        public Builder clone() {
          return super.clone();
        }
        public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.setField(field, value);
        }
        public Builder clearField(
            Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
        public Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }
        public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.addRepeatedField(field, value);
        }
        /**
         * Typed merge for Chat instances, reflective merge for any other message.
         */
        public Builder mergeFrom(Message other) {
          if (other instanceof Chat) {
            return mergeFrom((Chat)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Merges each field present in other into this builder, then the body branch. Fields
         * absent in other leave this builder's values unchanged.
         */
        public Builder mergeFrom(Chat other) {
          if (other == Chat.getDefaultInstance()) {
            return this;
          }
          // Present submessages merge field by field instead of replacing, through the mergeX
          // helpers.
          if (other.hasChatId()) {
            mergeChatId(other.getChatId());
          }
          if (other.hasMessageId()) {
            mergeMessageId(other.getMessageId());
          }
          if (other.hasSender()) {
            mergeSender(other.getSender());
          }
          if (other.hasClientSentTimestamp()) {
            mergeClientSentTimestamp(other.getClientSentTimestamp());
          }
          if (other.hasNotificationTitle()) {
            mergeNotificationTitle(other.getNotificationTitle());
          }
          if (other.hasSenderDisplayName()) {
            mergeSenderDisplayName(other.getSenderDisplayName());
          }
          if (other.hasChatDisplayImage()) {
            mergeChatDisplayImage(other.getChatDisplayImage());
          }
          // Only other's active body branch is merged; a different active branch here is replaced.
          switch (other.getBodyCase()) {
            case TEXT: {
              mergeText(other.getText());
              break;
            }
            case PICTURE: {
              mergePicture(other.getPicture());
              break;
            }
            case VIDEO: {
              mergeVideo(other.getVideo());
              break;
            }
            case BODY_NOT_SET: {
              break;
            }
          }
          onChanged();
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        /**
         * Merges the parsed Chat, including a partial one when parsing fails.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Chat parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Chat) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Builder copy of the body case, checked by each body accessor before body_ or a body
         * field builder.
         */
        private int bodyCase_ = 0;
        private Object body_;
        public BodyCase
            getBodyCase() {
          return BodyCase.forNumber(
              bodyCase_);
        }

        /**
         * Drops the body branch and notifies listeners.
         */
        public Builder clearBody() {
          bodyCase_ = 0;
          body_ = null;
          onChanged();
          return this;
        }


        /**
         * At most one of chatId_ and chatIdBuilder_ holds the value: once the builder exists,
         * chatId_ is kept null.
         */
        private ChatId chatId_ = null;
        private SingleFieldBuilderV3<
            ChatId, ChatId.Builder, ChatIdOrBuilder> chatIdBuilder_;
        /**
         * Present if either holder is non-null; a created field builder counts as present even
         * while empty.
         */
        public boolean hasChatId() {
          return chatIdBuilder_ != null || chatId_ != null;
        }
        /**
         * Reads from the field builder when it exists, otherwise the stored value or the default.
         */
        public ChatId getChatId() {
          if (chatIdBuilder_ == null) {
            return chatId_ == null ? ChatId.getDefaultInstance() : chatId_;
          } else {
            return chatIdBuilder_.getMessage();
          }
        }
        /**
         * Stores value directly, or replaces the field builder's contents if one exists.
         */
        public Builder setChatId(ChatId value) {
          if (chatIdBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            chatId_ = value;
            onChanged();
          } else {
            chatIdBuilder_.setMessage(value);
          }

          return this;
        }
        /**
         * Builds builderForValue now, so later edits to it are not seen.
         */
        public Builder setChatId(
            ChatId.Builder builderForValue) {
          if (chatIdBuilder_ == null) {
            chatId_ = builderForValue.build();
            onChanged();
          } else {
            chatIdBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }
        /**
         * Merges into an existing ChatId field by field, or adopts value when none is set.
         */
        public Builder mergeChatId(ChatId value) {
          if (chatIdBuilder_ == null) {
            if (chatId_ != null) {
              chatId_ =
                ChatId.newBuilder(chatId_).mergeFrom(value).buildPartial();
            } else {
              chatId_ = value;
            }
            onChanged();
          } else {
            chatIdBuilder_.mergeFrom(value);
          }

          return this;
        }
        /**
         * With a field builder, the builder itself is discarded rather than reset, returning to
         * the plain null state.
         */
        public Builder clearChatId() {
          if (chatIdBuilder_ == null) {
            chatId_ = null;
            onChanged();
          } else {
            chatId_ = null;
            chatIdBuilder_ = null;
          }

          return this;
        }
        /**
         * Signals a change before handing out a builder, since the caller is expected to edit
         * through it.
         */
        public ChatId.Builder getChatIdBuilder() {
          
          onChanged();
          return getChatIdFieldBuilder().getBuilder();
        }
        /**
         * Prefers the live builder view so in-progress edits are visible.
         */
        public ChatIdOrBuilder getChatIdOrBuilder() {
          if (chatIdBuilder_ != null) {
            return chatIdBuilder_.getMessageOrBuilder();
          } else {
            return chatId_ == null ?
                ChatId.getDefaultInstance() : chatId_;
          }
        }
        /**
         * Seeds the field builder with the current value (the default if absent), then moves
         * ownership to it.
         */
        private SingleFieldBuilderV3<
            ChatId, ChatId.Builder, ChatIdOrBuilder>
            getChatIdFieldBuilder() {
          if (chatIdBuilder_ == null) {
            chatIdBuilder_ = new SingleFieldBuilderV3<
                ChatId, ChatId.Builder, ChatIdOrBuilder>(
                    getChatId(),
                    getParentForChildren(),
                    isClean());
            // Cleared because the field builder now holds the only copy.
            chatId_ = null;
          }
          return chatIdBuilder_;
        }

        /**
         * Same single-owner rule as chat_id: messageId_ and messageIdBuilder_ never both hold the
         * value.
         */
        private com.fenterex.gen.messaging.v2.Model.Message.Id messageId_ = null;
        private SingleFieldBuilderV3<
            com.fenterex.gen.messaging.v2.Model.Message.Id, com.fenterex.gen.messaging.v2.Model.Message.Id.Builder, com.fenterex.gen.messaging.v2.Model.Message.IdOrBuilder> messageIdBuilder_;
        /**
         * Present when either the value or its field builder exists.
         */
        public boolean hasMessageId() {
          return messageIdBuilder_ != null || messageId_ != null;
        }
        public com.fenterex.gen.messaging.v2.Model.Message.Id getMessageId() {
          if (messageIdBuilder_ == null) {
            return messageId_ == null ? com.fenterex.gen.messaging.v2.Model.Message.Id.getDefaultInstance() : messageId_;
          } else {
            return messageIdBuilder_.getMessage();
          }
        }
        /**
         * Direct set or hand-off to the field builder; null is checked on the direct path.
         */
        public Builder setMessageId(com.fenterex.gen.messaging.v2.Model.Message.Id value) {
          if (messageIdBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            messageId_ = value;
            onChanged();
          } else {
            messageIdBuilder_.setMessage(value);
          }

          return this;
        }
        public Builder setMessageId(
            com.fenterex.gen.messaging.v2.Model.Message.Id.Builder builderForValue) {
          if (messageIdBuilder_ == null) {
            messageId_ = builderForValue.build();
            onChanged();
          } else {
            messageIdBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }
        /**
         * Merges into an existing message id, or installs value when none is present.
         */
        public Builder mergeMessageId(com.fenterex.gen.messaging.v2.Model.Message.Id value) {
          if (messageIdBuilder_ == null) {
            if (messageId_ != null) {
              messageId_ =
                com.fenterex.gen.messaging.v2.Model.Message.Id.newBuilder(messageId_).mergeFrom(value).buildPartial();
            } else {
              messageId_ = value;
            }
            onChanged();
          } else {
            messageIdBuilder_.mergeFrom(value);
          }

          return this;
        }
        /**
         * Returns message_id to absent, dropping any field builder.
         */
        public Builder clearMessageId() {
          if (messageIdBuilder_ == null) {
            messageId_ = null;
            onChanged();
          } else {
            messageId_ = null;
            messageIdBuilder_ = null;
          }

          return this;
        }
        /**
         * Marks the builder changed, then returns an editable message-id builder.
         */
        public com.fenterex.gen.messaging.v2.Model.Message.Id.Builder getMessageIdBuilder() {
          
          onChanged();
          return getMessageIdFieldBuilder().getBuilder();
        }
        public com.fenterex.gen.messaging.v2.Model.Message.IdOrBuilder getMessageIdOrBuilder() {
          if (messageIdBuilder_ != null) {
            return messageIdBuilder_.getMessageOrBuilder();
          } else {
            return messageId_ == null ?
                com.fenterex.gen.messaging.v2.Model.Message.Id.getDefaultInstance() : messageId_;
          }
        }
        /**
         * Creates the field builder from the current value and clears messageId_.
         */
        private SingleFieldBuilderV3<
            com.fenterex.gen.messaging.v2.Model.Message.Id, com.fenterex.gen.messaging.v2.Model.Message.Id.Builder, com.fenterex.gen.messaging.v2.Model.Message.IdOrBuilder>
            getMessageIdFieldBuilder() {
          if (messageIdBuilder_ == null) {
            messageIdBuilder_ = new SingleFieldBuilderV3<
                com.fenterex.gen.messaging.v2.Model.Message.Id, com.fenterex.gen.messaging.v2.Model.Message.Id.Builder, com.fenterex.gen.messaging.v2.Model.Message.IdOrBuilder>(
                    getMessageId(),
                    getParentForChildren(),
                    isClean());
            messageId_ = null;
          }
          return messageIdBuilder_;
        }

        /**
         * Sender value, owned by senderBuilder_ once that builder is created.
         */
        private PersonaId sender_ = null;
        private SingleFieldBuilderV3<
            PersonaId, PersonaId.Builder, PersonaIdOrBuilder> senderBuilder_;
        /**
         * A field builder alone is enough to report the sender as present.
         */
        public boolean hasSender() {
          return senderBuilder_ != null || sender_ != null;
        }
        public PersonaId getSender() {
          if (senderBuilder_ == null) {
            return sender_ == null ? PersonaId.getDefaultInstance() : sender_;
          } else {
            return senderBuilder_.getMessage();
          }
        }
        /**
         * Replaces the sender, directly or inside the field builder.
         */
        public Builder setSender(PersonaId value) {
          if (senderBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            sender_ = value;
            onChanged();
          } else {
            senderBuilder_.setMessage(value);
          }

          return this;
        }
        public Builder setSender(
            PersonaId.Builder builderForValue) {
          if (senderBuilder_ == null) {
            sender_ = builderForValue.build();
            onChanged();
          } else {
            senderBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }
        /**
         * Field-by-field merge into an existing sender; otherwise the given value is adopted.
         */
        public Builder mergeSender(PersonaId value) {
          if (senderBuilder_ == null) {
            if (sender_ != null) {
              sender_ =
                PersonaId.newBuilder(sender_).mergeFrom(value).buildPartial();
            } else {
              sender_ = value;
            }
            onChanged();
          } else {
            senderBuilder_.mergeFrom(value);
          }

          return this;
        }
        /**
         * Makes sender absent again, discarding any field builder.
         */
        public Builder clearSender() {
          if (senderBuilder_ == null) {
            sender_ = null;
            onChanged();
          } else {
            sender_ = null;
            senderBuilder_ = null;
          }

          return this;
        }
        /**
         * Notifies, then returns a mutable sender builder.
         */
        public PersonaId.Builder getSenderBuilder() {
          
          onChanged();
          return getSenderFieldBuilder().getBuilder();
        }
        public PersonaIdOrBuilder getSenderOrBuilder() {
          if (senderBuilder_ != null) {
            return senderBuilder_.getMessageOrBuilder();
          } else {
            return sender_ == null ?
                PersonaId.getDefaultInstance() : sender_;
          }
        }
        /**
         * Moves the sender into a new field builder and clears the plain field.
         */
        private SingleFieldBuilderV3<
            PersonaId, PersonaId.Builder, PersonaIdOrBuilder>
            getSenderFieldBuilder() {
          if (senderBuilder_ == null) {
            senderBuilder_ = new SingleFieldBuilderV3<
                PersonaId, PersonaId.Builder, PersonaIdOrBuilder>(
                    getSender(),
                    getParentForChildren(),
                    isClean());
            sender_ = null;
          }
          return senderBuilder_;
        }

        /**
         * Client-sent timestamp, owned by its field builder once one is created.
         */
        private Timestamp clientSentTimestamp_ = null;
        private SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder> clientSentTimestampBuilder_;
        /**
         * Present when either holder is non-null; an unset timestamp reads as the default
         * Timestamp.
         */
        public boolean hasClientSentTimestamp() {
          return clientSentTimestampBuilder_ != null || clientSentTimestamp_ != null;
        }
        public Timestamp getClientSentTimestamp() {
          if (clientSentTimestampBuilder_ == null) {
            return clientSentTimestamp_ == null ? Timestamp.getDefaultInstance() : clientSentTimestamp_;
          } else {
            return clientSentTimestampBuilder_.getMessage();
          }
        }
        /**
         * Replaces the timestamp, directly or via the field builder.
         */
        public Builder setClientSentTimestamp(Timestamp value) {
          if (clientSentTimestampBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            clientSentTimestamp_ = value;
            onChanged();
          } else {
            clientSentTimestampBuilder_.setMessage(value);
          }

          return this;
        }
        public Builder setClientSentTimestamp(
            Timestamp.Builder builderForValue) {
          if (clientSentTimestampBuilder_ == null) {
            clientSentTimestamp_ = builderForValue.build();
            onChanged();
          } else {
            clientSentTimestampBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }
        /**
         * Merges Timestamp fields: non-zero seconds or nanos in value override the existing ones.
         */
        public Builder mergeClientSentTimestamp(Timestamp value) {
          if (clientSentTimestampBuilder_ == null) {
            if (clientSentTimestamp_ != null) {
              clientSentTimestamp_ =
                Timestamp.newBuilder(clientSentTimestamp_).mergeFrom(value).buildPartial();
            } else {
              clientSentTimestamp_ = value;
            }
            onChanged();
          } else {
            clientSentTimestampBuilder_.mergeFrom(value);
          }

          return this;
        }
        /**
         * Returns the timestamp to absent, dropping any field builder.
         */
        public Builder clearClientSentTimestamp() {
          if (clientSentTimestampBuilder_ == null) {
            clientSentTimestamp_ = null;
            onChanged();
          } else {
            clientSentTimestamp_ = null;
            clientSentTimestampBuilder_ = null;
          }

          return this;
        }
        /**
         * Notifies listeners, then returns an editable Timestamp builder.
         */
        public Timestamp.Builder getClientSentTimestampBuilder() {
          
          onChanged();
          return getClientSentTimestampFieldBuilder().getBuilder();
        }
        public TimestampOrBuilder getClientSentTimestampOrBuilder() {
          if (clientSentTimestampBuilder_ != null) {
            return clientSentTimestampBuilder_.getMessageOrBuilder();
          } else {
            return clientSentTimestamp_ == null ?
                Timestamp.getDefaultInstance() : clientSentTimestamp_;
          }
        }
        /**
         * Seeds a field builder with the current timestamp and clears the plain field.
         */
        private SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>
            getClientSentTimestampFieldBuilder() {
          if (clientSentTimestampBuilder_ == null) {
            clientSentTimestampBuilder_ = new SingleFieldBuilderV3<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                    getClientSentTimestamp(),
                    getParentForChildren(),
                    isClean());
            clientSentTimestamp_ = null;
          }
          return clientSentTimestampBuilder_;
        }

        /**
         * Notification title, held either here or in notificationTitleBuilder_, never in both.
         */
        private ChatInfo.DisplayName notificationTitle_ = null;
        private SingleFieldBuilderV3<
            ChatInfo.DisplayName, ChatInfo.DisplayName.Builder, ChatInfo.DisplayNameOrBuilder> notificationTitleBuilder_;
        /**
         * Presence of the title is tracked by either holder being non-null.
         */
        public boolean hasNotificationTitle() {
          return notificationTitleBuilder_ != null || notificationTitle_ != null;
        }
        public ChatInfo.DisplayName getNotificationTitle() {
          if (notificationTitleBuilder_ == null) {
            return notificationTitle_ == null ? ChatInfo.DisplayName.getDefaultInstance() : notificationTitle_;
          } else {
            return notificationTitleBuilder_.getMessage();
          }
        }
        /**
         * Replaces the title; null is rejected on the direct path.
         */
        public Builder setNotificationTitle(ChatInfo.DisplayName value) {
          if (notificationTitleBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            notificationTitle_ = value;
            onChanged();
          } else {
            notificationTitleBuilder_.setMessage(value);
          }

          return this;
        }
        public Builder setNotificationTitle(
            ChatInfo.DisplayName.Builder builderForValue) {
          if (notificationTitleBuilder_ == null) {
            notificationTitle_ = builderForValue.build();
            onChanged();
          } else {
            notificationTitleBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }
        /**
         * Merges into an existing title field by field, or installs value.
         */
        public Builder mergeNotificationTitle(ChatInfo.DisplayName value) {
          if (notificationTitleBuilder_ == null) {
            if (notificationTitle_ != null) {
              notificationTitle_ =
                ChatInfo.DisplayName.newBuilder(notificationTitle_).mergeFrom(value).buildPartial();
            } else {
              notificationTitle_ = value;
            }
            onChanged();
          } else {
            notificationTitleBuilder_.mergeFrom(value);
          }

          return this;
        }
        /**
         * Removes the title and any field builder.
         */
        public Builder clearNotificationTitle() {
          if (notificationTitleBuilder_ == null) {
            notificationTitle_ = null;
            onChanged();
          } else {
            notificationTitle_ = null;
            notificationTitleBuilder_ = null;
          }

          return this;
        }
        /**
         * Signals a change and returns a mutable title builder.
         */
        public ChatInfo.DisplayName.Builder getNotificationTitleBuilder() {
          
          onChanged();
          return getNotificationTitleFieldBuilder().getBuilder();
        }
        public ChatInfo.DisplayNameOrBuilder getNotificationTitleOrBuilder() {
          if (notificationTitleBuilder_ != null) {
            return notificationTitleBuilder_.getMessageOrBuilder();
          } else {
            return notificationTitle_ == null ?
                ChatInfo.DisplayName.getDefaultInstance() : notificationTitle_;
          }
        }
        /**
         * Transfers the title into a new field builder and clears the plain copy.
         */
        private SingleFieldBuilderV3<
            ChatInfo.DisplayName, ChatInfo.DisplayName.Builder, ChatInfo.DisplayNameOrBuilder>
            getNotificationTitleFieldBuilder() {
          if (notificationTitleBuilder_ == null) {
            notificationTitleBuilder_ = new SingleFieldBuilderV3<
                ChatInfo.DisplayName, ChatInfo.DisplayName.Builder, ChatInfo.DisplayNameOrBuilder>(
                    getNotificationTitle(),
                    getParentForChildren(),
                    isClean());
            notificationTitle_ = null;
          }
          return notificationTitleBuilder_;
        }

        /**
         * Sender display name, held here or in its field builder, never both.
         */
        private PersonaCommon.DisplayName senderDisplayName_ = null;
        private SingleFieldBuilderV3<
            PersonaCommon.DisplayName, PersonaCommon.DisplayName.Builder, PersonaCommon.DisplayNameOrBuilder> senderDisplayNameBuilder_;
        /**
         * Present if either holder is set.
         */
        public boolean hasSenderDisplayName() {
          return senderDisplayNameBuilder_ != null || senderDisplayName_ != null;
        }
        public PersonaCommon.DisplayName getSenderDisplayName() {
          if (senderDisplayNameBuilder_ == null) {
            return senderDisplayName_ == null ? PersonaCommon.DisplayName.getDefaultInstance() : senderDisplayName_;
          } else {
            return senderDisplayNameBuilder_.getMessage();
          }
        }
        /**
         * Replaces the display name directly or through the field builder.
         */
        public Builder setSenderDisplayName(PersonaCommon.DisplayName value) {
          if (senderDisplayNameBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            senderDisplayName_ = value;
            onChanged();
          } else {
            senderDisplayNameBuilder_.setMessage(value);
          }

          return this;
        }
        public Builder setSenderDisplayName(
            PersonaCommon.DisplayName.Builder builderForValue) {
          if (senderDisplayNameBuilder_ == null) {
            senderDisplayName_ = builderForValue.build();
            onChanged();
          } else {
            senderDisplayNameBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }
        /**
         * Field-by-field merge with an existing display name, else adoption of value.
         */
        public Builder mergeSenderDisplayName(PersonaCommon.DisplayName value) {
          if (senderDisplayNameBuilder_ == null) {
            if (senderDisplayName_ != null) {
              senderDisplayName_ =
                PersonaCommon.DisplayName.newBuilder(senderDisplayName_).mergeFrom(value).buildPartial();
            } else {
              senderDisplayName_ = value;
            }
            onChanged();
          } else {
            senderDisplayNameBuilder_.mergeFrom(value);
          }

          return this;
        }
        /**
         * Makes the display name absent, discarding any field builder.
         */
        public Builder clearSenderDisplayName() {
          if (senderDisplayNameBuilder_ == null) {
            senderDisplayName_ = null;
            onChanged();
          } else {
            senderDisplayName_ = null;
            senderDisplayNameBuilder_ = null;
          }

          return this;
        }
        /**
         * Notifies, then returns an editable display-name builder.
         */
        public PersonaCommon.DisplayName.Builder getSenderDisplayNameBuilder() {
          
          onChanged();
          return getSenderDisplayNameFieldBuilder().getBuilder();
        }
        public PersonaCommon.DisplayNameOrBuilder getSenderDisplayNameOrBuilder() {
          if (senderDisplayNameBuilder_ != null) {
            return senderDisplayNameBuilder_.getMessageOrBuilder();
          } else {
            return senderDisplayName_ == null ?
                PersonaCommon.DisplayName.getDefaultInstance() : senderDisplayName_;
          }
        }
        /**
         * Moves the display name into a field builder seeded with its current value.
         */
        private SingleFieldBuilderV3<
            PersonaCommon.DisplayName, PersonaCommon.DisplayName.Builder, PersonaCommon.DisplayNameOrBuilder>
            getSenderDisplayNameFieldBuilder() {
          if (senderDisplayNameBuilder_ == null) {
            senderDisplayNameBuilder_ = new SingleFieldBuilderV3<
                PersonaCommon.DisplayName, PersonaCommon.DisplayName.Builder, PersonaCommon.DisplayNameOrBuilder>(
                    getSenderDisplayName(),
                    getParentForChildren(),
                    isClean());
            senderDisplayName_ = null;
          }
          return senderDisplayNameBuilder_;
        }

        /**
         * Chat display image, held here or in its field builder, never both.
         */
        private Model.BlobReference chatDisplayImage_ = null;
        private SingleFieldBuilderV3<
            Model.BlobReference, Model.BlobReference.Builder, Model.BlobReferenceOrBuilder> chatDisplayImageBuilder_;
        /**
         * Present when the image or its field builder exists.
         */
        public boolean hasChatDisplayImage() {
          return chatDisplayImageBuilder_ != null || chatDisplayImage_ != null;
        }
        public Model.BlobReference getChatDisplayImage() {
          if (chatDisplayImageBuilder_ == null) {
            return chatDisplayImage_ == null ? Model.BlobReference.getDefaultInstance() : chatDisplayImage_;
          } else {
            return chatDisplayImageBuilder_.getMessage();
          }
        }
        /**
         * Replaces the image; null is rejected on the direct path.
         */
        public Builder setChatDisplayImage(Model.BlobReference value) {
          if (chatDisplayImageBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            chatDisplayImage_ = value;
            onChanged();
          } else {
            chatDisplayImageBuilder_.setMessage(value);
          }

          return this;
        }
        public Builder setChatDisplayImage(
            Model.BlobReference.Builder builderForValue) {
          if (chatDisplayImageBuilder_ == null) {
            chatDisplayImage_ = builderForValue.build();
            onChanged();
          } else {
            chatDisplayImageBuilder_.setMessage(builderForValue.build());
          }

          return this;
        }
        /**
         * Merges into an existing image reference, or adopts value when none is set.
         */
        public Builder mergeChatDisplayImage(Model.BlobReference value) {
          if (chatDisplayImageBuilder_ == null) {
            if (chatDisplayImage_ != null) {
              chatDisplayImage_ =
                Model.BlobReference.newBuilder(chatDisplayImage_).mergeFrom(value).buildPartial();
            } else {
              chatDisplayImage_ = value;
            }
            onChanged();
          } else {
            chatDisplayImageBuilder_.mergeFrom(value);
          }

          return this;
        }
        /**
         * Removes the image and any field builder.
         */
        public Builder clearChatDisplayImage() {
          if (chatDisplayImageBuilder_ == null) {
            chatDisplayImage_ = null;
            onChanged();
          } else {
            chatDisplayImage_ = null;
            chatDisplayImageBuilder_ = null;
          }

          return this;
        }
        /**
         * Signals a change and returns a mutable image builder.
         */
        public Model.BlobReference.Builder getChatDisplayImageBuilder() {
          
          onChanged();
          return getChatDisplayImageFieldBuilder().getBuilder();
        }
        public Model.BlobReferenceOrBuilder getChatDisplayImageOrBuilder() {
          if (chatDisplayImageBuilder_ != null) {
            return chatDisplayImageBuilder_.getMessageOrBuilder();
          } else {
            return chatDisplayImage_ == null ?
                Model.BlobReference.getDefaultInstance() : chatDisplayImage_;
          }
        }
        /**
         * Seeds a field builder with the current image and clears the plain field.
         */
        private SingleFieldBuilderV3<
            Model.BlobReference, Model.BlobReference.Builder, Model.BlobReferenceOrBuilder>
            getChatDisplayImageFieldBuilder() {
          if (chatDisplayImageBuilder_ == null) {
            chatDisplayImageBuilder_ = new SingleFieldBuilderV3<
                Model.BlobReference, Model.BlobReference.Builder, Model.BlobReferenceOrBuilder>(
                    getChatDisplayImage(),
                    getParentForChildren(),
                    isClean());
            chatDisplayImage_ = null;
          }
          return chatDisplayImageBuilder_;
        }

        /**
         * Text branch holder, created on demand; when present it owns the text, and body_ stays
         * null for it.
         */
        private SingleFieldBuilderV3<
            RenderableText, RenderableText.Builder, RenderableTextOrBuilder> textBuilder_;
        /**
         * <code>.common.messaging.v2.RenderableText text = 8;</code>
         */
        public RenderableText getText() {
          // Returns text only under case 8, from the field builder if one exists.
          if (textBuilder_ == null) {
            if (bodyCase_ == 8) {
              return (RenderableText) body_;
            }
            return RenderableText.getDefaultInstance();
          } else {
            if (bodyCase_ == 8) {
              return textBuilder_.getMessage();
            }
            return RenderableText.getDefaultInstance();
          }
        }
        /**
         * <code>.common.messaging.v2.RenderableText text = 8;</code>
         */
        public Builder setText(RenderableText value) {
          // Sets text and switches the body to case 8, abandoning any picture or video.
          if (textBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            body_ = value;
            onChanged();
          } else {
            textBuilder_.setMessage(value);
          }
          bodyCase_ = 8;
          return this;
        }
        /**
         * <code>.common.messaging.v2.RenderableText text = 8;</code>
         */
        public Builder setText(
            RenderableText.Builder builderForValue) {
          // Builds the given builder now and selects case 8.
          if (textBuilder_ == null) {
            body_ = builderForValue.build();
            onChanged();
          } else {
            textBuilder_.setMessage(builderForValue.build());
          }
          bodyCase_ = 8;
          return this;
        }
        /**
         * <code>.common.messaging.v2.RenderableText text = 8;</code>
         */
        public Builder mergeText(RenderableText value) {
          // Merges into existing non-default text, otherwise replaces; the case becomes 8 in every
          // path.
          if (textBuilder_ == null) {
            if (bodyCase_ == 8 &&
                body_ != RenderableText.getDefaultInstance()) {
              body_ = RenderableText.newBuilder((RenderableText) body_)
                  .mergeFrom(value).buildPartial();
            } else {
              body_ = value;
            }
            onChanged();
          } else {
            // A field builder left from an earlier text branch is overwritten via setMessage
            // rather than merged when text was not active.
            if (bodyCase_ == 8) {
              textBuilder_.mergeFrom(value);
            } else {
              textBuilder_.setMessage(value);
            }
          }
          bodyCase_ = 8;
          return this;
        }
        /**
         * <code>.common.messaging.v2.RenderableText text = 8;</code>
         */
        public Builder clearText() {
          // Clears only an active text branch; the field builder is reset either way.
          if (textBuilder_ == null) {
            if (bodyCase_ == 8) {
              bodyCase_ = 0;
              body_ = null;
              onChanged();
            }
          } else {
            if (bodyCase_ == 8) {
              bodyCase_ = 0;
              body_ = null;
            }
            textBuilder_.clear();
          }
          return this;
        }
        /**
         * <code>.common.messaging.v2.RenderableText text = 8;</code>
         */
        public RenderableText.Builder getTextBuilder() {
          return getTextFieldBuilder().getBuilder();
        }
        /**
         * <code>.common.messaging.v2.RenderableText text = 8;</code>
         */
        public RenderableTextOrBuilder getTextOrBuilder() {
          // Live builder view when text is active and a builder exists.
          if ((bodyCase_ == 8) && (textBuilder_ != null)) {
            return textBuilder_.getMessageOrBuilder();
          } else {
            if (bodyCase_ == 8) {
              return (RenderableText) body_;
            }
            return RenderableText.getDefaultInstance();
          }
        }
        /**
         * <code>.common.messaging.v2.RenderableText text = 8;</code>
         */
        private SingleFieldBuilderV3<
            RenderableText, RenderableText.Builder, RenderableTextOrBuilder>
            getTextFieldBuilder() {
          // Creates the text field builder from the current text, or from the default when another
          // branch was active, and clears body_.
          if (textBuilder_ == null) {
            if (!(bodyCase_ == 8)) {
              body_ = RenderableText.getDefaultInstance();
            }
            textBuilder_ = new SingleFieldBuilderV3<
                RenderableText, RenderableText.Builder, RenderableTextOrBuilder>(
                    (RenderableText) body_,
                    getParentForChildren(),
                    isClean());
            body_ = null;
          }
          // Asking for the text builder always selects the text branch.
          bodyCase_ = 8;
          onChanged();;
          return textBuilder_;
        }

        /**
         * Picture branch holder; shares BlobReference with video but has its own builder and case
         * 9.
         */
        private SingleFieldBuilderV3<
            Model.BlobReference, Model.BlobReference.Builder, Model.BlobReferenceOrBuilder> pictureBuilder_;
        /**
         * <code>.common.blob.v2.BlobReference picture = 9;</code>
         */
        public Model.BlobReference getPicture() {
          // Returns the picture only under case 9, so a video value is never read as a picture.
          if (pictureBuilder_ == null) {
            if (bodyCase_ == 9) {
              return (Model.BlobReference) body_;
            }
            return Model.BlobReference.getDefaultInstance();
          } else {
            if (bodyCase_ == 9) {
              return pictureBuilder_.getMessage();
            }
            return Model.BlobReference.getDefaultInstance();
          }
        }
        /**
         * <code>.common.blob.v2.BlobReference picture = 9;</code>
         */
        public Builder setPicture(Model.BlobReference value) {
          // Sets a picture and switches the body to case 9, dropping text or video.
          if (pictureBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            body_ = value;
            onChanged();
          } else {
            pictureBuilder_.setMessage(value);
          }
          bodyCase_ = 9;
          return this;
        }
        /**
         * <code>.common.blob.v2.BlobReference picture = 9;</code>
         */
        public Builder setPicture(
            Model.BlobReference.Builder builderForValue) {
          if (pictureBuilder_ == null) {
            body_ = builderForValue.build();
            onChanged();
          } else {
            pictureBuilder_.setMessage(builderForValue.build());
          }
          bodyCase_ = 9;
          return this;
        }
        /**
         * <code>.common.blob.v2.BlobReference picture = 9;</code>
         */
        public Builder mergePicture(Model.BlobReference value) {
          // Merges into an existing non-default picture; a video held in body_ is replaced, not
          // merged, because its case is 10.
          if (pictureBuilder_ == null) {
            if (bodyCase_ == 9 &&
                body_ != Model.BlobReference.getDefaultInstance()) {
              body_ = Model.BlobReference.newBuilder((Model.BlobReference) body_)
                  .mergeFrom(value).buildPartial();
            } else {
              body_ = value;
            }
            onChanged();
          } else {
            if (bodyCase_ == 9) {
              pictureBuilder_.mergeFrom(value);
            } else {
              pictureBuilder_.setMessage(value);
            }
          }
          bodyCase_ = 9;
          return this;
        }
        /**
         * <code>.common.blob.v2.BlobReference picture = 9;</code>
         */
        public Builder clearPicture() {
          // Clears only when the picture branch is active; the field builder is reset regardless.
          if (pictureBuilder_ == null) {
            if (bodyCase_ == 9) {
              bodyCase_ = 0;
              body_ = null;
              onChanged();
            }
          } else {
            if (bodyCase_ == 9) {
              bodyCase_ = 0;
              body_ = null;
            }
            pictureBuilder_.clear();
          }
          return this;
        }
        /**
         * <code>.common.blob.v2.BlobReference picture = 9;</code>
         */
        public Model.BlobReference.Builder getPictureBuilder() {
          // Returns an editable picture builder and selects case 9.
          return getPictureFieldBuilder().getBuilder();
        }
        /**
         * <code>.common.blob.v2.BlobReference picture = 9;</code>
         */
        public Model.BlobReferenceOrBuilder getPictureOrBuilder() {
          if ((bodyCase_ == 9) && (pictureBuilder_ != null)) {
            return pictureBuilder_.getMessageOrBuilder();
          } else {
            if (bodyCase_ == 9) {
              return (Model.BlobReference) body_;
            }
            return Model.BlobReference.getDefaultInstance();
          }
        }
        /**
         * <code>.common.blob.v2.BlobReference picture = 9;</code>
         */
        private SingleFieldBuilderV3<
            Model.BlobReference, Model.BlobReference.Builder, Model.BlobReferenceOrBuilder>
            getPictureFieldBuilder() {
          // Seeds the picture field builder with the current picture, or the default if another
          // branch was active, and clears body_.
          if (pictureBuilder_ == null) {
            if (!(bodyCase_ == 9)) {
              body_ = Model.BlobReference.getDefaultInstance();
            }
            pictureBuilder_ = new SingleFieldBuilderV3<
                Model.BlobReference, Model.BlobReference.Builder, Model.BlobReferenceOrBuilder>(
                    (Model.BlobReference) body_,
                    getParentForChildren(),
                    isClean());
            body_ = null;
          }
          bodyCase_ = 9;
          onChanged();;
          return pictureBuilder_;
        }

        /**
         * Video branch holder; selects case 10 whenever it is handed out.
         */
        private SingleFieldBuilderV3<
            Model.BlobReference, Model.BlobReference.Builder, Model.BlobReferenceOrBuilder> videoBuilder_;
        /**
         * <code>.common.blob.v2.BlobReference video = 10;</code>
         */
        public Model.BlobReference getVideo() {
          // Returns the video only under case 10.
          if (videoBuilder_ == null) {
            if (bodyCase_ == 10) {
              return (Model.BlobReference) body_;
            }
            return Model.BlobReference.getDefaultInstance();
          } else {
            if (bodyCase_ == 10) {
              return videoBuilder_.getMessage();
            }
            return Model.BlobReference.getDefaultInstance();
          }
        }
        /**
         * <code>.common.blob.v2.BlobReference video = 10;</code>
         */
        public Builder setVideo(Model.BlobReference value) {
          // Sets a video and switches the body to case 10, dropping text or picture.
          if (videoBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            body_ = value;
            onChanged();
          } else {
            videoBuilder_.setMessage(value);
          }
          bodyCase_ = 10;
          return this;
        }
        /**
         * <code>.common.blob.v2.BlobReference video = 10;</code>
         */
        public Builder setVideo(
            Model.BlobReference.Builder builderForValue) {
          if (videoBuilder_ == null) {
            body_ = builderForValue.build();
            onChanged();
          } else {
            videoBuilder_.setMessage(builderForValue.build());
          }
          bodyCase_ = 10;
          return this;
        }
        /**
         * <code>.common.blob.v2.BlobReference video = 10;</code>
         */
        public Builder mergeVideo(Model.BlobReference value) {
          // Merges into an existing non-default video; otherwise value replaces whatever branch
          // was active.
          if (videoBuilder_ == null) {
            if (bodyCase_ == 10 &&
                body_ != Model.BlobReference.getDefaultInstance()) {
              body_ = Model.BlobReference.newBuilder((Model.BlobReference) body_)
                  .mergeFrom(value).buildPartial();
            } else {
              body_ = value;
            }
            onChanged();
          } else {
            if (bodyCase_ == 10) {
              videoBuilder_.mergeFrom(value);
            } else {
              videoBuilder_.setMessage(value);
            }
          }
          bodyCase_ = 10;
          return this;
        }
        /**
         * <code>.common.blob.v2.BlobReference video = 10;</code>
         */
        public Builder clearVideo() {
          // Clears only an active video branch; the field builder is reset either way.
          if (videoBuilder_ == null) {
            if (bodyCase_ == 10) {
              bodyCase_ = 0;
              body_ = null;
              onChanged();
            }
          } else {
            if (bodyCase_ == 10) {
              bodyCase_ = 0;
              body_ = null;
            }
            videoBuilder_.clear();
          }
          return this;
        }
        /**
         * <code>.common.blob.v2.BlobReference video = 10;</code>
         */
        public Model.BlobReference.Builder getVideoBuilder() {
          // Returns an editable video builder and selects case 10.
          return getVideoFieldBuilder().getBuilder();
        }
        /**
         * <code>.common.blob.v2.BlobReference video = 10;</code>
         */
        public Model.BlobReferenceOrBuilder getVideoOrBuilder() {
          if ((bodyCase_ == 10) && (videoBuilder_ != null)) {
            return videoBuilder_.getMessageOrBuilder();
          } else {
            if (bodyCase_ == 10) {
              return (Model.BlobReference) body_;
            }
            return Model.BlobReference.getDefaultInstance();
          }
        }
        /**
         * <code>.common.blob.v2.BlobReference video = 10;</code>
         */
        private SingleFieldBuilderV3<
            Model.BlobReference, Model.BlobReference.Builder, Model.BlobReferenceOrBuilder>
            getVideoFieldBuilder() {
          // Seeds the video field builder with the current video, or the default, then clears
          // body_.
          if (videoBuilder_ == null) {
            if (!(bodyCase_ == 10)) {
              body_ = Model.BlobReference.getDefaultInstance();
            }
            videoBuilder_ = new SingleFieldBuilderV3<
                Model.BlobReference, Model.BlobReference.Builder, Model.BlobReferenceOrBuilder>(
                    (Model.BlobReference) body_,
                    getParentForChildren(),
                    isClean());
            body_ = null;
          }
          bodyCase_ = 10;
          onChanged();;
          return videoBuilder_;
        }
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          return this;
        }

        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          return this;
        }
      }

      /**
       * Shared empty Chat, compared by identity in merge and toBuilder fast paths.
       */
      private static final Chat DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Chat();
      }

      public static Chat getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Parser behind Chat's static parse methods and AndroidNotification's field 1 reads.
       */
      private static final Parser<Chat>
          PARSER = new AbstractParser<Chat>() {
        public Chat parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Chat(input, extensionRegistry);
        }
      };

      public static Parser<Chat> parser() {
        return PARSER;
      }

      @Override
      public Parser<Chat> getParserForType() {
        return PARSER;
      }

      public Chat getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Read view shared by Chat and its Builder: presence checks and getters for the seven singular
     * fields plus the three body branches.
     */
    public interface ChatOrBuilder extends MessageOrBuilder {

      boolean hasChatId();
      ChatId getChatId();
      ChatIdOrBuilder getChatIdOrBuilder();

      boolean hasMessageId();
      com.fenterex.gen.messaging.v2.Model.Message.Id getMessageId();
      com.fenterex.gen.messaging.v2.Model.Message.IdOrBuilder getMessageIdOrBuilder();

      boolean hasSender();
      PersonaId getSender();
      PersonaIdOrBuilder getSenderOrBuilder();

      boolean hasClientSentTimestamp();
      Timestamp getClientSentTimestamp();
      TimestampOrBuilder getClientSentTimestampOrBuilder();

      boolean hasNotificationTitle();
      ChatInfo.DisplayName getNotificationTitle();
      ChatInfo.DisplayNameOrBuilder getNotificationTitleOrBuilder();

      boolean hasSenderDisplayName();
      PersonaCommon.DisplayName getSenderDisplayName();
      PersonaCommon.DisplayNameOrBuilder getSenderDisplayNameOrBuilder();

      boolean hasChatDisplayImage();
      Model.BlobReference getChatDisplayImage();
      Model.BlobReferenceOrBuilder getChatDisplayImageOrBuilder();

      /**
       * <code>.common.messaging.v2.RenderableText text = 8;</code>
       */
      RenderableText getText();
      /**
       * <code>.common.messaging.v2.RenderableText text = 8;</code>
       */
      RenderableTextOrBuilder getTextOrBuilder();

      /**
       * <code>.common.blob.v2.BlobReference picture = 9;</code>
       */
      Model.BlobReference getPicture();
      /**
       * <code>.common.blob.v2.BlobReference picture = 9;</code>
       */
      Model.BlobReferenceOrBuilder getPictureOrBuilder();

      /**
       * <code>.common.blob.v2.BlobReference video = 10;</code>
       */
      Model.BlobReference getVideo();
      /**
       * <code>.common.blob.v2.BlobReference video = 10;</code>
       */
      Model.BlobReferenceOrBuilder getVideoOrBuilder();

      /**
       * TEXT, PICTURE, VIDEO or BODY_NOT_SET according to the stored case.
       */
      public Chat.BodyCase getBodyCase();
    }
  }

  /**
   * Descriptors and accessor tables for each message type, assigned exactly once in the static
   * block below and read by the nested classes.
   */
  private static final Descriptors.Descriptor
    pushTokenDescriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable pushTokenFieldAccessors;
  private static final Descriptors.Descriptor
    androidPushTokenDescriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable androidPushTokenFieldAccessors;
  private static final Descriptors.Descriptor
    iosPushTokenDescriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable iosPushTokenFieldAccessors;
  private static final Descriptors.Descriptor
    androidNotificationDescriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable androidNotificationFieldAccessors;
  private static final Descriptors.Descriptor
    chatDescriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable chatFieldAccessors;

  /**
   * Root descriptor for all five message types, set by the assigner callback during static
   * initialization.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Encoded descriptor for these messages, split across string chunks that the runtime joins and
    // parses. The order of types inside it fixes the indexes used below.
    String[] descriptorData = {
      "\n\031push/v2/push_common.proto\022\016common.push" +
      ".v2\032\037google/protobuf/timestamp.proto\032\023bl" +
      "ob/v2/model.proto\032\030chats/v2/chat_info.pr" +
      "oto\032\025common/v2/model.proto\032\030messaging/v2" +
      "/model.proto\032\037persona/v2/persona_common." +
      "proto\032\031protobuf_validation.proto\"\235\003\n\tPus" +
      "hToken\022H\n\022android_push_token\030\001 \001(\0132*.com" +
      "mon.push.v2.PushToken.AndroidPushTokenH\000" +
      "\022@\n\016ios_push_token\030\002 \001(\0132&.common.push.v" +
      "2.PushToken.IosPushTokenH\000\032,\n\020AndroidPus",
      "hToken\022\030\n\005token\030\001 \001(\tB\t\312\235%\005\010\0010\200\010\032\315\001\n\014Io" +
      "sPushToken\022\030\n\005token\030\001 \001(\tB\t\312\235%\005\010\0010\200\010\0229\n\004" +
      "type\030\002 \001(\0162+.common.push.v2.PushToken.Io" +
      "sPushToken.Type\"h\n\004Type\022\027\n\023APPSTORE_PROD" +
      "UCTION\020\000\022\024\n\020APPSTORE_SANDBOX\020\001\022\031\n\025ENTERP" +
      "RISE_PRODUCTION\020\002\022\026\n\022ENTERPRISE_SANDBOX\020" +
      "\003B\006\n\004kind\"\243\005\n\023AndroidNotification\0228\n\004cha" +
      "t\030\001 \001(\0132(.common.push.v2.AndroidNotifica" +
      "tion.ChatH\000\032\311\004\n\004Chat\022*\n\007chat_id\030\001 \001(\0132\021.",
      "common.v2.ChatIdB\006\312\235%\002\010\001\022;\n\nmessage_id\030\002" +
      " \001(\0132\037.common.messaging.v2.Message.IdB\006\312" +
      "\235%\002\010\001\022,\n\006sender\030\003 \001(\0132\024.common.v2.Person" +
      "aIdB\006\312\235%\002\010\000\022A\n\025client_sent_timestamp" +
      "\030\004 \001(\0132\032.google.protobuf.TimestampB\006\312\235%" +
      "\002\010\000\022@\n\022notification_title\030\005 \001(\0132\034.common" +
      ".chats.v2.DisplayNameB\006\312\235%\002\010\000\022C\n\023sender" +
      "_display_name\030\006 \001(\0132\036.common.persona.v2." +
      "DisplayNameB\006\312\235%\002\010\000\022A\n\022chat_display_imag" +
      "e\030\007 \001(\0132\035.common.blob.v2.BlobReferenceB\006" +
      "\312\235%\002\010\000\0223\n\004text\030\010 \001(\0132#.common.messaging.v2" +
      ".RenderableTextH\000\0220\n\007picture\030\t \001(\0132\035.com" +
      "mon.blob.v2.BlobReferenceH\000\022.\n\005video\030\n \001" +
      "(\0132\035.common.blob.v2.BlobReferenceH\000B\006\n\004b" +
      "odyB\006\n\004kindBq\n\023com.kik.gen.push.v2ZHcode." +
      "example/example-team/example-model-commo" +
      "n/generated/go/push/v2;push\242\002\017KPBCommonPu" +
      "shV2b\006proto3"
    };
    // Callback through which the runtime hands back the built FileDescriptor; returning null means
    // no extra registry is needed at that point.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the FileDescriptor from the encoded data, resolving references to types in the listed
    // dependency descriptors, then calls the assigner.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
        TimestampProto.getDescriptor(),
        Model.getDescriptor(),
        ChatInfo.getDescriptor(),
        com.fenterex.gen.common.v2.Model.getDescriptor(),
        com.fenterex.gen.messaging.v2.Model.getDescriptor(),
        PersonaCommon.getDescriptor(),
        ProtobufValidation.getDescriptor(),
      }, assigner);
    // Index 0 of the top-level message types is PushToken, following declaration order in the
    // encoded data.
    pushTokenDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Accessor names are camel-cased field names, and "Kind" names the oneof; reflection maps them
    // to getX and setX methods on the classes above.
    pushTokenFieldAccessors = new
      GeneratedMessageV3.FieldAccessorTable(
        pushTokenDescriptor,
        new String[] { "AndroidPushToken", "IosPushToken", "Kind", });
    // Nested type 0 of PushToken is AndroidPushToken and nested type 1 is IosPushToken, by
    // declaration order.
    androidPushTokenDescriptor =
      pushTokenDescriptor.getNestedTypes().get(0);
    androidPushTokenFieldAccessors = new
      GeneratedMessageV3.FieldAccessorTable(
        androidPushTokenDescriptor,
        new String[] { "Token", });
    iosPushTokenDescriptor =
      pushTokenDescriptor.getNestedTypes().get(1);
    iosPushTokenFieldAccessors = new
      GeneratedMessageV3.FieldAccessorTable(
        iosPushTokenDescriptor,
        new String[] { "Token", "Type", });
    // Index 1 of the top-level message types is AndroidNotification.
    androidNotificationDescriptor =
      getDescriptor().getMessageTypes().get(1);
    androidNotificationFieldAccessors = new
      GeneratedMessageV3.FieldAccessorTable(
        androidNotificationDescriptor,
        new String[] { "Chat", "Kind", });
    // Chat is the only nested type of AndroidNotification, at index 0.
    chatDescriptor =
      androidNotificationDescriptor.getNestedTypes().get(0);
    // Ten field names in field-number order, followed by the body oneof name.
    chatFieldAccessors = new
      GeneratedMessageV3.FieldAccessorTable(
        chatDescriptor,
        new String[] { "ChatId", "MessageId", "Sender", "ClientSentTimestamp", "NotificationTitle", "SenderDisplayName", "ChatDisplayImage", "Text", "Picture", "Video", "Body", });
    // Registry holding the field validation extension, so its option values can be read from these
    // descriptors.
    ExtensionRegistry registry =
        ExtensionRegistry.newInstance();
    registry.add(ProtobufValidation.fieldValidation);
    // Re-reads the descriptor's options with the registry, turning that extension's option data
    // into typed values instead of unknown fields.
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // Touching each dependency's descriptor makes sure those classes have completed their own
    // static initialization.
    TimestampProto.getDescriptor();
    Model.getDescriptor();
    ChatInfo.getDescriptor();
    com.fenterex.gen.common.v2.Model.getDescriptor();
    com.fenterex.gen.messaging.v2.Model.getDescriptor();
    PersonaCommon.getDescriptor();
    ProtobufValidation.getDescriptor();
  }
}
