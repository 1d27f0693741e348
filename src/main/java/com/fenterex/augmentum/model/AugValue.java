/*
 * Holds one JSON-like value as a protocol buffer message: a null marker, a double, a string, a
 * boolean, a nested struct or a nested list. The six fields form a single oneof, tracked by the
 * pair kindNumber and value. Bytes come in through the static parseFrom overloads, which all go
 * through PARSER into the stream constructor that reads tags until end of input. Bytes go out
 * through writeTo, whose length getSerializedSize computes and caches. Built instances are not
 * changed afterwards; every edit goes through Builder, which keeps its own kindNumber and value
 * and can hand nested struct or list editing to a field builder it creates on demand. Setting any
 * field replaces whichever field was set before, and unknown fields are dropped both when parsing
 * and in the builder.
 */
package com.fenterex.augmentum.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Wrapper type for values which can be represented by JSON.
 */
public  final class AugValue extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:AugValue)
    AugValueOrBuilder {
  // Use AugValue.newBuilder() to construct.
  private AugValue(GeneratedMessageV3.Builder<?> builder) {
    // kindNumber and value keep their defaults here; buildPartial assigns both right after this
    // constructor returns.
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and as the first step of parsing; kindNumber stays 0, so the kind is
   * KIND_NOT_SET.
   */
  private AugValue() {
  }

  /**
   * Returns the shared empty set on every call, because the parser skips fields it does not
   * recognise and the builder discards any it is given.
   */
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Reads one tag at a time and stores the matching field into kindNumber and value, so when
   * several oneof fields appear on the wire the last one read wins. A tag is the field number
   * shifted left three bits and or'd with the wire type. Hence 8 is field 1 as a varint, 17 is
   * field 2 as a fixed 64-bit value, 26 is field 3 length-delimited, 32 is field 4 varint, and 42
   * and 50 are fields 5 and 6 length-delimited.
   */
  private AugValue(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag yields 0 at end of input, which ends the loop normally.
          case 0:
            done = true;
            break;
          case 8: {
            // The enum number is kept as a raw Integer, so numbers without a matching AugNullValue
            // constant survive parsing, and getNullValue reports them as UNRECOGNIZED.
            int rawValue = input.readEnum();
            kindNumber = 1;
            value = rawValue;
            break;
          }
          case 17: {
            kindNumber = 2;
            value = input.readDouble();
            break;
          }
          case 26: {
            // Checks the bytes are valid UTF-8 before storing, so a malformed string fails the
            // whole parse with InvalidProtocolBufferException rather than being kept.
            String s = input.readStringRequireUtf8();
            kindNumber = 3;
            value = s;
            break;
          }
          case 32: {
            kindNumber = 4;
            value = input.readBool();
            break;
          }
          case 42: {
            // If a struct is already held from an earlier tag 42 in the same input, the new one is
            // merged into it through AugStruct's mergeFrom instead of replacing it. This follows
            // the protobuf rule that an embedded message seen twice is combined.
            AugStruct.Builder subBuilder = null;
            if (kindNumber == 5) {
              subBuilder = ((AugStruct) value).toBuilder();
            }
            value = input.readMessage(AugStruct.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((AugStruct) value);
              value = subBuilder.buildPartial();
            }
            kindNumber = 5;
            break;
          }
          case 50: {
            // Same merge rule as the struct case, for a list that arrives more than once under tag
            // 50.
            AugListValue.Builder subBuilder = null;
            if (kindNumber == 6) {
              subBuilder = ((AugListValue) value).toBuilder();
            }
            value = input.readMessage(AugListValue.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((AugListValue) value);
              value = subBuilder.buildPartial();
            }
            kindNumber = 6;
            break;
          }
          default: {
            // Any other field number is skipped and not stored; skipField returns false on an
            // end-group tag, which also stops the loop.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled object so a caller such as Builder.mergeFrom can still merge
      // whatever was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped, so every error leaving this constructor is an
      // InvalidProtocolBufferException carrying the partial message.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs whether parsing finishes or throws.
      makeExtensionsImmutable();
    }
  }

  /**
   * The message and its Builder return the same descriptor held by AugmentumEventProto, which
   * reflection uses to describe this type.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return AugmentumEventProto.augValueDescriptor;
  }

  /**
   * The shared accessor table is bound to this class and its Builder on first use, and then serves
   * reflective get and set calls.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return AugmentumEventProto.augValueFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AugValue.class, AugValue.Builder.class);
  }

  /**
   * Field number of the oneof member currently held, or 0 when none is set. Every getter, writeTo,
   * getSerializedSize, equals and hashCode branch on it.
   */
  private int kindNumber = 0;
  /**
   * Payload for the current kind: Integer for null_value, Double, a String or ByteString for
   * string_value, Boolean, AugStruct or AugListValue. The casts in the getters rely on kindNumber
   * and value always changing together.
   */
  private Object value;
  /**
   * Names each value of kindNumber; the numbers equal the field numbers, and 0 means no field is
   * set.
   */
  public enum KindCase
      implements com.google.protobuf.Internal.EnumLite {
    NULL_VALUE(1),
    NUMBER_VALUE(2),
    STRING_VALUE(3),
    BOOL_VALUE(4),
    STRUCT_VALUE(5),
    LIST_VALUE(6),
    KIND_NOT_SET(0);
    private final int value;
    private KindCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static KindCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number outside 0 to 6. kindNumber is only ever assigned values from 0
     * to 6, so getKindCase does not yield null.
     */
    public static KindCase forNumber(int value) {
      switch (value) {
        case 1: return NULL_VALUE;
        case 2: return NUMBER_VALUE;
        case 3: return STRING_VALUE;
        case 4: return BOOL_VALUE;
        case 5: return STRUCT_VALUE;
        case 6: return LIST_VALUE;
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
        kindNumber);
  }

  public static final int NULL_VALUE_FIELD_NUMBER = 1;
  /**
   * <code>.AugNullValue null_value = 1;</code>
   *
   * <pre>
   * Represents a null value.
   * </pre>
   *
   * @return The enum numeric value on the wire for nullValue.
   */
  public int getNullValueValue() {
    // Returns 0 whenever another kind is held, so callers must check getKindCase to tell a stored
    // 0 from an absent field.
    if (kindNumber == 1) {
      return ((Integer) value).intValue();
    }
    return 0;
  }
  /**
   * <code>.AugNullValue null_value = 1;</code>
   *
   * <pre>
   * Represents a null value.
   * </pre>
   *
   * @return The nullValue.
   */
  public AugNullValue getNullValue() {
    // When null_value is not the current kind, NULL_VALUE is returned as the default. A stored
    // number that valueOf cannot map becomes UNRECOGNIZED instead of null.
    if (kindNumber == 1) {
      @SuppressWarnings("deprecation")
      AugNullValue result = AugNullValue.valueOf(
          (Integer) value);
      return result == null ? AugNullValue.UNRECOGNIZED : result;
    }
    return AugNullValue.NULL_VALUE;
  }

  public static final int NUMBER_VALUE_FIELD_NUMBER = 2;
  /**
   * <code>double number_value = 2;</code>
   *
   * <pre>
   * Represents a double value.
   * </pre>
   *
   * @return The numberValue.
   */
  public double getNumberValue() {
    // Unboxes the stored Double; 0.0 stands for both an absent field and a stored zero.
    if (kindNumber == 2) {
      return (Double) value;
    }
    return 0D;
  }

  public static final int STRING_VALUE_FIELD_NUMBER = 3;
  /**
   * <code>string string_value = 3;</code>
   *
   * <pre>
   * Represents a string value.
   * </pre>
   *
   * @return The stringValue.
   */
  public String getStringValue() {
    // Starts from the empty string, so any other kind yields "". When the text was kept as bytes,
    // it is decoded once and the String replaces the ByteString in value, so later calls skip
    // decoding.
    java.lang.Object ref = "";
    if (kindNumber == 3) {
      ref = value;
    }
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (kindNumber == 3) {
        value = s;
      }
      return s;
    }
  }
  /**
   * <code>string string_value = 3;</code>
   *
   * <pre>
   * Represents a string value.
   * </pre>
   *
   * @return The stringValue.
   */
  public com.google.protobuf.ByteString
      getStringValueBytes() {
    // Mirror of getStringValue: a String is encoded to UTF-8 and cached back into value. Which
    // form value holds therefore depends on which getter ran last, but both carry the same text.
    java.lang.Object ref = "";
    if (kindNumber == 3) {
      ref = value;
    }
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      if (kindNumber == 3) {
        value = b;
      }
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int BOOL_VALUE_FIELD_NUMBER = 4;
  /**
   * <code>bool bool_value = 4;</code>
   *
   * <pre>
   * Represents a boolean value.
   * </pre>
   *
   * @return The boolValue.
   */
  public boolean getBoolValue() {
    // Returns false for any other kind.
    if (kindNumber == 4) {
      return (Boolean) value;
    }
    return false;
  }

  public static final int STRUCT_VALUE_FIELD_NUMBER = 5;
  /**
   * <code>.AugStruct struct_value = 5;</code>
   *
   * <pre>
   * Represents a structured value.
   * </pre>
   *
   * @return The structValue.
   */
  public AugStruct getStructValue() {
    // Returns AugStruct's default instance rather than null when another kind is held, so chained
    // reads never meet null.
    if (kindNumber == 5) {
       return (AugStruct) value;
    }
    return AugStruct.getDefaultInstance();
  }
  /**
   * <code>.AugStruct struct_value = 5;</code>
   *
   * <pre>
   * Represents a structured value.
   * </pre>
   */
  public AugStructOrBuilder getStructValueOrBuilder() {
    // Returns the same object as getStructValue, because a built message holds only finished
    // structs and never a builder.
    if (kindNumber == 5) {
       return (AugStruct) value;
    }
    return AugStruct.getDefaultInstance();
  }

  public static final int LIST_VALUE_FIELD_NUMBER = 6;
  /**
   * <code>.AugListValue list_value = 6;</code>
   *
   * <pre>
   * Represents a repeated `Value`.
   * </pre>
   *
   * @return The listValue.
   */
  public AugListValue getListValue() {
    // Returns AugListValue's default instance rather than null when another kind is held.
    if (kindNumber == 6) {
       return (AugListValue) value;
    }
    return AugListValue.getDefaultInstance();
  }
  /**
   * <code>.AugListValue list_value = 6;</code>
   *
   * <pre>
   * Represents a repeated `Value`.
   * </pre>
   */
  public AugListValueOrBuilder getListValueOrBuilder() {
    if (kindNumber == 6) {
       return (AugListValue) value;
    }
    return AugListValue.getDefaultInstance();
  }

  /**
   * -1 means not yet computed. Only -1 and 1 are ever stored, so isInitialized returns true on
   * every call and checks nothing.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // At most one branch runs because kindNumber holds a single value. With kind 0 nothing is
    // written and the encoding is empty.
    if (kindNumber == 1) {
      output.writeEnum(1, ((java.lang.Integer) value));
    }
    if (kindNumber == 2) {
      output.writeDouble(
          2, (Double) value);
    }
    if (kindNumber == 3) {
      // writeString accepts either a String or a ByteString, so value is written in whichever form
      // it has at the moment.
      com.google.protobuf.GeneratedMessageV3.writeString(output, 3, value);
    }
    if (kindNumber == 4) {
      output.writeBool(
          4, (Boolean) value);
    }
    if (kindNumber == 5) {
      output.writeMessage(5, (AugStruct) value);
    }
    if (kindNumber == 6) {
      output.writeMessage(6, (AugListValue) value);
    }
  }

  public int getSerializedSize() {
    // memoizedSize is -1 until the first call, and the message does not change, so the size is
    // cached. For example a bool_value takes 2 bytes (one tag byte plus one value byte) and a
    // number_value takes 9 (one tag byte plus eight fixed bytes).
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (kindNumber == 1) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(1, ((java.lang.Integer) value));
    }
    if (kindNumber == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(2, (Double) value);
    }
    if (kindNumber == 3) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, value);
    }
    if (kindNumber == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(4, (Boolean) value);
    }
    if (kindNumber == 5) {
      // computeMessageSize adds the tag and a length prefix to the nested message's own size, so
      // the nested size is computed as part of this one.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (AugStruct) value);
    }
    if (kindNumber == 6) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, (AugListValue) value);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Same reference is equal without further checks.
    if (obj == this) {
     return true;
    }
    // Objects that are not an AugValue are left to the base class comparison.
    if (!(obj instanceof AugValue)) {
      return super.equals(obj);
    }
    AugValue other = (AugValue) obj;

    boolean result = true;
    // Different kinds are never equal, even when both sides' getters would return the same
    // defaults. For example an unset value and a null_value of number 0 differ.
    result = result && getKindCase().equals(
        other.getKindCase());
    if (!result) return false;
    switch (kindNumber) {
      case 1:
        result = result && (getNullValueValue()
            == other.getNullValueValue());
        break;
      case 2:
        // Doubles compare by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ; hashCode
        // hashes the same bits, so the two agree.
        result = result && (
            java.lang.Double.doubleToLongBits(getNumberValue())
            == java.lang.Double.doubleToLongBits(
                other.getNumberValue()));
        break;
      case 3:
        // getStringValue decodes a ByteString when needed, so two values holding the same text in
        // different forms are equal.
        result = result && getStringValue()
            .equals(other.getStringValue());
        break;
      case 4:
        result = result && (getBoolValue()
            == other.getBoolValue());
        break;
      case 5:
        result = result && getStructValue()
            .equals(other.getStructValue());
        break;
      case 6:
        result = result && getListValue()
            .equals(other.getListValue());
        break;
      // With no field set on either side the kind check alone decides, and the result is true.
      case 0:
      default:
    }
    return result;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; a hash that comes out as 0 is recomputed on each call, giving the
    // same result each time.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then the field number of the set kind, then its payload, each step
    // with its own prime multiplier, so different kinds sharing a payload hash differently. For
    // bool_value, 4 is added after multiplying by 37, then the boolean's hash is added after
    // multiplying by 53.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (kindNumber) {
      case 1:
        hash = (37 * hash) + NULL_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getNullValueValue();
        break;
      case 2:
        hash = (37 * hash) + NUMBER_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
            java.lang.Double.doubleToLongBits(getNumberValue()));
        break;
      case 3:
        hash = (37 * hash) + STRING_VALUE_FIELD_NUMBER;
        // Hashes the decoded String, so String and ByteString forms of the same text give the same
        // hash, as equals requires.
        hash = (53 * hash) + getStringValue().hashCode();
        break;
      case 4:
        hash = (37 * hash) + BOOL_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getBoolValue());
        break;
      case 5:
        hash = (37 * hash) + STRUCT_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getStructValue().hashCode();
        break;
      case 6:
        hash = (37 * hash) + LIST_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getListValue().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands its input to PARSER, which runs the stream constructor. The
   * byte-array, ByteBuffer and ByteString forms throw only InvalidProtocolBufferException, while
   * the stream forms can also throw IOException.
   */
  public static AugValue parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AugValue parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AugValue parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AugValue parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AugValue parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AugValue parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AugValue parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AugValue parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream.
   */
  public static AugValue parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static AugValue parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AugValue parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AugValue parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public AugValue.Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from DEFAULT_INSTANCE, which toBuilder turns into an empty Builder without copying
   * anything.
   */
  public static AugValue.Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Produces an empty builder merged with the prototype, so it matches prototype.toBuilder().
   */
  public static AugValue.Builder newBuilder(AugValue prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Any instance other than the default has its kind and payload merged into a fresh Builder, so
   * edits never reach this message.
   */
  public AugValue.Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new AugValue.Builder() : new AugValue.Builder().mergeFrom(this);
  }

  /**
   * The parent is told when this builder changes, so an enclosing builder can track an AugValue
   * being edited in place.
   */
  @Override
  protected AugValue.Builder newBuilderForType(
      BuilderParent parent) {
    AugValue.Builder builder = new AugValue.Builder(parent);
    return builder;
  }
  /**
   * Wrapper type for values which can be represented by JSON.
   *
   * Protobuf type {@code AugValue}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<AugValue.Builder> implements
      // @@protoc_insertion_point(builder_implements:AugValue)
      AugValueOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AugmentumEventProto.augValueDescriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AugmentumEventProto.augValueFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AugValue.class, AugValue.Builder.class);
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
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets the oneof to KIND_NOT_SET after the base class clears its own state.
     */
    @Override
    public AugValue.Builder clear() {
      super.clear();
      kindNumber = 0;
      value = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return AugmentumEventProto.augValueDescriptor;
    }

    @Override
    public AugValue getDefaultInstanceForType() {
      return AugValue.getDefaultInstance();
    }

    /**
     * isInitialized on the message always returns true, so build never throws here and gives the
     * same result as buildPartial.
     */
    @Override
    public AugValue build() {
      AugValue result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AugValue buildPartial() {
      // Copies the builder's kind and payload into a new message. The message shares the payload
      // objects, which are Strings, ByteStrings, boxed values or nested messages that do not
      // change.
      AugValue result = new AugValue(this);
      if (kindNumber == 1) {
        result.value = value;
      }
      if (kindNumber == 2) {
        result.value = value;
      }
      if (kindNumber == 3) {
        result.value = value;
      }
      if (kindNumber == 4) {
        result.value = value;
      }
      if (kindNumber == 5) {
        // While a nested field builder exists it owns the struct and value is null, so the struct
        // must be built from it.
        if (structValueBuilder_ == null) {
          result.value = value;
        } else {
          result.value = structValueBuilder_.build();
        }
      }
      if (kindNumber == 6) {
        if (listValueBuilder_ == null) {
          result.value = value;
        } else {
          result.value = listValueBuilder_.build();
        }
      }
      // Kind is copied last, after the payload for that kind is in place.
      result.kindNumber = kindNumber;
      onBuilt();
      return result;
    }

    @Override
    public AugValue.Builder clone() {
      return super.clone();
    }
    @Override
    public AugValue.Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public AugValue.Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public AugValue.Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public AugValue.Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public AugValue.Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * Another AugValue takes the typed path below; any other Message is merged reflectively by the
     * base class.
     */
    @Override
    public AugValue.Builder mergeFrom(Message other) {
      if (other instanceof AugValue) {
        return mergeFrom((AugValue)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public AugValue.Builder mergeFrom(AugValue other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == AugValue.getDefaultInstance()) return this;
      // Scalars overwrite the current payload and switch the kind. Struct and list go through the
      // merge methods, which combine with an existing nested value only when this builder already
      // holds the same kind. For example, merging a bool_value into a builder holding a string
      // replaces the string.
      switch (other.getKindCase()) {
        case NULL_VALUE: {
          setNullValueValue(other.getNullValueValue());
          break;
        }
        case NUMBER_VALUE: {
          setNumberValue(other.getNumberValue());
          break;
        }
        case STRING_VALUE: {
          // Copies value directly instead of calling getStringValue, so the other message's String
          // or ByteString form is kept and no decoding happens.
          kindNumber = 3;
          value = other.value;
          onChanged();
          break;
        }
        case BOOL_VALUE: {
          setBoolValue(other.getBoolValue());
          break;
        }
        case STRUCT_VALUE: {
          mergeStructValue(other.getStructValue());
          break;
        }
        case LIST_VALUE: {
          mergeListValue(other.getListValue());
          break;
        }
        case KIND_NOT_SET: {
          break;
        }
      }
      // Runs for every kind, including KIND_NOT_SET, where nothing was changed.
      onChanged();
      return this;
    }

    /**
     * Always true, so building never fails for an unset field.
     */
    public final boolean isInitialized() {
      return true;
    }

    public AugValue.Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses into a separate message first. If parsing throws, the partial message attached to
      // the exception is still merged in the finally block before the underlying IOException is
      // rethrown, so fields read before the error end up in this builder.
      AugValue parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (AugValue) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder-side copy of the oneof. For the struct and list kinds, value is null while
     * structValueBuilder_ or listValueBuilder_ holds the content, and kindNumber alone says which
     * field is set.
     */
    private int kindNumber = 0;
    private Object value;
    public KindCase
        getKindCase() {
      return KindCase.forNumber(
          kindNumber);
    }

    /**
     * Resets only kindNumber and value; a nested field builder, if one was created, stays in
     * place.
     */
    public AugValue.Builder clearKind() {
      kindNumber = 0;
      value = null;
      onChanged();
      return this;
    }


    /**
     * <code>.AugNullValue null_value = 1;</code>
     *
     * <pre>
     * Represents a null value.
     * </pre>
     *
     * @return The enum numeric value on the wire for nullValue.
     */
    public int getNullValueValue() {
      // Returns 0 unless null_value is the current kind.
      if (kindNumber == 1) {
        return ((Integer) value).intValue();
      }
      return 0;
    }
    /**
     * <code>.AugNullValue null_value = 1;</code>
     *
     * <pre>
     * Represents a null value.
     * </pre>
     *
     * @param value The enum numeric value on the wire for nullValue to set.
     * @return This builder for chaining.
     */
    public AugValue.Builder setNullValueValue(int value) {
      // Stores any int, including numbers with no AugNullValue constant; getNullValue then reports
      // UNRECOGNIZED.
      kindNumber = 1;
      this.value = value;
      onChanged();
      return this;
    }
    /**
     * <code>.AugNullValue null_value = 1;</code>
     *
     * <pre>
     * Represents a null value.
     * </pre>
     *
     * @return The nullValue.
     */
    public AugNullValue getNullValue() {
      // Same lookup as the message getter: unmapped numbers give UNRECOGNIZED, and a kind other
      // than null_value gives NULL_VALUE.
      if (kindNumber == 1) {
        @SuppressWarnings("deprecation")
        AugNullValue result = AugNullValue.valueOf(
            (Integer) value);
        return result == null ? AugNullValue.UNRECOGNIZED : result;
      }
      return AugNullValue.NULL_VALUE;
    }
    /**
     * <code>.AugNullValue null_value = 1;</code>
     *
     * <pre>
     * Represents a null value.
     * </pre>
     *
     * @param value The nullValue to set.
     * @return This builder for chaining.
     */
    public AugValue.Builder setNullValue(AugNullValue value) {
      // Null is rejected before any state changes, leaving the previous kind intact.
      if (value == null) {
        throw new NullPointerException();
      }
      kindNumber = 1;
      // Stores the constant's number rather than the constant, so both null_value getters read the
      // same Integer.
      this.value = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.AugNullValue null_value = 1;</code>
     *
     * <pre>
     * Represents a null value.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public AugValue.Builder clearNullValue() {
      // Does nothing unless null_value is the current kind, so clearing this field never clears
      // another field that is set.
      if (kindNumber == 1) {
        kindNumber = 0;
        value = null;
        onChanged();
      }
      return this;
    }

    /**
     * <code>double number_value = 2;</code>
     *
     * <pre>
     * Represents a double value.
     * </pre>
     *
     * @return The numberValue.
     */
    public double getNumberValue() {
      if (kindNumber == 2) {
        return (Double) value;
      }
      return 0D;
    }
    /**
     * <code>double number_value = 2;</code>
     *
     * <pre>
     * Represents a double value.
     * </pre>
     *
     * @param value The numberValue to set.
     * @return This builder for chaining.
     */
    public AugValue.Builder setNumberValue(double value) {
      // Replaces whatever kind was held before, including a struct or list.
      kindNumber = 2;
      this.value = value;
      onChanged();
      return this;
    }
    /**
     * <code>double number_value = 2;</code>
     *
     * <pre>
     * Represents a double value.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public AugValue.Builder clearNumberValue() {
      // Acts only when number_value is the current kind.
      if (kindNumber == 2) {
        kindNumber = 0;
        value = null;
        onChanged();
      }
      return this;
    }

    /**
     * <code>string string_value = 3;</code>
     *
     * <pre>
     * Represents a string value.
     * </pre>
     *
     * @return The stringValue.
     */
    public String getStringValue() {
      // Same lazy decode and cache as the message getter, with the two branches in the other
      // order.
      java.lang.Object ref = "";
      if (kindNumber == 3) {
        ref = value;
      }
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (kindNumber == 3) {
          value = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string string_value = 3;</code>
     *
     * <pre>
     * Represents a string value.
     * </pre>
     *
     * @return The stringValue.
     */
    public com.google.protobuf.ByteString
        getStringValueBytes() {
      java.lang.Object ref = "";
      if (kindNumber == 3) {
        ref = value;
      }
      // Encodes a String once and caches the ByteString back into value when string_value is the
      // current kind.
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        if (kindNumber == 3) {
          value = b;
        }
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string string_value = 3;</code>
     *
     * <pre>
     * Represents a string value.
     * </pre>
     *
     * @param value The stringValue to set.
     * @return This builder for chaining.
     */
    public AugValue.Builder setStringValue(
        String value) {
      // Null is rejected before any state changes, leaving the previous kind intact.
      if (value == null) {
    throw new NullPointerException();
  }
  kindNumber = 3;
      this.value = value;
      onChanged();
      return this;
    }
    /**
     * <code>string string_value = 3;</code>
     *
     * <pre>
     * Represents a string value.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public AugValue.Builder clearStringValue() {
      // Acts only when string_value is the current kind.
      if (kindNumber == 3) {
        kindNumber = 0;
        value = null;
        onChanged();
      }
      return this;
    }
    /**
     * <code>string string_value = 3;</code>
     *
     * <pre>
     * Represents a string value.
     * </pre>
     *
     * @param value The bytes for stringValue to set.
     * @return This builder for chaining.
     */
    public AugValue.Builder setStringValueBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 before storing, so getStringValue can later decode them
  // without loss.
  checkByteStringIsUtf8(value);
      kindNumber = 3;
      this.value = value;
      onChanged();
      return this;
    }

    /**
     * <code>bool bool_value = 4;</code>
     *
     * <pre>
     * Represents a boolean value.
     * </pre>
     *
     * @return The boolValue.
     */
    public boolean getBoolValue() {
      if (kindNumber == 4) {
        return (Boolean) value;
      }
      return false;
    }
    /**
     * <code>bool bool_value = 4;</code>
     *
     * <pre>
     * Represents a boolean value.
     * </pre>
     *
     * @param value The boolValue to set.
     * @return This builder for chaining.
     */
    public AugValue.Builder setBoolValue(boolean value) {

      // A primitive cannot be null, so no check is needed; autoboxing stores a Boolean.
      kindNumber = 4;
      this.value = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool bool_value = 4;</code>
     *
     * <pre>
     * Represents a boolean value.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public AugValue.Builder clearBoolValue() {
      // Acts only when bool_value is the current kind.
      if (kindNumber == 4) {
        kindNumber = 0;
        value = null;
        onChanged();
      }
      return this;
    }

    /**
     * Created only by getStructValueFieldBuilder; until then the struct lives in value. Nothing in
     * this class sets it back to null, so once created it holds the struct for the rest of this
     * builder's life.
     */
    private SingleFieldBuilderV3<
        AugStruct, AugStruct.Builder, AugStructOrBuilder> structValueBuilder_;
    /**
     * <code>.AugStruct struct_value = 5;</code>
     *
     * <pre>
     * Represents a structured value.
     * </pre>
     *
     * @return The structValue.
     */
    public AugStruct getStructValue() {
      // Reads from the field builder when one exists, otherwise from value; in either case a kind
      // other than struct gives the default instance.
      if (structValueBuilder_ == null) {
        if (kindNumber == 5) {
          return (AugStruct) value;
        }
        return AugStruct.getDefaultInstance();
      } else {
        if (kindNumber == 5) {
          return structValueBuilder_.getMessage();
        }
        return AugStruct.getDefaultInstance();
      }
    }
    /**
     * <code>.AugStruct struct_value = 5;</code>
     *
     * <pre>
     * Represents a structured value.
     * </pre>
     */
    public AugValue.Builder setStructValue(AugStruct value) {
      // Without a field builder a null argument throws here; with one, the argument goes straight
      // to setMessage.
      if (structValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.value = value;
        onChanged();
      } else {
        structValueBuilder_.setMessage(value);
      }
      // Switches the kind to struct, whichever branch stored the value.
      kindNumber = 5;
      return this;
    }
    /**
     * <code>.AugStruct struct_value = 5;</code>
     *
     * <pre>
     * Represents a structured value.
     * </pre>
     */
    public AugValue.Builder setStructValue(
        AugStruct.Builder builderForValue) {
      if (structValueBuilder_ == null) {
        // The argument is built right away, so later edits to it are not seen here; a null
        // argument throws NullPointerException from the build call.
        value = builderForValue.build();
        onChanged();
      } else {
        structValueBuilder_.setMessage(builderForValue.build());
      }
      kindNumber = 5;
      return this;
    }
    /**
     * <code>.AugStruct struct_value = 5;</code>
     *
     * <pre>
     * Represents a structured value.
     * </pre>
     */
    public AugValue.Builder mergeStructValue(AugStruct value) {
      if (structValueBuilder_ == null) {
        // Combines with the current struct only when struct is the current kind and the struct is
        // not the shared default instance; otherwise the argument replaces the payload. For
        // example, a builder holding a string that merges a struct simply ends up holding that
        // struct.
        if (kindNumber == 5 &&
            this.value != AugStruct.getDefaultInstance()) {
          this.value = AugStruct.newBuilder((AugStruct) this.value)
              .mergeFrom(value).buildPartial();
        } else {
          this.value = value;
        }


        onChanged();
      } else {
        // With a field builder, merges into its content when struct is the current kind; otherwise
        // the argument becomes the whole message, dropping the old content.
        if (kindNumber == 5) {
          structValueBuilder_.mergeFrom(value);
        } else {
          structValueBuilder_.setMessage(value);
        }
      }
      kindNumber = 5;
      return this;
    }
    /**
     * <code>.AugStruct struct_value = 5;</code>
     *
     * <pre>
     * Represents a structured value.
     * </pre>
     */
    public AugValue.Builder clearStructValue() {
      // With a field builder present, its content is cleared even when another kind is set, while
      // kindNumber is reset only if the struct was current.
      if (structValueBuilder_ == null) {
        if (kindNumber == 5) {
          kindNumber = 0;
          value = null;
          onChanged();
        }
      } else {
        if (kindNumber == 5) {
          kindNumber = 0;
          value = null;
        }
        structValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.AugStruct struct_value = 5;</code>
     *
     * <pre>
     * Represents a structured value.
     * </pre>
     */
    public AugStruct.Builder getStructValueBuilder() {
      // Returns an editable builder for the nested struct and switches this builder's kind to
      // struct, even if nothing is then edited.
      return getStructValueFieldBuilder().getBuilder();
    }
    /**
     * <code>.AugStruct struct_value = 5;</code>
     *
     * <pre>
     * Represents a structured value.
     * </pre>
     */
    public AugStructOrBuilder
        getStructValueOrBuilder() {
      // While a field builder exists, callers get its live view, so they see edits made through
      // getStructValueBuilder.
      if ((kindNumber == 5) && (structValueBuilder_ != null)) {
        return structValueBuilder_.getMessageOrBuilder();
      } else {
        if (kindNumber == 5) {
           return (AugStruct) value;
        }
        return AugStruct.getDefaultInstance();
      }
    }
    /**
     * <code>.AugStruct struct_value = 5;</code>
     *
     * <pre>
     * Represents a structured value.
     * </pre>
     */
    private SingleFieldBuilderV3<
        AugStruct, AugStruct.Builder, AugStructOrBuilder>
        getStructValueFieldBuilder() {
      // Moves the current struct into a new field builder, or the default instance if another kind
      // was held, and nulls value so the struct has a single owner. The field builder is linked to
      // this builder as its parent, so edits to the nested struct count as changes here. After
      // this call the kind is always struct.
      if (structValueBuilder_ == null) {
        if (!(kindNumber == 5)) {
          value = AugStruct.getDefaultInstance();
        }
        structValueBuilder_ = new SingleFieldBuilderV3<
            AugStruct, AugStruct.Builder, AugStructOrBuilder>(
                (AugStruct) value,
                getParentForChildren(),
                isClean());
        value = null;
      }
      kindNumber = 5;
      onChanged();;
      return structValueBuilder_;
    }

    /**
     * Same role as structValueBuilder_, for the list kind: null until getListValueFieldBuilder
     * first runs, then the owner of the list.
     */
    private SingleFieldBuilderV3<
        AugListValue, AugListValue.Builder, AugListValueOrBuilder> listValueBuilder_;
    /**
     * <code>.AugListValue list_value = 6;</code>
     *
     * <pre>
     * Represents a repeated `Value`.
     * </pre>
     *
     * @return The listValue.
     */
    public AugListValue getListValue() {
      // Reads from the field builder when one exists, otherwise from value; a kind other than list
      // gives the default instance.
      if (listValueBuilder_ == null) {
        if (kindNumber == 6) {
          return (AugListValue) value;
        }
        return AugListValue.getDefaultInstance();
      } else {
        if (kindNumber == 6) {
          return listValueBuilder_.getMessage();
        }
        return AugListValue.getDefaultInstance();
      }
    }
    /**
     * <code>.AugListValue list_value = 6;</code>
     *
     * <pre>
     * Represents a repeated `Value`.
     * </pre>
     */
    public AugValue.Builder setListValue(AugListValue value) {
      // Without a field builder a null argument throws here; in either branch the kind then
      // becomes list.
      if (listValueBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.value = value;
        onChanged();
      } else {
        listValueBuilder_.setMessage(value);
      }
      kindNumber = 6;
      return this;
    }
    /**
     * <code>.AugListValue list_value = 6;</code>
     *
     * <pre>
     * Represents a repeated `Value`.
     * </pre>
     */
    public AugValue.Builder setListValue(
        AugListValue.Builder builderForValue) {
      if (listValueBuilder_ == null) {
        // The argument is built right away; later edits to it are not seen.
        value = builderForValue.build();
        onChanged();
      } else {
        listValueBuilder_.setMessage(builderForValue.build());
      }
      kindNumber = 6;
      return this;
    }
    /**
     * <code>.AugListValue list_value = 6;</code>
     *
     * <pre>
     * Represents a repeated `Value`.
     * </pre>
     */
    public AugValue.Builder mergeListValue(AugListValue value) {
      if (listValueBuilder_ == null) {
        // Combines with the held list only when list is the current kind and the list is not the
        // default instance; otherwise the argument replaces the payload.
        if (kindNumber == 6 &&
            this.value != AugListValue.getDefaultInstance()) {
          this.value = AugListValue.newBuilder((AugListValue) this.value)
              .mergeFrom(value).buildPartial();
        } else {
          this.value = value;
        }


        onChanged();
      } else {
        // With a field builder, merges when list is current and otherwise replaces the content
        // outright.
        if (kindNumber == 6) {
          listValueBuilder_.mergeFrom(value);
        } else {
          listValueBuilder_.setMessage(value);
        }
      }
      kindNumber = 6;
      return this;
    }
    /**
     * <code>.AugListValue list_value = 6;</code>
     *
     * <pre>
     * Represents a repeated `Value`.
     * </pre>
     */
    public AugValue.Builder clearListValue() {
      // A field builder's content is cleared even when another kind is set; kindNumber is reset
      // only if the list was current.
      if (listValueBuilder_ == null) {
        if (kindNumber == 6) {
          kindNumber = 0;
          value = null;
          onChanged();
        }
      } else {
        if (kindNumber == 6) {
          kindNumber = 0;
          value = null;
        }
        listValueBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.AugListValue list_value = 6;</code>
     *
     * <pre>
     * Represents a repeated `Value`.
     * </pre>
     */
    public AugListValue.Builder getListValueBuilder() {
      // Switches this builder's kind to list and returns the editable nested builder.
      return getListValueFieldBuilder().getBuilder();
    }
    /**
     * <code>.AugListValue list_value = 6;</code>
     *
     * <pre>
     * Represents a repeated `Value`.
     * </pre>
     */
    public AugListValueOrBuilder
        getListValueOrBuilder() {
      // Returns the field builder's live view while one exists, otherwise the stored list or the
      // default instance.
      if ((kindNumber == 6) && (listValueBuilder_ != null)) {
        return listValueBuilder_.getMessageOrBuilder();
      } else {
        if (kindNumber == 6) {
           return (AugListValue) value;
        }
        return AugListValue.getDefaultInstance();
      }
    }
    /**
     * <code>.AugListValue list_value = 6;</code>
     *
     * <pre>
     * Represents a repeated `Value`.
     * </pre>
     */
    private SingleFieldBuilderV3<
        AugListValue, AugListValue.Builder, AugListValueOrBuilder>
        getListValueFieldBuilder() {
      // Same hand-over as getStructValueFieldBuilder: the current list, or the default when
      // another kind was held, moves into the new field builder, value is nulled and the kind
      // becomes list.
      if (listValueBuilder_ == null) {
        if (!(kindNumber == 6)) {
          value = AugListValue.getDefaultInstance();
        }
        listValueBuilder_ = new SingleFieldBuilderV3<
            AugListValue, AugListValue.Builder, AugListValueOrBuilder>(
                (AugListValue) value,
                getParentForChildren(),
                isClean());
        value = null;
      }
      kindNumber = 6;
      onChanged();;
      return listValueBuilder_;
    }
    /**
     * Ignores the argument and returns this builder, so unknown fields cannot be attached to an
     * AugValue.
     */
    @Override
    public final AugValue.Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return this;
    }

    /**
     * Likewise discards the merged set and returns this builder unchanged.
     */
    @Override
    public final AugValue.Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return this;
    }


    // @@protoc_insertion_point(builder_scope:AugValue)
  }

  // @@protoc_insertion_point(class_scope:AugValue)
  private static final AugValue DEFAULT_INSTANCE;
  static {
    // Created with no field set. toBuilder and Builder.mergeFrom compare against this exact
    // reference to skip copying.
    DEFAULT_INSTANCE = new AugValue();
  }

  public static AugValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Single shared parser: its parsePartialFrom runs the stream constructor, and AbstractParser's
   * parseFrom variants call parsePartialFrom.
   */
  private static final com.google.protobuf.Parser<AugValue> PARSER =
      new com.google.protobuf.AbstractParser<AugValue>() {
    @Override
    public AugValue parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new AugValue(input, extensionRegistry);
    }
  };

  /**
   * Exposes the same PARSER instance that every static parseFrom here uses.
   */
  public static com.google.protobuf.Parser<AugValue> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<AugValue> getParserForType() {
    return PARSER;
  }

  @Override
  public AugValue getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
